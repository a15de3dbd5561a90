/*
 * Builds XML text fragments from FX trade and quote records. Each writer takes one record, appends
 * its child elements to a StringBuilder in a fixed order, and wraps them in a named parent
 * element. It returns an empty string when the record is null, so callers can append any optional
 * part without checking it first. writeCrossLeg is the main composer: it calls the smaller writers
 * for the benchmark, fixing details, equivalent amounts and rates, quotes, components and
 * requirements, and nests their output inside one leg element. The only shared state the writers
 * read is the CLBNProperties switch checked in writeCrossLeg, so the writers can be called in any
 * order.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.RfqRecord;
import com.ixdefen.lbn.spi.record.fx.BenchmarkRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossComponentRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossLegRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossLegRegulatoryRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossRequirementRecord;
import com.ixdefen.lbn.spi.record.fx.CFXEquivalentAmountsRecord;
import com.ixdefen.lbn.spi.record.fx.CFXProfitRecord;
import com.ixdefen.lbn.spi.record.fx.FXAuxiliaryMMLegRecord;
import com.ixdefen.lbn.spi.record.fx.FXCurrencyAttributesRecord;
import com.ixdefen.lbn.spi.record.fx.FXEquivalentRateRecord;
import com.ixdefen.lbn.spi.record.fx.FXEquivalentRatesRecord;
import com.ixdefen.lbn.spi.record.fx.FXFixingDetailsRecord;
import com.ixdefen.lbn.spi.record.fx.FXFixingRateRecord;
import com.ixdefen.lbn.spi.record.fx.FXFixingSettlementRecord;
import com.ixdefen.lbn.spi.record.fx.FXLegIndicativeQuoteRecord;
import com.ixdefen.lbn.spi.record.fx.FXLegRawMarketRateRecord;
import com.ixdefen.lbn.spi.record.fx.FXNestedPartyRecord;
import com.ixdefen.lbn.spi.record.fx.FXOriginalQuoteRecord;
import com.ixdefen.lbn.spi.record.fx.FXRateType;
import com.ixdefen.lbn.spi.record.fx.FixingRecord;
import com.ixdefen.lbn.spi.record.fx.MidMarketRecord;
import com.ixdefen.lbn.spi.record.fx.NDFFixingType;
import com.ixdefen.lbn.spi.record.fx.QuoteMidMarketRecord;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

/** Writes SPI records as XML elements. */
public class LBNXmlConverter {

    private static boolean enabled = false;

	/**
	 * Builds an rfq element holding best bid and ask, mid price, bid, ask, the suspect-rate value
	 * and the quote status, in that order. A null record gives an empty string rather than an
	 * empty rfq element.
	 */
	private static Object writeRfq(RfqRecord record) {
		String res = "";
		if (record != null) {
			StringBuilder builder = new StringBuilder();
			// Every field goes through objectElement with the same trailing flag pair. New fields
			// should use that pair too, so they are rendered the same way as their neighbours.
			builder.append(XmlHelper.objectElement("best_bid", record.BestBid(), true, true));
			builder.append(XmlHelper.objectElement("best_ask", record.BestAsk(), true, true));
			builder.append(XmlHelper.objectElement("mid_price", record.MidPrice(), true, true));
			builder.append(XmlHelper.objectElement("bid", record.Bid(), true, true));
			builder.append(XmlHelper.objectElement("ask", record.Ask(), true, true));
			builder.append(XmlHelper.objectElement("suspect_rate", record.SuspectRate(), true, true));
			builder.append(XmlHelper.objectElement("quote_status", record.QuoteStatus(), true, true));
			res = XmlHelper.attributedElementFull("rfq", null, true, builder.toString(), false, true);
		}
		return res;
	}

	/**
	 * Wraps the spot rate and swap rate in a mid_market element. This tag name is also produced by
	 * writeQuoteMidMarket, but with different children, so a reader tells the two apart by where
	 * they sit.
	 */
	private static Object writeMidMarket(MidMarketRecord record) {
		String res = "";
		if (record != null) {
			StringBuilder builder = new StringBuilder();
			builder.append(XmlHelper.objectElement("spot_rate", record.SpotRate(), true, true));
			builder.append(XmlHelper.objectElement("swap_rate", record.SwapRate(), true, true));
			res = XmlHelper.attributedElementFull("mid_market", null, true, builder.toString(), false, true);
		}
		return res;
	}

	/**
	 * The caller chooses the element name, so one set of currency attributes (parent currency,
	 * version type and version display name) can appear under different tags in the same document.
	 */
	public static String writeCurrencyAttributes(FXCurrencyAttributesRecord record, String name){
		String res = "";
		if (record != null){
			StringBuilder builder = new StringBuilder();
			builder.append(XmlHelper.objectElement("parent", record.ParentCurrency(), true, true));
			builder.append(XmlHelper.objectElement("version_type", record.VersionType(), true, true));
			builder.append(XmlHelper.objectElement("version_display", record.VersionDisplayName(), true, true));
			res = XmlHelper.textElementFlags(name, builder.toString(), false, true);
		}
		return res;
	}

	/**
	 * Writes an equiv element whose ccy attribute is the record's currency. It holds the profit
	 * amount and two rate elements: rate1 for the base currency rate and rate2 for the terms
	 * currency rate. Each rate element carries its bid, ask and currency pair as attributes and
	 * the rate itself as text.
	 */
	public static String writeProfit(CFXProfitRecord record){
		String res = "";
		if (record != null){
			StringBuilder builder = new StringBuilder();
			builder.append(XmlHelper.objectElement("profit_amount", record.Profit(), true, true));
			XmlAttributes rate1Attributes = new XmlAttributes();
			rate1Attributes.add("bid", record.BaseCCYBidRate());
			rate1Attributes.add("ask", record.BaseCCYAskRate());
			rate1Attributes.add("pair", record.BaseRateCCYPair());
			// The rate value is passed as element content with the content flag set to true. The
			// other wrapper calls in this file pass an already-built child string with that flag
			// false, so the flag must match the kind of content given.
			builder.append(XmlHelper.attributedElementFull("rate1", rate1Attributes, true, record.BaseRate(), true, true));
			XmlAttributes rate2Attributes = new XmlAttributes();
			rate2Attributes.add("bid", record.TermsCCYBidRate());
			rate2Attributes.add("ask", record.TermsCCYAskRate());
			rate2Attributes.add("pair", record.TermsRateCCYPair());
			builder.append(XmlHelper.attributedElementFull("rate2", rate2Attributes, true, record.TermsRate(), true, true));
			XmlAttributes equivAttributes = new XmlAttributes();
			equivAttributes.add("ccy", record.CCY());
			res = XmlHelper.attributedElementFull("equiv", equivAttributes, true, builder.toString(), false, true);
		}
		return res;
	}

	/**
	 * Uses the same equiv tag and ccy attribute as writeProfit, but the children here are
	 * profit_amount and equiv_amount, the latter taken from Dealt(). A consumer can only tell the
	 * two shapes apart by their children.
	 */
	public static String writeEquivalentAmounts(CFXEquivalentAmountsRecord record){
		String res = "";
		if (record != null){
			StringBuilder builder = new StringBuilder();
			builder.append(XmlHelper.objectElement("profit_amount", record.Profit(), true, true));
			builder.append(XmlHelper.objectElement("equiv_amount", record.Dealt(), true, true));
			XmlAttributes equivAttributes = new XmlAttributes();
			equivAttributes.add("ccy", record.CCY());
			res = XmlHelper.attributedElementFull("equiv", equivAttributes, true, builder.toString(), false, true);
		}
		return res;
	}

	/**
	 * Walks the raw Enumeration and casts each element to FXEquivalentRateRecord. An element of
	 * any other type throws ClassCastException. A null element casts without error and adds
	 * nothing, because writeEquivalentRate returns an empty string for null. An empty enumeration
	 * still yields an equiv_rates element with no content.
	 */
	public static String writeEquivalentRates(FXEquivalentRatesRecord record){
		String res = "";
		if (record != null){
			StringBuilder builder = new StringBuilder();
			Enumeration list = record.Rates();
			while (list.hasMoreElements())
				builder.append(writeEquivalentRate((FXEquivalentRateRecord) list.nextElement()));
			res = XmlHelper.textElementFlags("equiv_rates", builder.toString(), false, true);
		}
		return res;
	}

	/**
	 * Writes one rate element with num and pair attributes and the rate as text. Num is an integer
	 * and is turned into text through formatInteger before it can be stored as an attribute.
	 */
	public static String writeEquivalentRate(FXEquivalentRateRecord record){
		String res = "";
		if (record != null){
			XmlAttributes rateAttributes = new XmlAttributes();
			rateAttributes.add("num", XmlHelper.formatInteger(record.Num()));
			rateAttributes.add("pair", record.CurrencyPair());
			res = XmlHelper.attributedElementFull("rate", rateAttributes, true, record.Rate(), true, true);
		}
		return res;
	}

	/**
	 * Writes a nested_party element with the party, its id source and its role as children. The
	 * party's num becomes an attribute so that repeated nested parties can be told apart.
	 */
	public static String writeNestedParty(FXNestedPartyRecord record) {
		String res = "";
		if (record != null){
			StringBuilder builder = new StringBuilder();
			builder.append(XmlHelper.objectElement("party", record.Party(), true, true));
			builder.append(XmlHelper.objectElement("party_id_source", record.PartyIdSource(), true, true));
			builder.append(XmlHelper.objectElement("role", record.Role(), true, true));
			XmlAttributes partyAttributes = new XmlAttributes();
			partyAttributes.add("num", XmlHelper.formatInteger(record.Num()));
			res = XmlHelper.attributedElementFull("nested_party", partyAttributes, true, builder.toString(), false, true);
		}
		return res;
	}

	/**
	 * The order of children is spot, forward points, all-in, then the quote's mid-market block.
	 * That block disappears when QuoteMidMarket() is null, because writeQuoteMidMarket returns an
	 * empty string.
	 */
	public static String writeOriginalQuote(FXOriginalQuoteRecord record) {
		String res = "";
		if (record != null){
			StringBuilder builder = new StringBuilder();
			builder.append(XmlHelper.objectElement("spot", record.SpotPrice(), true, true));
			builder.append(XmlHelper.objectElement("fwds", record.ForwardPoints(), true, true));
			builder.append(XmlHelper.objectElement("all_in", record.AllIn(), true, true));
			builder.append(writeQuoteMidMarket(record.QuoteMidMarket()));
			res = XmlHelper.textElementFlags("quote", builder.toString(), false, true);
		}
		return res;
	}

	/**
	 * A null record yields nothing at all. A record with no raw market rate still yields an
	 * indicative_quote element, with empty content.
	 */
	public static String writeIndicativeQuote(FXLegIndicativeQuoteRecord record) {
		String res = "";
		if (record != null){
			StringBuilder builder = new StringBuilder();
			FXLegRawMarketRateRecord marketRate = record.getRawMarketRate();
			if(marketRate != null){
				builder.append(writeRawMarketRate(marketRate));
			}
			res = XmlHelper.textElementFlags("indicative_quote", builder.toString(), false, true);
		}
		return res;
	}

	/**
	 * Writes the mkt element from getter-style accessors. Its spot, fwds and all_in children are
	 * named the same as the ones in writeOriginalQuote.
	 */
	public static String writeRawMarketRate(FXLegRawMarketRateRecord record) {
		String res = "";
		if (record != null){
			StringBuilder builder = new StringBuilder();
			builder.append(XmlHelper.objectElement("spot", record.getSpotPrice(), true, true));
			builder.append(XmlHelper.objectElement("fwds", record.getForwardPoints(), true, true));
			builder.append(XmlHelper.objectElement("all_in", record.getAllIn(), true, true));
			res = XmlHelper.textElementFlags("mkt", builder.toString(), false, true);
		}
		return res;
	}

	/**
	 * Only the all-in value is written. The resulting mid_market tag holds different children from
	 * the one written by writeMidMarket.
	 */
	public static String writeQuoteMidMarket(QuoteMidMarketRecord record) {
		String res = "";
		if (record != null){
			StringBuilder builder = new StringBuilder();
			builder.append(XmlHelper.objectElement("all_in", record.AllIn(), true, true));
			res = XmlHelper.textElementFlags("mid_market", builder.toString(), false, true);
		}
		return res;
	}

	/**
	 * Suppresses deprecation warnings for the deprecated members used in this method.
	 */
	@SuppressWarnings("deprecation")
	public static String writeCrossLeg(CFXCrossLegRecord record) {
		String res = "";
		if (record != null){
			StringBuilder builder = new StringBuilder();
			builder.append(XmlHelper.objectElement("dealt_ccy", record.DealtCurrency(), true, true));
			builder.append(XmlHelper.objectElement("dealt_amount", record.DealtAmount(), true, true));
			builder.append(XmlHelper.objectElement("dealt_price", record.DealtPrice(), true, true));
			builder.append(XmlHelper.objectElement("indicative_dealt_amount", record.IndicativeDealtAmount(), true, true));
			builder.append(XmlHelper.objectElement("unique_product_id", record.UniqueProductId(), true, true));
			builder.append(XmlHelper.objectElement("buy", record.BuyAmount(), true, true));
			builder.append(XmlHelper.objectElement("sell", record.SellAmount(), true, true));
			builder.append(XmlHelper.objectElement("contra_amount", record.ContraAmount(), true, true));
			builder.append(XmlHelper.objectElement("lp_contra_amount", record.LPContraAmount(), true, true));
			builder.append(XmlHelper.objectElement("risk_ccy", record.RiskCurrency(), true, true));
			builder.append(XmlHelper.objectElement("risk_amount", record.RiskAmount(), true, true));
			builder.append(XmlHelper.objectElement("credit_amount", record.CreditAmount(), true, true));
			builder.append(XmlHelper.objectElement("maker_custom", record.MakerCustom(), true, true));
			builder.append(XmlHelper.objectElement("amount_outstanding", record.AmountOutstanding(), true, true));
			builder.append(XmlHelper.objectElement("contra_amount_outstanding", record.ContraAmountOutstanding(), true, true));
			// The rate type is converted to text through FXRateType.toString before it is written,
			// instead of passing the raw value.
			builder.append(XmlHelper.objectElement("rate_type", FXRateType.toString(record.RateType()), true, true));
			builder.append(XmlHelper.objectElement("fixing_center", record.FixingCentre(), true, true));
			builder.append(XmlHelper.objectElement("parent_end_date", record.ParentEndDate(), true, true));
			// These three quantity fields go through valueElement, which takes two flags rather
			// than objectElement's three arguments after the name. They therefore follow a
			// different rendering path from the fields around them.
			builder.append(XmlHelper.valueElement("amount_done", record.AmountDone(), true));
			builder.append(XmlHelper.valueElement("quantity_outstanding", record.QuantityOutstanding(), true));
			builder.append(XmlHelper.valueElement("quantity_filled", record.QuantityFilled(), true));
			builder.append(XmlHelper.objectElement("cashflow_diff", record.CashflowDiff(), true, true));
			builder.append(XmlHelper.objectElement("reference_ccy_rate", record.ReferenceCcyRate(), true, true));
			builder.append(XmlHelper.objectElement("mid_spot", record.MidSpot(), true, true));
			builder.append(XmlHelper.objectElement("mid_fwds", record.MidForward(), true, true));
			builder.append(XmlHelper.objectElement("usi_id", record.UsiId(), true, true));
			builder.append(XmlHelper.objectElement("base_ccy_amount", record.BaseCcyAmount(), true, true));
			builder.append(XmlHelper.objectElement("round_lot", record.RoundLot(), true, true));
			builder.append(XmlHelper.objectElement("order_price", record.OrderPrice(), true, true));
			// This null guard is required because Value() is called on the time-in-force object.
			// Without it, a leg with no time-in-force would throw NullPointerException.
			if(record.TimeInForce() != null){
				builder.append(XmlHelper.objectElement("time_in_force", record.TimeInForce().Value(), true, true));
			}
			builder.append(writeBenchmark(record.Benchmark()));
			CFXCrossLegRegulatoryRecord reg = record.Regulatory();
			// The regulatory block is appended only when present, and it is rendered by
			// formatFXCrossLeg.
			if(reg != null){
				builder.append(formatFXCrossLeg(reg));
			}
			builder.append(identifierToXml(record.Identifier()));
			// The requirement count is written only when two conditions both hold: the record asks
			// for it to be displayed, and the CLBNProperties switch enables it. If either is
			// false, no requirements element appears, but the individual requirement entries
			// appended later are still written.
			if (record.DisplayNumRequirements() && CLBNProperties.getAddRequirements()) {
				builder.append(XmlHelper.textElementFlags("requirements", XmlHelper.formatInteger(record.NumRequirements()), true, true));
			}
			// The value_date element carries its type, an unknown-type marker, the spot date and a
			// before-minimum-tenor marker as attributes, with the value date itself as text. The
			// two markers are rendered through formatYesNo.
			XmlAttributes valueDateAttributes = new XmlAttributes();
			valueDateAttributes.add("type", record.ValueDateType());
			valueDateAttributes.add("type_is_unknown", XmlHelper.formatYesNo(record.ValueDateTypeIsUnknown()));
			valueDateAttributes.add("spot_date", record.SpotDate());
			valueDateAttributes.add("before_min_tenor", XmlHelper.formatYesNo(record.BeforeMinimumTenor()));
			builder.append(XmlHelper.attributedElementFull("value_date", valueDateAttributes, true, record.ValueDate(), true, true));
			builder.append(XmlHelper.objectElement("expiry_date", record.ExpiryDate(), true, true));
			// The split value date and the base and terms product costs are serialized by their
			// own helpers. They follow value_date and expiry_date and precede start_date.
			builder.append(serializeFxSplitValueDate(record.SplitValueDate()));
			builder.append(productCostToXml(record.BaseProductCost(), record.TermsProductCost()));
			XmlAttributes startDateAttributes = new XmlAttributes();
			startDateAttributes.add("type", record.StartDateType());
			builder.append(XmlHelper.attributedElementFull("start_date", startDateAttributes, true, record.StartDate(), true, true));
			XmlAttributes riskDateAttributes = new XmlAttributes();
			riskDateAttributes.add("type", record.RiskDateType());
			builder.append(XmlHelper.attributedElementFull("risk_date", riskDateAttributes, true, record.RiskDate(), true, true));

			// The sightbill element is emitted only when at least one of the three sightbill
			// values is set. For example, if only the markup is set, the output is a sightbill
			// element with a markup child and no isUsed attribute. If all three are null, nothing
			// is written.
			if(record.IsSightbillUsed() != null || record.SightbillMarkup() != null || record.SightbillRate() != null) {
				StringBuilder sbBuilder = new StringBuilder();
				XmlAttributes sbAttributes = new XmlAttributes();
				if(record.IsSightbillUsed() != null) {
					// IsSightbillUsed() is a Boolean that can be null, so it is checked before
					// being unboxed. The attribute is written as a literal Y or N here, not
					// through formatYesNo.
					sbAttributes.add("isUsed",  record.IsSightbillUsed() ? "Y" : "N");
				}
				if(record.SightbillMarkup() != null) {
					sbBuilder.append(XmlHelper.objectElement("markup", record.SightbillMarkup(), true, true));
				}
				if(record.SightbillRate() != null) {
					sbBuilder.append(XmlHelper.objectElement("rate", record.SightbillRate(), true, true));
				}
				builder.append(XmlHelper.attributedElementFull("sightbill", sbAttributes, true, sbBuilder.toString(), false, true));
			}
			// Each nested writer returns an empty string for a null part. This lets the five calls
			// below be appended without their own null checks.
			builder.append(writeFixingDetails(record.FixingDetails()));
			builder.append(writeEquivalentAmounts(record.EquivalentAmounts()));
			builder.append(writeEquivalentRates(record.EquivalentRates()));
			builder.append(writeOriginalQuote(record.Quote()));
			builder.append(writeIndicativeQuote(record.IndicativeQuote()));
			// Unlike the nested blocks above, is_non_deliverable is always written, whatever the
			// value.
			builder.append(XmlHelper.textElementFlags("is_non_deliverable", XmlHelper.formatYesNo(record.isNonDeliverable()), true, true));
			// Components and then requirements are walked from raw Enumerations and cast to their
			// record types. An element of another type throws ClassCastException partway through
			// the build, and no leg string is returned.
			Enumeration cmpList = record.Components();
			while (cmpList.hasMoreElements())
				builder.append(crossComponentXml((CFXCrossComponentRecord) cmpList.nextElement()));
			Enumeration reqList = record.Requirements();
			while (reqList.hasMoreElements())
				builder.append(requirementXml((CFXCrossRequirementRecord) reqList.nextElement()));
			// The leg's num and taker_buys_base attributes are always set. The type attribute is
			// added only when Type() is non-null, because toString() is called on it.
			XmlAttributes legAttributes = new XmlAttributes();
			legAttributes.add("num", XmlHelper.formatInteger(record.Num()));
			legAttributes.add("taker_buys_base", XmlHelper.formatYesNo(record.TakerBuysBase()));
			if (record.Type() != null) {
				legAttributes.add("type", record.Type().toString());
			}
			res = XmlHelper.attributedElementFull("leg", legAttributes, true, builder.toString(), false, true);
		}
		return res;
	}

	/**
	 * Wraps the benchmark's fixing in a benchmark element. If Fixing() is null, the benchmark
	 * element is still written, with empty content.
	 */
	private static Object writeBenchmark(BenchmarkRecord record){
		String res = "";
		if (record != null){
			StringBuilder builder = new StringBuilder();
			builder.append(writeFixing(record.Fixing()));
			res = XmlHelper.textElementFlags("benchmark", builder.toString(), false, true);
		}
		return res;
	}

	/**
	 * Writes the fixing's type, date, time and rate, in that order, as children of a fixing
	 * element.
	 */
	private static Object writeFixing(FixingRecord record){
		String res = "";
		if (record != null){
			StringBuilder builder = new StringBuilder();
			builder.append(XmlHelper.objectElement("type", record.Type(), true, true));
			builder.append(XmlHelper.objectElement("date", record.Date(), true, true));
			builder.append(XmlHelper.objectElement("time", record.Time(), true, true));
			builder.append(XmlHelper.objectElement("rate", record.Rate(), true, true));
			res = XmlHelper.textElementFlags("fixing", builder.toString(), false, true);
		}
		return res;
	}

	/**
	 * Writes the scalar fixing fields first, then every fixing rate, then every settlement amount,
	 * all inside fixing_details. Fixing days is an integer, so it is turned into text with
	 * formatInteger and always written as an element. Fixing type is mapped through
	 * NDFFixingType.toString.
	 */
	public static String writeFixingDetails(FXFixingDetailsRecord record) {
		String res = "";
		if (record != null){
			StringBuilder builder = new StringBuilder();
			builder.append(XmlHelper.objectElement("fixed_by", record.FixedBy(), true, true));
			builder.append(XmlHelper.objectElement("fixing_date", record.FixingDate(), true, true));
			builder.append(XmlHelper.objectElement("fixing_time", record.FixingTime(), true, true));
			builder.append(XmlHelper.textElementFlags("fixing_days", XmlHelper.formatInteger(record.FixingDays()), true, true));
			builder.append(XmlHelper.objectElement("fixing_text", record.FixingText(), true, true));
			builder.append(XmlHelper.objectElement("fixing_type", NDFFixingType.toString(record.FixingType()), true, true));
			builder.append(XmlHelper.objectElement("fixing_settlement_ccy", record.FixingSettlementCurrency(), true, true));
			builder.append(XmlHelper.objectElement("ind_fixing_date", record.IndicativeFixingDate(), true, true));
			builder.append(XmlHelper.objectElement("fixing_source", record.FixingSource(), true, true));
			builder.append(XmlHelper.objectElement("fixing_reference", record.FixingReference(), true, true));
			// Both loops cast raw Enumeration elements, so every element must be of the expected
			// record type. A null element adds nothing, because both entry writers return an empty
			// string for null.
			Enumeration rates = record.Rates();
			while (rates.hasMoreElements())
				builder.append(writeFixingRate((FXFixingRateRecord) rates.nextElement()));
			Enumeration settlements = record.Settlements();
			while (settlements.hasMoreElements())
				builder.append(writeFixingSettlement((FXFixingSettlementRecord) settlements.nextElement()));
			res = XmlHelper.textElementFlags("fixing_details", builder.toString(), false, true);
		}
		return res;
	}

	/**
	 * Writes one fixing_rate element with num and pair attributes and the rate as text. This
	 * matches the shape of writeEquivalentRate under a different tag.
	 */
	public static String writeFixingRate(FXFixingRateRecord record){
		String res = "";
		if (record != null){
			XmlAttributes rateAttributes = new XmlAttributes();
			rateAttributes.add("num", XmlHelper.formatInteger(record.Num()));
			rateAttributes.add("pair", record.CurrencyPair());
			res = XmlHelper.attributedElementFull("fixing_rate", rateAttributes, true, record.Rate(), true, true);
		}
		return res;
	}

	/**
	 * Uses the same num and pair attribute shape as the fixing rates, but the element content is
	 * the settlement amount.
	 */
	public static String writeFixingSettlement(FXFixingSettlementRecord record){
		String res = "";
		if (record != null){
			XmlAttributes settlementAttributes = new XmlAttributes();
			settlementAttributes.add("num", XmlHelper.formatInteger(record.Num()));
			settlementAttributes.add("pair", record.CurrencyPair());
			res = XmlHelper.attributedElementFull("settlement_amount", settlementAttributes, true, record.Amount(), true, true);
		}
		return res;
	}

	/**
	 * Serializes an auxiliary money-market leg as an mm_leg element. The children are the amount
	 * and markup fields, then the identifier, then value_date and maturity_date, each with a type
	 * attribute. The taker-borrows marker and the rate's decimal places become attributes of
	 * mm_leg.
	 */
	public static String writeAuxiliaryMMLeg(FXAuxiliaryMMLegRecord record){
		String res = "";
		if (record != null){
			StringBuilder builder = new StringBuilder();
			builder.append(XmlHelper.objectElement("basis", record.basis(), true, true));
			builder.append(XmlHelper.objectElement("dealt_ccy", record.dealtCurrency(), true, true));
			builder.append(XmlHelper.objectElement("principal", record.principal(), true, true));
			builder.append(XmlHelper.objectElement("interest", record.interestAmount(), true, true));
			builder.append(XmlHelper.objectElement("market_rate", record.marketRate(), true, true));
			builder.append(XmlHelper.objectElement("base_markup", record.baseMarkup(), true, true));
			builder.append(XmlHelper.objectElement("volume_markup", record.volumeMarkup(), true, true));
			builder.append(XmlHelper.objectElement("customer_markup", record.customerMarkup(), true, true));
			builder.append(XmlHelper.objectElement("client_rate", record.clientRate(), true, true));
			// The factor accessor is written under the element name client_factor, so the accessor
			// and element names differ here.
			builder.append(XmlHelper.objectElement("client_factor", record.factor(), true, true));
			builder.append(XmlHelper.objectElement("branch_markup", record.branchMarkup(), true, true));
			builder.append(identifierToXml(record.Identifier()));
			XmlAttributes valueDateAttributes = new XmlAttributes();
			valueDateAttributes.add("type", record.valueDateType());
			builder.append(XmlHelper.attributedElementFull("value_date", valueDateAttributes, true, record.valueDate(), true, true));
			XmlAttributes maturityDateAttributes = new XmlAttributes();
			maturityDateAttributes.add("type", record.maturityDateType());
			builder.append(XmlHelper.attributedElementFull("maturity_date", maturityDateAttributes, true, record.maturityDate(), true, true));
			XmlAttributes legAttributes = new XmlAttributes();
			legAttributes.add("taker_borrows", XmlHelper.formatYesNo(record.takerBorrows()));
			// rateDecimalPlaces() is added to the attributes directly, with no formatInteger
			// conversion.
			legAttributes.add("dps", record.rateDecimalPlaces());
			res = XmlHelper.attributedElementFull("mm_leg", legAttributes, true, builder.toString(), false, true);
		}
		return res;
	}
}
