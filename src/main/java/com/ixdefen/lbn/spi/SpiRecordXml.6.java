/*
 * Builds updatable record objects from a parsed XML tree by recursive descent: each method creates
 * a fresh record, copies the node's attributes and text into it, and hands each child element to
 * another method chosen by the child's element name. Party nodes fan out into ids, masks,
 * sub-parties, confirmations, trade ids, reporting and clearing status. Participants nodes lead to
 * external ids, recipient ids and participant confirmations. Deal statistics nodes lead to maker
 * statistics and messages. Every method is private and static and shares no state, so results
 * depend only on the node passed in.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.DealReferenceType;
import com.ixdefen.lbn.spi.record.DealSettlementInstructionsType;
import com.ixdefen.lbn.spi.record.DealSettlementTransactionType;
import com.ixdefen.lbn.spi.record.ExternalIdRole;
import com.ixdefen.lbn.spi.record.ExternalIdType;
import com.ixdefen.lbn.spi.record.NoRuidMapping;
import com.ixdefen.lbn.spi.record.ParticipantsRole;
import com.ixdefen.lbn.spi.record.PartyDelivery;
import com.ixdefen.lbn.spi.record.PartyIdType;
import com.ixdefen.lbn.spi.record.PartyNotify;
import com.ixdefen.lbn.spi.record.PartyRole;
import com.ixdefen.lbn.spi.record.PaymentRole;
import com.ixdefen.lbn.spi.record.RecipientIdRole;
import com.ixdefen.lbn.spi.record.RecipientIdType;
import com.ixdefen.lbn.spi.record.RelatedTo;
import com.ixdefen.lbn.spi.record.ReportingIdType;
import com.ixdefen.lbn.spi.record.ReportingRole;
import com.ixdefen.lbn.spi.record.SubPartyRole;
import com.ixdefen.lbn.spi.record.UpdatableCancelTradeIdRecord;
import com.ixdefen.lbn.spi.record.UpdatableClearingStatusRecord;
import com.ixdefen.lbn.spi.record.UpdatableDealMakerStatisticsRecord;
import com.ixdefen.lbn.spi.record.UpdatableDealMessageRecord;
import com.ixdefen.lbn.spi.record.UpdatableDealReferenceRecord;
import com.ixdefen.lbn.spi.record.UpdatableDealSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.UpdatableDealSettlementLineRecord;
import com.ixdefen.lbn.spi.record.UpdatableDealStatisticsRecord;
import com.ixdefen.lbn.spi.record.UpdatableExternalIdRecord;
import com.ixdefen.lbn.spi.record.UpdatableMaskRecord;
import com.ixdefen.lbn.spi.record.UpdatableParticipantConfirmationRecord;
import com.ixdefen.lbn.spi.record.UpdatableParticipantsRecord;
import com.ixdefen.lbn.spi.record.UpdatablePartyConfirmationRecord;
import com.ixdefen.lbn.spi.record.UpdatablePartyIdRecord;
import com.ixdefen.lbn.spi.record.UpdatablePartyRecord;
import com.ixdefen.lbn.spi.record.UpdatablePartyResponseRecord;
import com.ixdefen.lbn.spi.record.UpdatablePartyStatusRecord;
import com.ixdefen.lbn.spi.record.UpdatablePaymentRecord;
import com.ixdefen.lbn.spi.record.UpdatableRecipientIdRecord;
import com.ixdefen.lbn.spi.record.UpdatableReportingIdRecord;
import com.ixdefen.lbn.spi.record.UpdatableReportingRecord;
import com.ixdefen.lbn.spi.record.UpdatableSubPartyRecord;
import com.ixdefen.lbn.spi.record.UpdatableTradeIdRecord;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableCancelDealPartyRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

/**
 * This class contains static methods, which convert XML nodes
 * into updatable record objects.
 */
public class SpiRecordXml {

	/**
	 * Reads the num, standard, transaction_type, role and cls attributes, then scans the children:
	 * a currency element sets the currency, and each deal_line element is parsed by
	 * parseDealSettlementLine and appended.
	 */
	private static UpdatableDealSettlementDetailsRecord parseDealSettlementDetails(CXMLNode pNode) {
		UpdatableDealSettlementDetailsRecord retVal = new UpdatableDealSettlementDetailsRecord();
		AttributeList pAttrs = pNode.Attributes();
		// num is set only when the attribute is present, so a missing one leaves the record's
		// default; a present but non-numeric value such as "1a" or " 2" makes Integer.parseInt
		// throw NumberFormatException, which ends parsing of the whole tree above this node.
		String att = pAttrs.getValue("num");
		if (att != null) {
			retVal.Num(Integer.parseInt(att));
		}
		String att2 = pAttrs.getValue("standard");
		// Only a Boolean.TRUE result gives STANDARD; a missing attribute, a null result or false
		// all give SPECIAL, and the equals call avoids unboxing a null.
		retVal.InstructionsType((Boolean.TRUE.equals(XmlHelper.parseYesNo(att2)))? DealSettlementInstructionsType.STANDARD : DealSettlementInstructionsType.SPECIAL);
		com.ixdefen.lbn.spi.record.TransactionType(DealSettlementTransactionType.Parse(pAttrs.getValue("transaction_type")));
		retVal.Role(CDealRole.Parse(pAttrs.getValue("role")));
		retVal.ContinuousLinkedSettlement(XmlHelper.parseYesNo(pAttrs.getValue("cls")));

		// Children are visited in document order, so deal lines are added in that order; if
		// currency appears more than once, the last value is kept, and element names not listed
		// here are skipped.
		for (Enumeration e = pNode.Children(); e.hasMoreElements();) {
			final CXMLNode pChildNode = (CXMLNode) e.nextElement();
			final String name = pChildNode.Name();
			if (name.equals("currency"))
				retVal.Currency( pChildNode.Value());
			else if (name.equals("deal_line"))
				retVal.AddLine( parseDealSettlementLine(pChildNode));
		}
		return retVal;
	}

	/**
	 * Leaf parser for one deal_line: an optional num and the element text as the line.
	 */
	private static UpdatableDealSettlementLineRecord parseDealSettlementLine(CXMLNode pNode) {
		UpdatableDealSettlementLineRecord retVal = new UpdatableDealSettlementLineRecord();

		AttributeList pAttrs = pNode.Attributes();
		String att = pAttrs.getValue("num");
		if (att != null) {
			retVal.Num(Integer.parseInt(att));
		}
		retVal.Line( pNode.Value());
		return retVal;
	}

	/**
	 * Reads num, num_makers, source and traded_at_best, then appends one record per
	 * deal_maker_statistics or deal_message child in document order.
	 */
	private static UpdatableDealStatisticsRecord parseDealStatistics(CXMLNode pNode) {
		UpdatableDealStatisticsRecord retVal = new UpdatableDealStatisticsRecord();

		AttributeList pAttrs = pNode.Attributes();
		String att = pAttrs.getValue("num");
		if (att != null) {
			retVal.Num(Integer.parseInt(att));
		}
		// num_makers goes through XmlHelper.parseInteger rather than the null-guarded
		// Integer.parseInt used for num just above.
		retVal.NumMakers(XmlHelper.parseInteger(pAttrs.getValue("num_makers")));
		retVal.Source(pAttrs.getValue("source"));
		retVal.TradedAtBest(XmlHelper.parseYesNo(pAttrs.getValue("traded_at_best")));

		for (Enumeration e = pNode.Children(); e.hasMoreElements();) {
			final CXMLNode pChildNode = (CXMLNode) e.nextElement();
			final String name = pChildNode.Name();
			if (name.equals("deal_maker_statistics"))
				retVal.AddDealMakerStatisticsRecord( parseDealMakerStatistics(pChildNode));
			else if (name.equals("deal_message"))
				retVal.AddDealMessageRecord( parseDealMessage(pChildNode));
		}
		return retVal;
	}

	/**
	 * Single-valued children (role, legal_group, order_confirmation, order_reference, deal_id,
	 * deal_id_source, sales_person) overwrite each other, so the last occurrence wins.
	 * external_id, recipient_id and participant_confirmation children accumulate as lists.
	 */
	private static UpdatableParticipantsRecord parseParticipants(CXMLNode pNode) {
		UpdatableParticipantsRecord retVal = new UpdatableParticipantsRecord();

		AttributeList pAttrs = pNode.Attributes();
		String att = pAttrs.getValue("num");
		if (att != null) {
			retVal.Num(Integer.parseInt(att));
		}
		// att is reused for the recipient flag, which is upper-cased before parseYesNo, so "yes"
		// is passed on as "YES"; when the attribute is absent, Recipient is never called and the
		// record's default stays.
		att = pAttrs.getValue("recipient");
		if (att != null) {
			retVal.Recipient(XmlHelper.parseYesNo(att.toUpperCase()));
		}

		// Children not named in the chain below are ignored without error.
		for (Enumeration e = pNode.Children(); e.hasMoreElements();) {
			final CXMLNode pChildNode = (CXMLNode) e.nextElement();
			final String name = pChildNode.Name();
			if (name.equals("role"))
				retVal.Role(ParticipantsRole.Parse(pChildNode.Value()));
			else if (name.equals("legal_group"))
				retVal.LegalGroup( pChildNode.Value());
			else if (name.equals("order_confirmation"))
				retVal.OrderConfirmation( pChildNode.Value());
			else if (name.equals("order_reference"))
				retVal.OrderReference( pChildNode.Value());
			else if (name.equals("deal_id"))
				retVal.DealId( pChildNode.Value());
			else if (name.equals("external_id"))
				retVal.AddExternalIdRecord( parseExternalId(pChildNode));
			else if (name.equals("recipient_id"))
				retVal.AddRecipientIdRecord( parseRecipientId(pChildNode));
			else if (name.equals("participant_confirmation"))
				retVal.AddParticipantConfirmationRecord( parseParticipantConfirmation(pChildNode));
			else if (name.equals("deal_id_source"))
				retVal.DealIdSource( pChildNode.Value());
			else if (name.equals("sales_person"))
				retVal.SalesPerson( pChildNode.Value());
		}
		return retVal;
	}

	/**
	 * The payer and receiver children carry their data in a role attribute, not in their text,
	 * while amount carries a ccy attribute plus the amount as text.
	 */
	private static UpdatablePaymentRecord parsePayment(CXMLNode pNode) {
		UpdatablePaymentRecord retVal = new UpdatablePaymentRecord();
		String att = pNode.Attributes().getValue("num");
		if (att != null) {
			retVal.Num(Integer.parseInt(att));
		}

		for (Enumeration e = pNode.Children(); e.hasMoreElements();) {
			final CXMLNode pChildNode = (CXMLNode) e.nextElement();
			final String name = pChildNode.Name();
			if (name.equals("payer"))
				retVal.PayerRole(PaymentRole.Parse(pChildNode.Attributes().getValue("role")));
			else if (name.equals("receiver"))
				retVal.ReceiverRole(PaymentRole.Parse(pChildNode.Attributes().getValue("role")));
			else if (name.equals("amount")){
				// Currency and amount come from the same amount element, so a second amount child
				// replaces both; for example, amount ccy="EUR" 10 followed by amount ccy="USD" 20
				// leaves USD and "20". The amount stays a string.
				retVal.Currency(pChildNode.Attributes().getValue("ccy"));
				retVal.Amount(pChildNode.Value());
			}
		}
		return retVal;
	}

	/**
	 * Leaf parser: optional num, type and role parsed by their enum types, and the element text as
	 * the id.
	 */
	private static UpdatableExternalIdRecord parseExternalId(CXMLNode pNode) {
		UpdatableExternalIdRecord retVal = new UpdatableExternalIdRecord();

		AttributeList pAttrs = pNode.Attributes();
		final String att = pAttrs.getValue("num");
		if (att != null) {
			retVal.Num(Integer.parseInt(att));
		}
		retVal.Type(ExternalIdType.Parse(pAttrs.getValue("type")));
		retVal.Role(ExternalIdRole.Parse(pAttrs.getValue("role")));
		retVal.ExternalId(pNode.Value());
		return retVal;
	}

	/**
	 * Party attributes are converted with XmlHelper.parseEnum for the enum-valued ones and
	 * parseYesNo for active and suspended. status, response and clearing_status children are
	 * single-valued and replace each other, keeping the last one; all other known children are
	 * appended to lists in document order.
	 */
	private static UpdatablePartyRecord parseParty(CXMLNode pNode) {
		UpdatablePartyRecord retVal = new UpdatablePartyRecord();

		AttributeList pAttrs = pNode.Attributes();
		String att = pAttrs.getValue("num");
		if (att != null) {
			retVal.setNum(Integer.parseInt(att));
		}
		retVal.setActive(XmlHelper.parseYesNo(pAttrs.getValue("active")));
		retVal.setNotify(XmlHelper.parseEnum(PartyNotify.class, pAttrs.getValue("notify")));
		retVal.setRole(XmlHelper.parseEnum(PartyRole.class, pAttrs.getValue("role")));
		retVal.setRelatedTo(XmlHelper.parseEnum(RelatedTo.class, pAttrs.getValue("related_to")));
		retVal.setDelivery(XmlHelper.parseEnum(PartyDelivery.class, pAttrs.getValue("delivery")));
		retVal.setSuspended(XmlHelper.parseYesNo(pAttrs.getValue("suspended")));

		for (Enumeration e = pNode.Children(); e.hasMoreElements();) {
			final CXMLNode pChildNode = (CXMLNode) e.nextElement();
			final String name = pChildNode.Name();
			if (name.equals("party_id"))
				retVal.addPartyIdRecord(parsePartyId(pChildNode));
			else if (name.equals("mask"))
				retVal.addMaskRecord(parseMask(pChildNode));
			else if (name.equals("sub_party"))
				retVal.addSubPartyRecord(parseSubParty(pChildNode));
			else if (name.equals("party_confirmation"))
				retVal.addPartyConfirmationRecord(parsePartyConfirmation(pChildNode));
			else if (name.equals("status"))
				retVal.setStatus(parsePartyStatus(pChildNode));
			else if (name.equals("trade_id"))
				retVal.addTradeIdRecord(parseTradeId(pChildNode));
			else if (name.equals("reporting"))
				retVal.addReportingRecord(parseReporting(pChildNode));
			else if (name.equals("deal_reference"))
				retVal.addDealReferenceRecord(parseDealReference(pChildNode));
			else if (name.equals("response"))
				retVal.setResponse(parsePartyResponse(pChildNode));
			else if (name.equals("clearing_status"))
				retVal.setClearingStatus(parseClearingStatus(pChildNode));
		}
		return retVal;
	}

	/**
	 * A reduced form of parseParty: no delivery or suspended attributes are read, and only
	 * trade_id and clearing_status children are used. trade_id children go to parseCancelTradeId,
	 * so their source_party_num and event attributes are not read.
	 */
	private static UpdatableCancelDealPartyRecord parseCancelDealParty(CXMLNode pNode) {
		UpdatableCancelDealPartyRecord retVal = new UpdatableCancelDealPartyRecord();

		AttributeList pAttrs = pNode.Attributes();
		String att = pAttrs.getValue("num");
		if (att != null) {
			retVal.setNum(Integer.parseInt(att));
		}
		retVal.setActive(XmlHelper.parseYesNo(pAttrs.getValue("active")));
		retVal.setNotify(XmlHelper.parseEnum(PartyNotify.class, pAttrs.getValue("notify")));
		retVal.setRole(XmlHelper.parseEnum(PartyRole.class, pAttrs.getValue("role")));
		retVal.setRelatedTo(XmlHelper.parseEnum(RelatedTo.class, pAttrs.getValue("related_to")));

		// Other child names valid under a party, such as party_id or mask, are skipped here.
		for (Enumeration e = pNode.Children(); e.hasMoreElements();) {
			final CXMLNode pChildNode = (CXMLNode) e.nextElement();
			final String name = pChildNode.Name();
			if (name.equals("trade_id"))
				retVal.addTradeIdRecord(parseCancelTradeId(pChildNode));
			else if (name.equals("clearing_status"))
				retVal.setClearingStatus(parseClearingStatus(pChildNode));
		}
		return retVal;
	}

	/**
	 * Unlike the methods that use Integer.parseInt, num here has no null guard and goes straight
	 * to XmlHelper.parseInteger, like party_num.
	 */
	private static UpdatableMaskRecord parseMask(CXMLNode pNode) {
		UpdatableMaskRecord retVal = new UpdatableMaskRecord();

		AttributeList pAttrs = pNode.Attributes();
		retVal.setNum(XmlHelper.parseInteger(pAttrs.getValue("num")));
		retVal.setPartyNum(XmlHelper.parseInteger(pAttrs.getValue("party_num")));
		return retVal;
	}

	/**
	 * Shared by parseParty and parseCancelDealParty: the two reject attributes are copied as
	 * strings and the element text becomes the status value.
	 */
	private static UpdatableClearingStatusRecord parseClearingStatus(CXMLNode pNode) {
		UpdatableClearingStatusRecord retVal = new UpdatableClearingStatusRecord();

		AttributeList pAttrs = pNode.Attributes();
		retVal.setRejectText(pAttrs.getValue("reject_text"));
		retVal.setRejectReason(pAttrs.getValue("reject_reason"));
		retVal.setClearingStatus(pNode.Value());
		return retVal;
	}

	/**
	 * Shared by party_id children of a party and sub_party_id children of a sub-party, so both
	 * give the same record type. source_party_num is read as an integer, and no_ruid_mapping is
	 * read as an enum.
	 */
	private static UpdatablePartyIdRecord parsePartyId(CXMLNode pNode) {
		UpdatablePartyIdRecord retVal = new UpdatablePartyIdRecord();

		AttributeList pAttrs = pNode.Attributes();
		retVal.setNum(XmlHelper.parseInteger(pAttrs.getValue("num")));
		retVal.setName(pAttrs.getValue("name"));
		retVal.setType(XmlHelper.parseEnum(PartyIdType.class,pAttrs.getValue("type")));
		retVal.setSourcePartyNum(XmlHelper.parseInteger(pAttrs.getValue("source_party_num")));
		retVal.setPartyId(pNode.Value());
		retVal.setNoRuidMapping(XmlHelper.parseEnum(NoRuidMapping.class,pAttrs.getValue( "no_ruid_mapping")));
		return retVal;
	}

	/**
	 * Only sub_party_id children are collected; each one is parsed with parsePartyId.
	 */
	private static UpdatableSubPartyRecord parseSubParty(CXMLNode pNode) {
		UpdatableSubPartyRecord retVal = new UpdatableSubPartyRecord();

		AttributeList pAttrs = pNode.Attributes();
		retVal.setNum(XmlHelper.parseInteger(pAttrs.getValue("num")));
		retVal.setSourcePartyNum(XmlHelper.parseInteger(pAttrs.getValue("source_party_num")));
		retVal.setRole(XmlHelper.parseEnum(SubPartyRole.class,pAttrs.getValue("role")));

		for (Enumeration e = pNode.Children(); e.hasMoreElements();) {
			final CXMLNode pChildNode = (CXMLNode) e.nextElement();
			final String name = pChildNode.Name();
			if (name.equals("sub_party_id"))
				retVal.addSubPartyIdRecord(parsePartyId(pChildNode));
		}
		return retVal;
	}

	/**
	 * Every attribute, including datetime, is copied as an unparsed string, and the element text
	 * is the confirmation itself.
	 */
	private static UpdatablePartyConfirmationRecord parsePartyConfirmation(CXMLNode pNode) {
		UpdatablePartyConfirmationRecord retVal = new UpdatablePartyConfirmationRecord();

		AttributeList pAttrs = pNode.Attributes();
		retVal.setNum(XmlHelper.parseInteger(pAttrs.getValue("num")));
		retVal.setLbn(pAttrs.getValue("lbn"));
		retVal.setType(pAttrs.getValue("type"));
		retVal.setReference(pAttrs.getValue("reference"));
		retVal.setDownStreamId(pAttrs.getValue("downstream_id"));
		retVal.setDatetime(pAttrs.getValue("datetime"));
		retVal.setDescription(pAttrs.getValue("description"));
		retVal.setConfirmation(pNode.Value());
		return retVal;
	}

	/**
	 * Besides the fields kept by parseCancelTradeId, this reads source_party_num as an integer and
	 * event as a string.
	 */
	private static UpdatableTradeIdRecord parseTradeId(CXMLNode pNode) {
		UpdatableTradeIdRecord retVal = new UpdatableTradeIdRecord();

		AttributeList pAttrs = pNode.Attributes();
		retVal.setNum(XmlHelper.parseInteger(pAttrs.getValue("num")));
		retVal.setType(pAttrs.getValue("type"));
		retVal.setSourcePartyNum(XmlHelper.parseInteger(pAttrs.getValue( "source_party_num")));
		retVal.setReference(pAttrs.getValue("reference"));
		retVal.setTradeId(pNode.Value());
		retVal.setEvent(pAttrs.getValue("event"));
		return retVal;
	}

	/**
	 * Used only for cancel-deal parties: num, type, reference and the element text as the trade
	 * id.
	 */
	private static UpdatableCancelTradeIdRecord parseCancelTradeId(CXMLNode pNode) {
		UpdatableCancelTradeIdRecord retVal = new UpdatableCancelTradeIdRecord();

		AttributeList pAttrs = pNode.Attributes();
		retVal.setNum(XmlHelper.parseInteger(pAttrs.getValue("num")));
		retVal.setType(pAttrs.getValue("type"));
		retVal.setReference(pAttrs.getValue("reference"));
		retVal.setTradeId(pNode.Value());
		return retVal;
	}

	/**
	 * Reads the reporting attributes, with role converted through parseEnum, then appends one
	 * record per reporting_id child.
	 */
	private static UpdatableReportingRecord parseReporting(CXMLNode pNode) {
		UpdatableReportingRecord retVal = new UpdatableReportingRecord();

		final AttributeList pAttrs = pNode.Attributes();
		retVal.setNum(XmlHelper.parseInteger(pAttrs.getValue("num")));
		retVal.setType(pAttrs.getValue("type"));
		retVal.setReportingCenter(pAttrs.getValue("reporting_center"));
		retVal.setRole(XmlHelper.parseEnum(ReportingRole.class, pAttrs.getValue("role")));

		for (Enumeration e = pNode.Children(); e.hasMoreElements();) {
			final CXMLNode pChildNode = (CXMLNode) e.nextElement();
			final String name = pChildNode.Name();
			if (name.equals("reporting_id"))
				retVal.addReportingIdRecord(parseReportingId(pChildNode));
		}
		return retVal;
	}

	/**
	 * Leaf parser: num, type as ReportingIdType, and the element text as the reporting id.
	 */
	private static UpdatableReportingIdRecord parseReportingId(CXMLNode pNode) {
		UpdatableReportingIdRecord retVal = new UpdatableReportingIdRecord();
		AttributeList pAttrs = pNode.Attributes();

		retVal.setNum(XmlHelper.parseInteger(pAttrs.getValue("num")));
		retVal.setType(XmlHelper.parseEnum(ReportingIdType.class, pAttrs.getValue("type")));
		retVal.setReportingId(pNode.Value());
		return retVal;
	}

	/**
	 * Leaf parser: num, type as DealReferenceType, and the element text as the reference.
	 */
	private static UpdatableDealReferenceRecord parseDealReference(CXMLNode pNode) {
		UpdatableDealReferenceRecord retVal = new UpdatableDealReferenceRecord();

		AttributeList pAttrs = pNode.Attributes();
		retVal.setNum(XmlHelper.parseInteger(pAttrs.getValue("num")));
		retVal.setType(XmlHelper.parseEnum(DealReferenceType.class, pAttrs.getValue("type")));
		retVal.setDealReference(pNode.Value());
		return retVal;
	}

	/**
	 * Result is stored with setStatus on the party, so a later status element replaces an earlier
	 * one.
	 */
	private static UpdatablePartyStatusRecord parsePartyStatus(CXMLNode pNode) {
		UpdatablePartyStatusRecord retVal = new UpdatablePartyStatusRecord();

		AttributeList pAttrs = pNode.Attributes();
		retVal.setDescription(pAttrs.getValue("description"));
		retVal.setDatetime(pAttrs.getValue("datetime"));
		retVal.setStatus(pNode.Value());
		return retVal;
	}

	/**
	 * Only the type attribute and the element text are kept.
	 */
	private static UpdatablePartyResponseRecord parsePartyResponse(CXMLNode pNode) {
		UpdatablePartyResponseRecord retVal = new UpdatablePartyResponseRecord();

		AttributeList pAttrs = pNode.Attributes();
		retVal.setType(pAttrs.getValue("type"));
		retVal.setValue(pNode.Value());
		return retVal;
	}

	/**
	 * Same pattern as parseExternalId, but with the recipient id enum types.
	 */
	private static UpdatableRecipientIdRecord parseRecipientId(CXMLNode pNode) {
		UpdatableRecipientIdRecord retVal = new UpdatableRecipientIdRecord();

		AttributeList pAttrs = pNode.Attributes();
		String att = pAttrs.getValue("num");
		if (att != null) {
			retVal.Num(Integer.parseInt(att));
		}
		retVal.Type(RecipientIdType.Parse(pAttrs.getValue("type")));
		retVal.Role(RecipientIdRole.Parse(pAttrs.getValue("role")));
		retVal.RecipientId(pNode.Value());
		return retVal;
	}

	/**
	 * Three optional integer attributes are each guarded separately, so any subset may be missing;
	 * note that req_num is stored through RequirementNum. Each child element kept is
	 * single-valued, so the last one wins.
	 */
	private static UpdatableParticipantConfirmationRecord parseParticipantConfirmation(CXMLNode pNode) {
		UpdatableParticipantConfirmationRecord retVal = new UpdatableParticipantConfirmationRecord();

		AttributeList pAttrs = pNode.Attributes();
		String att = pAttrs.getValue("num");
		if (att != null) {
			retVal.Num(Integer.parseInt(att));
		}
		att = pAttrs.getValue("leg_num");
		if (att != null) {
			retVal.LegNum(Integer.parseInt(att));
		}
		att = pAttrs.getValue("req_num");
		if (att != null) {
			retVal.RequirementNum(Integer.parseInt(att));
		}
		retVal.Type(pAttrs.getValue("type"));

		for (Enumeration e = pNode.Children(); e.hasMoreElements();) {
			final CXMLNode pChildNode = (CXMLNode) e.nextElement();
			final String name = pChildNode.Name();
			if (name.equals("order_confirmation"))
				retVal.OrderConfirmation( pChildNode.Value());
			else if (name.equals("order_reference"))
				retVal.OrderReference( pChildNode.Value());
			else if (name.equals("confirmation_datetime"))
				retVal.ConfirmationDateTime( pChildNode.Value());
		}
		return retVal;
	}

	/**
	 * Everything comes from attributes and child elements are not read. All values stay strings
	 * except was_cover_maker, which becomes IsCover through parseYesNo. Several attribute names
	 * differ from their setters: best_execution_loc sets Location, last_price_received sets
	 * LastPrice, and time sets Timestamp.
	 */
	private static UpdatableDealMakerStatisticsRecord parseDealMakerStatistics(CXMLNode pNode) {
		UpdatableDealMakerStatisticsRecord retVal = new UpdatableDealMakerStatisticsRecord();

		AttributeList pAttrs = pNode.Attributes();
		String att = pAttrs.getValue("num");
		if (att != null) {
			retVal.Num(Integer.parseInt(att));
		}
		retVal.BestExecutionAskFlag(pAttrs.getValue("best_execution_ask_flag"));
		retVal.BestExecutionAskPrice(pAttrs.getValue("best_execution_ask_price"));
		retVal.BestExecutionAskSize(pAttrs.getValue("best_execution_ask_size"));
		retVal.BestExecutionAskYield(pAttrs.getValue("best_execution_ask_yield"));
		retVal.BestExecutionBidFlag(pAttrs.getValue("best_execution_bid_flag"));
		retVal.BestExecutionBidPrice(pAttrs.getValue("best_execution_bid_price"));
		retVal.BestExecutionBidSize(pAttrs.getValue("best_execution_bid_size"));
		retVal.BestExecutionBidYield(pAttrs.getValue("best_execution_bid_yield"));
		retVal.BestExecutionDate(pAttrs.getValue("best_execution_date"));
		retVal.BestExecutionDirection(pAttrs.getValue("best_execution_direction"));
		retVal.BestExecutionLocation(pAttrs.getValue("best_execution_loc"));
		retVal.BestExecutionTime(pAttrs.getValue("best_execution_time"));
		retVal.CoverPrice(pAttrs.getValue("cover_price"));
		retVal.EndState(pAttrs.getValue("end_state"));
		retVal.IsCover(XmlHelper.parseYesNo(pAttrs.getValue("was_cover_maker")));
		retVal.LastPrice(pAttrs.getValue("last_price_received"));
		retVal.MakerDealId(pAttrs.getValue("maker_deal_id"));
		retVal.Name(pAttrs.getValue("name"));
		retVal.Timestamp(pAttrs.getValue("time"));
		return retVal;
	}

	/**
	 * Attributes are copied as strings, with time stored as Timestamp, and the element text
	 * becomes the message body.
	 */
	private static UpdatableDealMessageRecord parseDealMessage(CXMLNode pNode) {
		UpdatableDealMessageRecord retVal = new UpdatableDealMessageRecord();

		AttributeList pAttrs = pNode.Attributes();
		String att = pAttrs.getValue("num");
		if (att != null) {
			retVal.Num(Integer.parseInt(att));
		}
		retVal.Initiator(pAttrs.getValue("initiator"));
		retVal.Name(pAttrs.getValue("name"));
		retVal.Price(pAttrs.getValue("price"));
		retVal.Quantity(pAttrs.getValue("quantity"));
		retVal.SettlementDate(pAttrs.getValue( "settlement_date"));
		retVal.TakerCounterparty(pAttrs.getValue("taker_counterparty"));
		retVal.Timestamp(pAttrs.getValue("time"));
		retVal.Yield(pAttrs.getValue("yield"));
		retVal.DealMessage(pNode.Value());
		return retVal;
	}

}
