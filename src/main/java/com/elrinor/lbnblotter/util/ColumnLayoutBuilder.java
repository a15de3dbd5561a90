package com.elrinor.lbnblotter.util;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import com.elrinor.lbnblotter.models.Instrument;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.DealReferenceRecord;
import com.ixdefen.lbn.spi.record.DealReferenceType;
import com.ixdefen.lbn.spi.record.PartyIdRecord;
import com.ixdefen.lbn.spi.record.PartyIdType;
import com.ixdefen.lbn.spi.record.PartyRecord;
import com.ixdefen.lbn.spi.record.PartyRole;
import com.ixdefen.lbn.spi.record.RelatedTo;
import com.ixdefen.lbn.spi.record.ReportingIdRecord;
import com.ixdefen.lbn.spi.record.ReportingIdType;
import com.ixdefen.lbn.spi.record.ReportingRecord;
import com.ixdefen.lbn.spi.record.TradeIdRecord;

/**
 * Builds the column layouts of the deal tables from the stored settings, and looks up the
 * party ids of a deal record that the tables and tickets show.
 */
public class ColumnLayoutBuilder {

    /** Names of the TEXT party ids; a named id carries the field's name. */
    public enum PartyIdField {
        ID, FULL_NAME, NAME, ACCOUNT, CLEAR_EXEMPTION, AFFIRMER_EMAIL, AFFIRMATION_DATE_TIME
    }

    /** Types of the trade ids a reporting centre gives a deal, leg or hedge. */
    public enum ReportingIdField {
        UNQ_TRANSACTION_ID
    }

    /** Types of the reporting records that carry a party's region. */
    public enum RegionField {
        DFA, DoddFrankAct
    }

    /**
     * Turns a stored comma list of column indices into a Vector of Integers. null gives the
     * instrument's defaults (the tray's, or the history's when forTray is false), a single space
     * an empty layout. Indices outside the instrument's column set are dropped.
     */
    public Vector buildColumns(String colSel, Instrument instrument, boolean forTray) {
        Vector columns = new Vector();
        if (colSel == null) {
            int[] defaults = forTray ? instrument.getDefaultIndices() : instrument.getAltDefaultIndices();
            for (int i = 0; i < defaults.length; i++) {
                columns.addElement(Integer.valueOf(defaults[i]));
            }
            return columns;
        }
        int count = instrument.getColumnNames().length;
        StringTokenizer tokenizer = new StringTokenizer(colSel, ",");
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken().trim();
            if (token.length() == 0) {
                continue;
            }
            try {
                int index = Integer.parseInt(token);
                if (index >= 0 && index < count) {
                    columns.addElement(Integer.valueOf(index));
                }
            } catch (NumberFormatException e) {
                // not a column index: dropped
            }
        }
        return columns;
    }	// buildColumns

    /**
     * Puts the stored widths ("width-10" per shown column, in order) into widthOverrides, keyed by
     * column index and kept within min..max. Unreadable entries are skipped.
     */
    public void applyLayout(String colWidths, Vector columnIndices, Hashtable widthOverrides, int min, int max) {
        if (colWidths == null) {
            return;
        }
        StringTokenizer tokenizer = new StringTokenizer(colWidths, ",");
        for (int i = 0; i < columnIndices.size() && tokenizer.hasMoreTokens(); i++) {
            try {
                int width = Integer.parseInt(tokenizer.nextToken().trim());
                widthOverrides.put(columnIndices.elementAt(i), Integer.valueOf(Math.max(min, Math.min(max, width))));
            } catch (NumberFormatException e) {
                // keeps the column's current width
            }
        }
    }	// applyLayout

    /**
     * The first party of the role that relates to the given side; a null side finds a party that
     * relates to neither.
     */
    public static PartyRecord getParty(CDealRecord deal, PartyRole role, RelatedTo relatedTo) {
        for (Iterator<PartyRecord> it = deal.PartyRecords(); it.hasNext();) {
            PartyRecord party = it.next();
            if (party.getRole() == role && party.getRelatedTo() == relatedTo) {
                return party;
            }
        }
        return null;
    }

    /** getRelatedPartyId for the party that relates to neither side. */
    public static String getPartyId(CDealRecord deal, PartyRole role, PartyIdField field, PartyIdType type) {
        return getRelatedPartyId(deal, role, null, field, type);
    }

    /**
     * The id of the given type on the party; with a field, only an id named after the field.
     * Returns null if there is none.
     */
    public static String getRelatedPartyId(CDealRecord deal, PartyRole role, RelatedTo relatedTo, PartyIdField field,
            PartyIdType type) {
        PartyRecord party = getParty(deal, role, relatedTo);
        if (party == null) {
            return null;
        }
        for (Iterator<PartyIdRecord> it = party.partyIdRecords(); it.hasNext();) {
            PartyIdRecord id = it.next();
            if (id.getType() == type && (field == null || field.name().equals(id.getName()))) {
                return id.getPartyId();
            }
        }
        return null;
    }

    /**
     * The trade id of the field's type that a party of the role gives the part of the deal named
     * by reference ("leg[@num=1]", "outputs[@num=0]"); a null reference stands for the deal
     * itself. Returns null if there is none.
     */
    public static String getReportingId(CDealRecord deal, PartyRole role, String reference, ReportingIdField field) {
        for (Iterator<PartyRecord> it = deal.PartyRecords(); it.hasNext();) {
            PartyRecord party = it.next();
            if (party.getRole() != role) {
                continue;
            }
            for (Iterator<TradeIdRecord> ids = party.tradeIdRecords(); ids.hasNext();) {
                TradeIdRecord id = ids.next();
                String ref = id.getReference();
                if (field.name().equals(id.getType())
                        && (reference == null ? (ref == null || ref.length() == 0) : reference.equals(ref))) {
                    return id.getTradeId();
                }
            }
        }
        return null;
    }

    /**
     * The reporting id of the given type in the party's reporting record of the region's type.
     * Returns null if there is none.
     */
    public static String getPartyRegion(CDealRecord deal, PartyRole role, RelatedTo relatedTo, RegionField region,
            ReportingIdType type) {
        PartyRecord party = getParty(deal, role, relatedTo);
        if (party == null) {
            return null;
        }
        for (Iterator<ReportingRecord> it = party.reportingRecords(); it.hasNext();) {
            ReportingRecord reporting = it.next();
            if (!region.name().equals(reporting.getType())) {
                continue;
            }
            for (Iterator<ReportingIdRecord> ids = reporting.reportingIdRecords(); ids.hasNext();) {
                ReportingIdRecord id = ids.next();
                if (id.getType() == type) {
                    return id.getReportingId();
                }
            }
        }
        return null;
    }

    /** Whether the party carries a deal reference of the type to the given part of the deal. */
    public static boolean hasDealReference(CDealRecord deal, PartyRole role, RelatedTo relatedTo,
            DealReferenceType type, String reference) {
        PartyRecord party = getParty(deal, role, relatedTo);
        if (party == null) {
            return false;
        }
        for (Iterator<DealReferenceRecord> it = party.dealReferenceRecords(); it.hasNext();) {
            DealReferenceRecord ref = it.next();
            if (ref.getType() == type && reference.equals(ref.getDealReference())) {
                return true;
            }
        }
        return false;
    }
}
