/*
 * Turns a tree of CXMLNode elements into updatable IRDV record objects and an ack/nak record,
 * using one private static method per element kind. Each method creates an empty record and copies
 * selected attributes into it. It then walks the node's direct children and picks a setter by the
 * exact, case-sensitive element name, skipping names it does not know. Nested elements go to the
 * matching parse method: a stream reaches the start, end, calc, pay and reset date parsers, reset
 * dates reach fixing, and a requirement reaches nested parties and settlement details, which parse
 * settlement lines. No state is shared, and each call returns a new record.
 */
package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.CUpdatableAckNakRecord;
import com.ixdefen.lbn.spi.record.SettlementDetailsRole;
import com.ixdefen.lbn.spi.record.irdv.CIRDVAmountRounding;
import com.ixdefen.lbn.spi.record.irdv.CIRDVBasisType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVDateRelativeTo;
import com.ixdefen.lbn.spi.record.irdv.CIRDVRateType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVSettlementInstructionsType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVSettlementType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVStatus;
import com.ixdefen.lbn.spi.record.irdv.CIRDVStreamType;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVCalcDatesRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVEndRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVFixingRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVForwardPointsRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVIndicativeQuoteRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVNestedPartyRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVPayDatesRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVQuoteBreakdownRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVQuoteRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVRequirementRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVResetDatesRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVSettlementLineRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVSpotPriceRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVStartRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVStreamRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

/*
 * Parses XML nodes into IRDV records.
 */
public class SpiRecordXml {

    /**
     * Builds one stream record from a stream element. It reads the num, type and solve_for
     * attributes first, then calls one setter per recognised child. Plain children are stored as
     * their raw string value. Enumerated children go through the matching Parse method, and the
     * start, end, calc_dates, pay_dates and reset_dates children are each handed to their own
     * parse method below.
     */
    private static CUpdatableIRDVStreamRecord parseStreamRecord(CXMLNode xml) {
        CUpdatableIRDVStreamRecord record = new CUpdatableIRDVStreamRecord();

        AttributeList attributes = xml.Attributes();

        // num is optional. When it is absent, Num is never called. When it is present but not
        // numeric, such as "x", Integer.parseInt throws NumberFormatException and the whole parse
        // stops.
        String attrbuteValue = attributes.getValue("num");
        if (attrbuteValue != null) {
            record.Num(Integer.parseInt(attrbuteValue));
        }
        // type and solve_for are passed on even when the attribute is missing, in which case
        // AttributeList.getValue hands null to CIRDVStreamType.Parse and XmlHelper.parseYesNo.
        record.Type(CIRDVStreamType.Parse(attributes.getValue("type")));
        record.SolveFor(XmlHelper.parseYesNo(attributes.getValue("solve_for")));
        // Only direct children are visited, in document order. A name that appears twice calls the
        // same setter twice, so the later value is applied last. A name that matches no branch is
        // skipped.
        for (Enumeration enumeration = xml.Children(); enumeration.hasMoreElements();) {
            CXMLNode node = (CXMLNode)enumeration.nextElement();

            String nodeName = node.Name();
            if (nodeName.equals("ccy")) {
                record.Currency(node.Value());
            }
            else if (nodeName.equals("spread_dps")) {
                record.SpreadDecimalPlaces(node.Value());
            }
            else if (nodeName.equals("amount_rounding")) {
                record.AmountRounding(CIRDVAmountRounding.Parse(node.Value()));
            }
            else if (nodeName.equals("notional")) {
                record.Notional(node.Value());
            }
            else if (nodeName.equals("rate")) {
                record.Rate(node.Value());
            }
            else if (nodeName.equals("rate_type")) {
                record.RateType(CIRDVRateType.Parse(node.Value()));
            }
            else if (nodeName.equals("start")) {
                record.Start(parseStartRecord(node));
            }
            else if (nodeName.equals("end")) {
                record.End(parseEndRecord(node));
            }
            else if (nodeName.equals("calc_dates")) {
                record.CalculationDates(parseCalcDatesRecord(node));
            }
            else if (nodeName.equals("pay_dates")) {
                record.PayDates(parsePayDatesRecord(node));
            }
            else if (nodeName.equals("bps")) {
                record.BasisPoint(node.Value());
            }
            else if (nodeName.equals("end_of_month")) {
                record.EndOfMonth(node.Value());
            }
            else if (nodeName.equals("ccy_index")) {
                record.CurrencyIndex(node.Value());
            }
            else if (nodeName.equals("ccy_index_tenor")) {
                record.CurrencyIndexTenor(node.Value());
            }
            else if (nodeName.equals("day_basis")) {
                record.DayBasis(CIRDVBasisType.Parse(node.Value()));
            }
            else if (nodeName.equals("reset_dates")) {
                record.ResetDates(parseResetDatesRecord(node));
            }
            else if (nodeName.equals("initial_rate")) {
                record.InitialRate(node.Value());
            }
            else if (nodeName.equals("payer_role")) {
                record.PayerRole(node.Value());
            }
            else if (nodeName.equals("receiver_role")) {
                record.ReceiverRole(node.Value());
            }
        }
        return record;
    }

    /**
     * Reads start-date details from child elements only and ignores the element's own attributes.
     * period_is_unknown goes through XmlHelper.parseYesNo, while the other four fields stay as
     * strings.
     */
    private static CUpdatableIRDVStartRecord parseStartRecord(CXMLNode xml) {
        CUpdatableIRDVStartRecord record = new CUpdatableIRDVStartRecord();

        for (Enumeration enumeration = xml.Children(); enumeration.hasMoreElements();) {
            CXMLNode node = (CXMLNode)enumeration.nextElement();

            String nodeName = node.Name();
            if (nodeName.equals("date")) {
                record.Date(node.Value());
            }
            else if (nodeName.equals("convention")) {
                record.Convention(node.Value());
            }
            else if (nodeName.equals("center")) {
                record.center(node.Value());
            }
            else if (nodeName.equals("period")) {
                record.period(node.Value());
            }
            else if (nodeName.equals("period_is_unknown")) {
                record.periodIsUnknown(XmlHelper.parseYesNo(node.Value()));
            }
        }
        return record;
    }

    /**
     * Uses the same child names and the same treatment as parseStartRecord, but fills an end
     * record. A date child added to one of the two methods is not picked up by the other.
     */
    private static CUpdatableIRDVEndRecord parseEndRecord(CXMLNode xml) {
        CUpdatableIRDVEndRecord record = new CUpdatableIRDVEndRecord();

        for (Enumeration enumeration = xml.Children(); enumeration.hasMoreElements();) {
            CXMLNode node = (CXMLNode)enumeration.nextElement();

            String nodeName = node.Name();
            if (nodeName.equals("date")) {
                record.Date(node.Value());
            }
            else if (nodeName.equals("convention")) {
                record.Convention(node.Value());
            }
            else if (nodeName.equals("center")) {
                record.Center(node.Value());
            }
            else if (nodeName.equals("period")) {
                record.period(node.Value());
            }
            else if (nodeName.equals("period_is_unknown")) {
                record.periodIsUnknown(XmlHelper.parseYesNo(node.Value()));
            }
        }
        return record;
    }

    /**
     * Reads the calculation-date schedule. frequency, convention, center and roll_convention are
     * copied as raw strings. No attributes are read and no nested records are built.
     */
    private static CUpdatableIRDVCalcDatesRecord parseCalcDatesRecord(CXMLNode xml) {
        CUpdatableIRDVCalcDatesRecord record = new CUpdatableIRDVCalcDatesRecord();

        for (Enumeration enumeration = xml.Children(); enumeration.hasMoreElements();) {
            CXMLNode node = (CXMLNode)enumeration.nextElement();

            String nodeName = node.Name();

            if (nodeName.equals("frequency")) {
                record.Frequency(node.Value());
            }
            else if (nodeName.equals("convention")) {
                record.Convention(node.Value());
            }
            else if (nodeName.equals("center")) {
                record.Center(node.Value());
            }
            else if (nodeName.equals("roll_convention")) {
                record.RollConvention(node.Value());
            }
        }
        return record;
    }

    /**
     * Reads the payment-date schedule. Each of the two frequencies has its own yes/no "is unknown"
     * flag child. pay_relative_to is converted with CIRDVDateRelativeTo.Parse. The offset child is
     * stored through PayDatesOffset.
     */
    private static CUpdatableIRDVPayDatesRecord parsePayDatesRecord(CXMLNode xml) {
        CUpdatableIRDVPayDatesRecord record = new CUpdatableIRDVPayDatesRecord();

        for (Enumeration enumeration = xml.Children(); enumeration.hasMoreElements();) {
            CXMLNode node = (CXMLNode)enumeration.nextElement();

            String nodeName = node.Name();
            if (nodeName.equals("frequency")) {
                record.Frequency(node.Value());
            }
            else if (nodeName.equals("frequency_is_unknown")) {
                record.FrequencyIsUnknown(XmlHelper.parseYesNo(node.Value()));
            }
            else if (nodeName.equals("secondary_frequency")) {
                record.SecondaryFrequency(node.Value());
            }
            else if (nodeName.equals("secondary_frequency_is_unknown")) {
                record.SecondaryFrequencyIsUnknown(XmlHelper.parseYesNo(node.Value()));
            }
            else if (nodeName.equals("convention")) {
                record.Convention(node.Value());
            }
            else if (nodeName.equals("center")) {
                record.Center(node.Value());
            }
            else if (nodeName.equals("pay_relative_to")) {
                record.PayRelativeTo(CIRDVDateRelativeTo.Parse(node.Value()));
            }
            else if (nodeName.equals("offset")) {
                record.PayDatesOffset(node.Value());
            }
            else if (nodeName.equals("cal_reference")) {
                record.CalReference(node.Value());
            }
            else if (nodeName.equals("date")) {
                record.Date(node.Value());
            }
        }

        return record;
    }

    /**
     * Reads the reset-date schedule. reset_relative_to uses the same CIRDVDateRelativeTo.Parse as
     * pay dates. This is the only method that handles a fixing child, and it does so by calling
     * parseFixingRecord.
     */
    private static CUpdatableIRDVResetDatesRecord parseResetDatesRecord(CXMLNode xml) {
        CUpdatableIRDVResetDatesRecord record = new CUpdatableIRDVResetDatesRecord();

        for (Enumeration enumeration = xml.Children(); enumeration.hasMoreElements();) {
            CXMLNode node = (CXMLNode)enumeration.nextElement();

            String nodeName = node.Name();
            if (nodeName.equals("frequency")) {
                record.Frequency(node.Value());
            }
            else if (nodeName.equals("frequency_is_unknown")) {
                record.FrequencyIsUnknown(XmlHelper.parseYesNo(node.Value()));
            }
            else if (nodeName.equals("fixing")) {
                record.Fixing(parseFixingRecord(node));
            }
            else if (nodeName.equals("convention")) {
                record.Convention(node.Value());
            }
            else if (nodeName.equals("center")) {
                record.Center(node.Value());
            }
            else if (nodeName.equals("reset_relative_to")) {
                record.ResetRelativeTo(CIRDVDateRelativeTo.Parse(node.Value()));
            }
            else if (nodeName.equals("cal_reference")) {
                record.CalReference(node.Value());
            }
        }
        return record;
    }

    /**
     * Settlement details take most of their data from attributes: num, type, standard, role, cls
     * and ccy. Only line and agent come from children. Each line or agent child is passed to its
     * add method in document order, so several of them can be recorded.
     */
    private static CUpdatableIRDVSettlementDetailsRecord parseSettlementDetailsRecord(CXMLNode xml) {
        CUpdatableIRDVSettlementDetailsRecord record = new CUpdatableIRDVSettlementDetailsRecord();

        AttributeList attributes = xml.Attributes();

        String attributeValue = attributes.getValue("num");
        if (attributeValue != null) {
            record.Num(Integer.parseInt(attributeValue));
        }
        record.Type(CIRDVSettlementType.Parse(attributes.getValue("type")));
        // The standard attribute chooses between the two instruction types. STANDARD is used when
        // parseYesNo yields true, and SPECIAL when it yields false. When the attribute is absent,
        // InstructionsType is never called.
        attributeValue = attributes.getValue("standard");
        if (attributeValue != null) {
            CIRDVSettlementInstructionsType instructionsType = (XmlHelper.parseYesNo(attributeValue)).booleanValue() ? CIRDVSettlementInstructionsType.STANDARD
                : CIRDVSettlementInstructionsType.SPECIAL;
            record.InstructionsType(instructionsType);
        }
        // role goes through the generic XmlHelper.parseEnum against SettlementDetailsRole, while
        // the other enumerations in this class use their own Parse methods.
        record.Role(XmlHelper.parseEnum(SettlementDetailsRole.class, attributes.getValue("role")));
        record.ContinuousLinkedSettlement(XmlHelper.parseYesNo(attributes.getValue("cls")));
        // ccy is stored as the raw attribute string, and it is null when the attribute is missing.
        record.Currency(attributes.getValue("ccy"));
        for (Enumeration enumeration = xml.Children(); enumeration.hasMoreElements();) {
            CXMLNode node = (CXMLNode)enumeration.nextElement();
            String nodeName = node.Name();
            if (nodeName.equals("line")) {
                record.AddLine(parseSettlementLineRecord(node));
            }
            else if(nodeName.equals("agent")) {
                record.addSettlementAgent(readSettlementAgent(node));
            }
        }
        return record;
    }

    /**
     * A settlement line has no children to walk. Its optional num attribute is parsed with
     * Integer.parseInt, as in the other parsers, and its text content becomes the line.
     */
    private static CUpdatableIRDVSettlementLineRecord parseSettlementLineRecord(CXMLNode node) {
        CUpdatableIRDVSettlementLineRecord record = new CUpdatableIRDVSettlementLineRecord();

        AttributeList attributes = node.Attributes();

        String attrbuteValue = attributes.getValue("num");
        if (attrbuteValue != null) {
            record.Num(Integer.parseInt(attrbuteValue));
        }
        record.Line(node.Value());

        return record;
    }

    /**
     * Fixing details are four string children. date_relative_to is kept as raw text here, whereas
     * the pay and reset parsers convert their relative-to values with CIRDVDateRelativeTo.Parse.
     */
    private static CUpdatableIRDVFixingRecord parseFixingRecord(CXMLNode node) {
        CUpdatableIRDVFixingRecord record = new CUpdatableIRDVFixingRecord();

        for (Enumeration enumeration = node.Children(); enumeration.hasMoreElements();) {
            CXMLNode xml = (CXMLNode)enumeration.nextElement();

            String nodeName = xml.Name();
            if (nodeName.equals("offset")) {
                record.Offset(xml.Value());
            }
            else if (nodeName.equals("convention")) {
                record.Convention(xml.Value());
            }
            else if (nodeName.equals("center")) {
                record.Center(xml.Value());
            }
            else if (nodeName.equals("date_relative_to")) {
                record.DateRelativeTo(xml.Value());
            }
        }
        return record;
    }

    /**
     * Reads an indicative quote. A spot_price child becomes a spot price record. A dps child sets
     * the quote's own decimal places through XmlHelper.parseInteger. bid and ask children each
     * wrap a price element that holds the value.
     */
    private static CUpdatableIRDVIndicativeQuoteRecord parseIndicativeQuoteRecord(CXMLNode xml) {
        CUpdatableIRDVIndicativeQuoteRecord record = new CUpdatableIRDVIndicativeQuoteRecord();

        for (Enumeration enumeration = xml.Children(); enumeration.hasMoreElements();) {
            CXMLNode node = (CXMLNode)enumeration.nextElement();
            String nodeName = node.Name();

            if (nodeName.equals("spot_price")) {
                // A spot price record takes its two integers from attributes and its price from
                // text. For example, dps="4" and uq="1" with text 1.2345 give SpotDecimalPlaces 4,
                // UnitQuotation 1 and SpotPrice "1.2345".
                CUpdatableIRDVSpotPriceRecord spotPriceRecord = new CUpdatableIRDVSpotPriceRecord();
                AttributeList attributes = node.Attributes();
                spotPriceRecord.SpotDecimalPlaces(XmlHelper.parseInteger(attributes.getValue("dps")));
                spotPriceRecord.UnitQuotation(XmlHelper.parseInteger(attributes.getValue("uq")));
                spotPriceRecord.SpotPrice(node.Value());
                record.SpotPrice(spotPriceRecord);
            }
            else if (nodeName.equals("dps")) {
                record.DecimalPlaces(XmlHelper.parseInteger(node.Value()));
            }
            else if (nodeName.equals("bid")) {
                // Only price grandchildren are read, and any other child of bid is skipped. If a
                // bid holds several prices, BidPrice is called once for each, with the last one
                // applied last.
                for (Enumeration enumeration2 = node.Children(); enumeration2.hasMoreElements();) {
                    CXMLNode node2 = (CXMLNode)enumeration2.nextElement();
                    if (node2.Name().equals("price")) {
                        record.BidPrice(node2.Value());
                    }
                }
            }
            else if (nodeName.equals("ask")) {
                for (Enumeration enumeration3 = node.Children(); enumeration3.hasMoreElements();) {
                    CXMLNode node3 = (CXMLNode)enumeration3.nextElement();
                    if (node3.Name().equals("price")) {
                        record.AskPrice(node3.Value());
                    }
                }
            }
        }
        return record;
    }

    /**
     * A quote breakdown collects a spot price, built the same way as in the two quote parsers, and
     * a forward-points record filled entirely from the attributes of fwd_pts.
     */
    private static CUpdatableIRDVQuoteBreakdownRecord parseQuoteBreakdownRecord(CXMLNode xml) {
        CUpdatableIRDVQuoteBreakdownRecord record = new CUpdatableIRDVQuoteBreakdownRecord();

        for (Enumeration enumeration = xml.Children(); enumeration.hasMoreElements();) {
            CXMLNode node = (CXMLNode)enumeration.nextElement();
            String nodeName = node.Name();

            if (nodeName.equals("spot_price")) {
                CUpdatableIRDVSpotPriceRecord spotPriceRecord = new CUpdatableIRDVSpotPriceRecord();
                AttributeList attributes = node.Attributes();
                spotPriceRecord.SpotDecimalPlaces(XmlHelper.parseInteger(attributes.getValue("dps")));
                spotPriceRecord.UnitQuotation(XmlHelper.parseInteger(attributes.getValue("uq")));
                spotPriceRecord.SpotPrice(node.Value());
                record.SpotPrice(spotPriceRecord);
            }
            // This is a separate if rather than an else-if. Because the two names differ, at most
            // one branch still runs for any child.
            if (nodeName.equals("fwd_pts")) {
                CUpdatableIRDVForwardPointsRecord forwardPointsRecord = new CUpdatableIRDVForwardPointsRecord();

                AttributeList attributes = node.Attributes();

                // Only the s attribute is converted, through CIRDVStatus.Parse. type, bid, ask and
                // reason stay as strings, and any missing attribute passes null.
                forwardPointsRecord.Type(attributes.getValue("type"));
                forwardPointsRecord.Bid(attributes.getValue("bid"));
                forwardPointsRecord.Ask(attributes.getValue("ask"));
                forwardPointsRecord.Status(CIRDVStatus.Parse(attributes.getValue("s")));
                forwardPointsRecord.Reason(attributes.getValue("reason"));
                record.ForwardPoints(forwardPointsRecord);
            }
        }
        return record;
    }

    /**
     * A quote record reads the same dps, spot_price, bid and ask children as the indicative quote,
     * and adds quote_reference and quote_expiry. quote_expiry is converted to an integer and
     * stored through TimeToLive.
     */
    private static CUpdatableIRDVQuoteRecord parseQuoteRecord(CXMLNode xml) {
        CUpdatableIRDVQuoteRecord record = new CUpdatableIRDVQuoteRecord();

        for (Enumeration enumeration = xml.Children(); enumeration.hasMoreElements();) {
            CXMLNode node = (CXMLNode)enumeration.nextElement();
            String nodeName = node.Name();

            if (nodeName.equals("dps")) {
                record.DecimalPlaces(XmlHelper.parseInteger(node.Value()));
            }
            else if (nodeName.equals("spot_price")) {
                CUpdatableIRDVSpotPriceRecord spotPriceRecord = new CUpdatableIRDVSpotPriceRecord();
                AttributeList attributes = node.Attributes();

                spotPriceRecord.SpotDecimalPlaces(XmlHelper.parseInteger(attributes.getValue("dps")));
                spotPriceRecord.UnitQuotation(XmlHelper.parseInteger(attributes.getValue("uq")));
                spotPriceRecord.SpotPrice(node.Value());
                record.SpotPrice(spotPriceRecord);
            }
            else if (nodeName.equals("bid")) {
                for (Enumeration enumeration2 = node.Children(); enumeration2.hasMoreElements();) {
                    CXMLNode node2 = (CXMLNode)enumeration2.nextElement();
                    if (node2.Name().equals("price")) {
                        record.BidPrice(node2.Value());
                    }
                }
            }
            else if (nodeName.equals("ask")) {
                for (Enumeration enumeration3 = node.Children(); enumeration3.hasMoreElements();) {
                    CXMLNode node3 = (CXMLNode)enumeration3.nextElement();
                    if (node3.Name().equals("price")) {
                        record.AskPrice(node3.Value());
                    }
                }
            }
            // This starts a second if chain after the bid/ask chain. None of its names overlap
            // with the first chain, so each child still reaches at most one setter.
            if (nodeName.equals("quote_reference")) {
                record.QuoteReference(node.Value());
            }
            else if (nodeName.equals("quote_expiry")) {
                record.TimeToLive(XmlHelper.parseInteger(node.Value()));
            }
        }
        return record;
    }

    /**
     * A requirement reads num and taker_buys from attributes, and its amounts, accounts and
     * notional as raw strings from children. Each nested_party, settlement_details and remarks
     * child is parsed and added, so a requirement can carry several of each in document order.
     */
    private static CUpdatableIRDVRequirementRecord parseRequirementRecord(CXMLNode xml) {
        CUpdatableIRDVRequirementRecord record = new CUpdatableIRDVRequirementRecord();

        AttributeList attributes = xml.Attributes();

        String attributeValue = attributes.getValue("num");
        if (attributeValue != null) {
            record.Num(Integer.parseInt(attributeValue));
        }
        // taker_buys is always passed through parseYesNo, even when the attribute is absent and
        // getValue returns null.
        record.TakerBuys(XmlHelper.parseYesNo(attributes.getValue("taker_buys")));
        for (Enumeration enumeration = xml.Children(); enumeration.hasMoreElements();) {
            CXMLNode node = (CXMLNode)enumeration.nextElement();
            String nodeName = node.Name();
            if (nodeName.equals("risk_amount")) {
                record.RiskAmount(node.Value());
            }
            else if (nodeName.equals("dealt_amount")) {
                record.DealtAmount(node.Value());
            }
            else if (nodeName.equals("contra_amount")) {
                record.ContraAmount(node.Value());
            }
            else if (nodeName.equals("interest_amount")) {
                record.InterestAmount(node.Value());
            }
            else if (nodeName.equals("maturity_amount")) {
                record.MaturityAmount(node.Value());
            }
            else if (nodeName.equals("taker_account")) {
                record.TakerAccount(node.Value());
            }
            else if (nodeName.equals("taker_account_full_name")) {
                record.TakerAccountFullName(node.Value());
            }
            else if (nodeName.equals("maker_account")) {
                record.MakerAccount(node.Value());
            }
            else if (nodeName.equals("maker_account_full_name")) {
                record.MakerAccountFullName(node.Value());
            }
            else if (nodeName.equals("nested_party")) {
                record.AddNestedParty(parseNestedPartyRecord(node));
            }
            else if (nodeName.equals("settlement_details")) {
                record.AddSettlementDetails(parseSettlementDetailsRecord(node));
            }
            else if (nodeName.equals("notional")) {
                record.Notional(node.Value());
            } else if (nodeName.equals("remarks")) {
                record.addRemarksRecord(createRequirementRemarks(node));
            }
        }
        return record;
    }

    /**
     * A nested party has an optional integer num attribute and three string children, party,
     * party_id_source and role. All other children are ignored.
     */
    private static CUpdatableIRDVNestedPartyRecord parseNestedPartyRecord(CXMLNode node) {
        CUpdatableIRDVNestedPartyRecord record = new CUpdatableIRDVNestedPartyRecord();

        AttributeList attributes = node.Attributes();

        String attributeValue = attributes.getValue("num");
        if (attributeValue != null) {
            record.Num(Integer.parseInt(attributeValue));
        }
        for (Enumeration enumeration = node.Children(); enumeration.hasMoreElements();) {
            CXMLNode xml = (CXMLNode)enumeration.nextElement();
            String nodeName = xml.Name();

            if (nodeName.equals("party")) {
                record.Party(xml.Value());
            }
            else if (nodeName.equals("party_id_source")) {
                record.PartyIdSource(xml.Value());
            }
            else if (nodeName.equals("role")) {
                record.Role(xml.Value());
            }
        }
        return record;
    }

    /**
     * Builds an ack/nak record. Attributes are read first. Then each deal_modification_ack child
     * is converted and added. A free-text message is built only when the record then reports no
     * modification acks.
     */
    private static CUpdatableAckNakRecord parseAckNakRecord(CXMLNode node) {
        CUpdatableAckNakRecord record = new CUpdatableAckNakRecord();

        AttributeList attributes = node.Attributes();

        String attributeValue = attributes.getValue("description");

        // description is set only when it is present, so a missing attribute never calls
        // Description with null.
        if (attributeValue != null) {
            record.Description(attributeValue);
        }

        // When parsing the ack attribute throws NumberFormatException, Ack is set to 2 and the
        // rest of the record is still parsed.
        try {
            final Integer ackNakField = XmlHelper.parseInteger(attributes.getValue("ack"));
            record.Ack(ackNakField.intValue());
        } catch (final NumberFormatException e) {
            record.Ack(2);
        }
        // error_code is stored as the raw string, or null when it is absent.
        record.ErrorCode(attributes.getValue("error_code"));
        // id is stored through NakIndex only when parseInteger returns a non-null value. Otherwise
        // NakIndex is left untouched.
        Integer attributeValueInteger = XmlHelper.parseInteger(attributes.getValue("id"));
        if (attributeValueInteger != null) {
            record.NakIndex(attributeValueInteger.intValue());
        }

        for (Enumeration enumeration = node.Children(); enumeration.hasMoreElements();) {
            CXMLNode xml = (CXMLNode)enumeration.nextElement();
            String nodeName = xml.Name();

            if (nodeName.equals("deal_modification_ack")) {
                record.AddModificationAck(toDealModificationAck(xml));
            }
        }

        // Without modification acks, the node's text and child XML become the message
        if (record.NumModificationAcks() == 0) {
            // A null node value becomes an empty string, so the message is never built from null.
            // For example, text "Rejected" with one child gives "Rejected" followed by that
            // child's toXMLString output. With no text and no children, the message is the empty
            // string.
            StringBuilder stringBuilder = new StringBuilder(node.Value() == null ? "" : node.Value());
            // Every child is appended here, whatever its name, because this branch runs only after
            // the first pass added no modification acks.
            for (Enumeration enumeration = node.Children(); enumeration.hasMoreElements();) {
                CXMLNode xml = (CXMLNode)enumeration.nextElement();
                stringBuilder.append(xml.toXMLString());
            }
            record.Message(new String(stringBuilder));
        }
        return record;
    }


}
