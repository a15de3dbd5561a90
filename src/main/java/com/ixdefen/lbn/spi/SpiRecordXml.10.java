/*
 * Builds updatable FX and money-market record objects from a tree of parsed CXMLNode elements.
 * Each parse method creates an empty record, copies a few attributes onto it, then walks the
 * node's children once and dispatches on the element name, either to a setter or to another parse
 * method whose result is attached to the parent. The call tree therefore mirrors the element
 * nesting: an MM deal holds legs, and a leg holds quotes, equivalents and requirements; an FX
 * requirement holds settlement details, which hold lines. Most text is stored as raw strings, and
 * only some fields pass through XMLValues, an enum Parse method or Integer.parseInt. A prefix
 * string is threaded from the deal or requirement down to each place where usi_id is read.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.fx.CFXSettlementInstructionsType;
import com.ixdefen.lbn.spi.record.fx.CFXSettlementType;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXRequirementRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXSettlementLineRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableClearingBrokerRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableProviderRecord;
import com.ixdefen.lbn.spi.record.mm.CMMDealType;
import com.ixdefen.lbn.spi.record.mm.CMMParentInterestSettlementType;
import com.ixdefen.lbn.spi.record.mm.CMMRolloverType;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMDealRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMEquivalentAmountsRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMLegRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMLegRegulatoryRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMProfitRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMQuoteRecord;
import com.ixdefen.lbn.spi.record.mm.MMPaymentFrequencyType;
import com.ixdefen.lbn.spi.record.mm.MMPositionEffect;
import com.ixdefen.lbn.spi.record.mm.MMPriceMode;
import com.ixdefen.lbn.spi.record.mm.MMRolloverActionType;
import com.ixdefen.lbn.spi.record.mm.MMTenorInterpolationMethod;
import com.ixdefen.lbn.spi.record.mm.MMYieldType;
import com.ixdefen.lbn.spi.record.mm.UpdatableMMEquivalentRateRecord;
import com.ixdefen.lbn.spi.record.mm.UpdatableMMEquivalentRatesRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XMLValues;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

/**
 * All methods are static and build a fresh record on every call, so no parsed record is shared
 * between calls or held by the class.
 */
public class SpiRecordXml
{

    private static boolean enabled;

    /**
     * Reads one FX requirement element into a new record. Attributes supply num, the two direction
     * flags and the type, and child elements supply the rest. The prefix is used only for usi_id.
     * Child names not listed in the chain are skipped without error.
     */
    private static CUpdatableFXRequirementRecord parseFXRequirement(CXMLNode node, String prefix) {
        CUpdatableFXRequirementRecord record = new CUpdatableFXRequirementRecord();
        AttributeList attributes = node.Attributes();
        // Uses XMLValues.toInteger rather than Integer.parseInt, so when it yields null the
        // record's Num is left as constructed. The settlement detail and line parsers instead
        // throw NumberFormatException on non-numeric text.
        Integer num = XMLValues.toInteger(attributes.getValue("num"));
        if (num != null) {
            record.Num(num.intValue());
        }

        // The Boolean results are handed to the setters exactly as XMLValues returns them, with no
        // default applied here.
        record.TakerBuysBase(XMLValues.toBoolean(attributes.getValue("taker_buys_base")));
        record.IndicativeTakerBuysBase(XMLValues.toBoolean(attributes.getValue("indicative_taker_buys_base")));
        record.Type(attributes.getValue("type"));

        // Children are handled in document order. A scalar element that appears twice calls its
        // setter twice, so the later occurrence's call is the last one made.
        Enumeration children = node.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();
            if (name.equals("dealt_ccy")) {
                record.DealtCurrency(child.Value());
            } else if (name.equals("dealt_amount")) {
                record.DealtAmount(child.Value());
            } else if (name.equals("indicative_dealt_amount")) {
                record.IndicativeDealtAmount(child.Value());
            } else if (name.equals("contra_amount")) {
                record.ContraAmount(child.Value());
            } else if (name.equals("lp_contra_amount")) {
                record.LPContraAmount(child.Value());
            } else if (name.equals("amount_outstanding")) {
                record.AmountOutstanding(child.Value());
            } else if (name.equals("contra_amount_outstanding")) {
                record.ContraAmountOutstanding(child.Value());
            } else if (name.equals("credit_amount")) {
                record.CreditAmount(child.Value());
            } else if (name.equals("account_id")) {
                record.AccountId(child.Value());
            } else if (name.equals("account_long_name")) {
                record.AccountLongName(child.Value());
            } else if (name.equals("maker_account")) {
                record.MakerAccount(child.Value());
            } else if (name.equals("taker_account")) {
                record.TakerAccount(child.Value());
            } else if (name.equals("cets_id")) {
                record.CETSId(child.Value());
            } else if (name.equals("maker_custom")) {
                record.MakerCustom(child.Value());
            } else if (name.equals("maker_reference")) {
                record.MakerReference(child.Value());
            } else if (name.equals("maker_confirmation")) {
                record.MakerConfirmation(child.Value());
            } else if (name.equals("market_maker_reference")) {
                record.MarketMakerReference(child.Value());
            } else if (name.equals("market_maker_confirmation")) {
                record.MarketMakerConfirmation(child.Value());
            } else if (name.equals("pms_id")) {
                record.TETSId(child.Value());
            } else if (name.equals("source_id")) {
                record.SourceId(child.Value());
            } else if (name.equals("submit_id")) {
                record.submitId(child.Value());
            } else if (name.equals("taker_custom")) {
                record.TakerCustom(child.Value());
            } else if (name.equals("taker_reference")) {
                record.TakerReference(child.Value());
            } else if (name.equals("taker_confirmation")) {
                record.TakerConfirmation(child.Value());
            } else if (name.equals("mmets_id")) {
                record.MMETSId(child.Value());
            } else if (name.equals("cancelled_by_name")) {
                record.CancelledByName(child.Value());
            } else if (name.equals("cancellation_reason")) {
                record.CancellationReason(child.Value());
            } else if (name.equals("cancel")) {
                record.Cancel(child.Value());
            } else if (name.equals("parent_maker_reference")) {
                record.ParentMakerReference(child.Value());
            } else if (name.equals("parent_taker_reference")) {
                record.ParentTakerReference(child.Value());
            } else if (name.equals("risk_amount")) {
                record.RiskAmount(child.Value());
            } else if (name.equals("settlement_details")) {
                // Each settlement_details element produces its own record, added through
                // AddSettlementDetails. Several elements, for example one per deal role, all end
                // up on the requirement.
                record.AddSettlementDetails(parseFXSettlementDetails(child));

            } else if (name.equals("remarks")) {
                // Like settlement_details, each remarks and nested_party element is built
                // separately and added once per occurrence.
                record.AddRequirementRemarksRecord(createRequirementRemarks(child));
            } else if (name.equals("nested_party")) {
                record.AddNestedParty(readNestedParty(child));
            } else if (name.equals("usi_id")) {
                // The raw usi_id text is passed with the caller's prefix through stripPrefix, and
                // the result is what gets stored, not the element text.
                String usiID = stripPrefix(child.Value(), prefix);
                record.UsiId(usiID);
            } else if (name.equals("regulatory")) {
                record.Regulatory(parseFXRequirementRegulatory(child));
            } else if (name.equals("sec_conversion")) {
                // Unlike most children, sec_conversion is converted from text to Boolean before
                // storing.
                record.SecConversion(XMLValues.toBoolean(child.Value()));
            } else if (name.equals("provider")) {
                record.Provider(parseProvider(child));

            } else if (name.equals("account_lei")) {
                record.AccountLei(child.Value());
            } else if (name.equals("clearing_broker")) {
                // The nested parsers for provider and clearing_broker return new records, and each
                // replaces the previous value through a setter rather than being added.
                record.ClearingBroker(parseClearingBroker(child));

            } else if (name.equals("unique_transaction_id")) {
                record.UniqueTransactionId(child.Value());
            } else if (name.equals("udf")) {
                // User-defined fields accumulate, with one call per udf element.
                record.AddUserDefinedFieldRecords(parseUserDefinedField(child));
            } else if (name.equals("idm_third_party_ref")) {
                record.IDMThirdPartyRef(child.Value());
            } else if (name.equals("idm_display_name")) {
                record.IDMDisplayName(child.Value());
            } else if (name.equals("pcost")) {
                // pcost carries its data only in the base and terms attributes. The element's own
                // text is not read.
                AttributeList pcostAttributes = child.Attributes();
                record.BaseProductCost(pcostAttributes.getValue("base"));
                record.TermsProductCost(pcostAttributes.getValue("terms"));
            } else if (name.equals("swap_id")) {
                record.SwapId(child.Value());
            }
        }

        // The record is returned whether or not any child matched, so an empty requirement element
        // still yields a record with only the attribute fields set.
        return record;
    }

    /**
     * Copies the code, lei and name child elements into a new clearing broker record. Attributes
     * and other child names are ignored, and an element with no matching children returns an empty
     * record.
     */
    private static UpdatableClearingBrokerRecord parseClearingBroker(CXMLNode clearingBrokerNode) {
        UpdatableClearingBrokerRecord clearingBrokerRecord = new UpdatableClearingBrokerRecord();

        Enumeration children = clearingBrokerNode.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();
            if (name.equals("code")) {
                clearingBrokerRecord.Code(child.Value());
            } else if (name.equals("lei")) {
                clearingBrokerRecord.Lei(child.Value());
            } else if (name.equals("name")) {
                clearingBrokerRecord.Name(child.Value());
            }
        }

        return clearingBrokerRecord;
    }

    /**
     * Copies account_mnemonic and branch_lei children into a provider record. Any other child is
     * ignored.
     */
    private static UpdatableProviderRecord parseProvider(CXMLNode providerNode) {
        UpdatableProviderRecord providerRecord = new UpdatableProviderRecord();

        Enumeration children = providerNode.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();
            if (name.equals("account_mnemonic")) {
                providerRecord.AccountMnemonic(child.Value());
            } else if (name.equals("branch_lei")) {
                providerRecord.BranchLei(child.Value());
            }
        }

        return providerRecord;
    }

    /**
     * Reads one settlement detail block. Attributes give its number, type, instructions kind,
     * role, CLS flag and currency, and the children supply the numbered lines and any settlement
     * agents.
     */
    private static CUpdatableFXSettlementDetailsRecord parseFXSettlementDetails(CXMLNode node) {
        CUpdatableFXSettlementDetailsRecord record = new CUpdatableFXSettlementDetailsRecord();

        AttributeList attributes = node.Attributes();

        // An absent num leaves the record's number unset. A present but non-numeric value such as
        // "A1" makes Integer.parseInt throw, which aborts this parse and the requirement parse
        // that called it.
        String num = attributes.getValue("num");
        if (num != null) {
            record.Num(Integer.parseInt(num));
        }
        record.Type(CFXSettlementType.Parse(attributes.getValue("type")));
        Boolean standard = XMLValues.toBoolean(attributes.getValue("standard"));
        // Only a Boolean equal to TRUE selects STANDARD. For example, standard="true" gives
        // STANDARD, while "false", or any text for which toBoolean returns null or FALSE, gives
        // SPECIAL. The field is therefore never left unset.
        record.InstructionsType(Boolean.TRUE.equals(standard) ? CFXSettlementInstructionsType.STANDARD : CFXSettlementInstructionsType.SPECIAL);
        record.Role(CDealRole.Parse(attributes.getValue("role")));
        // Unlike standard, the cls flag is stored as returned, so it can stay null where no
        // default is applied.
        Boolean cls = XMLValues.toBoolean(attributes.getValue("cls"));
        record.ContinuousLinkedSettlement(cls);
        record.Currency(attributes.getValue("ccy"));

        Enumeration children = node.Children();

        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();
            // Lines and agents may both repeat and are added in document order. Any other child
            // element is skipped.
            if (name.equals("line")) {
                record.AddLine(parseFXSettlementLine(child));
            } else if (name.equals("agent")) {
                record.addSettlementAgent(readSettlementAgent(child));
            }
        }
        return record;
    }

    /**
     * Reads a single settlement line. The line's text is the element's own value, and its number
     * and names come from attributes.
     */
    private static CUpdatableFXSettlementLineRecord parseFXSettlementLine(CXMLNode node) {
        CUpdatableFXSettlementLineRecord record = new CUpdatableFXSettlementLineRecord();

        AttributeList attributes = node.Attributes();

        String num = attributes.getValue("num");

        // The num check works the same way as in the settlement details: absent means unset, and
        // non-numeric text throws NumberFormatException.
        if (num != null) {
            record.Num(Integer.parseInt(num));
        }

        record.Name(attributes.getValue("name"));
        record.InternalName(attributes.getValue("internal_name"));
        // node.Value() is the text content of this element, so a line element with nested children
        // still yields only its value as the line text.
        record.Line(node.Value());

        return record;
    }


    /*
        MONEY MARKET
        ============
     */

    private static CUpdatableMMDealRecord parseMMDeal(CXMLNode node, String prefix) {
        // Reads one MM deal. The type attribute is parsed into CMMDealType, and each child element
        // is routed to a setter or a nested parser. The prefix is not used at deal level and is
        // passed only to each leg.
        CUpdatableMMDealRecord record = new CUpdatableMMDealRecord();
        AttributeList attributes = node.Attributes();
        String type = attributes.getValue("type");
        record.Type(CMMDealType.Parse(type));
        // the raw type text is kept alongside the parsed value
        record.TypeAsString(type);

        Enumeration children = node.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();
            if (name.equals("rollover")) {
                // The rollover element's text is stored through RolloverGidId, while
                // rollover_action and rollover_type are parsed into their own enum types.
                record.RolloverGidId(child.Value());
            } else if (name.equals("rollover_action")) {
                record.RolloverActionType(MMRolloverActionType.Parse(child.Value()));
            } else if (name.equals("rollover_type")) {
                record.RolloverType(CMMRolloverType.Parse(child.Value()));
            } else if (name.equals("rolled_over")) {
                record.RolledOver(child.Value());
            } else if (name.equals("ccy")) {
                record.CCY(child.Value());
            } else if (name.equals("dps")) {
                // Decimal places for rates (dps) and amounts (amount_dps) are stored as the raw
                // text, not as numbers.
                record.RateDPs(child.Value());
            } else if (name.equals("amount_dps")) {
                record.AmountDPs(child.Value());
            } else if (name.equals("basis")) {
                record.Basis(child.Value());
            } else if (name.equals("method")) {
                // The element named method feeds the tenor interpolation setting.
                record.TenorInterpolationMethod(MMTenorInterpolationMethod.Parse(child.Value()));
            } else if (name.equals("position_effect")) {
                record.PositionEffect(MMPositionEffect.Parse(child.Value()));
            } else if (name.equals("yield_type")) {
                record.YieldType(MMYieldType.Parse(child.Value()));
            } else if (name.equals("yield")) {
                record.Yield(child.Value());
            } else if (name.equals("lastmkt")) {
                record.LastMkt(child.Value());
            } else if (name.equals("fiduciary")) {
                record.Fiduciary(XMLValues.toBoolean(child.Value()));
            } else if (name.equals("equiv")) {
                // At deal level, equiv is parsed as a profit record by parseMMProfit. Inside a
                // leg, the same element name is parsed as equivalent amounts instead, so where the
                // element sits decides its meaning.
                record.ProfitDetails(parseMMProfit(child));
            } else if (name.equals("local_ccy")) {
                record.LocalCurrency(child.Value());
            } else if (name.equals("leg")) {
                // Legs accumulate in document order, and each receives the deal's prefix so that
                // its usi_id and requirements can strip it.
                record.AddLeg(parseMMLeg(child, prefix));
            } else if (name.equals("ccy1_usd_rate")) {
                // Each of the USD rate elements stores two values: the currency pair from its
                // ccy_pair attribute and the rate from its text. For example, ccy_pair="EURUSD"
                // with text 1.1 sets both the pair and the rate setters.
                record.Currency1UsdRateCurrencyPair(child.Attributes().getValue("ccy_pair"));
                record.Currency1UsdRate(child.Value());
            } else if (name.equals("local_ccy1_usd_rate")) {
                record.LocalCurrency1UsdRateCurrencyPair(child.Attributes().getValue("ccy_pair"));
                record.LocalCurrency1UsdRate(child.Value());
            } else if (name.equals("local_ccy2_usd_rate")) {
                record.LocalCurrency2UsdRateCurrencyPair(child.Attributes().getValue("ccy_pair"));
                record.LocalCurrency2UsdRate(child.Value());
            } else if (name.equals("local_ccy3_usd_rate")) {
                record.LocalCurrency3UsdRateCurrencyPair(child.Attributes().getValue("ccy_pair"));
                record.LocalCurrency3UsdRate(child.Value());
            } else if (name.equals("local_ccy2")) {
                record.LocalCurrency2(child.Value());
            } else if (name.equals("local_ccy3")) {
                record.LocalCurrency3(child.Value());
            } else if (name.equals("brokerage_amount")) {
                record.BrokerageAmount(child.Value());
            } else if (name.equals("clearable")) {
                // clearable and is_suspect are converted to Boolean, whereas most other deal
                // fields stay as strings.
                record.Clearable(XMLValues.toBoolean(child.Value()));
            } else if (name.equals("brokerage_ccy")) {
                record.BrokerageCurrency(child.Value());
            } else if (name.equals("is_suspect")) {
                record.IsSuspect(XMLValues.toBoolean(child.Value()));
            } else if (name.equals("rfq")) {
                record.Rfq(parseRfq(child));
            } else if (name.equals("original_tenor")) {
                record.OriginalTenor(child.Value());
            } else if (name.equals("interest_paid")) {
                record.InterestPaid(child.Value());
            } else if (name.equals("parent_int_settle_type")) {
                record.ParentInterestSettlementType(CMMParentInterestSettlementType.Parse(child.Value()));
            }
        }

        return record;
    }

    private static CUpdatableMMLegRecord parseMMLeg(CXMLNode node, String prefix) {
        // Builds one deal leg starting from a record constructed with 0. The taker_borrows flag
        // and num come from attributes, and the children fill amounts, dates, quotes, equivalents,
        // requirements and regulatory data.
        CUpdatableMMLegRecord record = new CUpdatableMMLegRecord(0);
        AttributeList attributes = node.Attributes();
        record.TakerBorrows(XMLValues.toBoolean(attributes.getValue("taker_borrows")));
        String num = attributes.getValue("num");
        if (num != null) {
            record.Num(Integer.parseInt(num));
        }
        // The leg's type attribute is stored through the Maturity setter. It is separate from the
        // maturity_date child, which goes to MaturityDate below.
        record.Maturity(attributes.getValue("type"));

        Enumeration children = node.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();
            // This if stands alone, but amount matches none of the names in the chain that
            // follows, so an amount element still sets only Amount.
            if (name.equals("amount")) {
                record.Amount(child.Value());

            }
            if (name.equals("amount_outstanding")) {
                record.AmountOutstanding(child.Value());
            } else if (name.equals("borrow")) {
                record.BorrowAmount(child.Value());
            } else if (name.equals("lend")) {
                record.LendAmount(child.Value());
            } else if (name.equals("maturity_amount")) {
                record.MaturityAmount(child.Value());
            } else if (name.equals("identifier")) {
                record.Identifier(parseMMIdentifier(child));
            } else if (name.equals("interest_amount")) {
                record.InterestAmount(child.Value());
            } else if (name.equals("interest_frequency")) {
                record.InterestPaymentFrequency(MMPaymentFrequencyType.Parse(child.Value()));
            } else if (name.equals("credit_amount")) {
                record.CreditAmount(child.Value());
            } else if (name.equals("value_date")) {
                record.ValueDate(child.Value());

                AttributeList valueDateAttributes = child.Attributes();

                // The date type is set only when the attribute is present, so a value_date element
                // without it leaves the type as it was. type_is_unknown is passed on whatever
                // toBoolean returns, even when that attribute is missing.
                String type = valueDateAttributes.getValue("type");
                if (type != null) {
                    record.ValueDateType(type);
                }
                record.ValueDateTypeIsUnknown(XMLValues.toBoolean(valueDateAttributes.getValue("type_is_unknown")));
            } else if (name.equals("maturity_date")) {
                record.MaturityDate(child.Value());

                AttributeList maturityDateAttributes = child.Attributes();

                String type = maturityDateAttributes.getValue("type");
                if (type != null) {
                    record.MaturityDateType(type);
                }

                // maturity_date follows the same rule as value_date: its type is applied only when
                // present, and the unknown flag is always passed through.
                record.MaturityDateTypeIsUnknown(XMLValues.toBoolean(maturityDateAttributes.getValue("type_is_unknown")));
            } else if (name.equals("price_mode")) {
                record.PriceMode(MMPriceMode.Parse(child.Value()));
            } else if (name.equals("quote")) {
                // The quote, quote_breakdown and indicative_quote children each replace their own
                // field through a setter, so only the last occurrence of each is the one set last.
                record.Quote(parseMMQuote(child));
            } else if (name.equals("quote_breakdown")) {
                record.QuoteBreakdown(parseMMQuoteBreakdown(child));
            } else if (name.equals("indicative_quote")) {
                record.IndicativeQuote(parseMMIndicativeQuote(child));
            } else if (name.equals("equiv")) {
                record.EquivalentAmounts(parseMMEquivalentAmounts(child));
            } else if (name.equals("equiv_rates")) {
                // equiv_rates holds a list of rate elements, which parseMMEquivalentRates collects
                // into one record.
                record.EquivalentRates(parseMMEquivalentRates(child));
            } else if (name.equals("requirement")) {
                // Requirements and interest payments accumulate per element. Requirements also
                // receive the prefix so that nested usi_id values can be stripped.
                record.AddRequirement(parseMMRequirement(child, prefix));
            } else if (name.equals("interest_payment")) {
                record.AddInterestPayment(parseMMInterestPayment(child));
            } else if (name.equals("day_basis")) {
                record.DayBasis(child.Value());
            } else if (name.equals("risk_amount")) {
                record.RiskAmount(child.Value());
            } else if (name.equals("regulatory")) {
                record.Regulatory(parseMMLegRegulatory(child));
            } else if (name.equals("usi_id")) {

                // As in the FX requirement, the leg's usi_id is stored only after stripPrefix has
                // been applied with the deal's prefix.
                String usiID = stripPrefix(child.Value(), prefix);
                record.UsiId(usiID);
            }
        }

        return record;
    }

    /**
     * Hands every child of the regulatory element to parseMMLegRegulatoryField, which fills the
     * one shared record. The record is returned after all children have been seen.
     */
    private static CUpdatableMMLegRegulatoryRecord parseMMLegRegulatory(CXMLNode node) {
        Enumeration children = node.Children();
        CUpdatableMMLegRegulatoryRecord regulatoryRecord = new CUpdatableMMLegRegulatoryRecord();

        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            child.Name();
            child.Value();
            if (parseMMLegRegulatoryField(regulatoryRecord, child)) {
                continue;
            }
        }

        return regulatoryRecord;
    }

    /**
     * Reads equivalent amounts for one leg. The currency comes from the ccy attribute, the profit
     * from profit_amount, and the equivalent dealt amount from equiv_amount.
     */
    private static CUpdatableMMEquivalentAmountsRecord parseMMEquivalentAmounts(CXMLNode node) {
        CUpdatableMMEquivalentAmountsRecord record = new CUpdatableMMEquivalentAmountsRecord();
        AttributeList attributes = node.Attributes();
        record.CCY(attributes.getValue("ccy"));

        Enumeration children = node.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();
            if (name.equals("profit_amount")) {
                record.Profit(child.Value());
            } else if (name.equals("equiv_amount")) {
                // The equiv_amount text is stored through Dealt, not through a setter named after
                // equiv_amount.
                record.Dealt(child.Value());
            }
        }

        return record;
    }

    /**
     * Collects each rate child into the rates record in document order. Children with any other
     * name are ignored, so an empty element gives a record with no rates.
     */
    private static UpdatableMMEquivalentRatesRecord parseMMEquivalentRates(CXMLNode node) {
        UpdatableMMEquivalentRatesRecord record = new UpdatableMMEquivalentRatesRecord();
        Enumeration children = node.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();
            if (name.equals("rate")) {
                record.AddRate(parseMMEquivalentRate(child));
            }
        }

        return record;
    }

    private static UpdatableMMEquivalentRateRecord parseMMEquivalentRate(CXMLNode node) {
        UpdatableMMEquivalentRateRecord record = new UpdatableMMEquivalentRateRecord();
        AttributeList attributes = node.Attributes();
        // A num that toInteger cannot turn into an Integer leaves Num unset rather than throwing.
        Integer num = XMLValues.toInteger(attributes.getValue("num"));
        if (num != null) {
            record.Num(num.intValue());
        }

        record.CurrencyPair(attributes.getValue("pair"));
        // The rate is the element text, and its currency pair comes from the pair attribute.
        record.Rate(node.Value());

        return record;
    }

    /**
     * The only public parser here, and the one the deal parser uses for a deal-level equiv
     * element. It reads the currency from ccy, then the profit_amount and rate children.
     */
    public static CUpdatableMMProfitRecord parseMMProfit(CXMLNode node) {
        CUpdatableMMProfitRecord record = new CUpdatableMMProfitRecord();
        AttributeList attributes = node.Attributes();
        record.CCY(attributes.getValue("ccy"));
        Enumeration children = node.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();
            if (name.equals("profit_amount")) {
                record.Profit(child.Value());
            } else if (name.equals("rate")) {
                // A rate child gives both the pair, taken from its pair attribute, and the rate
                // value, taken from its text. A repeated rate calls both setters again.
                record.RateCCYPair(child.Attributes().getValue("pair"));
                record.Rate(child.Value());
            }
        }

        return record;
    }

    /**
     * Reads a leg's quote: the all-in rate, the factor, and the quote expiry as a time-to-live. No
     * attributes are read, and other child names are ignored.
     */
    private static CUpdatableMMQuoteRecord parseMMQuote(CXMLNode node) {
        CUpdatableMMQuoteRecord record = new CUpdatableMMQuoteRecord();

        Enumeration children = node.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();
            if (name.equals("all_in")) {
                record.AllIn(child.Value());

            } else if (name.equals("factor")) {
                record.Factor(child.Value());

            } else if (name.equals("quote_expiry")) {
                // quote_expiry is the only quote field converted to a number, and the Integer from
                // XMLValues.toInteger is passed on unchecked.
                record.TimeToLive(XMLValues.toInteger(child.Value()));

            }
        }

        return record;
    }

}
