/*
 * Turns a parsed XML tree of CXMLNode elements into mutable Updatable records for the request, ack
 * and nack messages of deal add, amend, cancel and confirm, party update, find-deal and multi-part
 * transaction exchanges. Each parser creates an empty record and copies routing and correlation
 * values such as source, target and request_id from the root element's attributes. It then walks
 * the direct children by element name to fill nested parts, skipping names it does not recognise.
 * The transaction parsers reuse the single-message parsers on their child elements and store the
 * result of getImmutableInstance, so any change to a single parser also changes what transactions
 * carry. Helpers such as parseDeal, createWarning and createResponseError supply the nested
 * pieces.
 */
package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.InstructionType;
import com.ixdefen.lbn.spi.record.PartyNotify;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableAddDealAck;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableAddDealNack;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableAddDealRequest;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableAmendDealAck;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableAmendDealNack;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableAmendDealRequest;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableCancelDealAck;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableCancelDealNack;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableCancelDealRequest;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableConfirmDealAck;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableConfirmDealNack;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableConfirmDealRequest;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableFindDealByDownstreamIdAck;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableFindDealByDownstreamIdNack;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableFindDealByDownstreamIdRequest;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableFindDealByGidIdAck;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableFindDealByGidIdRequest;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableTransactionAck;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableTransactionNack;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableTransactionRequest;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableUpdatePartyAck;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableUpdatePartyConfirmation;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableUpdatePartyNack;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableUpdatePartyRequest;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableUpdatePartyStatusRequest;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataModificationResultRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

// Parses XML nodes into add-deal, cancel-deal, amend-deal,
// confirm-deal, update-party, find-deal and transaction records.
public class SpiRecordXml {

    /**
     * Builds an add-deal request. The deal body is read by parseDeal from the root node itself,
     * not from a child element, and the routing attributes are then read from that same node. A
     * missing attribute reaches its setter as whatever AttributeList.getValue returns for an
     * absent name, which in SAX is null.
     */
    private static UpdatableAddDealRequest parseAddDealRequest(CXMLNode root) {

        UpdatableAddDealRequest result = new UpdatableAddDealRequest();
        result.setDeal(parseDeal(root));

        AttributeList lroot = root.Attributes();
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        // request_id goes through XmlHelper.parseInteger here, as in every parser in this class,
        // while source and target are stored as the raw attribute strings.
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));

        // parseYesNo yields a Boolean that may be null. The null check prevents an unboxing
        // failure, and equals(true) compares against an autoboxed Boolean.TRUE. As a result, an
        // absent is_test gives null, takes the else branch and ends as isTest(false), the same as
        // an explicit no.
        Boolean isTestVal = XmlHelper.parseYesNo(lroot.getValue("is_test"));
        if (isTestVal != null && isTestVal.equals(true)) {
            result.isTest(true);
        } else {
            result.isTest(false);
        }

        return result;
    }

    /**
     * Builds an add-deal ack. gid_id, submit_id and the routing values come straight from root
     * attributes, and warnings are gathered from a nested warnings container.
     */
    private static UpdatableAddDealAck parseAddDealAck(CXMLNode root) {

        UpdatableAddDealAck result = new UpdatableAddDealAck();

        AttributeList lroot = root.Attributes();
        result.setGidId(lroot.getValue("gid_id"));
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setSubmitId(lroot.getValue("submit_id"));

        // Only direct children of the root are scanned, and a warning is collected only when it
        // sits inside a warnings element, so a warning placed directly under the root is skipped.
        // If there are several warnings containers, all of them add to the same record in document
        // order, and an empty container adds nothing.
        for (Enumeration ech = root.Children(); ech.hasMoreElements();) {
            CXMLNode ch = (CXMLNode) ech.nextElement();
            if (ch.Name().equals("warnings")) {
                for (Enumeration chch = ch.Children(); chch.hasMoreElements();) {
                    CXMLNode warning_titem = (CXMLNode) chch.nextElement();
                    if (warning_titem.Name().equals("warning")) { // zero
                                                                  // instances
                                                                  // allowed
                        result.addWarning(createWarning(warning_titem));
                    }
                }
            }
        }

        return result;
    }

    /**
     * Builds an add-deal nack. Unlike the ack it reads no gid_id, and the error detail comes from
     * a response child element rather than from attributes.
     */
    private static UpdatableAddDealNack parseAddDealNack(CXMLNode root) {

        UpdatableAddDealNack result = new UpdatableAddDealNack();

        AttributeList lroot = root.Attributes();
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setSubmitId(lroot.getValue("submit_id"));

        for (Enumeration ech = root.Children(); ech.hasMoreElements();) {
            CXMLNode ch = (CXMLNode) ech.nextElement();
            // Every response child is passed to setResponseError in turn, so with several the last
            // one is set last. With none, setResponseError is never called.
            if (ch.Name().equals("response")) {
                result.setResponseError(createResponseError(ch));
            }
        }

        return result;
    }

    /**
     * Builds a cancel-deal request. Only source, target and request_id come from attributes;
     * everything else is read from child elements, and submit_id is a child here, not an attribute
     * as in the acks. Each recognised child's text value goes to its setter, and unknown children
     * are skipped.
     */
    private static UpdatableCancelDealRequest parseCancelDealRequest(CXMLNode root) {

        UpdatableCancelDealRequest result = new UpdatableCancelDealRequest();

        AttributeList lroot = root.Attributes();
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));

        for (Enumeration ech = root.Children(); ech.hasMoreElements();) {
            CXMLNode ch = (CXMLNode) ech.nextElement();
            String chName = ch.Name();
            if (chName.equals("submit_id")) {
                result.setSubmitId(ch.Value());
            } else if (chName.equals("parent_submit_id")) {
                result.setParentSubmitId(ch.Value());
            } else if (chName.equals("parent")) {
                result.setParentGidId(ch.Value());
            } else if (chName.equals("deal_date")) {
                result.setDealDate(ch.Value());
            } else if (chName.equals("deal_time")) {
                result.setDealTime(ch.Value());
            } else if (chName.equals("deal_time_fraction")) {
                result.setDealTimeFraction(ch.Value());
            } else if (chName.equals("trade_date")) {
                result.setTradeDate(ch.Value());
            } else if (chName.equals("trade_time")) {
                result.setTradeTime(ch.Value());
            } else if (chName.equals("trade_time_fraction")) {
                result.setTradeTimeFraction(ch.Value());
            } else if (chName.equals("instruction")) {
                // The instruction text is mapped through InstructionType.getDealRegTimestamp
                // before it is stored, so the record holds that call's result rather than the raw
                // string.
                result.setInstruction(InstructionType.getDealRegTimestamp(ch
                        .Value()));
            } else if (chName.equals("deal_reg_timestamp")) {
                // deal_reg_timestamp and party may repeat: each occurrence is parsed by its own
                // helper and appended through the Add methods. The single-value children above are
                // set again if they repeat.
                result.AddDealRegTimestampRecord(parseDealRegTimestamp(ch));
            } else if (chName.equals("party")) {
                result.AddPartyRecord(parseCancelDealParty(ch));
            }
        }

        return result;
    }

    /**
     * Mirrors parseAddDealAck attribute for attribute and applies the same warnings-then-warning
     * nesting rule, but yields a cancel-deal ack.
     */
    private static UpdatableCancelDealAck parseCancelDealAck(CXMLNode root) {

        UpdatableCancelDealAck result = new UpdatableCancelDealAck();

        AttributeList lroot = root.Attributes();
        result.setGidId(lroot.getValue("gid_id"));
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setSubmitId(lroot.getValue("submit_id"));

        for (Enumeration ech = root.Children(); ech.hasMoreElements();) {
            CXMLNode ch = (CXMLNode) ech.nextElement();
            if (ch.Name().equals("warnings")) {
                for (Enumeration chch = ch.Children(); chch.hasMoreElements();) {
                    CXMLNode warning_titem = (CXMLNode) chch.nextElement();
                    if (warning_titem.Name().equals("warning")) {
                        result.addWarning(createWarning(warning_titem));
                    }
                }
            }
        }

        return result;
    }

    /**
     * Mirrors parseAddDealNack for cancel-deal: there is no gid_id, and the error is taken from
     * response children.
     */
    private static UpdatableCancelDealNack parseCancelDealNack(CXMLNode root) {

        UpdatableCancelDealNack result = new UpdatableCancelDealNack();

        AttributeList lroot = root.Attributes();
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setSubmitId(lroot.getValue("submit_id"));

        for (Enumeration ech = root.Children(); ech.hasMoreElements();) {
            CXMLNode ch = (CXMLNode) ech.nextElement();
            if (ch.Name().equals("response")) {
                result.setResponseError(createResponseError(ch));
            }
        }

        return result;
    }

    /**
     * Builds an amend-deal request from the deal body, read off the root node, plus the routing
     * attributes. Unlike parseAddDealRequest it reads no is_test attribute, so isTest is never
     * called on this record.
     */
    private static UpdatableAmendDealRequest parseAmendDealRequest(CXMLNode root) {

        UpdatableAmendDealRequest result = new UpdatableAmendDealRequest();

        result.setDeal(parseDeal(root));

        AttributeList lroot = root.Attributes();
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));

        return result;
    }

    /**
     * Mirrors the add-deal ack: identifiers come from attributes and warnings only from inside a
     * warnings container.
     */
    private static UpdatableAmendDealAck parseAmendDealAck(CXMLNode root) {

        UpdatableAmendDealAck result = new UpdatableAmendDealAck();

        AttributeList lroot = root.Attributes();
        result.setGidId(lroot.getValue("gid_id"));
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setSubmitId(lroot.getValue("submit_id"));

        for (Enumeration ech = root.Children(); ech.hasMoreElements();) {
            CXMLNode ch = (CXMLNode) ech.nextElement();
            if (ch.Name().equals("warnings")) {
                for (Enumeration chch = ch.Children(); chch.hasMoreElements();) {
                    CXMLNode warning_titem = (CXMLNode) chch.nextElement();
                    if (warning_titem.Name().equals("warning")) {
                        result.addWarning(createWarning(warning_titem));
                    }
                }
            }
        }

        return result;
    }

    /**
     * Mirrors the add-deal nack for amend-deal, with the error coming from any response child.
     */
    private static UpdatableAmendDealNack parseAmendDealNack(CXMLNode root) {

        UpdatableAmendDealNack result = new UpdatableAmendDealNack();

        AttributeList lroot = root.Attributes();
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setSubmitId(lroot.getValue("submit_id"));

        for (Enumeration ech = root.Children(); ech.hasMoreElements();) {
            CXMLNode ch = (CXMLNode) ech.nextElement();
            if (ch.Name().equals("response")) {
                result.setResponseError(createResponseError(ch));
            }
        }

        return result;
    }

    /**
     * Builds a confirm-deal request purely from root attributes and reads no children. version is
     * parsed to an integer, notify is converted by XmlHelper.parseEnum into a PartyNotify value,
     * and when is kept as the raw string. This parser also handles confirm_deal children inside a
     * transaction request.
     */
    private static UpdatableConfirmDealRequest parseConfirmDealRequest(
            CXMLNode root) {

        UpdatableConfirmDealRequest result = new UpdatableConfirmDealRequest();

        AttributeList lroot = root.Attributes();
        result.setGidId(lroot.getValue("gid_id"));
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setVersion(XmlHelper.parseInteger(lroot.getValue("version")));
        result.setNotify(XmlHelper.parseEnum(PartyNotify.class,
                lroot.getValue("notify")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setWhen(lroot.getValue("when"));

        return result;
    }

    /**
     * Builds a confirm-deal ack from attributes only. Here version is handed over as the raw
     * attribute string, whereas the request parser converts it with parseInteger. This parser is
     * reused for confirm_deal_ack children of a transaction ack.
     */
    private static UpdatableConfirmDealAck parseConfirmDealAck(CXMLNode root) {

        UpdatableConfirmDealAck result = new UpdatableConfirmDealAck();

        AttributeList lroot = root.Attributes();
        result.setGidId(lroot.getValue("gid_id"));
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setVersion(lroot.getValue("version"));

        return result;
    }

    /**
     * Builds a confirm-deal nack. Along with the response error it carries gid_id and the raw
     * version string, and it is reused for confirm_deal_nack children of a transaction nack.
     */
    private static UpdatableConfirmDealNack parseConfirmDealNack(CXMLNode root) {

        UpdatableConfirmDealNack result = new UpdatableConfirmDealNack();

        AttributeList lroot = root.Attributes();
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setGidId(lroot.getValue("gid_id"));
        result.setVersion(lroot.getValue("version"));

        for (Enumeration ech = root.Children(); ech.hasMoreElements();) {
            CXMLNode ch = (CXMLNode) ech.nextElement();
            if (ch.Name().equals("response")) {
                result.setResponseError(createResponseError(ch));
            }
        }

        return result;
    }

    /**
     * Builds an update-party request. gid_id, the routing values, the ack_fdc yes/no flag and
     * party_num come from attributes, while status, party confirmations and response come from
     * children. ack_fdc is stored exactly as parseYesNo returns it, so unlike is_test in
     * parseAddDealRequest, a null is passed through rather than turned into false.
     */
    private static UpdatableUpdatePartyRequest parseUpdatePartyRequest(
            CXMLNode root) {

        UpdatableUpdatePartyRequest result = new UpdatableUpdatePartyRequest();

        AttributeList lroot = root.Attributes();
        result.setGidId(lroot.getValue("gid_id"));
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setAckFdc(XmlHelper.parseYesNo(lroot.getValue("ack_fdc")));
        result.setPartyNum(XmlHelper.parseInteger(lroot.getValue("party_num")));

        for (Enumeration ech = root.Children(); ech.hasMoreElements();) {
            CXMLNode ch = (CXMLNode) ech.nextElement();
            String chName = ch.Name();
            // status and response are single values, set again on each occurrence. Every
            // party_confirmation child is added as a separate record, so a request can carry zero
            // or many confirmations.
            if (chName.equals("status")) {
                result.setStatus(parsePartyStatus(ch));
            } else if (chName.equals("party_confirmation")) {
                result.addPartyConfirmationRecord(parseUpdatePartyConfirmation(ch));
            } else if (chName.equals("response")) {
                result.setResponse(parsePartyResponse(ch));
            }
        }

        return result;
    }

    /**
     * Builds one party confirmation. The confirmation itself is the element's text content, and
     * everything else, including description, comes from the element's attributes. It reads no
     * child elements.
     */
    private static UpdatableUpdatePartyConfirmation parseUpdatePartyConfirmation(
            CXMLNode p) {

        UpdatableUpdatePartyConfirmation result = new UpdatableUpdatePartyConfirmation();

        AttributeList lp = p.Attributes();
        result.setLbn(lp.getValue("lbn"));
        result.setType(lp.getValue("type"));
        result.setReference(lp.getValue("reference"));
        result.setDownstreamId(lp.getValue("downstream_id"));
        result.setConfirmation(p.Value());
        result.setDescription(lp.getValue("description"));

        return result;
    }

    /**
     * Builds the party-status request used inside transactions. It reads only request_id, gid_id
     * and using, so source and target are never set, and its setter is spelled setRequestID,
     * unlike the setRequestId used everywhere else.
     */
    private static UpdatableUpdatePartyStatusRequest parseUpdatePartyStatusRequest(
            CXMLNode root) {

        UpdatableUpdatePartyStatusRequest result = new UpdatableUpdatePartyStatusRequest();

        AttributeList lroot = root.Attributes();

        result.setRequestID(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setGidId(lroot.getValue("gid_id"));
        result.setUsing(lroot.getValue("using"));

        return result;
    }

    /**
     * Builds an update-party ack from attributes only, with no warnings or children. It is reused
     * for update_party_ack children of a transaction ack.
     */
    private static UpdatableUpdatePartyAck parseUpdatePartyAck(CXMLNode root) {

        UpdatableUpdatePartyAck result = new UpdatableUpdatePartyAck();

        AttributeList lroot = root.Attributes();
        result.setGidId(lroot.getValue("gid_id"));
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));

        return result;
    }

    /**
     * Builds an update-party nack. Besides the response error it records gid_id and a raw version
     * string; the ack reads no version.
     */
    private static UpdatableUpdatePartyNack parseUpdatePartyNack(CXMLNode root) {

        UpdatableUpdatePartyNack result = new UpdatableUpdatePartyNack();

        AttributeList lroot = root.Attributes();
        result.setGidId(lroot.getValue("gid_id"));
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setVersion(lroot.getValue("version"));

        for (Enumeration ech = root.Children(); ech.hasMoreElements();) {
            CXMLNode ch = (CXMLNode) ech.nextElement();
            if (ch.Name().equals("response")) {
                result.setResponseError(createResponseError(ch));
            }
        }

        return result;
    }

    /**
     * Builds a transaction request that bundles several sub-requests. Each recognised child is
     * parsed by the matching single-message parser and converted with getImmutableInstance before
     * it is added, so the transaction receives the immutable form rather than the Updatable one.
     * Children are handed over in document order, unknown names are skipped, and a transaction
     * with no recognised children adds nothing.
     */
    private static UpdatableTransactionRequest parseTransactionRequest(
            CXMLNode root) {

        UpdatableTransactionRequest result = new UpdatableTransactionRequest();

        AttributeList lroot = root.Attributes();
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));

        for (Enumeration ech = root.Children(); ech.hasMoreElements();) {
            CXMLNode ch = (CXMLNode) ech.nextElement();
            String chName = ch.Name();
            if (chName.equals("confirm_deal")) {
                result.addTransactionalRequest(parseConfirmDealRequest(ch)
                        .getImmutableInstance());
            } else if (chName.equals("update_party")) {
                result.addTransactionalRequest(parseUpdatePartyRequest(ch)
                        .getImmutableInstance());
            } else if (chName.equals("update_personal_data")) {
                // update_personal_data is the one branch handled by parseApplicationDataUpdate
                // rather than by one of the deal or party parsers in this class.
                result.addTransactionalRequest(parseApplicationDataUpdate(ch)
                        .getImmutableInstance());
            } else if (chName.equals("update_party_status")) {
                result.addTransactionalRequest(parseUpdatePartyStatusRequest(ch)
                        .getImmutableInstance());
            }
        }

        return result;
    }

    /**
     * Builds a transaction ack by appending each sub-ack to the list returned by
     * getTransactionalAcks. That list must therefore exist and accept additions on a freshly
     * constructed record. Children are processed in document order, and unknown names add nothing.
     */
    private static UpdatableTransactionAck parseTransactionAck(CXMLNode root) {

        UpdatableTransactionAck result = new UpdatableTransactionAck();

        AttributeList lroot = root.Attributes();
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));

        for (Enumeration ech = root.Children(); ech.hasMoreElements();) {
            CXMLNode ch = (CXMLNode) ech.nextElement();
            String chName = ch.Name();
            if (chName.equals("confirm_deal_ack")) {
                result.getTransactionalAcks().add(
                        parseConfirmDealAck(ch).getImmutableInstance());
            } else if (chName.equals("update_party_ack")) {
                result.getTransactionalAcks().add(
                        parseUpdatePartyAck(ch).getImmutableInstance());
            } else if (chName.equals("update_personal_data_pass")) {
                // A passed personal-data update is converted by
                // toApplicationDataModificationResult and wrapped in a new
                // ApplicationDataModificationResultRecord, instead of going through
                // getImmutableInstance like the other two branches.
                result.getTransactionalAcks()
                        .add(new ApplicationDataModificationResultRecord(
                                toApplicationDataModificationResult(ch)));
            }
        }

        return result;
    }

    /**
     * Builds a transaction nack. Failed sub-requests are appended to getTransactionalNacks in
     * document order, mirroring parseTransactionAck, and a response child at transaction level
     * sets the overall error alongside them.
     */
    private static UpdatableTransactionNack parseTransactionNack(CXMLNode root) {

        UpdatableTransactionNack result = new UpdatableTransactionNack();

        AttributeList lroot = root.Attributes();
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));

        for (Enumeration ech = root.Children(); ech.hasMoreElements();) {
            CXMLNode ch = (CXMLNode) ech.nextElement();
            String chName = ch.Name();
            if (chName.equals("confirm_deal_nack")) {
                result.getTransactionalNacks().add(
                        parseConfirmDealNack(ch).getImmutableInstance());
            } else if (chName.equals("update_party_nack")) {
                result.getTransactionalNacks().add(
                        parseUpdatePartyNack(ch).getImmutableInstance());
            } else if (chName.equals("update_personal_data_fail")) {
                // A failed personal-data update gets the same conversion and wrapping as a passed
                // one in parseTransactionAck; only the element name and the target list differ.
                result.getTransactionalNacks()
                        .add(new ApplicationDataModificationResultRecord(
                                toApplicationDataModificationResult(ch)));
            } else if (chName.equals("response")) {
                result.setResponseError(createResponseError(ch));
            }
        }

        return result;
    }

    /**
     * Builds a find-by-downstream-id request from attributes only: the routing values plus the
     * downstream_id being looked up.
     */
    private static UpdatableFindDealByDownstreamIdRequest parseFindDealByDownstreamIdRequest(
            CXMLNode root) {

        UpdatableFindDealByDownstreamIdRequest result = new UpdatableFindDealByDownstreamIdRequest();

        AttributeList lroot = root.Attributes();
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setDownstreamId(lroot.getValue("downstream_id"));

        return result;
    }

    /**
     * Same as the downstream-id lookup, but keyed by gid_id.
     */
    private static UpdatableFindDealByGidIdRequest parseFindDealByGidIdRequest(
            CXMLNode root) {

        UpdatableFindDealByGidIdRequest result = new UpdatableFindDealByGidIdRequest();

        AttributeList lroot = root.Attributes();
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setGidId(lroot.getValue("gid_id"));

        return result;
    }

    /**
     * Builds the ack of a downstream-id lookup and echoes downstream_id. The found deal is read by
     * parseDeal from a deal child element, not from the root as in the add and amend requests, and
     * is stored in immutable form.
     */
    private static UpdatableFindDealByDownstreamIdAck parseFindDealByDownstreamIdAck(
            CXMLNode root) {

        UpdatableFindDealByDownstreamIdAck result = new UpdatableFindDealByDownstreamIdAck();

        AttributeList lroot = root.Attributes();
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setDownstreamId(lroot.getValue("downstream_id"));

        for (Enumeration ech = root.Children(); ech.hasMoreElements();) {
            CXMLNode ch = (CXMLNode) ech.nextElement();
            // With no deal child, setDeal is never called. With several, each one calls setDeal in
            // document order.
            if (ch.Name().equals("deal")) {
                result.setDeal(parseDeal(ch).getImmutableInstance());
            }
        }

        return result;
    }

    /**
     * Same as the downstream-id ack, but echoes gid_id instead of downstream_id, and takes the
     * deal from a deal child in the same way.
     */
    private static UpdatableFindDealByGidIdAck parseFindDealByGidIdAck(
            CXMLNode root) {

        UpdatableFindDealByGidIdAck result = new UpdatableFindDealByGidIdAck();

        AttributeList lroot = root.Attributes();
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setGidId(lroot.getValue("gid_id"));

        for (Enumeration ech = root.Children(); ech.hasMoreElements();) {
            CXMLNode ch = (CXMLNode) ech.nextElement();
            if (ch.Name().equals("deal")) {
                result.setDeal(parseDeal(ch).getImmutableInstance());
            }
        }

        return result;
    }

    /**
     * Builds the nack of a downstream-id lookup. It echoes downstream_id and takes the error from
     * any response child, with the last one passed last.
     */
    private static UpdatableFindDealByDownstreamIdNack parseFindDealByDownstreamIdNack(
            CXMLNode root) {

        UpdatableFindDealByDownstreamIdNack result = new UpdatableFindDealByDownstreamIdNack();

        AttributeList lroot = root.Attributes();
        result.setRequestId(XmlHelper.parseInteger(lroot.getValue("request_id")));
        result.setSource(lroot.getValue("source"));
        result.setTarget(lroot.getValue("target"));
        result.setDownstreamId(lroot.getValue("downstream_id"));

        for (Enumeration ech = root.Children(); ech.hasMoreElements();) {
            CXMLNode ch = (CXMLNode) ech.nextElement();
            if (ch.Name().equals("response")) {
                result.setResponseError(createResponseError(ch));
            }
        }

        return result;
    }
}
