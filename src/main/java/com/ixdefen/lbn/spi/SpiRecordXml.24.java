/*
 * Turns a money-market deal record into nested XML text, working top-down through the record tree.
 * dealToXml writes the deal-level fields and then calls legToXml for each leg. legToXml calls the
 * quote, breakdown, identifier, equivalent and interest-payment writers, then requirementToXml for
 * each requirement. requirementToXml in turn calls the settlement-details, nested-party and
 * interest-payment writers. Each writer returns an empty string for a null record, so a parent can
 * append a child's result without checking it. Children are gathered in a StringBuilder and
 * wrapped in the parent element only at the end, and the order of the append calls fixes the
 * element order in the output.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.SettlementAgent;
import com.ixdefen.lbn.spi.record.common.IdentifierRecord;
import com.ixdefen.lbn.spi.record.common.IdentifierType;
import com.ixdefen.lbn.spi.record.mm.CMMDealRecord;
import com.ixdefen.lbn.spi.record.mm.CMMDealType;
import com.ixdefen.lbn.spi.record.mm.CMMEquivalentAmountsRecord;
import com.ixdefen.lbn.spi.record.mm.CMMIndicativeQuoteRecord;
import com.ixdefen.lbn.spi.record.mm.CMMLegRecord;
import com.ixdefen.lbn.spi.record.mm.CMMLegRegulatoryRecord;
import com.ixdefen.lbn.spi.record.mm.CMMProfitRecord;
import com.ixdefen.lbn.spi.record.mm.CMMQuoteBreakdownRecord;
import com.ixdefen.lbn.spi.record.mm.CMMQuoteRecord;
import com.ixdefen.lbn.spi.record.mm.CMMRequirementRecord;
import com.ixdefen.lbn.spi.record.mm.CMMRequirementRegulatoryRecord;
import com.ixdefen.lbn.spi.record.mm.CMMRolloverType;
import com.ixdefen.lbn.spi.record.mm.CMMSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.mm.CMMSettlementInstructionsType;
import com.ixdefen.lbn.spi.record.mm.CMMSettlementLineRecord;
import com.ixdefen.lbn.spi.record.mm.CMMSettlementType;
import com.ixdefen.lbn.spi.record.mm.MMCoreMarkupBreakdownRecord;
import com.ixdefen.lbn.spi.record.mm.MMEquivalentRateRecord;
import com.ixdefen.lbn.spi.record.mm.MMEquivalentRatesRecord;
import com.ixdefen.lbn.spi.record.mm.MMIdentifierRecord;
import com.ixdefen.lbn.spi.record.mm.MMIdentifierType;
import com.ixdefen.lbn.spi.record.mm.MMInterestPaymentRecord;
import com.ixdefen.lbn.spi.record.mm.MMMarkupBreakdownRecord;
import com.ixdefen.lbn.spi.record.mm.MMNestedPartyRecord;
import com.ixdefen.lbn.spi.record.mm.MMPaymentFrequencyType;
import com.ixdefen.lbn.spi.record.mm.MMPositionEffect;
import com.ixdefen.lbn.spi.record.mm.MMPriceMode;
import com.ixdefen.lbn.spi.record.mm.MMRolloverActionType;
import com.ixdefen.lbn.spi.record.mm.MMTenorInterpolationMethod;
import com.ixdefen.lbn.spi.record.mm.MMYieldType;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Static helper: every public writer takes one record and returns an XML fragment as a String, or
 * an empty string when the record is null.
 */
public class SpiRecordXml
{

    private static boolean enabled;

    /**
     * Builds the mm_deal element. Scalar deal fields come first, then the optional RFQ, the profit
     * block, every leg in enumeration order, and last the type attribute, which is only attached
     * when the finished body is wrapped.
     */
    public static String dealToXml( CMMDealRecord deal )
    {
        // Starting from an empty string means a null deal yields "" rather than null, so callers
        // can concatenate the result directly.
        String buffer = "";
        if (deal != null)
        {
            StringBuilder builder = new StringBuilder();

            // Each objectElement call passes the raw accessor value; element order in the output
            // follows these appends, so reordering them changes the XML that readers of this
            // output receive.
            builder.append( XmlHelper.objectElement( "rollover", deal.RolloverGidId(), true, true ) );
            // Enumerated fields are turned into text by their own type's toString before being
            // written as text elements.
            builder.append( XmlHelper.textElementFlags( "rollover_type", CMMRolloverType.toString( deal.RolloverType() ), true, true ) );
            builder.append( XmlHelper.objectElement( "rolled_over", deal.RolledOver(), true, true ) );
            builder.append( XmlHelper.objectElement( "ccy", deal.CCY(), true, true ) );
            builder.append( XmlHelper.objectElement( "dps", deal.RateDPs(), true, true ) );
            builder.append( XmlHelper.objectElement( "amount_dps", deal.AmountDPs(), true, true ) );
            builder.append( XmlHelper.objectElement( "basis", deal.Basis(), true, true ) );
            builder.append( XmlHelper.textElementFlags( "rollover_action", MMRolloverActionType.toString( deal.RolloverActionType() ), true, true ) );
            builder.append( XmlHelper.textElementFlags( "method", MMTenorInterpolationMethod.toString( deal.TenorInterpolationMethod() ), true, true ) );
            builder.append( XmlHelper.textElementFlags( "position_effect", MMPositionEffect.toString( deal.PositionEffect() ), true, true ) );
            builder.append( XmlHelper.textElementFlags( "yield_type", MMYieldType.toString( deal.YieldType() ), true, true ) );
            builder.append( XmlHelper.objectElement( "yield", deal.Yield(), true, true ) );
            builder.append( XmlHelper.objectElement( "lastmkt", deal.LastMkt(), true, true ) );
            // Boolean flags go through formatYesNo and textElementFlags instead of objectElement,
            // so they appear as the helper's yes/no text rather than as the raw value.
            builder.append( XmlHelper.textElementFlags( "fiduciary", XmlHelper.formatYesNo( deal.Fiduciary() ), true, true ) );
            builder.append( XmlHelper.objectElement( "local_ccy", deal.LocalCurrency(), true, true ) );
            // rateToXml is given both the rate and the currency pair it belongs to; each rate must
            // stay paired with its own pair accessor.
            builder.append( rateToXml( "ccy1_usd_rate", deal.Currency1UsdRate(), deal.Currency1UsdRateCurrencyPair(), null ) );
            builder.append( XmlHelper.objectElement( "local_ccy2", deal.LocalCurrency2(), true, true ) );
            builder.append( XmlHelper.objectElement( "local_ccy3", deal.LocalCurrency3(), true, true ) );

            // The three local-currency rates use the same pattern as ccy1_usd_rate; local_ccy1
            // through local_ccy3 each have a matching rate and pair accessor.
            builder.append( rateToXml( "local_ccy1_usd_rate", deal.LocalCurrency1UsdRate(), deal.LocalCurrency1UsdRateCurrencyPair(), null ) );
            builder.append( rateToXml( "local_ccy2_usd_rate", deal.LocalCurrency2UsdRate(), deal.LocalCurrency2UsdRateCurrencyPair(), null ) );
            builder.append( rateToXml( "local_ccy3_usd_rate", deal.LocalCurrency3UsdRate(), deal.LocalCurrency3UsdRateCurrencyPair(), null ) );

            builder.append( XmlHelper.objectElement( "brokerage_amount", deal.BrokerageAmount(), true, true ) );
            builder.append( XmlHelper.objectElement( "brokerage_ccy", deal.BrokerageCurrency(), true, true ) );

            builder.append( XmlHelper.textElementFlags( "clearable", XmlHelper.formatYesNo( deal.Clearable() ), true, true ) );
            builder.append( XmlHelper.textElementFlags( "is_suspect", XmlHelper.formatYesNo( deal.IsSuspect() ), true, true ) );
            builder.append( XmlHelper.objectElement( "original_tenor", deal.OriginalTenor(), true, true ) );
            builder.append( XmlHelper.objectElement( "interest_paid", deal.InterestPaid(), true, true ) );
            builder.append( XmlHelper.objectElement( "parent_int_settle_type", deal.ParentInterestSettlementType(), true, true ) );
            // The RFQ block is the only child guarded at this level; when Rfq() is null, no RFQ
            // output is produced at all.
            if (deal.Rfq() != null)
            {
                builder.append( writeRfq( deal.Rfq() ) );
            }
            // No null check is needed here because profitToXml returns "" when ProfitDetails() is
            // null.
            builder.append( SpiRecordXml.profitToXml( deal.ProfitDetails() ) );

            // The enumeration is raw, so each element is cast to CMMLegRecord; an element of
            // another type would fail with a ClassCastException while the deal is being written.
            Enumeration resEnum = deal.Legs();
            while (resEnum.hasMoreElements())
            {
                builder.append( SpiRecordXml.legToXml( (CMMLegRecord)resEnum.nextElement() ) );
            }

            // Unknown deal types keep the raw type text they arrived with
            String type;
            if (deal.Type() == CMMDealType.UNKNOWN)
            {
                type = deal.TypeAsString();
            }
            else
            {
                // Known deal types use the enumeration's own text, so the attribute is independent
                // of whatever raw text arrived.
                type = CMMDealType.toString( deal.Type() );
            }
            // The type attribute is built only after the body is complete, because
            // attributedElementFull takes the attributes and the finished body together.
            XmlAttributes attribs = new XmlAttributes();
            attribs.add( "type", type );
            buffer = XmlHelper.attributedElementFull( "mm_deal", attribs, true, builder.toString(), false, true );
        }
        return buffer;
    }

    /**
     * Builds one leg element. It writes the amounts and enumerated modes, an optional regulatory
     * block and an optional requirement count. Then come the value and maturity dates with their
     * type attributes, the quote, identifier and equivalent sub-records, and finally each
     * requirement and each leg-level interest payment.
     */
    public static String legToXml( CMMLegRecord leg )
    {
        String buffer = "";
        if (leg != null)
        {
            StringBuilder builder = new StringBuilder();

            builder.append( XmlHelper.objectElement( "amount", leg.Amount(), true, true ) );
            builder.append( XmlHelper.objectElement( "amount_outstanding", leg.AmountOutstanding(), true, true ) );
            builder.append( XmlHelper.objectElement( "borrow", leg.BorrowAmount(), true, true ) );
            builder.append( XmlHelper.objectElement( "lend", leg.LendAmount(), true, true ) );
            builder.append( XmlHelper.objectElement( "maturity_amount", leg.MaturityAmount(), true, true ) );
            builder.append( XmlHelper.objectElement( "interest_amount", leg.InterestAmount(), true, true ) );
            builder.append( XmlHelper.textElementFlags( "interest_frequency", MMPaymentFrequencyType.toString( leg.InterestPaymentFrequency() ), true, true ) );
            builder.append( XmlHelper.objectElement( "credit_amount", leg.CreditAmount(), true, true ) );
            builder.append( XmlHelper.textElementFlags( "price_mode", MMPriceMode.toString( leg.PriceMode() ), true, true ) );
            builder.append( XmlHelper.objectElement( "risk_amount", leg.RiskAmount(), true, true ) );
            builder.append( XmlHelper.objectElement( "usi_id", leg.UsiId(), true, true ) );

            // Regulatory() is read once into a local, and formatMMLeg is called only when it is
            // non-null.
            CMMLegRegulatoryRecord regulatory = leg.Regulatory();
            if (regulatory != null)
            {
                builder.append( formatMMLeg( regulatory ) );
            }

            // The count is written only when the leg asks for it and the global property is also
            // on. For example, a leg with three requirements and the property off gets no
            // requirements element, although its three requirement elements are still written
            // below.
            if (leg.DisplayNumRequirements() && CLBNProperties.getAddRequirements())
            {
                // The int count is boxed with Integer.valueOf before being passed to
                // formatInteger.
                builder.append( XmlHelper.textElementFlags( "requirements", XmlHelper.formatInteger( Integer.valueOf( leg.NumRequirements() ) ), true, true ) );
            }

            // The date is the body of value_date, while its type and a yes/no unknown-type flag
            // are attributes.
            XmlAttributes attribs = new XmlAttributes();
            attribs.add( "type", leg.ValueDateType() );
            attribs.add( "type_is_unknown", XmlHelper.formatYesNo( leg.ValueDateTypeIsUnknown() ) );
            builder.append( XmlHelper.attributedElementFull( "value_date", attribs, true, leg.ValueDate(), true, true ) );

            // A fresh XmlAttributes is needed here; reusing the earlier one would carry
            // value_date's attributes into maturity_date.
            attribs = new XmlAttributes();
            attribs.add( "type", leg.MaturityDateType() );
            attribs.add( "type_is_unknown", XmlHelper.formatYesNo( leg.MaturityDateTypeIsUnknown() ) );
            builder.append( XmlHelper.attributedElementFull( "maturity_date", attribs, true, leg.MaturityDate(), true, true ) );
            // These sub-writers each return "" for a null record, so a leg that has no quote,
            // breakdown, identifier or equivalents just omits those elements.
            builder.append( quoteToXml( leg.Quote() ) );
            builder.append( quoteBreakdownToXml( leg.QuoteBreakdown() ) );
            builder.append( identifierToXml( leg.Identifier() ) );
            builder.append( indicativeQuoteToXml( leg.IndicativeQuote() ) );
            builder.append( equivalentAmountsToXml( leg.EquivalentAmounts() ) );
            builder.append( equivalentRatesToXml( leg.EquivalentRates() ) );
            builder.append( XmlHelper.objectElement( "day_basis", leg.DayBasis(), true, true ) );

            // Requirements are written in enumeration order; each carries its own num attribute,
            // so order in the output follows the record and not num.
            Enumeration resEnum = leg.Requirements();
            while (resEnum.hasMoreElements())
            {
                builder.append( SpiRecordXml.requirementToXml( (CMMRequirementRecord)resEnum.nextElement() ) );
            }

            // The same enumeration variable is reused for the leg-level interest payments, which
            // are always written after all requirements.
            resEnum = leg.InterestPayments();
            while (resEnum.hasMoreElements())
            {
                builder.append( SpiRecordXml.interestPaymentToXml( (MMInterestPaymentRecord)resEnum.nextElement() ) );
            }

            // The leg's type attribute is filled from Maturity(), and num is formatted as an
            // integer.
            attribs = new XmlAttributes();
            attribs.add( "num", XmlHelper.formatInteger( leg.Num() ) );
            attribs.add( "type", leg.Maturity() );
            attribs.add( "taker_borrows", XmlHelper.formatYesNo( leg.TakerBorrows() ) );
            buffer = XmlHelper.attributedElementFull( "leg", attribs, true, builder.toString(), false, true );
        }
        return buffer;
    }

    /**
     * Wraps the profit amount and the rate, with the rate's currency pair as an attribute, inside
     * an equiv element tagged with the profit currency. The element name equiv is shared with
     * equivalentAmountsToXml, so the two can only be told apart by where they sit and which
     * children they hold.
     */
    public static String profitToXml( CMMProfitRecord profit )
    {
        String buffer = "";
        if (profit != null)
        {
            StringBuilder builder = new StringBuilder();

            builder.append( XmlHelper.objectElement( "profit_amount", profit.Profit(), true, true ) );

            XmlAttributes attribs = new XmlAttributes();
            attribs.add( "pair", profit.RateCCYPair() );
            // The rate's body is the raw Rate() value, and the pair goes in as an attribute, as in
            // equivalentRateToXml.
            builder.append( XmlHelper.attributedElementFull( "rate", attribs, true, profit.Rate(), true, true ) );

            attribs = new XmlAttributes();
            attribs.add( "ccy", profit.CCY() );
            buffer = XmlHelper.attributedElementFull( "equiv", attribs, true, builder.toString(), false, true );
        }
        return buffer;
    }

    /**
     * Writes an equiv element tagged with the currency, holding the profit amount and the dealt
     * amount; equiv_amount is taken from Dealt().
     */
    public static String equivalentAmountsToXml( CMMEquivalentAmountsRecord equivalentAmounts )
    {
        String buffer = "";
        if (equivalentAmounts != null)
        {
            StringBuilder builder = new StringBuilder();

            builder.append( XmlHelper.objectElement( "profit_amount", equivalentAmounts.Profit(), true, true ) );
            builder.append( XmlHelper.objectElement( "equiv_amount", equivalentAmounts.Dealt(), true, true ) );

            XmlAttributes attribs = new XmlAttributes();
            attribs.add( "ccy", equivalentAmounts.CCY() );
            buffer = XmlHelper.attributedElementFull( "equiv", attribs, true, builder.toString(), false, true );
        }
        return buffer;
    }

    /**
     * Wraps every equivalent rate, in enumeration order, in one equiv_rates element. A non-null
     * record with no rates still reaches the wrapper call with an empty body.
     */
    public static String equivalentRatesToXml( MMEquivalentRatesRecord equivalentRates )
    {
        String buffer = "";
        if (equivalentRates != null)
        {
            StringBuilder builder = new StringBuilder();

            Enumeration resEnum = equivalentRates.Rates();
            while (resEnum.hasMoreElements())
            {
                // The raw enumeration is cast per element, as in the other collection loops.
                builder.append( SpiRecordXml.equivalentRateToXml( (MMEquivalentRateRecord) resEnum.nextElement() ) );
            }
            buffer = XmlHelper.textElementFlags( "equiv_rates", builder.toString(), false, true );
        }
        return buffer;
    }

    /**
     * Writes one rate element whose body is the rate and whose attributes are its number and
     * currency pair; a null record gives "".
     */
    public static String equivalentRateToXml( MMEquivalentRateRecord equivalentRate )
    {
        String buffer = "";
        if (equivalentRate != null)
        {
            XmlAttributes attribs = new XmlAttributes();
            attribs.add( "num", XmlHelper.formatInteger( equivalentRate.Num() ) );
            attribs.add( "pair", equivalentRate.CurrencyPair() );
            buffer = XmlHelper.attributedElementFull( "rate", attribs, true, equivalentRate.Rate(), true, true );
        }
        return buffer;
    }

    /**
     * Writes an identifier element with the identifier text as body, and its type and description
     * as attributes.
     */
    public static String identifierToXml( IdentifierRecord identifier )
    {
        String buffer = "";
        if (identifier != null)
        {
            XmlAttributes attribs = new XmlAttributes();
            attribs.add( "type", IdentifierType.toString( identifier.Type() ) );
            attribs.add( "description", identifier.Description() );
            buffer = XmlHelper.attributedElementFull( "identifier", attribs, true, identifier.Identifier(), true, true );
        }
        return buffer;
    }

    /**
     * Produces the same identifier element as identifierToXml, but converts the type through
     * MMIdentifierType; a reader of the output cannot tell from the element name which kind it
     * came from.
     */
    public static String mmIdentifierToXml( MMIdentifierRecord identifier )
    {
        String buffer = "";
        if (identifier != null)
        {
            XmlAttributes attribs = new XmlAttributes();
            attribs.add( "type", MMIdentifierType.toString( identifier.Type() ) );
            attribs.add( "description", identifier.Description() );
            buffer = XmlHelper.attributedElementFull( "identifier", attribs, true, identifier.Identifier(), true, true );
        }
        return buffer;
    }

    /**
     * Writes the all-in and risk rates of an indicative quote inside an indicative_quote element;
     * either value is passed as-is to objectElement.
     */
    public static String indicativeQuoteToXml( CMMIndicativeQuoteRecord indicativeQuote )
    {
        String buffer = "";
        if (indicativeQuote != null)
        {
            StringBuilder builder = new StringBuilder();

            builder.append( XmlHelper.objectElement( "all_in", indicativeQuote.AllIn(), true, true ) );
            builder.append( XmlHelper.objectElement( "risk_rate", indicativeQuote.RiskRate(), true, true ) );
            buffer = XmlHelper.textElementFlags( "indicative_quote", builder.toString(), false, true );
        }
        return buffer;
    }

    /**
     * Writes a quote element with the all-in rate, the factor and the time-to-live, the last one
     * emitted under the name quote_expiry.
     */
    public static String quoteToXml( CMMQuoteRecord quote )
    {
        String buffer = "";
        if (quote != null)
        {
            StringBuilder builder = new StringBuilder();

            builder.append( XmlHelper.objectElement( "all_in", quote.AllIn(), true, true ) );
            builder.append( XmlHelper.objectElement( "factor", quote.Factor(), true, true ) );
            builder.append( XmlHelper.textElementFlags( "quote_expiry", XmlHelper.formatInteger( quote.TimeToLive() ), true, true ) );
            buffer = XmlHelper.textElementFlags( "quote", builder.toString(), false, true );
        }
        return buffer;
    }

    /**
     * Writes a quote_breakdown element with the core and market rates, the expiry, the core and
     * plain markup breakdowns (each left out when null), and finally the markup value with its
     * decimal places as a dps attribute.
     */
    public static String quoteBreakdownToXml( CMMQuoteBreakdownRecord quoteBreakdown )
    {
        String buffer = "";
        if (quoteBreakdown != null)
        {
            StringBuilder builder = new StringBuilder();

            builder.append( XmlHelper.objectElement( "core_rate", quoteBreakdown.CoreRate(), true, true ) );
            builder.append( XmlHelper.objectElement( "market_rate", quoteBreakdown.MarketRate(), true, true ) );
            builder.append( XmlHelper.textElementFlags( "quote_expiry", XmlHelper.formatInteger( quoteBreakdown.TimeToLive() ), true, true ) );
            // Both breakdown writers handle null themselves, so a breakdown record lacking either
            // markup block still produces the other one.
            builder.append( coreMarkupBreakdownToXml( quoteBreakdown.CoreMarkupBreakdown() ) );
            builder.append( markupBreakdownToXml( quoteBreakdown.MarkupBreakdown() ) );

            XmlAttributes attribs = new XmlAttributes();
            attribs.add( "dps", XmlHelper.formatInteger( quoteBreakdown.MarkupDPs() ) );
            builder.append( XmlHelper.attributedElementFull( "markup", attribs, true, quoteBreakdown.Markup(), true, true ) );
            buffer = XmlHelper.textElementFlags( "quote_breakdown", builder.toString(), false, true );
        }
        return buffer;
    }

    /**
     * Writes the four markup components under markup_breakdown_core; markupBreakdownToXml writes
     * the same four fields under markup_breakdown, and only the wrapper name separates them.
     */
    public static String coreMarkupBreakdownToXml( MMCoreMarkupBreakdownRecord coreMarkupBreakdown )
    {
        String buffer = "";
        if (coreMarkupBreakdown != null)
        {
            StringBuilder builder = new StringBuilder();

            builder.append( XmlHelper.objectElement( "base_markup", coreMarkupBreakdown.BaseMarkup(), true, true ) );
            builder.append( XmlHelper.objectElement( "volume_markup", coreMarkupBreakdown.VolumeMarkup(), true, true ) );
            builder.append( XmlHelper.objectElement( "customer_markup", coreMarkupBreakdown.CustomerMarkup(), true, true ) );
            builder.append( XmlHelper.objectElement( "branch_markup", coreMarkupBreakdown.BranchMarkup(), true, true ) );
            buffer = XmlHelper.textElementFlags( "markup_breakdown_core", builder.toString(), false, true );
        }
        return buffer;
    }

    /**
     * Writes the same four components as coreMarkupBreakdownToXml, from the non-core breakdown
     * record, wrapped in markup_breakdown.
     */
    public static String markupBreakdownToXml( MMMarkupBreakdownRecord markupBreakdown )
    {
        String buffer = "";
        if (markupBreakdown != null)
        {
            StringBuilder builder = new StringBuilder();

            builder.append( XmlHelper.objectElement( "base_markup", markupBreakdown.BaseMarkup(), true, true ) );
            builder.append( XmlHelper.objectElement( "volume_markup", markupBreakdown.VolumeMarkup(), true, true ) );
            builder.append( XmlHelper.objectElement( "customer_markup", markupBreakdown.CustomerMarkup(), true, true ) );
            builder.append( XmlHelper.objectElement( "branch_markup", markupBreakdown.BranchMarkup(), true, true ) );
            buffer = XmlHelper.textElementFlags( "markup_breakdown", builder.toString(), false, true );
        }
        return buffer;
    }

    /**
     * Builds one requirement element. It holds amounts, accounts, maker and taker references,
     * cancellation details and the USI id, then the optional regulatory block, settlement details,
     * nested parties, remarks and interest payments. All of it is wrapped with num and
     * taker_borrows attributes.
     */
    public static String requirementToXml( CMMRequirementRecord req )
    {
        String buffer = "";
        if (req != null)
        {
            StringBuilder builder = new StringBuilder();

            builder.append( XmlHelper.objectElement( "amount", req.Amount(), true, true ) );
            builder.append( XmlHelper.objectElement( "amount_outstanding", req.AmountOutstanding(), true, true ) );
            builder.append( XmlHelper.objectElement( "maturity_amount", req.MaturityAmount(), true, true ) );
            builder.append( XmlHelper.objectElement( "interest_amount", req.InterestAmount(), true, true ) );
            builder.append( XmlHelper.objectElement( "risk_amount", req.RiskAmount(), true, true ) );
            builder.append( XmlHelper.objectElement( "credit_amount", req.CreditAmount(), true, true ) );
            builder.append( XmlHelper.objectElement( "previous_amount", req.PreviousAmount(), true, true ) );
            builder.append( XmlHelper.objectElement( "maker_account", req.MakerAccount(), true, true ) );
            builder.append( XmlHelper.objectElement( "taker_account", req.TakerAccount(), true, true ) );
            builder.append( XmlHelper.objectElement( "account_id", req.AccountId(), true, true ) );
            builder.append( XmlHelper.objectElement( "account_long_name", req.AccountLongName(), true, true ) );
            builder.append( XmlHelper.objectElement( "maker_reference", req.MakerReference(), true, true ) );
            builder.append( XmlHelper.objectElement( "maker_confirmation", req.MakerConfirmation(), true, true ) );
            builder.append( XmlHelper.objectElement( "rollover_maker_reference", req.RolloverMakerReference(), true, true ) );
            builder.append( XmlHelper.objectElement( "taker_reference", req.TakerReference(), true, true ) );
            builder.append( XmlHelper.objectElement( "taker_confirmation", req.TakerConfirmation(), true, true ) );
            builder.append( XmlHelper.objectElement( "rollover_taker_reference", req.RolloverTakerReference(), true, true ) );
            builder.append( XmlHelper.objectElement( "cancelled_by_name", req.CancelledByName(), true, true ) );
            builder.append( XmlHelper.objectElement( "cancellation_reason", req.CancellationReason(), true, true ) );
            builder.append( XmlHelper.objectElement( "cancel", req.Cancel(), true, true ) );
            builder.append( XmlHelper.objectElement( "parent_maker_reference", req.ParentMakerReference(), true, true ) );
            builder.append( XmlHelper.objectElement( "parent_taker_reference", req.ParentTakerReference(), true, true ) );
            builder.append( XmlHelper.objectElement( "usi_id", req.UsiId(), true, true ) );

            CMMRequirementRegulatoryRecord regulatory = req.Regulatory();
            // There are no braces here, so only this append depends on the null check; the loops
            // that follow always run.
            if (regulatory != null)
                builder.append( formatMMRequirement( regulatory ) );

            // Each settlement-details record becomes its own settlement_details element, written
            // in enumeration order.
            Enumeration resEnum = req.SettlementDetails();
            while (resEnum.hasMoreElements())
            {
                builder.append( SpiRecordXml.settlementDetailsToXml( (CMMSettlementDetailsRecord)resEnum.nextElement() ) );
            }

            resEnum = req.NestedParties();
            while (resEnum.hasMoreElements())
            {
                builder.append( SpiRecordXml.nestedPartyToXml( (MMNestedPartyRecord)resEnum.nextElement() ) );
            }

            // Remarks records are serialized by serializeRequirementRemarks, which is elsewhere in
            // this class and, unlike the other collection loops, is called without the
            // SpiRecordXml prefix.
            resEnum = req.RequirementRemarksRecords();
            while (resEnum.hasMoreElements())
            {
                builder.append( serializeRequirementRemarks( (RequirementRemarksRecord)resEnum.nextElement() ) );
            }

            // Requirement-level interest payments use the same writer as leg-level ones, so both
            // produce identical interest_payment elements.
            resEnum = req.InterestPayments();
            while (resEnum.hasMoreElements())
            {
                builder.append( SpiRecordXml.interestPaymentToXml( (MMInterestPaymentRecord)resEnum.nextElement() ) );
            }

            XmlAttributes attribs = new XmlAttributes();
            attribs.add( "num", XmlHelper.formatInteger( req.Num() ) );
            attribs.add( "taker_borrows", XmlHelper.formatYesNo( req.TakerBorrows() ) );
            buffer = XmlHelper.attributedElementFull( "requirement", attribs, true, builder.toString(), false, true );
        }
        return buffer;
    }

    /**
     * Writes an interest_payment element whose body is the interest amount and whose attributes
     * are the payment number and date; these accessors are lower-case, unlike most other records
     * here.
     */
    public static String interestPaymentToXml( MMInterestPaymentRecord interestPayment )
    {
        String buffer = "";
        if (interestPayment != null)
        {

            XmlAttributes attribs = new XmlAttributes();
            attribs.add( "num", XmlHelper.formatInteger( interestPayment.num() ) );
            attribs.add( "date", interestPayment.date() );

            buffer = XmlHelper.attributedElementFull( "interest_payment", attribs, true, interestPayment.interestAmount(), true, true );
        }
        return buffer;
    }

    /**
     * Writes a nested_party element with the party, its id source and its role as children, and
     * its number as an attribute.
     */
    public static String nestedPartyToXml( MMNestedPartyRecord nestedParty )
    {
        String buffer = "";
        if (nestedParty != null)
        {
            StringBuilder builder = new StringBuilder();

            builder.append( XmlHelper.objectElement( "party", nestedParty.Party(), true, true ) );
            builder.append( XmlHelper.objectElement( "party_id_source", nestedParty.PartyIdSource(), true, true ) );
            builder.append( XmlHelper.objectElement( "role", nestedParty.Role(), true, true ) );

            XmlAttributes attribs = new XmlAttributes();
            attribs.add( "num", XmlHelper.formatInteger( nestedParty.Num() ) );
            buffer = XmlHelper.attributedElementFull( "nested_party", attribs, true, builder.toString(), false, true );
        }
        return buffer;
    }

    /**
     * Builds a settlement_details element. The settlement lines are appended first and the
     * settlement agents after them, with the type, role, instruction standard, currency and CLS
     * flag as attributes. The attributes are built between the two loops but only used in the
     * final wrap, so the body order stays lines then agents.
     */
    public static String settlementDetailsToXml( CMMSettlementDetailsRecord settlementDetails )
    {
        String buffer = "";
        if (settlementDetails != null)
        {
            StringBuilder builder = new StringBuilder();

            Enumeration lineEnum = settlementDetails.Lines();
            while (lineEnum.hasMoreElements())
            {
                builder.append( SpiRecordXml.settlementLineToXml( (CMMSettlementLineRecord)lineEnum.nextElement() ) );
            }

            XmlAttributes attribs = new XmlAttributes();
            attribs.add( "num", XmlHelper.formatInteger( settlementDetails.Num() ) );
            attribs.add( "type", CMMSettlementType.toString( settlementDetails.Type() ) );
            attribs.add( "role", CDealRole.toString( settlementDetails.Role() ) );
            // The instructions type is written under the attribute name standard.
            attribs.add( "standard", CMMSettlementInstructionsType.toString( settlementDetails.InstructionsType() ) );
            attribs.add( "ccy", settlementDetails.Currency() );
            // The continuous linked settlement flag becomes the cls attribute as yes/no text.
            attribs.add( "cls", XmlHelper.formatYesNo( settlementDetails.continuousLinkedSettlement() ) );

            // Agents come from an Iterator rather than an Enumeration; each element is cast to
            // SettlementAgent and written by settlementAgentToXml, elsewhere in this class.
            Iterator namesIter = settlementDetails.settlementAgents();
            while (namesIter.hasNext())
            {
                builder.append( settlementAgentToXml( (SettlementAgent)namesIter.next() ) );
            }

            buffer = XmlHelper.attributedElementFull( "settlement_details", attribs, true, builder.toString(), false, true );
        }
        return buffer;
    }

    /**
     * Writes one line element whose body is the line text, with its number, name and internal name
     * as attributes; a null record gives "".
     */
    public static String settlementLineToXml( CMMSettlementLineRecord settlementLine )
    {
        String buffer = "";
        if (settlementLine != null)
        {
            XmlAttributes attribs = new XmlAttributes();
            attribs.add( "num", XmlHelper.formatInteger( settlementLine.Num() ) );
            attribs.add( "name", settlementLine.Name() );
            attribs.add( "internal_name", settlementLine.InternalName() );
            buffer = XmlHelper.attributedElementFull( "line", attribs, true, settlementLine.Line(), true, true );
        }
        return buffer;
    }

}
