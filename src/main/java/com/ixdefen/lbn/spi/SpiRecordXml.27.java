/*
 * Turns fixed-income and FX-derivative record objects into XML fragments returned as strings,
 * building every element through XmlHelper and XmlAttributes. Each method takes one record and
 * returns an empty string when that record is null. Otherwise it appends child elements to a
 * StringBuilder and wraps them in one outer element carrying the record's attributes. Composite
 * records are written by calling the other methods on their nested records: a deal walks down to
 * outputs, hedge outputs, legs, cross components and fixing details, and a requirement walks down
 * to stipulations, nested parties and settlement details. No method keeps state between calls, but
 * legXml's output also depends on a CLBNProperties setting.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.Lock;
import com.ixdefen.lbn.spi.record.SettlementAgent;
import com.ixdefen.lbn.spi.record.fi.FINestedPartyRecord;
import com.ixdefen.lbn.spi.record.fi.FIQuoteRecord;
import com.ixdefen.lbn.spi.record.fi.FIRequirementRecord;
import com.ixdefen.lbn.spi.record.fi.FISettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.fi.FISettlementInstructionsType;
import com.ixdefen.lbn.spi.record.fi.FISettlementLineRecord;
import com.ixdefen.lbn.spi.record.fi.FISettlementType;
import com.ixdefen.lbn.spi.record.fi.FIStipulationRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeCrossComponentRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeDealRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeFixingDetailsRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeHedgeOutputsRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeLegRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeLegRegulatoryRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeOutputsRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeRequirementRecord;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;
import java.util.Iterator;

public class SpiRecordXml {

    /**
     * Builds a quote element holding a side-named element of price fields, followed by the quote
     * reference and expiry; returns an empty string when the record or its side is null, or when
     * none of the price fields produced any markup.
     */
    public static String quoteXml( FIQuoteRecord pQuote ) {
        String result = "";
        if (pQuote != null){
        	// Without a side there is no element name for the price block, so the whole quote is
        	// skipped rather than written without it.
        	if (pQuote.Side() != null){
        		
        		StringBuilder primitive_pref = new StringBuilder();
        		primitive_pref.append(XmlHelper.textElementFlags("accrued_days", pQuote.AccruedDays(), true, true));
        		primitive_pref.append(XmlHelper.textElementFlags("accrued_interest", pQuote.AccruedInterest(), true, true));
        		primitive_pref.append(XmlHelper.textElementFlags("dirty_price", pQuote.DirtyPrice(), true, true));
        		// Price and yield are written as elements with a type attribute taken from
        		// PriceType or YieldType and the value as content, while yield_type below is a
        		// separate plain element fed from YieldTypeTag.
        		XmlAttributes priceattributes = new XmlAttributes();
           		priceattributes.a("type", pQuote.PriceType());
           		primitive_pref.append(XmlHelper.attributedElementFull("price", priceattributes, true, pQuote.Price(), true, true));
        		primitive_pref.append(XmlHelper.textElementFlags("quantity", pQuote.Quantity(), true, true));
        		primitive_pref.append(XmlHelper.textElementFlags("settlement_date", pQuote.SettlementDate(), true, true));
        		primitive_pref.append(XmlHelper.textElementFlags("spread", pQuote.Spread(), true, true));
           		XmlAttributes yieldattributes = new XmlAttributes();
           		yieldattributes.a("type", pQuote.YieldType());
           		primitive_pref.append(XmlHelper.attributedElementFull("yield", yieldattributes, true, pQuote.Yield(), true, true));
           		primitive_pref.append(XmlHelper.textElementFlags("yield_type", pQuote.YieldTypeTag(), true, true));
        		primitive_pref.append(XmlHelper.textElementFlags("principal_amount", pQuote.PrincipalAmount(), true, true));
        		primitive_pref.append(XmlHelper.textElementFlags("asset_swap_spread", pQuote.AssetSwapSpread(), true, true));
        		primitive_pref.append(XmlHelper.textElementFlags("i_spread", pQuote.ISpread(), true, true));
        		primitive_pref.append(XmlHelper.textElementFlags("z_spread", pQuote.ZSpread(), true, true));
        		primitive_pref.append(XmlHelper.textElementFlags("average_price", pQuote.AveragePrice(), true, true));
				primitive_pref.append(XmlHelper.textElementFlags("leaves_quantity", pQuote.LeavesQuantity(), true, true));
				primitive_pref.append(XmlHelper.textElementFlags("cumulative_quantity", pQuote.CumulativeQuantity(), true, true));
				primitive_pref.append(XmlHelper.textElementFlags("lastmkt", pQuote.MarketOfLastFill(), true, true));
				primitive_pref.append(XmlHelper.textElementFlags("settlement_amount", pQuote.SettlementAmount(), true, true));
				primitive_pref.append(XmlHelper.textElementFlags("settlement_type", pQuote.SettlementType(), true, true));
        		// The text is captured once so that the emptiness test and the wrapping below work
        		// on the same string.
        		final String primitive_prefs = primitive_pref.toString();

                // A zero length means every call above returned an empty string; the method then
                // returns the empty result set at the start instead of a quote around an empty
                // side element.
                if (primitive_prefs.length() > 0) {
                    StringBuilder side = new StringBuilder();
                    // the side name is used as the element name wrapping the price values
                    side.append(XmlHelper.textElementFlags(pQuote.Side().toString(), primitive_prefs, false, true ));
                    // The reference and expiry are siblings of the side element inside quote, not
                    // children of it; the expiry is TimeToLive formatted as an integer.
                    side.append(XmlHelper.textElementFlags("quote_reference", pQuote.Reference(), true, true));
                    side.append(XmlHelper.textElementFlags("quote_expiry", XmlHelper.formatInteger(pQuote.TimeToLive()), true, true));
                    // The assembled children are passed with the first flag false, as every nested
                    // block in this class is, while single field values pass true.
                    result = XmlHelper.textElementFlags("quote", side.toString(), false, true );
                }
            }
        }
        return result;
    }



	/**
	 * Writes a fixed-income requirement: its plain fields first, then one child for each
	 * stipulation, nested party and settlement-details record in enumeration order, all inside a
	 * requirement element whose num and taker_buys attributes come from the record.
	 */
	public static String requirementXml( FIRequirementRecord pRequirement ) {
		String result = "";
		if (pRequirement!=null ) {
			StringBuilder tags = new StringBuilder();
			
			// Each append adds one child, and the append order here becomes the child order in the
			// output.
			tags.append(XmlHelper.textElementFlags("account_id", pRequirement.AccountId(), true, true ));
			tags.append(XmlHelper.textElementFlags("account_long_name", pRequirement.AccountLongName(), true, true ));
			tags.append(XmlHelper.textElementFlags("maker_custom", pRequirement.MakerCustom(), true, true ));
			tags.append(XmlHelper.textElementFlags("quantity", pRequirement.Quantity(), true, true ));
			tags.append(XmlHelper.textElementFlags("relationship_entity", pRequirement.RelationshipEntity(), true, true ));
			tags.append(XmlHelper.textElementFlags("settlement_quantity", pRequirement.SettlementQuantity(), true, true ));
			tags.append(XmlHelper.textElementFlags("taker_account", pRequirement.TakerAccount(), true, true ));
			tags.append(XmlHelper.textElementFlags("maker_account", pRequirement.MakerAccount(), true, true ));
			tags.append(XmlHelper.textElementFlags("taker_account_at_cp", pRequirement.TakerAccountAtCounterparty(), true, true ));
			tags.append(XmlHelper.textElementFlags("taker_custom", pRequirement.TakerCustom(), true, true ));
			tags.append(XmlHelper.textElementFlags("taker_customer", pRequirement.TakerCustomer(), true, true ));
			tags.append(XmlHelper.textElementFlags("taker_customer_at_cp", pRequirement.TakerCustomerAtCounterparty(), true, true ));
			tags.append(XmlHelper.textElementFlags("accrued_interest", pRequirement.AccruedInterest(), true, true ));
			tags.append(XmlHelper.textElementFlags("text", pRequirement.Text(), true, true ));
			// The enumerations are raw, so each element is cast; an element of any other type
			// makes the loop throw ClassCastException.
			Enumeration stipulations = pRequirement.Stipulations();
			while (stipulations.hasMoreElements()) {
		    	FIStipulationRecord r = (FIStipulationRecord) stipulations.nextElement();
		    	tags.append(stipulationXml(r));
		    }
			Enumeration nestedparties = pRequirement.NestedParties();
			while (nestedparties.hasMoreElements()) {
		    	FINestedPartyRecord p = (FINestedPartyRecord) nestedparties.nextElement();
		    	tags.append(nestedPartyXml(p));
		    }
			Enumeration sdr = pRequirement.SettlementDetails();
			while (sdr.hasMoreElements()) {
		        FISettlementDetailsRecord r = (FISettlementDetailsRecord) sdr.nextElement();
		        tags.append(settlementDetailsXml(r));
		    }

			// Attributes are collected after the children but still end up on the opening tag,
			// because the element is only built in the call below.
			XmlAttributes atts = new XmlAttributes();
			atts.a("num", XmlHelper.formatInteger(pRequirement.Num()));
			atts.a("taker_buys", XmlHelper.formatYesNo(pRequirement.TakerBuys()));
			result = XmlHelper.attributedElementFull("requirement", atts, true, tags.toString(), false, true);
		}

		return result;
	}
	
	/**
	 * Writes one stipulation as a value child inside a stipulation element tagged with its num and
	 * type; requirementXml calls it once per stipulation.
	 */
	public static String stipulationXml(FIStipulationRecord pStipulation) {
        String result = "";
        if (pStipulation != null) {
        	StringBuilder tags = new StringBuilder();
        	
        	tags.append(XmlHelper.textElementFlags("value", pStipulation.Value(), true, true ));
        	
            XmlAttributes atts = new XmlAttributes();
            atts.a("num", XmlHelper.formatInteger(pStipulation.Num()));
            atts.a("type", pStipulation.Type());
        	result = XmlHelper.attributedElementFull("stipulation", atts, true, tags.toString(), false, true);
        }
        return result;
    }

	/**
	 * Writes one nested party as party, party_id_source and role children inside a nested_party
	 * element numbered by num.
	 */
	public static String nestedPartyXml(FINestedPartyRecord pRecord) {
        String result = "";
        if (pRecord != null) {
        	StringBuilder tags = new StringBuilder();
        	
        	tags.append(XmlHelper.textElementFlags("party", pRecord.Party(), true, true ));
			tags.append(XmlHelper.textElementFlags("party_id_source", pRecord.PartyIdSource(), true, true ));
        	tags.append(XmlHelper.textElementFlags("role", pRecord.Role(), true, true ));

            XmlAttributes atts = new XmlAttributes();
            atts.a("num", XmlHelper.formatInteger(pRecord.Num()));
            result = XmlHelper.attributedElementFull("nested_party", atts, true, tags.toString(), false, true);
        }
        return result;
    }

	/**
	 * Writes all settlement lines before all settlement agents, so the output groups them by kind,
	 * each group in the order its enumeration or iterator yields it.
	 */
	public static String settlementDetailsXml(FISettlementDetailsRecord pSettlementRecord) {
		String result = "";
	    if (pSettlementRecord != null) {
	    	StringBuilder lines = new StringBuilder();

	    	// Each line goes through settlementLineXml, which returns an empty string for a null
	    	// line, so a null entry adds nothing.
	    	Enumeration settlementEnum = pSettlementRecord.Lines();
	        while (settlementEnum.hasMoreElements()) {
	            FISettlementLineRecord r = (FISettlementLineRecord) settlementEnum.nextElement();
	            String x = settlementLineXml(r);
	            lines.append(x);
	        }
	        Iterator settlElemAgents = pSettlementRecord.settlementAgents();
			while ( settlElemAgents.hasNext() ) {
				SettlementAgent sa = (SettlementAgent) settlElemAgents.next();
				lines.append( SpiRecordXml.settlementAgentToXml(sa) );
			}

	        XmlAttributes atts = new XmlAttributes();
	        atts.a("num", XmlHelper.formatInteger(pSettlementRecord.Num()));
	        // Type and InstructionsType are turned into text by the static toString of
	        // FISettlementType and FISettlementInstructionsType and land in the type and standard
	        // attributes.
	        atts.a("type", FISettlementType.toString(pSettlementRecord.Type()));
	        atts.a("standard", FISettlementInstructionsType.toString(pSettlementRecord.InstructionsType()));

	        result = XmlHelper.attributedElementFull("settlement_details", atts, true, lines.toString(), false, true);
		}
	    return result;
	}

	/**
	 * The line text becomes the element's content and is passed with the first flag false, like
	 * nested markup, while num, name and internal_name become attributes.
	 */
	public static String settlementLineXml(FISettlementLineRecord line) {
        String result = "";
        if (line != null) {
            XmlAttributes atts = new XmlAttributes();
            atts.a("num", XmlHelper.formatInteger(line.Num()));
            atts.a("name", line.Name());
            atts.a("internal_name", line.InternalName());

            result = XmlHelper.attributedElementFull("line", atts, true, line.Line(), false, true);
        }
        return result;
    }

	/**
	 * Writes an attribute-only lock_acquire element whose id is the lock's gidId; a null lock
	 * gives an empty string.
	 */
	public static String lockAcquireXml(Lock lock) {
		String s = "";
		if (lock != null) {
			XmlAttributes atts = new XmlAttributes();
			atts.a("id", lock.gidId());
			s = XmlHelper.attributeElementOptions("lock_acquire", atts, true, true);
		}
		return s;
	}
	
	/**
	 * Differs from lockAcquireXml only in the element name, so a change to the id attribute has to
	 * be made in both.
	 */
	public static String lockReleaseXml(Lock lock) {
		String s = "";
		if (lock != null) {
			XmlAttributes atts = new XmlAttributes();
			atts.a("id", lock.gidId());
			s = XmlHelper.attributeElementOptions("lock_release", atts, true, true);
		}
		return s;
	}
	
	
	// cfxd
    public static String fxDerivativeDealXml( CFXDerivativeDealRecord pDealRecord ) {
        // Writes the deal's scalar fields, then its RFQ when present, then every outputs record
        // and every leg, all inside an fx_derivative_deal element; a null deal returns the empty
        // string.
        String result = "";

        if (pDealRecord!=null) {
        	
        	StringBuilder tags = new StringBuilder();
        	// Each append adds one child in a fixed order, and that order becomes the child order
        	// of the deal element.
        	tags.append(XmlHelper.textElementFlags("buy_sell", pDealRecord.BuySell(), true, true));
            tags.append(XmlHelper.textElementFlags("ccy1", pDealRecord.Currency1(), true, true));
            tags.append(XmlHelper.textElementFlags("ccy2", pDealRecord.Currency2(), true, true));
            tags.append(XmlHelper.textElementFlags("currency_basis", pDealRecord.CurrencyBasis(), true, true));
            tags.append(XmlHelper.textElementFlags("quote_basis", pDealRecord.QuoteBasis(), true, true));
            tags.append(XmlHelper.textElementFlags("premium_currency", pDealRecord.PremiumCurrency(), true, true));
            tags.append(XmlHelper.textElementFlags("premium_price", pDealRecord.PremiumPrice(), true, true));
            tags.append(XmlHelper.textElementFlags("user_premium_price", pDealRecord.UserPremiumPrice(), true, true));
            tags.append(XmlHelper.textElementFlags("premium_delivery_date", pDealRecord.PremiumDeliveryDate(), true, true));
            tags.append(XmlHelper.textElementFlags("early_exercise_date", pDealRecord.EarlyExerciseDate(), true, true));
            tags.append(XmlHelper.textElementFlags("commission_amount", pDealRecord.CommissionAmount(), true, true));
            tags.append(XmlHelper.textElementFlags("commission_currency", pDealRecord.CommissionCurrency(), true, true));
            tags.append(XmlHelper.textElementFlags("local_ccy", pDealRecord.LocalCurrency(), true, true));
            tags.append(XmlHelper.textElementFlags("price_convention", pDealRecord.PriceConvention(), true, true));
            tags.append(XmlHelper.textElementFlags("ccy1_usd_rate", pDealRecord.Currency1UsdRate(), true, true));
            tags.append(XmlHelper.textElementFlags("ccy2_usd_rate", pDealRecord.Currency2UsdRate(), true, true));
            tags.append(XmlHelper.textElementFlags("local_ccy2", pDealRecord.LocalCurrency2(), true, true));
            tags.append(XmlHelper.textElementFlags("local_ccy3", pDealRecord.LocalCurrency3(), true, true));
            tags.append(XmlHelper.textElementFlags("local_ccy1_usd_rate", pDealRecord.LocalCurrency1UsdRate(), true, true));
            tags.append(XmlHelper.textElementFlags("local_ccy2_usd_rate", pDealRecord.LocalCurrency2UsdRate(), true, true));
            tags.append(XmlHelper.textElementFlags("local_ccy3_usd_rate", pDealRecord.LocalCurrency3UsdRate(), true, true));
            tags.append(XmlHelper.textElementFlags("hedge_type", pDealRecord.HedgeType(), true, true));
            tags.append(XmlHelper.textElementFlags("settlement_type", pDealRecord.SettlementType(), true, true));
            tags.append(XmlHelper.textElementFlags("brokerage_amount", pDealRecord.BrokerageAmount(), true, true));
            tags.append(XmlHelper.textElementFlags("brokerage_ccy", pDealRecord.BrokerageCurrency(), true, true));
            // Boolean flags go through formatYesNo so they are written as text elements like the
            // other fields.
            tags.append(XmlHelper.textElementFlags("clearable", XmlHelper.formatYesNo(pDealRecord.Clearable()), true, true));
            tags.append(XmlHelper.textElementFlags("is_suspect", XmlHelper.formatYesNo(pDealRecord.IsSuspect()), true, true));
            tags.append(XmlHelper.textElementFlags("price_notation", com.ixdefen.lbn.spi.record.PriceNotation(), true, true));
            tags.append(XmlHelper.textElementFlags("spread", pDealRecord.Spread(), true, true));
            tags.append(XmlHelper.textElementFlags("spread_currency", pDealRecord.SpreadCurrency(), true, true));
            tags.append(XmlHelper.textElementFlags("spread_notation", pDealRecord.SpreadNotation(), true, true));
            
            // The RFQ block is added only when the record has one, and it sits after the scalar
            // fields and before the outputs.
            if (pDealRecord.Rfq() != null) {
                String x = writeRfq( pDealRecord.Rfq() );
                tags.append(x);
            }
            // Outputs come before legs. Each outputs record expands through outputsXml into hedge
            // outputs, and each leg expands through legXml into cross components, fixing details
            // and requirements.
            Enumeration inenum = pDealRecord.Outputs();
            while (inenum.hasMoreElements()) {
                CFXDerivativeOutputsRecord r = (CFXDerivativeOutputsRecord) inenum.nextElement();
                tags.append(outputsXml(r));
            }
			Enumeration indexenum = pDealRecord.Legs();
            while (indexenum.hasMoreElements()) {
                CFXDerivativeLegRecord r = (CFXDerivativeLegRecord) indexenum.nextElement();
                tags.append(legXml(r));
            }


	        // The type attribute is set only when Type() is non-null, but the attribute set is
	        // passed either way, so a deal without a type still gets its element.
	        XmlAttributes atts = new XmlAttributes();
        	if (pDealRecord.Type() != null)
        		atts.a("type", pDealRecord.Type());

        	result = XmlHelper.attributedElementFull("fx_derivative_deal", atts, true, tags.toString(), false, true);
        }

        return result;
    }

    /**
     * Writes a cross component holding its quote breakdown, with num and client_allin_dps as
     * attributes; legXml calls it once per cross component of a leg.
     */
    public static String crossComponentXml(CFXDerivativeCrossComponentRecord pCrossRecord) {
        String result = "";
        if (pCrossRecord != null) {
            StringBuilder tags = new StringBuilder();
            XmlAttributes atts = new XmlAttributes();
            atts.a("num", pCrossRecord.Num());

            tags.append( quoteBreakdownXml(pCrossRecord.QuoteBreakdown()));
            // Setting this attribute after the breakdown child is appended does not affect the
            // output, because attributes and children are only combined in the call below.
            atts.a("client_allin_dps", pCrossRecord.clientAllinDps());

            result = XmlHelper.attributedElementFull("cross_component", atts, true, tags.toString(), false, true );
        }

        return result;
    }

    /**
     * Writes one hedge output: num and leg_id as attributes, then its scalar fields, then the
     * identifier, fixing-details and regulatory blocks, then every requirement under the element
     * name hedge_requirement.
     */
    public static String hedgeOutputsXml(CFXDerivativeHedgeOutputsRecord pHedgeRecord) {
        String result = "";
        if (pHedgeRecord!=null) {
            
            StringBuilder tags = new StringBuilder();
            XmlAttributes atts = new XmlAttributes();
            atts.a("num", pHedgeRecord.Num());
            atts.a("leg_id", pHedgeRecord.LegId());
            
           
            tags.append(XmlHelper.textElementFlags("ccy1_quantity", pHedgeRecord.Ccy1Quantity(), true, true));
            tags.append(XmlHelper.textElementFlags("ccy1_flow", pHedgeRecord.Ccy1Flow(), true, true));
            tags.append(XmlHelper.textElementFlags("ccy2_quantity", pHedgeRecord.Ccy2Quantity(), true, true));
            tags.append(XmlHelper.textElementFlags("rate", pHedgeRecord.Rate(), true, true));
            tags.append(XmlHelper.textElementFlags("rate_basis", pHedgeRecord.RateBasis(), true, true));
            tags.append(XmlHelper.textElementFlags("delivery_date", pHedgeRecord.DeliveryDate(), true, true));
            tags.append(XmlHelper.textElementFlags("taker_account", pHedgeRecord.TakerAccount(), true, true));
            tags.append(XmlHelper.textElementFlags("maker_account", pHedgeRecord.MakerAccount(), true, true));
            tags.append(XmlHelper.textElementFlags("taker_confirmation", pHedgeRecord.TakerConfirmation(), true, true));
            tags.append(XmlHelper.textElementFlags("taker_reference", pHedgeRecord.TakerReference(), true, true));
            tags.append(XmlHelper.textElementFlags("maker_confirmation", pHedgeRecord.MakerConfirmation(), true, true));
            tags.append(XmlHelper.textElementFlags("maker_reference", pHedgeRecord.MakerReference(), true, true));
            // The non-deliverable flag is converted with formatYesNo before it is written as text,
            // the same way as the deal's boolean fields.
            tags.append(XmlHelper.textElementFlags("is_non_deliverable", XmlHelper.formatYesNo(pHedgeRecord.isNonDeliverable()), true, true));
            tags.append(XmlHelper.textElementFlags("hedge_type", pHedgeRecord.HedgeType(), true, true));
            tags.append(XmlHelper.textElementFlags("unique_product_id", pHedgeRecord.UniqueProductId(), true, true));
            tags.append(XmlHelper.textElementFlags("dealt_ccy", pHedgeRecord.DealtCurrency(), true, true));
            
            // These helpers are appended without checking their argument; fixingDetailsXml returns
            // an empty string for null, so a hedge output without fixing details simply adds
            // nothing there.
            tags.append( identifierToXml(pHedgeRecord.Identifier()));
            tags.append( fixingDetailsXml(pHedgeRecord.FixingDetails()));
            tags.append( formatFXDerivativeLeg(pHedgeRecord.Regulatory()));
            
            Enumeration requirementenum = pHedgeRecord.Requirements();
            while (requirementenum.hasMoreElements()) {
                CFXDerivativeRequirementRecord r = (CFXDerivativeRequirementRecord)requirementenum.nextElement();
                // The same requirement record type is written as hedge_requirement here and as
                // requirement in legXml, so the element name shows which parent it belongs to.
                tags.append(SpiRecordXml.requirementXml( r, "hedge_requirement"));
            }
            result = XmlHelper.attributedElementFull("hedge_outputs", atts, true, tags.toString(), false, true);
        }
        return result;
    }

    /**
     * Writes the ten fixing fields inside a fixing_details element, primary source before
     * secondary; hedgeOutputsXml and legXml both use it.
     */
    public static String fixingDetailsXml(CFXDerivativeFixingDetailsRecord pFixingDetailsRecord ) {
        String result = "";
        if (pFixingDetailsRecord != null) {
            StringBuilder tags = new StringBuilder();

            tags.append(XmlHelper.textElementFlags("fixing_center", pFixingDetailsRecord.FixingCenter(), true, true));
	        tags.append(XmlHelper.textElementFlags("fixing_date", pFixingDetailsRecord.FixingDate(), true, true));
	        tags.append(XmlHelper.textElementFlags("fixing_settlement_ccy", pFixingDetailsRecord.FixingSettlementCcy(), true, true));
	        tags.append(XmlHelper.textElementFlags("fixing_time", pFixingDetailsRecord.FixingTime(), true, true));
	        tags.append(XmlHelper.textElementFlags("primary_fixing_rate_page", pFixingDetailsRecord.PrimaryFixingRatePage(), true, true));
	        tags.append(XmlHelper.textElementFlags("primary_fixing_rate_source", pFixingDetailsRecord.PrimaryFixingRateSource(), true, true));
	        tags.append(XmlHelper.textElementFlags("primary_fixing_rate_text", pFixingDetailsRecord.PrimaryFixingRateText(), true, true));
	        tags.append(XmlHelper.textElementFlags("secondary_fixing_rate_page", pFixingDetailsRecord.SecondaryFixingRatePage(), true, true));
	        tags.append(XmlHelper.textElementFlags("secondary_fixing_rate_source", pFixingDetailsRecord.SecondaryFixingRateSource(), true, true));
	        tags.append(XmlHelper.textElementFlags("secondary_fixing_rate_text", pFixingDetailsRecord.SecondaryFixingRateText(), true, true));
	        // Null is passed for the attributes, so unlike the other wrappers in this class this
	        // element has no attributes.
	        result = XmlHelper.attributedElementFull("fixing_details", null, true, tags.toString(), false, true);
        }

        return result;
    }

    
    /**
     * Writes a leg: four attributes, then option and date fields, cross components, fixing,
     * regulatory and identifier blocks, requirements, amounts, benchmark and settlement fields, in
     * that order.
     */
    public static String legXml(CFXDerivativeLegRecord pLegRecord) {
        String result = "";
        if (pLegRecord!=null) {
        	StringBuilder tags = new StringBuilder();
            XmlAttributes atts = new XmlAttributes();
            atts.a("num", pLegRecord.Num());
            atts.a("taker_buys", XmlHelper.formatYesNo(pLegRecord.TakerBuys()));
            atts.a("strategy_name", pLegRecord.StrategyName());
            atts.a("leg_id", pLegRecord.LegId());

            // The requirements count element appears only when CLBNProperties.getAddRequirements()
            // returns true, so the same leg can produce different output depending on that
            // setting; the int is boxed because objectElement takes an object.
            if(CLBNProperties.getAddRequirements()) {
            	tags.append(XmlHelper.objectElement("requirements", Integer.valueOf(pLegRecord.NumRequirements()), true, true));
            }
            tags.append(XmlHelper.textElementFlags("exercise_type", pLegRecord.ExerciseType(), true, true));
            tags.append(XmlHelper.textElementFlags("cut_zone", pLegRecord.CutZone(), true, true));
            tags.append(XmlHelper.textElementFlags("cut_time", pLegRecord.CutTime(), true, true));
            tags.append(XmlHelper.textElementFlags("options_put", XmlHelper.formatYesNo(pLegRecord.optionsPut()), true, true));
            tags.append(XmlHelper.textElementFlags("call_currency", pLegRecord.CallCurrency(), true, true));
            tags.append(XmlHelper.textElementFlags("put_currency", pLegRecord.PutCurrency(), true, true));
            tags.append(XmlHelper.textElementFlags("unique_product_id", pLegRecord.UniqueProductId(), true, true));
            // expiry_date is the only field here with attributes: the expiry date type and whether
            // that type is unknown, with the date itself as content.
            XmlAttributes expdateAtts = new XmlAttributes();
            expdateAtts.a("expiry_date_type", pLegRecord.ExpiryDateType());
            expdateAtts.a("expiry_date_type_is_unknown", XmlHelper.formatYesNo(pLegRecord.ExpiryDateTypeIsUnknown()));
            tags.append(XmlHelper.attributedElementFull("expiry_date", expdateAtts, true, pLegRecord.ExpiryDate(), true, true));
            tags.append(XmlHelper.textElementFlags("delivery_date", pLegRecord.DeliveryDate(), true, true));
            tags.append(XmlHelper.textElementFlags("taker_confirmation", pLegRecord.TakerConfirmation(), true, true));
            tags.append(XmlHelper.textElementFlags("taker_reference", pLegRecord.TakerReference(), true, true));
            tags.append(XmlHelper.textElementFlags("maker_confirmation", pLegRecord.MakerConfirmation(), true, true));
            tags.append(XmlHelper.textElementFlags("maker_reference", pLegRecord.MakerReference(), true, true));
            // Cross components are written between maker_reference and is_non_deliverable, each
            // through crossComponentXml.
            Enumeration xce = pLegRecord.CrossComponents();
            while (xce.hasMoreElements()) {
            	CFXDerivativeCrossComponentRecord f = (CFXDerivativeCrossComponentRecord) xce.nextElement();
                tags.append(crossComponentXml(f));
            }
            tags.append(XmlHelper.textElementFlags("is_non_deliverable", XmlHelper.formatYesNo(pLegRecord.isNonDeliverable()), true, true));
            tags.append( fixingDetailsXml(pLegRecord.FixingDetails()));
            
            // Here regulatory data is appended only when present, whereas hedgeOutputsXml passes
            // it to formatFXDerivativeLeg without a check.
            CFXDerivativeLegRegulatoryRecord reg = pLegRecord.Regulatory();
            if (reg!=null) {
            	tags.append(SpiRecordXml.formatFXDerivativeLeg(reg));
            }
            tags.append( identifierToXml(pLegRecord.Identifier()));
            
            // Each requirement is written as a requirement element; the count from NumRequirements
            // written above is a separate value and is not compared with how many the enumeration
            // yields.
            Enumeration requirementenum = pLegRecord.Requirements();
            while (requirementenum.hasMoreElements()) {
                CFXDerivativeRequirementRecord r = (CFXDerivativeRequirementRecord)requirementenum.nextElement();
                tags.append(SpiRecordXml.requirementXml( r, "requirement"));
            }
            tags.append(XmlHelper.textElementFlags("dealt_amount", pLegRecord.DealtAmount(), true, true));
            tags.append(XmlHelper.textElementFlags("contra_amount", pLegRecord.ContraAmount(), true, true));
            // The benchmark block follows the amounts and comes before settlement_method and
            // dealt_ccy, which close the leg.
            tags.append( benchmarkToXml(pLegRecord.Benchmark()));
            tags.append(XmlHelper.textElementFlags("settlement_method", pLegRecord.SettlementMethod(), true, true));
	        tags.append(XmlHelper.textElementFlags("dealt_ccy", pLegRecord.DealtCurrency(), true, true));

            result = XmlHelper.attributedElementFull("leg", atts, true, tags.toString(), false, true);
        }
        return result;
    }

    /**
     * Wraps every hedge output of an outputs record in an outputs element numbered by num;
     * fxDerivativeDealXml calls it once per outputs record.
     */
    public static String outputsXml( CFXDerivativeOutputsRecord pOutputRecord ) {
        String result = "";
        if (pOutputRecord!=null) {
            StringBuilder tags = new StringBuilder();
            
            XmlAttributes atts = new XmlAttributes();
            atts.a("num", pOutputRecord.Num());
            // Hedge outputs are written in enumeration order, each expanding through
            // hedgeOutputsXml into its own fixing, regulatory and requirement blocks.
            Enumeration houtenum = pOutputRecord.HedgeOutputs();
            while (houtenum.hasMoreElements()) {
                CFXDerivativeHedgeOutputsRecord r =  (CFXDerivativeHedgeOutputsRecord) houtenum.nextElement();
                tags.append(hedgeOutputsXml( r ));
            }
            result = XmlHelper.attributedElementFull("outputs", atts, true, tags.toString(), false, true );
        }
        return result;
    }

	
	private static boolean enabled = false;
	

}
