/*
 * Turns parsed XML trees of FX pricing data into updatable record objects, with one private static
 * reader per element kind. Each reader creates a fresh record, copies the element's attributes,
 * then walks the direct children once and dispatches on the exact element name, ignoring names it
 * does not know. A nested element is handed to another reader, and the returned record is attached
 * to the parent. So a component element fans out into the quote, indicative quote and quote
 * breakdown readers, and a breakdown fans out further into the two markup breakdown readers. Most
 * text values are passed on as strings; only counts, decimal places and expiry times are converted
 * here with XmlHelper.parseInteger, and flags with XmlHelper.parseYesNo.
 */
package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.fx.CFXRateSide;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXComponentRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXEquivalentAmountsRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXIndicativeQuoteRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXProfitRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXQuoteBreakdownRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXQuoteRecord;
import com.ixdefen.lbn.spi.record.fx.FXQuoteBasis;
import com.ixdefen.lbn.spi.record.fx.FXRoundingMethod;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXAuxiliaryMMLegRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXCoreMarkupBreakdownRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXCurrencyAttributesRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXEquivalentRateRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXEquivalentRatesRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXMarkupBreakdownRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXNestedPartyRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXOriginalQuoteRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableQuoteMidMarketRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

/**
 * Has no fields, so every reader works only on the node it is given and the record it creates, and
 * no state carries over between calls.
 */
public class SpiRecordXml {

    /**
     * Builds a money-market leg record from the taker_borrows and dps attributes and the named
     * child elements. taker_borrows goes through XmlHelper.parseYesNo, while dps is handed over as
     * the raw attribute string without parsing here. An attribute that is absent reaches its
     * setter as null, because SAX AttributeList.getValue returns null for a name it does not hold.
     */
    private static UpdatableFXAuxiliaryMMLegRecord readAuxiliaryMMLeg(CXMLNode node) {

        UpdatableFXAuxiliaryMMLegRecord result = new UpdatableFXAuxiliaryMMLegRecord();
        AttributeList attrs = node.Attributes();

        //Set attributes
        result.takerBorrows(XmlHelper.parseYesNo(attrs.getValue("taker_borrows")));
        result.rateDecimalPlaces(attrs.getValue("dps"));

        //Set child nodes
        Enumeration<CXMLNode> childNodes = node.Children();
        while (childNodes.hasMoreElements()) {
            CXMLNode childNode = childNodes.nextElement();
            String nodeName = childNode.Name();

            // Names are compared with String.equals, so matching is exact and case-sensitive: an
            // element named Basis, or any name not listed, falls through every branch and is
            // skipped. A repeated element calls its setter again, once for each value in document
            // order.
            if (nodeName.equals("basis"))
                result.basis(childNode.Value());
            else if (nodeName.equals("dealt_ccy"))
                result.dealtCurrency(childNode.Value());
            else if (nodeName.equals("principal"))
                result.principal(childNode.Value());
            else if (nodeName.equals("interest"))
                result.interestAmount(childNode.Value());
            else if (nodeName.equals("market_rate"))
                result.marketRate(childNode.Value());
            else if (nodeName.equals("base_markup"))
                result.baseMarkup(childNode.Value());
            else if (nodeName.equals("volume_markup"))
                result.volumeMarkup(childNode.Value());
            else if (nodeName.equals("customer_markup"))
                result.customerMarkup(childNode.Value());
            else if (nodeName.equals("client_rate"))
                result.clientRate(childNode.Value());
            else if (nodeName.equals("client_factor"))
                result.factor(childNode.Value());
            else if (nodeName.equals("branch_markup"))
                result.branchMarkup(childNode.Value());
            else if (nodeName.equals("value_date")) {
                // A date element carries its own type attribute, so both its text and the child's
                // type attribute are stored. For example, a value_date whose type is x and whose
                // text is v sets valueDate to v and valueDateType to x.
                result.valueDate(childNode.Value());
                result.valueDateType(childNode.Attributes().getValue("type"));
            } else if (nodeName.equals("maturity_date")) {
                result.maturityDate(childNode.Value());
                result.maturityDateType(childNode.Attributes().getValue("type"));
            } else if (nodeName.equals("identifier"))
                result.Identifier(parseIdentifier(childNode)); //Map to class UpdatableIdentifierRecord
        }

        // The record is returned even when no child matched, so a caller always gets a new,
        // non-null record whose unmatched fields keep their defaults.
        return result;
    }

    /**
     * Reads the ccy attribute and two amount children. The equiv_amount element is stored through
     * Dealt, so code reading the record finds the equivalent amount there.
     */
    private static CUpdatableFXEquivalentAmountsRecord readEquivalentAmounts(CXMLNode node) {
        CUpdatableFXEquivalentAmountsRecord result = new CUpdatableFXEquivalentAmountsRecord();
        AttributeList attributes = node.Attributes();
        result.CCY(attributes.getValue("ccy")); //attribute

        Enumeration<CXMLNode> childNodes = node.Children();
        while (childNodes.hasMoreElements()) {
            CXMLNode childNode = childNodes.nextElement();

            String nodeName = childNode.Name();

            if (nodeName.equals("profit_amount"))
                result.Profit(childNode.Value());
            else if (nodeName.equals("equiv_amount"))
                result.Dealt(childNode.Value());
        }
        return result;
    }

    /**
     * Collects every rate child into one record with AddRate, one call per element in document
     * order. Other children are skipped, and an element with no rate children still yields an
     * empty record.
     */
    private static UpdatableFXEquivalentRatesRecord readEquivalentRates(CXMLNode node) {
        UpdatableFXEquivalentRatesRecord result = new UpdatableFXEquivalentRatesRecord();

        Enumeration<CXMLNode> childNodes = node.Children();
        while (childNodes.hasMoreElements()) {
            CXMLNode childNode = childNodes.nextElement();

            String nodeName = childNode.Name();

            if (nodeName.equals("rate"))
                result.AddRate(readEquivalentRate(childNode));
        }

        return result;
    }

    /**
     * Reads a single rate: its number and currency pair come from attributes, and the rate itself
     * comes from the element's own text.
     */
    private static UpdatableFXEquivalentRateRecord readEquivalentRate(CXMLNode node) {
        UpdatableFXEquivalentRateRecord result = new UpdatableFXEquivalentRateRecord();

        AttributeList attrs = node.Attributes();

        Integer num = XmlHelper.parseInteger(attrs.getValue("num"));
        // Num is set only when parseInteger returns a value, so an absent num attribute leaves the
        // record's own default in place and never hands null to Num.
        if(num != null) {
            result.Num(num);
        }

        // For example, a rate element with num 1, pair EURUSD and text 1.15 gives Num 1,
        // CurrencyPair EURUSD and Rate 1.15.
        result.CurrencyPair(attrs.getValue("pair"));//attribute
        result.Rate(node.Value());//value

        return result;
    }

    /**
     * Reads the spot, forward points and all-in text, and passes a mid_market child to
     * readQuoteMidMarket, whose result is attached as a nested record.
     */
    private static UpdatableFXOriginalQuoteRecord readOriginalQuote(CXMLNode node) {
        UpdatableFXOriginalQuoteRecord result = new UpdatableFXOriginalQuoteRecord();

        Enumeration<CXMLNode> childNodes = node.Children();
        while (childNodes.hasMoreElements()) {
            CXMLNode childNode = childNodes.nextElement();

            String nodeName = childNode.Name();

            if (nodeName.equals("spot"))
                result.SpotPrice(childNode.Value());
            else if (nodeName.equals("fwds"))
                result.ForwardPoints(childNode.Value());
            else if (nodeName.equals("all_in"))
                result.AllIn(childNode.Value());
            else if (nodeName.equals("mid_market"))
                result.QuoteMidMarket(readQuoteMidMarket(childNode));
        }

        return result;
    }

    /**
     * Keeps only the all_in child; anything else inside mid_market is dropped.
     */
    private static UpdatableQuoteMidMarketRecord readQuoteMidMarket(CXMLNode node) {
        UpdatableQuoteMidMarketRecord result = new UpdatableQuoteMidMarketRecord();

        Enumeration<CXMLNode> childNodes = node.Children();
        while (childNodes.hasMoreElements()) {
            CXMLNode childNode = childNodes.nextElement();

            String nodeName = childNode.Name();

            if (nodeName.equals("all_in"))
                result.AllIn(childNode.Value());
        }
        return result;
    }

    private static UpdatableFXCurrencyAttributesRecord readCurrencyAttributes(CXMLNode node) {
        UpdatableFXCurrencyAttributesRecord result = new UpdatableFXCurrencyAttributesRecord();

        Enumeration<CXMLNode> childNodes = node.Children();
        while (childNodes.hasMoreElements()) {
            CXMLNode childNode = childNodes.nextElement();
            String nodeName = childNode.Name();

            // Each of the three children maps to one string setter; an element that is absent
            // leaves that field untouched.
            if (nodeName.equals("parent"))
                result.ParentCurrency(childNode.Value());
            else if (nodeName.equals("version_type"))
                result.VersionType(childNode.Value());
            else if (nodeName.equals("version_display"))
                result.VersionDisplayName(childNode.Value());
        }

        return result;
    }

    /**
     * Reads the ccy attribute, a profit amount, and two rate children. The pair, bid and ask
     * attributes of those children describe the base-side rate (rate1) and the terms-side rate
     * (rate2).
     */
    private static CUpdatableFXProfitRecord readProfit(CXMLNode node) {
        CUpdatableFXProfitRecord result = new CUpdatableFXProfitRecord();

        AttributeList attrs = node.Attributes();
        // ccy must be read before the loop, because attrs is later reassigned to each rate child's
        // attributes and then no longer refers to this element.
        result.CCY(attrs.getValue("ccy"));//attribute

        Enumeration<CXMLNode> childNodes = node.Children();
        while (childNodes.hasMoreElements()) {
            CXMLNode childNode = childNodes.nextElement();
            String nodeName = childNode.Name();

            if (nodeName.equals("profit_amount"))
                result.Profit(childNode.Value());
            else if (nodeName.equals("rate1")) {
                // For example, a rate1 element with pair EURUSD, bid 1.1, ask 1.2 and text 1.15
                // sets BaseRateCCYPair to EURUSD, BaseRate to 1.15, BaseCCYBidRate to 1.1 and
                // BaseCCYAskRate to 1.2. rate2 fills the Terms fields the same way.
                attrs = childNode.Attributes();
                result.BaseRateCCYPair(attrs.getValue("pair"));
                result.BaseRate(childNode.Value());
                result.BaseCCYBidRate(attrs.getValue("bid"));
                result.BaseCCYAskRate(attrs.getValue("ask"));
            } else if (nodeName.equals("rate2")) {
                attrs = childNode.Attributes();
                result.TermsRateCCYPair(attrs.getValue("pair"));
                result.TermsRate(childNode.Value());
                result.TermsCCYBidRate(attrs.getValue("bid"));
                result.TermsCCYAskRate(attrs.getValue("ask"));
            }
        }

        return result;
    }

    /**
     * Builds a component record in two phases: first every attribute, then the children. Some of
     * the children inherit values from the attributes already stored on the record.
     */
    private static CUpdatableFXComponentRecord readComponent(CXMLNode node) {
        CUpdatableFXComponentRecord result = new CUpdatableFXComponentRecord();

        //Read Attributes
        AttributeList attrs = node.Attributes();

        // The same guard as for a rate: an absent num keeps the record's default instead of
        // passing null on.
        Integer num = XmlHelper.parseInteger(attrs.getValue("num"));
        if(num != null) {
            result.Num(num);
        }

        result.CurrencyPair(attrs.getValue("ccy_pair"));

        // side, quote_basis, round and underlying_side are each converted by their type's parse
        // method. What comes back for an absent or unknown value is decided there, and the result
        // is stored as returned.
        CFXRateSide side = CFXRateSide.Parse(attrs.getValue("side"));
        result.Side(side);

       FXQuoteBasis quoteBasis = FXQuoteBasis.parse(attrs.getValue("quote_basis"));
       result.quoteBasis(quoteBasis);
        
        // Unlike num, these integer attributes are passed straight from parseInteger without a
        // null check, so an absent attribute reaches the setter as whatever parseInteger returns
        // for null.
        result.SpotDecimalPlaces(XmlHelper.parseInteger(attrs.getValue("dps")));

        result.SpotMarkupDecimalPlaces(XmlHelper.parseInteger(attrs.getValue("spot_markup_dps")));
        result.ForwardPointDecimalPlaces(XmlHelper.parseInteger(attrs.getValue("fwd_dps")));
        result.ForwardPointScaleDecimalPlaces(XmlHelper.parseInteger(attrs.getValue("fwd_scale_dps")));
        // outsourced is a yes/no flag converted with XmlHelper.parseYesNo.
        result.Outsourced(XmlHelper.parseYesNo(attrs.getValue("outsourced")));

        FXRoundingMethod rounding = FXRoundingMethod.Parse(attrs.getValue("round"));
        result.RoundingMethod(rounding);

        result.UnitQuotation(XmlHelper.parseInteger(attrs.getValue("unit_quotation")));
        CFXRateSide underlyingSide = CFXRateSide.Parse(attrs.getValue("underlying_side"));
        result.UnderlyingSide(underlyingSide);
        // client_allin_dps stays a string, unlike the other decimal-place attributes, which are
        // parsed as integers.
        result.clientAllinDps(attrs.getValue("client_allin_dps"));

        //Read child nodes
        Enumeration<CXMLNode> childNodes = node.Children();
        // This loop must stay after the attribute reads. The quote records below copy
        // SpotDecimalPlaces from result, and that field holds the dps attribute only after it has
        // been stored above.
        while (childNodes.hasMoreElements()) {

            CXMLNode childNode = childNodes.nextElement();
            String nodeName = childNode.Name();

            if (nodeName.equals("indicative_quote")) {
                CUpdatableFXIndicativeQuoteRecord indicativeQuoteRec = readIndicativeQuote(childNode);
                // The nested readers do not read dps themselves, so the component's value is
                // pushed down. With dps 4, each indicative quote, quote and breakdown record gets
                // SpotDecimalPlaces 4.
                indicativeQuoteRec.SpotDecimalPlaces(result.SpotDecimalPlaces());
                result.IndicativeQuote(indicativeQuoteRec);
            } else if (nodeName.equals("quote")) {
                CUpdatableFXQuoteRecord quoteRec = readQuote(childNode);
                quoteRec.SpotDecimalPlaces(result.SpotDecimalPlaces());
                result.Quote(quoteRec);
            } else if (nodeName.equals("quote_breakdown")) {
                CUpdatableFXQuoteBreakdownRecord quoteBreakdown = readQuoteBreakdown(childNode);
                quoteBreakdown.SpotDecimalPlaces(result.SpotDecimalPlaces());
                result.QuoteBreakdown(quoteBreakdown);
            } else if (nodeName.equals("local_ccy"))
                result.LocalCurrency(childNode.Value());
            else if (nodeName.equals("dealt_ccy"))
                result.DealtCurrency(childNode.Value());
            else if (nodeName.equals("amount"))
                result.Amount(childNode.Value());
            else if (nodeName.equals("hedge_info"))
                result.HedgeInfo(parseFXCrossComponentHedgeInfo(childNode));
            else if (nodeName.equals("cross_hedge_details"))
                result.AddHedgeDetailsRecord(parseFXCrossComponentHedgeDetails(childNode));  
        }

        return result;
    }

    /**
     * Reads the indicative quote fields, the slippage and limit-order markup values, and an
     * optional nested reference block. quote_expiry is converted to an integer before it is stored
     * as the time to live.
     */
    private static CUpdatableFXIndicativeQuoteRecord readIndicativeQuote(CXMLNode node) {
        CUpdatableFXIndicativeQuoteRecord result = new CUpdatableFXIndicativeQuoteRecord();

        Enumeration<CXMLNode> childNodes = node.Children();
        while (childNodes.hasMoreElements()) {
            CXMLNode childNode = childNodes.nextElement();
            String nodeName = childNode.Name();

            if (nodeName.equals("spot_price"))
                result.SpotPrice(childNode.Value());
            else if (nodeName.equals("fwd_pts"))
                result.ForwardPoints(childNode.Value());
            else if (nodeName.equals("all_in"))
                result.AllIn(childNode.Value());
            else if (nodeName.equals("quote_expiry"))
                result.TimeToLive(XmlHelper.parseInteger(childNode.Value()));
            else if (nodeName.equals("quote_reference"))
                result.Reference(childNode.Value());
            else if(nodeName.equals("slippage"))
                result.Slippage(childNode.Value());
            else if(nodeName.equals("limitorder_markup"))
                result.LimitOrderMarkup(childNode.Value());
            else if(nodeName.equals("reference")) {
                // reference sits one level deeper than the other fields: its spot, fwds and all_in
                // grandchildren fill the Reference setters. It is a different element from
                // quote_reference, which holds a single text value stored through Reference.
                Enumeration<CXMLNode> grandchildNodes = childNode.Children();
                while(grandchildNodes.hasMoreElements())
                {
                    CXMLNode  grandchildNode = grandchildNodes.nextElement();
                    String grandchildNodeName = grandchildNode.Name();
                    if     (grandchildNodeName.equals("spot"))
                        result.ReferenceSpot(grandchildNode.Value());
                    else if(grandchildNodeName.equals("fwds"))
                        result.ReferenceForwards(grandchildNode.Value());
                    else if(grandchildNodeName.equals("all_in"))
                        result.ReferenceAllIn(grandchildNode.Value());
                }
            }

        }

        return result;
    }

    /**
     * Reads the firm quote fields. It shares its element names with the first five branches of
     * readIndicativeQuote, but it has no slippage, limit-order markup or reference branches, so
     * those elements are ignored here.
     */
    private static CUpdatableFXQuoteRecord readQuote(CXMLNode node) {
        CUpdatableFXQuoteRecord result = new CUpdatableFXQuoteRecord();

        Enumeration<CXMLNode> childNodes = node.Children();
        while (childNodes.hasMoreElements()) {
            CXMLNode childNode = childNodes.nextElement();
            String nodeName = childNode.Name();

            if (nodeName.equals("spot_price"))
                result.SpotPrice(childNode.Value());
            else if (nodeName.equals("fwd_pts"))
                result.ForwardPoints(childNode.Value());
            else if (nodeName.equals("all_in"))
                result.AllIn(childNode.Value());
            else if (nodeName.equals("quote_expiry"))
                result.TimeToLive(XmlHelper.parseInteger(childNode.Value()));
            else if (nodeName.equals("quote_reference"))
                result.Reference(childNode.Value());
        }

        return result;
    }

    /**
     * Reads the full price breakdown. Most values stay strings, while quote_expiry,
     * split_days_base, split_days_terms, split_pts, interest_days_base and interest_days_terms are
     * converted with XmlHelper.parseInteger.
     */
    private static CUpdatableFXQuoteBreakdownRecord readQuoteBreakdown(CXMLNode node) {
        CUpdatableFXQuoteBreakdownRecord result = new CUpdatableFXQuoteBreakdownRecord();

        Enumeration<CXMLNode> childNodes = node.Children();
        while (childNodes.hasMoreElements()) {
            CXMLNode childNode = childNodes.nextElement();
            String nodeName = childNode.Name();

            // The branches are independent and test exact names, so their order does not change
            // the result. markup_breakdown and markup_breakdown_core are distinct names and go to
            // different readers, readMarkupBreakdown and readCoreMarkupBreakdown.
            if (nodeName.equals("core_taker_spot_price"))
                result.CoreTakerSpotPrice(childNode.Value());
            else if (nodeName.equals("core_taker_fwd_pts"))
                result.CoreTakerForwardPoints(childNode.Value());
            else if (nodeName.equals("market_spot_price"))
                result.MarketSpotPrice(childNode.Value());
            else if (nodeName.equals("core_market_spot_price"))
                result.CoreMarketSpotPrice(childNode.Value());
            else if (nodeName.equals("market_fwd_pts"))
                result.MarketForwardPoints(childNode.Value());
            else if (nodeName.equals("core_market_fwd_pts"))
                result.CoreMarketForwardPoints(childNode.Value());
            else if (nodeName.equals("spot_markup"))
                result.SpotMarkup(childNode.Value());
            else if (nodeName.equals("fwd_markup"))
                result.ForwardMarkup(childNode.Value());
            else if (nodeName.equals("quote_expiry"))
                result.TimeToLive(XmlHelper.parseInteger(childNode.Value()));
            else if (nodeName.equals("quote_reference"))
                result.Reference(childNode.Value());
            else if (nodeName.equals("core_market_spot_offset_pts"))
                result.CoreMarketSpotOffsetPoints(childNode.Value());
            else if (nodeName.equals("core_market_fwd_offset_pts"))
                result.CoreMarketForwardOffsetPoints(childNode.Value());
            else if (nodeName.equals("core_market_spot_time"))
                result.CoreMarketSpotTime(childNode.Value());
            else if (nodeName.equals("core_market_fwd_time"))
                result.CoreMarketForwardTime(childNode.Value());
            else if (nodeName.equals("markup_breakdown"))
                result.MarkupBreakdown(readMarkupBreakdown(childNode));
            else if (nodeName.equals("markup_breakdown_core"))
                result.CoreMarkupBreakdown(readCoreMarkupBreakdown(childNode));
            else if (nodeName.equals("trm_spot_price"))
                result.TRMSpotPrice(childNode.Value());
            else if (nodeName.equals("trm_fwd_pts"))
                result.TRMForwardPoints(childNode.Value());
            else if (nodeName.equals("trm_spot_bid"))
                result.TRMSpotPriceBid(childNode.Value());
            else if (nodeName.equals("trm_spot_ask"))
                result.TRMSpotPriceAsk(childNode.Value());
            else if (nodeName.equals("trm_fwd_pt_bid"))
                result.TRMForwardPointsBid(childNode.Value());
            else if (nodeName.equals("trm_fwd_pt_ask"))
                result.TRMForwardPointsAsk(childNode.Value());
            else if (nodeName.equals("feed_spot_price"))
                result.FeedSpotPrice(childNode.Value());
            else if (nodeName.equals("core_market_all_in"))
                result.CoreMarketAllIn(childNode.Value());
            else if (nodeName.equals("mid_rate"))
                result.MidRate(childNode.Value());
            else if (nodeName.equals("profit_and_loss"))
                result.ProfitAndLoss(childNode.Value());
            else if (nodeName.equals("interest_base"))
                result.InterestBase(childNode.Value());
            else if (nodeName.equals("interest_terms"))
                result.InterestTerms(childNode.Value());
            else if (nodeName.equals("split_days_base"))
                result.SplitDaysBase(XmlHelper.parseInteger(childNode.Value()));
            else if (nodeName.equals("split_days_terms"))
                result.SplitDaysTerms(XmlHelper.parseInteger(childNode.Value()));
            else if (nodeName.equals("basis_base"))
                result.BasisBase(childNode.Value());
            else if (nodeName.equals("basis_terms"))
                result.BasisTerms(childNode.Value());
            else if (nodeName.equals("split_pts"))
                result.SplitPts(XmlHelper.parseInteger(childNode.Value()));
            else if (nodeName.equals("interest_days_base"))
                result.InterestDaysBase(XmlHelper.parseInteger(childNode.Value()));
            else if (nodeName.equals("interest_days_terms"))
                result.InterestDaysTerms(XmlHelper.parseInteger(childNode.Value()));
            else if (nodeName.equals("fixing_spot_date"))
                result.FixingSpotDate(childNode.Value());
        }

        return result;
    }

    /**
     * Reads the customer, volume, base, slippage, sight bill and branch markups, split into spot
     * and forward parts, into string setters of the same record shape.
     */
    private static UpdatableFXMarkupBreakdownRecord readMarkupBreakdown(CXMLNode node)
    {
        UpdatableFXMarkupBreakdownRecord result = new UpdatableFXMarkupBreakdownRecord();
        Enumeration<CXMLNode> markupChildNodes = node.Children();
        while(markupChildNodes.hasMoreElements())
        {
            CXMLNode markupChildNode = markupChildNodes.nextElement();
            String nodeName = markupChildNode.Name();
            // Each markup element maps to exactly one setter; an element that is absent leaves
            // that markup field at the record's default.
            if(nodeName.equals("customer_spot_markup"))
                result.CustomerSpotMarkup(markupChildNode.Value());
            else if(nodeName.equals("volume_spot_markup"))
                result.VolumeSpotMarkup(markupChildNode.Value());
            else if(nodeName.equals("base_spot_markup"))
                result.BaseSpotMarkup(markupChildNode.Value());
            else if(nodeName.equals("customer_fwd_markup"))
                result.CustomerForwardMarkup(markupChildNode.Value());
            else if(nodeName.equals("volume_fwd_markup"))
                result.VolumeForwardMarkup(markupChildNode.Value());
            else if(nodeName.equals("base_fwd_markup"))
                result.BaseForwardMarkup(markupChildNode.Value());
            else if(nodeName.equals("slippage_spot_markup"))
                result.SlippageSpotMarkup(markupChildNode.Value());
            else if(nodeName.equals("sightbill_markup"))
                result.SightBillMarkup(markupChildNode.Value());
            else if(nodeName.equals("branch_spot_markup"))
                result.BranchSpotMarkup(markupChildNode.Value());
            else if(nodeName.equals("branch_fwd_markup"))
                result.BranchForwardMarkup(markupChildNode.Value());
        }
        return result;
    }

    /**
     * Reads one party entry: its num attribute and its party, party_id_source and role children.
     */
    private static UpdatableFXNestedPartyRecord readNestedParty(CXMLNode node)
    {
        UpdatableFXNestedPartyRecord result = new UpdatableFXNestedPartyRecord();
        String num = node.Attributes().getValue("num");
        // Here num goes through Integer.parseInt rather than XmlHelper.parseInteger. A present but
        // non-numeric value such as x throws NumberFormatException out of this reader, while an
        // absent attribute is simply skipped.
        if(num != null)
            result.Num(Integer.parseInt(num));
        Enumeration<CXMLNode> childNodes = node.Children();
        while(childNodes.hasMoreElements()) {
            CXMLNode childNode = childNodes.nextElement();
            String nodeName = childNode.Name();
            if (nodeName.equals("party"))
                result.Party(childNode.Value());
            else if (nodeName.equals("party_id_source"))
                result.PartyIdSource(childNode.Value());
            else if (nodeName.equals("role"))
                result.Role(childNode.Value());
        }
        return result;
    }

    /**
     * Matches readMarkupBreakdown branch for branch except that it has no sightbill_markup branch,
     * so that element is ignored under markup_breakdown_core.
     */
    private static UpdatableFXCoreMarkupBreakdownRecord readCoreMarkupBreakdown(CXMLNode node)
    {
        UpdatableFXCoreMarkupBreakdownRecord result = new UpdatableFXCoreMarkupBreakdownRecord();
        Enumeration<CXMLNode> coreMarkupChildNodes = node.Children();
        while(coreMarkupChildNodes.hasMoreElements())
        {
            CXMLNode coreMarkupChildNode = coreMarkupChildNodes.nextElement();
            String nodeName = coreMarkupChildNode.Name();
            // As in the other readers, an element name that is not listed falls through every
            // branch without any error.
            if(nodeName.equals("customer_spot_markup"))
                result.CustomerSpotMarkup(coreMarkupChildNode.Value());
            else if(nodeName.equals("volume_spot_markup"))
                result.VolumeSpotMarkup(coreMarkupChildNode.Value());
            else if(nodeName.equals("base_spot_markup"))
                result.BaseSpotMarkup(coreMarkupChildNode.Value());
            else if(nodeName.equals("customer_fwd_markup"))
                result.CustomerForwardMarkup(coreMarkupChildNode.Value());
            else if(nodeName.equals("volume_fwd_markup"))
                result.VolumeForwardMarkup(coreMarkupChildNode.Value());
            else if(nodeName.equals("base_fwd_markup"))
                result.BaseForwardMarkup(coreMarkupChildNode.Value());
            else if(nodeName.equals("slippage_spot_markup"))
                result.SlippageSpotMarkup(coreMarkupChildNode.Value());
            else if(nodeName.equals("branch_spot_markup"))
                result.BranchSpotMarkup(coreMarkupChildNode.Value());
            else if(nodeName.equals("branch_fwd_markup"))
                result.BranchForwardMarkup(coreMarkupChildNode.Value());
        }
        return result;
    }

}
