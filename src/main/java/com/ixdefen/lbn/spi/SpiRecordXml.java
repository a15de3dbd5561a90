/*
 * Turns parsed XML trees from an LBN connection into SPI message objects and typed data records.
 * parseMessage unwraps an optional proxy element and reads the message type attribute. It then
 * builds the header and hands the first element inside data to parseDataRecord. parseDataRecord
 * dispatches on the element's tag name to a per-type parser and wraps the result in a record
 * class. parseRecord is the header-less entry point for a single record element. Config records
 * are also flattened into a path-keyed table by flattenAttributes, and apart from the enabled flag
 * every method is static and keeps no state between calls.
 */
package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.msg.CSPIMessage;
import com.ixdefen.lbn.spi.msg.CSPIMessageHeader;
import com.ixdefen.lbn.spi.record.ArchivedPersistentOrderRecord;
import com.ixdefen.lbn.spi.record.CCloseOfDayRecord;
import com.ixdefen.lbn.spi.record.CConversationRecord;
import com.ixdefen.lbn.spi.record.CCreditAuthorisationRequestRecord;
import com.ixdefen.lbn.spi.record.CCreditAuthorisationRequestType;
import com.ixdefen.lbn.spi.record.CCreditAuthorisationResultRecord;
import com.ixdefen.lbn.spi.record.CDateInfoRecord;
import com.ixdefen.lbn.spi.record.CDealNotificationRecord;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRequestRecord;
import com.ixdefen.lbn.spi.record.CRequestedDealRecord;
import com.ixdefen.lbn.spi.record.CSignedDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableCreditAuthorisationRequestRecord;
import com.ixdefen.lbn.spi.record.CUpdatableCreditAuthorisationResultRecord;
import com.ixdefen.lbn.spi.record.ConfigGidLogsRecord;
import com.ixdefen.lbn.spi.record.ConfigGidOrdersRecord;
import com.ixdefen.lbn.spi.record.LockResultRecord;
import com.ixdefen.lbn.spi.record.MessageFailRecord;
import com.ixdefen.lbn.spi.record.PersistentOrderRecord;
import com.ixdefen.lbn.spi.record.UpdatableArchivedPersistentOrderRecord;
import com.ixdefen.lbn.spi.record.UpdatablePersistentOrderRecord;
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
import com.ixdefen.lbn.spi.record.add_deal.FindDealByDownstreamIdAck;
import com.ixdefen.lbn.spi.record.add_deal.FindDealByDownstreamIdNack;
import com.ixdefen.lbn.spi.record.add_deal.FindDealByDownstreamIdRequest;
import com.ixdefen.lbn.spi.record.add_deal.FindDealByGidIdAck;
import com.ixdefen.lbn.spi.record.add_deal.FindDealByGidIdNack;
import com.ixdefen.lbn.spi.record.add_deal.FindDealByGidIdRequest;
import com.ixdefen.lbn.spi.record.add_deal.TransactionAck;
import com.ixdefen.lbn.spi.record.add_deal.TransactionNack;
import com.ixdefen.lbn.spi.record.add_deal.TransactionRequest;
import com.ixdefen.lbn.spi.record.add_deal.UpdatePartyAck;
import com.ixdefen.lbn.spi.record.add_deal.UpdatePartyNack;
import com.ixdefen.lbn.spi.record.add_deal.UpdatePartyRequest;
import com.ixdefen.lbn.spi.record.add_deal.UpdatePartyStatusRequest;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataModificationResultRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataQueryResultRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossDealRecord;
import com.ixdefen.lbn.spi.record.login.LoginFailureResultRecord;
import com.ixdefen.lbn.spi.record.login.LoginPassResultRecord;
import com.ixdefen.lbn.spi.record.login.LoginRequestRecord;
import com.ixdefen.lbn.spi.record.login.LogoutFailureResultRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationResultRecord;
import com.ixdefen.lbn.spi.record.modification.CSignedDealModificationRecord;
import com.ixdefen.lbn.spi.record.modification.ModificationTransactionRecord;
import com.ixdefen.lbn.spi.record.query.CQueryRecord;
import com.ixdefen.lbn.spi.record.query.CQueryResultRecord;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryResultRecord;
import com.ixdefen.lbn.spi.record.sfn.Group;
import com.ixdefen.lbn.spi.record.sfn.User;
import com.ixdefen.lbn.spi.record.user.CUserRequestRecord;
import com.ixdefen.lbn.spi.record.user.UserMessageRecord;
import com.ixdefen.lbn.spi.record.user_list.UserListRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;
import java.util.Hashtable;

import org.xml.sax.AttributeList;

public class SpiRecordXml
{
    /**
     * Starts false and becomes true only through markInitialised; nothing in this class sets it
     * back to false.
     */
    private static boolean enabled = false;
    /**
     * One-way switch: calling it again leaves the flag true.
     */
    public static void markInitialised()
    {
        enabled = true;
    }
    
    // Parsing starts here
    
    public static CSPIMessage parseMessage(CXMLNode oNode) {
        // Parse any message that comes from an LBN
        CSPIMessage oMessage = new CSPIMessage();
        // Stays null until the branch below picks either the proxy's first child or the root
        // itself as the element that carries the type attribute and the header and data children.
        CXMLNode oMessageNode = null;
        // A proxy root carries the proxied user on its own attributes and wraps the real message
        // as its first child, so the two are read from different elements.
        if ( oNode.Name().equals("proxy") ) {
            // this is a proxy
            oMessage.m_oProxiedLbn = parseProxiedLbn(oNode);
            Enumeration oe = oNode.Children();
            // Only the first child of the proxy element is taken as the wrapped message; any
            // further children are ignored.
            if ( oe.hasMoreElements() ) {
                oMessageNode = (CXMLNode) oe.nextElement();
            }
        } else {
            // this is not a proxy
            oMessageNode = oNode;
        }
        // parse message type
        oMessage.m_strMessageId = oMessageNode.Attributes().getValue("type");
        // Parse remaining nodes
        Enumeration oe = oMessageNode.Children();
        CXMLNode oChild;
        String strTag;
        // Children other than header and data are ignored; a second header or data child replaces
        // what the earlier one set.
        while ( oe.hasMoreElements() ) {
            oChild = (CXMLNode)oe.nextElement();
            strTag = oChild.Name();
            // The header element has to come before data in the document, because the data branch
            // reads m_oHeader.m_strSourceId and passes the header on.
            if ( strTag.equals("header") ) {
                oMessage.m_oHeader = parseHeader(oChild);
            } else if ( strTag.equals("data") ) {
                Enumeration oDE = oChild.Children();
                // Only the first element inside data is parsed; an empty data element leaves
                // m_oDataPayload unassigned by this method.
                if ( oDE.hasMoreElements() ) {
                    // The source id lets parseDataRecord choose the config record variant, and the
                    // header supplies paging info for query results.
                    oMessage.m_oDataPayload = parseDataRecord((CXMLNode)oDE.nextElement(), oMessage.m_oHeader.m_strSourceId, oMessage.m_oHeader);
                }
            }
        }
        return oMessage;
    }
    
    /**
     * Reads the proxied user's name from the proxy element's own attributes rather than from any
     * child element.
     */
    static ProxiedLbn parseProxiedLbn(CXMLNode oNode) {
        ProxiedLbn oProxiedLbn = new ProxiedLbn();
        AttributeList oAttributes = oNode.Attributes();
        String strUserName = oAttributes.getValue("username");
        // username wins when both attributes are present; if neither exists, setUsername receives
        // null.
        if ( strUserName == null ) {
            // fall back to the userid attribute
            strUserName = oAttributes.getValue("userid");
        }
        oProxiedLbn.setUsername(strUserName);
        return oProxiedLbn;
    }
    
    private static CSPIMessageHeader parseHeader(CXMLNode oHeader) {
        CSPIMessageHeader oHeaderRec = new CSPIMessageHeader();
        Enumeration oe = oHeader.Children();
        CXMLNode oChild;
        String strTag;
        CXMLNode oParameter;
        String strChildTag;
        String strChildValue;
        while ( oe.hasMoreElements() ) {
            oChild = (CXMLNode) oe.nextElement();
            strTag = oChild.Name();
            // source and target are single text elements; if one is repeated, the later value
            // overwrites the earlier one.
            if ( strTag.equals("source") ) {
                oHeaderRec.m_strSourceId = oChild.Value();
            } else if ( strTag.equals("target") ) {
                oHeaderRec.m_strTargetId = oChild.Value();
            } else if ( strTag.equals("parameters") ) {
                // Each child of parameters becomes one entry keyed by its tag name; for example,
                // <parameters><page>2</page></parameters> stores page with the value 2.
                Enumeration oPE = oChild.Children();
                while ( oPE.hasMoreElements() ) {
                    oParameter = (CXMLNode)oPE.nextElement();
                    strChildTag = oParameter.Name();
                    strChildValue = oParameter.Value();
                    // Children whose Value() is null are skipped rather than stored, so such a
                    // parameter is simply absent from the table.
                    if ( strChildValue != null ) {
                        oHeaderRec.m_tblParameters.put(strChildTag, strChildValue);
                    }
                }
            }
        }
        return oHeaderRec;
    }
    
    /**
     * With no source name and no header, a config element always becomes ConfigGidOrdersRecord,
     * and a query result never gets paging info.
     */
    public static ISPIDataRecord parseRecord(CXMLNode oNode) {
        return parseDataRecord(oNode, null, null);
    }
    
    /**
     * Maps one record element to its record type by comparing its tag name against a fixed chain
     * of names. Each branch parses the node into an updatable form and wraps it in the matching
     * record class. strSourceLbnName and oHeader may both be null; only the config and
     * query_result branches read them.
     */
    public static ISPIDataRecord parseDataRecord(CXMLNode oNode, String strSourceLbnName, CSPIMessageHeader oHeader) {
        ISPIDataRecord oRecord = null;
        // A null node returns null, and so does any tag not matched below, so callers must handle
        // a null record.
        if ( oNode != null ) {
            String strTag = oNode.Name();
            if ( strTag.equals("deal") ) {
                oRecord = new CDealRecord(parseDeal(oNode));
            } else if ( strTag.equals("add_deal") ) {
                oRecord = new AddDealRequest(parseAddDealRequest(oNode));
            } else if ( strTag.equals("add_deal_ack") ) {
                oRecord = new AddDealAck(parseAddDealAck(oNode));
            } else if ( strTag.equals("add_deal_nack") ) {
                oRecord = new AddDealNack(parseAddDealNack(oNode));
            } else if ( strTag.equals("cancel_deal") ) {
                oRecord = new CancelDealRequest(parseCancelDealRequest(oNode));
            } else if ( strTag.equals("cancel_deal_ack") ) {
                oRecord = new CancelDealAck(parseCancelDealAck(oNode));
            } else if ( strTag.equals("cancel_deal_nack") ) {
                oRecord = new CancelDealNack(parseCancelDealNack(oNode));
            } else if ( strTag.equals("amend_deal") ) {
                oRecord = new AmendDealRequest(parseAmendDealRequest(oNode));
            } else if ( strTag.equals("amend_deal_ack") ) {
                oRecord = new AmendDealAck(parseAmendDealAck(oNode));
            } else if ( strTag.equals("amend_deal_nack") ) {
                oRecord = new AmendDealNack(parseAmendDealNack(oNode));
            } else if ( strTag.equals("confirm_deal") ) {
                oRecord = new ConfirmDealRequest(parseConfirmDealRequest(oNode));
            } else if ( strTag.equals("confirm_deal_ack") ) {
                oRecord = new ConfirmDealAck(parseConfirmDealAck(oNode));
            } else if ( strTag.equals("confirm_deal_nack") ) {
                oRecord = new ConfirmDealNack(parseConfirmDealNack(oNode));
            } else if ( strTag.equals("update_party") ) {
                oRecord = new UpdatePartyRequest(parseUpdatePartyRequest(oNode));
            } else if ( strTag.equals("update_party_status") ) {
                oRecord = new UpdatePartyStatusRequest(parseUpdatePartyStatusRequest(oNode));
            } else if ( strTag.equals("update_party_ack") ) {
                oRecord = new UpdatePartyAck(parseUpdatePartyAck(oNode));
            } else if ( strTag.equals("update_party_nack") ) {
                oRecord = new UpdatePartyNack(parseUpdatePartyNack(oNode));
            } else if ( strTag.equals("transaction") ) {
                oRecord = new TransactionRequest(parseTransactionRequest(oNode));
            } else if ( strTag.equals("transaction_ack") ) {
                oRecord = new TransactionAck(parseTransactionAck(oNode));
            } else if ( strTag.equals("transaction_nack") ) {
                oRecord = new TransactionNack(parseTransactionNack(oNode));
            } else if ( strTag.equals("find_deal_by_downstream_id") ) {
                oRecord = new FindDealByDownstreamIdRequest(parseFindDealByDownstreamIdRequest(oNode));
            } else if ( strTag.equals("find_deal_by_downstream_id_ack") ) {
                oRecord = new FindDealByDownstreamIdAck(parseFindDealByDownstreamIdAck(oNode));
            } else if ( strTag.equals("find_deal_by_downstream_id_nack") ) {
                oRecord = new FindDealByDownstreamIdNack(parseFindDealByDownstreamIdNack(oNode));
            } else if ( strTag.equals("find_deal_by_id") ) {
                oRecord = new FindDealByGidIdRequest(parseFindDealByGidIdRequest(oNode));
            } else if ( strTag.equals("find_deal_by_id_ack") ) {
                oRecord = new FindDealByGidIdAck(parseFindDealByGidIdAck(oNode));
            } else if ( strTag.equals("find_deal_by_id_nack") ) {
                oRecord = new FindDealByGidIdNack(createFindDealByGidIdNack(oNode));
            } else if ( strTag.equals("conversation") ) {
                oRecord = new CConversationRecord(createConversation(oNode));
            } else if ( strTag.equals("signed_deal") ) {
                oRecord = new CSignedDealRecord(parseSignedDeal(oNode));
            } else if ( strTag.equals("credit_authorisation_request") ) {
                oRecord = new CCreditAuthorisationRequestRecord(parseCreditAuthorisationRequest(oNode));
            } else if ( strTag.equals("credit_authorisation_result") ) {
                oRecord = new CCreditAuthorisationResultRecord(parseCreditAuthorisationResult(oNode));
            } else if ( strTag.equals("deal_notification") ) {
                oRecord = new CDealNotificationRecord(parseDealNotification(oNode));
            } else if ( strTag.equals("deal_modification") ) {
                oRecord = new CDealModificationRecord(parseDealModification(oNode));
            } else if ( strTag.equals("modification_transaction") ) {
                oRecord = new ModificationTransactionRecord(parseModificationTransaction(oNode));
            } else if ( strTag.equals("signed_deal_modification") ) {
                oRecord = new CSignedDealModificationRecord(parseSignedDealModification(oNode));
            } else if ( strTag.equals("ack_nak") ) {
                oRecord = new CDealModificationResultRecord(parseDealModificationResult(oNode));
            } else if ( strTag.equals("deal_modification_result") ) {
                oRecord = new CDealModificationResultRecord(parseDealModificationResult(oNode));
            } else if ( strTag.equals("query") ) {
                oRecord = new CQueryRecord(toQueryRecord(oNode));
            } else if ( strTag.equals("query_result") ) {
                CUpdatableQueryResultRecord oQR = toQueryResult(oNode);
                // Paging info comes from the message header. It is attached only when a header was
                // passed in and the result reports Error() == 0, so a failed query or a
                // parseRecord call leaves it unset.
                if( oHeader != null && oQR.Error() == 0 ) {
                    oQR.setPagingInfo(parsePagingInfo(oHeader));
                }
                oRecord = new CQueryResultRecord(oQR);
            } else if ( strTag.equals("deal_request") ) {
                oRecord = new CDealRequestRecord(toDealRequest(oNode));
            } else if ( strTag.equals("deal_record") ) {
                oRecord = new CRequestedDealRecord(toRequestedDeal(oNode));
            } else if ( strTag.equals("close_of_day") ) {
                oRecord = new CCloseOfDayRecord(toCloseOfDay(oNode));
            } else if ( strTag.equals("user_request") ) {
                oRecord = new CUserRequestRecord(toUserRequest(oNode));
            } else if ( strTag.equals("user_message") ) {
                oRecord = new UserMessageRecord(toUserMessage(oNode));
            } else if ( strTag.equals("date_info") ) {
                oRecord = new CDateInfoRecord(toDateInfo(oNode));
            } else if ( strTag.startsWith("get_attachment") ) {
                // The attachment reader returns a finished record itself instead of an updatable
                // record wrapped here.
                oRecord = ChatServerConnection.AttachmentReader.read(oNode);
            } else if ( strTag.startsWith("lock_acquire") ) {
                oRecord = new LockResultRecord(toLockResult(oNode));
            } else if ( strTag.startsWith("insert_personal_data_") ||
                       strTag.startsWith("update_personal_data_") ||
                       strTag.startsWith("delete_personal_data_") ) {
                oRecord = new ApplicationDataModificationResultRecord(toApplicationDataModificationResult(oNode));
            } else if ( strTag.startsWith("view_personal_data_") ) {
                oRecord = new ApplicationDataQueryResultRecord(toApplicationDataQueryResult(oNode));
            } else if ( strTag.equals("config") ) {
                // Calling equalsIgnoreCase on the literal makes a null source name give false, so
                // parseRecord callers get the orders variant; a source of gid.LOGS would select
                // the logs variant.
                if( "GID.logs".equalsIgnoreCase( strSourceLbnName)) {
                    oRecord = parseConfig(oNode, true);
                } else {
                    oRecord = parseConfig(oNode, false);
                }
            } else if ( strTag.equals("persistent_orders") ) {
                oRecord = new PersistentOrderRecord(parsePersistentOrder(oNode));
            } else if ( strTag.equals("archived_persistent_orders") ) {
                oRecord = new ArchivedPersistentOrderRecord(parseArchivedPersistentOrder(oNode));
            } else if ( strTag.equals("login") ) {
                oRecord = new LoginRequestRecord(readLoginRequest(oNode));
            } else if ( strTag.equals("login_pass") ) {
                oRecord = new LoginPassResultRecord(parseLoginPassResult(oNode));
            } else if ( strTag.equals("login_fail") ) {
                oRecord = new LoginFailureResultRecord(parseLoginFailureResult(oNode));
            } else if ( strTag.equals("logout_fail") ) {
                oRecord = new LogoutFailureResultRecord(parseLogoutFailureResult(oNode));
            } else if ( strTag.equals("message_fail") ) {
                oRecord = new MessageFailRecord(parseMessageFail(oNode));
            } else if ( strTag.equals("user_list") ) {
                oRecord = new UserListRecord(parseUserList(oNode));
            } else if ( strTag.equals("groups") ) {
                oRecord = new Group(parseGroup(oNode));
            } else if ( strTag.equals("users") ) {
                oRecord = new User(parseUserUpdate(oNode));
            }
        }
        return oRecord;
    }
    
    /**
     * Reads the id, state and deal data of a persistent order from its child elements; unknown
     * children are ignored, and a repeated tag calls the setter again.
     */
    private static UpdatablePersistentOrderRecord parsePersistentOrder(CXMLNode oNode) {
        UpdatablePersistentOrderRecord oRecord = new UpdatablePersistentOrderRecord();
        Enumeration oe = oNode.Children();
        CXMLNode oChild;
        String strTag;
        while (oe.hasMoreElements()) {
            oChild = (CXMLNode) oe.nextElement();
            strTag = oChild.Name();
            if (strTag.equals("id")) {
                oRecord.Id(oChild.Value());
            } else if (strTag.equals("data")) {
                // Only the first child of data is parsed as the deal, and only when data has
                // children, so an empty data element leaves DealData unset.
                if (oChild.NumChildren() > 0) {
                    oRecord.DealData(parseDeal((CXMLNode) oChild.Children().nextElement()));
                }
            } else if (strTag.equals("state")) {
                oRecord.State(oChild.Value());
            }
        }
        
        return oRecord;
    }
    
    /**
     * Reads one archived order from archived_data/order_archive. submit_id and version come from
     * the order_archive attributes, and the remaining fields come from its children.
     */
    private static UpdatableArchivedPersistentOrderRecord parseArchivedPersistentOrder(CXMLNode oNode) {
        UpdatableArchivedPersistentOrderRecord oRecord = new UpdatableArchivedPersistentOrderRecord();
        Enumeration oe = oNode.Children();
        CXMLNode oChild;
        String strTag;
        while (oe.hasMoreElements()) {
            oChild = (CXMLNode) oe.nextElement();
            strTag = oChild.Name();
            if (strTag.equals("archived_data")) {
                // oe is reused for each nested level. Once an order_archive's children are
                // consumed, the enclosing loops see an exhausted enumeration and stop. As a
                // result, only the first archived_data element and its first order_archive are
                // read.
                oe = oChild.Children();
                while (oe.hasMoreElements()) {
                    oChild = (CXMLNode) oe.nextElement();
                    strTag = oChild.Name();
                    if (strTag.equals("order_archive")) {
                        AttributeList oAttributes = oChild.Attributes();
                        
                        // Missing submit_id or version attributes reach the setters as whatever
                        // AttributeList.getValue returns for an absent name.
                        oRecord.setSubmitId(oAttributes.getValue("submit_id"));
                        oRecord.setVersion(oAttributes.getValue("version"));
                        
                        oe = oChild.Children();
                        while (oe.hasMoreElements()) {
                            oChild = (CXMLNode) oe.nextElement();
                            strTag = oChild.Name();
                            
                            if (strTag.equals("accepted")) {
                                oRecord.setAccepted(XmlHelper.parseYesNo(oChild.Value()));
                            } else if (strTag.equals("data")) {
                                // Unlike parsePersistentOrder, this passes the data element itself
                                // to parseDeal, not its first child.
                                oRecord.DealData(parseDeal(oChild));
                            } else if (strTag.equals("fill_data")) {
                                oRecord.setFillDataRecord(parseFillData(oChild));
                            } else if (strTag.equals("lock_owner")) {
                                oRecord.setLockOwner(oChild.Value());
                            } else if (strTag.equals("owner_data")) {
                                oRecord.setOwnerDataRecord(parseOwnerData(oChild));
                            } else if (strTag.equals("private_data")) {
                                oRecord.setPrivateDataRecord(parsePrivateData(oChild));
                            } else if (strTag.equals("state")) {
                                oRecord.State(oChild.Value());
                            } else if (strTag.equals("temperature")) {
                                oRecord.setTemperature(oChild.Value());
                            }
                        }
                    }
                }
            }
        }
        
        return oRecord;
    }
    
    /**
     * Pulls four known settings out of a config element and also copies every attribute and leaf
     * value under it into a path-keyed table. bGidLogs only chooses which of the two record
     * classes is built; the parsing itself is identical.
     */
    private static ISPIDataRecord parseConfig(CXMLNode oNode, boolean bGidLogs) {
        // Boxed, so a setting with no matching element reaches the record constructor as null
        // rather than false.
        Boolean canPublish = null;
        Boolean accept_modcancel_manual = null;
        Boolean accept_modcancel_electronic = null;
        String applet_type = null;
        Enumeration oe = oNode.Children();
        CXMLNode oChild;
        String strTag;
        while (oe.hasMoreElements()) {
            oChild = (CXMLNode) oe.nextElement();
            strTag = oChild.Name();
            // canPublish goes through parseBoolean, whereas both accept_modcancel flags go through
            // parseYesNo, so each element is read in the format its own helper expects.
            if (strTag.equals("canPublish")) {
                canPublish = XmlHelper.parseBoolean(oChild.Value());
            } else if (strTag.equals("accept_modcancel_manual")) {
                accept_modcancel_manual = XmlHelper.parseYesNo(oChild.Value());
            } else if (strTag.equals("accept_modcancel_electronic")) {
                accept_modcancel_electronic = XmlHelper.parseYesNo(oChild.Value());
            } else if (strTag.equals("applet_type")) {
                applet_type = oChild.Value();
            }
        }
        
        // The table also receives the four settings read above, since their leaf text is flattened
        // too; for example, <canPublish>true</canPublish> adds the key canPublish with the value
        // true.
        Hashtable oNodeAttributes = new Hashtable();
        // A null starting path makes each top-level child's key its bare tag name instead of a
        // dotted one.
        flattenAttributes(oNode, null, oNodeAttributes);
        
        ISPIDataRecord oRecord = null;
        if (bGidLogs)
            oRecord = new ConfigGidLogsRecord(canPublish, accept_modcancel_manual, accept_modcancel_electronic, applet_type, oNodeAttributes);
        else 
            oRecord = new ConfigGidOrdersRecord(canPublish, accept_modcancel_manual, accept_modcancel_electronic, applet_type, oNodeAttributes);
        
        return oRecord;
    }
    
    /**
     * Walks the subtree depth-first and records every non-empty attribute under path@name and
     * every non-empty leaf text under its dotted path. Repeated keys accumulate comma-joined
     * values in document order instead of overwriting. Recursion depth equals the XML nesting
     * depth below the starting node.
     */
    private static void flattenAttributes(CXMLNode node, String path, Hashtable<String, String> oNodeAttributes) {
        AttributeList o = node.Attributes();
        // iterate all the attributes on this node...
        for (int i = 0; i < o.getLength(); i++) {
            String name = o.getName(i);
            String value = o.getValue(i);
            // For example, an attribute max on the element reached by path limits.fx gives the key
            // limits.fx@max.
            String attrPath = path + "@" + name;
            
            // Null or empty attribute values create no key at all, so they never add an empty
            // segment to a comma list.
            if ((value != null) && (value.length() > 0)) {
                // Repeated attribute keys are joined with commas; for example, sibling <item
                // id="1"/> and <item id="2"/> under config produce item@id with the value 1,2.
                if (oNodeAttributes.containsKey(attrPath)) {
                    String v = ((String) oNodeAttributes.get(attrPath)) + "," + value;
                    oNodeAttributes.put(attrPath, v);
                } else
                    oNodeAttributes.put(attrPath, value);
            }
        }
        // recurse through the nodes
        if (node.NumChildren() == 0) {
            String strValue = node.Value();
            if ((strValue != null) && (strValue.length() > 0)) {
                // Leaf text follows the same comma rule; for example, <a><b>1</b><b>2</b></a>
                // under config yields a.b with the value 1,2.
                if (oNodeAttributes.containsKey(path)) {
                    String v = ((String) oNodeAttributes.get(path)) + "," + strValue;
                    oNodeAttributes.put(path, v);
                } else
                    oNodeAttributes.put(path, strValue);
            }
        } else {
            Enumeration oe = node.Children();
            CXMLNode oNodeChild;
            String strTagChild;
            while (oe.hasMoreElements()) {
                oNodeChild = (CXMLNode) oe.nextElement();
                strTagChild = oNodeChild.Name();
                // Children of the starting node take their bare tag name, and deeper ones are
                // dotted onto the parent's path; for example, limits then limits.max.
                String nodePath = ((path != null) && (path.length() != 0)) ? path + "." + strTagChild
                                                : strTagChild;
                flattenAttributes(oNodeChild, nodePath, oNodeAttributes);
            }
        }
    }
    
    /**
     * Builds a credit authorisation request from the type, ref, utilize, activation and override
     * attributes plus an enclosed deal. It accepts either the wrapping
     * credit_authorisation_request element or a bare deal element as oParent.
     */
    private static CUpdatableCreditAuthorisationRequestRecord parseCreditAuthorisationRequest(CXMLNode oParent) {
        CUpdatableCreditAuthorisationRequestRecord oRequest = new CUpdatableCreditAuthorisationRequestRecord();
        
        AttributeList oAttributes = oParent.Attributes();
        
        oRequest.Type(CCreditAuthorisationRequestType.Parse(oAttributes.getValue("type")));
        // A type attribute that CCreditAuthorisationRequestType.Parse does not recognise, or one
        // that is missing, leads to a null result, which falls back to NEW.
        if ( oRequest.Type() == null ) {
            oRequest.Type(CCreditAuthorisationRequestType.NEW);
        }
        oRequest.RequesterReference(oAttributes.getValue("ref"));
        oRequest.Utilize(XmlHelper.parseYesNo(oAttributes.getValue("utilize")));
        oRequest.Activation(XmlHelper.parseYesNo(oAttributes.getValue("activation")));
        oRequest.Override(XmlHelper.parseYesNo(oAttributes.getValue("override")));
        
        CXMLNode oDeal = null;
        String strTag = oParent.Name();
        // For the wrapper element, only its first child is taken as the deal, and later children
        // are ignored. For a bare deal element, the node itself is the deal.
        if (strTag.equals("credit_authorisation_request")) {
            Enumeration oe = oParent.Children();
            if ( oe.hasMoreElements() ) {
                oDeal = (CXMLNode) oe.nextElement();
            }
        } else if ( strTag.equals("deal") ) {
            oDeal = oParent;
        }
        
        // Any other tag name, or a wrapper with no children, leaves the request without a deal.
        if ( oDeal != null ) {
            oRequest.Deal(parseDeal(oDeal));
        }
        
        return oRequest;
    }
    
    /**
     * Builds a credit authorisation result from the code, ref, utilize, activation and override
     * attributes and from its message, maker and fx_cross_deal children; children with other tags
     * are ignored.
     */
    private static CUpdatableCreditAuthorisationResultRecord parseCreditAuthorisationResult(CXMLNode oParent) {
        CUpdatableCreditAuthorisationResultRecord oRecord = new CUpdatableCreditAuthorisationResultRecord();
        
        AttributeList oAttributes = oParent.Attributes();
        
        Integer code = XmlHelper.parseInteger(oAttributes.getValue("code"));
        // Code is set only when parseInteger returns a value; for example, code="5" sets 5, and a
        // null result leaves Code at the record's default.
        if ( code != null ) {
            oRecord.Code(code.intValue());
        }
        oRecord.RequesterReference(oAttributes.getValue("ref"));
        oRecord.Utilize(XmlHelper.parseYesNo(oAttributes.getValue("utilize")));
        oRecord.Activation(XmlHelper.parseYesNo(oAttributes.getValue("activation")));
        oRecord.Override(XmlHelper.parseYesNo(oAttributes.getValue("override")));
        
        Enumeration oe = oParent.Children();
        while ( oe.hasMoreElements() ) {
            CXMLNode oChild = (CXMLNode) oe.nextElement();
            String strTag = oChild.Name();
            if ( strTag.equals("message") ) {
                oRecord.Message(oChild.Value());
            } else if ( strTag.equals("maker_order_reference") ) {
                oRecord.QuoteReference(oChild.Value());
            } else if ( strTag.equals("maker_custom") ) {
                oRecord.QuoteCustom(oChild.Value());
            } else if ( strTag.equals("fx_cross_deal") ) {
                // The cross deal is parsed by parseDealRecord with a null String second argument
                // and wrapped in CFXCrossDealRecord before it is stored; a repeated fx_cross_deal
                // replaces the earlier one.
                oRecord.Deal(new CFXCrossDealRecord(parseDealRecord(oChild, (String) null)));
            }
        }
        
        return oRecord;
    }
    
}
