/*
 * Turns trees of CXMLNode elements into mutable record objects for money-market quotes and
 * requirements, FX leg quotes, and interest-rate-swap deals and legs. Every parse method builds a
 * fresh record and copies the attributes it reads through node.Attributes(). It then walks
 * node.Children() and dispatches on each child's element name, either to a setter with the child's
 * text or to another parse method for a nested element, so the call tree mirrors the XML nesting.
 * Element names that match no branch are skipped silently. The methods are static and keep no
 * state between calls, so each result depends only on the node passed in and, for requirements, on
 * the srvr string.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.AmendStatus;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.common.IdentifierType;
import com.ixdefen.lbn.spi.record.common.UpdatableIdentifierRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXLegIndicativeQuoteRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXLegRawMarketRateRecord;
import com.ixdefen.lbn.spi.record.irs.IRSDateMovingConvention;
import com.ixdefen.lbn.spi.record.irs.IRSDayCountBasis;
import com.ixdefen.lbn.spi.record.irs.IRSDealType;
import com.ixdefen.lbn.spi.record.irs.IRSEndOfMonthConvention;
import com.ixdefen.lbn.spi.record.irs.IRSIdentifierType;
import com.ixdefen.lbn.spi.record.irs.IRSLegType;
import com.ixdefen.lbn.spi.record.irs.IRSPaymentFrequency;
import com.ixdefen.lbn.spi.record.irs.IRSResetFrequency;
import com.ixdefen.lbn.spi.record.irs.IRSStubType;
import com.ixdefen.lbn.spi.record.irs.UpdatableIRSDeal;
import com.ixdefen.lbn.spi.record.irs.UpdatableIRSFixedComponent;
import com.ixdefen.lbn.spi.record.irs.UpdatableIRSFloatingComponent;
import com.ixdefen.lbn.spi.record.irs.UpdatableIRSLeg;
import com.ixdefen.lbn.spi.record.mm.CMMSettlementInstructionsType;
import com.ixdefen.lbn.spi.record.mm.CMMSettlementType;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMIndicativeQuoteRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMQuoteBreakdownRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMRequirementRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMRequirementRegulatoryRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMSettlementLineRecord;
import com.ixdefen.lbn.spi.record.mm.MMIdentifierType;
import com.ixdefen.lbn.spi.record.mm.UpdatableMMCoreMarkupBreakdownRecord;
import com.ixdefen.lbn.spi.record.mm.UpdatableMMIdentifierRecord;
import com.ixdefen.lbn.spi.record.mm.UpdatableMMInterestPaymentRecord;
import com.ixdefen.lbn.spi.record.mm.UpdatableMMMarkupBreakdownRecord;
import com.ixdefen.lbn.spi.record.mm.UpdatableMMNestedPartyRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XMLValues;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

/**
 * Class handling the decoding of XML into the object used by
 * the appropriate LBN classes.
 */
public class SPIMessageDecoder {
    private static boolean enabled = false;

    /**
     * Builds a money-market quote breakdown from a node whose children carry rates, a markup, an
     * expiry and two nested markup breakdowns. Children are handled in document order, and a name
     * seen twice calls its setter twice. Any name not listed falls through every branch and is
     * ignored.
     */
    private static CUpdatableMMQuoteBreakdownRecord parseMMQuoteBreakdown(CXMLNode node) {
        // Create representative object...
        CUpdatableMMQuoteBreakdownRecord quote = new CUpdatableMMQuoteBreakdownRecord();

        for (Enumeration i = node.Children(); i.hasMoreElements();) {
            // The raw Enumeration yields Object, so each element is cast; a child that is not a
            // CXMLNode would throw ClassCastException here.
            CXMLNode child = (CXMLNode) i.nextElement();
            String key = child.Name();
            if (key.equals("core_rate")) {
                quote.CoreRate(child.Value());
            } else if (key.equals("market_rate")) {
                quote.MarketRate(child.Value());
            } else if (key.equals("markup")) {
                quote.Markup(child.Value());
                // The number of decimal places comes from the dps attribute of the markup element,
                // not from its text. For example, <markup dps="4">0.0025</markup> passes "0.0025"
                // to Markup and the result of parsing "4" to MarkupDPs. If dps is absent, SAX
                // getValue returns null, and that null is what XMLValues.parseInt receives.
                quote.MarkupDPs(XMLValues.parseInt(child.Attributes().getValue("dps")));
            } else if (key.equals("quote_expiry")) {
                // The quote_expiry text is parsed as an integer and stored as the time to live as
                // it stands, with no unit conversion in this method.
                quote.TimeToLive(XMLValues.parseInt(child.Value()));
            } else if (key.equals("markup_breakdown_core")) {
                // The core breakdown and the plain markup breakdown come from separate elements
                // and build separate record types, even though both parsers look for the same four
                // child names.
                quote.CoreMarkupBreakdown(parseMMCoreMarkupBreakdown(child));
            } else if (key.equals("markup_breakdown")) {
                quote.MarkupBreakdown(parseMMMarkupBreakdown(child));
            }
        }

        return quote;
    }

    /**
     * Parses the core markup breakdown from an XML node.
     *
     * @param node the XML node containing the data.
     * @return the corresponding UpdatableMMCoreMarkupBreakdownRecord object.
     */
    private static UpdatableMMCoreMarkupBreakdownRecord parseMMCoreMarkupBreakdown(CXMLNode node) {
        // Create representative object...
        UpdatableMMCoreMarkupBreakdownRecord breakdown = new UpdatableMMCoreMarkupBreakdownRecord();

        for (Enumeration i = node.Children(); i.hasMoreElements();) {
            CXMLNode child = (CXMLNode) i.nextElement();
            String key = child.Name();
            // Names are matched with equals, so the match is exact and case-sensitive; a child
            // named "Base_Markup" would be skipped.
            if (key.equals("base_markup")) {
                breakdown.BaseMarkup(child.Value());
            } else if (key.equals("volume_markup")) {
                breakdown.VolumeMarkup(child.Value());
            } else if (key.equals("customer_markup")) {
                breakdown.CustomerMarkup(child.Value());
            } else if (key.equals("branch_markup")) {
                breakdown.BranchMarkup(child.Value());
            }
        }

        return breakdown;
    }

    /**
     * Parses the markup breakdown from an XML node.
     *
     * @param node the XML node containing the data.
     * @return the corresponding UpdatableMMMarkupBreakdownRecord object.
     */
    private static UpdatableMMMarkupBreakdownRecord parseMMMarkupBreakdown(CXMLNode node) {
        // Create representative object...
        UpdatableMMMarkupBreakdownRecord breakdown = new UpdatableMMMarkupBreakdownRecord();

        for (Enumeration i = node.Children(); i.hasMoreElements();) {
            CXMLNode child = (CXMLNode) i.nextElement();
            String key = child.Name();
            // The same four element names as in parseMMCoreMarkupBreakdown, read into the non-core
            // breakdown record; every value stays as text.
            if (key.equals("base_markup")) {
                breakdown.BaseMarkup(child.Value());
            } else if (key.equals("volume_markup")) {
                breakdown.VolumeMarkup(child.Value());
            } else if (key.equals("customer_markup")) {
                breakdown.CustomerMarkup(child.Value());
            } else if (key.equals("branch_markup")) {
                breakdown.BranchMarkup(child.Value());
            }
        }

        return breakdown;
    }

    /**
     * Parses an identifier from an XML node.
     *
     * @param node the XML node containing the data.
     * @return the corresponding UpdatableIdentifierRecord object.
     */
    private static UpdatableIdentifierRecord parseIdentifier(CXMLNode node) {
        // Create representative object...
        UpdatableIdentifierRecord identifier = new UpdatableIdentifierRecord();
        // SAX AttributeList lookups return null for attributes the element does not carry, so type
        // and description may each be null when they are passed on.
        AttributeList attrs = node.Attributes();

        // The identifier itself is the element's text content, while its classification and
        // description travel as attributes. For example, an element with type="T" and text ABC
        // passes "ABC" to Identifier and "T" to IdentifierType.Parse.
        identifier.Identifier(node.Value());
        identifier.Type(IdentifierType.Parse(attrs.getValue("type")));
        identifier.Description(attrs.getValue("description"));

        return identifier;
    }

    /**
     * Parses an FX leg indicative quote from an XML node.
     *
     * @param node the XML node containing the data.
     * @return the corresponding UpdatableFXLegIndicativeQuoteRecord object.
     */
    private static UpdatableFXLegIndicativeQuoteRecord parseFXLegIndicativeQuote(CXMLNode node) {
        // Create representative object...
        UpdatableFXLegIndicativeQuoteRecord quote = new UpdatableFXLegIndicativeQuoteRecord();

        for (Enumeration i = node.Children(); i.hasMoreElements();) {
            CXMLNode child = (CXMLNode) i.nextElement();
            String key = child.Name();

            // Only mkt children are recognised. If a quote element holds several mkt children,
            // each is parsed and passed to setUpdatableFXLegRawMarketRate in turn, and the last
            // one in document order is the last one handed over.
            if (key.equals("mkt")) {
                quote.setUpdatableFXLegRawMarketRate(parseFXLegRawMarketRate(child));
            }
        }

        return quote;
    }

    /**
     * Reads the spot price, forward points and all-in rate of an FX leg from the spot, fwds and
     * all_in children, passing each on as element text with no numeric parsing here.
     */
    private static UpdatableFXLegRawMarketRateRecord parseFXLegRawMarketRate(CXMLNode node) {
        // Create representative object...
        UpdatableFXLegRawMarketRateRecord raw = new UpdatableFXLegRawMarketRateRecord();

        for (Enumeration i = node.Children(); i.hasMoreElements();) {
            CXMLNode child = (CXMLNode) i.nextElement();
            String key = child.Name();
            if (key.equals("spot")) {
                raw.setSpotPrice(child.Value());
            } else if (key.equals("fwds")) {
                raw.setForwardPoints(child.Value());
            } else if (key.equals("all_in")) {
                raw.setAllIn(child.Value());
            }
        }

        return raw;
    }

    /**
     * Follows the same steps as parseIdentifier but builds the money-market identifier record and
     * resolves the type attribute through MMIdentifierType.Parse.
     */
    private static UpdatableMMIdentifierRecord parseMMIdentifier(CXMLNode node) {
        // Create representative object...
        UpdatableMMIdentifierRecord identifier = new UpdatableMMIdentifierRecord();
        AttributeList attrs = node.Attributes();

        identifier.Identifier(node.Value());
        identifier.Type(MMIdentifierType.Parse(attrs.getValue("type")));
        identifier.Description(attrs.getValue("description"));

        return identifier;
    }

    /**
     * Only the all_in and risk_rate children of a money-market indicative quote are read, both as
     * text.
     */
    private static CUpdatableMMIndicativeQuoteRecord parseMMIndicativeQuote(CXMLNode node) {
        // Create representative object...
        CUpdatableMMIndicativeQuoteRecord quote = new CUpdatableMMIndicativeQuoteRecord();

        for (Enumeration i = node.Children(); i.hasMoreElements();) {
            CXMLNode child = (CXMLNode) i.nextElement();
            String key = child.Name();
            if (key.equals("all_in")) {
                quote.AllIn(child.Value());
            } else if (key.equals("risk_rate")) {
                quote.RiskRate(child.Value());
            }
        }

        return quote;
    }

    /**
     * Builds a money-market requirement from its attributes and a long list of child elements. The
     * srvr argument is used only for the usi_id child. Scalar children go straight to setters as
     * text. The settlement_details, remarks, interest_payment and nested_party children are each
     * turned into their own record and passed to an Add method once per occurrence, in document
     * order.
     */
    private static CUpdatableMMRequirementRecord parseMMRequirement(CXMLNode node, String srvr) {
        // Create representative object...
        CUpdatableMMRequirementRecord req = new CUpdatableMMRequirementRecord(0);
        AttributeList attrs = node.Attributes();

        // The num attribute is optional. When it is absent, Num is never called and the record
        // keeps whatever its constructor set. When it is present it must be a plain decimal
        // integer, because Integer.parseInt throws NumberFormatException for text such as "1.0" or
        // " 3".
        String val = attrs.getValue("num");

        // taker_borrows goes through XMLValues.parseBoolean whether or not the attribute exists,
        // so that helper receives null when it is missing.
        req.TakerBorrows(XMLValues.parseBoolean(attrs.getValue("taker_borrows")));
        if (val != null) {
            req.Num(Integer.parseInt(val));
        }

        for (Enumeration i = node.Children(); i.hasMoreElements();) {
            CXMLNode child = (CXMLNode) i.nextElement();
            String key = child.Name();
            if (key.equals("amount")) {
                req.Amount(child.Value());
            } else if (key.equals("amount_outstanding")) {
                req.AmountOutstanding(child.Value());
            } else if (key.equals("interest_amount")) {
                req.InterestAmount(child.Value());
            } else if (key.equals("maturity_amount")) {
                req.MaturityAmount(child.Value());
            } else if (key.equals("risk_amount")) {
                req.RiskAmount(child.Value());
            } else if (key.equals("credit_amount")) {
                req.CreditAmount(child.Value());
            } else if (key.equals("previous_amount")) {
                req.PreviousAmount(child.Value());
            } else if (key.equals("maker_account")) {
                req.MakerAccount(child.Value());
            } else if (key.equals("account_id")) {
                req.AccountId(child.Value());
            } else if (key.equals("account_long_name")) {
                req.AccountLongName(child.Value());
            } else if (key.equals("taker_account")) {
                req.TakerAccount(child.Value());
            } else if (key.equals("maker_confirmation")) {
                req.MakerConfirmation(child.Value());
            } else if (key.equals("maker_reference")) {
                req.MakerReference(child.Value());
            } else if (key.equals("taker_confirmation")) {
                req.TakerConfirmation(child.Value());
            } else if (key.equals("taker_reference")) {
                req.TakerReference(child.Value());
            } else if (key.equals("rollover_maker_reference")) {
                req.RolloverMakerReference(child.Value());
            } else if (key.equals("rollover_taker_reference")) {
                req.RolloverTakerReference(child.Value());
            } else if (key.equals("cancelled_by_name")) {
                req.CancelledByName(child.Value());
            } else if (key.equals("cancellation_reason")) {
                req.CancellationReason(child.Value());
            } else if (key.equals("cancel")) {
                req.Cancel(child.Value());
            } else if (key.equals("parent_maker_reference")) {
                req.ParentMakerReference(child.Value());
            } else if (key.equals("parent_taker_reference")) {
                req.ParentTakerReference(child.Value());
            } else if (key.equals("settlement_details")) {
                // Each settlement_details child becomes a separate record, so a requirement
                // carrying two of them calls AddSettlementDetails twice.
                req.AddSettlementDetails(parseMMSettlementDetails(child));
            } else if (key.equals("remarks")) {
                req.AddRequirementRemarksRecord(createRequirementRemarks(child));
            } else if (key.equals("interest_payment")) {
                req.AddInterestPayment(parseMMInterestPayment(child));
            } else if (key.equals("nested_party")) {
                req.AddNestedParty(parseMMNestedParty(child));
            } else if (key.equals("regulatory")) {
                // regulatory goes through a single setter rather than an Add method, so with
                // several regulatory children the last one parsed is the last one set.
                req.Regulatory(parseMMRequirementRegulatory(child));
            } else if (key.equals("usi_id")) {
                // The USI text is passed together with srvr through stripPrefix before it is
                // stored; this is the only place in the method that uses srvr.
                req.UsiId(stripPrefix(child.Value(), srvr));
            }
        }

        return req;
    }

    private static CUpdatableMMRequirementRegulatoryRecord parseMMRequirementRegulatory(CXMLNode node) {
        // The loop reads each child's value up front, but only the amend_status branch uses it
        // directly here.
        Enumeration e = node.Children();
        CUpdatableMMRequirementRegulatoryRecord regulatory = new CUpdatableMMRequirementRegulatoryRecord();
        String key;
        String value;
        while (e.hasMoreElements()) {
            CXMLNode child = (CXMLNode) e.nextElement();
            key = child.Name();
            value = child.Value();

            if (key.equals("amend_status")) {
                // amend_status text is converted with XMLValues.parseEnum against AmendStatus.
                // Every other child is offered to parseCommonRequirementField along with the
                // regulatory record being filled.
                regulatory.setAmendStatus(XMLValues.parseEnum(AmendStatus.class, value));
            } else if (parseCommonRequirementField(regulatory, child)) {
                continue;
            }
        }

        return regulatory;
    }

    /**
     * Parses an interest payment from an XML node.
     *
     * @param node the XML node containing the data.
     * @return the corresponding UpdatableMMInterestPaymentRecord object.
     */
    private static UpdatableMMInterestPaymentRecord parseMMInterestPayment(CXMLNode node) {
        // Create representative object...
        UpdatableMMInterestPaymentRecord payment = new UpdatableMMInterestPaymentRecord(0);
        AttributeList attrs = node.Attributes();

        // All three parts of an interest payment are optional, and each setter runs only when its
        // source is non-null. For example, num="2" with text 125.50 and no date attribute calls
        // num(2) and interestAmount("125.50") and never calls date. A num that is not an integer
        // throws NumberFormatException.
        String val = attrs.getValue("num");
        if (val != null) {
            payment.num(Integer.parseInt(val));
        }

        val = attrs.getValue("date");
        if (val != null) {
            payment.date(val);
        }

        // The element's own text holds the interest amount, not a child element.
        val = node.Value();
        if (val != null) {
            payment.interestAmount(val);
        }

        return payment;
    }

    /**
     * Parses a nested party from an XML node.
     *
     * @param node the XML node containing the data.
     * @return the corresponding  UpdatableMMNestedPartyRecord object.
     */
    private static UpdatableMMNestedPartyRecord parseMMNestedParty(CXMLNode node) {
        // Create representative object...
        UpdatableMMNestedPartyRecord party = new UpdatableMMNestedPartyRecord();
        AttributeList attrs = node.Attributes();

        // The same optional num rule as elsewhere: when it is absent Num is not called, and when
        // it is present the text must parse with Integer.parseInt.
        String val = attrs.getValue("num");
        if (val != null) {
            party.Num(Integer.parseInt(val));
        }

        for (Enumeration i = node.Children(); i.hasMoreElements();) {
            CXMLNode child = (CXMLNode) i.nextElement();
            String key = child.Name();
            // party, party_id_source and role are kept as raw text. Unlike the role on settlement
            // details, this role is not run through CDealRole.Parse.
            if (key.equals("party")) {
                party.Party(child.Value());
            } else if (key.equals("party_id_source")) {
                party.PartyIdSource(child.Value());
            } else if (key.equals("role")) {
                party.Role(child.Value());
            }
        }

        return party;
    }

    /**
     * Builds settlement details from attributes and then from line and agent children. Lines are
     * parsed with parseMMSettlementLine and agents with readSettlementAgent, and each is added
     * once per child in document order.
     */
    private static CUpdatableMMSettlementDetailsRecord parseMMSettlementDetails(CXMLNode node) {
        // Create representative object...
        CUpdatableMMSettlementDetailsRecord details = new CUpdatableMMSettlementDetailsRecord();
        AttributeList attrs = node.Attributes();

        String val = attrs.getValue("num");
        if (val != null) {
            details.Num(Integer.parseInt(val));
        }

        // type, standard and role are each resolved from raw attribute text by their own Parse
        // method. The instructions type is read from the attribute named standard. ccy stays text,
        // and cls goes through XMLValues.parseBoolean, receiving null when the attribute is
        // absent.
        details.Type(CMMSettlementType.Parse(attrs.getValue("type")));
        details.InstructionsType(CMMSettlementInstructionsType.Parse(attrs.getValue("standard")));
        details.Role(CDealRole.Parse(attrs.getValue("role")));
        details.Currency(attrs.getValue("ccy"));
        details.continuousLinkedSettlement(XMLValues.parseBoolean(attrs.getValue("cls")));
        for (Enumeration i = node.Children(); i.hasMoreElements();) {
            CXMLNode child = (CXMLNode) i.nextElement();
            String key = child.Name();
            if (key.equals("line")) {
                details.AddLine(parseMMSettlementLine(child));
            } else if (key.equals("agent")) {
                details.addSettlementAgent(readSettlementAgent(child));
            }
        }

        return details;
    }

    /**
     * A settlement line takes its num, name and internal_name from attributes and the line text
     * from the element content. A num present with non-integer text throws NumberFormatException.
     */
    private static CUpdatableMMSettlementLineRecord parseMMSettlementLine(CXMLNode node) {
        // Create representative object...
        CUpdatableMMSettlementLineRecord line = new CUpdatableMMSettlementLineRecord();
        AttributeList attrs = node.Attributes();

        String val = attrs.getValue("num");
        if (val != null) {
            line.Num(Integer.parseInt(val));
        }

        line.Name(attrs.getValue("name"));
        line.InternalName(attrs.getValue("internal_name"));
        line.Line(node.Value());

        return line;
    }

    /**
     * Reads the deal type from the type attribute, then parses each leg child with parseIRSLeg and
     * adds it in document order. Children with other names are ignored, so a deal element with no
     * leg children returns with AddLeg never called.
     */
    private static UpdatableIRSDeal parseIRSDeal(CXMLNode node) {
        // Create representative object...
        UpdatableIRSDeal deal = new UpdatableIRSDeal();
        AttributeList attrs = node.Attributes();

        deal.Type(IRSDealType.Parse(attrs.getValue("type")));

        for (Enumeration i = node.Children(); i.hasMoreElements();) {
            CXMLNode child = (CXMLNode) i.nextElement();
            if (child.Name().equals("leg")) {
                deal.AddLeg(parseIRSLeg(child));
            }
        }

        return deal;
    }

    /**
     * Builds a swap leg. The optional num, the leg type and taker_buys come from attributes;
     * everything else comes from children. Text fields such as ccy, tenor, the period dates and
     * the quantities are kept as strings, while quotes, components, requirements and alternate
     * identifiers are handed to their own readers.
     */
    private static UpdatableIRSLeg parseIRSLeg(CXMLNode node) {
        // Create representative objects...
        UpdatableIRSLeg leg = new UpdatableIRSLeg();
        AttributeList attrs = node.Attributes();

        String val = attrs.getValue("num");
        if (val != null) {
            leg.Num(Integer.parseInt(val));
        }

        leg.Type(IRSLegType.Parse(attrs.getValue("type")));
        leg.TakerBuys(XMLValues.parseBoolean(attrs.getValue("taker_buys")));
        for (Enumeration i = node.Children(); i.hasMoreElements();) {
            CXMLNode child = (CXMLNode) i.nextElement();
            String key = child.Name();
            if (key.equals("ccy")) {
                leg.Currency(child.Value());
            } else if (key.equals("tenor")) {
                leg.Tenor(child.Value());
            } else if (key.equals("first_period_start_date")) {
                leg.FirstPeriodStartDate(child.Value());
            } else if (key.equals("last_period_end_date")) {
                leg.LastPeriodEndDate(child.Value());
            } else if (key.equals("quantity")) {
                leg.Quantity(child.Value());
            } else if (key.equals("quantity_filled")) {
                leg.QuantityFilled(child.Value());
            } else if (key.equals("quantity_outstanding")) {
                leg.QuantityOutstanding(child.Value());
            } else if (key.equals("quote")) {
                // quote, indicative_quote and requirement children are read by readIrsQuote,
                // readIrsIndicativeQuote and readIrsRequirement. Only requirement goes through an
                // Add method, so it is the only one that is called once per child.
                leg.Quote(readIrsQuote(child));
            } else if (key.equals("indicative_quote")) {
                leg.IndicativeQuote(readIrsIndicativeQuote(child));
            } else if (key.equals("fixed")) {
                // A leg element may contain a fixed child, a floating child or both; each is
                // parsed and stored independently, and this method does not check them against the
                // leg type.
                leg.FixedComponent(parseIRSFixedComponent(child));
            } else if (key.equals("floating")) {
                leg.FloatingComponent(parseIRSFloatingComponent(child));
            } else if (key.equals("requirement")) {
                leg.AddRequirement(readIrsRequirement(child));
            } else if (key.equals("alt_identifier")) {
                // Alternate identifiers are indexed: the num attribute picks the slot, and both
                // the text and the parsed type go into that same slot. For example, num="1"
                // type="X" with text ABC passes "ABC" to IdentifierAt(1, ...) and
                // IRSIdentifierType.Parse("X") to IdentifierTypeAt(1, ...). Unlike the leg's own
                // num, this num is passed to XMLValues.parseInt without a null check.
                AttributeList altAttrs = child.Attributes();
                int num = XMLValues.parseInt(altAttrs.getValue("num"));
                String type = altAttrs.getValue("type");
                leg.IdentifierAt(num, child.Value());
                leg.IdentifierTypeAt(num, IRSIdentifierType.Parse(type));
            }
        }

        return leg;
    }

    /**
     * Reads a floating-rate component. Frequency, day count, date-moving and end-of-month values
     * are turned into their enum types with Parse, while payment_basis, business_days,
     * reset_calendar and index stay text. Compared with the fixed parser, it adds index,
     * reset_frequency and reset_dates and has no stub.
     */
    private static UpdatableIRSFloatingComponent parseIRSFloatingComponent(CXMLNode node) {
        UpdatableIRSFloatingComponent component = new UpdatableIRSFloatingComponent();

        for (Enumeration i = node.Children(); i.hasMoreElements();) {
            CXMLNode child = (CXMLNode) i.nextElement();
            String key = child.Name();
            if (key.equals("payment_frequency")) {
                component.PaymentFrequency(IRSPaymentFrequency.Parse(child.Value()));
            } else if (key.equals("payment_basis")) {
                component.PaymentBasis(child.Value());
            } else if (key.equals("day_basis")) {
                component.DayCountBasis(IRSDayCountBasis.Parse(child.Value()));
            } else if (key.equals("convention")) {
                component.DateMovingConvention(IRSDateMovingConvention.Parse(child.Value()));
            } else if (key.equals("end_of_month")) {
                component.EndOfMonthConvention(IRSEndOfMonthConvention.Parse(child.Value()));
            } else if (key.equals("business_days")) {
                component.BusinessDays(child.Value());
            } else if (key.equals("reset_calendar")) {
                component.ResetCalendar(child.Value());
            } else if (key.equals("index")) {
                component.Index(child.Value());
            } else if (key.equals("reset_frequency")) {
                component.ResetFrequency(IRSResetFrequency.Parse(child.Value()));
            } else if (key.equals("start")) {
                // The start and end dates and the three date schedules are each delegated to a
                // dedicated reader, and the result is passed to the matching setter.
                component.StartDate(readStartDate(child));
            } else if (key.equals("end")) {
                component.EndDate(readEndDate(child));
            } else if (key.equals("calc_dates")) {
                component.CalculationDates(readCalculationDates(child));
            } else if (key.equals("pay_dates")) {
                component.PaymentDates(readPaymentDates(child));
            } else if (key.equals("reset_dates")) {
                component.ResetDates(readResetDates(child));
            }
        }

        return component;
    }

    /**
     * Reads a fixed-rate component using the same element names as parseIRSFloatingComponent,
     * minus index, reset_frequency and reset_dates. An index child inside a fixed element is
     * therefore skipped without error.
     */
    private static UpdatableIRSFixedComponent parseIRSFixedComponent(CXMLNode node) {
        UpdatableIRSFixedComponent component = new UpdatableIRSFixedComponent();

        for (Enumeration i = node.Children(); i.hasMoreElements();) {
            CXMLNode child = (CXMLNode) i.nextElement();
            String key = child.Name();
            if (key.equals("payment_frequency")) {
                component.PaymentFrequency(IRSPaymentFrequency.Parse(child.Value()));
            } else if (key.equals("payment_basis")) {
                component.PaymentBasis(child.Value());
            } else if (key.equals("day_basis")) {
                component.DayCountBasis(IRSDayCountBasis.Parse(child.Value()));
            } else if (key.equals("convention")) {
                component.DateMovingConvention(IRSDateMovingConvention.Parse(child.Value()));
            } else if (key.equals("end_of_month")) {
                component.EndOfMonthConvention(IRSEndOfMonthConvention.Parse(child.Value()));
            } else if (key.equals("business_days")) {
                component.BusinessDays(child.Value());
            } else if (key.equals("reset_calendar")) {
                component.ResetCalendar(child.Value());
            } else if (key.equals("start")) {
                component.StartDate(readStartDate(child));
            } else if (key.equals("end")) {
                component.EndDate(readEndDate(child));
            } else if (key.equals("calc_dates")) {
                component.CalculationDates(readCalculationDates(child));
            } else if (key.equals("pay_dates")) {
                component.PaymentDates(readPaymentDates(child));
            } else if (key.equals("stub")) {
                // stub is the only child handled here and not in the floating parser; its text is
                // resolved through IRSStubType.Parse.
                component.Stub(IRSStubType.Parse(child.Value()));
            }
        }

        return component;
    }

}
