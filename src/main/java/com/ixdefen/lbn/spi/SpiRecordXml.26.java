/*
 * Serializes SPI deal records into XML strings by hand, with one static method per record type,
 * each returning the markup for one element and everything under it. A parent method first appends
 * the XML of its children to a StringBuilder and then wraps that text in its own element with
 * attributes, so output order follows the order of the append calls. Three trees are covered: FRA
 * legs with streams, requirements, settlement details, agents and agent lines; FI deals with legs,
 * identifiers, quotes and benchmarks; and TP deals with data items, legs and requirements. Every
 * method returns an empty string for a null record, so parents append child results without
 * checking them. No state is shared between the serialization calls.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.DealRegTimestampRecord;
import com.ixdefen.lbn.spi.record.OriginalMessage;
import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.SettlementAgent;
import com.ixdefen.lbn.spi.record.SettlementDetailsRole;
import com.ixdefen.lbn.spi.record.SettlementLineRecord;
import com.ixdefen.lbn.spi.record.fi.FIBenchmarkRecord;
import com.ixdefen.lbn.spi.record.fi.FIDayCountBasis;
import com.ixdefen.lbn.spi.record.fi.FIDealRecord;
import com.ixdefen.lbn.spi.record.fi.FIIdentifierRecord;
import com.ixdefen.lbn.spi.record.fi.FIIdentifierType;
import com.ixdefen.lbn.spi.record.fi.FIIndicativeQuoteRecord;
import com.ixdefen.lbn.spi.record.fi.FILegRecord;
import com.ixdefen.lbn.spi.record.fi.FIPlacementType;
import com.ixdefen.lbn.spi.record.fi.FIPriceMode;
import com.ixdefen.lbn.spi.record.fi.FIRequirementRecord;
import com.ixdefen.lbn.spi.record.fra.FRADate;
import com.ixdefen.lbn.spi.record.fra.FRALegRecord;
import com.ixdefen.lbn.spi.record.fra.FRARequirementRecord;
import com.ixdefen.lbn.spi.record.fra.FRASettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.fra.FRAStreamRecord;
import com.ixdefen.lbn.spi.record.tp.CTPDataRecord;
import com.ixdefen.lbn.spi.record.tp.CTPDealRecord;
import com.ixdefen.lbn.spi.record.tp.CTPLegRecord;
import com.ixdefen.lbn.spi.record.tp.CTPRequirementRecord;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Every serializer is static and builds its result only from its argument, so the methods can be
 * called in any order without setup.
 */
public class SpiRecordXml {
    
    private static boolean enabled;

    /**
     * Writes a leg element whose body holds every FRA stream first and then every requirement,
     * each in iterator order. The num and taker_borrows attributes are added after the body is
     * built, but they still land on the wrapping leg element. A null leg yields an empty string.
     * The iterators from fraStreams and requirements are used without a null check, so both must
     * be non-null.
     */
    private static String fraLegToXml(FRALegRecord leg) {
        String xml = "";
        if (null != leg) {
            StringBuilder sb = new StringBuilder();
            
            for (Iterator<FRAStreamRecord> Iter = leg.fraStreams(); Iter.hasNext();) {
                sb.append(fraStreamToXml(Iter.next()));
            }         
            
            for (Iterator<FRARequirementRecord> Iter = leg.requirements(); Iter.hasNext();) {
                sb.append(fraRequirementToXml(Iter.next()));
            }
            
            XmlAttributes attrs = new XmlAttributes();
            attrs.addAttribute("num", XmlHelper.formatInteger(leg.num()));
            attrs.addAttribute("taker_borrows", XmlHelper.formatYesNo(leg.takerBorrows()));
            // The fifth argument follows the pattern used throughout this class: it is false where
            // the content is markup assembled here and true where it is a raw record value, such
            // as an agent line or a date.
            xml = XmlHelper.attributedElementFull("leg", attrs, true, sb.toString(), false, true);
        }        
        return xml;
    }

    /**
     * Emits one fra_stream element: amounts, index and day basis as child text elements, then the
     * maturity and value dates with their type attributes, then the fixing and pay dates, and the
     * rate last. The num and type of the stream become attributes of the wrapper.
     */
    private static String fraStreamToXml(FRAStreamRecord fraStream) {
        String xml = "";
        
        if (null != fraStream) {
            StringBuilder sb = new StringBuilder();
            
            XmlAttributes attrs = new XmlAttributes();
            attrs.addAttribute("num", XmlHelper.formatInteger(fraStream.num()));
            attrs.addAttribute("type", fraStream.type());           
            
            sb.append(XmlHelper.textElementFlags("notional", fraStream.notional(), true, true));
            sb.append(XmlHelper.textElementFlags("ccy_index", fraStream.currencyIndex(), true, true));
            sb.append(XmlHelper.textElementFlags("ccy_index_tenor", fraStream.currencyIndexTenor(), true, true));
            // The unknown-tenor flag is a boolean, so it goes through formatYesNo before being
            // written as text, like the other yes/no fields here.
            sb.append(XmlHelper.textElementFlags("ccy_index_tenor_is_unknown", XmlHelper.formatYesNo(fraStream.currencyIndexTenorIsUnknown()), true, true));
            sb.append(XmlHelper.textElementFlags("day_basis", fraStream.dayBasis(), true, true));
            sb.append(XmlHelper.textElementFlags("amount", fraStream.amount(), true, true));

            XmlAttributes maturityDateAttrs = new XmlAttributes();
            maturityDateAttrs.addAttribute("type", fraStream.maturityDateType());
            sb.append(XmlHelper.attributedElementFull("maturity_date", maturityDateAttrs, true, fraStream.maturityDate(), true, true));
            
            // The value_date element carries two attributes, its type and the spot date, while the
            // value date itself is the element text.
            XmlAttributes valueDateAttrs = new XmlAttributes();
            valueDateAttrs.addAttribute("type", fraStream.valueDateType());
            valueDateAttrs.addAttribute("spot_date", fraStream.spotDate());           
            sb.append(XmlHelper.attributedElementFull("value_date", valueDateAttrs, true, fraStream.valueDate(), true, true));
            // A null fixing date makes dateElementToXml return an empty string, so no fixing_date
            // element appears and the stream element stays well-formed.
            sb.append(dateElementToXml("fixing_date", fraStream.fixingDate()));
            sb.append(payDatesXml("pay_dates", fraStream.payDates()));
            
            sb.append(XmlHelper.textElementFlags("rate", fraStream.rate(), true, true));
                     
            xml = XmlHelper.attributedElementFull("fra_stream", attrs, true, sb.toString(), false, true);
        }
        return xml;
    }
    
    /**
     * Shared builder for an FRADate, taking the element name from the caller so the same
     * date/convention/center structure can be reused under any tag. Example: name "fixing_date"
     * gives a fixing_date element containing date, convention and center children in that order.
     * For a null date it returns an empty string and emits no outer element.
     */
    private static String dateElementToXml(String name, FRADate date) {
        String xml = "";

        if (null != date) {
            StringBuilder sb = new StringBuilder();
            sb.append(XmlHelper.textElementFlags("date", date.date(), true, true));
            sb.append(XmlHelper.textElementFlags("convention", date.dateMovingConvention(), true, true));
            sb.append(XmlHelper.textElementFlags("center", date.center(), true, true));
            xml = XmlHelper.textElementFlags(name, sb.toString(), false, true);
        }
        return xml;
    }

    /**
     * Emits one requirement element. Its body holds the notional, amount and both accounts first,
     * then every remarks record, then every settlement details record. The attributes are
     * collected between these steps, but they only take effect when the wrapper is built at the
     * end.
     */
    private static String fraRequirementToXml(FRARequirementRecord requirement) {
        String xml = "";
        
        if (null != requirement) {
            StringBuilder sb = new StringBuilder();
            
            sb.append(XmlHelper.textElementFlags("notional", requirement.notional(), true, true));
            sb.append(XmlHelper.textElementFlags("amount", requirement.amount(), true, true));
            sb.append(XmlHelper.textElementFlags("maker_account", requirement.makerAccount(), true, true));
            sb.append(XmlHelper.textElementFlags("taker_account", requirement.takerAccount(), true, true));

            XmlAttributes attrs = new XmlAttributes();
            attrs.addAttribute("num", XmlHelper.formatInteger(requirement.num()));
            attrs.addAttribute("taker_borrows", XmlHelper.formatYesNo(requirement.takerBorrows()));
            
            // Remarks are appended after the account fields and before the settlement details, so
            // that is their order in the output.
            for (Iterator<RequirementRemarksRecord> Iter = requirement.requirementRemarksRecords(); Iter.hasNext();) {
                sb.append(serializeRequirementRemarks(Iter.next()));
            }
            for (Iterator<FRASettlementDetailsRecord> Iter = requirement.settlementDetails(); Iter.hasNext();) {
                sb.append(fraSettlementDetailsToXml(Iter.next()));
            }           
                                   
            xml = XmlHelper.attributedElementFull("requirement", attrs, true, sb.toString(), false, true);
        }
        return xml;
    }

    /**
     * Writes a settlement_details element with num, role, standard, cls and ccy attributes, and
     * one agent child per settlement agent in iterator order.
     */
    private static String fraSettlementDetailsToXml(FRASettlementDetailsRecord fraSettlementDetails) {
        String xml = "";
        if (null != fraSettlementDetails) {
            StringBuilder sb = new StringBuilder();
            
            XmlAttributes attrs = new XmlAttributes();
            attrs.addAttribute("num", XmlHelper.formatInteger(fraSettlementDetails.num()));
            // The role goes through the static SettlementDetailsRole.toString converter instead of
            // being written directly.
            attrs.addAttribute("role", SettlementDetailsRole.toString(fraSettlementDetails.role()));
            attrs.addAttribute("standard", XmlHelper.formatYesNo(fraSettlementDetails.standard()));
            attrs.addAttribute("cls", XmlHelper.formatYesNo(fraSettlementDetails.continuousLinkedSettlement()));
            attrs.addAttribute("ccy", fraSettlementDetails.currency());           
            
            for (Iterator<SettlementAgent> Iter = fraSettlementDetails.settlementAgents(); Iter.hasNext();) {
                sb.append(settlementAgentToXml(Iter.next()));
            }
            
            xml = XmlHelper.attributedElementFull("settlement_details", attrs, true, sb.toString(), false, true);
        }
        return xml;
    }

    /**
     * Middle level of the settlement tree: settlement_details holds agent elements, and each agent
     * holds agent_line elements built by settlementLineToXml.
     */
    private static String settlementAgentToXml(SettlementAgent agent) {
        String xml = "";
        if (null != agent) {
            StringBuilder sb = new StringBuilder();
            XmlAttributes attrs = new XmlAttributes();
            attrs.addAttribute("num", XmlHelper.formatInteger(agent.num()));
            attrs.addAttribute("type", agent.type());           
            for (Iterator<SettlementLineRecord> Iter = agent.lines(); Iter.hasNext();) {
                sb.append(settlementLineToXml(Iter.next()));
            }            
            xml = XmlHelper.attributedElementFull("agent", attrs, true, sb.toString(), false, true);
        }
        return xml;
    }
    
    /**
     * The leaf of the settlement tree. The line text is the element body, passed as a raw value,
     * and the line number is its only attribute.
     */
    public static String settlementLineToXml(SettlementLineRecord line) {
        String xml = "";
        if (null != line) {
            XmlAttributes attrs = new XmlAttributes();
            attrs.addAttribute("num", XmlHelper.formatInteger(line.num()));           
            xml = XmlHelper.attributedElementFull("agent_line", attrs, true, line.line(), true, true);
        }
        return xml;
    }

    /**
     * Wraps the raw message text in an original_message element whose type and primary_asset_class
     * attributes come from the record.
     */
    public static String originalMessageToXml(OriginalMessage originalMessage) {
        String xml = "";
        if (null != originalMessage) {
            XmlAttributes attrs = new XmlAttributes();
            attrs.addAttribute("type", originalMessage.type());
            attrs.addAttribute("primary_asset_class", originalMessage.primaryAssetClass());
            xml = XmlHelper.attributedElementFull("original_message", attrs, true, originalMessage.msg(), true, true);
        }
        return xml;
    }

    /**
     * Emits an fi_deal element with a type attribute. Its body holds the placement type and
     * sub-type description, followed by one leg element per FI leg in enumeration order.
     */
    public static String fiDealToXml(FIDealRecord fiDeal) {
        String xml = "";
        if (null != fiDeal) {
            XmlAttributes attrs = new XmlAttributes();
            attrs.addAttribute("type", fiDeal.Type());
            
            StringBuilder sb = new StringBuilder();
            // The placement type is converted with FIPlacementType.toString. The day count basis
            // and price mode of each leg are converted the same way by their own converters.
            sb.append(XmlHelper.textElementFlags("placement_type", FIPlacementType.toString(fiDeal.PlacementType()), true, true));
            sb.append(XmlHelper.textElementFlags("sub_type_description", fiDeal.SubTypeDescription(), true, true));

            Enumeration<FILegRecord> Iter = fiDeal.Legs();
            while (Iter.hasMoreElements()) {
                sb.append(fiLegToXml((FILegRecord) Iter.nextElement()));
            }
            xml = XmlHelper.attributedElementFull("fi_deal", attrs, true, sb.toString(), false, true);
        }
        return xml;
    }

    /**
     * Builds the body of an FI leg in a fixed order: scalar fields, then value and maturity dates,
     * the primary identifier, alternate identifiers, requirements, the indicative quote, the quote
     * and finally the benchmark. Each nested builder returns an empty string for a null part, so
     * absent parts leave no element behind. The leg number and the taker_buys flag become
     * attributes of the leg element.
     */
    public static String fiLegToXml(FILegRecord fiLeg) {
        String xml = "";
        if (null != fiLeg) {
            StringBuilder sb = new StringBuilder();
            sb.append(XmlHelper.textElementFlags("asset_class", fiLeg.AssetClass(), true, true));
            sb.append(XmlHelper.textElementFlags("ccy", fiLeg.Currency(), true, true));
            sb.append(XmlHelper.textElementFlags("coupon", fiLeg.Coupon(), true, true));
            sb.append(XmlHelper.textElementFlags("day_count_basis", FIDayCountBasis.toString(fiLeg.DayCountBasis()), true, true));
            sb.append(XmlHelper.textElementFlags("description", fiLeg.Description(), true, true));
            sb.append(XmlHelper.textElementFlags("market_class", fiLeg.MarketClass(), true, true));
            sb.append(XmlHelper.textElementFlags("min_quantity", fiLeg.MinimumQuantity(), true, true));
            sb.append(XmlHelper.textElementFlags("quantity", fiLeg.Quantity(), true, true));
            sb.append(XmlHelper.textElementFlags("price_mode", FIPriceMode.toString(fiLeg.PriceMode()), true, true));
            sb.append(XmlHelper.textElementFlags("riskbook", fiLeg.RiskBook(), true, true));
            // Settlement decimal places are an integer field, so they go through formatInteger,
            // unlike the string fields around them.
            sb.append(XmlHelper.textElementFlags("settlement_dps", XmlHelper.formatInteger(fiLeg.SettlementDecimalPlaces()), true, true));
            sb.append(XmlHelper.textElementFlags("std_increment", fiLeg.StandardIncrement(), true, true));
            sb.append(XmlHelper.textElementFlags("ticker", fiLeg.Ticker(), true, true));
            sb.append(XmlHelper.textElementFlags("leg_ref_id", fiLeg.LegReferenceId(), true, true));
            sb.append(XmlHelper.textElementFlags("tax_status", fiLeg.TaxStatus(), true, true));
            sb.append(XmlHelper.textElementFlags("last_par_px", fiLeg.LastPriceInPercentageOfPar(), true, true));
            sb.append(XmlHelper.textElementFlags("when_issued", fiLeg.WhenIssued(), true, true));
            sb.append(XmlHelper.textElementFlags("issuer", fiLeg.Issuer(), true, true));
            sb.append(XmlHelper.textElementFlags("issue_date", fiLeg.IssueDate(), true, true));
            sb.append(XmlHelper.textElementFlags("factor", fiLeg.Factor(), true, true));
            sb.append(XmlHelper.textElementFlags("checkout_status", fiLeg.CheckoutStatus(), true, true));

            XmlAttributes valueDateAttrs = new XmlAttributes();
            valueDateAttrs.addAttribute("type", fiLeg.ValueDateType());
            sb.append(XmlHelper.attributedElementFull("value_date", valueDateAttrs, true, fiLeg.ValueDate(), true, true));

            XmlAttributes maturityDateAttrs = new XmlAttributes();
            maturityDateAttrs.addAttribute("type", fiLeg.MaturityDateType());
            sb.append(XmlHelper.attributedElementFull("maturity_date", maturityDateAttrs, true, fiLeg.MaturityDate(), true, true));
            // The primary identifier and the alternates share one builder. It decides the element
            // name from whether the record's Num is null, so the primary must have a null Num to
            // come out as identifier.
            sb.append(fiIdentifierToXml(fiLeg.Identifier()));
            
            // Each alternate identifier needs a non-null Num, or fiIdentifierToXml writes it as a
            // second identifier element instead of alt_identifier.
            Enumeration<FIIdentifierRecord> altIdentIter = fiLeg.AltIdentifiers();
            while (altIdentIter.hasMoreElements()) {
                sb.append(fiIdentifierToXml((FIIdentifierRecord) altIdentIter.nextElement()));
            }
            
            Enumeration<FIRequirementRecord> reqIter = fiLeg.Requirements();
            while (reqIter.hasMoreElements()) {
                sb.append(requirementXml((FIRequirementRecord) reqIter.nextElement()));
            }
                       
            // fiIndicativeQuoteToXml returns an empty string when the quote or its side is null,
            // so an absent quote adds nothing to the leg.
            sb.append(fiIndicativeQuoteToXml(fiLeg.IndicativeQuote()));
            sb.append(quoteXml(fiLeg.Quote()));
            sb.append(fiBenchmarkToXml(fiLeg.Benchmark()));
                                    
            XmlAttributes attrs = new XmlAttributes();
            attrs.addAttribute("num", XmlHelper.formatInteger(fiLeg.Num()));
            attrs.addAttribute("taker_buys", XmlHelper.formatYesNo(fiLeg.TakerBuys()));           
            xml = XmlHelper.attributedElementFull("leg", attrs, true, sb.toString(), false, true);
            
        }
        return xml;       
    }

    /**
     * Emits a tp_deal element whose body holds all data records first and then all legs. Name,
     * tp_version and type are attributes. Unlike the other wrappers, this one goes through
     * attributedTextElementFlags instead of attributedElementFull.
     */
    public static String tpDealToXml(CTPDealRecord tpDeal) {
        String xml = "";
        if (null != tpDeal) {
            StringBuilder sb = new StringBuilder();

            // Data items are appended before the legs, so every tp_data element comes ahead of
            // every leg in the output.
            Enumeration<CTPDataRecord> dataIter = tpDeal.Datas();
            while (dataIter.hasMoreElements()) {
                sb.append(tpDataToXml((CTPDataRecord) dataIter.nextElement()));
            }

            Enumeration<CTPLegRecord> legIter = tpDeal.Legs();
            while (legIter.hasMoreElements()) {
                sb.append(tpLegToXml((CTPLegRecord) legIter.nextElement()));
            }
      
            XmlAttributes attrs = new XmlAttributes();
            attrs.addAttribute("name", tpDeal.Name());
            attrs.addAttribute("tp_version", tpDeal.Version());
            attrs.addAttribute("type", tpDeal.TypeAsString());           
            xml = XmlHelper.attributedTextElementFlags("tp_deal", attrs, sb.toString(), false, true);
        }
        return xml;
    }
    
    /**
     * Each child element is written only when its value is non-null, so a timestamp with only a
     * date gives a deal_reg_timestamp holding just reg_date. The num attribute is always set.
     */
    public static String dealRegTimestampToXml(DealRegTimestampRecord dealRegTimestamp) {
        String xml = "";
        if (null != dealRegTimestamp) {
            StringBuilder sb = new StringBuilder();
            XmlAttributes attrs = new XmlAttributes();

            if(null != dealRegTimestamp.RegDate()){
                sb.append(XmlHelper.textElementFlags("reg_date", dealRegTimestamp.RegDate(), true, true));
            }
            
            if(null != dealRegTimestamp.RegTime())
            {
                sb.append(XmlHelper.textElementFlags("reg_time", dealRegTimestamp.RegTime(), true, true));
            }
            
            if(null != dealRegTimestamp.RegTimeFraction())
            {
                sb.append(XmlHelper.textElementFlags("reg_time_fraction", dealRegTimestamp.RegTimeFraction(), true, true));
            }            
            attrs.addAttribute("num", XmlHelper.formatInteger(dealRegTimestamp.Num()));
            // Type is an enum, so name() writes the constant's declared name. A null type leaves
            // the type attribute off instead of failing on name().
            if(null != dealRegTimestamp.Type()){
                attrs.addAttribute("type", dealRegTimestamp.Type().name());           
            }

            xml = XmlHelper.attributedElementFull("deal_reg_timestamp", attrs, true, sb.toString(), false, true);
        }
        return xml;
    }
    
    /**
     * Writes one tp_data element whose text is the record's value, with the record number as its
     * num attribute.
     */
    public static String tpDataToXml(CTPDataRecord tpData) {
        String xml = "";
        if (null != tpData) {
            XmlAttributes attrs = new XmlAttributes();
            attrs.addAttribute("num", XmlHelper.formatInteger(tpData.Num()));
            xml = XmlHelper.attributedElementFull("tp_data", attrs, true, tpData.Value(), false, true);
        }
        return xml;

    }

    /**
     * Emits a TP leg: dealt amount, value date with its type attribute, outstanding and credit
     * amounts, then one requirement element per TP requirement. The leg element carries only a num
     * attribute.
     */
    public static String tpLegToXml(CTPLegRecord tpLeg) {
        String xml = "";
        if (null != tpLeg) {
            StringBuilder sb = new StringBuilder();
            sb.append(XmlHelper.textElementFlags("dealt_amount", tpLeg.DealtAmount(), true, true));

            XmlAttributes valueDateAttrs = new XmlAttributes();
            valueDateAttrs.addAttribute("type", tpLeg.ValueDateType());
            sb.append(XmlHelper.attributedElementFull("value_date", valueDateAttrs, true, tpLeg.ValueDate(), true, true));
            
            sb.append(XmlHelper.textElementFlags("amount_outstanding", tpLeg.AmountOutstanding(), true, true));
            sb.append(XmlHelper.textElementFlags("credit_amount", tpLeg.CreditAmount(), true, true));
            
            
            Enumeration<CTPRequirementRecord> reqIter = tpLeg.Requirements();
            while (reqIter.hasMoreElements()) {
                sb.append(tpRequirementToXml((CTPRequirementRecord) reqIter.nextElement()));
            }                      
            XmlAttributes attrs = new XmlAttributes();
            attrs.addAttribute("num", XmlHelper.formatInteger(tpLeg.Num()));            
            xml = XmlHelper.attributedElementFull("leg", attrs, true, sb.toString(), false, true);
        }
        return xml;        
    }

    /**
     * Lists the amounts, account identifiers, parent references and cancellation details of a TP
     * requirement as child elements in a fixed order, under a requirement element numbered by num.
     */
    public static String tpRequirementToXml(CTPRequirementRecord tpRequirement) {
        String xml = "";
        if (null != tpRequirement) {
            StringBuilder sb = new StringBuilder();
            sb.append(XmlHelper.textElementFlags("dealt_amount", tpRequirement.DealtAmount(), true, true));
            sb.append(XmlHelper.textElementFlags("credit_amount", tpRequirement.CreditAmount(), true, true));

            sb.append(XmlHelper.textElementFlags("account_id", tpRequirement.AccountID(), true, true));
            sb.append(XmlHelper.textElementFlags("account_long_name", tpRequirement.AccountLongName(), true, true));
            
            sb.append(XmlHelper.textElementFlags("taker_account", tpRequirement.TakerAccount(), true, true));
            sb.append(XmlHelper.textElementFlags("maker_account", tpRequirement.MakerAccount(), true, true));
            
            sb.append(XmlHelper.textElementFlags("parent_maker_reference", tpRequirement.ParentMakerReference(), true, true));
            sb.append(XmlHelper.textElementFlags("parent_taker_reference", tpRequirement.ParentTakerReference(), true, true));
            
            sb.append(XmlHelper.textElementFlags("amount_outstanding", tpRequirement.AmountOutstanding(), true, true));
            sb.append(XmlHelper.textElementFlags("cancelled_by_name", tpRequirement.CancelledByName(), true, true));
            sb.append(XmlHelper.textElementFlags("cancellation_reason", tpRequirement.CancellationReason(), true, true));

            XmlAttributes attrs = new XmlAttributes();
            attrs.addAttribute("num", XmlHelper.formatInteger(tpRequirement.Num()));
            xml = XmlHelper.attributedElementFull("requirement", attrs, true, sb.toString(), false, true);
           
        }
        return xml;
    }

    /**
     * Emits a benchmark element with no attributes. Its body holds coupon, currency, description,
     * maturity, the ask and bid prices with their yields, the when_issued value and the
     * benchmark's identifier.
     */
    public static String fiBenchmarkToXml(FIBenchmarkRecord fiBenchmark) {
        String xml = "";
        if (null != fiBenchmark) {
            StringBuilder sb = new StringBuilder();
            sb.append(XmlHelper.textElementFlags("coupon", fiBenchmark.Coupon(), true, true));
            sb.append(XmlHelper.textElementFlags("ccy", fiBenchmark.Currency(), true, true));
            sb.append(XmlHelper.textElementFlags("description", fiBenchmark.Description(), true, true));
            sb.append(XmlHelper.textElementFlags("maturity_date", fiBenchmark.MaturityDate(), true, true));


            // Each price is written twice over: price_ask takes PriceAskType as its type
            // attribute, and a separate price_ask_type element carries PriceAskTypeTag. The bid
            // side does the same.
            XmlAttributes priceAskAttrs = new XmlAttributes();
            priceAskAttrs.addAttribute("type", fiBenchmark.PriceAskType());
            sb.append(XmlHelper.attributedElementFull("price_ask", priceAskAttrs, true, fiBenchmark.PriceAsk(), true, true));
            sb.append(XmlHelper.textElementFlags("price_ask_type", fiBenchmark.PriceAskTypeTag(), true, true));

            XmlAttributes priceBidAttrs = new XmlAttributes();
            priceBidAttrs.addAttribute("type", fiBenchmark.PriceBidType());
            sb.append(XmlHelper.attributedElementFull("price_bid", priceBidAttrs, true, fiBenchmark.PriceBid(), true, true));
            sb.append(XmlHelper.textElementFlags("price_bid_type", fiBenchmark.PriceBidTypeTag(), true, true));

            sb.append(XmlHelper.textElementFlags("yield_ask", fiBenchmark.YieldAsk(), true, true));
            sb.append(XmlHelper.textElementFlags("yield_bid", fiBenchmark.YieldBid(), true, true));
            sb.append(XmlHelper.textElementFlags("when_issued", fiBenchmark.WhenIssued(), true, true));
            // The benchmark identifier goes through the same builder as leg identifiers, so its
            // Num decides whether it comes out as identifier or alt_identifier.
            sb.append(fiIdentifierToXml(fiBenchmark.Identifier()));

            xml = XmlHelper.textElementFlags("benchmark", sb.toString(), false, true);
        }
        return xml;
    }

    /**
     * Chooses the element by Num. If Num is null, it writes identifier with only a type attribute.
     * Otherwise it writes alt_identifier with num and type. Example: Num 2 gives alt_identifier
     * num="2" with the identifier text as its body. The type goes through
     * FIIdentifierType.toString in both cases.
     */
    public static String fiIdentifierToXml(FIIdentifierRecord fiIdentifier) {
        String xml = "";
        if (null != fiIdentifier){
            XmlAttributes attrs = new XmlAttributes();
            if(null == fiIdentifier.Num())
            {           
                attrs.addAttribute("type", FIIdentifierType.toString(fiIdentifier.Type()));
                xml = XmlHelper.attributedElementFull("identifier", attrs, true, fiIdentifier.Identifier(), true, true);
            }
            else
            {
                // Num is read with intValue and formatted with String.valueOf, not with
                // formatInteger as the other num attributes are.
                attrs.addAttribute("num", String.valueOf(fiIdentifier.Num().intValue()));
                attrs.addAttribute("type", FIIdentifierType.toString(fiIdentifier.Type()));
                xml = XmlHelper.attributedElementFull("alt_identifier", attrs, true, fiIdentifier.Identifier(), true, true);
            }
        }
        return xml;        
    }

    /**
     * Writes nothing unless both the quote and its side are non-null. The inner element takes its
     * name from the side's toString, and it sits inside indicative_quote next to a quote_reference
     * element.
     */
    public static String fiIndicativeQuoteToXml(FIIndicativeQuoteRecord fiIndicativeQuote) {
        String xml = "";
        if (null != fiIndicativeQuote && null != fiIndicativeQuote.Side()) {
            
            StringBuilder indicativequote = new StringBuilder();
            indicativequote.append(XmlHelper.textElementFlags("accrued_days", fiIndicativeQuote.AccruedDays(), true, true));
            indicativequote.append(XmlHelper.textElementFlags("accrued_interest", fiIndicativeQuote.AccruedInterest(), true, true));
            indicativequote.append(XmlHelper.textElementFlags("price", fiIndicativeQuote.Price(), true, true));
            indicativequote.append(XmlHelper.textElementFlags("quantity", fiIndicativeQuote.Quantity(), true, true));
            indicativequote.append(XmlHelper.textElementFlags("settlement_date", fiIndicativeQuote.SettlementDate(), true, true));
            indicativequote.append(XmlHelper.textElementFlags("spread", fiIndicativeQuote.Spread(), true, true));
            indicativequote.append(XmlHelper.textElementFlags("yield", fiIndicativeQuote.Yield(), true, true));
            String indicativequoteWithSubElements = indicativequote.toString();
            // If every sub-element call returned an empty string, the whole quote is dropped,
            // including quote_reference, and the method returns an empty string.
            if(indicativequoteWithSubElements.length() > 0){
                StringBuilder ret = new StringBuilder();
                // The side element wraps the sub-elements gathered above, which go in as markup.
                // The reference is a sibling of the side element, not a child of it.
                ret.append(XmlHelper.textElementFlags(fiIndicativeQuote.Side().toString(), indicativequoteWithSubElements, false, true));
                ret.append(XmlHelper.textElementFlags("quote_reference", fiIndicativeQuote.Reference(), true, true));
                xml = XmlHelper.textElementFlags("indicative_quote", ret.toString(), false, true);
            }
        }
        return xml;
    }    
}
