/*
 * Builds XML text from SPI record objects by hand, with one static method per record type. Each
 * method fills an XmlAttributes set from the record's getters and passes it, together with any
 * child markup, to XmlHelper. Composite records (deal statistics, participants, party, cancel-deal
 * party, sub party, reporting) walk their child records' Enumeration or Iterator, append each
 * child's serialization to a StringBuilder in a fixed order, and then wrap the result in the
 * parent element. Every serializer returns an empty string for a null record, so a parent can
 * append optional children without checking. No method reads or writes shared state, so the
 * methods can be called in any order.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.AddressRecord;
import com.ixdefen.lbn.spi.record.CDateInfoRecord;
import com.ixdefen.lbn.spi.record.CSignedDealRecord;
import com.ixdefen.lbn.spi.record.CancelDealPartyRecord;
import com.ixdefen.lbn.spi.record.CancelDealTradeIdRecord;
import com.ixdefen.lbn.spi.record.ClearingStatusRecord;
import com.ixdefen.lbn.spi.record.DealMakerStatisticsRecord;
import com.ixdefen.lbn.spi.record.DealMessageRecord;
import com.ixdefen.lbn.spi.record.DealReferenceRecord;
import com.ixdefen.lbn.spi.record.DealStatisticsRecord;
import com.ixdefen.lbn.spi.record.ExternalIdRecord;
import com.ixdefen.lbn.spi.record.ExternalIdRole;
import com.ixdefen.lbn.spi.record.ExternalIdType;
import com.ixdefen.lbn.spi.record.MaskRecord;
import com.ixdefen.lbn.spi.record.ParticipantConfirmationRecord;
import com.ixdefen.lbn.spi.record.ParticipantsRecord;
import com.ixdefen.lbn.spi.record.ParticipantsRole;
import com.ixdefen.lbn.spi.record.PartyConfirmationRecord;
import com.ixdefen.lbn.spi.record.PartyIdRecord;
import com.ixdefen.lbn.spi.record.PartyRecord;
import com.ixdefen.lbn.spi.record.PartyResponseRecord;
import com.ixdefen.lbn.spi.record.PartyStatusRecord;
import com.ixdefen.lbn.spi.record.PaymentRecord;
import com.ixdefen.lbn.spi.record.PaymentRole;
import com.ixdefen.lbn.spi.record.RecipientIdRecord;
import com.ixdefen.lbn.spi.record.RecipientIdRole;
import com.ixdefen.lbn.spi.record.RecipientIdType;
import com.ixdefen.lbn.spi.record.ReportingIdRecord;
import com.ixdefen.lbn.spi.record.ReportingRecord;
import com.ixdefen.lbn.spi.record.SubPartyRecord;
import com.ixdefen.lbn.spi.record.TradeIdRecord;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Helper class to serialize and deserialize SPI records to/from XML
 *
 */
public class SpiRecordXml {

	private static boolean enabled;

    /** Make an XML serialization of a deal statistics record
     * @param r The deal statistics record
     * @return XML serialization
     */
    public static String serializeDealStatistics(DealStatisticsRecord r) {
        // Stays empty when r is null, so a missing statistics record adds nothing to the caller's
        // document.
        String result = "";
        if (r != null) {
            StringBuilder c = new StringBuilder();
            // Maker statistics are appended before deal messages, and the output follows these two
            // loops. For example, two makers and one message give two deal_maker_statistics
            // elements followed by one deal_message.
            Enumeration records = r.DealMakerStatisticsRecords();
            while (records.hasMoreElements()) {
            	// The raw Enumeration yields Object, so each element is cast; an element of any
            	// other type would throw ClassCastException here and abort the whole
            	// serialization.
            	DealMakerStatisticsRecord dms = (DealMakerStatisticsRecord)records.nextElement();
                c.append(serializeDealMakerStatistics(dms));
            }
            records = r.DealMessageRecords();
            while (records.hasMoreElements()) {
                DealMessageRecord dm = (DealMessageRecord)records.nextElement();
                c.append(serializeDealMessage(dm));
            }
            // num and num_makers come from the record's own getters, not from counting the loops
            // above, so they are written as the record states them, whatever the number of
            // children.
            XmlAttributes a = new XmlAttributes();
            a.add("num", XmlHelper.formatInteger(r.Num()));
            a.add("num_makers", XmlHelper.formatInteger(r.NumMakers()));
            a.add("source", r.Source());
            a.add("traded_at_best", XmlHelper.formatYesNo(r.TradedAtBest()));
            // The body is the child markup collected in c, placed inside a single deal_statistics
            // element that carries the four attributes.
            result = XmlHelper.attributedElementFull("deal_statistics", a, true, c.toString(), false, true);
        }
        return result;
    }
    
    /** Make an XML serialization of a participants record
     * @param r The participants record
     * @return XML serialization
     */
    public static String serializeParticipants(ParticipantsRecord r) {
        // The attribute set is created before the null check but is only filled and used when r is
        // non-null.
        XmlAttributes a = new XmlAttributes();
        String c = "";
        if (r != null) {
            // participantsContent returns the child markup, while addParticipantsAttributes fills
            // a in place, so a must be the same set that is passed to attributedElementFull below.
            c = participantsContent(r);
            addParticipantsAttributes(a, r);
            return XmlHelper.attributedElementFull("participants", a, true, c, false, true);
        }
        // A null record gives an empty string rather than an empty participants element.
        return "";
    }
    
    /** Build the XML content of a participants record
     * @param r The participants record
     * @return XML content
     */
    private static String participantsContent(ParticipantsRecord r) {
        StringBuilder c = new StringBuilder();
        // Seven single-value text children come first in fixed order, role to sales_person; the
        // role code is turned into text by ParticipantsRole.toString. The external id, recipient
        // id and participant confirmation lists follow.
        c.append(XmlHelper.textElementFlags("role", ParticipantsRole.toString(r.Role()), true, true));
        c.append(XmlHelper.textElementFlags("legal_group", r.LegalGroup(), true, true));
        c.append(XmlHelper.textElementFlags("order_confirmation", r.OrderConfirmation(), true, true));
        c.append(XmlHelper.textElementFlags("order_reference", r.OrderReference(), true, true));
        c.append(XmlHelper.textElementFlags("deal_id", r.DealId(), true, true));
        c.append(XmlHelper.textElementFlags("deal_id_source", r.DealIdSource(), true, true));
        c.append(XmlHelper.textElementFlags("sales_person", r.SalesPerson(), true, true));
        // One Enumeration variable is reused for all three lists; each list is fully drained
        // before the next one is fetched, so the children of one kind stay together in the output.
        Enumeration records = r.ExternalIdRecords();
        while (records.hasMoreElements()) {
            ExternalIdRecord q = (ExternalIdRecord)records.nextElement();
            c.append(serializeExternalId(q));
        }
        records = r.RecipientIdRecords();
        while (records.hasMoreElements()) {
            RecipientIdRecord q = (RecipientIdRecord)records.nextElement();
            c.append(serializeRecipientId(q));
        }
        records = r.ParticipantConfirmationRecords();
        while (records.hasMoreElements()) {
            ParticipantConfirmationRecord q = (ParticipantConfirmationRecord)records.nextElement();
            c.append(serializeParticipantConfirmation(q));
        }
        // Returns only the inner markup; the participants wrapper and its attributes are added by
        // serializeParticipants.
        return c.toString();
    }
    
    /** Add the attributes from a participants record to the XML attributes
     * @param a The XML attributes
     * @param r The participants record
     */
    private static void addParticipantsAttributes(XmlAttributes a, ParticipantsRecord r) {
        // Only num and recipient become attributes, with num formatted as an integer and recipient
        // as yes/no; every other field is written as a child element by participantsContent.
        a.add("num", XmlHelper.formatInteger(r.Num()));
        a.add("recipient", XmlHelper.formatYesNo(r.Recipient()));
    }

    /** Make an XML serialization of a party record
     * @param r The party record
     * @return XML serialization
     */
    public static String serializeParty(PartyRecord r) {
        XmlAttributes a = new XmlAttributes();
        if (r != null) {
            StringBuilder c = new StringBuilder();
            // num, notify, related_to, role and delivery are passed through as the record returns
            // them; only active and suspended go through formatYesNo.
            a.add("num", r.getNum());
            a.add("active", XmlHelper.formatYesNo(r.getActive()));
            a.add("notify", r.getNotify());
            a.add("related_to", r.getRelatedTo());
            a.add("role", r.getRole());
            a.add("delivery", r.getDelivery());
            a.add("suspended", XmlHelper.formatYesNo(r.getSuspended()));
            // Seven child lists follow in this fixed order: mask, party_id, sub_party,
            // party_confirmation, trade_id, reporting, deal_reference. Each list is written out
            // completely before the next one starts.
            Iterator records = r.maskRecords();
            while (records.hasNext()) {
                MaskRecord q = (MaskRecord)records.next();
                // serializeMask takes its element name from the caller; this call names it mask.
                c.append(serializeMask(q, "mask"));
            }
            records = r.partyIdRecords();
            while (records.hasNext()) {
                PartyIdRecord q = (PartyIdRecord)records.next();
                // Here the element is named party_id; serializeSubParty calls the same method with
                // sub_party_id for its own identifiers.
                c.append(serializePartyId(q, "party_id"));
            }
            records = r.subPartyRecords();
            while (records.hasNext()) {
                SubPartyRecord q = (SubPartyRecord)records.next();
                c.append(serializeSubParty(q));
            }
            records = r.partyConfirmationRecords();
            while (records.hasNext()) {
                PartyConfirmationRecord q = (PartyConfirmationRecord)records.next();
                c.append(serializePartyConfirmation(q));
            }
            records = r.tradeIdRecords();
            while (records.hasNext()) {
                TradeIdRecord q = (TradeIdRecord)records.next();
                c.append(serializeTradeId(q, "trade_id"));
            }
            records = r.reportingRecords();
            while (records.hasNext()) {
                ReportingRecord q = (ReportingRecord)records.next();
                c.append(serializeReporting(q, "reporting"));
            }
            records = r.dealReferenceRecords();
            while (records.hasNext()) {
                DealReferenceRecord q = (DealReferenceRecord)records.next();
                c.append(serializeDealReference(q, "deal_reference"));
            }
            // Status, response and clearing status are single optional records written after all
            // the lists. Each serializer returns an empty string for null, so an absent record
            // adds nothing and needs no check here.
            c.append(serializePartyStatus(r.getStatus()));
            c.append(serializePartyResponse(r.getResponse()));
            c.append(serializeClearingStatus(r.getClearingStatusRecord()));
            // All the collected child markup becomes the body of one party element carrying the
            // seven attributes.
            return XmlHelper.attributedElementFull("party", a, true, c.toString(), false, true);
        }
        return "";
    }

    /** Make an XML serialization of a party record from a cancel deal
     * @param r The cancel deal party record
     * @return XML serialization
     */
    public static String serializeCancelDealParty(CancelDealPartyRecord r) {
        // A reduced form of serializeParty. It writes the same attributes except delivery and
        // suspended, has only trade ids and clearing status as children, and uses the same party
        // element name.
        XmlAttributes a = new XmlAttributes();
        if (r != null) {
            StringBuilder c = new StringBuilder();
            a.add("num", r.getNum());
            a.add("active", XmlHelper.formatYesNo(r.getActive()));
            a.add("notify", r.getNotify());
            a.add("related_to", r.getRelatedTo());
            a.add("role", r.getRole());
            Iterator records = r.tradeIdRecords();
            while (records.hasNext()) {
                CancelDealTradeIdRecord q = (CancelDealTradeIdRecord)records.next();
                // Cancel-deal trade ids use their own serializer, which writes only num, type and
                // reference as attributes.
                c.append(serializeCancelDealTradeId(q, "trade_id"));
            }
            // Clearing status comes after all trade ids; a null clearing record adds nothing.
            c.append(serializeClearingStatus(r.getClearingStatusRecord()));
            return XmlHelper.attributedElementFull("party", a, true, c.toString(), false, true);
        }
        return "";
    }
    
    /** Make an XML serialization of a payment record
     * @param r The payment record
     * @return XML serialization
     */
    public static String serializePayment(PaymentRecord r) {
        String result = "";
        if (r != null) {
            StringBuilder c = new StringBuilder();
            // A new attribute set is created for each of the four elements, so each element
            // carries only its own attributes.
            XmlAttributes a = new XmlAttributes();
            a.add("role", PaymentRole.toString(r.PayerRole()));
            // Payer and receiver are attribute-only elements built with attributeElementEscaped;
            // each role code is turned into text by PaymentRole.toString.
            c.append(XmlHelper.attributeElementEscaped("payer", a, true));
            a = new XmlAttributes();
            a.add("role", PaymentRole.toString(r.ReceiverRole()));
            c.append(XmlHelper.attributeElementEscaped("receiver", a, true));
            a = new XmlAttributes();
            a.add("ccy", r.Currency());
            // The amount becomes the text body of the amount element, and the currency becomes its
            // ccy attribute.
            c.append(XmlHelper.attributedElementFull("amount", a, true, r.Amount(), true, true));
            a = new XmlAttributes();
            a.add("num", XmlHelper.formatInteger(r.Num()));
            // The payment element itself carries only num; payer, receiver and amount are its
            // children, in that order.
            result = XmlHelper.attributedElementFull("payment", a, true, c.toString(), false, true);
        }
        return result;
    }

	/** Return an XML serialization of a recipient identifier record
	 * @param r The recipient identifier record
	 * @return XML serialization
	 */
	private static String serializeRecipientId(RecipientIdRecord r) {
        String result = "";
        if (r != null) {
	      	XmlAttributes a = new XmlAttributes();
	       	a.add("num", XmlHelper.formatInteger(r.Num()));
	       	// The type and role codes are turned into text by RecipientIdType and RecipientIdRole
	       	// before they become attributes.
	       	a.add("type", RecipientIdType.toString(r.Type()));
	       	a.add("role", RecipientIdRole.toString(r.Role()));
	       	// The identifier is passed as returned, without the null-to-empty replacement applied
	       	// to party, trade and reporting ids.
	       	result = XmlHelper.attributedElementFull("recipient_id", a, true, r.RecipientId(), true, true);
		}
		return result;
	}

	/** Return an XML serialization of a mask record
	 * @param r The mask record
	 * @param e The element's name
	 * @return XML serialization
	 */
	private static String serializeMask(MaskRecord r, String e) {
        String result = "";
        if (r != null) {
	    	XmlAttributes a = new XmlAttributes();
	     	a.add("num", XmlHelper.formatInteger(r.getNum()));
	     	a.add("party_num", r.getPartyNum());
	     	// A mask has no text: null is passed as the body, so the element consists only of its
	     	// num and party_num attributes.
	     	result = XmlHelper.attributedElementFull(e, a, true, null, true, true);
		}
		return result;
	}
		
	/** Return an XML serialization of a party identifier record
	 * @param r The party identifier record
	 * @param e The element's name
	 * @return XML serialization
	 */
	private static String serializePartyId(PartyIdRecord r, String e) {
        String result = "";
        if (r != null) {
	    	XmlAttributes a = new XmlAttributes();
	     	// Only num goes through formatInteger; name, type, source_party_num and
	     	// no_ruid_mapping are written as the record returns them.
	     	a.add("num", XmlHelper.formatInteger(r.getNum()));
	     	a.add("name", r.getName());
	     	a.add("type", r.getType());
	     	a.add("source_party_num", r.getSourcePartyNum());
	     	a.add("no_ruid_mapping", r.getNoRuidMapping());
	      	String partyId = r.getPartyId();
	    	// A null party id is replaced by an empty string before it becomes the element text.
	    	result = XmlHelper.attributedElementFull(e, a, true, partyId == null ? "" : partyId, true, true);
		}
		return result;
	}
		
	/** Return an XML serialization of a sub party record
	 * @param r The sub party record
	 * @return XML serialization
	 */
	private static String serializeSubParty(SubPartyRecord r) {
        String result = "";
        if (r != null) {
	        StringBuilder c = new StringBuilder();
	    	XmlAttributes a = new XmlAttributes();
	     	a.add("num", XmlHelper.formatInteger(r.getNum()));
	     	a.add("source_party_num", r.getSourcePartyNum());
	     	a.add("role", r.getRole());
            // Sub party ids are PartyIdRecord objects, serialized by the same method as party ids
            // under the name sub_party_id, so both carry the same five attributes.
            Iterator records = r.subPartyIdRecords();
            while (records.hasNext()) {
                PartyIdRecord q = (PartyIdRecord)records.next();
                c.append(serializePartyId(q, "sub_party_id"));
            }
	      	// With no sub party ids the body is an empty string, and the sub_party element is
	      	// still written with its three attributes.
	      	result = XmlHelper.attributedElementFull("sub_party", a, true, c.toString(), false, true);
		}
		return result;
	}
	
	/** Return an XML serialization of a party confirmation record
	 * @param r The party confirmation record
	 * @return XML serialization
	 */
	private static String serializePartyConfirmation(PartyConfirmationRecord r) {
        String result = "";
        if (r != null) {
	    	XmlAttributes a = new XmlAttributes();
	     	a.add("num", XmlHelper.formatInteger(r.getNum()));
	     	a.add("lbn", r.getLbn());
	     	a.add("type", r.getType());
	     	a.add("reference", r.getReference());
	     	a.add("datetime", r.getDatetime());
	     	a.add("downstream_id", r.getDownStreamId());
	     	a.add("description", r.getDescription());
	      	// The confirmation text is the body; num and six other fields are attributes, and only
	      	// num is formatted.
	      	result = XmlHelper.attributedElementFull("party_confirmation", a, true, r.getConfirmation(), true, true);
		}
		return result;
	}
	
	/** Return an XML serialization of a trade identifier record
	 * @param r The trade identifier record
	 * @param e The element's name
	 * @return XML serialization
	 */
	private static String serializeTradeId(TradeIdRecord r, String e) {
        String result = "";
        if (r != null) {
	    	XmlAttributes a = new XmlAttributes();
	     	a.add("num", XmlHelper.formatInteger(r.getNum()));
	     	a.add("type", r.getType());
	     	a.add("source_party_num", r.getSourcePartyNum());
	     	a.add("reference", r.getReference());
	     	a.add("event", r.getEvent());
	      	String tradeId = r.getTradeId();
	    	// A null trade id becomes an empty body instead of being passed on as null.
	    	result = XmlHelper.attributedElementFull(e, a, true, tradeId == null ? "" : tradeId, true, true);
		}
		return result;
	}
	
	/** Return an XML serialization of a trade identifier record from a cancel deal
	 * @param r The cancel deal trade identifier record
	 * @param e The element's name
	 * @return XML serialization
	 */
	private static String serializeCancelDealTradeId(CancelDealTradeIdRecord r, String e) {
        String result = "";
        if (r != null) {
	    	XmlAttributes a = new XmlAttributes();
	     	a.add("num", XmlHelper.formatInteger(r.getNum()));
	     	a.add("type", r.getType());
	     	a.add("reference", r.getReference());
	      	String tradeId = r.getTradeId();
	    	// Unlike serializeTradeId, this writes no source_party_num or event attribute; a null
	    	// trade id becomes an empty body.
	    	result = XmlHelper.attributedElementFull(e, a, true, tradeId == null ? "" : tradeId, true, true);
		}
		return result;
	}
	
	/** Return an XML serialization of a reporting record
	 * @param r The reporting record
	 * @param e The element's name (the element is always named "reporting")
	 * @return XML serialization
	 */
	private static String serializeReporting(ReportingRecord r, String e) {
        String result = "";
        if (r != null) {
	    	XmlAttributes a = new XmlAttributes();
	     	a.add("num", XmlHelper.formatInteger(r.getNum()));
	     	a.add("type", r.getType());
	     	a.add("reporting_center", r.getReportingCenter());
	     	a.add("role", r.getRole());
	        StringBuilder c = new StringBuilder();
            // Each reporting id becomes a reporting_id child; with none, the reporting element's
            // body is an empty string.
            Iterator records = r.reportingIdRecords();
            while (records.hasNext()) {
                ReportingIdRecord q = (ReportingIdRecord)records.next();
                c.append(serializeReportingId(q, "reporting_id"));
            }
	      	result = XmlHelper.attributedElementFull("reporting", a, true, c.toString(), false, true);
		}
		return result;
	}
		
	/** Return an XML serialization of a reporting identifier record
	 * @param r The reporting identifier record
	 * @param e The element's name
	 * @return XML serialization
	 */
	private static String serializeReportingId(ReportingIdRecord r, String e) {
        String result = "";
        if (r != null) {
	    	XmlAttributes a = new XmlAttributes();
	     	a.add("num", XmlHelper.formatInteger(r.getNum()));
	     	a.add("type", r.getType());
	      	String reportingId = r.getReportingId();
	    	// A null reporting id becomes an empty body, the same handling used for party and
	    	// trade ids.
	    	result = XmlHelper.attributedElementFull(e, a, true, reportingId == null ? "" : reportingId, true, true);
		}
		return result;
	}
	
	/** Return an XML serialization of a deal reference record
	 * @param r The deal reference record
	 * @param e The element's name
	 * @return XML serialization
	 */
	private static String serializeDealReference(DealReferenceRecord r, String e) {
        String result = "";
        if (r != null) {
	    	XmlAttributes a = new XmlAttributes();
	     	a.add("num", XmlHelper.formatInteger(r.getNum()));
	     	a.add("type", r.getType());
	      	String dealReference = r.getDealReference();
	    	// A null deal reference becomes an empty body; only num and type are attributes.
	    	result = XmlHelper.attributedElementFull(e, a, true, dealReference == null ? "" : dealReference, true, true);
		}
		return result;
	}
		
	/** Return an XML serialization of a party status record
	 * @param r The party status record
	 * @return XML serialization
	 */
	private static String serializePartyStatus(PartyStatusRecord r) {
        String result = "";
        if (r != null) {
	    	XmlAttributes a = new XmlAttributes();
	     	a.add("datetime", r.getDatetime());
	     	a.add("description", r.getDescription());
	      	String status = r.getStatus();
	    	// getStatus returns a String, so toString gives the same text; a null status becomes
	    	// an empty body.
	    	result = XmlHelper.attributedElementFull("status", a, true, status == null ? "" : status.toString(), true, true);
		}
		return result;
	}
		
	/** Make an XML serialization of a party response record
	 * @param r The party response record
	 * @return XML serialization
	 */
	public static String serializePartyResponse(PartyResponseRecord r) {
	    XmlAttributes a = new XmlAttributes();
	    String c = "";
	    if (r != null) {
	       	a.add("type", r.getType());
	       	// The value passes through XmlHelper.escapeChars with the character set "<>" before it
	       	// becomes the body of response; the type is the only attribute.
	       	String value = XmlHelper.escapeChars(r.getValue(), "<>");
	   		c = XmlHelper.attributedElementFull("response", a, true, value, false, true);
	    }
	   	return c;
	}

	/** Make an XML serialization of a ClearingStatusRecord
	 * @param r The ClearingStatusRecord record
	 * @return XML serialization
	 */
	public static String serializeClearingStatus(ClearingStatusRecord r) {
	    XmlAttributes a = new XmlAttributes();
	    String c = "";
	    if (r != null) {
	       	// The reject text and reject reason become attributes, while the clearing status value
	       	// becomes the body.
	       	a.add("reject_text", r.getRejectText());
	       	a.add("reject_reason", r.getRejectReason());
	       	// Same escapeChars treatment as the party response, applied to the clearing status
	       	// before it is used as the body.
	       	String value = XmlHelper.escapeChars(r.getClearingStatus(), "<>");
	       	c = XmlHelper.attributedElementFull("clearing_status", a, true, value, false, true);
	    }
	    return c;
	}

	/** Make an XML serialization of an External Id record
	 * @param r The External Id record
	 * @return XML serialization
	 */
	private static String serializeExternalId(ExternalIdRecord r) {
	    String result = "";
	    if (r != null) {
	    	XmlAttributes a = new XmlAttributes();
	     	a.add("num", XmlHelper.formatInteger(r.Num()));
	     	// The type and role codes are turned into text through ExternalIdType and
	     	// ExternalIdRole; the identifier itself is the element text.
	     	a.add("type", ExternalIdType.toString(r.Type()));
	     	a.add("role", ExternalIdRole.toString(r.Role()));
	     	result = XmlHelper.attributedElementFull("external_id", a, true, r.ExternalId(), true, true);
		}
		return result;
	}
		
	/** Return an XML serialization of a participant confirmation record
	 * @param r The participant confirmation record
	 * @return XML serialization
	 */
	private static String serializeParticipantConfirmation(ParticipantConfirmationRecord r) {
        String result = "";
        if (r != null) {
	    	XmlAttributes a = new XmlAttributes();
	     	// num, leg_num and req_num are integers formatted with formatInteger, while type is
	     	// passed through unformatted; req_num comes from RequirementNum.
	     	a.add("num", XmlHelper.formatInteger(r.Num()));
	     	a.add("type", r.Type());
	     	a.add("leg_num", XmlHelper.formatInteger(r.LegNum()));
	     	a.add("req_num", XmlHelper.formatInteger(r.RequirementNum()));
	    	StringBuilder c = new StringBuilder();
	    	// Three text children in fixed order: confirmation_datetime, order_confirmation and
	    	// order_reference.
	    	c.append(XmlHelper.textElementFlags("confirmation_datetime", r.ConfirmationDateTime(), true, true));
	    	c.append(XmlHelper.textElementFlags("order_confirmation", r.OrderConfirmation(), true, true));
	    	c.append(XmlHelper.textElementFlags("order_reference", r.OrderReference(), true, true));
	    	result = XmlHelper.attributedElementFull("participant_confirmation", a, true, c.toString(), false, true);
		}
		return result;
	}


	
    /** Make an XML serialization of a deal maker statistics record
     * @param dms The deal maker statistics record
     * @return XML serialization
     */
    public static String serializeDealMakerStatistics(DealMakerStatisticsRecord dms) {
        String result = "";
        if (dms != null) {
            XmlAttributes a = new XmlAttributes();
            // There is no body: all twenty fields are written as attributes of a single
            // deal_maker_statistics element built with attributeElementOptions.
            a.add("num", XmlHelper.formatInteger(dms.Num()));
            a.add("cover_price", dms.CoverPrice());
            a.add("end_state", dms.EndState());
            // Several attribute names differ from their getters: IsCover becomes was_cover_maker,
            // LastPrice becomes last_price_received, Timestamp becomes time and
            // BestExecutionLocation becomes best_execution_loc.
            a.add("was_cover_maker", XmlHelper.formatYesNo(dms.IsCover()));
            a.add("last_price_received", dms.LastPrice());
            a.add("maker_deal_id", dms.MakerDealId());
            a.add("name", dms.Name());
            a.add("time", dms.Timestamp());
            a.add("best_execution_ask_flag", dms.BestExecutionAskFlag());
            a.add("best_execution_ask_price", dms.BestExecutionAskPrice());
            a.add("best_execution_ask_size", dms.BestExecutionAskSize());
            a.add("best_execution_ask_yield", dms.BestExecutionAskYield());
            a.add("best_execution_bid_flag", dms.BestExecutionBidFlag());
            a.add("best_execution_bid_price", dms.BestExecutionBidPrice());
            a.add("best_execution_bid_size", dms.BestExecutionBidSize());
            a.add("best_execution_bid_yield", dms.BestExecutionBidYield());
            a.add("best_execution_date", dms.BestExecutionDate());
            a.add("best_execution_direction", dms.BestExecutionDirection());
            a.add("best_execution_loc", dms.BestExecutionLocation());
            a.add("best_execution_time", dms.BestExecutionTime());
            result = XmlHelper.attributeElementOptions("deal_maker_statistics", a, true, true);
        }
        return result;
    }

    /** Make an XML serialization of a deal message record
     * @param dm The deal message record
     * @return XML serialization
     */
    public static String serializeDealMessage(DealMessageRecord dm) {
        String result = "";
        if (dm != null) {
            XmlAttributes a = new XmlAttributes();
            a.add("num", XmlHelper.formatInteger(dm.Num()));
            a.add("initiator", dm.Initiator());
            a.add("name", dm.Name());
            a.add("price", dm.Price());
            a.add("quantity", dm.Quantity());
            a.add("settlement_date", dm.SettlementDate());
            a.add("taker_counterparty", dm.TakerCounterparty());
            a.add("time", dm.Timestamp());
            a.add("yield", dm.Yield());
            // The message text is the body; num and eight other fields are attributes, and only
            // num is formatted.
            result = XmlHelper.attributedElementFull("deal_message", a, true, dm.DealMessage(), false, true);
        }
        return result;
    }

	/** Return an XML serialization of an address record
	 * @param a The address record
	 * @param elementName The element's name
	 * @return XML serialization
	 */
	public static String serializeAddress(AddressRecord a, String elementName) {
        String result = "";
        if (a != null) {
	    	StringBuilder c = new StringBuilder();
	    	// Eight text children in fixed order: city, state, line1, line2, postcode, country,
	    	// telephone and fax.
	    	c.append(XmlHelper.textElementFlags("city", a.City(), true, true));
	    	c.append(XmlHelper.textElementFlags("state", a.State(), true, true));
	    	c.append(XmlHelper.textElementFlags("line1", a.Line1(), true, true));
	    	c.append(XmlHelper.textElementFlags("line2", a.Line2(), true, true));
	    	c.append(XmlHelper.textElementFlags("postcode", a.Postcode(), true, true));
	    	c.append(XmlHelper.textElementFlags("country", a.Country(), true, true));
	    	c.append(XmlHelper.textElementFlags("telephone", a.TelephoneNumber(), true, true));
	    	c.append(XmlHelper.textElementFlags("fax", a.FaxNumber(), true, true));
			// The wrapper is written only when at least one child call returned text. If all eight
			// return empty strings, the result stays empty and no empty elementName element
			// appears.
			if (c.length() > 0) {
		    	result = XmlHelper.textElementFlags(elementName, c.toString(), false, true);
			}				    	
		}
		return result;
	}

	/** Make an XML serialization of a signed deal record
	 * @param r The signed deal record
	 * @return XML serialization
	 */
	public static String serializeSignedDeal(CSignedDealRecord r) {
	    String result = "";
	    if (r != null) {
	       	XmlAttributes a = new XmlAttributes();
	       	a.add("gid_id", r.GidId());
	       	// SerialNumber is written under the attribute name version, formatted as an integer;
	       	// gid_id and signature are passed through.
	       	a.add("version", XmlHelper.formatInteger(r.SerialNumber()));
	       	a.add("signature", r.Signature());
	       	// The deal text is escaped with XmlHelper.escapeText before it becomes the body of
	       	// signed_deal.
	       	String c = XmlHelper.escapeText(r.Deal());
	   		result = XmlHelper.attributedElementFull("signed_deal", a, true, c, false, true);
	    }
	   	return result;
	}

	/** Make an XML serialization of a date info record
	 * @param r The date info record
	 * @return XML serialization
	 */
	public static String serializeDateInfo(CDateInfoRecord r) {
	    String result = "";
	    if (r != null) {
	       	XmlAttributes a = new XmlAttributes();        
	       	// Both dates are passed through as the record returns them, and date_info carries
	       	// attributes only.
	       	a.add("server_date", r.ServerDate());
	       	a.add("trade_date", r.TradeDate());
	    	result = XmlHelper.attributeElementOptions("date_info", a, true, true);
	    }
	    return result;
	}
	
}
