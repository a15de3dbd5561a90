/*
 * Turns SPI record objects into XML fragment strings: transaction requests with their acks and
 * nacks, find-deal requests and replies, response errors, warnings, and the sub-records of a deal.
 * Each method reads the record's getters into an XmlAttributes set. It serializes any child
 * records by calling the matching serializer here and appends the results, in order, to a
 * StringBuilder. Finally it wraps that content in one named element through XmlHelper. A null
 * record gives an empty string, so a parent can append a child's output without checking for null
 * first. The shown methods keep no state between calls, so they can be called in any order.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.CConversationAttachmentRecord;
import com.ixdefen.lbn.spi.record.CConversationLineRecord;
import com.ixdefen.lbn.spi.record.CConversationRecord;
import com.ixdefen.lbn.spi.record.CDealPrivateDataRecord;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.CPrivateDataUserField;
import com.ixdefen.lbn.spi.record.CustomerReferenceLineRecord;
import com.ixdefen.lbn.spi.record.CustomerReferenceRecord;
import com.ixdefen.lbn.spi.record.DealRemarkLineRecord;
import com.ixdefen.lbn.spi.record.DealRemarksRecord;
import com.ixdefen.lbn.spi.record.DealSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.DealSettlementInstructionsType;
import com.ixdefen.lbn.spi.record.DealSettlementLineRecord;
import com.ixdefen.lbn.spi.record.DealSettlementTransactionType;
import com.ixdefen.lbn.spi.record.MakerEntityRecord;
import com.ixdefen.lbn.spi.record.NotificationRecord;
import com.ixdefen.lbn.spi.record.ParentSubmitIdRecord;
import com.ixdefen.lbn.spi.record.RequirementRemarkLineRecord;
import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.ResponseError;
import com.ixdefen.lbn.spi.record.SalesPersonRecord;
import com.ixdefen.lbn.spi.record.TradeLinkRecord;
import com.ixdefen.lbn.spi.record.Warning;
import com.ixdefen.lbn.spi.record.add_deal.AdditionalDetail;
import com.ixdefen.lbn.spi.record.add_deal.FindDealByDownstreamIdAck;
import com.ixdefen.lbn.spi.record.add_deal.FindDealByDownstreamIdNack;
import com.ixdefen.lbn.spi.record.add_deal.FindDealByDownstreamIdRequest;
import com.ixdefen.lbn.spi.record.add_deal.FindDealByGidIdAck;
import com.ixdefen.lbn.spi.record.add_deal.FindDealByGidIdNack;
import com.ixdefen.lbn.spi.record.add_deal.FindDealByGidIdRequest;
import com.ixdefen.lbn.spi.record.add_deal.ITransactionalAck;
import com.ixdefen.lbn.spi.record.add_deal.ITransactionalNack;
import com.ixdefen.lbn.spi.record.add_deal.ITransactionalRequest;
import com.ixdefen.lbn.spi.record.add_deal.TransactionAck;
import com.ixdefen.lbn.spi.record.add_deal.TransactionNack;
import com.ixdefen.lbn.spi.record.add_deal.TransactionRequest;
import com.ixdefen.lbn.spi.record.exchange.CExchangeDealRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossDealRecord;
import com.ixdefen.lbn.spi.record.mm.CMMDealRecord;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;
import java.util.List;

public class SpiRecordXml {

    private static boolean enabled;

    /**
     * Builds a "transaction" element with request_id, source and target attributes. Its body is
     * each nested request serialized in list order. The result is an empty string, not an empty
     * element, both when the transaction is null and when its request list is null.
     */
    static String serializeTransactionRequest(final TransactionRequest transaction) {
        if (transaction != null && transaction.getTransactionalRequests() != null) {
            final StringBuilder r = new StringBuilder();
            final XmlAttributes atts = new XmlAttributes();
            atts.add("request_id", transaction.getRequestId());
            atts.add("source", transaction.getSource());
            atts.add("target", transaction.getTarget());

            // Each request is dispatched through serializeTransactionalRequest, and the fragments
            // are concatenated with no separator. An empty list still produces the wrapper element
            // with an empty body.
            for (final ITransactionalRequest request : transaction.getTransactionalRequests()) {
                r.append(serializeTransactionalRequest(request));
            }

            return XmlHelper.attributedElementFull("transaction", atts, true, r.toString(), false, true);

        } else {
            return "";
        }
    }

    /**
     * Mirrors serializeTransactionRequest for acknowledgements, using the element name
     * "transaction_ack". Here only a null ack gives an empty string; the ack list is iterated
     * without a null check.
     */
    static String serializeTransactionAck(final TransactionAck transactionAck) {
        if (transactionAck != null) {
            final StringBuilder r = new StringBuilder();
            final XmlAttributes atts = new XmlAttributes();
            atts.add("request_id", transactionAck.getRequestId());
            atts.add("source", transactionAck.getSource());
            atts.add("target", transactionAck.getTarget());

            for (final ITransactionalAck ack : transactionAck.getTransactionalAcks()) {
                r.append(serializeTransactionalAck(ack));
            }

            return XmlHelper.attributedElementFull("transaction_ack", atts, true, r.toString(), false, true);

        } else {
            return "";
        }
    }

    /**
     * Builds "transaction_nack". Any response error is written before the per-request nacks, so a
     * reader meets the overall error first.
     */
    static String serializeTransactionNack(final TransactionNack transactionNack) {
        if (transactionNack != null) {
            final StringBuilder r = new StringBuilder();
            final XmlAttributes atts = new XmlAttributes();
            atts.add("request_id", transactionNack.getRequestId());
            atts.add("source", transactionNack.getSource());
            atts.add("target", transactionNack.getTarget());

            // The null check only skips the call; serializeResponseError already returns an empty
            // string for null.
            if (transactionNack.getResponseError() != null) {
                r.append(serializeResponseError(transactionNack.getResponseError()));
            }

            for (final ITransactionalNack nack : transactionNack.getTransactionalNacks()) {
                r.append(serializeTransactionalNack(nack));
            }

            return XmlHelper.attributedElementFull("transaction_nack", atts, true, r.toString(), false, true);

        } else {
            return "";
        }
    }

    /**
     * Find requests have no body: every field, including the downstream id being looked up, is
     * written as an attribute of a single element.
     */
    static String serializeFindDealByDownstreamIdRequest(final FindDealByDownstreamIdRequest request) {
        if (request != null) {
            final XmlAttributes atts = new XmlAttributes();
            atts.add("request_id", request.getRequestId());
            atts.add("source", request.getSource());
            atts.add("target", request.getTarget());
            atts.add("downstream_id", request.getDownstreamId());

            return XmlHelper.attributeElementEscaped("find_deal_by_downstream_id", atts, true);
        } else {
            return "";
        }

    }

    /**
     * The element name is "find_deal_by_id", not one derived from the method name. A reader must
     * match that tag, and the reply tags "find_deal_by_id_ack" and "find_deal_by_id_nack" follow
     * the same stem.
     */
    static String serializeFindDealByGidIdRequest(final FindDealByGidIdRequest request) {
        if (request != null) {
            final XmlAttributes atts = new XmlAttributes();
            atts.add("request_id", request.getRequestId());
            atts.add("source", request.getSource());
            atts.add("target", request.getTarget());
            atts.add("gid_id", request.getGidId());

            return XmlHelper.attributeElementEscaped("find_deal_by_id", atts, true);
        } else {
            return "";
        }
    }

    /**
     * Echoes the request's identifying attributes and downstream_id back, with the found deal
     * serialized by serializeDeal as the element body.
     */
    static String serializeFindDealByDownstreamIdAck(final FindDealByDownstreamIdAck ack) {
        if (ack != null) {
            final XmlAttributes atts = new XmlAttributes();
            atts.add("request_id", ack.getRequestId());
            atts.add("source", ack.getSource());
            atts.add("target", ack.getTarget());
            atts.add("downstream_id", ack.getDownstreamId());

            final StringBuilder r = new StringBuilder();
            r.append(serializeDeal(ack.getDeal()));

            return XmlHelper.attributedElementFull("find_deal_by_downstream_id_ack",
                    atts, true, r.toString(), false, true);
        } else {
            return "";
        }
    }

    /**
     * Same shape as the downstream-id ack, but keyed by the gid_id attribute under the
     * "find_deal_by_id_ack" tag.
     */
    static String serializeFindDealByGidIdAck(final FindDealByGidIdAck ack) {
        if (ack != null) {
            final XmlAttributes atts = new XmlAttributes();
            atts.add("request_id", ack.getRequestId());
            atts.add("source", ack.getSource());
            atts.add("target", ack.getTarget());
            atts.add("gid_id", ack.getGidId());

            final StringBuilder r = new StringBuilder();
            r.append(serializeDeal(ack.getDeal()));

            return XmlHelper.attributedElementFull("find_deal_by_id_ack", atts, true,
                    r.toString(), false, true);
        } else {
            return "";
        }
    }

    /**
     * The body is the serialized response error. When getResponseError() is null, that call yields
     * an empty string and the nack element is written with an empty body.
     */
    static String serializeFindDealByDownstreamIdNack(final FindDealByDownstreamIdNack nack) {
        if (nack != null) {
            final XmlAttributes atts = new XmlAttributes();
            atts.add("request_id", nack.getRequestId());
            atts.add("source", nack.getSource());
            atts.add("target", nack.getTarget());
            atts.add("downstream_id", nack.getDownstreamId());

            final StringBuilder r = new StringBuilder();
            r.append(serializeResponseError(nack.getResponseError()));

            return XmlHelper.attributedElementFull("find_deal_by_downstream_id_nack",
                    atts, true, r.toString(), false, true);
        } else {
            return "";
        }
    }

    /**
     * Gid-keyed counterpart of serializeFindDealByDownstreamIdNack, using the
     * "find_deal_by_id_nack" tag.
     */
    static String serializeFindDealByGidIdNack(final FindDealByGidIdNack nack) {
        if (nack != null) {
            final XmlAttributes atts = new XmlAttributes();
            atts.add("request_id", nack.getRequestId());
            atts.add("source", nack.getSource());
            atts.add("target", nack.getTarget());
            atts.add("gid_id", nack.getGidId());

            final StringBuilder r = new StringBuilder();
            r.append(serializeResponseError(nack.getResponseError()));

            return XmlHelper.attributedElementFull("find_deal_by_id_nack", atts, true,
                    r.toString(), false, true);
        } else {
            return "";
        }
    }

    /**
     * Writes a "response" element whose error attribute carries the error value. The description
     * child always comes first, followed by the additional details in list order.
     */
    static String serializeResponseError(final ResponseError re) {
        if (re != null) {
            final XmlAttributes atts = new XmlAttributes();
            atts.add("error", re.getError());
            final StringBuilder r = new StringBuilder();

            r.append(XmlHelper.textElementFlags("description", re.getDescription(), true, true));

            for (final AdditionalDetail detail : re.getAdditionalDetails()) {
                r.append(serializeAdditionalDetail(detail));
            }

            return XmlHelper.attributedElementFull("response", atts, true, r.toString(), false, true);
        } else {
            return "";
        }
    }

    /**
     * Both a null list and an empty list return an empty string, so no bare "warnings" wrapper is
     * ever emitted. With two warnings the result is one "warnings" element holding two "warning"
     * children, each built like a response error.
     */
    static String serializeWarnings(final List<Warning> warnings) {
        if (warnings != null && warnings.size() > 0) {
            final StringBuilder r = new StringBuilder();

            for (final Warning warning : warnings) {
                final XmlAttributes atts = new XmlAttributes();
                atts.add("type", warning.getType());
                // r1 is a fresh buffer per warning, so each warning's description and details stay
                // inside that warning's own element.
                final StringBuilder r1 = new StringBuilder();
                r1.append(XmlHelper.textElementFlags("description", warning.getDescription(), true, true));

                for (final AdditionalDetail detail : warning.getAdditionalDetails()) {
                    r1.append(serializeAdditionalDetail(detail));
                }

                r.append(XmlHelper.attributedElementFull("warning", atts, true, r1.toString(), false, true));
            }

            // The already-built warning markup is passed to textElementFlags as the element's
            // text. The flag values here differ from those used for the description elements.
            return XmlHelper.textElementFlags("warnings", r.toString(), false, true);
        } else {
            return "";
        }
    }

    /**
     * Writes the detail's value as the body of an "additional_detail" element, with its name as an
     * attribute.
     */
    static String serializeAdditionalDetail(final AdditionalDetail ad) {
        if (ad != null) {
            final XmlAttributes atts = new XmlAttributes();
            atts.add("name", ad.getName());
            final StringBuilder r1 = new StringBuilder();
            // StringBuilder.append turns a null String into the four characters "null", so a
            // detail with no value is written with that text as its body.
            r1.append(ad.getValue());
            return XmlHelper.attributedElementFull("additional_detail", atts, true, r1.toString(), false
                    , true);
        } else {
            return "";
        }
    }

    /**
     * Adds a "name" attribute derived from the deal's instrument record, and only when every part
     * it needs is non-null and non-empty. r is the separator placed between the parts.
     */
    private static void appendDealName(final XmlAttributes atts, final CDealRecord dealRecord) {
        String r = ".";
        String dealName = null;

        if (atts != null && dealRecord != null) {
            final String instrument = dealRecord.Instrument();
            final CInstrumentDealRecord instrumentDeal = dealRecord.InstrumentDealRecord();

            if (instrumentDeal != null) {
                // For a cross-FX deal the name is instrument, base currency and terms currency
                // joined by dots. For example, instrument "FX", base "EUR" and terms "USD" give
                // "FX.EUR.USD". If any of the three is null or empty, no name is added.
                if (instrumentDeal instanceof CFXCrossDealRecord) {
                    final CFXCrossDealRecord fxRecord = (CFXCrossDealRecord) instrumentDeal;
                    final String baseCurrency = fxRecord.BaseCurrency();
                    final String termsCurrency = fxRecord.TermsCurrency();
                    if (instrument != null && baseCurrency != null && termsCurrency != null && !instrument.equals("") && !baseCurrency.equals("") && !termsCurrency.equals("")) {
                        final StringBuilder sb = new StringBuilder();
                        sb.append(instrument).append(r).append(baseCurrency).append(r).append(termsCurrency);
                        dealName = sb.toString();
                    }
                } else if (instrumentDeal instanceof CMMDealRecord) {
                    final CMMDealRecord fxRecord = (CMMDealRecord) instrumentDeal;
                    final String ccy = fxRecord.CCY();
                    if (instrument != null && ccy != null && !instrument.equals("") && !ccy.equals("")) {
                        final StringBuilder sb = new StringBuilder();
                        sb.append(instrument).append(r).append(ccy);
                        dealName = sb.toString();
                    }
                } else if (instrumentDeal instanceof CExchangeDealRecord) {
                    dealName = dealRecord.Name();
                }
            }
        }

        // dealName can only be set inside the atts != null branch, so this add never runs on a
        // null atts. No attribute at all is written when no name could be built.
        if (dealName != null) {
            atts.add("name", dealName);
        }
    }

    /**
     * Produces an attribute-only "salesperson" element. The number goes through formatInteger and
     * the primary flag through formatBoolean, so both are rendered by XmlHelper's own formats.
     */
    public static String serializeSalesPerson(final SalesPersonRecord record) {
        String ret = "";
        if (record != null) {

            final XmlAttributes atts = new XmlAttributes();

            atts.add("num", XmlHelper.formatInteger(record.Num()));
            atts.add("is_primary", XmlHelper.formatBoolean(record.Primary()));
            atts.add("name", record.Name());
            atts.add("taker_counterparty", record.TakerCounterparty());

            ret = XmlHelper.attributeElementOptions("salesperson", atts, true, true);
        }
        return ret;
    }

    /**
     * The caller chooses the element name, so one shape serves every kind of trade link. The gid
     * id is the text body, and the leg and requirement ids are attributes.
     */
    private static String serializeTradeLink(final String elementName, final TradeLinkRecord record) {
        String ret = "";
        if (record != null) {
            final XmlAttributes atts = new XmlAttributes();

            atts.add("leg_id", record.legId());
            atts.add("req_id", record.requirementId());

            ret = XmlHelper.attributedElementFull(elementName, atts, true, record.gidId(), true, true);
        }
        return ret;
    }

    /**
     * Same layout as serializeTradeLink but with the fixed tag "parent_submit_id" and the submit
     * id as text.
     */
    private static String serializeParentSubmitId(final ParentSubmitIdRecord record) {
        String ret = "";
        if (record != null) {
            final XmlAttributes atts = new XmlAttributes();

            atts.add("leg_id", record.legId());
            atts.add("req_id", record.requirementId());

            ret = XmlHelper.attributedElementFull("parent_submit_id", atts, true, record.submitId(), true,
                    true);
        }
        return ret;
    }

    /**
     * Unlike the other serializers, the number is optional here. A null Num() omits the num
     * attribute instead of passing null to formatInteger.
     */
    private static String serializeMakerEntity(final MakerEntityRecord record) {
        String ret = "";

        if (record != null) {
            final XmlAttributes atts = new XmlAttributes();
            if (record.Num() != null) {
                atts.add("num", XmlHelper.formatInteger(record.Num()));
            }
            atts.add("full_name", record.FullName());
            atts.add("name", record.Name());

            ret = XmlHelper.attributeElementOptions("traded_maker_entity", atts, true, true);
        }

        return ret;
    }

    /**
     * The chat lines are serialized first and become the body of "conversation_ref". The id and
     * line-range attributes are added afterwards; this does not change the output, because the
     * body and the attributes are passed to the helper separately.
     */
    public static String serializeConversation(final CConversationRecord record) {
        String ret = "";

        if (record != null) {
            final StringBuilder r = new StringBuilder();
            // The raw Enumeration is cast element by element. Anything other than a
            // CConversationLineRecord in Lines() fails with a ClassCastException, and lines keep
            // the enumeration's order.
            for (final Enumeration e = record.Lines(); e.hasMoreElements(); ) {
                r.append(serializeConversationLine((CConversationLineRecord) e.nextElement()));
            }

            final XmlAttributes atts = new XmlAttributes();
            atts.add("id", record.Id());
            atts.add("start_line", record.StartLine());
            atts.add("end_line", record.EndLine());
            atts.add("history", record.History());

            ret = XmlHelper.attributedElementFull("conversation_ref", atts, true, r.toString(), false,
                    true);
        }

        return ret;
    }

    /**
     * Writes one "chat" element per line. Data() becomes the body, while the message text, sender,
     * recipients, timestamps and attachment id all travel as attributes.
     */
    public static String serializeConversationLine(final CConversationLineRecord record) {
        String ret = "";

        if (record != null) {
            final StringBuilder r = new StringBuilder();
            r.append(record.Data());

            final XmlAttributes atts = new XmlAttributes();
            atts.add("line", record.LineNum());
            atts.add("type", record.Type());
            atts.add("conv_id", record.ConversationId());
            atts.add("sender_name", record.Sender());
            atts.add("sender_full_name", record.SenderFullName());
            atts.add("sender_groups", record.SenderGroups());
            atts.add("date", record.SentAtDate());
            atts.add("time", record.SentAtTime());
            atts.add("message", record.Text());
            atts.add("user_recipients", record.UserRecipients());
            atts.add("group_recipients", record.GroupRecipients());
            atts.add("class", record.Class());
            atts.add("attachment_id", record.AttachmentId());

            ret = XmlHelper.attributedElementFull("chat", atts, true, r.toString(), false, true);
        }

        return ret;
    }

    /**
     * An attachment is an "attachment" element with its id as an attribute and its text as the
     * body.
     */
    public static String serializeConversationAttachment(final CConversationAttachmentRecord record) {
        String ret = "";

        if (record != null) {
            final XmlAttributes atts = new XmlAttributes();
            atts.add("id", record.Id());

            ret = XmlHelper.attributedElementFull("attachment", atts, true, record.Text(), false, true);
        }

        return ret;
    }

    /**
     * Wraps the user fields in "order_private_data", with the owning user and related_to as
     * attributes. The fields keep the enumeration's order, and each element must be a
     * CPrivateDataUserField for the cast to succeed.
     */
    public static String serializeDealPrivateData(final CDealPrivateDataRecord record) {
        String ret = "";

        if (record != null) {

            final StringBuilder r = new StringBuilder();
            for (final Enumeration e = record.UserFields(); e.hasMoreElements(); ) {
                r.append(serializePrivateDataUserField((CPrivateDataUserField) e.nextElement()));
            }

            final XmlAttributes atts = new XmlAttributes();
            atts.add("num", XmlHelper.formatInteger(record.Num()));
            atts.add("user_name", record.Username());
            atts.add("related_to", record.RelatedTo());
            ret = XmlHelper.attributedElementFull("order_private_data", atts, true, r.toString(), false, true);
        }

        return ret;
    }

    public static String serializePrivateDataUserField(final CPrivateDataUserField record) {
        String ret = "";

        if (record != null) {
            final XmlAttributes atts = new XmlAttributes();
            atts.add("name", record.Name());
            // The tag name itself carries the field number. For example, a field whose Num() is
            // rendered as "3" becomes a "user_field_3" element, with its name as an attribute and
            // its value as text.
            ret = XmlHelper.attributedElementFull("user_field_" + XmlHelper.formatInteger(record.Num()), atts, true, record.Value(), true, true);
        }

        return ret;
    }

    /**
     * Deal remark lines are nested in order inside a numbered "dealremarks" element. The same
     * collect-then-wrap pattern is used by serializeCustomerReference and
     * serializeRequirementRemarks below.
     */
    public static String serializeDealRemarks(final DealRemarksRecord record) {
        String ret = "";

        if (record != null) {

            final StringBuilder r = new StringBuilder();
            for (final Enumeration e = record.DealRemarkLines(); e.hasMoreElements(); ) {
                r.append(serializeDealRemarkLine((DealRemarkLineRecord) e.nextElement()));
            }

            final XmlAttributes atts = new XmlAttributes();
            atts.add("num", XmlHelper.formatInteger(record.Num()));
            ret = XmlHelper.attributedElementFull("dealremarks", atts, true, r.toString(), false, true);
        }

        return ret;
    }

    /**
     * Nests each customer reference line, in enumeration order, inside a numbered "customer_ref"
     * element.
     */
    public static String serializeCustomerReference(final CustomerReferenceRecord record) {
        String ret = "";

        if (record != null) {
            final StringBuilder r = new StringBuilder();
            for (final Enumeration e = record.CustomerReferenceLines(); e.hasMoreElements(); ) {
                r.append(serializeCustomerReferenceLine((CustomerReferenceLineRecord) e.nextElement()));
            }

            final XmlAttributes atts = new XmlAttributes();
            atts.add("num", XmlHelper.formatInteger(record.Num()));
            ret = XmlHelper.attributedElementFull("customer_ref", atts, true, r.toString(), false, true);
        }

        return ret;
    }

    /**
     * This is the only shown serializer that uses XmlHelper.attributedElement rather than
     * attributedElementFull. The notification address becomes the element text, and the internal
     * flag is rendered through formatYesNo.
     */
    public static String serializeNotification(final NotificationRecord record) {
        String ret = "";

        if (record != null) {
            final XmlAttributes atts = new XmlAttributes();
            atts.add("num", XmlHelper.formatInteger(record.Num()));
            atts.add("type", record.notificationType());
            atts.add("internal", XmlHelper.formatYesNo(record.internal()));
            atts.add("locale", record.localeDescriptor());
            atts.add("user_type", record.userType());
            ret = XmlHelper.attributedElement("notification", atts, true, record.notificationAddress(), false);
        }

        return ret;
    }

    /**
     * Requirement remark lines are nested in order inside a numbered "remarks" element. The tag
     * name differs from the deal-level "dealremarks" element.
     */
    public static String serializeRequirementRemarks(final RequirementRemarksRecord record) {
        String ret = "";

        if (record != null) {
            final StringBuilder r = new StringBuilder();
            for (final Enumeration e = record.RequirementRemarkLines(); e.hasMoreElements(); ) {
                r.append(serializeRequirementRemarkLine((RequirementRemarkLineRecord) e.nextElement()));
            }

            final XmlAttributes atts = new XmlAttributes();
            atts.add("num", XmlHelper.formatInteger(record.Num()));
            ret = XmlHelper.attributedElementFull("remarks", atts, true, r.toString(), false, true);
        }

        return ret;
    }

    /**
     * A single remark line is a "dealremark_line" element carrying its number as an attribute and
     * the line text as its body.
     */
    public static String serializeDealRemarkLine(final DealRemarkLineRecord record) {
        String ret = "";

        if (record != null) {
            final XmlAttributes atts = new XmlAttributes();
            atts.add("num", XmlHelper.formatInteger(record.Num()));

            ret = XmlHelper.attributedElementFull("dealremark_line", atts, true, record.Line(), true, true);
        }

        return ret;
    }

    /**
     * Same layout as a deal remark line, under the tag "customer_ref_line".
     */
    public static String serializeCustomerReferenceLine(final CustomerReferenceLineRecord record) {
        String ret = "";

        if (record != null) {
            final XmlAttributes atts = new XmlAttributes();
            atts.add("num", XmlHelper.formatInteger(record.Num()));

            ret = XmlHelper.attributedElementFull("customer_ref_line", atts, true, record.Line(), true, true);
        }

        return ret;
    }

    /**
     * Same layout again, under the tag "remark_line", for lines of requirement remarks.
     */
    public static String serializeRequirementRemarkLine(final RequirementRemarkLineRecord record) {
        String ret = "";

        if (record != null) {
            final XmlAttributes atts = new XmlAttributes();
            atts.add("num", XmlHelper.formatInteger(record.Num()));
            ret = XmlHelper.attributedElementFull("remark_line", atts, true, record.Line(), true, true);
        }

        return ret;
    }

    /**
     * The "currency" child is appended before the settlement lines, so it always leads the body of
     * "deal_settlement_details". The lines follow in enumeration order.
     */
    public static String serializeDealSettlementDetails(final DealSettlementDetailsRecord record) {
        String ret = "";

        if (record != null) {
            final StringBuilder r = new StringBuilder();
            r.append(XmlHelper.textElementFlags("currency", record.Currency(), true, true));

            for (final Enumeration e = record.Lines(); e.hasMoreElements(); ) {
                r.append(serializeDealSettlementLine((DealSettlementLineRecord) e.nextElement()));
            }

            final XmlAttributes atts = new XmlAttributes();
            atts.add("num", XmlHelper.formatInteger(record.Num()));
            // The standard attribute is yes only when the instructions type is identical to
            // STANDARD; every other value, including null, gives no. The comparison uses ==
            // (reference identity).
            atts.add(
                    "standard",
                    record.InstructionsType() == DealSettlementInstructionsType.STANDARD ? XmlHelper
                            .formatYesNo(Boolean.TRUE) : XmlHelper
                            .formatYesNo(Boolean.FALSE));
            // The transaction type and role are turned into text by the static toString helpers of
            // DealSettlementTransactionType and CDealRole, not by the values' own toString.
            atts.add("transaction_type",
                    DealSettlementTransactionType
                            .toString(record
                                    .TransactionType()));
            atts.add("role",
                    CDealRole.toString(record
                            .Role()));
            // The continuous-linked-settlement flag goes through formatYesNo, like the internal
            // flag on notifications.
            atts.add("cls",
                    XmlHelper.formatYesNo(record
                            .ContinuousLinkedSettlement()));
            ret = XmlHelper
                    .attributedElementFull("deal_settlement_details", atts, true,
                            r.toString(), false, true);
        }

        return ret;
    }

    /**
     * Each settlement line is a "deal_line" element with its number as an attribute and its text
     * as the body, nested under "deal_settlement_details" by the method above.
     */
    public static String serializeDealSettlementLine(final DealSettlementLineRecord record) {
        String ret = "";

        if (record != null) {
            final XmlAttributes atts = new XmlAttributes();
            atts.add("num", XmlHelper.formatInteger(record.Num()));
            ret = XmlHelper.attributedElementFull("deal_line", atts, true, record.Line(), true, true);
        }

        return ret;
    }
}
