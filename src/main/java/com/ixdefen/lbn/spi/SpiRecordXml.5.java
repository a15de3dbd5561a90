/*
 * Turns parsed XML elements (CXMLNode) into updatable record objects for find-deal replies, errors
 * and warnings, maker entities, MiFID data, sales people, trade links, conversations,
 * confirmations, private data, remarks, customer references and notifications. Each builder
 * creates a new record and copies attributes by name. SAX AttributeList.getValue returns null for
 * a missing attribute. The builder then walks the element's children in document order, matches
 * them by element name and hands nested elements to the next builder down, so one call on an outer
 * element builds the whole record tree. Children with other names are skipped. applyConfirmation
 * is the exception: it fills a deal record that the caller already owns instead of creating one.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.CUpdatableConversationLineRecord;
import com.ixdefen.lbn.spi.record.CUpdatableConversationRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealPrivateDataRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatablePrivateDataUserField;
import com.ixdefen.lbn.spi.record.DealPrivateDataRelatedTo;
import com.ixdefen.lbn.spi.record.NotificationType;
import com.ixdefen.lbn.spi.record.NotificationUserType;
import com.ixdefen.lbn.spi.record.UpdatableCustomerReferenceLineRecord;
import com.ixdefen.lbn.spi.record.UpdatableCustomerReferenceRecord;
import com.ixdefen.lbn.spi.record.UpdatableDealRemarkLineRecord;
import com.ixdefen.lbn.spi.record.UpdatableDealRemarksRecord;
import com.ixdefen.lbn.spi.record.UpdatableMakerEntityRecord;
import com.ixdefen.lbn.spi.record.UpdatableNotificationRecord;
import com.ixdefen.lbn.spi.record.UpdatableParentSubmitIdRecord;
import com.ixdefen.lbn.spi.record.UpdatableRequirementRemarkLineRecord;
import com.ixdefen.lbn.spi.record.UpdatableRequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.UpdatableResponseError;
import com.ixdefen.lbn.spi.record.UpdatableSalesPersonRecord;
import com.ixdefen.lbn.spi.record.UpdatableTradeLinkRecord;
import com.ixdefen.lbn.spi.record.UpdatableWarning;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableAdditionalDetail;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableFindDealByGidIdNack;
import com.ixdefen.lbn.spi.record.mifid.CCriteriaCheckResultType;
import com.ixdefen.lbn.spi.record.mifid.CMiFIDAdtDelayType;
import com.ixdefen.lbn.spi.record.mifid.CMiFIDCriteriaCheckType;
import com.ixdefen.lbn.spi.record.mifid.CMiFIDPublishIdentityType;
import com.ixdefen.lbn.spi.record.mifid.CUpdatableMiFIDAdtRecord;
import com.ixdefen.lbn.spi.record.mifid.CUpdatableMiFIDCriteriaEntryRecord;
import com.ixdefen.lbn.spi.record.mifid.CUpdatableMiFIDPublicationRecord;
import com.ixdefen.lbn.spi.record.mifid.CUpdatableMiFIDRecord;
import com.ixdefen.lbn.spi.record.mifid.CUpdatableMiFIDRegulatorRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

// Helpers that build deal, remark, notification, MiFID, conversation and
// private-data records from XML nodes.
public class SpiRecordXml {

    private static boolean enabled;

    /**
     * Builds the negative acknowledgement for a find-deal-by-gid request. request_id is converted
     * by XmlHelper.parseInteger, and source, target and gid_id are copied as plain strings. Only
     * children named response are read, and each one becomes an error record through
     * createResponseError. If several response children appear, setResponseError is called once
     * for each in document order.
     */
    private static UpdatableFindDealByGidIdNack createFindDealByGidIdNack(CXMLNode node) {
        UpdatableFindDealByGidIdNack record = new UpdatableFindDealByGidIdNack();
        AttributeList attributes = node.Attributes();
        record.setRequestId(XmlHelper.parseInteger(attributes.getValue("request_id")));
        record.setSource(attributes.getValue("source"));
        record.setTarget(attributes.getValue("target"));
        record.setGidId(attributes.getValue("gid_id"));
        for (Enumeration e = node.Children(); e.hasMoreElements(); ) {
            CXMLNode child = (CXMLNode) e.nextElement();
            String n = child.Name();
            if (n.equals("response")) {
                record.setResponseError(createResponseError(child));
            }
        }
        return record;
    }

    /**
     * Reads the error attribute, the text of a description child and any number of
     * additional_detail children, which are appended in document order. For example, <response
     * error="E1"><description>d</description><additional_detail
     * name="k">v</additional_detail></response> yields error E1, description d and one detail
     * named k with value v.
     */
    private static UpdatableResponseError createResponseError(CXMLNode node) {
        UpdatableResponseError record = new UpdatableResponseError();
        AttributeList attributes = node.Attributes();
        record.setError(attributes.getValue("error"));
        for (Enumeration e = node.Children(); e.hasMoreElements(); ) {
            CXMLNode child = (CXMLNode) e.nextElement();
            String n = child.Name();
            if (n.equals("description")) {
                record.setDescription(child.Value());
            } else if (n.equals("additional_detail")) {
                record.addAdditionalDetail(createAdditionalDetail(child));
            }
        }
        return record;
    }

    /**
     * Same layout as createResponseError, except the element is keyed by a type attribute instead
     * of error. Details are added in the order their elements appear.
     */
    private static UpdatableWarning createWarning(CXMLNode node) {
        UpdatableWarning record = new UpdatableWarning();
        AttributeList attributes = node.Attributes();
        record.setType(attributes.getValue("type"));
        for (Enumeration e = node.Children(); e.hasMoreElements(); ) {
            CXMLNode child = (CXMLNode) e.nextElement();
            String n = child.Name();
            if (n.equals("description")) {
                record.setDescription(child.Value());
            } else if (n.equals("additional_detail")) {
                record.addAdditionalDetail(createAdditionalDetail(child));
            }
        }
        return record;
    }

    /**
     * The detail name comes from the name attribute and the detail value from the element's own
     * text. So <additional_detail name="k">v</additional_detail> gives the pair k and v.
     */
    private static UpdatableAdditionalDetail createAdditionalDetail(CXMLNode node) {
        UpdatableAdditionalDetail record = new UpdatableAdditionalDetail();
        record.setName(node.Attributes().getValue("name"));
        record.setValue(node.Value());
        return record;
    }

    /**
     * num is read only when present and converted with Integer.valueOf. A missing num leaves Num
     * unset. A non-numeric value such as "a1" throws NumberFormatException out of this method.
     * full_name and name are copied even when absent, so their setters may receive null.
     */
    private static UpdatableMakerEntityRecord createMakerEntity(CXMLNode node) {
        UpdatableMakerEntityRecord record = new UpdatableMakerEntityRecord();
        AttributeList attributes = node.Attributes();
        if (attributes.getValue("num") != null)
            record.Num(Integer.valueOf(attributes.getValue("num")));
        record.FullName(attributes.getValue("full_name"));
        record.Name(attributes.getValue("name"));
        return record;
    }

    /**
     * Every top-level attribute is optional, and its setter runs only when the attribute exists,
     * so an absent attribute leaves the record's own default in place. Yes/no flags go through
     * XmlHelper.parseYesNo. The three check results go through CCriteriaCheckResultType.Parse, and
     * publish_identity goes through CMiFIDPublishIdentityType.Parse.
     */
    private static CUpdatableMiFIDRecord createMiFIDRecord(CXMLNode node) {
        CUpdatableMiFIDRecord record = new CUpdatableMiFIDRecord();
        AttributeList attributes = node.Attributes();
        String value;
        if ((value = attributes.getValue("apply_adt")) != null)
            record.ApplyADT(XmlHelper.parseYesNo(value));
        if ((value = attributes.getValue("publish_identity")) != null)
            record.PublishIdentity(CMiFIDPublishIdentityType.Parse(value));
        if ((value = attributes.getValue("si_trade")) != null)
            record.SI(XmlHelper.parseYesNo(value));
        if ((value = attributes.getValue("advertise_trade")) != null)
            record.AdvertiseTrade(XmlHelper.parseYesNo(value));
        if ((value = attributes.getValue("delayed")) != null)
            record.Delayed(XmlHelper.parseYesNo(value));
        if ((value = attributes.getValue("time_check")) != null)
            record.TimeCheck(CCriteriaCheckResultType.Parse(value));
        if ((value = attributes.getValue("price_check")) != null)
            record.PriceCheck(CCriteriaCheckResultType.Parse(value));
        if ((value = attributes.getValue("volume_check")) != null)
            record.VolumeCheck(CCriteriaCheckResultType.Parse(value));
        // Publication, regulator, adt and criteria_record children are built by their own helpers.
        // trading_delay, float and average keep the element text as a string. time and ref_price
        // are unpacked in place below. Single-valued children call their setter again if repeated,
        // while criteria entries accumulate.
        for (Enumeration e = node.Children(); e.hasMoreElements(); ) {
            CXMLNode child = (CXMLNode) e.nextElement();
            String nodeName = child.Name();
            if (nodeName.equals("publication"))
                record.Publication(createMiFIDPublication(child));
            else if (nodeName.equals("regulator"))
                record.Regulator(createMiFIDRegulator(child));
            else if (nodeName.equals("trading_delay"))
                record.TradingDelay(child.Value());
            else if (nodeName.equals("adt"))
                record.Adt(createMiFIDAdt(child));
            else if (nodeName.equals("time")) {
                // The time element carries its data only in attributes. entry and execution are
                // stored as raw timestamp strings with no parsing or validation.
                AttributeList timeAttributes = child.Attributes();
                String timeValue;
                if ((timeValue = timeAttributes.getValue("entry")) != null)
                    record.EntryTimeStamp(timeValue);
                if ((timeValue = timeAttributes.getValue("execution")) != null)
                    record.ExecutionTimeStamp(timeValue);
            } else if (nodeName.equals("float"))
                record.Float(child.Value());
            else if (nodeName.equals("average"))
                record.Average(child.Value());
            else if (nodeName.equals("ref_price")) {
                // All reference-RIC attributes are optional and stored as unconverted strings,
                // including the numeric-looking price, low, high, rate and cross_rate.
                AttributeList refRicAttributes = child.Attributes();
                String refRicValue;
                if ((refRicValue = refRicAttributes.getValue("ric")) != null)
                    record.ReferenceRIC(refRicValue);
                if ((refRicValue = refRicAttributes.getValue("ric_ccy")) != null)
                    record.ReferenceRICCurrency(refRicValue);
                if ((refRicValue = refRicAttributes.getValue("ric_price")) != null)
                    record.ReferenceRICPrice(refRicValue);
                if ((refRicValue = refRicAttributes.getValue("low")) != null)
                    record.LowReferenceRICPrice(refRicValue);
                if ((refRicValue = refRicAttributes.getValue("high")) != null)
                    record.HighReferenceRICPrice(refRicValue);
                if ((refRicValue = refRicAttributes.getValue("cross_ccy")) != null)
                    record.ReferenceRICCrossCurrency(refRicValue);
                if ((refRicValue = refRicAttributes.getValue("rate")) != null)
                    record.RICConversionRate(refRicValue);
                if ((refRicValue = refRicAttributes.getValue("cross_rate")) != null)
                    record.RICConversionCrossRate(refRicValue);
                // The reference price is the element's text. Unlike the attributes above, it is
                // set on every ref_price element without a null check.
                record.ReferencePrice(child.Value());
            } else if (nodeName.equals("criteria_record"))
                record.AddCriteriaEntry(createMiFIDCriteriaEntry(child));
        }
        return record;
    }

    /**
     * The name guard means an element not named criteria_record returns an empty record without
     * any attribute being read. When called from createMiFIDRecord the name has already matched,
     * so the attributes are always read there. num uses Integer.valueOf and throws
     * NumberFormatException on non-digits. type and result are parsed into their enum-like types,
     * and the rest stay strings.
     */
    private static CUpdatableMiFIDCriteriaEntryRecord createMiFIDCriteriaEntry(CXMLNode node) {
        CUpdatableMiFIDCriteriaEntryRecord record = new CUpdatableMiFIDCriteriaEntryRecord();
        String nodeName = node.Name();
        if (nodeName != null && nodeName.equals("criteria_record")) {
            AttributeList attributes = node.Attributes();
            String value;
            if ((value = attributes.getValue("num")) != null)
                record.Num(Integer.valueOf(value));
            if ((value = attributes.getValue("type")) != null)
                record.Type(CMiFIDCriteriaCheckType.Parse(value));
            if ((value = attributes.getValue("name")) != null)
                record.Name(value);
            if ((value = attributes.getValue("result")) != null)
                record.Result(CCriteriaCheckResultType.Parse(value));
            if ((value = attributes.getValue("description")) != null)
                record.Description(value);
            if ((value = attributes.getValue("reference")) != null)
                record.Reference(value);
            if ((value = attributes.getValue("threshold")) != null)
                record.Threshold(value);
            if ((value = attributes.getValue("value")) != null)
                record.Value(value);
        }
        return record;
    }

    /**
     * Name-guarded like the criteria entry, so a wrong element name gives an empty record.
     * recovered is a yes/no flag, while datetime, venue and ref are stored unparsed.
     */
    private static CUpdatableMiFIDPublicationRecord createMiFIDPublication(CXMLNode node) {
        CUpdatableMiFIDPublicationRecord record = new CUpdatableMiFIDPublicationRecord();
        String nodeName = node.Name();
        if (nodeName != null && nodeName.equals("publication")) {
            AttributeList attributes = node.Attributes();
            String value;
            if ((value = attributes.getValue("datetime")) != null)
                record.DateTime(value);
            if ((value = attributes.getValue("recovered")) != null)
                record.Recovered(XmlHelper.parseYesNo(value));
            if ((value = attributes.getValue("venue")) != null)
                record.Venue(value);
            if ((value = attributes.getValue("ref")) != null)
                record.Reference(value);
        }
        return record;
    }

    /**
     * Also returns an empty record unless the element is named regulator. Inside the guard, all
     * four setters run unconditionally, so a missing attribute passes null rather than being
     * skipped.
     */
    private static CUpdatableMiFIDRegulatorRecord createMiFIDRegulator(CXMLNode node) {
        CUpdatableMiFIDRegulatorRecord record = new CUpdatableMiFIDRegulatorRecord();
        if ("regulator".equals(node.Name())) {
            AttributeList attributes = node.Attributes();
            record.ShortName(attributes.getValue("short_name"));
            record.Name(attributes.getValue("name"));
            record.TimeZoneId(attributes.getValue("timezone"));
            record.LocalTimeOffset(attributes.getValue("local_time_offset"));
        }
        return record;
    }

    /**
     * Name-guarded on adt. value and ccy become the ADT amount and currency when present. The loop
     * then reads delay and amount children. The nodeName local is reused for each child's name
     * after the guard has passed.
     */
    private static CUpdatableMiFIDAdtRecord createMiFIDAdt(CXMLNode node) {
        CUpdatableMiFIDAdtRecord record = new CUpdatableMiFIDAdtRecord();
        String nodeName = node.Name();
        if (nodeName != null && nodeName.equals("adt")) {
            AttributeList attributes = node.Attributes();
            String value;
            if ((value = attributes.getValue("value")) != null)
                record.Adt(value);
            if ((value = attributes.getValue("ccy")) != null)
                record.Currency(value);
            for (Enumeration e = node.Children(); e.hasMoreElements(); ) {
                CXMLNode child = (CXMLNode) e.nextElement();
                nodeName = child.Name();
                // delay holds a delay type parsed by CMiFIDAdtDelayType.Parse, an optional
                // deadline string, and the permissible delay as the element text.
                if (nodeName.equals("delay")) {
                    AttributeList delayAttributes = child.Attributes();
                    String delayValue;
                    if ((delayValue = delayAttributes.getValue("type")) != null)
                        record.DelayType(CMiFIDAdtDelayType.Parse(delayValue));
                    if ((delayValue = delayAttributes.getValue("deadline")) != null)
                        record.Deadline(delayValue);
                    // The text is converted with Integer.valueOf, so <delay type="t">15</delay>
                    // sets a permissible delay of 15. Text such as "15s" throws
                    // NumberFormatException and aborts the whole MiFID record.
                    if ((delayValue = child.Value()) != null)
                        record.PermissibleDelay(Integer.valueOf(delayValue));
                }
                // amount carries optional cross-currency attributes as strings, and its text
                // becomes the reference amount. Delay and amount are tested with separate ifs, but
                // a child's name can match only one of them.
                if (nodeName.equals("amount")) {
                    AttributeList amountAttributes = child.Attributes();
                    String amountValue;
                    if ((amountValue = amountAttributes.getValue("cross_ccy")) != null)
                        record.CrossCurrency(amountValue);
                    if ((amountValue = amountAttributes.getValue("cross_rate")) != null)
                        record.CrossRate(amountValue);
                    record.ReferenceAmount(child.Value());
                }
            }
        }
        return record;
    }

    /**
     * num is parsed with Integer.parseInt only when present, and a non-numeric value throws.
     * is_primary is passed to XmlHelper.parseBoolean even when missing, so Primary is always set.
     * name and taker_counterparty are copied as-is.
     */
    private static UpdatableSalesPersonRecord createSalesPerson(CXMLNode node) {
        UpdatableSalesPersonRecord record = new UpdatableSalesPersonRecord();
        AttributeList attributes = node.Attributes();
        String value = attributes.getValue("num");
        if (value != null)
            record.Num(Integer.parseInt(value));
        record.Primary(XmlHelper.parseBoolean(attributes.getValue("is_primary")));
        record.Name(attributes.getValue("name"));
        record.TakerCounterparty(attributes.getValue("taker_counterparty"));
        return record;
    }

    /**
     * The gid id is the element's text, while leg_id and req_id come from attributes. All three
     * stay strings with no validation.
     */
    private static UpdatableTradeLinkRecord createTradeLink(CXMLNode node) {
        UpdatableTradeLinkRecord record = new UpdatableTradeLinkRecord();
        AttributeList attributes = node.Attributes();
        record.gidId(node.Value());
        record.legId(attributes.getValue("leg_id"));
        record.requirementId(attributes.getValue("req_id"));
        return record;
    }

    /**
     * Same layout as createTradeLink, but the element text is stored as the submit id of the
     * parent.
     */
    private static UpdatableParentSubmitIdRecord createParentSubmitId(CXMLNode node) {
        UpdatableParentSubmitIdRecord record = new UpdatableParentSubmitIdRecord();
        AttributeList attributes = node.Attributes();
        record.submitId(node.Value());
        record.legId(attributes.getValue("leg_id"));
        record.requirementId(attributes.getValue("req_id"));
        return record;
    }

    /**
     * Copies the conversation id and the start_line, end_line and history attributes as strings.
     * Every chat child becomes a line through createConversationLine, appended in document order.
     */
    private static CUpdatableConversationRecord createConversation(CXMLNode node) {
        CUpdatableConversationRecord record = new CUpdatableConversationRecord();
        AttributeList attributes = node.Attributes();
        record.Id(attributes.getValue("id"));
        record.StartLine(attributes.getValue("start_line"));
        record.EndLine(attributes.getValue("end_line"));
        record.History(attributes.getValue("history"));
        for (Enumeration e = node.Children(); e.hasMoreElements(); ) {
            CXMLNode child = (CXMLNode) e.nextElement();
            String n = child.Name();
            if (n.equals("chat"))
                record.AddLine(createConversationLine(child));
        }
        return record;
    }

    /**
     * Package-private rather than private, so other classes in the package can build a single chat
     * line on their own. Every attribute, including line number, date and time, is copied as an
     * unconverted string. A missing attribute passes null to its setter.
     */
    static CUpdatableConversationLineRecord createConversationLine(CXMLNode node) {
        CUpdatableConversationLineRecord record = new CUpdatableConversationLineRecord();
        AttributeList attributes = node.Attributes();
        record.LineNum(attributes.getValue("line"));
        record.Type(attributes.getValue("type"));
        record.ConversationId(attributes.getValue("conv_id"));
        record.Sender(attributes.getValue("sender_name"));
        record.SenderFullName(attributes.getValue("sender_full_name"));
        record.SenderGroups(attributes.getValue("sender_groups"));
        record.SentAtDate(attributes.getValue("date"));
        record.SentAtTime(attributes.getValue("time"));
        record.Text(attributes.getValue("message"));
        record.UserRecipients(attributes.getValue("user_recipients"));
        record.GroupRecipients(attributes.getValue("group_recipients"));
        record.Class(attributes.getValue("class"));
        record.AttachmentId(attributes.getValue("attachment_id"));
        for (Enumeration e = node.Children(); e.hasMoreElements(); ) {
            CXMLNode child = (CXMLNode) e.nextElement();
            String n = child.Name();
            // A data child is serialized with toXMLString, so any nested markup is kept as XML
            // text rather than reduced to the element's text value. When several data children
            // exist, Data is set once per child in order.
            if (n.equals("data"))
                record.Data(child.toXMLString());
        }
        return record;
    }

    /**
     * Fills the passed deal record instead of returning a new one, so the caller decides which
     * record receives the confirmation. Only children named confirmation are read. Each one
     * overwrites the source party number, which goes through XmlHelper.parseInteger, along with
     * the arg1 to arg3 and modify fields and the confirmation text.
     */
    private static void applyConfirmation(CXMLNode node, CUpdatableDealRecord record) {
        for (Enumeration e = node.Children(); e.hasMoreElements(); ) {
            CXMLNode child = (CXMLNode) e.nextElement();
            String n = child.Name();
            if (n.equals("confirmation")) {
                AttributeList attributes = child.Attributes();
                record.LBNConfirmationSourcePartyNum(
                        XmlHelper.parseInteger(attributes.getValue("source_party_num")));
                record.LBNConfirmationArg1(attributes.getValue("arg1"));
                record.LBNConfirmationArg2(attributes.getValue("arg2"));
                record.LBNConfirmationArg3(attributes.getValue("arg3"));
                record.LBNConfirmationModify(attributes.getValue("modify"));
                record.LBNConfirmationModifyVersion(attributes.getValue("modify_version"));
                record.LBNConfirmation(child.Value());
            }
        }
    }

    /**
     * num is optional and parsed with Integer.parseInt. related_to is mapped onto
     * DealPrivateDataRelatedTo through XmlHelper.parseEnum. user_name is copied as a string.
     */
    private static CUpdatableDealPrivateDataRecord createDealPrivateData(CXMLNode node) {
        CUpdatableDealPrivateDataRecord record = new CUpdatableDealPrivateDataRecord();
        AttributeList attrs = node.Attributes();
        String attr = attrs.getValue("num");
        if (attr != null)
            record.Num(Integer.parseInt(attr));
        record.Username(attrs.getValue("user_name"));
        record.RelatedTo(XmlHelper.parseEnum(DealPrivateDataRelatedTo.class, attrs.getValue("related_to")));
        for (Enumeration e = node.Children(); e.hasMoreElements(); ) {
            CXMLNode userFieldNode = (CXMLNode) e.nextElement();
            String n = userFieldNode.Name();
            // This is a prefix match, so any element name starting with user_field_ is accepted
            // here. Its suffix is checked only when createPrivateDataUserField parses it.
            if (n.startsWith("user_field_"))
                record.AddUserField(createPrivateDataUserField(userFieldNode));
        }
        return record;
    }

    private static CUpdatablePrivateDataUserField createPrivateDataUserField(CXMLNode node) {
        CUpdatablePrivateDataUserField record = new CUpdatablePrivateDataUserField();
        AttributeList attributes = node.Attributes();
        // The field number is the digits after the prefix, so an element named user_field_12 gives
        // Num 12. An empty or non-digit suffix, as in user_field_ or user_field_x, makes
        // Integer.parseInt throw NumberFormatException. That aborts the enclosing private-data
        // record too.
        record.Num(Integer.parseInt(node.Name().substring("user_field_".length())));
        record.Name(attributes.getValue("name"));
        record.Value(node.Value());
        return record;
    }

    /**
     * Reads the optional num and then collects dealremark_line children, in document order, as
     * remark lines. Children named remark_line are ignored here because they belong to requirement
     * remarks.
     */
    private static UpdatableDealRemarksRecord createDealRemarks(CXMLNode node) {
        UpdatableDealRemarksRecord record = new UpdatableDealRemarksRecord();
        String value = node.Attributes().getValue("num");
        if (value != null)
            record.Num(Integer.parseInt(value));
        for (Enumeration e = node.Children(); e.hasMoreElements(); ) {
            CXMLNode child = (CXMLNode) e.nextElement();
            String n = child.Name();
            if (n.equals("dealremark_line"))
                record.AddRemarkLine(createDealRemarkLine(child));
        }
        return record;
    }

    /**
     * Same shape as the deal remarks builder, but it collects customer_ref_line children as
     * reference lines.
     */
    private static UpdatableCustomerReferenceRecord createCustomerReference(CXMLNode node) {
        UpdatableCustomerReferenceRecord record = new UpdatableCustomerReferenceRecord();
        String value = node.Attributes().getValue("num");
        if (value != null)
            record.Num(Integer.parseInt(value));
        for (Enumeration e = node.Children(); e.hasMoreElements(); ) {
            CXMLNode child = (CXMLNode) e.nextElement();
            String n = child.Name();
            if (n.equals("customer_ref_line"))
                record.AddCustomerReferenceLine(createCustomerReferenceLine(child));
        }
        return record;
    }

    /**
     * num is optional and parsed with Integer.parseInt. internal, type and user_type go through
     * their parsers even when missing. The notification address is the element's text rather than
     * an attribute.
     */
    private static UpdatableNotificationRecord createNotification(CXMLNode node) {
        UpdatableNotificationRecord record = new UpdatableNotificationRecord();
        AttributeList attrs = node.Attributes();
        String attr = attrs.getValue("num");
        if (attr != null)
            record.Num(Integer.parseInt(attr));
        record.internal(XmlHelper.parseYesNo(attrs.getValue("internal")));
        record.notificationType(NotificationType.Parse(attrs.getValue("type")));
        record.localeDescriptor(attrs.getValue("locale"));
        record.notificationAddress(node.Value());
        record.userType(NotificationUserType.parse(attrs.getValue("user_type")));
        return record;
    }

    /**
     * Collects remark_line children, whereas deal remarks use dealremark_line. A num that is not a
     * number throws NumberFormatException.
     */
    private static UpdatableRequirementRemarksRecord createRequirementRemarks(CXMLNode node) {
        UpdatableRequirementRemarksRecord record = new UpdatableRequirementRemarksRecord();
        String value = node.Attributes().getValue("num");
        if (value != null)
            record.Num(Integer.parseInt(value));
        for (Enumeration e = node.Children(); e.hasMoreElements(); ) {
            CXMLNode child = (CXMLNode) e.nextElement();
            String n = child.Name();
            if (n.equals("remark_line"))
                record.AddRemarkLine(createRequirementRemarkLine(child));
        }
        return record;
    }

    /**
     * A remark line is its optional num plus the element text. For example, <dealremark_line
     * num="2">text</dealremark_line> gives Num 2 and Line "text".
     */
    private static UpdatableDealRemarkLineRecord createDealRemarkLine(CXMLNode node) {
        UpdatableDealRemarkLineRecord record = new UpdatableDealRemarkLineRecord();
        String value = node.Attributes().getValue("num");
        if (value != null)
            record.Num(Integer.parseInt(value));
        record.Line(node.Value());
        return record;
    }

    /**
     * Same as a remark line: an optional integer num plus the element text as the line.
     */
    private static UpdatableCustomerReferenceLineRecord createCustomerReferenceLine(CXMLNode node) {
        UpdatableCustomerReferenceLineRecord record = new UpdatableCustomerReferenceLineRecord();
        String value = node.Attributes().getValue("num");
        if (value != null)
            record.Num(Integer.parseInt(value));
        record.Line(node.Value());
        return record;
    }

    /**
     * Same as the deal remark line, for requirement remarks. A non-numeric num throws
     * NumberFormatException and aborts the enclosing remarks record.
     */
    private static UpdatableRequirementRemarkLineRecord createRequirementRemarkLine(CXMLNode node) {
        UpdatableRequirementRemarkLineRecord record = new UpdatableRequirementRemarkLineRecord();
        String value = node.Attributes().getValue("num");
        if (value != null)
            record.Num(Integer.parseInt(value));
        record.Line(node.Value());
        return record;
    }
}
