/*
 * Converts SPI record objects to and from XML. Each parse method walks a CXMLNode's attributes and
 * child elements, copies the text into a freshly created Updatable record and returns it, while
 * the matching write method reads the record's getters and builds the element string through
 * XmlHelper using the same element and attribute names, so written output can be parsed back.
 * Nested records are handled by delegation: record keeping goes through trading timestamps,
 * routing through destinations and documentation through the master agreement. Every method is
 * static and keeps no state between calls, so the methods can be called in any order.
 */
package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.ConversationSummaryTimingsRecord;
import com.ixdefen.lbn.spi.record.DestinationRecord;
import com.ixdefen.lbn.spi.record.HedgeInfoRecord;
import com.ixdefen.lbn.spi.record.RecordKeeping;
import com.ixdefen.lbn.spi.record.RoutingRecord;
import com.ixdefen.lbn.spi.record.TradingTimeStampRecord;
import com.ixdefen.lbn.spi.record.UpdatableConversationSummaryTimingsRecord;
import com.ixdefen.lbn.spi.record.UpdatableDestinationRecord;
import com.ixdefen.lbn.spi.record.UpdatableHedgeInfoRecord;
import com.ixdefen.lbn.spi.record.UpdatableRecordKeeping;
import com.ixdefen.lbn.spi.record.UpdatableRoutingRecord;
import com.ixdefen.lbn.spi.record.UpdatableTradingTimeStampRecord;
import com.ixdefen.lbn.spi.record.UpdatableUserDefinedFieldRecord;
import com.ixdefen.lbn.spi.record.UserDefinedFieldRecord;
import com.ixdefen.lbn.spi.record.fx.CrossHedgeDetailsType;
import com.ixdefen.lbn.spi.record.fx.FXCrossComponentHedgeDetailsRecord;
import com.ixdefen.lbn.spi.record.fx.FXCrossComponentHedgeInfoRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXCrossComponentHedgeDetailsRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXCrossComponentHedgeInfoRecord;
import com.ixdefen.lbn.spi.record.repo.CRepoDealStipulationRecord;
import com.ixdefen.lbn.spi.record.repo.CRepoDocumentationRecord;
import com.ixdefen.lbn.spi.record.repo.CRepoMasterAgreementRecord;
import com.ixdefen.lbn.spi.record.repo.CRepoStipulationType;
import com.ixdefen.lbn.spi.record.repo.CUpdatableRepoDealStipulationRecord;
import com.ixdefen.lbn.spi.record.repo.CUpdatableRepoDocumentationRecord;
import com.ixdefen.lbn.spi.record.repo.CUpdatableRepoMasterAgreementRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;
import java.util.Iterator;

import org.xml.sax.AttributeList;

/**
 * The {@code SpiRecordXml} reads SPI records from XML nodes and writes them
 * as XML strings.
 */
public class SpiRecordXml {

    private static boolean enabled;

    /**
     * Writes the FX cross-component hedge fields as child elements in the same order that
     * parseFXCrossComponentHedgeInfo accepts them, wrapped in a hedge_info element, the same
     * wrapper name that writeHedgeInfo uses.
     */
    public static String writeFXCrossComponentHedgeInfo(FXCrossComponentHedgeInfoRecord hedgeInfo) {
        // Stays empty for a null record, so callers can append the result without checking for
        // null first.
        String xml = "";
        if (hedgeInfo == null) {
            return xml;
        }
        StringBuilder b = new StringBuilder();
        b.append(XmlHelper.textElementFlags("open_qty", hedgeInfo.getOpenQty(), true, true));
        b.append(XmlHelper.textElementFlags("sent_qty", hedgeInfo.getSentQty(), true, true));
        b.append(XmlHelper.textElementFlags("hedged_qty", hedgeInfo.getHedgedQty(), true, true));
        b.append(XmlHelper.textElementFlags("average_price", hedgeInfo.getAveragePrice(), true, true));
        b.append(XmlHelper.textElementFlags("bucket_id", hedgeInfo.getBucketId(), true, true));
        b.append(XmlHelper.textElementFlags("accept_method", hedgeInfo.getAcceptMethod(), true, true));
        b.append(XmlHelper.textElementFlags("priority", hedgeInfo.getPriority(), true, true));
        // The wrapper is built only when at least one child helper call produced text. If every
        // call returns an empty string, the method returns an empty string instead of an empty
        // hedge_info element.
        if (b.length() > 0) {
            xml = XmlHelper.attributedElementFull("hedge_info", null, false, b.toString(), false, true);
        }
        return xml;
    }

    /**
     * Builds a cross hedge details record from the num and type attributes and four known child
     * elements. Any other child element is ignored, and a repeated child calls the setter again,
     * so the last occurrence is the one passed in last.
     */
    protected static UpdatableFXCrossComponentHedgeDetailsRecord parseFXCrossComponentHedgeDetails(CXMLNode hedgeDetails) {
        UpdatableFXCrossComponentHedgeDetailsRecord crossHedgeDetails = new UpdatableFXCrossComponentHedgeDetailsRecord();

        //attributes
        AttributeList attlist = hedgeDetails.Attributes();
        // Both attributes go through XmlHelper parsers rather than Integer.parseInt, so num and
        // type are converted by the helper; type is matched against the CrossHedgeDetailsType
        // enum.
        crossHedgeDetails.setNum(XmlHelper.parseInteger(attlist.getValue("num")));
        crossHedgeDetails.setType(XmlHelper.parseEnum(CrossHedgeDetailsType.class, attlist.getValue("type")));

        Enumeration children = hedgeDetails.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();
            if (name.equals("sent_qty1")) {
                crossHedgeDetails.setSentQty1(child.Value());
            } else if (name.equals("sent_qty2")) {
                crossHedgeDetails.setSentQty2(child.Value());
            } else if (name.equals("bucket_id")) {
                crossHedgeDetails.setBucketId(child.Value());
            } else if (name.equals("accept_method")) {
                crossHedgeDetails.setAcceptMethod(child.Value());
            }
        }
        return crossHedgeDetails;
    }

    /**
     * Mirror of parseFXCrossComponentHedgeDetails: writes the four child elements and the num and
     * type attributes under a cross_hedge_details element.
     */
    protected static String writeFXCrossComponentHedgeDetails(FXCrossComponentHedgeDetailsRecord crossHedgeDetails) {
        String xml = "";
        if (crossHedgeDetails == null) {
            return xml;
        }
        StringBuilder b = new StringBuilder();
        b.append(XmlHelper.textElementFlags("sent_qty1", crossHedgeDetails.getSentQty1(), true, true));
        b.append(XmlHelper.textElementFlags("sent_qty2", crossHedgeDetails.getSentQty2(), true, true));
        b.append(XmlHelper.textElementFlags("bucket_id", crossHedgeDetails.getBucketId(), true, true));
        b.append(XmlHelper.textElementFlags("accept_method", crossHedgeDetails.getAcceptMethod(), true, true));

        // The attributes are collected before the content check but are used only when the element
        // is actually written.
        XmlAttributes attrs = new XmlAttributes();
        attrs.add("num", XmlHelper.formatInteger(crossHedgeDetails.getNum()));
        attrs.add("type", crossHedgeDetails.getType());
        // Only child content decides whether anything is emitted. A record that holds a num and
        // type but no child values produces an empty string, so those attributes would not survive
        // a write and parse round trip.
        if (b.length() > 0) {
            xml = XmlHelper.attributedElementFull("cross_hedge_details", attrs, false, b.toString(), false, true);
        }
        return xml;
    }

    /**
     * Reads a hedge_info node into a hedge info record by matching each child's name against the
     * twenty known field names; matching uses String.equals, so names are case-sensitive. Child
     * order does not matter, and unknown children are skipped without error.
     */
    public static UpdatableHedgeInfoRecord parseHedgeInfo(CXMLNode hedgeInfo) {
        UpdatableHedgeInfoRecord hedge = new UpdatableHedgeInfoRecord();
        Enumeration children = hedgeInfo.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();
            if (name.equals("accept_method")) {
                hedge.setAcceptMethod(child.Value());
            } else if (name.equals("algorithm")) {
                hedge.setAlgorithm(child.Value());
            } else if (name.equals("tolerance_amount")) {
                hedge.setToleranceAmount(child.Value());
            } else if (name.equals("profit_pips_hedge")) {
                hedge.setProfitPipsHedge(child.Value());
            } else if (name.equals("profit_amt_hedge")) {
                hedge.setProfitAmtHedge(child.Value());
            } else if (name.equals("profit_pips_markup")) {
                hedge.setProfitPipsMarkup(child.Value());
            } else if (name.equals("profit_amt_markup")) {
                hedge.setProfitAmtMarkup(child.Value());
            } else if (name.equals("threshold_amount")) {
                hedge.setThresholdAmount(child.Value());
            } else if (name.equals("bucket_id")) {
                hedge.setBucketId(child.Value());
            } else if (name.equals("target_percent")) {
                hedge.setTargetPercent(child.Value());
            } else if (name.equals("open_qty")) {
                hedge.setOpenQty(child.Value());
            } else if (name.equals("sent_qty")) {
                hedge.setSentQty(child.Value());
            } else if (name.equals("hedged_qty")) {
                hedge.setHedgedQty(child.Value());
            } else if (name.equals("average_price")) {
                hedge.setAveragePrice(child.Value());
            } else if (name.equals("ccy_pair")) {
                hedge.setCcyPair(child.Value());
            } else if (name.equals("hedge_deal_type")) {
                hedge.setHedgeDealType(child.Value());
            } else if (name.equals("reason")) {
                hedge.setReason(child.Value());
            } else if (name.equals("action_type")) {
                hedge.setActionType(child.Value());
            } else if (name.equals("synthetic_spot")) {
                // synthetic_spot is the only field here that is converted instead of stored as raw
                // text, so the record receives the parsed yes or no value.
                hedge.setSyntheticSpot(parseYesNo(child.Value()));
            } else if (name.equals("terms_to_risk_rate")) {
                hedge.setTermsToRiskRate(child.Value());
            }
        }
        return hedge;

    }

    /**
     * Writes every hedge info field under a hedge_info element, using the same names that
     * parseHedgeInfo recognises, so a written record reads back with the same field set.
     */
    public static String writeHedgeInfo(HedgeInfoRecord hedgeInfo) {
        String xml = "";
        if (hedgeInfo == null) {
            return xml;
        }
        StringBuilder b = new StringBuilder();
        b.append(XmlHelper.textElementFlags("accept_method", hedgeInfo.getAcceptMethod(), true, true));
        b.append(XmlHelper.textElementFlags("algorithm", hedgeInfo.getAlgorithm(), true, true));
        b.append(XmlHelper.textElementFlags("tolerance_amount", hedgeInfo.getToleranceAmount(), true, true));
        b.append(XmlHelper.textElementFlags("profit_pips_hedge", hedgeInfo.getProfitPipsHedge(), true, true));
        b.append(XmlHelper.textElementFlags("profit_amt_hedge", hedgeInfo.getProfitAmtHedge(), true, true));
        b.append(XmlHelper.textElementFlags("profit_pips_markup", hedgeInfo.getProfitPipsMarkup(), true, true));
        b.append(XmlHelper.textElementFlags("profit_amt_markup", hedgeInfo.getProfitAmtMarkup(), true, true));
        b.append(XmlHelper.textElementFlags("threshold_amount", hedgeInfo.getThresholdAmount(), true, true));
        b.append(XmlHelper.textElementFlags("bucket_id", hedgeInfo.getBucketId(), true, true));
        b.append(XmlHelper.textElementFlags("target_percent", hedgeInfo.getTargetPercent(), true, true));
        b.append(XmlHelper.textElementFlags("open_qty", hedgeInfo.getOpenQty(), true, true));
        b.append(XmlHelper.textElementFlags("sent_qty", hedgeInfo.getSentQty(), true, true));
        b.append(XmlHelper.textElementFlags("hedged_qty", hedgeInfo.getHedgedQty(), true, true));
        b.append(XmlHelper.textElementFlags("average_price", hedgeInfo.getAveragePrice(), true, true));
        b.append(XmlHelper.textElementFlags("ccy_pair", hedgeInfo.getCcyPair(), true, true));
        b.append(XmlHelper.textElementFlags("hedge_deal_type", hedgeInfo.getHedgeDealType(), true, true));
        b.append(XmlHelper.textElementFlags("reason", hedgeInfo.getReason(), true, true));
        b.append(XmlHelper.textElementFlags("action_type", hedgeInfo.getActionType(), true, true));
        // synthetic_spot is turned back into yes or no text so that parseHedgeInfo can convert it
        // again on read.
        b.append(XmlHelper.textElementFlags("synthetic_spot", toYesNo(hedgeInfo.isSyntheticSpot()), true, true));
        b.append(XmlHelper.textElementFlags("terms_to_risk_rate", hedgeInfo.getTermsToRiskRate(), true, true));
        // As in the other writers, the hedge_info wrapper is produced only when the appended child
        // content is non-empty.
        if (b.length() > 0) {
            xml = XmlHelper.attributedElementFull("hedge_info", null, false, b.toString(), false, true);
        }
        return xml;
    }

    /**
     * Reads the reduced FX cross-component hedge field set (quantities, price, bucket, accept
     * method and priority). The child names are the same as those written by
     * writeFXCrossComponentHedgeInfo, and unknown children are ignored.
     */
    public static UpdatableFXCrossComponentHedgeInfoRecord parseFXCrossComponentHedgeInfo(CXMLNode hedgeInfo) {
        UpdatableFXCrossComponentHedgeInfoRecord hedge = new UpdatableFXCrossComponentHedgeInfoRecord();
        Enumeration children = hedgeInfo.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();
            if (name.equals("open_qty")) {
                hedge.setOpenQty(child.Value());
            } else if (name.equals("sent_qty")) {
                hedge.setSentQty(child.Value());
            } else if (name.equals("hedged_qty")) {
                hedge.setHedgedQty(child.Value());
            } else if (name.equals("average_price")) {
                hedge.setAveragePrice(child.Value());
            } else if (name.equals("bucket_id")) {
                hedge.setBucketId(child.Value());
            } else if (name.equals("accept_method")) {
                hedge.setAcceptMethod(child.Value());
            } else if (name.equals("priority")) {
                hedge.setPriority(child.Value());
            }
        }
        return hedge;

    }

    /**
     * Collects every trading_timestamp child, in document order, into a record keeping record. Any
     * other child element is skipped.
     */
    public static UpdatableRecordKeeping parseRecordKeeping(CXMLNode recordKeeping) {
        UpdatableRecordKeeping record = new UpdatableRecordKeeping();
        Enumeration children = recordKeeping.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();
            if (name.equals("trading_timestamp")) {
                // Each timestamp is parsed by parseTradingTimeStamp. A malformed num attribute
                // there throws NumberFormatException, which aborts the whole record keeping parse.
                record.addTradingTimeStamp(parseTradingTimeStamp(child));
            }
        }
        return record;

    }

    /**
     * Writes each stored trading timestamp through writeTradingTimeStamp and wraps the
     * concatenated output in a record_keeping element.
     */
    public static String writeRecordKeeping(RecordKeeping recordKeeping) {
        String xml = "";
        if (recordKeeping == null) {
            return xml;
        }
        StringBuilder b = new StringBuilder();
        Iterator iterator = recordKeeping.getTradingTimeStampRecords();
        while (iterator.hasNext()) {
            // The iterator is raw, so each element is cast to TradingTimeStampRecord. Any other
            // type in the collection would throw ClassCastException here.
            b.append(writeTradingTimeStamp((TradingTimeStampRecord) iterator.next()));
        }
        // Timestamps whose writer returned an empty string add nothing, so if none produced output
        // the record_keeping element is omitted entirely.
        if (b.length() > 0) {
            xml = XmlHelper.attributedElementFull("record_keeping", null, false, b.toString(), false, true);
        }
        return xml;
    }

    /**
     * Reads one trading_timestamp element: num and type come from attributes and the timestamp
     * itself from the element text.
     */
    public static UpdatableTradingTimeStampRecord parseTradingTimeStamp(CXMLNode tradingTimeStamp) {
        UpdatableTradingTimeStampRecord tradingTimeStampRecord = new UpdatableTradingTimeStampRecord();

        //attributes
        AttributeList attlist = tradingTimeStamp.Attributes();

        // SAX AttributeList.getValue returns null for an absent attribute, so a missing num leaves
        // the record's default untouched. A present but non-numeric value such as "x1" makes
        // Integer.parseInt throw NumberFormatException.
        String num = attlist.getValue("num");
        if (num != null) {
            tradingTimeStampRecord.setNum(Integer.parseInt(num));
        }

        // type is copied only when present, so an absent attribute keeps whatever default the
        // record has.
        String type = attlist.getValue("type");
        if (type != null) {
            tradingTimeStampRecord.setType(type);
        }

        //text
        tradingTimeStampRecord.setTradingTimeStamp(tradingTimeStamp.Value());
        return tradingTimeStampRecord;
    }

    /**
     * Writes a trading_timestamp element whose attributes are num and type and whose text is the
     * timestamp value.
     */
    public static String writeTradingTimeStamp(TradingTimeStampRecord tradingTimeStampRecord) {
        String xml = "";
        if (tradingTimeStampRecord == null) {
            return xml;
        }
        XmlAttributes attrs = new XmlAttributes();
        attrs.add("num", XmlHelper.formatInteger(tradingTimeStampRecord.getNum()));
        attrs.add("type", tradingTimeStampRecord.getType());

        StringBuilder b = new StringBuilder();
        // The null guard keeps StringBuilder.append from adding the literal text "null" when no
        // timestamp is set.
        if (tradingTimeStampRecord.getTradingTimeStamp() != null) {
            b.append(tradingTimeStampRecord.getTradingTimeStamp());
        }
        // Without timestamp text nothing is written, even if num and type are set, so such a
        // record drops out of writeRecordKeeping's output.
        if (b.length() > 0) {
            xml = XmlHelper.attributedElementFull("trading_timestamp", attrs, false, b.toString(), false, true);
        }
        return xml;
    }

    /**
     * Reads a udf element: num and name come from attributes and the value from the element text.
     */
    private static UpdatableUserDefinedFieldRecord parseUserDefinedField(CXMLNode child) {
        UpdatableUserDefinedFieldRecord userDefinedField = new UpdatableUserDefinedFieldRecord();
        AttributeList attlist = child.Attributes();
        String num = attlist.getValue("num");
        // num is parsed only when present, and non-numeric text throws NumberFormatException from
        // Integer.parseInt.
        if (num != null) {
            userDefinedField.Num(Integer.parseInt(num));
        }
        // name is assigned unconditionally, so a missing name attribute stores the null returned
        // by getValue.
        userDefinedField.Name(attlist.getValue("name"));
        userDefinedField.Value(child.Value());
        return userDefinedField;
    }

    /**
     * Writes a udf element with num and name attributes and the field value as text whenever the
     * record is non-null. Unlike most writers here, there is no content-length check, so an empty
     * value still yields an element.
     */
    public static String writeUserDefinedField(UserDefinedFieldRecord userDefinedField) {
        String xml = "";
        if (userDefinedField != null) {
            XmlAttributes attrs = new XmlAttributes();
            attrs.add("num", XmlHelper.formatInteger(userDefinedField.Num()));
            attrs.add("name", userDefinedField.Name());
            xml = XmlHelper.attributedElementFull("udf", attrs, true, userDefinedField.Value(), true, true);
        }
        return xml;
    }

    /**
     * Determine if string starts with a prefix, then strip the prefix.
     *
     * @param str Source string
     * @param prefix Specified prefix
     * @return String stripped of prefix
     */
    static String stripPrefix(String str, String prefix) {
        // An absent or empty prefix means nothing is stripped, and the input is returned
        // unchanged.
        if (null == prefix || prefix.isEmpty()) {
            return str;
        }
        // A null or empty source string is returned as is, so null passes through without an
        // exception.
        if (null == str || str.isEmpty()) {
            return str;
        }
        // Only a single leading occurrence is removed: str "abcabcx" with prefix "abc" gives
        // "abcx", and "xabc" is returned unchanged because it does not start with the prefix.
        if (str.startsWith(prefix)) {
            return (str.substring(prefix.length()));
        }
        return str;
    }

    /**
     * Parse a conversation summary timings record
     *
     * @param tblTimings Node holding the timing elements
     */
    private static UpdatableConversationSummaryTimingsRecord parseConversationSummaryTimings(CXMLNode tblTimings) {
        // Each recognised child's text is passed straight to the record without date or time
        // parsing, so values keep exactly the form they had in the XML.
        UpdatableConversationSummaryTimingsRecord csTimings = new UpdatableConversationSummaryTimingsRecord();

        Enumeration children = tblTimings.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();

            if (name.equals("extract_date")) {
                csTimings.ExtractDate(child.Value());
            } else if (name.equals("extract_time")) {
                csTimings.ExtractTime(child.Value());
            } else if (name.equals("extract_time_fraction")) {
                csTimings.ExtractTimeFraction(child.Value());
            } else if (name.equals("first_end_date")) {
                csTimings.FirstEndDate(child.Value());
            } else if (name.equals("first_end_time")) {
                csTimings.FirstEndTime(child.Value());
            } else if (name.equals("first_end_time_fraction")) {
                csTimings.FirstEndTimeFraction(child.Value());
            } else if (name.equals("last_valid_quote_date")) {
                csTimings.LastValidQuoteDate(child.Value());
            } else if (name.equals("last_valid_quote_time")) {
                csTimings.LastValidQuoteTime(child.Value());
            } else if (name.equals("last_valid_quote_time_fraction")) {
                csTimings.LastValidQuoteTimeFraction(child.Value());
            } else if (name.equals("quote_reject_date")) {
                csTimings.QuoteRejectDate(child.Value());
            } else if (name.equals("quote_reject_time")) {
                csTimings.QuoteRejectTime(child.Value());
            } else if (name.equals("quote_reject_time_fraction")) {
                csTimings.QuoteRejectTimeFraction(child.Value());
            }
        }
        return csTimings;
    }

    /**
     * Writes the twelve timing fields under an element named by the caller's tag, so the same
     * timings record can appear under different element names. The caller must read it back with
     * parseConversationSummaryTimings from whatever node carries that tag.
     */
    public static String writeConversationSummaryTimings(ConversationSummaryTimingsRecord csTimings, String tag) {
        String xml = "";
        if (csTimings == null) {
            return xml;
        }
        StringBuilder b = new StringBuilder();
        b.append(XmlHelper.textElementFlags("extract_date", csTimings.ExtractDate(), true, true));
        b.append(XmlHelper.textElementFlags("extract_time", csTimings.ExtractTime(), true, true));
        b.append(XmlHelper.textElementFlags("extract_time_fraction", csTimings.ExtractTimeFraction(), true, true));
        b.append(XmlHelper.textElementFlags("first_end_date", csTimings.FirstEndDate(), true, true));
        b.append(XmlHelper.textElementFlags("first_end_time", csTimings.FirstEndTime(), true, true));
        b.append(XmlHelper.textElementFlags("first_end_time_fraction", csTimings.FirstEndTimeFraction(), true, true));
        b.append(XmlHelper.textElementFlags("last_valid_quote_date", csTimings.LastValidQuoteDate(), true, true));
        b.append(XmlHelper.textElementFlags("last_valid_quote_time", csTimings.LastValidQuoteTime(), true, true));
        b.append(XmlHelper.textElementFlags("last_valid_quote_time_fraction", csTimings.LastValidQuoteTimeFraction(), true, true));
        b.append(XmlHelper.textElementFlags("quote_reject_date", csTimings.QuoteRejectDate(), true, true));
        b.append(XmlHelper.textElementFlags("quote_reject_time", csTimings.QuoteRejectTime(), true, true));
        b.append(XmlHelper.textElementFlags("quote_reject_time_fraction", csTimings.QuoteRejectTimeFraction(), true, true));
        if (b.length() > 0) {
            // Here the wrapper is built with textElementFlags rather than attributedElementFull,
            // and it is written only when at least one timing child produced text.
            xml = XmlHelper.textElementFlags(tag, b.toString(), false, true);
        }
        return xml;
    }

    /**
     * Parse a routing record
     *
     * @param routing Routing node
     */
    private static UpdatableRoutingRecord parseRouting(CXMLNode routing) {
        // Collects each destination child, in document order, into a routing record. Any other
        // child is ignored.
        UpdatableRoutingRecord r = new UpdatableRoutingRecord();

        Enumeration children = routing.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();
            if (name.equals("destination")) {
                r.addDestinationRecord(parseDestination(child));
            }
        }

        return r;
    }

    /**
     * Parse destination XML element
     *
     * @param destination Destination node
     * @return Parsed destination record
     */
    private static UpdatableDestinationRecord parseDestination(
            CXMLNode destination) {
        // Reads a destination element: num comes from an attribute, while name and excluded come
        // from child elements.
        UpdatableDestinationRecord record = new UpdatableDestinationRecord();

        //attributes
        AttributeList attlist = destination.Attributes();
        // XmlHelper.parseInteger returns a nullable Integer, and the null check keeps an absent
        // num from being passed to setNum.
        Integer num = XmlHelper.parseInteger(attlist.getValue("num"));
        if (num != null) {
            record.setNum(num);
        }

        Enumeration children = destination.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();

            // These are two independent checks rather than an else-if chain; since a name matches
            // at most one of them, the outcome is the same.
            if (name.equals("name")) {
                record.setName(child.Value());
            }
            if (name.equals("excluded")) {
                // excluded is converted with XmlHelper.parseYesNo, the counterpart of the
                // formatYesNo call in writeDestination.
                record.setExcluded(XmlHelper.parseYesNo(child.Value()));
            }

        }
        return record;

    }

    /**
     * Parse repo documentation element
     *
     * @param documentation Documentation node
     * @return Parsed documentation record
     */
    private static CUpdatableRepoDocumentationRecord parseRepoDocumentation(
            CXMLNode documentation) {
        // Only master_agreement children are read. If several appear, each one is parsed and
        // passed to MasterAgreement, the last one being passed last.
        CUpdatableRepoDocumentationRecord record = new CUpdatableRepoDocumentationRecord();

        Enumeration children = documentation.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();

            if (name.equals("master_agreement")) {
                record.MasterAgreement(parseRepoMasterAgreement(child));
            }
        }
        return record;

    }

    /**
     * Parse repo master agreement element
     *
     * @param master_agreement Master agreement node
     * @return Parsed master agreement record
     */
    private static CUpdatableRepoMasterAgreementRecord parseRepoMasterAgreement(
            CXMLNode master_agreement) {
        // Copies agreement_name, agreement_id and agreement_date text into the record; any other
        // child is ignored.
        CUpdatableRepoMasterAgreementRecord record = new CUpdatableRepoMasterAgreementRecord();

        Enumeration children = master_agreement.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();

            if (name.equals("agreement_name")) {
                record.AgreementName(child.Value());
            } else if (name.equals("agreement_id")) {
                record.AgreementID(child.Value());
            } else if (name.equals("agreement_date")) {
                record.AgreementDate(child.Value());
            }

        }
        return record;

    }

    /**
     * Parse repo deal stipulation element
     *
     * @param deal_stipulation Deal stipulation node
     * @return Parsed deal stipulation record
     */
    public static CUpdatableRepoDealStipulationRecord parseDealStipulation(
            CXMLNode deal_stipulation) {
        // Reads a deal_stipulation element: num and type come from attributes and the stipulation
        // value from the element text.
        CUpdatableRepoDealStipulationRecord record = new CUpdatableRepoDealStipulationRecord();

        //attributes
        AttributeList attlist = deal_stipulation.Attributes();

        String num = attlist.getValue("num");
        // As with trading timestamps, an absent num is skipped, while a non-numeric one throws
        // NumberFormatException.
        if (num != null) {
            record.Num(Integer.parseInt(num));
        }

        String type = attlist.getValue("type");
        // type is passed to CRepoStipulationType.Parse whether or not the attribute exists, so a
        // missing attribute passes null to Parse.
        record.Type(CRepoStipulationType.Parse(type));

        //text
        record.Value(deal_stipulation.Value());
        return record;

    }

    /**
     * Write a routing record
     *
     * @param routing Source record
     * @return String representation of record.
     */
    private static String writeRouting(RoutingRecord routing) {
        // Writes each destination through writeDestination and wraps them in a routing element;
        // destinations keep the iterator's order.
        String xml = "";
        if (routing == null) {
            return xml;
        }
        StringBuilder b = new StringBuilder();

        Iterator iterator = routing.destinationRecords();
        while (iterator.hasNext()) {
            // The raw iterator's elements are cast to DestinationRecord, so any other element type
            // throws ClassCastException.
            b.append(writeDestination((DestinationRecord) iterator.next()));
        }
        if (b.length() > 0) {
            // The routing element appears only when at least one destination produced output.
            xml = XmlHelper.textElementFlags("routing", b.toString(), false, true);
        }
        return (xml);
    }

    /**
     * Write destination XML element
     *
     * @param record Source record
     * @return String representation of record.
     */
    private static String writeDestination(DestinationRecord record) {
        // Writes a destination element with a num attribute and name and excluded children, the
        // same shape that parseDestination reads.
        String xml = "";
        if (record == null) {
            return xml;
        }
        StringBuilder b = new StringBuilder();

        b.append(XmlHelper.textElementFlags("name", record.getName(), true, true));
        // excluded is written as yes or no text through XmlHelper.formatYesNo, so parseDestination
        // can convert it back.
        b.append(XmlHelper.textElementFlags("excluded", XmlHelper.formatYesNo(record.getExcluded()), true, true));

        XmlAttributes attrs = new XmlAttributes();
        attrs.add("num", XmlHelper.formatInteger(record.getNum()));
        // The element, including its num attribute, is written only if the child content is
        // non-empty.
        if (b.length() > 0) {
            xml = XmlHelper.attributedElementFull("destination", attrs, true, b.toString(), false, true);
        }
        return (xml);
    }

    /**
     * Write repo documentation, if present
     *
     * @param documentation The documentation record
     * @return XML string
     */
    public static String writeRepoDocumentation(CRepoDocumentationRecord documentation) {
        // For a non-null record this always builds a documentation element. When the master
        // agreement is null, the inner content passed in is an empty string.
        String xml = "";
        if (documentation != null) {
            xml = XmlHelper.textElementFlags("documentation", writeRepoMasterAgreement(documentation.MasterAgreement()), false, true);
        }
        return (xml);
    }

    /**
     * Write repo master agreement, if present
     *
     * @param master_agreement The target record
     * @return XML string
     */
    public static String writeRepoMasterAgreement(CRepoMasterAgreementRecord master_agreement) {
        // Writes the three agreement fields under master_agreement whenever the record is
        // non-null. There is no emptiness check, so the wrapper is written even when every field
        // helper returns empty text.
        String xml = "";
        if (master_agreement != null) {
            StringBuilder b = new StringBuilder();
            b.append(XmlHelper.textElementFlags("agreement_name",
                    master_agreement.AgreementName(), true, true));
            b.append(XmlHelper.textElementFlags("agreement_id",
                    master_agreement.AgreementID(), true, true));
            b.append(XmlHelper.textElementFlags("agreement_date",
                    master_agreement.AgreementDate(), true, true));
            xml = XmlHelper.textElementFlags("master_agreement", b.toString(), false, true);
        }
        return (xml);
    }

    /**
     * Write repo deal stipulation, if present
     *
     * @param deal_stipulation The target record
     * @return XML string
     */
    public static String writeRepoDealStipulation(CRepoDealStipulationRecord deal_stipulation) {
        // Writes a deal_stipulation element with num and type attributes and the stipulation value
        // as text, the same shape that parseDealStipulation reads.
        String xml = "";
        if (deal_stipulation != null) {
            XmlAttributes attrs = new XmlAttributes();
            attrs.add("num", XmlHelper.formatInteger(deal_stipulation.Num()));
            // type is turned into text with CRepoStipulationType.toString, the counterpart of the
            // CRepoStipulationType.Parse call used when reading.
            attrs.add("type", CRepoStipulationType.toString(deal_stipulation.Type()));
            xml = XmlHelper.attributedElementFull("deal_stipulation",
                    attrs, true, deal_stipulation.Value(), false, true);
        }
        return (xml);
    }
}
