/*
 * Turns interest-rate derivative trade records and application-data change records into XML text.
 * Every method is static, builds its child elements into a StringBuilder through XmlHelper, and
 * then wraps them in one parent element with attributes. A leg holds streams, quotes and
 * requirements. A stream holds its start, end, calculation-date, pay-date and reset-date blocks,
 * and reset dates hold a fixing. A requirement holds nested parties, settlement details and
 * remarks. A separate entry point, modificationToXml, sends delete, insert or update records to
 * their writers and stamps each one with a submit id.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.SettlementAgent;
import com.ixdefen.lbn.spi.record.SettlementDetailsRole;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataCheckType;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataDeleteRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataInsertRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataUpdateRecord;
import com.ixdefen.lbn.spi.record.application_data.IApplicationDataModification;
import com.ixdefen.lbn.spi.record.irdv.CIRDVAmountRounding;
import com.ixdefen.lbn.spi.record.irdv.CIRDVCalcDatesRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVDateRelativeTo;
import com.ixdefen.lbn.spi.record.irdv.CIRDVEndRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVFixingRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVIndicativeQuoteRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVLegNotionalExchange;
import com.ixdefen.lbn.spi.record.irdv.CIRDVLegRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVLegType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVNestedPartyRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVPayDatesRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVQuoteBreakdownRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVQuoteRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVRateType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVRequirementRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVResetDatesRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVSettlementInstructionsType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVSettlementLineRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVSettlementType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVStartRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVStreamRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVStreamType;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Each converter returns an empty string for a null record. Parents can therefore append a child's
 * result without checking it, and an absent child adds nothing. The order of the append calls
 * fixes the order of the child elements in the output.
 */
public class SpiRecordXml {
    private static boolean initialized;

    /**
     * Top-level writer for one leg. It emits scalar fields, then every stream, the three quote
     * blocks, and every requirement, all inside a leg element. A null leg gives an empty string.
     */
    public static String legToXml(CIRDVLegRecord leg_ ) {
            String xml_ = "";
        if (leg_ != null) {
            StringBuilder   content_ = new StringBuilder();

            // Notional exchange is held as a code and turned into text by
            // CIRDVLegNotionalExchange.toString before it is written.
            content_.append(XmlHelper.textElementFlags( "notional_exchange", CIRDVLegNotionalExchange.toString(leg_.NotionalExchange()), true, true ));
            content_.append(XmlHelper.textElementFlags( "tenor", leg_.Tenor(), true, true ));

            // Value date is written with a type attribute and a type_is_unknown attribute, with
            // the date itself as text.
            XmlAttributes   attrs_ = new XmlAttributes();
            attrs_.add( "type", leg_.ValueDateType() );
            attrs_.add( "type_is_unknown", XmlHelper.formatYesNo(leg_.ValueDateTypeIsUnknown()));

            content_.append(XmlHelper.attributedElementFull( "value_date", attrs_, true, leg_.ValueDate(), true, true ));

            // A fresh attribute set is created for each attributed element so that the value_date
            // attributes are not carried over onto maturity_date.
            attrs_ = new XmlAttributes();
            attrs_.add( "type", leg_.MaturityDateType() );

            content_.append(XmlHelper.attributedElementFull( "maturity_date", attrs_, true, leg_.MaturityDate(), true, true ));
            content_.append(XmlHelper.textElementFlags( "dealt_ccy", leg_.DealtCurrency(), true, true ));
            content_.append(XmlHelper.textElementFlags( "dealt_amount", leg_.DealtAmount(), true, true ));
            content_.append(XmlHelper.textElementFlags( "contra_ccy", leg_.ContraCurrency(), true, true ));
            content_.append(XmlHelper.textElementFlags( "contra_amount", leg_.ContraAmount(), true, true ));

            // The non-vanilla stub fields are written as attributes only, while the non_vanilla
            // flag itself becomes the element text.
            attrs_ = new XmlAttributes();
            attrs_.add( "stub", leg_.NonVanillaStub() );
            attrs_.add( "stub_type", leg_.NonVanillaStubType() );
            attrs_.add( "desc", leg_.NonVanillaDesc() );
            attrs_.add( "stub_rate", leg_.NonVanillaStubRate() );
            attrs_.add( "stub_amount", leg_.NonVanillaStubAmount() );
            attrs_.add( "stub_amount_ccy", leg_.NonVanillaStubAmountCcy() );

            content_.append(XmlHelper.attributedElement( "non_vanilla", attrs_, XmlHelper.formatYesNo(leg_.NonVanilla()), true, true ));

            content_.append(XmlHelper.textElementFlags( "risk_amount", leg_.RiskAmount(), true, true ));
            content_.append(XmlHelper.textElementFlags( "settlement_method", leg_.SettlementMethod(), true, true ));

            // IRDVStreams returns a raw Enumeration. Each element is cast to CIRDVStreamRecord, so
            // any other type in it would throw a ClassCastException. Streams are written in
            // enumeration order.
            Enumeration     enum_ = leg_.IRDVStreams();
            while (enum_.hasMoreElements()) {
                CIRDVStreamRecord   stream_=(CIRDVStreamRecord)enum_.nextElement();
                content_.append(streamToXml( stream_ ));
            }

            // Each quote writer returns an empty string when the leg has no such quote, so a leg
            // may hold none, some or all of the three blocks.
            content_.append(indicativeQuoteToXml( leg_.IndicativeQuote() ));
            content_.append(quoteBreakdownToXml( leg_.QuoteBreakdown() ));
            content_.append(quoteToXml( leg_.Quote() ));

            // Requirements are enumerated and cast in the same way as the streams. Each one
            // becomes a requirement element after the quote blocks.
            enum_ = leg_.Requirements();
            while (enum_.hasMoreElements()) {
                CIRDVRequirementRecord  req_=(CIRDVRequirementRecord)enum_.nextElement();
                content_.append(requirementToXml( req_ ));
            }

            // The leg's own attributes are collected only after the content is complete. Num is
            // formatted through formatInteger and the type code through CIRDVLegType.toString.
            attrs_ = new XmlAttributes();
            attrs_.add( "num", XmlHelper.formatInteger(leg_.Num()));
            attrs_.add( "type", CIRDVLegType.toString(leg_.Type()));
            attrs_.add( "taker_buys", XmlHelper.formatYesNo(leg_.TakerBuys()));

            // The whole content string becomes the body of the leg element, so every child built
            // above ends up nested under it.
            xml_ = XmlHelper.attributedElementFull( "leg", attrs_, true, content_.toString(), false, true );
        }
        return(xml_);
    }

    /**
     * Writes one stream as an irdv_stream element. Its scalar fields are interleaved with nested
     * date blocks in a fixed order: start, end, calc_dates and pay_dates after rate_type, and
     * reset_dates after initial_rate. A null stream gives an empty string.
     */
    public static String streamToXml( CIRDVStreamRecord stream_ ) {
            String xml_ = "";
        if (stream_ != null) {
            StringBuilder   content_ = new StringBuilder();

            content_.append(XmlHelper.textElementFlags( "ccy", stream_.Currency(), true, true ));
            content_.append(XmlHelper.textElementFlags( "spread_dps", stream_.SpreadDecimalPlaces(), true, true ));
            // Amount rounding and rate type are codes, turned into text by their own static
            // toString converters.
            content_.append(XmlHelper.textElementFlags( "amount_rounding", CIRDVAmountRounding.toString(stream_.AmountRounding()), true, true ));
            content_.append(XmlHelper.textElementFlags( "notional", stream_.Notional(), true, true ));
            content_.append(XmlHelper.textElementFlags( "bps", stream_.BasisPoint(), true, true ));
            content_.append(XmlHelper.textElementFlags( "rate", stream_.Rate(), true, true ));
            content_.append(XmlHelper.textElementFlags( "rate_type", CIRDVRateType.toString(stream_.RateType()), true, true ));
            // Each nested date writer returns an empty string for a null block, so a stream
            // without, for example, reset dates simply has no reset_dates child.
            content_.append(startToXml( stream_.Start() ));
            content_.append(endToXml( stream_.End() ));
            content_.append(calcDatesToXml( stream_.CalculationDates() ));
            content_.append(payDatesToXml( stream_.PayDates() ));
            content_.append(XmlHelper.textElementFlags( "day_basis", stream_.DayBasis(), true, true ));
            content_.append(XmlHelper.textElementFlags( "end_of_month", stream_.EndOfMonth(), true, true ));
            content_.append(XmlHelper.textElementFlags( "ccy_index", stream_.CurrencyIndex(), true, true ));
            content_.append(XmlHelper.textElementFlags( "ccy_index_tenor", stream_.CurrencyIndexTenor(), true, true ));
            content_.append(XmlHelper.textElementFlags( "initial_rate", stream_.InitialRate(), true, true ));
            content_.append(resetDatesToXml( stream_.ResetDates() ));
            content_.append(XmlHelper.textElementFlags( "payer_role", stream_.PayerRole(), true, true ));
            content_.append(XmlHelper.textElementFlags( "receiver_role", stream_.ReceiverRole(), true, true ));

            // The stream's num, type and solve_for are written as attributes of the wrapper rather
            // than as child elements.
            XmlAttributes   attrs_ = new XmlAttributes();
            attrs_.add( "num", XmlHelper.formatInteger(stream_.Num()));
            attrs_.add( "type", CIRDVStreamType.toString(stream_.Type()));
            attrs_.add( "solve_for", XmlHelper.formatYesNo(stream_.SolveFor()));

            xml_ = XmlHelper.attributedElementFull( "irdv_stream", attrs_, true, content_.toString(), false, true );
        }
        return(xml_);
    }

    /**
     * Writes a settlement_details element. The settlement lines come first in its body, then the
     * settlement agents. Type, instructions type and role are turned into text by their own
     * converters, and the CLS flag is written as cls.
     */
    public static String settlementDetailsToXml(CIRDVSettlementDetailsRecord details_) {
        String xml_="";
        if (details_!=null) {
            StringBuilder   content_=new StringBuilder();

            // Lines are taken from a raw Enumeration and cast to CIRDVSettlementLineRecord. Each
            // one is written with its own num attribute.
            Enumeration     enum_=details_.Lines();

            while (enum_.hasMoreElements()) {
                CIRDVSettlementLineRecord   line_=(CIRDVSettlementLineRecord)enum_.nextElement();
                content_.append(settlementLineToXml(line_));
            }

            // The attributes are collected between the two loops. Only content_ is appended to, so
            // the attributes are unaffected and the agent elements still follow the lines.
            XmlAttributes   attrs_=new XmlAttributes();

            attrs_.add("num",XmlHelper.formatInteger(details_.Num()));
            attrs_.add("type",CIRDVSettlementType.toString(details_.Type()));
            attrs_.add("standard",CIRDVSettlementInstructionsType.toString(details_.InstructionsType()));
            attrs_.add("role",SettlementDetailsRole.toString(details_.Role()));
            attrs_.add("cls",XmlHelper.formatYesNo(details_.ContinuousLinkedSettlement()));
            attrs_.add("ccy",details_.Currency());

            // Settlement agents come from an Iterator rather than an Enumeration. Each one is cast
            // to SettlementAgent and passed to settlementAgentToXml.
            Iterator    it_=details_.settlementAgents();
            while (it_.hasNext()) {
                SettlementAgent agent_=(SettlementAgent)it_.next();
                content_.append(settlementAgentToXml(agent_));
            }

            xml_=XmlHelper.attributedElementFull("settlement_details",attrs_,true,content_.toString(),false,true);
        }
        return(xml_);
    }

    /**
     * A settlement line becomes a line element whose text is the line string and whose num
     * attribute gives its position. A null line gives an empty string.
     */
    public static String settlementLineToXml(CIRDVSettlementLineRecord line_) {
        String  xml_="";
        if (line_!=null) {
            XmlAttributes   attrs_=new XmlAttributes();

            attrs_.add("num",XmlHelper.formatInteger(line_.Num()));

            xml_=XmlHelper.attributedElementFull("line",attrs_,true,line_.Line(),false,true);
        }
        return(xml_);
    }

    /**
     * Writes the start block: date, convention, center, period and period_is_unknown. These are
     * wrapped in a plain start element with no attributes, and a null record gives an empty
     * string.
     */
    private static String startToXml( CIRDVStartRecord start_ ) {
            String xml_ = "";

        if (start_ != null) {
            StringBuilder   content_ = new StringBuilder();

            content_.append(XmlHelper.textElementFlags( "date", start_.Date(), true, true ));
            content_.append(XmlHelper.textElementFlags( "convention", start_.Convention(), true, true ));
            content_.append(XmlHelper.textElementFlags( "center", start_.center(), true, true ));
            content_.append(XmlHelper.textElementFlags( "period", start_.period(), true, true ));
            // The boolean period_is_unknown is formatted through formatYesNo and written as a
            // child element, not as an attribute.
            content_.append(XmlHelper.textElementFlags( "period_is_unknown", XmlHelper.formatYesNo(start_.periodIsUnknown()), true, true ));

            xml_ = XmlHelper.textElementFlags( "start", content_.toString(), false, true );
        }
        return(xml_);
    }

    /**
     * Mirrors startToXml for the end block, with the same five children in the same order, wrapped
     * in an end element.
     */
    private static String endToXml( CIRDVEndRecord end_ ) {
            String xml_ = "";

        if (end_ != null) {
            StringBuilder   content_ = new StringBuilder();

            content_.append(XmlHelper.textElementFlags( "date", end_.Date(), true, true ));
            content_.append(XmlHelper.textElementFlags( "convention", end_.Convention(), true, true ));
            content_.append(XmlHelper.textElementFlags( "center", end_.Center(), true, true ));
            content_.append(XmlHelper.textElementFlags( "period", end_.period(), true, true ));
            content_.append(XmlHelper.textElementFlags( "period_is_unknown", XmlHelper.formatYesNo(end_.periodIsUnknown()), true, true ));

            xml_ = XmlHelper.textElementFlags( "end", content_.toString(), false, true );
        }
        return(xml_);
    }

    /**
     * Writes the calculation-date block: frequency, convention, center and roll convention,
     * wrapped in calc_dates.
     */
    private static String calcDatesToXml( CIRDVCalcDatesRecord calc_dates_ ) {
            String xml_ = "";

        if (calc_dates_ != null) {
            StringBuilder   content_ = new StringBuilder();

            content_.append(XmlHelper.textElementFlags( "frequency", calc_dates_.Frequency(), true, true ));
            content_.append(XmlHelper.textElementFlags( "convention", calc_dates_.Convention(), true, true ));
            content_.append(XmlHelper.textElementFlags( "center", calc_dates_.Center(), true, true ));
            content_.append(XmlHelper.textElementFlags( "roll_convention", calc_dates_.RollConvention(), true, true ));

            xml_ = XmlHelper.textElementFlags( "calc_dates", content_.toString(), false, true );
        }
        return(xml_);
    }

    /**
     * Writes the pay-date block. Frequency and secondary frequency are each followed by their own
     * is_unknown flag. The block then holds convention, center, the relative-to code, offset,
     * calendar reference and date.
     */
    private static String payDatesToXml( CIRDVPayDatesRecord pay_dates_ ) {
            String xml_ = "";

        if (pay_dates_ != null) {
            StringBuilder   content_ = new StringBuilder();

            content_.append(XmlHelper.textElementFlags( "frequency", pay_dates_.Frequency(), true, true ));
            content_.append(XmlHelper.textElementFlags( "frequency_is_unknown", XmlHelper.formatYesNo(pay_dates_.FrequencyIsUnknown()), true, true ));
            content_.append(XmlHelper.textElementFlags( "secondary_frequency", pay_dates_.SecondaryFrequency(), true, true ));
            content_.append(XmlHelper.textElementFlags( "secondary_frequency_is_unknown", XmlHelper.formatYesNo(pay_dates_.SecondaryFrequencyIsUnknown()), true, true ));
            content_.append(XmlHelper.textElementFlags( "convention", pay_dates_.Convention(), true, true ));
            content_.append(XmlHelper.textElementFlags( "center", pay_dates_.Center(), true, true ));
            // PayRelativeTo is a code and is turned into text by CIRDVDateRelativeTo.toString.
            // Fixing's date_relative_to, by contrast, is written as it is.
            content_.append(XmlHelper.textElementFlags( "pay_relative_to", CIRDVDateRelativeTo.toString(pay_dates_.PayRelativeTo()), true, true ));
            content_.append(XmlHelper.textElementFlags( "offset", pay_dates_.PayDatesOffset(), true, true ));
            content_.append(XmlHelper.textElementFlags( "cal_reference", pay_dates_.CalReference(), true, true ));
            content_.append(XmlHelper.textElementFlags( "date", pay_dates_.Date(), true, true ));

            xml_ = XmlHelper.textElementFlags( "pay_dates", content_.toString(), false, true );
        }
        return(xml_);
    }

    /**
     * Writes the reset-date block. The nested fixing element sits between the frequency flags and
     * the convention, so element order matches the append order here.
     */
    private static String resetDatesToXml( CIRDVResetDatesRecord reset_dates_ ) {
            String xml_ = "";

        if (reset_dates_ != null) {
            StringBuilder   content_ = new StringBuilder();

            content_.append(XmlHelper.textElementFlags( "frequency", reset_dates_.Frequency(), true, true ));
            content_.append(XmlHelper.textElementFlags( "frequency_is_unknown", XmlHelper.formatYesNo(reset_dates_.FrequencyIsUnknown()), true, true ));
            // fixingToXml returns an empty string when there is no fixing, which leaves
            // reset_dates without a fixing child.
            content_.append(fixingToXml( reset_dates_.Fixing() ));
            content_.append(XmlHelper.textElementFlags( "convention", reset_dates_.Convention(), true, true ));
            content_.append(XmlHelper.textElementFlags( "center", reset_dates_.Center(), true, true ));
            content_.append(XmlHelper.textElementFlags( "reset_relative_to", CIRDVDateRelativeTo.toString(reset_dates_.ResetRelativeTo()), true, true ));
            content_.append(XmlHelper.textElementFlags( "cal_reference", reset_dates_.CalReference(), true, true ));

            xml_ = XmlHelper.textElementFlags( "reset_dates", content_.toString(), false, true );
        }
        return(xml_);
    }

    /**
     * Writes offset, convention, center and date_relative_to inside a fixing element. A null
     * fixing gives an empty string.
     */
    private static String fixingToXml( CIRDVFixingRecord fixing_ ) {
            String xml_ = "";

        if (fixing_ != null) {
            StringBuilder   content_ = new StringBuilder();

            content_.append(XmlHelper.textElementFlags( "offset", fixing_.Offset(), true, true ));
            content_.append(XmlHelper.textElementFlags( "convention", fixing_.Convention(), true, true ));
            content_.append(XmlHelper.textElementFlags( "center", fixing_.Center(), true, true ));
            content_.append(XmlHelper.textElementFlags( "date_relative_to", fixing_.DateRelativeTo(), true, true ));

            xml_ = XmlHelper.textElementFlags( "fixing", content_.toString(), false, true );
        }
        return(xml_);
    }

    /**
     * Writes an indicative_quote element. It holds an optional spot_price, the decimal places, and
     * bid and ask blocks that each wrap a single price child.
     */
    public static String indicativeQuoteToXml(CIRDVIndicativeQuoteRecord indicative_quote_) {
            String xml_ = "";

        if (indicative_quote_ != null) {
            StringBuilder   content_ = new StringBuilder();

            // The spot price is an optional sub-record. Without this null check the calls on
            // SpotPrice() would throw, so a quote without one simply has no spot_price element.
            if (indicative_quote_.SpotPrice() != null) {
                XmlAttributes   attr_ = new XmlAttributes();
                // Spot decimal places and unit quotation become attributes of spot_price, and the
                // price itself is its text.
                attr_.add( "dps", indicative_quote_.SpotPrice().SpotDecimalPlaces() );
                attr_.add( "uq", indicative_quote_.SpotPrice().UnitQuotation() );

                content_.append(XmlHelper.attributedElementFull( "spot_price", attr_, true, indicative_quote_.SpotPrice().SpotPrice(), true, true ));
            }

            content_.append(XmlHelper.textElementFlags( "dps", indicative_quote_.DecimalPlaces(), true, true ));
            // Bid and ask are built in two steps. textElement makes the inner price element, and
            // that string becomes the body of the outer bid or ask element.
            content_.append(XmlHelper.textElementOptions( "bid", XmlHelper.textElement( "price", indicative_quote_.BidPrice() ), false ));
            content_.append(XmlHelper.textElementOptions( "ask", XmlHelper.textElement( "price", indicative_quote_.AskPrice() ), false ));

            xml_ = XmlHelper.textElementFlags( "indicative_quote", content_.toString(), false, true );
        }
        return(xml_);
    }

    /**
     * Writes a quote_breakdown element from two optional parts, a spot price and forward points.
     * Each is written only when present, so a breakdown with neither gives an empty
     * quote_breakdown wrapper.
     */
    public static String quoteBreakdownToXml( CIRDVQuoteBreakdownRecord quote_breakdown_ ) {
            String xml_ = "";

        if (quote_breakdown_ != null) {
            StringBuilder   content_ = new StringBuilder();

            if (quote_breakdown_.SpotPrice() != null) {
                XmlAttributes   attr_ = new XmlAttributes();
                attr_.add( "dps", quote_breakdown_.SpotPrice().SpotDecimalPlaces() );
                attr_.add( "uq", quote_breakdown_.SpotPrice().UnitQuotation() );

                content_.append(XmlHelper.attributedElementFull( "spot_price", attr_, true, quote_breakdown_.SpotPrice().SpotPrice(), false, true ));
            }

            // Forward points carry type, bid, ask, status and reason as attributes. Status is
            // written under the short name s.
            if (quote_breakdown_.ForwardPoints() != null) {
                XmlAttributes   attr_ = new XmlAttributes();

                attr_.add( "type", quote_breakdown_.ForwardPoints().Type() );
                attr_.add( "bid", quote_breakdown_.ForwardPoints().Bid() );
                attr_.add( "ask", quote_breakdown_.ForwardPoints().Ask() );
                attr_.add( "s", quote_breakdown_.ForwardPoints().Status() );
                attr_.add( "reason", quote_breakdown_.ForwardPoints().Reason() );

                // Null is passed as the body, so fwd_pts is written with its attributes and no
                // text content.
                content_.append(XmlHelper.attributedElementFull( "fwd_pts", attr_, true, null, true, true ));
            }

            xml_ = XmlHelper.textElementFlags( "quote_breakdown", content_.toString(), false, true );
        }
        return(xml_);
    }

    /**
     * Writes a firm quote. It holds decimal places, an optional spot_price, bid and ask blocks
     * each wrapping a price, a quote reference and an expiry taken from TimeToLive.
     */
    public static String quoteToXml(CIRDVQuoteRecord quote_) {
            String xml_ = "";

        if (quote_ != null) {
            StringBuilder   content_ = new StringBuilder();

            content_.append(XmlHelper.textElementFlags( "dps", quote_.DecimalPlaces(), true, true ));

            if (quote_.SpotPrice() != null) {
                XmlAttributes   attr_ = new XmlAttributes();
                attr_.add( "dps", quote_.SpotPrice().SpotDecimalPlaces() );
                attr_.add( "uq", quote_.SpotPrice().UnitQuotation() );

                content_.append(XmlHelper.attributedElementFull( "spot_price", attr_, true, quote_.SpotPrice().SpotPrice(), true, true ));
            }

            // Unlike indicativeQuoteToXml, the inner price here is built with textElementFlags,
            // and the same flags are then passed for the outer bid or ask wrapper.
            content_.append(XmlHelper.textElementFlags( "bid", XmlHelper.textElementFlags( "price", quote_.BidPrice(), true, true ), false, true ));
            content_.append(XmlHelper.textElementFlags( "ask", XmlHelper.textElementFlags( "price", quote_.AskPrice(), true, true ), false, true ));
            content_.append(XmlHelper.textElementFlags( "quote_reference", quote_.QuoteReference(), false, true ));
            // The expiry element is named quote_expiry, but its value comes from the record's
            // TimeToLive.
            content_.append(XmlHelper.textElementFlags( "quote_expiry", quote_.TimeToLive(), false, true ));

            xml_ = XmlHelper.textElementFlags( "quote", content_.toString(), false, true );
        }
        return(xml_);
    }

    /**
     * Writes one requirement. Its amounts, accounts and notional come first, then nested parties,
     * settlement details and requirement remarks in that order. Num and taker_buys go on the
     * wrapper as attributes.
     */
    public static String requirementToXml(CIRDVRequirementRecord requirement_) {
            String xml_ = "";

        if (requirement_ != null) {
            StringBuilder   content_ = new StringBuilder();

            content_.append(XmlHelper.textElementFlags( "risk_amount", requirement_.RiskAmount(), true, true ));
            content_.append(XmlHelper.textElementFlags( "dealt_amount", requirement_.DealtAmount(), true, true ));
            content_.append(XmlHelper.textElementFlags( "contra_amount", requirement_.ContraAmount(), true, true ));
            content_.append(XmlHelper.textElementFlags( "interest_amount", requirement_.InterestAmount(), true, true ));
            content_.append(XmlHelper.textElementFlags( "maturity_amount", requirement_.MaturityAmount(), true, true ));
            content_.append(XmlHelper.textElementFlags( "taker_account", requirement_.TakerAccount(), true, true ));
            content_.append(XmlHelper.textElementFlags( "taker_account_full_name", requirement_.TakerAccountFullName(), true, true ));
            content_.append(XmlHelper.textElementFlags( "maker_account", requirement_.MakerAccount(), true, true ));
            content_.append(XmlHelper.textElementFlags( "maker_account_full_name", requirement_.MakerAccountFullName(), true, true ));
            content_.append(XmlHelper.textElementFlags( "notional", requirement_.Notional(), true, true ));

            XmlAttributes   attr_ = new XmlAttributes();
            attr_.add( "num", XmlHelper.formatInteger(requirement_.Num()));
            attr_.add( "taker_buys", XmlHelper.formatYesNo(requirement_.TakerBuys()));
            
            // Nested parties come from a raw Enumeration and are cast to CIRDVNestedPartyRecord.
            // Each one becomes a nested_party element with its own num.
            Enumeration     enum_=requirement_.NestedParties();
            while (enum_.hasMoreElements()) {
                CIRDVNestedPartyRecord  nested_party_=(CIRDVNestedPartyRecord)enum_.nextElement();
                content_.append(nestedPartyToXml(nested_party_));
            }

            // The same enumeration variable is reused for settlement details. Each element is cast
            // to CIRDVSettlementDetailsRecord and written by settlementDetailsToXml, which
            // includes its lines and agents.
            enum_=requirement_.SettlementDetails();
            while (enum_.hasMoreElements()) {
                CIRDVSettlementDetailsRecord    sd_=(CIRDVSettlementDetailsRecord)enum_.nextElement();
                content_.append(settlementDetailsToXml(sd_));
            }

            // Remarks come from an Iterator and are cast to RequirementRemarksRecord. Their output
            // is appended last, after all settlement details.
            Iterator    it_=requirement_.requirementRemarksRecords();
            while (it_.hasNext()) {
                RequirementRemarksRecord    rrr_=(RequirementRemarksRecord)it_.next();
                content_.append(serializeRequirementRemarks(rrr_));
            }

            xml_ = XmlHelper.attributedElementFull( "requirement", attr_, true, content_.toString(), false, true );
        }
        return(xml_);
    }

    /**
     * A nested party becomes a nested_party element with party, party_id_source and role as
     * children and num as its only attribute. A null record gives an empty string.
     */
    public static String nestedPartyToXml(CIRDVNestedPartyRecord record_) {
        String  xml_="";

        if (record_!=null) {
            StringBuilder   content_=new StringBuilder();

            content_.append(XmlHelper.textElementFlags("party",record_.Party(),true,true));
            content_.append(XmlHelper.textElementFlags("party_id_source",record_.PartyIdSource(),true,true));
            content_.append(XmlHelper.textElementFlags("role",record_.Role(),true,true));

            XmlAttributes   attrs_=new XmlAttributes();

            attrs_.add("num",XmlHelper.formatInteger(record_.Num()));

            xml_=XmlHelper.attributedElementFull("nested_party",attrs_,true,content_.toString(),false,true);
        }
        return(xml_);
    }

    /**
     * Chooses the writer from the runtime type of the modification. Delete is tested first, then
     * insert, then update. A null record, or any other implementation of
     * IApplicationDataModification, matches no branch and gives an empty string.
     */
    public static String modificationToXml(IApplicationDataModification record_,int submit_id_) {
        String  xml_="";

        if (record_ instanceof ApplicationDataDeleteRecord) {
            xml_=deleteDataToXml((ApplicationDataDeleteRecord)record_,submit_id_);
        } else if (record_ instanceof ApplicationDataInsertRecord) {
            xml_=insertDataToXml((ApplicationDataInsertRecord)record_,submit_id_);
        } else if (record_ instanceof ApplicationDataUpdateRecord) {
            xml_=updateDataToXml((ApplicationDataUpdateRecord)record_,submit_id_);
        }
        return(xml_);
    }

    /**
     * A delete is written as a delete_personal_data element made only of attributes: submit id,
     * name, type and id. It carries no data body.
     */
    public static String deleteDataToXml(ApplicationDataDeleteRecord record_,int submit_id_) {
        String  xml_="";

        if (record_!=null) {
            XmlAttributes   attrs_=new XmlAttributes();

            // The submit id always comes from the caller here. The int is boxed and turned into
            // decimal text, so 42 becomes "42".
            attrs_.add("submit_id",Integer.valueOf(submit_id_).toString());
            attrs_.add("name",record_.Name());
            attrs_.add("type",record_.Type());
            attrs_.add("id",record_.Id());

            // attributeElementOptions is used instead of attributedElementFull because a delete
            // has no body to write.
            xml_=XmlHelper.attributeElementOptions("delete_personal_data",attrs_,true,true);
        }

        return(xml_);
    }

    /**
     * An insert is written as insert_personal_data. Submit id, name, type, id and description are
     * attributes, and the record's Data string is the element body.
     */
    public static String insertDataToXml(ApplicationDataInsertRecord record_,int submit_id_) {
        String  xml_="";

        if (record_!=null) {
            XmlAttributes   attrs_=new XmlAttributes();

            attrs_.add("submit_id",Integer.valueOf(submit_id_).toString());
            attrs_.add("name",record_.Name());
            attrs_.add("type",record_.Type());
            attrs_.add("id",record_.Id());
            attrs_.add("description",record_.Description());

            xml_=XmlHelper.attributedElementFull("insert_personal_data",attrs_,true,record_.Data(),true,true);
        }
        return(xml_);
    }

    /**
     * An update is written as update_personal_data. It has the same attributes as an insert plus a
     * check attribute from ApplicationDataCheckType.toString, and the Data string is the body.
     */
    public static String updateDataToXml(ApplicationDataUpdateRecord record_,int submit_id_) {
        String  xml_="";

        if (record_!=null) {
            XmlAttributes   attrs_=new XmlAttributes();

            // The record's own SubmitId takes priority. For example, if SubmitId() is null and
            // submit_id_ is 7, the attribute becomes 7. If SubmitId() is 12, then 12 is written
            // whatever the caller passed in.
            attrs_.add("submit_id",(record_.SubmitId()==null?Integer.valueOf(submit_id_):record_.SubmitId()));
            attrs_.add("name",record_.Name());
            attrs_.add("type",record_.Type());
            attrs_.add("id",record_.Id());
            attrs_.add("description",record_.Description());
            attrs_.add("check",ApplicationDataCheckType.toString(record_.CheckType()));

            xml_=XmlHelper.attributedElementFull("update_personal_data",attrs_,true,record_.Data(),true,true);
        }
        return(xml_);
    }
}
