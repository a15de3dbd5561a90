/*
 * Turns FX cross-deal records into XML text, with one static serializer per record type that
 * returns its fragment as a String. A top-level call such as crossComponentXml or requirementXml
 * fills a StringBuilder with child elements by calling the smaller serializers in a fixed order.
 * It then wraps that content in one named element, with scalar fields placed in an XmlAttributes
 * set when the element carries attributes. Every serializer returns an empty string for a null
 * record, so a parent appends child output without checking and an absent sub-record simply leaves
 * no element. Repeated children come from Enumeration or Iterator accessors and are written in the
 * order those yield them.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.SettlementAgent;
import com.ixdefen.lbn.spi.record.UserDefinedFieldRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossComponentRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossQuoteBreakdownRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossQuoteRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossRequirementRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossRequirementRegulatoryRecord;
import com.ixdefen.lbn.spi.record.fx.CFXIndicativeQuoteRecord;
import com.ixdefen.lbn.spi.record.fx.CFXRateSide;
import com.ixdefen.lbn.spi.record.fx.CFXSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.fx.CFXSettlementInstructionsType;
import com.ixdefen.lbn.spi.record.fx.CFXSettlementLineRecord;
import com.ixdefen.lbn.spi.record.fx.CFXSettlementType;
import com.ixdefen.lbn.spi.record.fx.ClearingBrokerRecord;
import com.ixdefen.lbn.spi.record.fx.FXCoreMarkupBreakdownRecord;
import com.ixdefen.lbn.spi.record.fx.FXCrossComponentHedgeDetailsRecord;
import com.ixdefen.lbn.spi.record.fx.FXMarkupBreakdownRecord;
import com.ixdefen.lbn.spi.record.fx.FXNestedPartyRecord;
import com.ixdefen.lbn.spi.record.fx.FXQuoteBasis;
import com.ixdefen.lbn.spi.record.fx.FXRoundingMethod;
import com.ixdefen.lbn.spi.record.fx.ProviderRecord;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * All methods are static and each call builds its own StringBuilder and XmlAttributes, so no shown
 * method reads or writes state shared between calls.
 */
public class SpiRecordXml {
    // enabled
    static private boolean enabled;

    // crossComponentXml
    public static String crossComponentXml(CFXCrossComponentRecord cc) {
        // The empty string is the result for a null component, so a caller can append it directly
        // and no empty cross_component element is produced.
        String str = "";
        if (cc != null) {
            // sb
            StringBuilder sb = new StringBuilder();
            // Each of the three quote serializers returns an empty string for a null argument, so
            // a component without an indicative quote, firm quote or breakdown just omits that
            // child; this append order fixes the element order: indicative_quote, quote,
            // quote_breakdown, then the currency and amount fields.
            sb.append(indicativeQuoteXml(cc.IndicativeQuote()));
            sb.append(quoteXml(cc.Quote()));
            sb.append(quoteBreakdownXml(cc.QuoteBreakdown()));

            sb.append(XmlHelper.element("local_ccy", cc.LocalCurrency(), true, true));
            sb.append(XmlHelper.element("dealt_ccy", cc.DealtCurrency(), true, true));
            sb.append(XmlHelper.element("amount", cc.Amount(), true, true));
            // Hedge info is written once, ahead of the repeated hedge-detail elements produced by
            // the loop below.
            sb.append(writeHedgeInfo(cc.HedgeInfo()));
            // Raw Enumeration: every element must be an FXCrossComponentHedgeDetailsRecord or the
            // cast below throws ClassCastException; an empty enumeration adds no detail elements.
            for (Enumeration e = cc.HedgeDetailsRecords(); e.hasMoreElements(); ) {
                FXCrossComponentHedgeDetailsRecord record = (FXCrossComponentHedgeDetailsRecord) e.nextElement();
                sb.append(writeFXCrossComponentHedgeDetails(record));
            }
            // attributes
            XmlAttributes attributes = new XmlAttributes();
            // Attributes are collected only after all child content is built; numeric and boolean
            // values go through XmlHelper.format and enum codes through each type's static
            // toString before being stored.
            attributes.put("num", XmlHelper.format(cc.Num()));
            // Side and underlying side both use CFXRateSide.toString, so the two attributes share
            // one text encoding.
            attributes.put("side", CFXRateSide.toString(cc.Side()));
            attributes.put("quote_basis", FXQuoteBasis.toString(cc.quoteBasis()));
            attributes.put("ccy_pair", cc.CurrencyPair());
            attributes.put("dps", XmlHelper.format(cc.SpotDecimalPlaces()));
            attributes.put("spot_markup_dps", XmlHelper.format(cc.SpotMarkupDecimalPlaces()));
            attributes.put("fwd_dps", XmlHelper.format(cc.ForwardPointDecimalPlaces()));
            attributes.put("fwd_scale_dps", XmlHelper.format(cc.ForwardPointScaleDecimalPlaces()));
            attributes.put("outsourced", XmlHelper.format(cc.Outsourced()));
            attributes.put("round", FXRoundingMethod.toString(cc.RoundingMethod()));
            attributes.put("unit_quotation", XmlHelper.format(cc.UnitQuotation()));
            attributes.put("underlying_side", CFXRateSide.toString(cc.UnderlyingSide()));
            // client_allin_dps is stored as clientAllinDps returns it, without the
            // XmlHelper.format step used for the other decimal-place attributes.
            attributes.put("client_allin_dps", cc.clientAllinDps());
            // cross_component
            str = XmlHelper.element("cross_component", attributes, true, sb.toString(), false, true);
        }
        return str;
    }

    // indicativeQuoteXml
    public static String indicativeQuoteXml(CFXIndicativeQuoteRecord indicativeQuote) {
        // str
        String str = "";
        // A null quote returns the empty string, which is how crossComponentXml leaves out
        // indicative_quote when the component has none.
        if (indicativeQuote != null) {
            // sb
            StringBuilder sb = new StringBuilder();
            sb.append(XmlHelper.element("all_in", indicativeQuote.AllIn(), true, true));
            sb.append(XmlHelper.element("spot_price", indicativeQuote.SpotPrice(), true, true));
            sb.append(XmlHelper.element("fwd_pts", indicativeQuote.ForwardPoints(), true, true));
            // TimeToLive is formatted first and written under the tag quote_expiry; quoteXml and
            // quoteBreakdownXml use the same mapping.
            sb.append(XmlHelper.element("quote_expiry", XmlHelper.format(indicativeQuote.TimeToLive()), true, true));
            sb.append(XmlHelper.element("quote_reference", indicativeQuote.Reference(), true, true));
            sb.append(XmlHelper.element("slippage", indicativeQuote.Slippage(), true, true));
            // This field uses the three-argument XmlHelper.element overload, unlike the
            // four-argument calls above it.
            sb.append(XmlHelper.element("limitorder_markup", indicativeQuote.LimitOrderMarkup(), true));
            // Reference values are gathered in a separate builder so the reference wrapper can be
            // written only when at least one of them is present.
            StringBuilder sbRef = new StringBuilder();
            // sbRef
            if (indicativeQuote.ReferenceSpot() != null)
                sbRef.append(XmlHelper.element("spot", indicativeQuote.ReferenceSpot(), true, true));
            // Each reference value is added only when non-null; for example, with only
            // ReferenceAllIn set, the wrapper holds a single all_in child.
            if (indicativeQuote.ReferenceForwards() != null)
                sbRef.append(XmlHelper.element("fwds", indicativeQuote.ReferenceForwards(), true, true));
            if (indicativeQuote.ReferenceAllIn() != null)
                sbRef.append(XmlHelper.element("all_in", indicativeQuote.ReferenceAllIn(), true, true));
            // An empty builder means all three reference values were null, and then no reference
            // element is written at all.
            if (sbRef.length() > 0)
                sb.append(XmlHelper.element("reference", sbRef.toString(), false, true));
            // indicative_quote
            str = XmlHelper.element("indicative_quote", sb.toString(), false, true);
        }
        return str;
    }

    // quoteXml
    public static String quoteXml(CFXCrossQuoteRecord quote) {
        // str
        String str = "";
        // Writes the firm quote with the same five tags in the same order as the start of
        // indicativeQuoteXml, but without slippage, limit-order markup or reference data.
        if (quote != null) {
            // sb
            StringBuilder sb = new StringBuilder();
            sb.append(XmlHelper.element("all_in", quote.AllIn(), true, true));
            sb.append(XmlHelper.element("spot_price", quote.SpotPrice(), true, true));
            sb.append(XmlHelper.element("fwd_pts", quote.ForwardPoints(), true, true));
            sb.append(XmlHelper.element("quote_expiry", XmlHelper.format(quote.TimeToLive()), true, true));
            sb.append(XmlHelper.element("quote_reference", quote.Reference(), true, true));
            // quote
            str = XmlHelper.element("quote", sb.toString(), false, true);
        }
        return str;
    }

    // quoteBreakdownXml
    public static String quoteBreakdownXml(CFXCrossQuoteBreakdownRecord quoteBreakdown) {
        // str
        String str = "";
        // A null breakdown yields the empty string, so crossComponentXml can call this
        // unconditionally.
        if (quoteBreakdown != null) {
            // sb
            StringBuilder sb = new StringBuilder();
            // Children appear in exactly this append order, so reordering these lines changes the
            // element order inside quote_breakdown.
            sb.append(XmlHelper.element("core_taker_spot_price", quoteBreakdown.CoreTakerSpotPrice(), true, true));
            sb.append(XmlHelper.element("core_taker_fwd_pts", quoteBreakdown.CoreTakerForwardPoints(), true, true));
            sb.append(XmlHelper.element("market_spot_price", quoteBreakdown.MarketSpotPrice(), true, true));
            sb.append(XmlHelper.element("feed_spot_price", quoteBreakdown.FeedSpotPrice(), true, true));
            sb.append(XmlHelper.element("core_market_spot_price", quoteBreakdown.CoreMarketSpotPrice(), true, true));
            sb.append(XmlHelper.element("market_fwd_pts", quoteBreakdown.MarketForwardPoints(), true, true));
            sb.append(XmlHelper.element("core_market_fwd_pts", quoteBreakdown.CoreMarketForwardPoints(), true, true));
            sb.append(XmlHelper.element("spot_markup", quoteBreakdown.SpotMarkup(), true, true));
            sb.append(XmlHelper.element("fwd_markup", quoteBreakdown.ForwardMarkup(), true, true));
            sb.append(XmlHelper.element("quote_expiry", XmlHelper.format(quoteBreakdown.TimeToLive()), true, true));
            sb.append(XmlHelper.element("quote_reference", quoteBreakdown.Reference(), true, true));
            sb.append(XmlHelper.element("core_market_spot_offset_pts", quoteBreakdown.CoreMarketSpotOffsetPoints(), true, true));
            sb.append(XmlHelper.element("core_market_fwd_offset_pts", quoteBreakdown.CoreMarketForwardOffsetPoints(), true, true));
            sb.append(XmlHelper.element("core_market_spot_time", quoteBreakdown.CoreMarketSpotTime(), true, true));
            sb.append(XmlHelper.element("core_market_fwd_time", quoteBreakdown.CoreMarketForwardTime(), true, true));
            // From here on the fields use the three-argument XmlHelper.element overload, while the
            // fields above use the four-argument form.
            sb.append(XmlHelper.element("trm_spot_price", quoteBreakdown.TRMSpotPrice(), true));
            sb.append(XmlHelper.element("trm_fwd_pts", quoteBreakdown.TRMForwardPoints(), true));
            sb.append(XmlHelper.element("trm_spot_bid", quoteBreakdown.TRMSpotPriceBid(), true));
            sb.append(XmlHelper.element("trm_spot_ask", quoteBreakdown.TRMSpotPriceAsk(), true));
            sb.append(XmlHelper.element("trm_fwd_pt_bid", quoteBreakdown.TRMForwardPointsBid(), true));
            sb.append(XmlHelper.element("trm_fwd_pt_ask", quoteBreakdown.TRMForwardPointsAsk(), true));
            sb.append(XmlHelper.element("core_market_all_in", quoteBreakdown.CoreMarketAllIn(), true));
            sb.append(XmlHelper.element("mid_rate", quoteBreakdown.MidRate(), true));
            sb.append(XmlHelper.element("profit_and_loss", quoteBreakdown.ProfitAndLoss(), true));
            // SplitPts and the day-count values below are passed through XmlHelper.format before
            // being written, unlike the other breakdown values, which go to element directly.
            sb.append(XmlHelper.element("split_pts", XmlHelper.format(quoteBreakdown.SplitPts()), true));
            sb.append(XmlHelper.element("interest_base", quoteBreakdown.InterestBase(), true));
            sb.append(XmlHelper.element("interest_terms", quoteBreakdown.InterestTerms(), true));
            sb.append(XmlHelper.element("split_days_base", XmlHelper.format(quoteBreakdown.SplitDaysBase()), true));
            sb.append(XmlHelper.element("split_days_terms", XmlHelper.format(quoteBreakdown.SplitDaysTerms()), true));
            sb.append(XmlHelper.element("basis_base", quoteBreakdown.BasisBase(), true));
            sb.append(XmlHelper.element("basis_terms", quoteBreakdown.BasisTerms(), true));
            sb.append(XmlHelper.element("interest_days_base", XmlHelper.format(quoteBreakdown.InterestDaysBase()), true));
            sb.append(XmlHelper.element("interest_days_terms", XmlHelper.format(quoteBreakdown.InterestDaysTerms()), true));
            sb.append(XmlHelper.element("fixing_spot_date", quoteBreakdown.FixingSpotDate(), true));
            // The two markup breakdowns come last; each returns an empty string for a null record,
            // so either one can be absent on its own.
            sb.append(markupBreakdownXml(quoteBreakdown.MarkupBreakdown()));
            sb.append(coreMarkupBreakdownXml(quoteBreakdown.CoreMarkupBreakdown()));
            // quote_breakdown
            str = XmlHelper.element("quote_breakdown", sb.toString(), false, true);
        }
        return str;
    }

    // markupBreakdownXml
    public static String markupBreakdownXml(FXMarkupBreakdownRecord markupBreakdown) {
        // str
        String str = "";
        // A null record produces the empty string, which quoteBreakdownXml appends as no content.
        if (markupBreakdown != null) {
            // sb
            StringBuilder sb = new StringBuilder();
            sb.append(XmlHelper.element("customer_spot_markup", markupBreakdown.CustomerSpotMarkup(), true, true));
            sb.append(XmlHelper.element("volume_spot_markup", markupBreakdown.VolumeSpotMarkup(), true, true));
            sb.append(XmlHelper.element("base_spot_markup", markupBreakdown.BaseSpotMarkup(), true, true));
            sb.append(XmlHelper.element("customer_fwd_markup", markupBreakdown.CustomerForwardMarkup(), true, true));
            sb.append(XmlHelper.element("volume_fwd_markup", markupBreakdown.VolumeForwardMarkup(), true, true));
            sb.append(XmlHelper.element("base_fwd_markup", markupBreakdown.BaseForwardMarkup(), true, true));
            sb.append(XmlHelper.element("slippage_spot_markup", markupBreakdown.SlippageSpotMarkup(), true, true));
            // sightbill_markup is written only by this serializer; coreMarkupBreakdownXml writes
            // the same fields except this one.
            sb.append(XmlHelper.element("sightbill_markup", markupBreakdown.SightBillMarkup(), true, true));
            sb.append(XmlHelper.element("branch_spot_markup", markupBreakdown.BranchSpotMarkup(), true, true));
            sb.append(XmlHelper.element("branch_fwd_markup", markupBreakdown.BranchForwardMarkup(), true, true));
            // markup_breakdown
            str = XmlHelper.element("markup_breakdown", sb.toString(), false, true);
        }
        return str;
    }

    // coreMarkupBreakdownXml
    public static String coreMarkupBreakdownXml(FXCoreMarkupBreakdownRecord coreMarkupBreakdown) {
        // str
        String str = "";
        // Uses the same child tags as markupBreakdownXml minus sightbill_markup; the wrapper name
        // markup_breakdown_core keeps the two breakdowns apart inside quote_breakdown.
        if (coreMarkupBreakdown != null) {
            // sb
            StringBuilder sb = new StringBuilder();
            sb.append(XmlHelper.element("customer_spot_markup", coreMarkupBreakdown.CustomerSpotMarkup(), true, true));
            sb.append(XmlHelper.element("volume_spot_markup", coreMarkupBreakdown.VolumeSpotMarkup(), true, true));
            sb.append(XmlHelper.element("base_spot_markup", coreMarkupBreakdown.BaseSpotMarkup(), true, true));
            sb.append(XmlHelper.element("customer_fwd_markup", coreMarkupBreakdown.CustomerForwardMarkup(), true, true));
            sb.append(XmlHelper.element("volume_fwd_markup", coreMarkupBreakdown.VolumeForwardMarkup(), true, true));
            sb.append(XmlHelper.element("base_fwd_markup", coreMarkupBreakdown.BaseForwardMarkup(), true, true));
            sb.append(XmlHelper.element("slippage_spot_markup", coreMarkupBreakdown.SlippageSpotMarkup(), true, true));
            sb.append(XmlHelper.element("branch_spot_markup", coreMarkupBreakdown.BranchSpotMarkup(), true, true));
            sb.append(XmlHelper.element("branch_fwd_markup", coreMarkupBreakdown.BranchForwardMarkup(), true, true));
            // markup_breakdown_core
            str = XmlHelper.element("markup_breakdown_core", sb.toString(), false, true);
        }
        return str;
    }

    // requirementXml
    public static String requirementXml(CFXCrossRequirementRecord requirement) {
        // str
        String str = "";
        // A null requirement yields the empty string; otherwise the element is built from scalar
        // children, then nested sub-records, then repeated groups, then attributes.
        if (requirement != null) {
            // sb
            StringBuilder sb = new StringBuilder();

            sb.append(XmlHelper.element("dealt_ccy", requirement.DealtCurrency(), true, true));
            sb.append(XmlHelper.element("dealt_amount", requirement.DealtAmount(), true, true));
            sb.append(XmlHelper.element("indicative_dealt_amount", requirement.IndicativeDealtAmount(), true, true));
            sb.append(XmlHelper.element("contra_amount", requirement.ContraAmount(), true, true));
            sb.append(XmlHelper.element("lp_contra_amount", requirement.LPContraAmount(), true, true));
            sb.append(XmlHelper.element("amount_outstanding", requirement.AmountOutstanding(), true, true));
            sb.append(XmlHelper.element("contra_amount_outstanding", requirement.ContraAmountOutstanding(), true, true));
            sb.append(XmlHelper.element("account_id", requirement.AccountId(), true, true));
            sb.append(XmlHelper.element("account_long_name", requirement.AccountLongName(), true, true));
            sb.append(XmlHelper.element("maker_account", requirement.MakerAccount(), true, true));
            sb.append(XmlHelper.element("taker_account", requirement.TakerAccount(), true, true));

            sb.append(XmlHelper.element("cets_id", requirement.CETSId(), true, true));
            sb.append(XmlHelper.element("maker_custom", requirement.MakerCustom(), true, true));
            sb.append(XmlHelper.element("maker_reference", requirement.MakerReference(), true, true));
            sb.append(XmlHelper.element("maker_confirmation", requirement.MakerConfirmation(), true, true));
            sb.append(XmlHelper.element("market_maker_reference", requirement.MarketMakerReference(), true, true));
            sb.append(XmlHelper.element("market_maker_confirmation", requirement.MarketMakerConfirmation(), true, true));
            // The tag pms_id is filled from TETSId, so the tag name and the accessor name differ
            // here.
            sb.append(XmlHelper.element("pms_id", requirement.TETSId(), true, true));
            sb.append(XmlHelper.element("source_id", requirement.SourceId(), true, true));
            sb.append(XmlHelper.element("submit_id", requirement.submitId(), true, true));
            sb.append(XmlHelper.element("taker_custom", requirement.TakerCustom(), true, true));
            sb.append(XmlHelper.element("taker_reference", requirement.TakerReference(), true, true));
            sb.append(XmlHelper.element("taker_confirmation", requirement.TakerConfirmation(), true, true));
            sb.append(XmlHelper.element("mmets_id", requirement.MMETSId(), true, true));
            sb.append(XmlHelper.element("cancelled_by_name", requirement.CancelledByName(), true, true));
            sb.append(XmlHelper.element("cancellation_reason", requirement.CancellationReason(), true, true));
            sb.append(XmlHelper.element("cancel", requirement.Cancel(), true, true));

            sb.append(XmlHelper.element("parent_maker_reference", requirement.ParentMakerReference(), true, true));
            sb.append(XmlHelper.element("parent_taker_reference", requirement.ParentTakerReference(), true, true));
            sb.append(XmlHelper.element("risk_amount", requirement.RiskAmount(), true, true));
            sb.append(XmlHelper.element("credit_amount", requirement.CreditAmount(), true, true));
            sb.append(XmlHelper.element("usi_id", requirement.UsiId(), true, true));
            // SecConversion goes through XmlHelper.format before being written, unlike the
            // neighbouring fields.
            sb.append(XmlHelper.element("sec_conversion", XmlHelper.format(requirement.SecConversion()), true, true));
            // Provider and clearing broker sit between the scalar children; both serializers
            // return an empty string for null, so each drops out when absent.
            sb.append(providerXml(requirement.Provider()));
            sb.append(XmlHelper.element("account_lei", requirement.AccountLei(), true, true));
            sb.append(clearingBrokerXml(requirement.ClearingBroker()));
            sb.append(XmlHelper.element("unique_transaction_id", requirement.UniqueTransactionId(), true, true));
            sb.append(XmlHelper.element("idm_third_party_ref", requirement.IDMThirdPartyRef(), true, true));
            sb.append(XmlHelper.element("idm_display_name", requirement.IDMDisplayName(), true, true));
            // Base and terms product costs are handed together to a single call, which produces
            // their combined output at this position.
            sb.append(productCostToXml(requirement.BaseProductCost(), requirement.TermsProductCost()));
            sb.append(XmlHelper.element("swap_id", requirement.SwapId(), true, true));
            // requirement_regulatory
            CFXCrossRequirementRegulatoryRecord requirementRegulatory = requirement.Regulatory();
            // Regulatory data is checked for null here, so formatFXCrossRequirement is called only
            // with a present record.
            if (requirementRegulatory != null)
                sb.append(formatFXCrossRequirement(requirementRegulatory));

            // settlement_details
            for (Enumeration e = requirement.SettlementDetails(); e.hasMoreElements(); ) {
                CFXSettlementDetailsRecord settlementDetails = (CFXSettlementDetailsRecord) e.nextElement();
                sb.append(settlementDetailsXml(settlementDetails));
            }
            // requirement_remarks
            for (Enumeration remarks = requirement.RequirementRemarksRecords(); remarks.hasMoreElements(); ) {
                RequirementRemarksRecord requirementRemarksRecord = (RequirementRemarksRecord) remarks.nextElement();
                sb.append(serializeRequirementRemarks(requirementRemarksRecord));
            }

            // nested_party
            for (Enumeration ne = requirement.NestedParties(); ne.hasMoreElements(); ) {
                FXNestedPartyRecord nestedPartyRecord = (FXNestedPartyRecord) ne.nextElement();
                sb.append(writeNestedParty(nestedPartyRecord));
            }

            // user defined fields
            for (Enumeration udfs = requirement.UserDefinedFieldRecords(); udfs.hasMoreElements(); ) {
                UserDefinedFieldRecord udf = (UserDefinedFieldRecord) udfs.nextElement();
                sb.append(writeUserDefinedField(udf));
            }
            // attributes
            XmlAttributes attributes = new XmlAttributes();
            // These values become attributes of the requirement element rather than children; the
            // number and booleans go through XmlHelper.format, and Type is stored as returned.
            attributes.put("num", XmlHelper.format(requirement.Num()));
            attributes.put("taker_buys_base", XmlHelper.format(requirement.TakerBuysBase()));
            attributes.put("indicative_taker_buys_base", XmlHelper.format(requirement.IndicativeTakerBuysBase()));
            attributes.put("type", requirement.Type());
            // requirement
            str = XmlHelper.element("requirement", attributes, true, sb.toString(), false, true);
        }
        return str;
    }

    // clearingBrokerXml
    private static Object clearingBrokerXml(ClearingBrokerRecord clearingBroker) {
        // str
        String str = "";
        // Returns the empty string for a null broker; otherwise it returns a clearing_broker
        // element with code, lei and name children in that order.
        if (clearingBroker != null) {
            // sb
            StringBuilder sb = new StringBuilder();
            sb.append(XmlHelper.element("code", clearingBroker.Code(), true, true));
            sb.append(XmlHelper.element("lei", clearingBroker.Lei(), true, true));
            sb.append(XmlHelper.element("name", clearingBroker.Name(), true, true));
            // clearing_broker
            str = XmlHelper.element("clearing_broker", sb.toString(), false, true);
        }
        return str;
    }

    // providerXml
    public static String providerXml(ProviderRecord provider) {
        // str
        String str = "";
        // A null provider yields the empty string, so requirementXml appends it unconditionally.
        if (provider != null) {
            // sb
            StringBuilder sb = new StringBuilder();
            sb.append(XmlHelper.element("account_mnemonic", provider.AccountMnemonic(), true, true));
            sb.append(XmlHelper.element("branch_lei", provider.BranchLei(), true, true));
            // provider
            str = XmlHelper.element("provider", sb.toString(), false, true);
        }
        return str;
    }

    // settlementDetailsXml
    public static String settlementDetailsXml(CFXSettlementDetailsRecord settlementDetails) {
        // The empty string is returned for a null record; requirementXml appends each result in
        // the order its enumeration yields them.
        String xml = "";
        if (settlementDetails != null) {
            StringBuilder sb = new StringBuilder();
            // Settlement lines are appended first, so every line child comes before any settlement
            // agent child in the output.
            for (Enumeration e = settlementDetails.Lines(); e.hasMoreElements(); ) {
                CFXSettlementLineRecord line = (CFXSettlementLineRecord) e.nextElement();
                sb.append(settlementLineXml(line));
            }
            XmlAttributes attributes = new XmlAttributes();
            attributes.put("num", XmlHelper.format(settlementDetails.Num()));
            attributes.put("type", CFXSettlementType.toString(settlementDetails.Type()));
            attributes.put("role", CDealRole.toString(settlementDetails.Role()));
            // standard is true only when InstructionsType equals
            // CFXSettlementInstructionsType.STANDARD; any other instructions type writes false.
            attributes.put("standard",
                    settlementDetails.InstructionsType() == CFXSettlementInstructionsType.STANDARD ? XmlHelper.format(Boolean.TRUE) : XmlHelper.format(Boolean.FALSE));
            attributes.put("cls", XmlHelper.format(settlementDetails.ContinuousLinkedSettlement()));
            attributes.put("ccy", settlementDetails.Currency());
            // Agents go into the same builder as the lines, after the attribute set is filled but
            // before the element is built, so they still land inside settlement_details, after the
            // lines.
            Iterator agent = settlementDetails.settlementAgents();
            while (agent.hasNext()) {
                SettlementAgent settlementAgent = (SettlementAgent) agent.next();
                sb.append(settlementAgentToXml(settlementAgent));
            }
            // The builder already holds XML child markup, and it is passed as the element body
            // with the fifth argument false, as in the other wrapper calls.
            xml = XmlHelper.element("settlement_details", attributes, true, sb.toString(), false, true);
        }
        return xml;
    }

    // settlementLineXml
    public static String settlementLineXml(CFXSettlementLineRecord line) {
        // str
        String str = "";
        // A null line gives the empty string and adds nothing to its settlement_details parent;
        // otherwise the raw Line text becomes the body, passed with the fifth argument true, where
        // the other wrappers pass false for built child XML.
        if (line != null) {
            // attributes
            XmlAttributes attributes = new XmlAttributes();
            // Num is formatted like the other num attributes, while name and internal_name are
            // stored exactly as the record returns them.
            attributes.put("num", XmlHelper.format(line.Num()));
            attributes.put("name", line.Name());
            attributes.put("internal_name", line.InternalName());
            // line
            str = XmlHelper.element("line", attributes, true, line.Line(), true, true);
        }
        return str;
    }
}
