/*
 * Turns deal, MiFID, clearing and request records into XML text, one static method per record
 * type, each returning the finished element as a String. The public and package methods build an
 * XmlAttributes set from the record's getters and put the nested content in a StringBuilder. Both
 * are then handed to XmlHelper to wrap in a single element, and composite records call the smaller
 * builders for their parts. The add, amend, cancel, confirm and update-party families each have a
 * request, an ack and a nack form that share attribute names such as request_id, source, target
 * and gid_id. Every builder returns an empty string for a null record, so callers can append its
 * result without their own null check.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CancelDealPartyRecord;
import com.ixdefen.lbn.spi.record.ClearingRecord;
import com.ixdefen.lbn.spi.record.DealRegTimestampRecord;
import com.ixdefen.lbn.spi.record.DeclearRecord;
import com.ixdefen.lbn.spi.record.RequestRecord;
import com.ixdefen.lbn.spi.record.add_deal.AddDealAck;
import com.ixdefen.lbn.spi.record.add_deal.AddDealNack;
import com.ixdefen.lbn.spi.record.add_deal.AddDealRequest;
import com.ixdefen.lbn.spi.record.add_deal.AmendDealAck;
import com.ixdefen.lbn.spi.record.add_deal.AmendDealNack;
import com.ixdefen.lbn.spi.record.add_deal.AmendDealRequest;
import com.ixdefen.lbn.spi.record.add_deal.CancelDealAck;
import com.ixdefen.lbn.spi.record.add_deal.CancelDealNack;
import com.ixdefen.lbn.spi.record.add_deal.CancelDealRequest;
import com.ixdefen.lbn.spi.record.add_deal.ConfirmDealAck;
import com.ixdefen.lbn.spi.record.add_deal.ConfirmDealNack;
import com.ixdefen.lbn.spi.record.add_deal.ConfirmDealRequest;
import com.ixdefen.lbn.spi.record.add_deal.UpdatePartyAck;
import com.ixdefen.lbn.spi.record.add_deal.UpdatePartyConfirmation;
import com.ixdefen.lbn.spi.record.add_deal.UpdatePartyNack;
import com.ixdefen.lbn.spi.record.add_deal.UpdatePartyRequest;
import com.ixdefen.lbn.spi.record.add_deal.UpdatePartyStatusRequest;
import com.ixdefen.lbn.spi.record.mifid.CCriteriaCheckResultType;
import com.ixdefen.lbn.spi.record.mifid.CMiFIDAdtDelayType;
import com.ixdefen.lbn.spi.record.mifid.CMiFIDAdtRecord;
import com.ixdefen.lbn.spi.record.mifid.CMiFIDCriteriaEntryRecord;
import com.ixdefen.lbn.spi.record.mifid.CMiFIDPublicationRecord;
import com.ixdefen.lbn.spi.record.mifid.CMiFIDRecord;
import com.ixdefen.lbn.spi.record.mifid.CMiFIDRegulatorRecord;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Converts between java records and their equivalent XML elements.
 *
 */
public class SpiRecordXml
{
    private static boolean enabled = false;

    /**
     *
     * @param deal
     * @return (non-null) the XML attributes (not contained in an element) for the specified deal.
     */
    private static XmlAttributes dealElement(CDealRecord deal)
    {
        // Builds only the attribute set and leaves it unwrapped, so addDealRequestElement and
        // amendDealRequestElement can append their own request-level attributes to the same set
        // before wrapping it in their element.
        XmlAttributes attr = new XmlAttributes() ;

        attr.add("instrument", deal.Instrument()) ;
        // Role is optional; calling toString on a missing role would throw, so the attribute is
        // only added when a role is present.
        if ( deal.Role() != null ) {
            attr.add("role", deal.Role().toString()) ;
        }
        attr.add("taker_counterparty", deal.TakerCounterparty()) ;
        attr.add("underlying_instrument", deal.UnderlyingInstrument()) ;

        attr.add("autotraded", XmlHelper.formatYesNo(deal.AutoTraded())) ;
        // Further name-related attributes are appended to this same set, so they come after
        // autotraded in attribute order.
        appendDealName(attr, deal) ;

        return attr ;
    }


    /**
     * @param mifid
     * @return (non-null) string containing an XML 'mifid' element representing the specified
     * record.
     */
    public static String mifidElement(CMiFIDRecord mifid)
    {
        // Stays as the result when mifid is null, which keeps the public contract of never
        // returning null.
        String result = "" ;

        if ( mifid != null ) {
            StringBuilder buf = new StringBuilder() ;

            // Child elements are appended in a fixed order: trading_delay, then the optional
            // publication, adt and regulator, then time, float, average, ref_price and finally one
            // criteria_record per entry.
            buf.append(XmlHelper.attributedElementFull("trading_delay", null, true,
                    mifid.TradingDelay(), false, true)) ;

            // publicationElement already handles null, but the explicit check keeps an absent
            // publication from even calling it; the same applies to adt and regulator below.
            if ( mifid.Publication() != null ) {
                buf.append(publicationElement(mifid.Publication())) ;
            }

            if ( mifid.Adt() != null ) {
                buf.append(adtElement(mifid.Adt())) ;
            }

            if ( mifid.Regulator() != null ) {
                buf.append(regulatorElement(mifid.Regulator())) ;
            }

            // One attribute set is reused for three different elements (time, ref_price and the
            // outer mifid). Each XmlHelper call returns a String right away, so clearing the set
            // afterwards cannot change text already appended.
            XmlAttributes timeAttr = new XmlAttributes() ;
            timeAttr.add("entry", mifid.EntryTimeStamp()) ;
            timeAttr.add("execution", mifid.ExecutionTimeStamp()) ;
            buf.append(XmlHelper.attributedElementFull("time", timeAttr, true, null, false, true)) ;
            // Without this clear, entry and execution would also appear as attributes on
            // ref_price, which is built from the same set.
            timeAttr.clear() ;

            buf.append(XmlHelper.textElementFlags("float", mifid.Float(), true, true)) ;
            buf.append(XmlHelper.textElementFlags("average", mifid.Average(), true, true)) ;

            // Carries the reference instrument, its prices and its conversion data as attributes,
            // while ReferencePrice itself becomes the text content of ref_price.
            timeAttr.add("ric", mifid.ReferenceRIC()) ;
            timeAttr.add("ric_ccy", mifid.ReferenceRICCurrency()) ;
            timeAttr.add("ric_price", mifid.ReferenceRICPrice()) ;
            timeAttr.add("low", mifid.LowReferenceRICPrice()) ;
            timeAttr.add("high", mifid.HighReferenceRICPrice()) ;
            timeAttr.add("cross_ccy", mifid.ReferenceRICCrossCurrency()) ;
            timeAttr.add("rate", mifid.RICConversionRate()) ;
            timeAttr.add("cross_rate", mifid.RICConversionCrossRate()) ;
            buf.append(XmlHelper.attributedElementFull("ref_price", timeAttr, true,
                    mifid.ReferencePrice(), false, true)) ;

            // A raw Enumeration is used, so each element is cast to CMiFIDCriteriaEntryRecord; an
            // entry of any other type would throw ClassCastException here.
            Enumeration en = mifid.CriteriaEntries() ;
            while( en.hasMoreElements() ) {
                // The criteria entries are emitted in the order the record enumerates them, each
                // as its own criteria_record element.
                buf.append(criteriaEntryElement((CMiFIDCriteriaEntryRecord)en.nextElement())) ;
            }

            // Clears the ref_price attributes so the set now holds only the flags that end up on
            // the outer mifid element.
            timeAttr.clear() ;
            timeAttr.add("apply_adt", XmlHelper.formatYesNo(mifid.ApplyADT())) ;
            // PublishIdentity and the three check results are only added when non-null, because
            // toString is called on them. The yes/no flags are always passed, whatever formatYesNo
            // makes of them.
            if ( mifid.PublishIdentity() != null ) {
                timeAttr.add("publish_identity", mifid.PublishIdentity().toString()) ;
            }
            timeAttr.add("advertise_trade", XmlHelper.formatYesNo(mifid.AdvertiseTrade())) ;
            timeAttr.add("si_trade", XmlHelper.formatYesNo(mifid.SI())) ;
            timeAttr.add("delayed", XmlHelper.formatYesNo(mifid.Delayed())) ;
            if ( mifid.TimeCheck() != null ) {
                timeAttr.add("time_check", mifid.TimeCheck().toString()) ;
            }
            if ( mifid.PriceCheck() != null ) {
                timeAttr.add("price_check", mifid.PriceCheck().toString()) ;
            }
            if ( mifid.VolumeCheck() != null ) {
                timeAttr.add("volume_check", mifid.VolumeCheck().toString()) ;
            }

            // The attribute set built last becomes the outer mifid element's attributes, and
            // everything collected in buf becomes its content.
            result = XmlHelper.attributedElementFull("mifid", timeAttr, true, buf.toString(),
                    false, true) ;
        }

        return result ;
    }

    /**
     * @param pub
     * @return (non-null) string containing an XML 'publication' element representing the specified
     * record.
     */
    public static String publicationElement(CMiFIDPublicationRecord pub)
    {
        // The publication element is built from its attributes alone: datetime, the recovered
        // flag, venue and ref.
        String result = "" ;
        if ( pub != null ) {
            StringBuilder sb = new StringBuilder() ;

            XmlAttributes attr = new XmlAttributes() ;
            attr.add("datetime", pub.DateTime()) ;
            attr.add("recovered", XmlHelper.formatYesNo(pub.Recovered())) ;
            attr.add("venue", pub.Venue()) ;
            attr.add("ref", pub.Reference()) ;

            result = XmlHelper.attributedElementFull("publication", attr, true, sb.toString(),
                    false, true) ;
        }

        return result ;
    }

    /**
     * @param adt
     * @return (non-null) string containing an XML 'adt' element representing the specified
     * record.
     */
    public static String adtElement(CMiFIDAdtRecord adt)
    {
        String result = "";
        if (adt != null)
        {
            StringBuilder sb = new StringBuilder();

            // One attribute set is reused for the delay, amount and adt elements, and it is
            // cleared between them so each element gets only its own attributes.
            XmlAttributes del = new XmlAttributes();
            // The delay type is turned into text through CMiFIDAdtDelayType.toString rather than
            // inserted directly.
            del.add("type", CMiFIDAdtDelayType.toString(adt.DelayType()));
            del.add("deadline", adt.Deadline());
            // The delay element carries the type and deadline as attributes, with the
            // permissible-delay flag as its text content.
            sb.append(XmlHelper.attributedElementFull("delay", del, true, XmlHelper.formatYesNo(adt.PermissibleDelay()), false, true));

            del.clear();
            del.add("cross_ccy", adt.CrossCurrency());
            del.add("cross_rate", adt.CrossRate());
            // The reference amount is the text of the amount element, and the cross currency and
            // rate describe it as attributes.
            sb.append(XmlHelper.attributedElementFull("amount", del, true, adt.ReferenceAmount(), false, true));

            del.clear();
            del.add("ccy", adt.Currency());
            del.add("value", adt.Adt());
            // Currency and the ADT value go on the outer adt element, which wraps the delay and
            // amount children built above.
            result = XmlHelper.attributedElementFull("adt", del, true, sb.toString(), false, true);
        }

        return result;
    }

    /**
     * @param ce
     * @return (non-null) string containing an XML 'criteria_record' element representing the
     * specified record.
     */
    public static String criteriaEntryElement(CMiFIDCriteriaEntryRecord ce)
    {
        // Returns an empty string for a null entry. That matters because mifidElement appends each
        // enumerated entry without checking it first.
        String result = "" ;

        if ( ce != null ) {
            StringBuilder buf = new StringBuilder() ;

            XmlAttributes attr = new XmlAttributes() ;
            attr.add("num", ce.Num()) ;
            attr.add("type", ce.Type()) ;
            attr.add("name", ce.Name()) ;
            // The check result is turned into text through CCriteriaCheckResultType.toString
            // rather than added as it is.
            attr.add("result",CCriteriaCheckResultType.toString(ce.Result())) ;
            attr.add("description", ce.Description()) ;
            attr.add("reference", ce.Reference()) ;
            attr.add("threshold", ce.Threshold()) ;
            attr.add("value", ce.Value()) ;

            result = XmlHelper.attributedElementFull("criteria_record", attr, true, buf.toString(),
                    false, true) ;
        }

        return result ;
    }

    /**
     * @param reg
     * @return (non-null) string containing an XML 'regulator' element representing the specified
     * record.
     */
    public static String regulatorElement(CMiFIDRegulatorRecord reg)
    {
        // Unlike its sibling builders, this one returns from inside the branch instead of storing
        // the element in a result variable; the effect is the same.
        if ( reg != null ) {
            XmlAttributes attr = new XmlAttributes() ;
            attr.add("short_name", reg.ShortName()) ;
            attr.add("name", reg.Name()) ;
            attr.add("local_time_offset", reg.LocalTimeOffset()) ;
            attr.add("timezone", reg.TimeZoneId()) ;
            return XmlHelper.attributedElementFull("regulator", attr, true, null, false, true) ;
        }

        return "" ;
    }



    /**
     * @param record
     * @return (non-null) string containing an XML 'declear' element representing the specified
     * record.
     */
    public static String declearElement(DeclearRecord record)
    {
        // The four fields become child text elements in the fixed order date, fee, fee_payer and
        // fee_date, wrapped in a declear element.
        String result = "" ;

        if ( record != null ) {
            StringBuilder buf = new StringBuilder() ;
            buf.append(XmlHelper.textElementFlags("date", record.DeclearDate(), true, true)) ;
            buf.append(XmlHelper.textElementFlags("fee", record.DeclearFee(), true, true)) ;
            buf.append(XmlHelper.textElementFlags("fee_payer", record.DeclearFeePayer(),true, true)) ;
            buf.append(XmlHelper.textElementFlags("fee_date",record.DeclearFeeDate(), true, true)) ;
            result = XmlHelper.textElementFlags("declear", buf.toString(), false, true) ;
        }

        return result ;
    }

    /**
     * @param record
     * @return (non-null) string containing an XML 'clearing' element representing the specified
     * record.
     */
    public static String clearingElement(ClearingRecord record)
    {
        // Builds id, src_id, date and account_number as child text elements inside a clearing
        // element, or returns an empty string for a null record.
        String result = "" ;

        if ( record != null ) {
            StringBuilder buf = new StringBuilder() ;
            buf.append(XmlHelper.textElementFlags("id",record.ClearingID(), true, true)) ;
            buf.append(XmlHelper.textElementFlags("src_id", record.ClearingSourceID(), true, true)) ;
            buf.append(XmlHelper.textElementFlags("date", record.ClearingDate(), true, true)) ;
            buf.append(XmlHelper.textElementFlags("account_number", record.accountNumber(), true, true)) ;
            result = XmlHelper.textElementFlags("clearing", buf.toString(), false, true) ;
        }

        return result ;
    }

    /**
     * @param record
     * @return (non-null) string containing an XML 'request' element representing the specified
     * record.
     */
    public static String requestElement(RequestRecord record)
    {
        // Each of the three request flags becomes a child text element whose content is the
        // formatYesNo form of that flag.
        String result = "" ;

        if ( record != null ) {
            StringBuilder buf = new StringBuilder() ;
            buf.append(XmlHelper.textElementFlags("cancel",
                    XmlHelper.formatYesNo(record.RequestCancel()), true, true)) ;
            buf.append(XmlHelper.textElementFlags("declear",
                    XmlHelper.formatYesNo(record.RequestDeclear()), true, true)) ;
            buf.append(XmlHelper.textElementFlags("clearing",
                    XmlHelper.formatYesNo(record.RequestClearing()), true, true)) ;

            result = XmlHelper.textElementFlags("request", buf.toString(), false, true) ;
        }

        return result ;
    }

    /**
     * The same deal object supplies both the element content and the base attribute set. Routing
     * and id attributes are appended after the deal attributes, and the whole is wrapped as
     * add_deal.
     */
    static String addDealRequestElement(AddDealRequest request)
    {
        if (request != null) {
            StringBuilder builder = buildDealXml(request.getDeal());
            XmlAttributes attr = dealElement(request.getDeal());

            attr.add("source", request.getSource());
            attr.add("target", request.getTarget());
            attr.add("request_id", request.getRequestId());
            // A false test flag is replaced by null before formatting, so a false flag and a
            // missing one reach formatYesNo in the same form.
            Boolean isTest = request.isTest();
            if (isTest.equals(Boolean.FALSE)) {
                isTest = null;
            }
            attr.add("is_test", XmlHelper.formatYesNo(isTest));

            return XmlHelper.attributedElementFull("add_deal", attr, true, builder.toString(), false, true);
        }
        return "";
    }

    /**
     * Builds an add_deal_ack element with the id and routing attributes, and with the warnings
     * serialized from the ack as its content.
     */
    static String addDealAckElement(AddDealAck ack) {
        if (ack != null) {
            XmlAttributes attr = new XmlAttributes();

            attr.add("request_id", ack.getRequestId());
            attr.add("submit_id", ack.getSubmitId());
            attr.add("source", ack.getSource());
            attr.add("target", ack.getTarget());
            attr.add("gid_id", ack.getGidId());

            StringBuilder builder = new StringBuilder();
            builder.append(serializeWarnings(ack.getWarnings()));

            return XmlHelper.attributedElementFull("add_deal_ack", attr, true,
                    builder.toString(), false, true);
        }
        return "";
    }

    /**
     * A nack has the same routing attributes as the ack but no gid_id, and its content is the
     * serialized response error instead of the warnings.
     */
    static String addDealNackElement(AddDealNack nack) {
        if (nack != null) {
            XmlAttributes attr = new XmlAttributes();

            attr.add("request_id", nack.getRequestId());
            attr.add("submit_id", nack.getSubmitId());
            attr.add("source", nack.getSource());
            attr.add("target", nack.getTarget());

            StringBuilder builder = new StringBuilder();
            builder.append(serializeResponseError(nack.getResponseError()));

            return XmlHelper.attributedElementFull("add_deal_nack", attr, true,
                    builder.toString(), false, true);
        }
        return "";
    }

    /**
     * Only the routing ids are attributes. The submit ids, parent, deal and trade dates and times,
     * and the optional instruction are child text elements, and the timestamp and party records
     * follow them.
     */
    static String cancelDealRequestElement(CancelDealRequest request) {
        if (request != null) {
            XmlAttributes attr = new XmlAttributes();

            attr.add("source", request.getSource());
            attr.add("target", request.getTarget());
            attr.add("request_id", request.getRequestId());

            StringBuilder builder = new StringBuilder();
            builder.append(XmlHelper.textElementFlags("submit_id",
                    request.getSubmitId(), true, true));

            builder.append(XmlHelper.textElementFlags("parent_submit_id",
                    request.getParentSubmitId(), true, true));

            builder.append(XmlHelper.textElementFlags("parent",
                    request.getParentGidId(), true, true));

            builder.append(XmlHelper.textElementFlags("deal_date",
                    request.getDealDate(), true, true));

            builder.append(XmlHelper.textElementFlags("deal_time",
                    request.getDealTime(), true, true));

            builder.append(XmlHelper.textElementFlags("deal_time_fraction",
                    request.getDealTimeFraction(), true, true));

            builder.append(XmlHelper.textElementFlags("trade_date",
                    request.getTradeDate(), true, true));

            builder.append(XmlHelper.textElementFlags("trade_time",
                    request.getTradeTime(), true, true));

            builder.append(XmlHelper.textElementFlags("trade_time_fraction",
                    request.getTradeTimeFraction(), true, true));

            // The instruction is optional; getStringValue is only called when an instruction is
            // present.
            if (request.getInstruction() != null) {
                builder.append(XmlHelper.textElementFlags("instruction",
                        request.getInstruction().getStringValue(), true, true));
            }

            // The count is checked before the iterator is taken, so a request with no timestamps
            // appends nothing.
            if (request.NumDealRegTimestamp() > 0) {
                Iterator iter = request.DealRegTimestampRecords();
                while(iter.hasNext()) {
                    // The iterator is raw, so each element is cast to DealRegTimestampRecord; an
                    // element of another type would throw ClassCastException.
                    DealRegTimestampRecord obj = (DealRegTimestampRecord)iter.next();
                    builder.append(dealRegTimestampToXml(obj));
                }
            }

            // Party records follow the timestamp records, in iterator order, each cast to
            // CancelDealPartyRecord before it is serialized.
            if (request.NumPartyRecords() > 0) {
                Iterator iter = request.PartyRecords();
                while(iter.hasNext()) {
                    CancelDealPartyRecord obj = (CancelDealPartyRecord)iter.next();
                    builder.append(serializeCancelDealParty(obj));
                }
            }

            return XmlHelper.attributedElementFull("cancel_deal", attr, true,
                    builder.toString(), false, true);
        }
        return "";
    }

    /**
     * Has the same structure as addDealAckElement; only the element name cancel_deal_ack differs.
     */
    static String cancelDealAckElement(CancelDealAck ack) {
        if (ack != null) {
            XmlAttributes attr = new XmlAttributes();

            attr.add("request_id", ack.getRequestId());
            attr.add("submit_id", ack.getSubmitId());
            attr.add("source", ack.getSource());
            attr.add("target", ack.getTarget());
            attr.add("gid_id", ack.getGidId());

            StringBuilder builder = new StringBuilder();
            builder.append(serializeWarnings(ack.getWarnings()));

            return XmlHelper.attributedElementFull("cancel_deal_ack", attr, true,
                    builder.toString(), false, true);
        }
        return "";
    }

    /**
     * Wraps the serialized response error in a cancel_deal_nack element with the request_id,
     * submit_id, source and target attributes.
     */
    static String cancelDealNackElement(CancelDealNack nack) {
        if (nack != null) {
            XmlAttributes attr = new XmlAttributes();

            attr.add("request_id", nack.getRequestId());
            attr.add("submit_id", nack.getSubmitId());
            attr.add("source", nack.getSource());
            attr.add("target", nack.getTarget());

            StringBuilder builder = new StringBuilder();
            builder.append(serializeResponseError(nack.getResponseError()));

            return XmlHelper.attributedElementFull("cancel_deal_nack", attr, true,
                    builder.toString(), false, true);
        }
        return "";
    }

    /**
     * Follows addDealRequestElement without the is_test attribute: deal content and deal
     * attributes first, then source, target and request_id, all wrapped as amend_deal.
     */
    static String amendDealRequestElement(AmendDealRequest request) {
        if (request != null) {
            StringBuilder builder = buildDealXml(request.getDeal());
            XmlAttributes attr = dealElement(request.getDeal());

            attr.add("source", request.getSource());
            attr.add("target", request.getTarget());
            attr.add("request_id", request.getRequestId());

            return XmlHelper.attributedElementFull("amend_deal", attr, true,
                    builder.toString(), false, true);
        }
        return "";
    }

    /**
     * Builds an amend_deal_ack element: the id and routing attributes, including gid_id, with the
     * warnings serialized from the ack as its content.
     */
    static String amendDealAckElement(AmendDealAck ack) {
        if (ack != null) {
            XmlAttributes attr = new XmlAttributes();

            attr.add("request_id", ack.getRequestId());
            attr.add("submit_id", ack.getSubmitId());
            attr.add("source", ack.getSource());
            attr.add("target", ack.getTarget());
            attr.add("gid_id", ack.getGidId());

            StringBuilder builder = new StringBuilder();
            builder.append(serializeWarnings(ack.getWarnings()));

            return XmlHelper.attributedElementFull("amend_deal_ack", attr, true,
                    builder.toString(), false, true);
        }
        return "";
    }

    /**
     * Builds an amend_deal_nack element with no gid_id attribute, and with the response error
     * serialized from the nack as its content.
     */
    static String amendDealNackElement(AmendDealNack nack) {
        if (nack != null) {
            XmlAttributes attr = new XmlAttributes();

            attr.add("request_id", nack.getRequestId());
            attr.add("submit_id", nack.getSubmitId());
            attr.add("source", nack.getSource());
            attr.add("target", nack.getTarget());

            StringBuilder builder = new StringBuilder();
            builder.append(serializeResponseError(nack.getResponseError()));

            return XmlHelper.attributedElementFull("amend_deal_nack", attr, true,
                    builder.toString(), false, true);
        }
        return "";
    }

    /**
     * A confirm request has no nested content, so it is emitted through attributeElementEscaped as
     * an element made of attributes only, covering the version, notify and when values.
     */
    static String confirmDealRequestElement(ConfirmDealRequest request) {
        if (request != null) {
            XmlAttributes attr = new XmlAttributes();

            attr.add("source", request.getSource());
            attr.add("target", request.getTarget());
            attr.add("request_id", request.getRequestId());
            attr.add("gid_id", request.getGidId());
            attr.add("version", request.getVersion());
            attr.add("notify", request.getNotify());
            attr.add("when", request.getWhen());

            return XmlHelper.attributeElementEscaped("confirm_deal", attr, true);
        }
        return "";
    }

    /**
     * The ack repeats the gid_id and version of the request so a reply can be matched to the deal
     * version it confirms; it likewise has attributes only.
     */
    static String confirmDealAckElement(ConfirmDealAck ack) {
        if (ack != null) {
            XmlAttributes attr = new XmlAttributes();

            attr.add("gid_id", ack.getGidId());
            attr.add("request_id", ack.getRequestId());
            attr.add("source", ack.getSource());
            attr.add("target", ack.getTarget());
            attr.add("version", ack.getVersion());

            return XmlHelper.attributeElementEscaped("confirm_deal_ack", attr, true);
        }
        return "";
    }

    /**
     * Unlike the add, cancel and amend nacks, this nack carries gid_id and version, and it wraps
     * the serialized response error as content.
     */
    static String confirmDealNackElement(ConfirmDealNack nack) {
        if (nack != null) {
            XmlAttributes attr = new XmlAttributes();

            attr.add("gid_id", nack.getGidId());
            attr.add("request_id", nack.getRequestId());
            attr.add("source", nack.getSource());
            attr.add("target", nack.getTarget());
            attr.add("version", nack.getVersion());

            StringBuilder builder = new StringBuilder();
            builder.append(serializeResponseError(nack.getResponseError()));

            return XmlHelper.attributedElementFull("confirm_deal_nack", attr,
                    true, builder.toString(), false, true);
        }

        return "";
    }

    /**
     * Content is built in a fixed order: one party_confirmation element per confirmation record,
     * then the status element, then the serialized party response.
     */
    static String updatePartyRequestElement(UpdatePartyRequest request) {
        if (request != null) {
            StringBuilder builder = new StringBuilder();
            XmlAttributes attr = new XmlAttributes();

            attr.add("party_num", request.getPartyNum());
            attr.add("gid_id", request.getGidId());
            attr.add("request_id", request.getRequestId());
            attr.add("source", request.getSource());
            attr.add("target", request.getTarget());
            attr.add("ack_fdc", XmlHelper.formatYesNo(request.getAckFdc()));

            // Declared outside the loop but reassigned on every pass; each confirmation is
            // serialized right away, so only the current one is used.
            UpdatePartyConfirmation confirmation = null;
            Iterator iter = request.partyConfirmationRecords();
            while(iter.hasNext()) {
                // The iterator is raw, so each element is cast to UpdatePartyConfirmation; a null
                // element serializes as an empty string through updatePartyConfirmationElement.
                confirmation = (UpdatePartyConfirmation)iter.next();

                builder.append(updatePartyConfirmationElement(confirmation));
            }

            // Appended without a null check; a request without a status contributes an empty
            // string because updatePartyStatusElement returns one for null.
            builder.append(updatePartyStatusElement(request.getStatus()));
            builder.append(serializePartyResponse(request.getResponse()));

            return XmlHelper.attributedElementFull("update_party", attr, true,
                    builder.toString(), false, true);
        }

        return "";
    }

    /**
     * The confirmation text becomes the element content, and the lbn, type, reference, downstream
     * id and description go on as attributes.
     */
    private static String updatePartyConfirmationElement(UpdatePartyConfirmation confirmation) {
        String result = "";

        if (confirmation != null) {
            XmlAttributes attr = new XmlAttributes();

            attr.add("lbn", confirmation.getLbn());
            attr.add("type", confirmation.getType());
            attr.add("reference", confirmation.getReference());
            attr.add("downstream_id", confirmation.getDownstreamId());
            attr.add("description", confirmation.getDescription());

            result = XmlHelper.attributedElementFull("party_confirmation",
                    attr, true, confirmation.getConfirmation(), false, true);
        }

        return result;
    }

    /**
     * The status is emitted as an attributes-only element carrying its own request id, gid_id and
     * using value.
     */
    private static String updatePartyStatusElement(UpdatePartyStatusRequest status) {
        String result = "";

        if (status != null) {
            XmlAttributes attr = new XmlAttributes();

            attr.add("request_id", status.getRequestID());
            attr.add("gid_id", status.getGidId());
            attr.add("using", status.getUsing());

            result = XmlHelper.attributeElementEscaped("update_party_status", attr, true);
        }

        return result;
    }

    /**
     * Builds an attributes-only update_party_ack element with the gid_id, request_id, source and
     * target of the ack.
     */
    static String updatePartyAckElement(UpdatePartyAck ack) {
        if (ack != null) {
            XmlAttributes attr = new XmlAttributes();

            attr.add("gid_id", ack.getGidId());
            attr.add("request_id", ack.getRequestId());
            attr.add("source", ack.getSource());
            attr.add("target", ack.getTarget());

            return XmlHelper.attributeElementEscaped("update_party_ack", attr, true);
        }

        return "";
    }

    /**
     * Adds version next to the ids and routing attributes, like the confirm nack, with the
     * serialized response error as the element content.
     */
    static String updatePartyNackElement(UpdatePartyNack nack) {
        if (nack != null) {
            XmlAttributes attr = new XmlAttributes();

            attr.add("gid_id", nack.getGidId());
            attr.add("request_id", nack.getRequestId());
            attr.add("version", nack.getVersion());
            attr.add("source", nack.getSource());
            attr.add("target", nack.getTarget());

            StringBuilder builder = new StringBuilder();
            builder.append(serializeResponseError(nack.getResponseError()));

            return XmlHelper.attributedElementFull("update_party_nack", attr,
                    true, builder.toString(), false, true);
        }

        return "";
    }
}
