/*
 * Converts SPI records between a parsed CXMLNode tree and XML text. Each parse method builds a
 * fresh Updatable record from one element, reading its attributes, its child elements by exact
 * name, or both, and skipping any child name it does not recognise; parseProxyMessage hands its
 * first child on to parseRecord. Serialization runs from serializeMessage through serializeHeader
 * and serializeRecord, which picks a per-type serializer by runtime type; the results are nested
 * inside a gid_message element and finally passed to wrapWithProxy. Every method is static and
 * builds its output from its argument alone, so calls need no particular order.
 */
package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.msg.CSPIMessage;
import com.ixdefen.lbn.spi.msg.CSPIMessageHeader;
import com.ixdefen.lbn.spi.record.ArchivedPersistentOrderRecord;
import com.ixdefen.lbn.spi.record.CAckNakRecord;
import com.ixdefen.lbn.spi.record.CChatNotificationRecord;
import com.ixdefen.lbn.spi.record.CCloseOfDayRecord;
import com.ixdefen.lbn.spi.record.CConversationAttachmentRecord;
import com.ixdefen.lbn.spi.record.CConversationRecord;
import com.ixdefen.lbn.spi.record.CCreditAuthorisationRequestRecord;
import com.ixdefen.lbn.spi.record.CCreditAuthorisationResultRecord;
import com.ixdefen.lbn.spi.record.CDateInfoRecord;
import com.ixdefen.lbn.spi.record.CDealNotificationRecord;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRequestRecord;
import com.ixdefen.lbn.spi.record.CRequestedDealRecord;
import com.ixdefen.lbn.spi.record.CSignedDealRecord;
import com.ixdefen.lbn.spi.record.LockResultRecord;
import com.ixdefen.lbn.spi.record.MessageFailRecord;
import com.ixdefen.lbn.spi.record.PaymentMethod;
import com.ixdefen.lbn.spi.record.PersistentOrderRecord;
import com.ixdefen.lbn.spi.record.UpdatableClearingRecord;
import com.ixdefen.lbn.spi.record.UpdatableDeclearRecord;
import com.ixdefen.lbn.spi.record.UpdatableMessageFailRecord;
import com.ixdefen.lbn.spi.record.UpdatableRequestRecord;
import com.ixdefen.lbn.spi.record.UpdatableSupportedPaymentMethodRecord;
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
import com.ixdefen.lbn.spi.record.login.ErrorCode;
import com.ixdefen.lbn.spi.record.login.LoginFailureResultRecord;
import com.ixdefen.lbn.spi.record.login.LoginPassResultRecord;
import com.ixdefen.lbn.spi.record.login.LoginRequestRecord;
import com.ixdefen.lbn.spi.record.login.LogoutFailureResultRecord;
import com.ixdefen.lbn.spi.record.login.UpdatableLoginFailureResultRecord;
import com.ixdefen.lbn.spi.record.login.UpdatableLoginPassResultRecord;
import com.ixdefen.lbn.spi.record.login.UpdatableLogoutFailureResultRecord;
import com.ixdefen.lbn.spi.record.login.VersionCheckResultType;
import com.ixdefen.lbn.spi.record.modification.CDealModificationResultRecord;
import com.ixdefen.lbn.spi.record.modification.IModificationRecord;
import com.ixdefen.lbn.spi.record.proxy_message.ProxyMessage;
import com.ixdefen.lbn.spi.record.proxy_message.ProxyMessageBody;
import com.ixdefen.lbn.spi.record.proxy_message.ProxyMessageType;
import com.ixdefen.lbn.spi.record.query.CQueryConditionField;
import com.ixdefen.lbn.spi.record.query.CQueryRecord;
import com.ixdefen.lbn.spi.record.query.CQueryResultRecord;
import com.ixdefen.lbn.spi.record.sfn.Group;
import com.ixdefen.lbn.spi.record.sfn.UpdatableGroup;
import com.ixdefen.lbn.spi.record.sfn.UpdatableUser;
import com.ixdefen.lbn.spi.record.sfn.User;
import com.ixdefen.lbn.spi.record.user.CUserRequestRecord;
import com.ixdefen.lbn.spi.record.user.CUserResultRecord;
import com.ixdefen.lbn.spi.record.user.UserMessageRecord;
import com.ixdefen.lbn.spi.record.user_list.UpdatableUserListRecord;
import com.ixdefen.lbn.spi.record.user_list.UpdatableUserRecord;
import com.ixdefen.lbn.spi.record.user_list.UserListRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.AttributeList;

// Converts SPI messages and records between XML nodes and XML text.
public class SpiRecordXml {

	private static boolean enabled;

	/**
	 * Builds the successful-login record in two passes: identity and session values come from the
	 * element's attributes, and location, date and version_check come from child elements. When
	 * the element has no attribute list, the attribute-backed fields keep whatever defaults the
	 * new record starts with.
	 */
	private static UpdatableLoginPassResultRecord parseLoginPassResult(CXMLNode myNode)
	{
		UpdatableLoginPassResultRecord result = new UpdatableLoginPassResultRecord();

		AttributeList attrList = myNode.Attributes();
		if (attrList!=null)
		{
			result.Fullname(attrList.getValue("fullname"));
			result.Username(attrList.getValue("username"));
			result.Group(attrList.getValue("group"));
			result.Groups(attrList.getValue("groups"));
			// first_login goes through XmlHelper.parseBoolean rather than parseYesNo, so it
			// follows a different text convention from ais_validated.
			result.FirstLogin(XmlHelper.parseBoolean(attrList.getValue("first_login")));

            // ais_validated is optional and its setter runs only when the attribute is present, so
            // an absent attribute leaves the record's default untouched. The value is upper-cased
            // first, so "yes" and "YES" are read the same way by parseYesNo.
            String aisValidated = attrList.getValue("ais_validated");
            if (aisValidated!=null)
                result.AISValidated(XmlHelper.parseYesNo(aisValidated.toUpperCase()));

			result.ServerVersion(attrList.getValue("server_version"));
			result.SessionID(attrList.getValue("session_id"));
			result.Role(attrList.getValue("role"));
		}

		// Children are matched by exact, case-sensitive name and unknown names are ignored. A
		// repeated child calls the same setter again, once per occurrence in document order.
		Enumeration enuChildren = myNode.Children();
		while (enuChildren.hasMoreElements())
		{
			CXMLNode nodeItem = (CXMLNode) enuChildren.nextElement();
			String sValue;
			String sName = nodeItem.Name();

			if (sName.equals("location"))
				result.Location(nodeItem.Value());
			else if (sName.equals("date"))
				result.Date(nodeItem.Value());
			else if (sName.equals("version_check"))
			{
				sValue = nodeItem.Value();
				// The raw text of version_check is handed to VersionCheckResultType.Parse, so that
				// method decides how unknown or empty text is treated.
				result.VersionCheckResult(VersionCheckResultType.Parse(sValue));
			}
		}

		return result;
	}

	/**
	 * Reads only the reason and error_code attributes and ignores child elements; error_code is
	 * mapped through ErrorCode.Parse. With no attribute list the record is returned with its
	 * initial values.
	 */
	private static UpdatableLoginFailureResultRecord parseLoginFailureResult(CXMLNode myNode)
	{
		UpdatableLoginFailureResultRecord result = new UpdatableLoginFailureResultRecord();

		AttributeList attrList = myNode.Attributes();
		if (attrList!=null)
		{
			result.Reason(attrList.getValue("reason"));
			result.ErrorCode(ErrorCode.Parse(attrList.getValue("error_code")));
		}

		return result;
	}

	/**
	 * Same attribute layout and ErrorCode mapping as the login failure, but the values fill the
	 * logout failure record.
	 */
	private static UpdatableLogoutFailureResultRecord parseLogoutFailureResult(CXMLNode myNode)
	{
		UpdatableLogoutFailureResultRecord result = new UpdatableLogoutFailureResultRecord();

		AttributeList attrList = myNode.Attributes();
		if (attrList!=null)
		{
			result.Reason(attrList.getValue("reason"));
			result.ErrorCode(ErrorCode.Parse(attrList.getValue("error_code")));
		}

		return result;
	}

	/**
	 * Third reader of the reason and error_code attribute pair, this time filling the generic
	 * message-fail record.
	 */
	private static UpdatableMessageFailRecord parseMessageFail(CXMLNode myNode)
	{
		UpdatableMessageFailRecord result = new UpdatableMessageFailRecord();
		AttributeList attrList = myNode.Attributes();
		if (attrList!=null)
		{
			result.Reason(attrList.getValue("reason"));
			result.ErrorCode(ErrorCode.Parse(attrList.getValue("error_code")));
		}
		return result;
	}

	/**
	 * Collects every child named user, in document order, through parseUser; other children are
	 * skipped, and an element with no user children gives an empty list record.
	 */
	private static UpdatableUserListRecord parseUserList(CXMLNode myNode)
	{
		UpdatableUserListRecord  result = new UpdatableUserListRecord();

		Enumeration enuChildren = myNode.Children();
		while (enuChildren.hasMoreElements())
		{

			CXMLNode nodeItem = (CXMLNode)enuChildren.nextElement();
			String sName = nodeItem.Name();

			if (sName.equals("user"))
			{
				result.AddUser(parseUser(nodeItem));
			}
		}

		return result;
	}

	/**
	 * Reads a user entirely from attributes of the element and ignores its children.
	 */
	private static UpdatableUserRecord parseUser(CXMLNode myNode)
	{
		UpdatableUserRecord user = new UpdatableUserRecord();

		AttributeList attrList = myNode.Attributes();

		// num is optional: the setter runs only when XmlHelper.parseInteger returns a non-null
		// Integer, so the record keeps its default number otherwise.
		Integer iNum = XmlHelper.parseInteger(attrList.getValue("num"));
		if (iNum!=null)
			user.Num(iNum.intValue());

		user.Username(attrList.getValue("username"));
		user.Fullname(attrList.getValue("fullname"));
		user.Email(attrList.getValue("email"));
		user.Securecode(attrList.getValue("securecode"));
		user.Groupname(attrList.getValue("groupname"));

		return user;
	}

	/**
	 * Unlike parseUser, a group is read from child elements fullname and groupname rather than
	 * attributes, with each value taken as raw text.
	 */
	private static UpdatableGroup parseGroup(CXMLNode myNode)
	{
		UpdatableGroup group = new UpdatableGroup();

		Enumeration enuChildren = myNode.Children();
		while (enuChildren.hasMoreElements())
		{

			CXMLNode nodeItem = (CXMLNode)enuChildren.nextElement();
			String sName = nodeItem.Name();

			if (sName.equals("fullname"))
			{
				group.setFullname(nodeItem.Value());
			}
			else if (sName.equals("groupname"))
			{
				group.setGroupname(nodeItem.Value());
			}
		}

		return group;
	}

	/**
	 * Only a username child is read; every other child of the user-update element is skipped.
	 */
	private static UpdatableUser parseUserUpdate(CXMLNode myNode)
	{
		UpdatableUser user = new UpdatableUser();

		Enumeration enuChildren = myNode.Children();
		while (enuChildren.hasMoreElements())
		{

			CXMLNode nodeItem = (CXMLNode)enuChildren.nextElement();
			String sName = nodeItem.Name();

			if (sName.equals("username"))
			{
				user.setUsername(nodeItem.Value());
			}

		}
		return user;
	}

	/**
	 * Maps the fee_payer, fee, date and fee_date children onto the record as plain strings, with
	 * no numeric or date conversion here.
	 */
	private static UpdatableDeclearRecord parseDeclear(CXMLNode myNode)
	{
		UpdatableDeclearRecord  result = new UpdatableDeclearRecord();

		Enumeration enuChildren = myNode.Children();

		while (enuChildren.hasMoreElements())
		{
			CXMLNode nodeItem = (CXMLNode) enuChildren.nextElement();
			String sName = nodeItem.Name();

			if (sName.equals("fee_payer"))
				result.DeclearFeePayer(nodeItem.Value());
			else if (sName.equals("fee"))
				result.DeclearFee(nodeItem.Value());
			else if (sName.equals("date"))
				result.DeclearDate(nodeItem.Value());
			else if (sName.equals("fee_date"))
				result.DeclearFeeDate(nodeItem.Value());
		}

		return result;
	}

	/**
	 * Same child-by-name pattern for clearing data: id, src_id, date and account_number are stored
	 * as raw text.
	 */
	private static UpdatableClearingRecord parseClearing(CXMLNode myNode)
	{
		UpdatableClearingRecord  result = new UpdatableClearingRecord();

		Enumeration enuChildren = myNode.Children();

		while (enuChildren.hasMoreElements())
		{
			CXMLNode nodeItem = (CXMLNode) enuChildren.nextElement();
			String sName = nodeItem.Name();

			if (sName.equals("id"))
				result.ClearingID(nodeItem.Value());
			else if (sName.equals("src_id"))
				result.ClearingSourceID(nodeItem.Value());
			else if (sName.equals("date"))
				result.ClearingDate(nodeItem.Value());
			else if (sName.equals("account_number"))
				result.accountNumber(nodeItem.Value());

		}

		return result;
	}

	/**
	 * Each flag child (cancel, declear, clearing) is upper-cased and passed to
	 * XmlHelper.parseYesNo. The toUpperCase call means each of these children needs a non-null
	 * text value.
	 */
	private static UpdatableRequestRecord parseRequest(CXMLNode myNode)
	{
		UpdatableRequestRecord res = new UpdatableRequestRecord();

		Enumeration enuChildren = myNode.Children();

		while (enuChildren.hasMoreElements())
		{
			CXMLNode nodeItem = (CXMLNode) enuChildren.nextElement();
			String sName = nodeItem.Name();

			if (sName.equals("cancel"))
				res.RequestCancel(XmlHelper.parseYesNo(nodeItem.Value().toUpperCase()));
			else if (sName.equals("declear"))
				res.RequestDeclear(XmlHelper.parseYesNo(nodeItem.Value().toUpperCase()));
			else if (sName.equals("clearing"))
				res.RequestClearing(XmlHelper.parseYesNo(nodeItem.Value().toUpperCase()));

		}

		return res;
	}

	/**
	 * Public entry for a proxy envelope: the type attribute is mapped through
	 * ProxyMessageType.fromType and request_id through XmlHelper.parseInteger, both read from
	 * attributes before the body is parsed.
	 */
	public static ProxyMessage parseProxyMessage(CXMLNode myNode)
	{
		ProxyMessage result = new ProxyMessage();

		AttributeList attrList = myNode.Attributes();

		result.setType(ProxyMessageType.fromType(attrList.getValue("type")));
		result.setRequestId(XmlHelper.parseInteger(attrList.getValue("request_id")));

		Enumeration enuChildren = myNode.Children();

		// only the first child carries the proxied body
		if (enuChildren.hasMoreElements()) {
			CXMLNode nodeItem = (CXMLNode) enuChildren.nextElement();
			// parseRecord must return a ProxyMessageBody for this child, otherwise the cast throws
			// ClassCastException. Any children after the first are never read.
			result.setBody((ProxyMessageBody) parseRecord(nodeItem));
		}

		return result;
	}

	/**
	 * Reads a supported payment method from the element's own text through PaymentMethod.Parse,
	 * together with an optional num attribute.
	 */
	private static UpdatableSupportedPaymentMethodRecord parseSupportedPaymentMethod(CXMLNode msgHeader) {

		UpdatableSupportedPaymentMethodRecord result = new UpdatableSupportedPaymentMethodRecord();
		AttributeList attrList = msgHeader.Attributes();

		// Unlike parseUser, num is converted with Integer.parseInt, so a present but non-numeric
		// value throws NumberFormatException instead of being skipped.
		String sNum = attrList.getValue("num");
		if (sNum!=null)
			result.Num(Integer.parseInt(sNum));

		result.SupportedPaymentMethod(PaymentMethod.Parse(msgHeader.Value()));
		return result;
	}

	//
	// Serialized records start here.
	//
	public static String serializeMessage(CSPIMessage message)
	{
		String result = "";
		if (message!=null)
        {
            StringBuilder sbContent = new StringBuilder();

            // header
            sbContent.append(serializeHeader(message.m_oHeader));
            // data
            sbContent.append(XmlHelper.textElementFlags("data", serializeRecord(message.m_oDataPayload), false, true));

            XmlAttributes attributes = new XmlAttributes();
            attributes.addAttribute("type", message.m_strMessageId);
            String sGidMessage = XmlHelper.attributedElementFull("gid_message", attributes, true, sbContent.toString(), false, true);

            result = wrapWithProxy(message.m_oProxiedLbn, sGidMessage);
        }
		return result;
	}


	/**
	 * Writes source, target and a parameters block inside a header element; a null header gives an
	 * empty string. Parameter keys may have the form "name@attr", which adds attribute values to
	 * the elements written for the base name.
	 */
	private static String serializeHeader(CSPIMessageHeader code)
	{
		String result = "";
		if (code!=null)
        {
			StringBuilder oSb = new StringBuilder();

            oSb.append(XmlHelper.textElementFlags("source", code.m_strSourceId, true, true));
            oSb.append(XmlHelper.textElementFlags("target", code.m_strTargetId, true, true));

            StringBuilder parameters = new StringBuilder();

            // group "name@attr" parameter keys under their base name
            Hashtable  def_vals = new Hashtable();
            Enumeration keys = code.m_tblParameters.keys();
            while(keys.hasMoreElements()) {
                String key = (String)keys.nextElement();

                int at = key.indexOf('@');
                if(at == -1) {
                    if(def_vals.get(key) == null)
                        def_vals.put(key, new Vector());
                }
                else  {

                    String main = key.substring(0, at);
                    String sub = key.substring(at + 1);
                    Vector lst = (Vector)def_vals.get(main);
                    if(null == lst){
                        lst = new Vector();
                        def_vals.put(main, lst);
                    }
                    lst.addElement(sub);
                }
            }

            // Second pass: each base value is split on commas, and one element named after the key
            // is written per piece. For example, orderby="a,b" with orderby@dir="asc,desc" gives
            // two orderby elements, a with dir=asc and b with dir=desc.
            keys = def_vals.keys();
            while(keys.hasMoreElements()) {
                String key = (String)keys.nextElement();
                String[] raw_vals = ((String)code.m_tblParameters.get(key)).split(",");
                String val;
                for(int iVal = 0; iVal < raw_vals.length; ++iVal)
                {
					// A new attribute set is made for each piece, so attributes from one element
					// never carry over into the next.
					XmlAttributes attributes = new XmlAttributes();

                    Vector def_vals_keys = (Vector)def_vals.get(key);
                    for(int iLstI = 0; iLstI < def_vals_keys.size(); ++iLstI)
                    {
                        String val_key = (String)def_vals_keys.elementAt(iLstI);
                        String real_val_key = key + '@' + val_key;
                        String[] def_vals_val = ((String)code.m_tblParameters.get(real_val_key)).split(",");
                        // Attribute values line up with the base pieces by index, and fall back to
                        // the first one when the attribute list is shorter. With orderby="a,b,c"
                        // and orderby@dir="asc,desc", the third element (index 2, which is not
                        // less than length 2) gets dir=asc.
                        String def_val = iVal < def_vals_val.length ? def_vals_val[iVal] : def_vals_val[0];
                        attributes.addAttribute(val_key, def_val);
                    }
                    val = raw_vals[iVal];

                    // Only under the orderby key, a value equal to one of these three
                    // CQueryConditionField names is rewritten as to_number(name). For example, the
                    // gid field name X becomes "to_number(X)"; all other values and keys are
                    // written unchanged.
                    if(key.equals("orderby") && (val.equals(CQueryConditionField.DEAL_GID_ID.toString())
                        || val.equals(CQueryConditionField.DEAL_FX_DEAL_LEG_REQUIREMENT_DEALT_AMOUNT.toString())
                            || val.equals(CQueryConditionField.DEAL_FX_DEAL_LEG_REQUIREMENT_CONTRA_AMOUNT.toString())))
                    {
                        val = "to_number(" + val + ")";
                    }
                    parameters.append(XmlHelper.attributedElementFull(key, attributes, true, val, true, true));
                }
            }
            // The parameters element is written even when the table is empty, and it then wraps
            // empty content.
            oSb.append(XmlHelper.textElementFlags("parameters", parameters.toString(), false, true));
            result = XmlHelper.textElementFlags("header", oSb.toString(), false, true);
        }
		return result;
	}

	/**
	 * Chooses a serializer by testing the runtime type against a fixed chain of instanceof checks.
	 * The first match wins, so a record that passes several tests (a subclass, or a class that
	 * also implements IModificationRecord) always gets the earliest branch; moving branches
	 * changes the output for such records.
	 */
	public static String serializeRecord(ISPIDataRecord code)
	{
		String result = "";
		if (code!=null)
		{
			if (code instanceof CDealRecord)
				result = serializeDeal((CDealRecord) code);
			else if (code instanceof AddDealRequest)
				result = addDealRequestElement((AddDealRequest) code);
			else if (code instanceof AddDealAck)
				result = addDealAckElement((AddDealAck) code);
			else if (code instanceof AddDealNack)
				result = addDealNackElement((AddDealNack) code);
			else if (code instanceof CancelDealRequest)
				result = cancelDealRequestElement((CancelDealRequest) code);
			else if (code instanceof CancelDealAck)
				result = cancelDealAckElement((CancelDealAck) code);
			else if (code instanceof CancelDealNack)
				result = cancelDealNackElement((CancelDealNack) code);
			else if (code instanceof AmendDealRequest)
				result = amendDealRequestElement((AmendDealRequest) code);
			else if (code instanceof AmendDealAck)
				result = amendDealAckElement((AmendDealAck) code);
			else if (code instanceof AmendDealNack)
				result = amendDealNackElement((AmendDealNack) code);
			else if (code instanceof ConfirmDealRequest)
				result = confirmDealRequestElement((ConfirmDealRequest) code);
			else if (code instanceof ConfirmDealAck)
				result = confirmDealAckElement((ConfirmDealAck) code);
			else if (code instanceof ConfirmDealNack)
				result = confirmDealNackElement((ConfirmDealNack) code);
			else if (code instanceof UpdatePartyRequest)
				result = updatePartyRequestElement((UpdatePartyRequest) code);
			else if (code instanceof UpdatePartyStatusRequest)
				result = updatePartyStatusElement((UpdatePartyStatusRequest) code);
			else if (code instanceof UpdatePartyAck)
				result = updatePartyAckElement((UpdatePartyAck) code);
			else if (code instanceof UpdatePartyNack)
				result = updatePartyNackElement((UpdatePartyNack) code);
			else if (code instanceof TransactionRequest)
				result = serializeTransactionRequest((TransactionRequest) code);
			else if (code instanceof TransactionAck)
				result = serializeTransactionAck((TransactionAck) code);
			else if (code instanceof TransactionNack)
				result = serializeTransactionNack((TransactionNack) code);
			else if (code instanceof FindDealByDownstreamIdRequest)
				result = serializeFindDealByDownstreamIdRequest((FindDealByDownstreamIdRequest) code);
			else if (code instanceof FindDealByGidIdRequest)
				result = serializeFindDealByGidIdRequest((FindDealByGidIdRequest) code);
			else if (code instanceof FindDealByDownstreamIdAck)
				result = serializeFindDealByDownstreamIdAck((FindDealByDownstreamIdAck) code);
			else if (code instanceof FindDealByGidIdAck)
				result = serializeFindDealByGidIdAck((FindDealByGidIdAck) code);
			else if (code instanceof FindDealByDownstreamIdNack)
				result = serializeFindDealByDownstreamIdNack((FindDealByDownstreamIdNack) code);
			else if (code instanceof FindDealByGidIdNack)
				result = serializeFindDealByGidIdNack((FindDealByGidIdNack) code);
			else if (code instanceof CConversationRecord)
				result=serializeConversation((CConversationRecord) code);
			else if (code instanceof CSignedDealRecord)
				result=serializeSignedDeal((CSignedDealRecord) code);
			else if (code instanceof CCreditAuthorisationRequestRecord)
				result=serializeCreditAuthorisationRequest((CCreditAuthorisationRequestRecord) code);
			else if (code instanceof CCreditAuthorisationResultRecord)
				result=serializeCreditAuthorisationResult((CCreditAuthorisationResultRecord) code);
			else if (code instanceof CDealNotificationRecord)
				result=serializeDealNotification((CDealNotificationRecord) code);
			else if (code instanceof IModificationRecord)
				result=serializeModification((IModificationRecord) code);
			else if (code instanceof CDealModificationResultRecord)
				result=serializeDealModificationResult((CDealModificationResultRecord) code);
			else if (code instanceof ApplicationDataModificationResultRecord)
				result=serializeApplicationDataModificationResult((ApplicationDataModificationResultRecord)
				code);
			else if (code instanceof CAckNakRecord)
				result=serializeAckNak((CAckNakRecord) code);
			else if (code instanceof CQueryRecord)
				result=serializeQuery((CQueryRecord) code);
			else if (code instanceof CQueryResultRecord)
				result=serializeQueryResult((CQueryResultRecord) code);
			else if (code instanceof CDealRequestRecord)
				result=serializeDealRequest((CDealRequestRecord) code);
			else if (code instanceof CRequestedDealRecord)
				result=serializeRequestedDeal((CRequestedDealRecord) code);
			else if (code instanceof CCloseOfDayRecord)
				result=serializeCloseOfDay((CCloseOfDayRecord) code);
			else if (code instanceof CUserRequestRecord)
				result=serializeUserRequest((CUserRequestRecord) code);
			else if (code instanceof CUserResultRecord)
				result=serializeUserResult((CUserResultRecord) code);
			else if (code instanceof UserMessageRecord)
				result=serializeUserMessage((UserMessageRecord) code);
			else if (code instanceof CChatNotificationRecord)
				result=serializeChatNotification((CChatNotificationRecord) code);
			else if (code instanceof CConversationAttachmentRecord)
				result=serializeConversationAttachment((CConversationAttachmentRecord) code);
			else if (code instanceof CDateInfoRecord)
				result = serializeDateInfo((CDateInfoRecord) code);
			else if (code instanceof LockResultRecord)
				result = lockResultToXml((LockResultRecord) code);
			else if (code instanceof PersistentOrderRecord) {
				// Inside the PersistentOrderRecord branch the archived type is tested first, so an
				// archived order that is also a PersistentOrderRecord gets its own serializer
				// instead of the general one.
				if (code instanceof ArchivedPersistentOrderRecord)
					result = serializeArchivedPersistentOrder((ArchivedPersistentOrderRecord) code);
				else
					result = serializePersistentOrder((PersistentOrderRecord) code);
			} else if (code instanceof LoginRequestRecord)
				result = serializeLoginRequest((LoginRequestRecord) code);
			else if (code instanceof LoginPassResultRecord)
				result = serializeLoginPassResult((LoginPassResultRecord) code);
			else if (code instanceof LoginFailureResultRecord)
				result = serializeLoginFailure((LoginFailureResultRecord) code);
			else if (code instanceof LogoutFailureResultRecord)
				result = serializeLogoutFailure((LogoutFailureResultRecord) code);
			else if (code instanceof MessageFailRecord)
				result = serializeMessageFail((MessageFailRecord)code);
			else if (code instanceof UserListRecord)
				result = serializeUserList((UserListRecord)code);
			else if (code instanceof Group)
				result = serializeGroup((Group)code);
			else if (code instanceof User)
				result = serializeUser((User)code);
		}
		// Returns an empty string, never null, both for a null record and for a type that no
		// branch matches, so callers such as serializeMessage can append the result directly.
		return result;
	}

}
