/*
 * Converts the protocol's record objects to and from XML text. The static serialize methods turn
 * login, failure, proxy, fill, owner, private and FX value-date records into element strings using
 * XmlHelper and XmlAttributes. The private parse methods rebuild updatable records from parsed
 * CXMLNode trees. Composite records are written by nesting the output of smaller serializers as
 * child content, and parsing descends the same way: parseFillData calls parseFillElement, which
 * calls parseValueDate. Element and attribute names in each serializer must match the names its
 * parse counterpart tests for, or round-tripped fields silently drop. The methods read no shared
 * state, so they can be called in any order.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.DayOfWeek;
import com.ixdefen.lbn.spi.record.FillDataRecord;
import com.ixdefen.lbn.spi.record.FillElementRecord;
import com.ixdefen.lbn.spi.record.MessageFailRecord;
import com.ixdefen.lbn.spi.record.OwnerDataRecord;
import com.ixdefen.lbn.spi.record.PrivateDataRecord;
import com.ixdefen.lbn.spi.record.SupportedPaymentMethodRecord;
import com.ixdefen.lbn.spi.record.UpdatableFillDataRecord;
import com.ixdefen.lbn.spi.record.UpdatableFillElementRecord;
import com.ixdefen.lbn.spi.record.UpdatableOwnerDataRecord;
import com.ixdefen.lbn.spi.record.UpdatablePrivateDataRecord;
import com.ixdefen.lbn.spi.record.UpdatableValueDateRecord;
import com.ixdefen.lbn.spi.record.fx.FXSplitValueDateRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXSplitValueDateRecord;
import com.ixdefen.lbn.spi.record.login.LoginFailureResultRecord;
import com.ixdefen.lbn.spi.record.login.LoginPassResultRecord;
import com.ixdefen.lbn.spi.record.login.LoginRequestRecord;
import com.ixdefen.lbn.spi.record.login.LogoutFailureResultRecord;
import com.ixdefen.lbn.spi.record.proxy_message.ProxyMessageRecord;
import com.ixdefen.lbn.spi.record.proxy_message.ProxyMessageType;
import com.ixdefen.lbn.spi.record.sfn.Group;
import com.ixdefen.lbn.spi.record.sfn.User;
import com.ixdefen.lbn.spi.record.user_list.UserListRecord;
import com.ixdefen.lbn.spi.record.user_list.UserRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

/**
 * Static utility. Every serializer returns an empty string rather than null for a null record, so
 * callers can concatenate results without checks.
 */
public class SpiRecordXml {
	
	private static boolean enabled;

	/**
	 * Builds a login element whose attributes carry the credentials and protocol version. It has a
	 * client child describing the client build and an authentication_string child holding the
	 * authentication string as text. The children are collected in sb first because they become
	 * the content of the login element. The userid attribute is filled from UserEmailAddress, not
	 * from a separate id field.
	 */
	public static String serializeLoginRequest(LoginRequestRecord r) {
		String out = "";
		if (r != null) {
			StringBuilder sb = new StringBuilder();
			XmlAttributes xa = new XmlAttributes();
			xa.add("username", r.Username());
			xa.add("userid", r.UserEmailAddress());
			xa.add("password", r.Password());
			xa.add("secure_code", r.SecureCode());
			xa.add("protocol_version", r.ProtocolVersion());
			XmlAttributes xa2 = new XmlAttributes();
			xa2.add("language", r.ClientLanguage());
			xa2.add("name", r.ClientName());
			xa2.add("type", r.ClientType());
			xa2.add("version", r.ClientVersion());
			xa2.add("jvm_version", r.ClientJVMVersion());
			sb.append(XmlHelper.attributedElementFull("client", xa2, true, null, false, true));
			sb.append(XmlHelper.attributedElementFull("authentication_string", null, true, r.AuthenticationString(), false, true));
			out = XmlHelper.attributedElementFull("login", xa, true, sb.toString(), false, true);
		}
		return out;
	}

	/**
	 * location and date are always written as child elements. version_check appears only when
	 * VersionCheckResult is non-null, with its toString form as text. The two flags use different
	 * encodings: first_login goes through formatBoolean while ais_validated goes through
	 * formatYesNo, so a reader must decode each with the matching helper.
	 */
	public static String serializeLoginPassResult(LoginPassResultRecord r) {
		String out = "";
		if (r != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.attributedElementFull("location", null, true, r.Location(), false, true));
			sb.append(XmlHelper.attributedElementFull("date", null, true, r.Date(), false, true));
			if (r.VersionCheckResult()!= null) {
				sb.append(XmlHelper.attributedElementFull("version_check", null, true, r.VersionCheckResult().toString(), false, true));
			}
			XmlAttributes xa = new XmlAttributes();
			xa.add("fullname", r.Fullname());
			xa.add("group", r.Group());
			xa.add("groups", r.Groups());
			xa.add("first_login", XmlHelper.formatBoolean(r.FirstLogin()));
			xa.add("ais_validated", XmlHelper.formatYesNo(r.AISValidated()));
			xa.add("server_version", r.ServerVersion());
			xa.add("session_id", r.SessionID());
			xa.add("role", r.Role());
			out = XmlHelper.attributedElementFull("login_pass", xa, true, sb.toString(), false, true);
		}
		return out;
	}

	/**
	 * Writes only reason and error_code as attributes of login_fail. The content passed is an
	 * empty builder, so the element has no children.
	 */
	public static String serializeLoginFailure(LoginFailureResultRecord r) {
		String out = "";
		if (r != null) {
			StringBuilder sb = new StringBuilder();
			XmlAttributes xa = new XmlAttributes();
			xa.add("reason", r.Reason());
			xa.add("error_code", r.ErrorCode());
			out = XmlHelper.attributedElementFull("login_fail", xa, true, sb.toString(), false, true);
		}
		return out;
	}

	/**
	 * Same shape as serializeLoginFailure, differing only in the element name logout_fail;
	 * serializeMessageFail below differs only in using message_fail.
	 */
	public static String serializeLogoutFailure(LogoutFailureResultRecord r) {
		String out = "";
		if (r != null) {
			StringBuilder sb = new StringBuilder();
			XmlAttributes xa = new XmlAttributes();
			xa.add("reason", r.Reason());
			xa.add("error_code", r.ErrorCode());
			out = XmlHelper.attributedElementFull("logout_fail", xa, true, sb.toString(), false, true);
		}
		return out;
	}

	public static String serializeMessageFail(MessageFailRecord r) {
		String out = "";
		if (r != null) {
			StringBuilder sb = new StringBuilder();
			XmlAttributes xa = new XmlAttributes();
			xa.add("reason", r.Reason());
			xa.add("error_code", r.ErrorCode());
			out = XmlHelper.attributedElementFull("message_fail", xa, true, sb.toString(), false, true);
		}
		return out;
	}

	/**
	 * The proxy_message content is the user_list produced by serializeUserList, which is empty
	 * text when the record has no user list. The type attribute is written through
	 * ProxyMessageType.format rather than as the raw value.
	 */
	public static String serializeProxyMessage(ProxyMessageRecord r) {
		String out = "";
		if (r != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(serializeUserList(r.getUserList()));
			XmlAttributes xa = new XmlAttributes();
			xa.add("type", ProxyMessageType.format(r.getType()));
			xa.add("request_id", r.getRequestId());
			out = XmlHelper.attributedElementFull("proxy_message", xa, true, sb.toString(), false, true);
		}
		return out;
	}

	/**
	 * Each element of the Users enumeration is cast to UserRecord, so any other type in the list
	 * throws ClassCastException. Users are appended in enumeration order, and an empty list still
	 * yields a user_list element around empty content.
	 */
	private static String serializeUserList(UserListRecord r) {
		String out = "";
		if (r != null) {
			StringBuilder sb = new StringBuilder();
			Enumeration el = r.Users();
			while (el.hasMoreElements()) {
				sb.append(serializeUserRecord((UserRecord) el.nextElement()));
			}
			out = XmlHelper.textElementFlags("user_list", sb.toString(), false, true);
		}
		return out;
	}

	/**
	 * num is formatted with formatInteger; all other fields are written as given, as attributes of
	 * an element with no content.
	 */
	private static String serializeUserRecord(UserRecord r) {
		String out = "";
		if (r != null) {
			XmlAttributes xa = new XmlAttributes();
			xa.add("num", XmlHelper.formatInteger(r.Num()));
			xa.add("username", r.Username());
			xa.add("fullname", r.Fullname());
			xa.add("email", r.Email());
			xa.add("securecode", r.Securecode());
			xa.add("groupname", r.Groupname());
			out = XmlHelper.attributedElementFull("user", xa, true, null, false, true);
		}
		return out;
	}

	/**
	 * Writes the group's name and full name as text children of a wrapper named groups.
	 */
	private static String serializeGroup(Group r) {
		String out = "";
		if (r != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("groupname", r.getGroupname(), false, true));
			sb.append(XmlHelper.textElementFlags("fullname", r.getFullname(), false, true));
			out = XmlHelper.textElementFlags("groups", sb.toString(), false, true);
		}
		return out;
	}

	/**
	 * Wraps only the username in a users element.
	 */
	private static String serializeUser(User r) {
		String out = "";
		if (r != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("username", r.getUsername(), false, true));
			out = XmlHelper.textElementFlags("users", sb.toString(), false, true);
		}
		return out;
	}


	/**
	 * SupportedPaymentMethod() must be non-null, since its toString result becomes the element
	 * text. num goes through formatInteger.
	 */
	public static String serializeSupportedPaymentMethod(SupportedPaymentMethodRecord r) {
		String out = "";
		if (r != null) {
			XmlAttributes xa = new XmlAttributes();
			xa.add("num", XmlHelper.formatInteger(r.Num()));
			out = XmlHelper.attributedElementFull("supported_payment_method", xa, true, r.SupportedPaymentMethod().toString(), false, true);
		}
		return out;
	}
	
	/**
	 * Reads the base and terms children. Each gives a day attribute parsed by DayOfWeek.parse, a
	 * type attribute, and the node text as the date. For example, a base child with day and type
	 * attributes and some text sets BaseDay, BaseType and BaseDate from those three pieces. Other
	 * child names are ignored, and if a name repeats, the later child overwrites the earlier
	 * values.
	 */
	private static UpdatableFXSplitValueDateRecord parseFxSplitValueDate(CXMLNode s) {
		UpdatableFXSplitValueDateRecord out = new UpdatableFXSplitValueDateRecord();
		AttributeList al;
		String name;
		for (Enumeration el = s.Children(); el.hasMoreElements();) {
			CXMLNode node = (CXMLNode) el.nextElement();
			al = node.Attributes();
			name = node.Name();
			if (name.equals("base")) {
				out.setBaseDay(DayOfWeek.parse(al.getValue("day")));
				out.setBaseDate(node.Value());
				out.setBaseType(al.getValue("type"));
			} else if (name.equals("terms")) {
				out.setTermsDay(DayOfWeek.parse(al.getValue("day")));
				out.setTermsDate(node.Value());
				out.setTermsType(al.getValue("type"));
			}
		}
        return out;
	}

	/**
	 * Base and terms each get an attribute list only when their type or day is set; with neither,
	 * null attributes are passed. Type is added before day, so attribute order is fixed.
	 */
	public static String serializeFxSplitValueDate(FXSplitValueDateRecord r) {
		String out="";
		if (r!=null) {
			XmlAttributes xa;
			StringBuilder sb = new StringBuilder();
			xa=null;
			if (r.getBaseType() != null) {
				xa = new XmlAttributes();
				xa.add("type", r.getBaseType().toString());
			}
			if (r.getBaseDay() != null) {
				xa = (xa == null) ? new XmlAttributes() : xa;
				xa.add("day", r.getBaseDay().toString());
			}
			sb.append(XmlHelper.attributedElementFull("base", xa, true, r.getBaseDate(), true, true));
			// Reset so the terms element does not inherit the attributes collected for base.
			xa=null;
			if (r.getTermsType() != null) {
				xa = new XmlAttributes();
				xa.add("type", r.getTermsType().toString());
			}
			if (r.getTermsDay() != null) {
				xa = (xa == null) ? new XmlAttributes() : xa;
				xa.add("day", r.getTermsDay().toString());
			}
			sb.append(XmlHelper.attributedElementFull("terms", xa, true, r.getTermsDate(), true, true));
			// The wrapper is written only if the two child calls produced some text; otherwise the
			// result stays an empty string.
			if (sb.length()>0) {
				out = XmlHelper.attributedElementFull("split_value_date", null, true, sb.toString(), false, true);
			}
		}
		return out;
	}
	
	/**
	 * Header attributes map to in_progress, maker, last_maker, last_num and done. The two flags
	 * are read with parseYesNo, matching serializeFillData, and a missing attribute yields null
	 * from AttributeList.getValue. Only children named fill become fill elements, added in
	 * document order; other children are skipped.
	 */
	private static UpdatableFillDataRecord parseFillData(CXMLNode s) {
		UpdatableFillDataRecord out = new UpdatableFillDataRecord();
		String name;
		AttributeList al = s.Attributes();
		if (al!=null) {
			out.setInProgress(XmlHelper.parseYesNo(al.getValue("in_progress")));
			out.setMaker(al.getValue("maker"));
			out.setLastMaker(al.getValue("last_maker"));
			out.setLastNum(al.getValue("last_num"));
			out.setDone(XmlHelper.parseYesNo(al.getValue("done")));
		}
		for (Enumeration el = s.Children(); el.hasMoreElements();) {
			CXMLNode node = (CXMLNode) el.nextElement();
			name = node.Name();
			node.Value();
			if (name.equals("fill")) {
				out.addFillElementRecord(parseFillElement(node));
			}
		}
        return out;
	}

	/**
	 * Each header attribute is added only when its field is non-null, so a round trip through
	 * parseFillData leaves absent fields null. Fill elements are emitted in the order
	 * getAllFillElementRecords enumerates them, each via serializeFillElement.
	 */
	public static String serializeFillData(FillDataRecord r) {
		String out="";
		if (r!=null) {
			XmlAttributes xa = new XmlAttributes();
			if (r.getInProgress()!=null) 
				xa.add("in_progress", XmlHelper.formatYesNo(r.getInProgress()));
			if (r.getMaker()!=null) 
				xa.add("maker", r.getMaker());
			if (r.getLastMaker()!=null) 
				xa.add("last_maker", r.getLastMaker());
			if (r.getLastNum()!=null) 
				xa.add("last_num", r.getLastNum());
			if (r.getDone()!=null) 
				xa.add("done", XmlHelper.formatYesNo(r.getDone()));
			StringBuilder sb = new StringBuilder();
			FillElementRecord rd;
			Enumeration elf;
			// The cast requires every enumerated element to be a FillElementRecord; anything else
			// throws ClassCastException.
			for (elf = r.getAllFillElementRecords(); elf.hasMoreElements();) {
				rd = (FillElementRecord)elf.nextElement();
				sb.append(serializeFillElement(rd));
			}
			out = XmlHelper.attributedElementFull("fill_data", xa, true, sb.toString(), false, true);
		}
		return out;
	}

	/**
	 * Attributes map one-to-one onto setters: num goes through parseInteger, and create_residue
	 * and deal_done through parseBoolean. Child text supplies spot_markup and fwd_markup. The
	 * markup_breakdown and value_date children are handed whole to readMarkupBreakdown and
	 * parseValueDate, and any other child is ignored.
	 */
	private static UpdatableFillElementRecord parseFillElement(CXMLNode s) {
		UpdatableFillElementRecord out = new UpdatableFillElementRecord();
		String name,val;
		AttributeList al = s.Attributes();
		if (al!=null) {
			out.setNum(XmlHelper.parseInteger(al.getValue("num")));
			out.setSubmitId(al.getValue("submit_id"));
			out.setGidId(al.getValue("gid_id"));
			out.setCreateResidue(XmlHelper.parseBoolean(al.getValue("create_residue")));
			out.setDealDone(XmlHelper.parseBoolean(al.getValue("deal_done")));
			out.setAmount(al.getValue("amount"));
			out.setAllIn(al.getValue("all_in"));
			out.setFillDealRemark(al.getValue("fill_deal_remark"));
			out.setFwdPts(al.getValue("fwd_pts"));
			out.setSpotPrice(al.getValue("spot_price"));
			out.setFilledBy(al.getValue("filled_by"));
			out.setFillDate(al.getValue("fill_date"));
			out.setFillTime(al.getValue("fill_time"));
		}
		for (Enumeration el = s.Children(); el.hasMoreElements();) {
			CXMLNode node = (CXMLNode) el.nextElement();
			name = node.Name();
			val = node.Value();
			if (name.equals("spot_markup")) {
				out.setSpotMarkup(val);
			} else if (name.equals("fwd_markup")) {
				out.setFwdMarkup(val);
			} else if (name.equals("markup_breakdown")) {
				out.setMarkupBreakdownRecord(readMarkupBreakdown(node));
			} else if (name.equals("value_date")) {
				out.setValueDateRecord(parseValueDate(node));
			}
		}
        return out;
	}

	/**
	 * num is added unconditionally; every other attribute only when its getter returns non-null.
	 * spot_markup and fwd_markup are always passed to textElementFlags, whereas the breakdown and
	 * value date sub-elements are appended only when present. Attribute names here must stay
	 * identical to those parseFillElement reads.
	 */
	public static String serializeFillElement(FillElementRecord r) {
		String out="";
		if (r!=null) {
			XmlAttributes xa = new XmlAttributes();
			xa.add("num", r.getNum());
			if (r.getSubmitId()!=null) 
				xa.add("submit_id", r.getSubmitId());
			if (r.getGidId()!=null) 
				xa.add("gid_id", r.getGidId());
			if (r.getCreateResidue()!=null) 
				xa.add("create_residue", r.getCreateResidue());
			if (r.getDealDone()!=null) 
				xa.add("deal_done", r.getDealDone());
			if (r.getAmount()!=null) 
				xa.add("amount", r.getAmount());
			if (r.getAllIn()!=null) 
				xa.add("all_in", r.getAllIn());
			if (r.getFillDealRemark()!=null) 
				xa.add("fill_deal_remark", r.getFillDealRemark());
			if (r.getFwdPts()!=null) 
				xa.add("fwd_pts", r.getFwdPts());
			if (r.getSpotPrice()!=null) 
				xa.add("spot_price", r.getSpotPrice());
			if (r.getFilledBy()!=null) 
				xa.add("filled_by", r.getFilledBy());
			if (r.getFillDate()!=null) 
				xa.add("fill_date", r.getFillDate());
			if (r.getFillTime()!=null) 
				xa.add("fill_time", r.getFillTime());
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("spot_markup", r.getSpotMarkup(), true, true));
			sb.append(XmlHelper.textElementFlags("fwd_markup", r.getFwdMarkup(), true, true));
			if (r.getMarkupBreakdownRecord()!=null)
				sb.append(markupBreakdownXml(r.getMarkupBreakdownRecord()));
			if (r.getValueDateRecord()!=null)
				sb.append(formatValueDate(r.getValueDateRecord()));
			out = XmlHelper.attributedElementFull("fill", xa, true, sb.toString(), false, true);
		}
		return out;
	}

	/**
	 * Each recognised child name sets one field from the node text. accepted and stolen are
	 * decoded with parseYesNo, matching formatYesNo in serializeOwnerData. Unknown names are
	 * ignored, and a repeated name keeps the last value.
	 */
	private static UpdatableOwnerDataRecord parseOwnerData(CXMLNode s) {
		UpdatableOwnerDataRecord out = new UpdatableOwnerDataRecord();
		String name,val;
		for (Enumeration el = s.Children(); el.hasMoreElements();) {
			CXMLNode node = (CXMLNode) el.nextElement();
			name = node.Name();
			val = node.Value();
			if (name.equals("origin")) {
				out.setOrigin(val);
			} else if (name.equals("to_userset")) {
				out.setToUserSet(val);
			} else if (name.equals("default_sales_group")) {
				out.setDefaultSalesGroup(val);
			} else if (name.equals("monitor")) {
				out.setMonitor(val);
			} else if (name.equals("sys_num")) {
				out.setSysNum(val);
			} else if (name.equals("maker_name")) {
				out.setMakerName(val);
			} else if (name.equals("last_maker_name")) {
				out.setLastMakerName(val);
			} else if (name.equals("passer")) {
				out.setPasser(val);
			} else if (name.equals("last_passer")) {
				out.setLastPasser(val);
			} else if (name.equals("accepted")) {
				out.setAccepted(XmlHelper.parseYesNo(val));
			} else if (name.equals("last_userset")) {
				out.setLastUserSet(val);
			} else if (name.equals("last_action_by")) {
				out.setLastActionBy(val);
			} else if (name.equals("last_action_time")) {
				out.setLastActionTime(val);
			} else if (name.equals("stolen")) {
				out.setStolen(XmlHelper.parseYesNo(val));
			} else if (name.equals("last_owned_by")) {
				out.setLastOwnedBy(val);
			}
		}
        return out;
	}

	/**
	 * Writes every field as a child element in a fixed order, passing possibly null values
	 * straight to textElementFlags. The owner_data wrapper is produced only if those calls yielded
	 * some text; otherwise an empty string is returned.
	 */
	public static String serializeOwnerData(OwnerDataRecord r) {
		String out="";
		if (r!=null) {
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("origin", r.getOrigin(), true, true));
			sb.append(XmlHelper.textElementFlags("to_userset", r.getToUserSet(), true, true));
			sb.append(XmlHelper.textElementFlags("default_sales_group", r.getDefaultSalesGroup(), true, true));
			sb.append(XmlHelper.textElementFlags("monitor", r.getMonitor(), true, true));
			sb.append(XmlHelper.textElementFlags("sys_num", r.getSysNum(), true, true));
			sb.append(XmlHelper.textElementFlags("maker_name", r.getMakerName(), true, true));
			sb.append(XmlHelper.textElementFlags("last_maker_name", r.getLastMakerName(), true, true));
			sb.append(XmlHelper.textElementFlags("passer", r.getPasser(), true, true));
			sb.append(XmlHelper.textElementFlags("last_passer", r.getLastPasser(), true, true));
			sb.append(XmlHelper.textElementFlags("accepted", XmlHelper.formatYesNo(r.getAccepted()), true, true));
			sb.append(XmlHelper.textElementFlags("last_userset", r.getLastUserSet(), true, true));
			sb.append(XmlHelper.textElementFlags("last_action_by", r.getLastActionBy(), true, true));
			sb.append(XmlHelper.textElementFlags("last_action_time", r.getLastActionTime(), true, true));
			sb.append(XmlHelper.textElementFlags("stolen", XmlHelper.formatYesNo(r.getStolen()), true, true));
			sb.append(XmlHelper.textElementFlags("last_owned_by", r.getLastOwnedBy(), true, true));
			if (sb.length()>0) {
				out = XmlHelper.attributedElementFull("owner_data", null, false, sb.toString(), false, true);
			}
		}
		return out;
	}
	
	/**
	 * Monitoring is decoded with parseBoolean but activated with parseYesNo, so
	 * serializePrivateData must write them in those same two formats. The capitalised Monitoring
	 * name must match exactly, since equals is case-sensitive.
	 */
	private static UpdatablePrivateDataRecord parsePrivateData(CXMLNode s) {
		UpdatablePrivateDataRecord out = new UpdatablePrivateDataRecord();
		String name,val;
		for (Enumeration el = s.Children(); el.hasMoreElements();) {
			CXMLNode node = (CXMLNode) el.nextElement();
			name = node.Name();
			val = node.Value();
			if (name.equals("Monitoring")) {
				out.setMonitoring(XmlHelper.parseBoolean(val));
			} else if (name.equals("activated")) {
				out.setActivated(XmlHelper.parseYesNo(val));
			} else if (name.equals("markup")) {
				out.setMarkup(val);
			} else if (name.equals("slippage")) {
				out.setSlippage(val);
			} else if (name.equals("basemu")) {
				out.setBasemu(val);
			} else if (name.equals("customermu")) {
				out.setCustomermu(val);
			} else if (name.equals("volmu")) {
				out.setVolmu(val);
			} else if (name.equals("branchmu")) {
				out.setBranchmu(val);
			} else if (name.equals("tracking_price")) {
				out.setTrackingPrice(val);
			} else if (name.equals("archive_time")) {
				out.setArchiveTime(val);
			}
		}
        return out;
	}

	/**
	 * Same pattern as serializeOwnerData: fixed child order, with the wrapper produced only when
	 * the content is non-empty.
	 */
	public static String serializePrivateData(PrivateDataRecord r) {
		String out="";
		if (r!=null) {
			StringBuilder sb = new StringBuilder();
			// Monitoring is passed through as getMonitoring returns it, unlike activated, which is
			// formatted with formatYesNo.
			sb.append(XmlHelper.textElementFlags("Monitoring", r.getMonitoring(), true, true));
			sb.append(XmlHelper.textElementFlags("activated", XmlHelper.formatYesNo(r.getActivated()), true, true));
			sb.append(XmlHelper.textElementFlags("markup", r.getMarkup(), true, true));
			sb.append(XmlHelper.textElementFlags("slippage", r.getSlippage(), true, true));
			sb.append(XmlHelper.textElementFlags("basemu", r.getBasemu(), true, true));
			sb.append(XmlHelper.textElementFlags("customermu", r.getCustomermu(), true, true));
			sb.append(XmlHelper.textElementFlags("volmu", r.getVolmu(), true, true));
			sb.append(XmlHelper.textElementFlags("branchmu", r.getBranchmu(), true, true));
			sb.append(XmlHelper.textElementFlags("tracking_price", r.getTrackingPrice(), true, true));
			sb.append(XmlHelper.textElementFlags("archive_time", r.getArchiveTime(), true, true));
			if (sb.length()>0) {
				out = XmlHelper.attributedElementFull("private_data", null, false, sb.toString(), false, true);
			}
		}
		return out;
	}

	/**
	 * type and expiry_date come from attributes and the date from the node text; all three are set
	 * only when the node has an attribute list. The attribute name is expiry_date while the setter
	 * is setExpireDate.
	 */
	private static UpdatableValueDateRecord parseValueDate(CXMLNode s) {
		UpdatableValueDateRecord out = new UpdatableValueDateRecord();
		AttributeList al = s.Attributes();
		if (al!=null) {
			out.setType(al.getValue("type"));
			out.setExpireDate(al.getValue("expiry_date"));
			out.setDate(s.Value());
		}
        return out;
	}

}
