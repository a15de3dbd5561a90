/*
 * Builds updatable record objects for interest rate swap, futures and FRA messages from a parsed
 * XML tree of CXMLNode elements. Each private static reader creates an empty record and copies
 * selected attributes. It then walks the node's direct children once, matching each child's
 * element name against fixed keys and passing its text value, raw or through a parser, to a
 * setter; children with other names are skipped. Nested elements go to further readers:
 * readFuturesDeal reaches fx equivalents, legs, products, requirements and quotes;
 * readFraRequirement reaches settlement details, agents and lines; readResetDates reaches
 * readFixingDate. The readers share no state and need no call order.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.SettlementAgentType;
import com.ixdefen.lbn.spi.record.SettlementDetailsRole;
import com.ixdefen.lbn.spi.record.UpdatableSettlementAgent;
import com.ixdefen.lbn.spi.record.UpdatableSettlementLineRecord;
import com.ixdefen.lbn.spi.record.fra.UpdatableFRARequirementRecord;
import com.ixdefen.lbn.spi.record.fra.UpdatableFRASettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.futures.FuturesDealType;
import com.ixdefen.lbn.spi.record.futures.UpdatableFuturesDealRecord;
import com.ixdefen.lbn.spi.record.futures.UpdatableFuturesFXEquivalentRecord;
import com.ixdefen.lbn.spi.record.futures.UpdatableFuturesLegRecord;
import com.ixdefen.lbn.spi.record.futures.UpdatableFuturesProductRecord;
import com.ixdefen.lbn.spi.record.futures.UpdatableFuturesQuoteRecord;
import com.ixdefen.lbn.spi.record.futures.UpdatableFuturesRequirementRecord;
import com.ixdefen.lbn.spi.record.irs.IRSDateMovingConvention;
import com.ixdefen.lbn.spi.record.irs.IRSPaymentFrequency;
import com.ixdefen.lbn.spi.record.irs.IRSQuoteSide;
import com.ixdefen.lbn.spi.record.irs.IRSRelativeToDate;
import com.ixdefen.lbn.spi.record.irs.UpdatableIRSCalculationDates;
import com.ixdefen.lbn.spi.record.irs.UpdatableIRSEndDate;
import com.ixdefen.lbn.spi.record.irs.UpdatableIRSFixingDate;
import com.ixdefen.lbn.spi.record.irs.UpdatableIRSIndicativeQuote;
import com.ixdefen.lbn.spi.record.irs.UpdatableIRSPaymentDates;
import com.ixdefen.lbn.spi.record.irs.UpdatableIRSQuote;
import com.ixdefen.lbn.spi.record.irs.UpdatableIRSRequirement;
import com.ixdefen.lbn.spi.record.irs.UpdatableIRSResetDates;
import com.ixdefen.lbn.spi.record.irs.UpdatableIRSStartDate;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.LBN_ValueParser;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

/**
 * Has no fields; every reader works only on the node passed in and the record it creates, so a
 * result never depends on earlier calls.
 */
public class LBN_RecordReader {

    /**
     * Reads a reset-dates element into an UpdatableIRSResetDates. Relative-to, convention and
     * frequency go through their enum Parse methods and center is stored as text. A "fixing" child
     * is a nested element read by readFixingDate, so its own convention and center children stay
     * separate from the reset dates' convention and center.
     */
    private static UpdatableIRSResetDates readResetDates(CXMLNode xmode) {
        UpdatableIRSResetDates ds = new UpdatableIRSResetDates();
        // Only direct children are visited here; grandchildren are reached only through the nested
        // reader calls.
        Enumeration children = xmode.Children();
        while (children.hasMoreElements()) {
            CXMLNode node = (CXMLNode) children.nextElement();
            String key = node.Name();
            // Names are compared exactly and case-sensitively with String.equals, so "Convention"
            // falls through unread. A repeated child, such as two "center" elements, calls the
            // setter once per occurrence in document order.
            if (key.equals("reset_relative_to"))
                ds.ResetRelativeTo(IRSRelativeToDate.Parse(node.Value()));
            else if (key.equals("convention"))
                ds.DateMovingConvention(IRSDateMovingConvention.Parse(node.Value()));
            else if (key.equals("center"))
                ds.Center(node.Value());
            else if (key.equals("frequency"))
                ds.Frequency(IRSPaymentFrequency.Parse(node.Value()));
            else if (key.equals("fixing"))
                ds.FixingDate(readFixingDate(node));
        }
        // Returned even when no child matched, so any input element yields a record, just one on
        // which no setter was called.
        return ds;
    }

    /**
     * Same walk as readResetDates but keyed on "pay_relative_to" and with no fixing branch, so a
     * "fixing" element under payment dates is ignored.
     */
    private static UpdatableIRSPaymentDates readPaymentDates(CXMLNode xmode) {
        UpdatableIRSPaymentDates ds = new UpdatableIRSPaymentDates();
        Enumeration children = xmode.Children();
        while (children.hasMoreElements()) {
            CXMLNode node = (CXMLNode) children.nextElement();
            String key = node.Name();
            if (key.equals("pay_relative_to"))
                ds.PaymentRelativeTo(IRSRelativeToDate.Parse(node.Value()));
            else if (key.equals("convention"))
                ds.DateMovingConvention(IRSDateMovingConvention.Parse(node.Value()));
            else if (key.equals("center"))
                ds.Center(node.Value());
            else if (key.equals("frequency"))
                ds.Frequency(IRSPaymentFrequency.Parse(node.Value()));
        }
        return ds;
    }

    /**
     * Matches "roll" instead of a relative-to date; the roll value is passed on as raw text, while
     * convention and frequency go through their Parse methods.
     */
    private static UpdatableIRSCalculationDates readCalculationDates(CXMLNode xmode) {
        UpdatableIRSCalculationDates ds = new UpdatableIRSCalculationDates();
        Enumeration children = xmode.Children();
        while (children.hasMoreElements()) {
            CXMLNode node = (CXMLNode) children.nextElement();
            String key = node.Name();
            if (key.equals("roll"))
                ds.Roll(node.Value());
            else if (key.equals("convention"))
                ds.DateMovingConvention(IRSDateMovingConvention.Parse(node.Value()));
            else if (key.equals("center"))
                ds.Center(node.Value());
            else if (key.equals("frequency"))
                ds.Frequency(IRSPaymentFrequency.Parse(node.Value()));
        }
        return ds;
    }

    /**
     * Reads date, convention and center; the date is handed over as the element's text, and no
     * date parsing happens in this reader.
     */
    private static UpdatableIRSEndDate readEndDate(CXMLNode xmode) {
        UpdatableIRSEndDate ed = new UpdatableIRSEndDate();
        Enumeration children = xmode.Children();
        while (children.hasMoreElements()) {
            CXMLNode node = (CXMLNode) children.nextElement();
            String key = node.Name();
            if (key.equals("date"))
                ed.Date(node.Value());
            else if (key.equals("convention"))
                ed.DateMovingConvention(IRSDateMovingConvention.Parse(node.Value()));
            else if (key.equals("center"))
                ed.Center(node.Value());
        }
        return ed;
    }

    /**
     * Called by readResetDates for a "fixing" child. The offset is passed through as text and only
     * the convention goes through IRSDateMovingConvention.Parse.
     */
    private static UpdatableIRSFixingDate readFixingDate(CXMLNode xmode) {
        UpdatableIRSFixingDate fd = new UpdatableIRSFixingDate();
        Enumeration children = xmode.Children();
        while (children.hasMoreElements()) {
            CXMLNode node = (CXMLNode) children.nextElement();
            String key = node.Name();
            if (key.equals("offset"))
                fd.OffsetPeriod(node.Value());
            else if (key.equals("convention"))
                fd.DateMovingConvention(IRSDateMovingConvention.Parse(node.Value()));
            else if (key.equals("center"))
                fd.Center(node.Value());
        }
        return fd;
    }

    /**
     * Mirrors readEndDate key for key, but fills an UpdatableIRSStartDate, which is why the two
     * are separate methods.
     */
    private static UpdatableIRSStartDate readStartDate(CXMLNode xmode) {
        UpdatableIRSStartDate sd = new UpdatableIRSStartDate();
        Enumeration children = xmode.Children();
        while (children.hasMoreElements()) {
            CXMLNode node = (CXMLNode) children.nextElement();
            String key = node.Name();
            if (key.equals("date"))
                sd.Date(node.Value());
            else if (key.equals("convention"))
                sd.DateMovingConvention(IRSDateMovingConvention.Parse(node.Value()));
            else if (key.equals("center"))
                sd.Center(node.Value());
        }
        return sd;
    }

    /**
     * Reads a swap requirement from two attributes and a flat list of text children. Quantities
     * and the taker's account and customer names are all kept as strings, whereas the futures
     * readers parse quantities to Integer.
     */
    private static UpdatableIRSRequirement readIrsRequirement(CXMLNode xmode) {
        UpdatableIRSRequirement requirement = new UpdatableIRSRequirement();
        AttributeList attrs = xmode.Attributes();
        // A SAX AttributeList returns null for an absent attribute, so Num is left unset when
        // "num" is missing. A present but non-numeric value such as "1a" makes Integer.parseInt
        // throw NumberFormatException, which aborts the whole read.
        String v = attrs.getValue("num");
        if (v != null)
            requirement.Num(Integer.parseInt(v));
        // The attribute is passed to parseYesNo even when absent, so TakerBuys is always called,
        // with whatever parseYesNo returns for a null input.
        requirement.TakerBuys(LBN_ValueParser.parseYesNo(attrs.getValue("taker_buys")));
        for (Enumeration children = xmode.Children(); children.hasMoreElements(); ) {
            CXMLNode node = (CXMLNode) children.nextElement();
            String key = node.Name();
            if (key.equals("quantity"))
                requirement.Quantity(node.Value());
            else if (key.equals("quantity_filled"))
                requirement.QuantityFilled(node.Value());
            else if (key.equals("quantity_outstanding"))
                requirement.QuantityOutstanding(node.Value());
            else if (key.equals("taker_account"))
                requirement.TakerAccount(node.Value());
            else if (key.equals("taker_account_full_name"))
                requirement.TakerAccountFullName(node.Value());
            else if (key.equals("taker_customer"))
                requirement.TakerCustomer(node.Value());
            else if (key.equals("taker_customer_full_name"))
                requirement.TakerCustomerFullName(node.Value());
        }
        return requirement;
    }

    /**
     * Reads an indicative quote in two passes: the first over the direct children finds the side
     * element, the second reads price and quantity from inside that element only.
     */
    private static UpdatableIRSIndicativeQuote readIrsIndicativeQuote(CXMLNode xmode) {
        UpdatableIRSIndicativeQuote iq = new UpdatableIRSIndicativeQuote();
        // The last "bid" or "ask" child determines the side and holds the price details
        CXMLNode sideNode = null;
        for (Enumeration children = xmode.Children(); children.hasMoreElements(); ) {
            CXMLNode node = (CXMLNode) children.nextElement();
            String key = node.Name();
            if (key.equals("bid")) {
                sideNode = node;
                iq.Side(IRSQuoteSide.BID);
            } else if (key.equals("ask")) {
                sideNode = node;
                iq.Side(IRSQuoteSide.ASK);
            }
        }
        // With neither a bid nor an ask child, Side, Price and Quantity are never called. Example:
        // children bid then ask call Side with BID then ASK, and price and quantity come from the
        // ask element; the bid's contents are never read.
        if (sideNode != null) {
            for (Enumeration children = sideNode.Children(); children.hasMoreElements(); ) {
                CXMLNode node = (CXMLNode) children.nextElement();
                String key = node.Name();
                if (key.equals("price"))
                    iq.Price(node.Value());
                else if (key.equals("quantity"))
                    iq.Quantity(node.Value());
            }
        }
        return iq;
    }

    /**
     * Uses the same two-pass scheme as readIrsIndicativeQuote. The last bid or ask child chooses
     * the side and supplies price, spread, quantity, adjusted values and fee, while
     * quote_reference is read from the quote element itself during the first pass.
     */
    private static UpdatableIRSQuote readIrsQuote(CXMLNode xmode) {
        UpdatableIRSQuote quote = new UpdatableIRSQuote();
        CXMLNode sideNode = null;
        for (Enumeration children = xmode.Children(); children.hasMoreElements(); ) {
            CXMLNode node = (CXMLNode) children.nextElement();
            String key = node.Name();
            if (key.equals("bid")) {
                sideNode = node;
                quote.Side(IRSQuoteSide.BID);
            } else if (key.equals("ask")) {
                sideNode = node;
                quote.Side(IRSQuoteSide.ASK);
            } else if (key.equals("quote_reference"))
                quote.QuoteReference(node.Value());
        }
        // Price-level children are looked up only inside the chosen side element; a "price" placed
        // directly under the quote element is ignored.
        if (sideNode != null) {
            for (Enumeration side = sideNode.Children(); side.hasMoreElements(); ) {
                CXMLNode node = (CXMLNode) side.nextElement();
                String key = node.Name();
                if (key.equals("price"))
                    quote.Price(node.Value());
                else if (key.equals("spread"))
                    quote.Spread(node.Value());
                else if (key.equals("quantity"))
                    quote.Quantity(node.Value());
                else if (key.equals("adjusted_price"))
                    quote.AdjustedPrice(node.Value());
                else if (key.equals("adjusted_spread"))
                    quote.AdjustedSpread(node.Value());
                else if (key.equals("fee"))
                    quote.Fee(node.Value());
            }
        }
        return quote;
    }

    /**
     * Reads the FX-equivalent and all-in price fields of a futures quote, all as unparsed text. It
     * is called by readFuturesLeg for each "quote" child.
     */
    private static UpdatableFuturesQuoteRecord readFuturesQuote(CXMLNode xmode) {
        UpdatableFuturesQuoteRecord qr = new UpdatableFuturesQuoteRecord();
        for (Enumeration children = xmode.Children(); children.hasMoreElements(); ) {
            CXMLNode node = (CXMLNode) children.nextElement();
            String key = node.Name();
            if (key.equals("fx_equiv_spot"))
                qr.FXEquivalentSpotPrice(node.Value());
            else if (key.equals("fx_display_spot"))
                qr.FXDisplaySpotPrice(node.Value());
            else if (key.equals("fx_equiv_fwd"))
                qr.FXEquivalentForwardPoints(node.Value());
            else if (key.equals("fx_equiv_all_in"))
                qr.FXEquivalentAllIn(node.Value());
            else if (key.equals("fx_equiv_date"))
                qr.FXEquivalentDate(node.Value());
            else if (key.equals("all_in"))
                qr.allInPrice(node.Value());
            else if (key.equals("average_all_in"))
                qr.averageAllInPrice(node.Value());
        }
        return qr;
    }

    /**
     * Reads maturity, description and symbol as text for the "product" child of a futures leg.
     */
    private static UpdatableFuturesProductRecord readFuturesProduct(CXMLNode xmode) {
        UpdatableFuturesProductRecord pr = new UpdatableFuturesProductRecord();
        for (Enumeration children = xmode.Children(); children.hasMoreElements(); ) {
            CXMLNode node = (CXMLNode) children.nextElement();
            String key = node.Name();
            if (key.equals("maturity"))
                pr.maturity(node.Value());
            else if (key.equals("description"))
                pr.description(node.Value());
            else if (key.equals("symbol"))
                pr.symbol(node.Value());
        }
        return pr;
    }

    /**
     * Numeric settings go through LBN_ValueParser: multiplier and the five decimal-place counts
     * via parseInteger, inverted via parseBoolean and risk_splitting via parseYesNo, so the two
     * flags are read with different parsers. Currency pair and forwards desk stay as text. It is
     * called from readFuturesDeal for "fx_equiv".
     */
    private static UpdatableFuturesFXEquivalentRecord readFuturesFxEquivalent(CXMLNode xmode) {
        UpdatableFuturesFXEquivalentRecord fxe = new UpdatableFuturesFXEquivalentRecord();
        for (Enumeration children = xmode.Children(); children.hasMoreElements(); ) {
            CXMLNode node = (CXMLNode) children.nextElement();
            String key = node.Name();
            if (key.equals("multiplier"))
                fxe.multiplier(LBN_ValueParser.parseInteger(node.Value()));
            else if (key.equals("inverted"))
                fxe.inverted(LBN_ValueParser.parseBoolean(node.Value()));
            else if (key.equals("risk_splitting"))
                fxe.riskSplittingEnabled(LBN_ValueParser.parseYesNo(node.Value()));
            else if (key.equals("ccy_pair"))
                fxe.currencyPair(node.Value());
            else if (key.equals("spot_dps"))
                fxe.spotDecimalPlaces(LBN_ValueParser.parseInteger(node.Value()));
            else if (key.equals("fwds_dps"))
                fxe.forwardDecimalPlaces(LBN_ValueParser.parseInteger(node.Value()));
            else if (key.equals("fwd_scale_dps"))
                fxe.forwardScaleDecimalPlaces(LBN_ValueParser.parseInteger(node.Value()));
            else if (key.equals("base_dps"))
                fxe.baseCurrencyDecimalPlaces(LBN_ValueParser.parseInteger(node.Value()));
            else if (key.equals("terms_dps"))
                fxe.termsCurrencyDecimalPlaces(LBN_ValueParser.parseInteger(node.Value()));
            else if (key.equals("fwds_desk"))
                fxe.forwardsDesk(node.Value());
        }
        return fxe;
    }

    /**
     * Unlike readIrsRequirement, num goes through parseInteger and its result is checked for null,
     * so rr.num is skipped whenever that returns null. The three quantities are parsed to Integer
     * as well.
     */
    private static UpdatableFuturesRequirementRecord readFuturesRequirement(CXMLNode xmode) {
        UpdatableFuturesRequirementRecord rr = new UpdatableFuturesRequirementRecord();
        AttributeList attrs = xmode.Attributes();
        Integer t_num = LBN_ValueParser.parseInteger(attrs.getValue("num"));
        if (t_num != null)
            rr.num(t_num);
        rr.takerBuys(LBN_ValueParser.parseYesNo(attrs.getValue("taker_buys")));
        Enumeration children = xmode.Children();
        while (children.hasMoreElements()) {
            CXMLNode node = (CXMLNode) children.nextElement();
            String key = node.Name();
            if (key.equals("quantity"))
                rr.quantity(LBN_ValueParser.parseInteger(node.Value()));
            else if (key.equals("quantity_outstanding"))
                rr.quantityOutstanding(LBN_ValueParser.parseInteger(node.Value()));
            else if (key.equals("quantity_filled"))
                rr.quantityFilled(LBN_ValueParser.parseInteger(node.Value()));
            else if (key.equals("taker_account"))
                rr.takerAccount(node.Value());
            else if (key.equals("submit_id"))
                rr.submitId(node.Value());
        }
        return rr;
    }

    /**
     * Reads one futures leg, attributes first, then children. "product" and "quote" are nested
     * records built by their own readers. Each "requirement" child produces one addRequirement
     * call, so a leg with three requirement elements passes three records in document order.
     */
    private static UpdatableFuturesLegRecord readFuturesLeg(CXMLNode xmode) {
        UpdatableFuturesLegRecord lr = new UpdatableFuturesLegRecord();
        AttributeList attrs = xmode.Attributes();
        Integer t_num = LBN_ValueParser.parseInteger(attrs.getValue("num"));
        if (t_num != null)
            lr.num(t_num);
        lr.takerBuys(LBN_ValueParser.parseYesNo(attrs.getValue("taker_buys")));
        Enumeration children = xmode.Children();
        while (children.hasMoreElements()) {
            CXMLNode node = (CXMLNode) children.nextElement();
            String key = node.Name();
            if (key.equals("quantity"))
                lr.quantity(LBN_ValueParser.parseInteger(node.Value()));
            else if (key.equals("quantity_outstanding"))
                lr.quantityOutstanding(LBN_ValueParser.parseInteger(node.Value()));
            else if (key.equals("quantity_filled"))
                lr.quantityFilled(LBN_ValueParser.parseInteger(node.Value()));
            else if (key.equals("contract_size"))
                lr.contractSize(node.Value());
            else if (key.equals("contract_units"))
                lr.contractUnits(node.Value());
            else if (key.equals("product"))
                lr.product(readFuturesProduct(node));
            else if (key.equals("requirement"))
                lr.addRequirement(readFuturesRequirement(node));
            else if (key.equals("quote"))
                lr.quote(readFuturesQuote(node));
        }
        return lr;
    }

    /**
     * Top of the futures tree. The "type" attribute goes to FuturesDealType.Parse even when
     * absent, then the children are read. Each "leg" child yields one addLeg call, and each
     * "fx_equiv" child one FXEquivalentDetails call.
     */
    private static UpdatableFuturesDealRecord readFuturesDeal(CXMLNode xmode) {
        UpdatableFuturesDealRecord dr = new UpdatableFuturesDealRecord();
        dr.type(FuturesDealType.Parse(xmode.Attributes().getValue("type")));
        Enumeration children = xmode.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String key = child.Name();
            if (key.equals("exchange_destination"))
                dr.exchangeDestination(child.Value());
            else if (key.equals("transaction_ccy"))
                dr.transactionCurrency(child.Value());
            else if (key.equals("futures_dps"))
                dr.futuresDecimalPlaces(LBN_ValueParser.parseInteger(child.Value()));
            else if (key.equals("fx_equiv"))
                dr.FXEquivalentDetails(readFuturesFxEquivalent(child));
            else if (key.equals("leg"))
                dr.addLeg(readFuturesLeg(child));
        }
        return dr;
    }

    /**
     * Follows the futures requirement pattern but reads "taker_borrows" instead of "taker_buys",
     * and keeps amount and notional as text. Each "remarks" child becomes a record via
     * createRequirementRemarks and each "settlement_details" child via readFraSettlementDetails,
     * and both are added once per occurrence.
     */
    private static UpdatableFRARequirementRecord readFraRequirement(CXMLNode xmode) {
        UpdatableFRARequirementRecord rr = new UpdatableFRARequirementRecord();
        AttributeList attrs = xmode.Attributes();
        Integer t_num = LBN_ValueParser.parseInteger(attrs.getValue("num"));
        if (t_num != null)
            rr.num(t_num);
        rr.takerBorrows(LBN_ValueParser.parseYesNo(attrs.getValue("taker_borrows")));
        Enumeration children = xmode.Children();
        while (children.hasMoreElements()) {
            CXMLNode node = (CXMLNode) children.nextElement();
            String key = node.Name();
            if (key.equals("amount"))
                rr.amount(node.Value());
            else if (key.equals("notional"))
                rr.notional(node.Value());
            else if (key.equals("maker_account"))
                rr.makerAccount(node.Value());
            else if (key.equals("taker_account"))
                rr.takerAccount(node.Value());
            else if (key.equals("remarks"))
                rr.addRemarksRecord(createRequirementRemarks(node));
            else if (key.equals("settlement_details"))
                rr.addSettlementDetails(readFraSettlementDetails(node));
        }
        return rr;
    }

    /**
     * Most of the record comes from attributes. Num is optional, role is parsed into
     * SettlementDetailsRole through parseEnum, the standard and cls flags go through parseYesNo,
     * and ccy is stored as raw text, which is null when absent. The only children read are "agent"
     * elements.
     */
    private static UpdatableFRASettlementDetailsRecord readFraSettlementDetails(CXMLNode xmode) {
        UpdatableFRASettlementDetailsRecord sdr = new UpdatableFRASettlementDetailsRecord();
        AttributeList attrs = xmode.Attributes();
        String v = attrs.getValue("num");
        if (v != null)
            sdr.num(Integer.parseInt(v));
        sdr.role(LBN_ValueParser.parseEnum(SettlementDetailsRole.class, attrs.getValue("role")));
        sdr.standard(LBN_ValueParser.parseYesNo(attrs.getValue("standard")));
        sdr.continuousLinkedSettlement(LBN_ValueParser.parseYesNo(attrs.getValue("cls")));
        sdr.currency(attrs.getValue("ccy"));
        Enumeration children = xmode.Children();
        while (children.hasMoreElements()) {
            CXMLNode agentNode = (CXMLNode) children.nextElement();
            if (agentNode.Name().equals("agent")) {
                sdr.addSettlementAgent(readSettlementAgent(agentNode));
            }
        }
        return sdr;
    }

    /**
     * The agent type is parsed into SettlementAgentType through parseEnum. Each "agent_line" child
     * becomes one line record, with addSettlementLineRecord called in document order.
     */
    private static UpdatableSettlementAgent readSettlementAgent(CXMLNode xmode) {
        UpdatableSettlementAgent sa = new UpdatableSettlementAgent();
        AttributeList attrs = xmode.Attributes();
        String v = attrs.getValue("num");
        if (v != null)
            sa.num(Integer.parseInt(v));
        sa.type(LBN_ValueParser.parseEnum(SettlementAgentType.class, attrs.getValue("type")));
        Enumeration children = xmode.Children();
        while (children.hasMoreElements()) {
            CXMLNode node = (CXMLNode) children.nextElement();
            if (node.Name().equals("agent_line")) {
                sa.addSettlementLineRecord(readSettlementLine(node));
            }
        }
        return sa;
    }

    /**
     * A settlement line is a leaf: its text is the element's own value rather than any child's,
     * and num is optional as in the other readers.
     */
    private static UpdatableSettlementLineRecord readSettlementLine(CXMLNode xmode) {
        UpdatableSettlementLineRecord slr = new UpdatableSettlementLineRecord();
        AttributeList attrs = xmode.Attributes();
        String v = attrs.getValue("num");
        if (v != null)
            slr.num(Integer.parseInt(v));
        slr.line(xmode.Value());
        return slr;
    }

}
