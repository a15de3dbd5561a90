/*
 * Converts regulatory reporting records to and from XML text. XmlHelper builds the elements, and
 * CXMLNode trees are walked when reading. Format methods append one element per field into a
 * StringBuilder and wrap the result in a single node, normally "regulatory", only when something
 * was produced, so a null record gives an empty string. Parse methods walk a node's direct
 * children and dispatch on each child's name: the asset-specific parsers check their own tags
 * first, then pass any other child to a shared common-field parser. Tag names are identical on
 * both sides, so output from a format method is read back by the matching parser, with Boolean
 * flags written as Y or N. Every method is static and works only on its arguments.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.internal.PagingInfoImpl;
import com.ixdefen.lbn.spi.msg.CSPIMessageHeader;
import com.ixdefen.lbn.spi.record.AmendStatus;
import com.ixdefen.lbn.spi.record.InstrumentTrade;
import com.ixdefen.lbn.spi.record.MIFIDSideType;
import com.ixdefen.lbn.spi.record.PriceForm;
import com.ixdefen.lbn.spi.record.PriceNotation;
import com.ixdefen.lbn.spi.record.RegulatoryDeal;
import com.ixdefen.lbn.spi.record.UpdatableRegulatoryDeal;
import com.ixdefen.lbn.spi.record.UpdatableWaiverIndicatorRecord;
import com.ixdefen.lbn.spi.record.ValueDateRecord;
import com.ixdefen.lbn.spi.record.WaiverIndicatorRecord;
import com.ixdefen.lbn.spi.record.common.CCommonLegRegulatoryRecord;
import com.ixdefen.lbn.spi.record.common.CCommonRequirementRegulatoryRecord;
import com.ixdefen.lbn.spi.record.common.CUpdatableCommonLegRegulatoryRecord;
import com.ixdefen.lbn.spi.record.common.CUpdatableCommonRequirementRegulatoryRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossLegRegulatoryRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossRequirementRegulatoryRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXLegRegulatoryRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXRequirementRegulatoryRecord;
import com.ixdefen.lbn.spi.record.fx.ThresholdType;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeLegRegulatoryRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeRequirementRegulatoryRecord;
import com.ixdefen.lbn.spi.record.mm.CMMLegRegulatoryRecord;
import com.ixdefen.lbn.spi.record.mm.CMMRequirementRegulatoryRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

public class SpiRecordXml {
    private static boolean enabled;

    /**
     * Copies every recognised child element of node into a deal record. When _rec is given it is
     * reused, so fields absent from the XML keep their current values; a fresh record is created
     * only when _rec is null. Child order does not matter, and a repeated tag simply overwrites
     * the earlier value because each child goes through setDealField in turn.
     */
    private static UpdatableRegulatoryDeal parseRegulatoryDeal(UpdatableRegulatoryDeal _rec, CXMLNode node) {
        Enumeration e = node.Children();
        UpdatableRegulatoryDeal rec = _rec;
        if(rec == null)
            rec = new UpdatableRegulatoryDeal();
        while(e.hasMoreElements()) {
            CXMLNode child = (CXMLNode)e.nextElement();
            String name = child.Name();
            String value = child.Value();
            
            SpiRecordXml.setDealField(rec, name, value);
        }
        return rec;
    }

    /**
     * Maps one deal element name to its setter. Names it does not know are ignored without error,
     * and a null record makes the call a no-op. The names match those written by
     * formatRegulatoryDeal, so an added or renamed tag must be changed on both sides.
     */
    private static void setDealField(UpdatableRegulatoryDeal rec, String name, String value) {
        if(rec==null)
            return;
        
        // Yes/no flags such as this one are set only when the text is non-empty, so an empty sef
        // element leaves the record's previous value in place instead of being converted.
        if(name.equals("sef")) {
            if(SpiRecordXml.hasText(value))
                rec.setSEF(XmlHelper.toBoolean(value));
        }
        else if(name.equals("block")) {
            if(SpiRecordXml.hasText(value))
                rec.setBlock(XmlHelper.toBoolean(value));
        }
        else if(name.equals("customer_fed")) {
            // Text fields are copied without any emptiness check, so an empty element replaces
            // whatever the record already held.
            rec.setCustomerFED(value);
        }
        else if(name.equals("rctpy")) {
            if(SpiRecordXml.hasText(value))
                rec.setReportingCounterparty(XmlHelper.toBoolean(value));
        }
        else if(name.equals("customer_cti")) {
            rec.setCustomerCTI(value);
        }
        else if(name.equals("reporting_centre_id")) {
            // The tag reporting_centre_id is stored as the swap data repository; tag and setter
            // names differ here, so trace this field by its tag.
            rec.setSwapDataRepository(value);
        }
        else if(name.equals("taker_iso_country_code")) {
            rec.setTakerISOCountryCode(value);
        }
        else if(name.equals("maker_iso_country_code")) {
            rec.setMakerISOCountryCode(value);
        }
        else if(name.equals("execution_venue")) {
            rec.setExecutionVenue(value);
        }
        else if(name.equals("required_transaction")) {
            if(SpiRecordXml.hasText(value))
                rec.setRequiredTransaction(XmlHelper.toBoolean(value));
        }
        else if(name.equals("clearing_exempted")) {
            if(SpiRecordXml.hasText(value))
                rec.setClearingExempted(XmlHelper.toBoolean(value));
        }
        else if(name.equals("clearer")) {
            rec.setClearer(value);
        }
        else if(name.equals("confirm_time")) {
            rec.setConfirmTime(value);
        }
        else if(name.equals("ma_ref")) {
            rec.setMasterAgreementReference(value);
        }
        else if(name.equals("trade_datetime")) {
            rec.setTradeDatetime(value);
        }
        else if(name.equals("instr_code_type")) {
            rec.setInstrumentIdCodeType(value);
        }
        else if(name.equals("instr_code")) {
            rec.setInstrumentIdCode(value);
        }
        else if(name.equals("price_notation")) {
            // Enumerated fields are converted by XmlHelper.parseEnum against the given enum class,
            // again with no hasText check before the conversion.
            rec.setPriceNotation(XmlHelper.parseEnum(PriceNotation.class, value));
        }
        else if(name.equals("public_datetime")) {
            rec.setPublicationDatetime(value);
        }
        else if(name.equals("public_venue")) {
            rec.setPublicationVenue(value);
        }
        else if(name.equals("price_form")) {
            rec.setPriceForm(XmlHelper.parseEnum(PriceForm.class, value));
        }
        else if(name.equals("instr_trade")) {
            rec.setInstrumentTrade(XmlHelper.parseEnum(InstrumentTrade.class, value));
        }
        else if(name.equals("amend_status")) {
            rec.setAmendStatus(XmlHelper.parseEnum(AmendStatus.class, value));
        }
        else if(name.equals("kid_accepted_time")) {
            rec.setKidAcceptedTime(value);
        }
        else if(name.equals("is_mtf")) {
            if(SpiRecordXml.hasText(value))
                rec.setMtf(XmlHelper.toBoolean(value));
        }
        else if(name.equals("decision_maker")) {
            rec.setDecisionMaker(value);
        }
        else if(name.equals("decision_taker")) {
            rec.setDecisionTaker(value);
        }
        else if(name.equals("complex_trade_id")) {
            rec.setComplexTradeId(value);
        }
        else if(name.equals("liq_venue")) {
            rec.setLiquidityVenue(value);
        }
        else if(name.equals("trading_capacity")) {
            rec.setTradingCapacity(value);
        }
        else if(name.equals("taker_trading_capacity")) {
            rec.setTakerTradingCapacity(value);
        }
        else if(name.equals("benchmark")) {
            rec.setBenchmark(value);
        }
        else if(name.equals("transmission_of_order")) {
            // From here on the flag fields call toBoolean directly, without the hasText guard used
            // for sef, block and the other flags above, so an empty element is passed straight to
            // the conversion.
            rec.setTransmissionOfOrder(XmlHelper.toBoolean(value));
        }
        else if(name.equals("sft_indicator")) {
            rec.setSftIndicator(XmlHelper.toBoolean(value));
        }
        else if(name.equals("notional_incr_decr")) {
            // notional_incr_decr is stored through setDerivativeNotional, another place where tag
            // and setter names differ.
            rec.setDerivativeNotional(value);
        }
        else if(name.equals("tpac")) {
            rec.setTpac(XmlHelper.toBoolean(value));
        }
        else if(name.equals("report_tracking_number")) {
            rec.setReportTrackingNumber(value);
        }
        else if(name.equals("exempt_central_bank")) {
            rec.setExemptCentralBank(XmlHelper.toBoolean(value));
        }
    }

    /**
     * Turns a nullable Boolean into the single-letter form written to XML: TRUE gives "Y", FALSE
     * gives "N", and null stays null so an unset flag can be told apart from a false one.
     */
    private static String toYesNo(Boolean v) {
        return v==null ? null : (v.booleanValue() ? "Y" : "N");
    }

    /**
     * The inverse of toYesNo, ignoring case: "y" gives TRUE, "N" gives FALSE, and null or any
     * other text, for example "yes", gives null.
     */
    private static Boolean parseYesNo(String v) {
        if(v == null)
            return null;
        if(v.equalsIgnoreCase("Y"))
            return Boolean.TRUE;
        if(v.equalsIgnoreCase("N"))
            return Boolean.FALSE;
        return null;
    }

    /**
     * True only for a non-null string of at least one character; whitespace counts as text, so " "
     * passes.
     */
    private static boolean hasText(String v) {
        return v!=null && v.length()>0;
    }

    /**
     * Writes a value_date element whose text is the record's date; the type and expiry_date
     * attributes are added only when set. For a record with type "T", no expiry and a null date,
     * the element carries just the type attribute and empty text. A null record gives an empty
     * string.
     */
    public static String formatValueDate(ValueDateRecord rec) {
        String s = "";
        if(rec == null)
            return s;
        
        XmlAttributes a = new XmlAttributes();
        if(rec.getType() != null)
            a.add("type", rec.getType());
        if(rec.getExpireDate() != null)
            a.add("expiry_date", rec.getExpireDate());

        String date = rec.getDate();
        // A null date becomes empty text, so a non-null record always produces the element.
        if(date == null)
            date = "";
        
        s = XmlHelper.formatNode("value_date", a, true, date, false, true);
        
        return s;
    }

    /**
     * Reads paging fields from the header's parameter table. Each of record_count, end_index and
     * more_records is applied only when its key is present, so missing keys leave PagingInfoImpl's
     * own defaults. A null header gives null, not an empty PagingInfo.
     */
    public static PagingInfo parsePagingInfo(CSPIMessageHeader header) {
        if(header != null) {
            PagingInfoImpl ret = new PagingInfoImpl();
            String s = header.m_tblParameters.get("record_count");
            // Integer.parseInt throws NumberFormatException on text such as "12a", which reaches
            // the caller; "12" sets a record count of 12.
            if(s != null)
                ret.setRecordCount(Integer.parseInt(s));
            s = header.m_tblParameters.get("end_index");
            if(s != null)
                ret.setEndIndex(Integer.parseInt(s));
            s = header.m_tblParameters.get("more_records");
            if(s != null)
                ret.setMoreRecords(XmlHelper.parseBoolean(s).booleanValue());
            return ret;
        }
        return null;
    }

    /**
     * Serialises a deal into a single regulatory node using the same tags setDealField reads, with
     * Boolean fields passed through toYesNo so they appear as Y or N. Elements are appended in a
     * fixed order, deal fields first and then the MiFID group, and a null deal gives an empty
     * string.
     */
    public static String formatRegulatoryDeal(RegulatoryDeal rec) {
        String s = "";

        if(rec == null)
            return s;

        StringBuilder b = new StringBuilder();
        // deal
        b.append(XmlHelper.formatElement("sef", SpiRecordXml.toYesNo(rec.isSEF()), true, true));
        b.append(XmlHelper.formatElement("block", SpiRecordXml.toYesNo(rec.isBlock()), true, true));
        b.append(XmlHelper.formatElement("customer_fed", rec.getCustomerFED(), true, true));
        b.append(XmlHelper.formatElement("rctpy", SpiRecordXml.toYesNo(rec.isReportingCounterparty()), true, true));
        b.append(XmlHelper.formatElement("customer_cti", rec.getCustomerCTI(), true, true));
        b.append(XmlHelper.formatElement("taker_iso_country_code", rec.getTakerISOCountryCode(), true, true));
        b.append(XmlHelper.formatElement("maker_iso_country_code", rec.getMakerISOCountryCode(), true, true));
        b.append(XmlHelper.formatElement("execution_venue", rec.getExecutionVenue(), true, true));
        b.append(XmlHelper.formatElement("required_transaction", SpiRecordXml.toYesNo(rec.isRequiredTransaction()), true, true));
        b.append(XmlHelper.formatElement("clearing_exempted", SpiRecordXml.toYesNo(rec.isClearingExempted()), true, true));
        b.append(XmlHelper.formatElement("clearer", rec.getClearer(), true, true));
        b.append(XmlHelper.formatElement("confirm_time", rec.getConfirmTime(), true, true));
        b.append(XmlHelper.formatElement("ma_ref", rec.getMasterAgreementReference(), true, true));
        b.append(XmlHelper.formatElement("trade_datetime", rec.getTradeDatetime(), true, true));
        b.append(XmlHelper.formatElement("instr_code_type", rec.getInstrumentIdCodeType(), true, true));
        b.append(XmlHelper.formatElement("instr_code", rec.getInstrumentIdCode(), true, true));
        b.append(XmlHelper.formatElement("price_notation", rec.getPriceNotation(), true, true));
        b.append(XmlHelper.formatElement("public_datetime", rec.getPublicationDatetime(), true, true));
        b.append(XmlHelper.formatElement("public_venue", rec.getPublicationVenue(), true, true));
        b.append(XmlHelper.formatElement("price_form", rec.getPriceForm(), true, true));
        b.append(XmlHelper.formatElement("instr_trade", rec.getInstrumentTrade(), true, true));
        b.append(XmlHelper.formatElement("amend_status", rec.getAmendStatus(), true, true));
        // MiFID
        b.append(XmlHelper.formatElement("kid_accepted_time", rec.getKidAcceptedTime(), true, true));
        b.append(XmlHelper.formatElement("is_mtf", SpiRecordXml.toYesNo(rec.isMtf()), true, true));
        b.append(XmlHelper.formatElement("decision_maker", rec.getDecisionMaker(), true, true));
        b.append(XmlHelper.formatElement("decision_taker", rec.getDecisionTaker(), true, true));
        b.append(XmlHelper.formatElement("complex_trade_id", rec.getComplexTradeId(), true, true));
        b.append(XmlHelper.formatElement("liq_venue", rec.getLiquidityVenue(), true, true));
        b.append(XmlHelper.formatElement("trading_capacity", rec.getTradingCapacity(), true, true));
        b.append(XmlHelper.formatElement("taker_trading_capacity", rec.getTakerTradingCapacity(), true, true));
        b.append(XmlHelper.formatElement("benchmark", rec.getBenchmark(), true, true));
        // These four are read through get accessors rather than is accessors but are still Boolean
        // flags passed through toYesNo like the ones above.
        b.append(XmlHelper.formatElement("transmission_of_order", SpiRecordXml.toYesNo(rec.getTransmissionOfOrder()), true, true));
        b.append(XmlHelper.formatElement("sft_indicator", SpiRecordXml.toYesNo(rec.getSftIndicator()), true, true));
        b.append(XmlHelper.formatElement("notional_incr_decr", rec.getDerivativeNotional(), true, true));
        b.append(XmlHelper.formatElement("tpac", SpiRecordXml.toYesNo(rec.getTpac()), true, true));
        b.append(XmlHelper.formatElement("report_tracking_number", rec.getReportTrackingNumber(), true, true));
        b.append(XmlHelper.formatElement("exempt_central_bank", SpiRecordXml.toYesNo(rec.getExemptCentralBank()), true, true));

        // The wrapper is added only when the appended elements produced some text; if every
        // element came back empty the method returns an empty string rather than an empty
        // regulatory node.
        if(b.length() > 0)
            s += XmlHelper.formatNode("regulatory", null, false, b.toString(), false, true);

        return s;
    }

    /**
     * Builds a waiver indicator from the children of a waiver node, reading only threshold and
     * instr_trade and skipping anything else. A new record is always returned, so an empty waiver
     * node still yields a record with no fields set.
     */
    private static UpdatableWaiverIndicatorRecord parseWaiverIndicator(CXMLNode node) {
        UpdatableWaiverIndicatorRecord rec = new UpdatableWaiverIndicatorRecord();

        Enumeration e = node.Children();
        while(e.hasMoreElements()) {
            CXMLNode child = (CXMLNode)e.nextElement();
            String name = child.Name();
            String value = child.Value();

            if(name.equals("threshold"))
                rec.setThreshold(XmlHelper.parseEnum(ThresholdType.class, value));
            else if(name.equals("instr_trade"))
                rec.setInstrumentTrade(XmlHelper.parseEnum(InstrumentTrade.class, value));
        }
        return rec;
    }

    /**
     * Reads an FX leg: the two UPI tags belong to this record type, and every other child is
     * offered to parseCommonLegField, which fills the leg fields shared by all asset types.
     */
    private static CUpdatableFXLegRegulatoryRecord parseFXLegRegulatory(CXMLNode node) {
        Enumeration e = node.Children();
        CUpdatableFXLegRegulatoryRecord rec = new CUpdatableFXLegRegulatoryRecord();
        while(e.hasMoreElements()) {
            CXMLNode child = (CXMLNode)e.nextElement();
            String name = child.Name();
            String value = child.Value();

            if(name.equals("leg_upi"))
                rec.setUPI(value);
            else if(name.equals("iso_upi"))
                rec.setISOUPI(value);
            else if(SpiRecordXml.parseCommonLegField(rec, child).booleanValue());
        }
        return rec;
    }

    /**
     * Reads an FX requirement, handling its four own tags first and passing the rest to
     * parseCommonRequirementField. Because block_indicator and amend_status are matched here
     * before the common parser is reached, its block_indicator branch is never used from this
     * method, though both call setBlockIndicator.
     */
    private static CUpdatableFXRequirementRegulatoryRecord parseFXRequirementRegulatory(CXMLNode node) {
        Enumeration e = node.Children();
        CUpdatableFXRequirementRegulatoryRecord rec = new CUpdatableFXRequirementRegulatoryRecord();
        while(e.hasMoreElements()) {
            CXMLNode child = (CXMLNode)e.nextElement();
            String name = child.Name();
            String value = child.Value();

            if(name.equals("account_lei")) {
                rec.setAccountLEI(value);
            }
            else if(name.equals("block_indicator")) {
                rec.setBlockIndicator(XmlHelper.toBoolean(value));
            }
            else if(name.equals("amend_status")) {
                rec.setAmendStatus(XmlHelper.parseEnum(AmendStatus.class, value));
            }
            else if(name.equals("sec_fin")) {
                rec.setSecuritiesFinancingTrade(XmlHelper.toBoolean(value));
            }
            else if(SpiRecordXml.parseCommonRequirementField(rec, child).booleanValue());
        }
        return rec;
    }

    // Returns true when the child node was one of the common requirement fields.
    private static Boolean parseCommonRequirementField(CUpdatableCommonRequirementRegulatoryRecord rec, CXMLNode child) {
        // Only the child's own name and value are used; nested children are not read here, unlike
        // the waiver case in parseCommonLegField.
        String name = child.Name();
        String value = child.Value();

        if(name.equals("price_form")) {
            rec.setPriceForm(XmlHelper.parseEnum(PriceForm.class, value));
        }
        else if(name.equals("notional_incr_decr")) {
            rec.setDerivativeNotional(value);
        }
        else if(name.equals("sft_indicator")) {
            rec.setSftIndicator(XmlHelper.toBoolean(value));
        }
        else if(name.equals("block_indicator")) {
            rec.setBlockIndicator(XmlHelper.toBoolean(value));
        }
        else if(name.equals("threshold")) {
            rec.setThreshold(XmlHelper.parseEnum(ThresholdType.class, value));
        }
        else if(name.equals("buyer_lei")) {
            rec.setBuyerLei(value);
        }
        else if(name.equals("seller_lei")) {
            rec.setSellerLei(value);
        }
        else if(name.equals("decision_maker")) {
            // decision_maker and country_of_branch are both parsed as MIFIDSideType values here,
            // whereas setDealField stores decision_maker as plain text.
            rec.setMifidDecisionMaker(XmlHelper.parseEnum(MIFIDSideType.class, value));
        }
        else if(name.equals("country_of_branch")) {
            rec.setMifidCountryOfBranch(XmlHelper.parseEnum(MIFIDSideType.class, value));
        }
        else
            return Boolean.valueOf(false);
        return Boolean.valueOf(true);
    }

    // Returns true when the child node was one of the common leg fields.
    private static Boolean parseCommonLegField(CUpdatableCommonLegRegulatoryRecord rec, CXMLNode child) {
        String name = child.Name();
        String value = child.Value();

        // This is the leg's own threshold; a threshold inside a waiver element sits one level
        // lower and goes to the waiver record instead.
        if(name.equals("threshold")) {
            rec.setThreshold(XmlHelper.parseEnum(ThresholdType.class, value));
        }
        else if(name.equals("notional_incr_decr")) {
            rec.setDerivativeNotional(value);
        }
        else if(name.equals("buyer_lei")) {
            rec.setBuyerLei(value);
        }
        else if(name.equals("seller_lei")) {
            rec.setSellerLei(value);
        }
        else if(name.equals("internal_client")) {
            rec.setInternalClient(XmlHelper.parseEnum(MIFIDSideType.class, value));
        }
        else if(name.equals("waiver")) {
            // waiver is a nested element, so the whole child node goes to parseWaiverIndicator,
            // and the returned record replaces any set by an earlier waiver child.
            rec.WaiverIndicator(SpiRecordXml.parseWaiverIndicator(child));
        }
        else
            return Boolean.valueOf(false);
        return Boolean.valueOf(true);
    }

    /**
     * Writes an FX cross leg as a regulatory node: the two UPI elements first, then the common leg
     * elements from formatCommonLeg, in the tag set parseFXLegRegulatory reads.
     */
    public static String formatFXCrossLeg(CFXCrossLegRegulatoryRecord reg) {
        String s = "";

        if(reg == null)
            return s;

        StringBuilder b = new StringBuilder();
        b.append(XmlHelper.formatElement("leg_upi", reg.getUPI(), true, true));
        b.append(XmlHelper.formatElement("iso_upi", reg.getISOUPI(), true, true));
        b.append(SpiRecordXml.formatCommonLeg(reg));

        if(b.length() > 0)
            s += XmlHelper.formatNode("regulatory", null, false, b.toString(), false, true);
        return s;
    }

    /**
     * Money market legs have no fields of their own, so the regulatory node holds only the common
     * leg elements; formatFXDerivativeLeg below works the same way for its record type.
     */
    public static String formatMMLeg(CMMLegRegulatoryRecord reg) {
        String s = "";

        if(reg == null)
            return s;

        StringBuilder b = new StringBuilder();
        b.append(SpiRecordXml.formatCommonLeg(reg));

        if(b.length() > 0)
            s += XmlHelper.formatNode("regulatory", null, false, b.toString(), false, true);
        return s;
    }

    public static String formatFXDerivativeLeg(CFXDerivativeLegRegulatoryRecord reg) {
        String s = "";

        if(reg == null)
            return s;

        StringBuilder b = new StringBuilder();
        b.append(SpiRecordXml.formatCommonLeg(reg));

        if(b.length() > 0)
            s += XmlHelper.formatNode("regulatory", null, false, b.toString(), false, true);
        return s;
    }

    /**
     * Produces the common leg elements without a wrapper, so each asset-specific leg formatter can
     * place them inside its own regulatory node; a null record gives an empty string. The waiver
     * indicator comes last, as a nested waiver element.
     */
    public static String formatCommonLeg(CCommonLegRegulatoryRecord reg) {
        StringBuilder b = new StringBuilder();

        if(reg == null)
            return b.toString();

        b.append(XmlHelper.formatElement("threshold", reg.getThreshold(), true, true));
        b.append(XmlHelper.formatElement("notional_incr_decr", reg.getDerivativeNotional(), true, true));
        b.append(XmlHelper.formatElement("buyer_lei", reg.getBuyerLei(), true, true));
        b.append(XmlHelper.formatElement("seller_lei", reg.getSellerLei(), true, true));
        b.append(XmlHelper.formatElement("internal_client", reg.getInternalClient(), true, true));
        b.append(SpiRecordXml.formatWaiverIndicator(reg.getWaiverIndicator()));

        return b.toString();
    }

    /**
     * Returns a waiver element holding threshold and instr_trade. When the record is null, or
     * neither element produced text, it returns an empty string and no waiver element appears in
     * the leg.
     */
    private static String formatWaiverIndicator(WaiverIndicatorRecord wi) {
        String s = "";
        StringBuilder b = new StringBuilder();

        if(wi == null)
            return b.toString();

        b.append(XmlHelper.formatElement("threshold", wi.getThreshold(), true, true));
        b.append(XmlHelper.formatElement("instr_trade", wi.getInstrumentTrade(), true, true));

        if(b.length() > 0)
            s += XmlHelper.formatNode("waiver", null, false, b.toString(), false, true);
        return s;
    }

    /**
     * Writes account_lei, block_indicator, amend_status and sec_fin, then the common requirement
     * elements, matching the tags parseFXRequirementRegulatory reads. formatCommonRequirement
     * writes no block_indicator of its own, so the flag appears once in the output.
     */
    public static String formatFXCrossRequirement(CFXCrossRequirementRegulatoryRecord reg) {
        String s = "";

        if(reg == null)
            return s;

        StringBuilder b = new StringBuilder();
        b.append(XmlHelper.formatElement("account_lei", reg.getAccountLEI(), true, true));
        b.append(XmlHelper.formatElement("block_indicator", SpiRecordXml.toYesNo(reg.getBlockIndicator()), true, true));
        b.append(XmlHelper.formatElement("amend_status", reg.getAmendStatus(), true, true));
        b.append(XmlHelper.formatElement("sec_fin", SpiRecordXml.toYesNo(reg.getSecuritiesFinancingTrade()), true, true));
        b.append(SpiRecordXml.formatCommonRequirement(reg));

        if(b.length() > 0)
            s += XmlHelper.formatNode("regulatory", null, false, b.toString(), false, true);
        return s;
    }

    /**
     * Money market requirements add only amend_status before the common requirement elements; a
     * null record gives an empty string.
     */
    public static String formatMMRequirement(CMMRequirementRegulatoryRecord reg) {
        String s = "";
        if(reg == null)
            return s;

        StringBuilder b = new StringBuilder();
        b.append(XmlHelper.formatElement("amend_status", reg.getAmendStatus(), true, true));
        b.append(SpiRecordXml.formatCommonRequirement(reg));

        if(b.length() > 0)
            s += XmlHelper.formatNode("regulatory", null, false, b.toString(), false, true);
        return s;
    }

    /**
     * FX derivative requirements add trading_capacity and block_indicator, the latter as Y or N
     * through toYesNo, before the common requirement elements.
     */
    public static String formatFXDerivativeRequirement(CFXDerivativeRequirementRegulatoryRecord reg) {
        String s = "";

        if(reg == null)
            return s;

        StringBuilder b = new StringBuilder();
        b.append(XmlHelper.formatElement("trading_capacity", reg.getTradingCapacity(), true, true));
        b.append(XmlHelper.formatElement("block_indicator", SpiRecordXml.toYesNo(reg.getBlockIndicator()), true, true));
        b.append(SpiRecordXml.formatCommonRequirement(reg));

        if(b.length() > 0)
            s += XmlHelper.formatNode("regulatory", null, false, b.toString(), false, true);
        return s;
    }

    /**
     * Appends the requirement fields shared by all asset types, unwrapped, for the formatters
     * above to nest inside their regulatory node; the tags match parseCommonRequirementField.
     * sft_indicator goes through toYesNo, while the enum and MIFIDSideType fields are passed to
     * formatElement as objects.
     */
    public static String formatCommonRequirement(CCommonRequirementRegulatoryRecord reg) {
        StringBuilder b = new StringBuilder();

        if(reg == null)
            return b.toString();

        b.append(XmlHelper.formatElement("price_form", reg.getPriceForm(), true, true));
        b.append(XmlHelper.formatElement("notional_incr_decr", reg.getDerivativeNotional(), true, true));
        b.append(XmlHelper.formatElement("sft_indicator", SpiRecordXml.toYesNo(reg.getSftIndicator()), true, true));
        b.append(XmlHelper.formatElement("threshold", reg.getThreshold(), true, true));
        b.append(XmlHelper.formatElement("buyer_lei", reg.getBuyerLei(), true, true));
        b.append(XmlHelper.formatElement("seller_lei", reg.getSellerLei(), true, true));
        b.append(XmlHelper.formatElement("decision_maker", reg.getMifidDecisionMaker(), true, true));
        b.append(XmlHelper.formatElement("country_of_branch", reg.getMifidCountryOfBranch(), true, true));

        return b.toString();
    }
}
