/*
 * Turns a parsed XML tree into updatable settlement and interest-rate-derivative records. Each
 * static method takes one CXMLNode and creates an empty record. It copies the attributes it knows,
 * then walks the node's children in document order. Each child is routed by its exact element name
 * either to a setter or to the method for that nested element, whose result is attached to the
 * parent. parseDeal2 reaches deepest, descending into legs, early termination and documentation,
 * and early termination in turn fans out to the date, fee, notice and cash settlement methods; no
 * state is shared between calls, and unknown element names are skipped without error.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.fi.FISettlementInstructionsType;
import com.ixdefen.lbn.spi.record.fi.FISettlementType;
import com.ixdefen.lbn.spi.record.fi.UpdatableFINestedPartyRecord;
import com.ixdefen.lbn.spi.record.fi.UpdatableFISettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.fi.UpdatableFISettlementLineRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVBasisType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVBusinessDayConventionType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVCalculationAgentType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVDayType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVDealType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVEarlyTermType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVExerciseType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVLegNotionalExchange;
import com.ixdefen.lbn.spi.record.irdv.CIRDVLegType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVSettlementMethod;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVCashSettlementPaymentRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVCashSettlementValuationRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVDealRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVDocumentationRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVEarlyTermRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVExerciseDateRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVExerciseNoticeRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVFeeAmountRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVFeePaymentDateRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVLegRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVMasterAgreementRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVRelevantDateRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVUnadjustedDateRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

/**
 * Holds only stateless private static parsers with no fields, so every record is built fresh from
 * the node passed in and returned to the caller.
 */
public class SpiRecordXml {
    /**
     * Builds a nested party from its num attribute and its party, party_id_source and role
     * children, each taken as the child's text.
     */
    private static UpdatableFINestedPartyRecord parseNestedParty(CXMLNode xNestedParty) {
        UpdatableFINestedPartyRecord nestedParty = new UpdatableFINestedPartyRecord();
        // getValue on a SAX AttributeList returns null for an absent attribute, which is why num
        // is checked before parsing; without the check Integer.parseInt would throw on null.
        String sNum = xNestedParty.Attributes().getValue("num");
        if (sNum != null) {
            // num "7" gives Num 7, while a non-numeric value such as "2a" throws
            // NumberFormatException, which nothing here catches, so it propagates to the caller.
            nestedParty.Num(Integer.parseInt(sNum));
        }
        Enumeration enumChildren = xNestedParty.Children();
        // A later child with the same name calls the setter again, so for two role children A then
        // B the setter sees A first and B last.
        while (enumChildren.hasMoreElements()) {
            CXMLNode child = (CXMLNode) enumChildren.nextElement();
            String sName = child.Name();
            // Names are matched with equals, so the match is case-sensitive: a child named Party
            // is skipped.
            if (sName.equals("party")) {
                nestedParty.Party(child.Value());
            } else if (sName.equals("party_id_source")) {
                nestedParty.PartyIdSource(child.Value());
            } else if (sName.equals("role")) {
                nestedParty.Role(child.Value());
            }
        }
        return nestedParty;
    }

    /**
     * Reads the num, type and standard attributes, then collects every line and agent child; the
     * two names are tested with separate ifs, but since a name cannot equal both, each child
     * triggers at most one of them.
     */
    private static UpdatableFISettlementDetailsRecord parseSettlementDetails2(CXMLNode xSettlementDetails) {
        UpdatableFISettlementDetailsRecord record = new UpdatableFISettlementDetailsRecord();
        AttributeList attrs = xSettlementDetails.Attributes();
        String sNum = attrs.getValue("num");
        if (sNum != null) {
            record.Num(Integer.parseInt(sNum));
        }
        // Unlike num, type is not checked for null, so FISettlementType.Parse receives null when
        // the attribute is absent and decides the result itself.
        record.Type(FISettlementType.Parse(attrs.getValue("type")));
        String sStandard = attrs.getValue("standard");
        // Only a present standard attribute sets the instructions type: a true parseYesNo result
        // selects STANDARD and a false one SPECIAL. Without the attribute, the record keeps
        // whatever value it was created with.
        if (sStandard != null) {
            record.InstructionsType(XmlHelper.parseYesNo(sStandard).booleanValue() ? FISettlementInstructionsType.STANDARD : FISettlementInstructionsType.SPECIAL);
        }
        Enumeration children = xSettlementDetails.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();
            // Each line child becomes a settlement line handed to AddLine in document order, so
            // lines reach the record in the order written, whatever their num values.
            if (name.equals("line")) {
                record.AddLine(parseSettlementLine2(child));
            }
            if (name.equals("agent")) {
                // readSettlementAgent builds the agent from this child, and the result goes to
                // addSettlementAgent in document order.
                record.addSettlementAgent(readSettlementAgent(child));
            }
        }
        return record;
    }

    /**
     * A settlement line keeps its element text as the line content and takes num, name and
     * internal_name from attributes; name and internal_name are passed through even when null.
     */
    private static UpdatableFISettlementLineRecord parseSettlementLine2(CXMLNode xSettlementLine) {
        UpdatableFISettlementLineRecord line = new UpdatableFISettlementLineRecord();
        AttributeList attrs = xSettlementLine.Attributes();
        String sNum = attrs.getValue("num");
        if (sNum != null) {
            line.Num(Integer.parseInt(sNum));
        }
        line.Name(attrs.getValue("name"));
        line.InternalName(attrs.getValue("internal_name"));
        // For a line element with num 1, name x and text abc, the record gets Num 1, Name x and
        // Line abc.
        line.Line(xSettlementLine.Value());
        return line;
    }

    /**
     * Builds a deal record: the type attribute is parsed first, then every recognised child sets
     * one field, with yes/no children converted by XmlHelper.parseYesNo and enumerated ones by
     * their type's Parse.
     */
    private static CUpdatableIRDVDealRecord parseDeal2(CXMLNode xDeal) {
        CUpdatableIRDVDealRecord record = new CUpdatableIRDVDealRecord();
        // type goes to CIRDVDealType.Parse without a null check, as with the other Parse calls on
        // attributes in this class.
        record.Type(CIRDVDealType.Parse(xDeal.Attributes().getValue("type")));
        Enumeration enumChildren = xDeal.Children();
        while (enumChildren.hasMoreElements()) {
            CXMLNode child = (CXMLNode) enumChildren.nextElement();
            String sName = child.Name();
            if (sName.equals("ccy1")) {
                record.BaseCurrency(child.Value());
            } else if (sName.equals("ccy2")) {
                record.TermsCurrency(child.Value());
            } else if (sName.equals("base_amount_dps")) {
                // The decimal place counts are stored as text exactly as written; no integer
                // conversion happens here.
                record.BaseAmountDPs(child.Value());
            } else if (sName.equals("term_amount_dps")) {
                record.TermsAmountDPs(child.Value());
            } else if (sName.equals("leg")) {
                // leg is the only deal child passed to an Add method; each one is parsed fully by
                // parseLeg and added in document order, while every other child goes to a plain
                // setter.
                record.AddLeg(parseLeg(child));
            } else if (sName.equals("governing_law")) {
                record.GoverningLaw(child.Value());
            } else if (sName.equals("calculation_agent")) {
                // calculation_agent text goes through CIRDVCalculationAgentType.Parse, the same
                // conversion parseEarlyTerm applies to its own calculation_agent child, so both
                // levels accept the same values.
                record.CalculationAgent(CIRDVCalculationAgentType.Parse(child.Value()));
            } else if (sName.equals("early_term")) {
                record.EarlyTerm(parseEarlyTerm(child));
            } else if (sName.equals("documentation")) {
                record.Documentation(parseDocumentation(child));
            } else if (sName.equals("basis")) {
                record.Basis(CIRDVBasisType.Parse(child.Value()));
            } else if (sName.equals("index_spread")) {
                record.IndexSpread(child.Value());
            } else if (sName.equals("local_ccy")) {
                record.LocalCurrency(child.Value());
            } else if (sName.equals("ccy1_usd_rate")) {
                record.Currency1UsdRate(child.Value());
            } else if (sName.equals("local_ccy1_usd_rate")) {
                record.LocalCurrency1UsdRate(child.Value());
            } else if (sName.equals("local_ccy2_usd_rate")) {
                record.LocalCurrency2UsdRate(child.Value());
            } else if (sName.equals("local_ccy3_usd_rate")) {
                record.LocalCurrency3UsdRate(child.Value());
            } else if (sName.equals("local_ccy2")) {
                record.LocalCurrency2(child.Value());
            } else if (sName.equals("local_ccy3")) {
                record.LocalCurrency3(child.Value());
            } else if (sName.equals("is_imm")) {
                // is_imm, clearable and is_suspect pass parseYesNo's Boolean result straight to
                // the setter, so whatever it returns for unexpected text is stored unchanged.
                record.iMM(XmlHelper.parseYesNo(child.Value()));
            } else if (sName.equals("brokerage_amount")) {
                record.BrokerageAmount(child.Value());
            } else if (sName.equals("brokerage_ccy")) {
                record.BrokerageCurrency(child.Value());
            } else if (sName.equals("clearable")) {
                record.Clearable(XmlHelper.parseYesNo(child.Value()));
            } else if (sName.equals("is_suspect")) {
                record.IsSuspect(XmlHelper.parseYesNo(child.Value()));
            } else if (sName.equals("rfq")) {
                // rfq is parsed by parseRfq into its own record and attached whole.
                record.Rfq(parseRfq(child));
            }
        }
        return record;
    }

    /**
     * Only master_agreement children are read; if several appear, MasterAgreement is called once
     * per child in document order.
     */
    private static CUpdatableIRDVDocumentationRecord parseDocumentation(CXMLNode xDocumentation) {
        CUpdatableIRDVDocumentationRecord record = new CUpdatableIRDVDocumentationRecord();
        Enumeration enumChildren = xDocumentation.Children();
        while (enumChildren.hasMoreElements()) {
            CXMLNode child = (CXMLNode) enumChildren.nextElement();
            if (child.Name().equals("master_agreement")) {
                record.MasterAgreement(parseMasterAgreement(child));
            }
        }
        return record;
    }

    /**
     * type and date are both kept as raw text; the date is not parsed or validated here.
     */
    private static CUpdatableIRDVMasterAgreementRecord parseMasterAgreement(CXMLNode xMasterAgreement) {
        CUpdatableIRDVMasterAgreementRecord record = new CUpdatableIRDVMasterAgreementRecord();
        Enumeration enumChildren = xMasterAgreement.Children();
        while (enumChildren.hasMoreElements()) {
            CXMLNode child = (CXMLNode) enumChildren.nextElement();
            String name = child.Name();
            if (name.equals("type")) {
                record.Type(child.Value());
            } else if (name.equals("date")) {
                record.Date(child.Value());
            }
        }
        return record;
    }

    /**
     * Early termination takes its kind and exercise style from attributes, then fills roles, times
     * and a set of nested date, fee, notice and cash settlement records from children.
     */
    private static CUpdatableIRDVEarlyTermRecord parseEarlyTerm(CXMLNode xEarlyTerm) {
        CUpdatableIRDVEarlyTermRecord record = new CUpdatableIRDVEarlyTermRecord();
        AttributeList attrs = xEarlyTerm.Attributes();
        // Both attributes reach their Parse methods even when absent, in which case the argument
        // is null.
        record.Type(CIRDVEarlyTermType.Parse(attrs.getValue("type")));
        record.ExerciseType(CIRDVExerciseType.Parse(attrs.getValue("exercise_type")));
        Enumeration enumChildren = xEarlyTerm.Children();
        while (enumChildren.hasMoreElements()) {
            CXMLNode child = (CXMLNode) enumChildren.nextElement();
            String sName = child.Name();
            if (sName.equals("payer_role")) {
                record.PayerRole(child.Value());
            } else if (sName.equals("receiver_role")) {
                record.ReceiverRole(child.Value());
            } else if (sName.equals("earliest_exercise_time")) {
                // The three time children share one layout: the text is the time and a center
                // attribute goes to its own setter. For text 10:00 with center X, the record gets
                // 10:00 and X; a missing center attribute passes null.
                record.EarliestExerciseTime(child.Value());
                record.EarliestExerciseTimeCenter(child.Attributes().getValue("center"));
            } else if (sName.equals("latest_exercise_time")) {
                record.LatestExerciseTime(child.Value());
                record.LatestExerciseTimeCenter(child.Attributes().getValue("center"));
            } else if (sName.equals("expiration_time")) {
                record.ExpirationTime(child.Value());
                record.ExpirationTimeCenter(child.Attributes().getValue("center"));
            } else if (sName.equals("follow_up_confirmation")) {
                record.FollowUpConfirmation(XmlHelper.parseYesNo(child.Value()));
            } else if (sName.equals("calculation_agent")) {
                record.CalculationAgent(CIRDVCalculationAgentType.Parse(child.Value()));
            } else if (sName.equals("cash_settlement_ccy")) {
                record.CashSettlementCcy(child.Value());
            } else if (sName.equals("exercise_date")) {
                // Each nested child maps to a single setter, so if exercise_date or any of the
                // other nested children repeats, the last one written is the last passed in.
                record.ExerciseDate(parseExerciseDate(child));
            } else if (sName.equals("relevant_date")) {
                record.RelevantDate(parseRelevantDate(child));
            } else if (sName.equals("fee_payment_date")) {
                record.FeePaymentDate(parseFeePaymentDate(child));
            } else if (sName.equals("cash_settlement_valuation")) {
                record.CashSettlementValuation(parseCashSettlementValuation(child));
            } else if (sName.equals("fee_amount")) {
                record.FeeAmount(parseFeeAmount(child));
            } else if (sName.equals("exercise_notice")) {
                record.ExerciseNotice(parseExerciseNotice(child));
            } else if (sName.equals("cash_settlement_payment")) {
                record.CashSettlementPayment(parseCashSettlementPayment(child));
            }
        }
        return record;
    }

    /**
     * An exercise notice keeps only its center child's text; any other children are skipped.
     */
    private static CUpdatableIRDVExerciseNoticeRecord parseExerciseNotice(CXMLNode xExerciseNotice) {
        CUpdatableIRDVExerciseNoticeRecord record = new CUpdatableIRDVExerciseNoticeRecord();
        Enumeration enumChildren = xExerciseNotice.Children();
        while (enumChildren.hasMoreElements()) {
            CXMLNode child = (CXMLNode) enumChildren.nextElement();
            if (child.Name().equals("center")) {
                record.Center(child.Value());
            }
        }
        return record;
    }

    /**
     * center and convention are single values, while every unadjusted_date child is parsed and
     * handed to AddUnadjustedDate in document order.
     */
    private static CUpdatableIRDVCashSettlementPaymentRecord parseCashSettlementPayment(CXMLNode xCashSettlementPayment) {
        CUpdatableIRDVCashSettlementPaymentRecord record = new CUpdatableIRDVCashSettlementPaymentRecord();
        Enumeration enumChildren = xCashSettlementPayment.Children();
        while (enumChildren.hasMoreElements()) {
            CXMLNode child = (CXMLNode) enumChildren.nextElement();
            String name = child.Name();
            if (name.equals("center")) {
                record.Center(child.Value());
            } else if (name.equals("convention")) {
                record.Convention(CIRDVBusinessDayConventionType.Parse(child.Value()));
            } else if (name.equals("unadjusted_date")) {
                record.AddUnadjustedDate(parseUnadjustedDate(child));
            }
        }
        return record;
    }

    /**
     * The date text is stored unparsed; num follows the same null check and parseInt rule as in
     * parseNestedParty.
     */
    private static CUpdatableIRDVUnadjustedDateRecord parseUnadjustedDate(CXMLNode xUnadjustedDate) {
        CUpdatableIRDVUnadjustedDateRecord record = new CUpdatableIRDVUnadjustedDateRecord();
        AttributeList attrs = xUnadjustedDate.Attributes();
        String sNum = attrs.getValue("num");
        if (sNum != null) {
            record.Num(Integer.parseInt(sNum));
        }
        record.UnadjustedDate(xUnadjustedDate.Value());
        return record;
    }

    /**
     * Amount and currency are both copied as text, so an amount is stored exactly as written, with
     * no numeric conversion.
     */
    private static CUpdatableIRDVFeeAmountRecord parseFeeAmount(CXMLNode xFeeAmount) {
        CUpdatableIRDVFeeAmountRecord record = new CUpdatableIRDVFeeAmountRecord();
        Enumeration enumChildren = xFeeAmount.Children();
        while (enumChildren.hasMoreElements()) {
            CXMLNode child = (CXMLNode) enumChildren.nextElement();
            String name = child.Name();
            if (name.equals("amount")) {
                record.Amount(child.Value());
            } else if (name.equals("ccy")) {
                record.Ccy(child.Value());
            }
        }
        return record;
    }

    /**
     * Shares the date, day_type, convention and center layout with parseFeePaymentDate and
     * parseCashSettlementValuation; day_type and convention go through their enum Parse methods
     * and the rest stay as text.
     */
    private static CUpdatableIRDVExerciseDateRecord parseExerciseDate(CXMLNode xExerciseDate) {
        CUpdatableIRDVExerciseDateRecord record = new CUpdatableIRDVExerciseDateRecord();
        Enumeration enumChildren = xExerciseDate.Children();
        while (enumChildren.hasMoreElements()) {
            CXMLNode child = (CXMLNode) enumChildren.nextElement();
            String sName = child.Name();
            if (sName.equals("date")) {
                record.Date(child.Value());
            } else if (sName.equals("day_type")) {
                record.DayType(CIRDVDayType.Parse(child.Value()));
            } else if (sName.equals("convention")) {
                record.Convention(CIRDVBusinessDayConventionType.Parse(child.Value()));
            } else if (sName.equals("center")) {
                record.Center(child.Value());
            }
        }
        return record;
    }

    /**
     * A relevant date reads only date and convention; a center or day_type child, accepted by the
     * sibling date parsers, is skipped here.
     */
    private static CUpdatableIRDVRelevantDateRecord parseRelevantDate(CXMLNode xRelevantDate) {
        CUpdatableIRDVRelevantDateRecord record = new CUpdatableIRDVRelevantDateRecord();
        Enumeration enumChildren = xRelevantDate.Children();
        while (enumChildren.hasMoreElements()) {
            CXMLNode child = (CXMLNode) enumChildren.nextElement();
            String name = child.Name();
            if (name.equals("date")) {
                record.Date(child.Value());
            } else if (name.equals("convention")) {
                record.Convention(CIRDVBusinessDayConventionType.Parse(child.Value()));
            }
        }
        return record;
    }

    /**
     * Adds date_relative_to to the exercise-date layout, kept as text and not resolved against any
     * other record here.
     */
    private static CUpdatableIRDVFeePaymentDateRecord parseFeePaymentDate(CXMLNode xFeePaymentDate) {
        CUpdatableIRDVFeePaymentDateRecord record = new CUpdatableIRDVFeePaymentDateRecord();
        Enumeration enumChildren = xFeePaymentDate.Children();
        while (enumChildren.hasMoreElements()) {
            CXMLNode child = (CXMLNode) enumChildren.nextElement();
            String sName = child.Name();
            if (sName.equals("date")) {
                record.Date(child.Value());
            } else if (sName.equals("day_type")) {
                record.DayType(CIRDVDayType.Parse(child.Value()));
            } else if (sName.equals("convention")) {
                record.Convention(CIRDVBusinessDayConventionType.Parse(child.Value()));
            } else if (sName.equals("center")) {
                record.Center(child.Value());
            } else if (sName.equals("date_relative_to")) {
                record.DateRelativeTo(child.Value());
            }
        }
        return record;
    }

    /**
     * Extends the fee payment date layout with a time child whose center attribute is stored
     * through a separate setter, read the same way as the early termination times.
     */
    private static CUpdatableIRDVCashSettlementValuationRecord parseCashSettlementValuation(CXMLNode xCashSettlementValuation) {
        CUpdatableIRDVCashSettlementValuationRecord record = new CUpdatableIRDVCashSettlementValuationRecord();
        Enumeration enumChildren = xCashSettlementValuation.Children();
        while (enumChildren.hasMoreElements()) {
            CXMLNode child = (CXMLNode) enumChildren.nextElement();
            String sName = child.Name();
            if (sName.equals("date")) {
                record.Date(child.Value());
            } else if (sName.equals("day_type")) {
                record.DayType(CIRDVDayType.Parse(child.Value()));
            } else if (sName.equals("convention")) {
                record.Convention(CIRDVBusinessDayConventionType.Parse(child.Value()));
            } else if (sName.equals("center")) {
                record.Center(child.Value());
            } else if (sName.equals("date_relative_to")) {
                record.DateRelativeTo(child.Value());
            } else if (sName.equals("time")) {
                record.Time(child.Value());
                record.TimeCenter(child.Attributes().getValue("center"));
            }
        }
        return record;
    }

    /**
     * Builds one leg: num, type and taker_buys come from attributes, then each child sets a field,
     * attaches a nested record, or, for irdv_stream and requirement, is passed to an Add method.
     */
    private static CUpdatableIRDVLegRecord parseLeg(CXMLNode xLeg) {
        CUpdatableIRDVLegRecord record = new CUpdatableIRDVLegRecord();
        AttributeList attrs = xLeg.Attributes();
        String sNum = attrs.getValue("num");
        if (sNum != null) {
            record.Num(Integer.parseInt(sNum));
        }
        record.Type(CIRDVLegType.Parse(attrs.getValue("type")));
        // taker_buys is converted even when absent, so parseYesNo then receives null and its
        // result is stored as is.
        record.TakerBuys(XmlHelper.parseYesNo(attrs.getValue("taker_buys")));
        Enumeration enumChildren = xLeg.Children();
        while (enumChildren.hasMoreElements()) {
            CXMLNode child = (CXMLNode) enumChildren.nextElement();
            String name = child.Name();
            if (name.equals("notional_exchange")) {
                record.NotionalExchange(CIRDVLegNotionalExchange.Parse(child.Value()));
            } else if (name.equals("tenor")) {
                record.Tenor(child.Value());
            } else if (name.equals("value_date")) {
                // value_date carries the date text plus two attributes: type, kept as text, and
                // type_is_unknown, converted with parseYesNo.
                record.ValueDate(child.Value());
                AttributeList atts = child.Attributes();
                record.ValueDateType(atts.getValue("type"));
                record.ValueDateTypeIsUnknown(XmlHelper.parseYesNo(atts.getValue("type_is_unknown")));
            } else if (name.equals("maturity_date")) {
                record.MaturityDate(child.Value());
                // maturity_date stores only its type attribute alongside the text; no
                // type_is_unknown flag is read for it.
                record.MaturityDateType(child.Attributes().getValue("type"));
            } else if (name.equals("dealt_ccy")) {
                record.DealtCurrency(child.Value());
            } else if (name.equals("dealt_amount")) {
                record.DealtAmount(child.Value());
            } else if (name.equals("contra_ccy")) {
                record.ContraCurrency(child.Value());
            } else if (name.equals("contra_amount")) {
                record.ContraAmount(child.Value());
            } else if (name.equals("non_vanilla")) {
                // The non_vanilla text is the yes/no flag itself, while its six attributes
                // describe the stub. A non_vanilla with only a stub attribute and text yes sets
                // the flag and NonVanillaStub and passes null to the other five setters.
                record.NonVanilla(XmlHelper.parseYesNo(child.Value()));
                AttributeList atts = child.Attributes();
                record.NonVanillaStub(atts.getValue("stub"));
                record.NonVanillaStubType(atts.getValue("stub_type"));
                record.NonVanillaDesc(atts.getValue("desc"));
                record.NonVanillaStubRate(atts.getValue("stub_rate"));
                record.NonVanillaStubAmount(atts.getValue("stub_amount"));
                record.NonVanillaStubAmountCcy(atts.getValue("stub_amount_ccy"));
            } else if (name.equals("risk_amount")) {
                record.RiskAmount(child.Value());
            } else if (name.equals("settlement_method")) {
                record.SettlementMethod(CIRDVSettlementMethod.Parse(child.Value()));
            } else if (name.equals("irdv_stream")) {
                // irdv_stream and requirement children are appended through Add methods in
                // document order, while indicative_quote, quote_breakdown and quote go to plain
                // setters, called once per occurrence.
                record.AddIRDVStream(parseStreamRecord(child));
            } else if (name.equals("indicative_quote")) {
                record.IndicativeQuote(parseIndicativeQuoteRecord(child));
            } else if (name.equals("quote_breakdown")) {
                record.QuoteBreakdown(parseQuoteBreakdownRecord(child));
            } else if (name.equals("quote")) {
                record.Quote(parseQuoteRecord(child));
            } else if (name.equals("requirement")) {
                record.AddRequirement(parseRequirementRecord(child));
            }
        }
        return record;
    }

}
