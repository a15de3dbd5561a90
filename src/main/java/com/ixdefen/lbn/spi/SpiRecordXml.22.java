/*
 * Converts SPI record objects into XML text, building each element from the inside out. Each child
 * serializer returns a string, and the parent appends it to a StringBuilder before wrapping the
 * collected text in its own element through XmlHelper. instrumentDealToXml is the deal entry point
 * and picks a per-product serializer from the record's runtime type. Exchange deals go down
 * through legs, identifiers, products, quotes, requirements, settlement details and lines, while
 * FX cross deals add rates, product costs and legs. All methods are static and keep no state
 * between calls, and every serializer shown returns an empty string for a null record, so callers
 * can append a missing child without checking.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.LockResultRecord;
import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeAssetClass;
import com.ixdefen.lbn.spi.record.exchange.CExchangeDealIdentifierRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeDealProductRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeDealRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeDealType;
import com.ixdefen.lbn.spi.record.exchange.CExchangeIndicativeQuoteRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeInstrumentIdentifierType;
import com.ixdefen.lbn.spi.record.exchange.CExchangeLegRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeLegType;
import com.ixdefen.lbn.spi.record.exchange.CExchangePriceMode;
import com.ixdefen.lbn.spi.record.exchange.CExchangeQuoteRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeRequirementRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeSettlementLineRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeSettlementType;
import com.ixdefen.lbn.spi.record.exchange.CExchangeTakerSide;
import com.ixdefen.lbn.spi.record.exchange.CExchangeTimeInForce;
import com.ixdefen.lbn.spi.record.fi.FIDealRecord;
import com.ixdefen.lbn.spi.record.fra.FRADealRecord;
import com.ixdefen.lbn.spi.record.futures.FuturesDealRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossDealRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossLegRecord;
import com.ixdefen.lbn.spi.record.fx.FXAccrueCurrency;
import com.ixdefen.lbn.spi.record.fx.FXIndicativeProductCostRecord;
import com.ixdefen.lbn.spi.record.fx.FXNetType;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeDealRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVDealRecord;
import com.ixdefen.lbn.spi.record.irs.IRSDeal;
import com.ixdefen.lbn.spi.record.mm.CMMDealRecord;
import com.ixdefen.lbn.spi.record.modification.IModificationRecord;
import com.ixdefen.lbn.spi.record.modification.ModificationTransactionRecord;
import com.ixdefen.lbn.spi.record.repo.CRepoDealRecord;
import com.ixdefen.lbn.spi.record.repo.CUnknownDealRecord;
import com.ixdefen.lbn.spi.record.tp.CTPDealRecord;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

public class SpiRecordXml {

    private static boolean enabled;



    /**
     * Puts the outcome in the element name, not in an attribute: a true isLockAcquired gives
     * lock_acquire_pass and a false one gives lock_acquire_fail. Both carry the record's gidId as
     * the id attribute. A null record gives an empty string and no element at all.
     */
    public static String lockResultToXml(LockResultRecord record) {
        String xml = "";

        if (record != null) {

            XmlAttributes attributes = new XmlAttributes();
            attributes.add("id", record.gidId());

            xml = XmlHelper.attributeElementOptions(record.isLockAcquired() ? "lock_acquire_pass" : "lock_acquire_fail",
                    attributes, true, true);
        }

        return xml;
    }



    /**
     * Serializes each modification in the order the enumeration yields them and concatenates the
     * results inside a single modification_transaction element. Each child receives a running
     * index, so a transaction with three modifications passes 0, 1 and 2.
     */
    public static String modificationTransactionToXml(ModificationTransactionRecord record) {
        String xml = "";

        if (record != null) {
            StringBuilder sb = new StringBuilder();
            int modNum = 0;
            // The enumeration is raw, so nothing at compile time checks its element type; the cast
            // below is where a wrong element type would fail.
            Enumeration modifications = record.modifications();
            while (modifications.hasMoreElements()) {
                // If the enumeration yields anything that is not an IModificationRecord, this cast
                // throws ClassCastException and no XML is returned for the whole transaction.
                IModificationRecord ic = (IModificationRecord) modifications.nextElement();
                // The post-increment passes the current value before advancing, so the first
                // modification gets index 0, not 1.
                sb.append(serializeModification(ic, modNum++));

            }
            // The wrapper is built even when there were no modifications; in that case it receives
            // an empty body string.
            xml = XmlHelper.textElementFlags("modification_transaction", sb.toString(), false, true);

        }
        return xml;
    }



    /**
     * Dispatches on the runtime class in a fixed order, and the first matching instanceof wins. A
     * class that extends two of the listed types is therefore serialized by the earlier branch. A
     * record that matches none of the branches returns an empty string, the same as null, so a new
     * deal type produces no output until it gets its own branch here, placed before any listed
     * supertype.
     */
    public static String instrumentDealToXml(CInstrumentDealRecord record) {
        String xml = "";
        if (record != null) {
            // FX cross deals are tested first, so any record that is both a CFXCrossDealRecord and
            // a later type is handled by fxCrossDealToXml.
            if (record instanceof CFXCrossDealRecord) {
                xml = fxCrossDealToXml((CFXCrossDealRecord) record);
            }
            else if (record instanceof IRSDeal) {
                xml = irsDealToXml((IRSDeal) record);
            }
            else if (record instanceof CMMDealRecord) {
                xml = dealToXml((CMMDealRecord) record);
            }
            else if (record instanceof CExchangeDealRecord) {
                xml = exchangeDealToXml((CExchangeDealRecord) record);
            }
            else if(record instanceof FuturesDealRecord){
                xml = futuresDealToXml((FuturesDealRecord) record);
            }
            else if(record instanceof FIDealRecord){
                xml = fiDealToXml((FIDealRecord) record);
            }
            else if(record instanceof CFXDerivativeDealRecord){
                xml = fxDerivativeDealXml((CFXDerivativeDealRecord) record);
            }
            else if(record instanceof CTPDealRecord){
                xml = tpDealToXml((CTPDealRecord) record);
            }
            else if(record instanceof CIRDVDealRecord){
                xml = irdvDealXml((CIRDVDealRecord) record);
            }
            else if(record instanceof FRADealRecord){
                xml = fraDealToXml((FRADealRecord) record);
            }
            else if(record instanceof CRepoDealRecord){
                xml = repoDealToXml((CRepoDealRecord) record);
            }
            else if (record instanceof CUnknownDealRecord) {
                xml = unknownDealToXml((CUnknownDealRecord) record);
            }
        }
        return xml;
    }



    /**
     * Builds an exchange_deal element whose body is the concatenation of its legs in enumeration
     * order. Its only attribute is the deal type, converted to text by CExchangeDealType.toString.
     */
    public static String exchangeDealToXml(CExchangeDealRecord record) {

        String xml = "";

        if(record != null){

            StringBuilder sb = new StringBuilder();
            //export legs
            Enumeration legs = record.Legs();

            // Legs are written in the order the record yields them; nothing here sorts them, so
            // output order depends on the record's storage order.
            while ( legs.hasMoreElements() ) {
                // A non-leg element in the enumeration would throw ClassCastException here and
                // abort the whole deal.
                CExchangeLegRecord ic = (CExchangeLegRecord) legs.nextElement();

                sb.append(exchangeLegToXml(ic));
            }

            XmlAttributes attributes = new XmlAttributes();
            attributes.add("type", CExchangeDealType.toString(record.Type()));

            // The legs string is passed as the body, so a deal with no legs still produces an
            // exchange_deal element carrying only the type attribute.
            xml = XmlHelper.attributedElementFull(
                    "exchange_deal", attributes, true, sb.toString(), false, true);
        }

        return xml;
    }



    /**
     * Writes one leg as a fixed sequence of children: primary identifier, ISIN, product, alternate
     * identifiers, scalar fields, quotes, requirements and then the remaining scalar fields. The
     * append order is the output order, so moving a line moves that element in the document. The
     * leg's num, type, taker_side and buy_sell values go on the enclosing leg element as
     * attributes, not as children.
     */
    public static String exchangeLegToXml(CExchangeLegRecord record){

        String xml = "";

        if(record != null){

            StringBuilder sb = new StringBuilder();
            XmlAttributes attributes = new XmlAttributes();

            // The primary identifier goes through exchangeIdentifierToXml, which picks between
            // identifier and alt_identifier from the record's Num. This call site does not force
            // the element name, so a primary identifier with a non-null Num would come out as
            // alt_identifier.
            sb.append(exchangeIdentifierToXml(record.Identifier()));
            attributes.clear();

            //ISIN identifier
            sb.append(XmlHelper.textElementFlags("isin_identifier", record.ISINIdentifier(),
                    true, true));

            // A null product makes exchangeProductToXml return an empty string, so no product
            // element appears and nothing needs checking here.
            sb.append(exchangeProductToXml(record.Product()));

            //alt identifiers
            Enumeration lists = record.AltIdentifiers();

            // Alternate identifiers follow the product and keep enumeration order. Each one
            // normally has a Num, which makes it an alt_identifier element with a num attribute.
            while ( lists.hasMoreElements() ) {
                CExchangeDealIdentifierRecord ic = (CExchangeDealIdentifierRecord) lists.nextElement();

                sb.append(exchangeIdentifierToXml(ic));
            }

            //asset class
            sb.append(XmlHelper.textElementFlags("asset_class",
                    CExchangeAssetClass.toString(record.AssetClass()),
                    true, true));

            //maturity date
            XmlAttributes maturity_attrs = new XmlAttributes();
            // Maturity date and value date each carry their kind as a type attribute and the date
            // itself as element text, so the two pieces cannot be separated in the output.
            maturity_attrs.add("type", record.MaturityDateType());
            sb.append(XmlHelper.attributedElementFull("maturity_date", maturity_attrs, true, record.MaturityDate(),
                    true, true));

            //value date
            XmlAttributes value_attrs = new XmlAttributes();
            value_attrs.add("type", record.ValueDateType());
            sb.append(XmlHelper.attributedElementFull("value_date", value_attrs, true, record.ValueDate(),
                    true, true));

            //date alias
            sb.append(XmlHelper.textElementFlags("date_alias", record.DateAlias(),
                    true, true));

            //start date
            sb.append(XmlHelper.textElementFlags("start_date", record.StartDate(),
                    true, true));

            //strike
            sb.append(XmlHelper.textElementFlags("strike", record.StrikePrice(),
                    true, true));

            //strike currency
            sb.append(XmlHelper.textElementFlags("strike_currency", record.StrikeCurrency(),
                    true, true));

            //compounding by
            sb.append(XmlHelper.textElementFlags("compounding_by", record.CompoundingBy(),
                    true, true));

            //description
            sb.append(XmlHelper.textElementFlags("description", record.Description(),
                    true, true));

            //volume
            sb.append(XmlHelper.textElementFlags("volume", record.Volume(),
                    true, true));

            //amount
            sb.append(XmlHelper.textElementFlags("amount", record.Amount(),
                    true, true));

            //contract units
            sb.append(XmlHelper.textElementFlags("contract_units", record.ContractUnits(),
                    true, true));

            //contract size
            sb.append(XmlHelper.textElementFlags("contract_size", record.ContractSize(),
                    true, true));

            //quantity
            sb.append(XmlHelper.textElementFlags("quantity", record.Quantity(),
                    true, true));

            //quantity outstanding
            sb.append(XmlHelper.textElementFlags("quantity_outstanding", record.QuantityOutstanding(),
                    true, true));

            //quantity filled
            sb.append(XmlHelper.textElementFlags("quantity_filled", record.QuantityFilled(),
                    true, true));

            //all_in_rate
            sb.append(XmlHelper.textElementFlags("all_in_rate", record.AllInRate(),
                    true, true));

            //average by
            sb.append(XmlHelper.textElementFlags("average_by", record.Average(),
                    true, true));

            //order capacity
            sb.append(XmlHelper.textElementFlags("order_capacity", record.OrderCapacity(),
                    true, true));

            //security exchange
            sb.append(XmlHelper.textElementFlags("security_exchange", record.SecurityExchange(),
                    true, true));

            //exchange destination
            sb.append(XmlHelper.textElementFlags("exchange_destination", record.ExchangeDestination(),
                    true, true));

            //option put
            sb.append(XmlHelper.textElementFlags("option_put",
                    XmlHelper.formatYesNo(record.OptionPut()),
                    true, true));

            //customer option
            sb.append(XmlHelper.textElementFlags("customer_option",
                    XmlHelper.formatYesNo(record.CustomerOption()),
                    true, true));

            //time in force
            sb.append(XmlHelper.textElementFlags("time_in_force",
                    CExchangeTimeInForce.toString(record.TimeInForce()),
                    true, true));

            //indicative quote
            sb.append(exchangeIndicativeQuoteToXml(record.IndicativeQuote()));

            //quote
            sb.append(exchangeQuoteToXml(record.Quote()));

            //requirements
            Enumeration requirements = record.Requirements();

            // Each requirement becomes a requirement element with its own settlement details and
            // remarks nested inside. Requirements come after the quote and before the currency
            // element.
            while ( requirements.hasMoreElements() ) {
                CExchangeRequirementRecord ic = (CExchangeRequirementRecord) requirements.nextElement();

                sb.append(exchangeRequirementToXml(ic));
            }

            //currency
            sb.append(XmlHelper.textElementFlags("ccy", record.Currency(),
                    true, true));

            //receiving party
            sb.append(XmlHelper.textElementFlags("receivingparty", record.ReceivingParty(),
                    true, true));

            //pricing model
            sb.append(XmlHelper.textElementFlags("pricing_model", record.PricingModel(),
                    true, true));

            //execution instructions
            sb.append(XmlHelper.textElementFlags("execution_instructions", record.ExecutionInstructions(),
                    true, true));

            //amount done
            sb.append(XmlHelper.textElementFlags("amount_done", record.AmountDone(),
                    true, true));

            //price mode
            sb.append(XmlHelper.textElementFlags("price_mode",
                    CExchangePriceMode.toString(record.PriceMode()),
                    true, true));

            //dealt amount
            sb.append(XmlHelper.textElementFlags("dealt_amount", record.DealtAmount(),
                    true, true));

            attributes.clear();

            //leg start
            XmlAttributes legAttributes = new XmlAttributes();
            // Num and Side are added as given, while Type and TakerSide are first converted by
            // their enum-style toString helpers.
            legAttributes.add("num", record.Num());
            legAttributes.add("type", CExchangeLegType.toString(record.Type()));
            legAttributes.add("taker_side", CExchangeTakerSide.toString(record.TakerSide()));
            legAttributes.add("buy_sell", record.Side());

            // Unlike the leaf elements, the leg body is passed with false as its first flag, the
            // same pattern used for every container element in this class.
            xml = XmlHelper.attributedElementFull(
                    "leg", legAttributes, true, sb.toString(), false, true);
        }

        return xml;
    }



    /**
     * Wraps a single strike_price child in indicative_quote. A null quote record gives an empty
     * string, so the leg simply has no indicative_quote element.
     */
    private static String exchangeIndicativeQuoteToXml(CExchangeIndicativeQuoteRecord record){

        String xml = "";

        if(record != null){

            StringBuilder sb = new StringBuilder();

            //strike price
            sb.append(XmlHelper.textElementFlags("strike_price",
                    record.StrikePrice(), true, true));

            xml = XmlHelper.textElementFlags("indicative_quote", sb.toString(), false, true);
        }

        return xml;
    }



    /**
     * Writes strike_price, all_in and average_all_in in that order inside a quote element. Like
     * the other nested serializers, it returns an empty string when no quote is present.
     */
    private static String exchangeQuoteToXml(CExchangeQuoteRecord record){

        String xml = "";

        if(record != null){

            StringBuilder sb = new StringBuilder();

            //strike price
            sb.append(XmlHelper.textElementFlags("strike_price", record.StrikePrice(), true, true));

            //all in
            sb.append(XmlHelper.textElementFlags("all_in", record.AllIn(), true, true));

            //average all in
            sb.append(XmlHelper.textElementFlags("average_all_in", record.AverageAllIn(), true, true));

            xml = XmlHelper.textElementFlags("quote", sb.toString(), false, true);
        }

        return xml;
    }



    /**
     * Chooses the element name from Num. A null Num gives an identifier element with only a type
     * attribute. A non-null Num gives alt_identifier with num first and then type, so a Num of 2
     * and an ISIN type produce num="2" followed by the type text. The identifier value itself is
     * always the element text.
     */
    public static String exchangeIdentifierToXml(CExchangeDealIdentifierRecord record) {

        String xml = "";

        if(record != null){

            XmlAttributes attributes = new XmlAttributes();

            if(record.Num() == null){
                attributes.add("type", CExchangeInstrumentIdentifierType.toString(record.Type()));

                xml = XmlHelper.attributedElementFull("identifier", attributes, true, record.Identifier(),
                        true, true);
            }
            else{
                // intValue is called only on this branch, because the null check above has already
                // sent null Num values to the identifier branch.
                attributes.add("num", String.valueOf(record.Num().intValue()));
                attributes.add("type", CExchangeInstrumentIdentifierType.toString(record.Type()));

                xml = XmlHelper.attributedElementFull("alt_identifier", attributes, true, record.Identifier(),
                        true, true);
            }
        }

        return xml;
    }



    /**
     * Groups symbol, maturity and description under a product element, in that order.
     */
    public static String exchangeProductToXml(CExchangeDealProductRecord record) {

        String xml = "";

        if(record != null){

            StringBuilder sb = new StringBuilder();

            //symbol
            sb.append(XmlHelper.textElementFlags("symbol", record.Symbol(),
                    true, true));

            //maturity
            sb.append(XmlHelper.textElementFlags("maturity", record.Maturity(),
                    true, true));

            //description
            sb.append(XmlHelper.textElementFlags("description", record.Description(),
                    true, true));

            xml = XmlHelper.textElementFlags("product", sb.toString(), false, true);
        }

        return xml;
    }



    /**
     * Writes the requirement's account, quantity and commission fields first, then every
     * settlement detail and then every remark, each kept in enumeration order. Num and taker side
     * become attributes of the enclosing requirement element.
     */
    public static String exchangeRequirementToXml(CExchangeRequirementRecord record) {

        String xml = "";

        if(record != null){

            StringBuilder sb = new StringBuilder();

            //account_long_name
            sb.append(XmlHelper.textElementFlags("account_long_name",
                    record.AccountLongName(), true, true));

            //account id
            sb.append(XmlHelper.textElementFlags("account_id",
                    record.AccountId(), true, true));

            //taker account
            sb.append(XmlHelper.textElementFlags("taker_account",
                    record.TakerAccount(), true, true));

            //taker account full name
            sb.append(XmlHelper.textElementFlags("taker_account_full_name",
                    record.TakerAccountFullName(), true, true));

            //quantity
            sb.append(XmlHelper.textElementFlags("quantity",
                    record.Quantity(), true, true));

            //quantity outstanding
            sb.append(XmlHelper.textElementFlags("quantity_outstanding",
                    record.QuantityOutstanding(), true, true));

            //quantity filled
            sb.append(XmlHelper.textElementFlags("quantity_filled",
                    record.QuantityFilled(), true, true));

            //commission
            sb.append(XmlHelper.textElementFlags("commission",
                    record.Commission(), true, true));

            //commission_ccy
            sb.append(XmlHelper.textElementFlags("commission_ccy",
                    record.CommissionCcy(), true, true));

            //commission type
            sb.append(XmlHelper.textElementFlags("commission_type",
                    record.CommissionType(), true, true));

            //settlement details
            Enumeration details = record.SettlementDetails();

            while ( details.hasMoreElements() ) {
                CExchangeSettlementDetailsRecord ic = (CExchangeSettlementDetailsRecord) details.nextElement();
                // Each settlement detail nests its own line elements, so this call produces a
                // three-level block: settlement_details, then line.
                sb.append(settlementDetailsToXml(ic));
            }

            //requirement remarks
            Enumeration r_remarks = record.RequirementRemarksRecords();
            while (r_remarks.hasMoreElements()) {
                RequirementRemarksRecord ic = (RequirementRemarksRecord) r_remarks.nextElement();
                // Remarks always come after all settlement details, whatever order the two were
                // added to the record.
                sb.append(serializeRequirementRemarks(ic));
            }

            //requirement start
            XmlAttributes requirementAttrs = new XmlAttributes();
            // Num is converted with formatInteger here, whereas the leg's Num is added directly.
            requirementAttrs.add("num", XmlHelper.formatInteger(record.Num()));
            requirementAttrs.add("taker_side", CExchangeTakerSide.toString(record.TakerSide()));

            xml = XmlHelper.attributedElementFull("requirement", requirementAttrs, true, sb.toString(),
                    false, true);
        }

        return xml;
    }



    /**
     * Wraps the numbered settlement lines in a settlement_details element. The element carries
     * num, settlement type, deal role and a yes/no standard flag as attributes, so all of its
     * metadata sits on the container and only the lines are children.
     */
    public static String settlementDetailsToXml(CExchangeSettlementDetailsRecord record) {

        String xml = "";

        if(record != null){

            StringBuilder sb = new StringBuilder();

            //settlement line
            Enumeration lines = record.Lines();

            // Lines are appended in enumeration order; any element that is not a line record
            // throws ClassCastException.
            while ( lines.hasMoreElements() ) {
                CExchangeSettlementLineRecord ic = (CExchangeSettlementLineRecord) lines.nextElement();
                sb.append(settlementLineToXml(ic));
            }

            //settlement details start
            XmlAttributes detailsAttrs = new XmlAttributes();
            detailsAttrs.add("num", XmlHelper.formatInteger(record.Num()));
            detailsAttrs.add("type", CExchangeSettlementType.toString(record.Type()));
            detailsAttrs.add("role", CDealRole.toString(record.Role()));
            detailsAttrs.add("standard", XmlHelper.formatYesNo(record.Standard()));

            xml = XmlHelper.attributedElementFull("settlement_details", detailsAttrs, true, sb.toString(),
                    false, true);
        }

        return xml;
    }



    /**
     * Leaf serializer: one line element with the line text as body and its number as the num
     * attribute.
     */
    public static String settlementLineToXml(CExchangeSettlementLineRecord record) {

        String xml = "";

        if(record != null){

            //settlement line
            XmlAttributes lineAttrs = new XmlAttributes();
            lineAttrs.add("num", XmlHelper.formatInteger(record.Num()));

            xml = XmlHelper.attributedElementFull("line", lineAttrs, true, record.Line(),
                    true, true);
        }

        return xml;
    }




    /**
     * Builds a pcost element with base and terms as attributes and a null body, so all of its
     * content is in the attributes. indicativeProductCostToXml builds the same pcost shape from an
     * indicative record.
     */
    private static String productCostToXml(String base, String terms) {
        XmlAttributes attrs_product_cost = new XmlAttributes();
        attrs_product_cost.add("base", base);
        attrs_product_cost.add("terms", terms);
        String product_cost = XmlHelper.attributedElementFull("pcost", attrs_product_cost, true, null,
                true, true);
        return product_cost;
    }



    /**
     * Serializes an FX cross deal as a flat run of scalar elements, followed by optional
     * sub-blocks and then the legs, all inside fx_cross_deal. Several parts are conditional:
     * outsourced appears only when the deal does not inherit outsourcing. The indicative, rfq,
     * mid-market and profit blocks appear only when non-null. cdi, brokerage_type and order_type
     * are appended after the legs, so in the output they follow all leg elements.
     */
    public static String fxCrossDealToXml(CFXCrossDealRecord record) {

        String xml = "";

        if(record != null){

            StringBuilder sb = new StringBuilder();

            //ccy1
            sb.append(XmlHelper.textElementFlags("ccy1", record.BaseCurrency(),
                    true, true));

            //ccy2
            sb.append(XmlHelper.textElementFlags("ccy2", record.TermsCurrency(),
                    true, true));

            //dealt_ccy
            sb.append(XmlHelper.textElementFlags("dealt_ccy", record.DealtCurrency(),
                    true, true));

            //dealt_amount
            sb.append(XmlHelper.textElementFlags("dealt_amount", record.DealtAmount(),
                    true, true));

            //dealt_price
            sb.append(XmlHelper.textElementFlags("dealt_price", record.DealtPrice(),
                    true, true));

            //contra_amount
            sb.append(XmlHelper.textElementFlags("contra_amount", record.ContraAmount(),
                    true, true));

            //lp_contra_amount
            sb.append(XmlHelper.textElementFlags("lp_contra_amount", record.LPContraAmount(),
                    true, true));

            //lp_account
            sb.append(XmlHelper.textElementFlags("lp_account", record.LPAccount(),
                    true, true));

            //base_amount_dps
            sb.append(XmlHelper.textElementFlags("base_amount_dps", record.BaseAmountDPs(),
                    true, true));

            //terms_amount_dps
            sb.append(XmlHelper.textElementFlags("terms_amount_dps", record.TermsAmountDPs(),
                    true, true));

            //risk amount
            sb.append(XmlHelper.textElementFlags("risk_amount", record.RiskAmount(),
                    true, true));

            //net type
            sb.append(XmlHelper.textElementFlags("net_type",
                    FXNetType.toString(record.NetType()), true, true));

            //extensions
            sb.append(XmlHelper.textElementFlags("extensions",
                    XmlHelper.formatYesNo(record.Extensions()), true, true));

            //outsourced
            if (!record.InheritOutsource()) {
                // Skipped entirely when InheritOutsource is true, so the output has an outsourced
                // element only when the deal carries its own value.
                sb.append(XmlHelper.textElementFlags("outsourced",
                        XmlHelper.formatYesNo(record.Outsourced()), true, true));
            }

            //accrue_ccy
            sb.append(XmlHelper.textElementFlags("accrue_ccy",
                    FXAccrueCurrency.toString(record.AccrueCurrency()), true, true));

            //local_ccy
            sb.append(XmlHelper.textElementFlags("local_ccy", record.LocalCurrency(), true, true));

            //ccy1_usd_rate
            sb.append(rateToXml("ccy1_usd_rate", record.Currency1UsdRate(),
                    record.Currency1UsdRateCurrencyPair(), record.Currency1UsdRateSourceReference()));

            //ccy2_usd_rate
            sb.append(rateToXml("ccy2_usd_rate", record.Currency2UsdRate(),
                    record.Currency2UsdRateCurrencyPair(), record.Currency2UsdRateSourceReference()));

            //local_ccy2
            sb.append(XmlHelper.textElementFlags("local_ccy2",
                    record.LocalCurrency2(), true, true));

            //local_ccy3
            sb.append(XmlHelper.textElementFlags("local_ccy3",
                    record.LocalCurrency3(), true, true));

            //local_ccy1_usd_rate
            sb.append(rateToXml("local_ccy1_usd_rate", record.LocalCurrency1UsdRate(),
                    record.LocalCurrency1UsdRateCurrencyPair(), null));

            //local_ccy2_usd_rate
            sb.append(rateToXml("local_ccy2_usd_rate", record.LocalCurrency2UsdRate(),
                    record.LocalCurrency2UsdRateCurrencyPair(), null));

            //local_ccy3_usd_rate
            sb.append(rateToXml("local_ccy3_usd_rate", record.LocalCurrency3UsdRate(),
                    record.LocalCurrency3UsdRateCurrencyPair(), null));

            //price convention
            sb.append(XmlHelper.textElementFlags("price_convention",
                    record.PriceConvention(), true, true));

            //price notation
            sb.append(XmlHelper.textElementFlags("price_notation",
                    record.PriceNotation(), true, true));

            //spread notation
            sb.append(XmlHelper.textElementFlags("spread_notation",
                    record.SpreadNotation(), true, true));

            //days elapsed
            sb.append(XmlHelper.textElementFlags("days_elapsed",
                    record.DaysElapsed(), false, false));

            //swap rate
            sb.append(XmlHelper.textElementFlags("swap_rate",
                    record.SwapRate(), true, true));

            //spread
            sb.append(XmlHelper.textElementFlags("spread",
                    record.Spread(), true, true));

            //spread currency
            sb.append(XmlHelper.textElementFlags("spread_currency",
                    record.SpreadCurrency(), true, true));

            //brokerage amount
            sb.append(XmlHelper.textElementFlags("brokerage_amount",
                    record.BrokerageAmount(), true, true));

            //brokerage currency
            sb.append(XmlHelper.textElementFlags("brokerage_ccy",
                    record.BrokerageCurrency(), true, true));

            //match status
            sb.append(XmlHelper.textElementFlags("match_status",
                    record.MatchStatus(), true, true));

            //credit drawdown
            sb.append(XmlHelper.textElementFlags("credit_drawdown",
                    record.CreditDrawDown(), true, true));

            //credit remaining
            sb.append(XmlHelper.textElementFlags("credit_remaining",
                    record.CreditRemaining(), true, true));

            //clearable
            sb.append(XmlHelper.textElementFlags("clearable",
                    XmlHelper.formatYesNo(record.Clearable()), true, true));

            //is_suspect
            sb.append(XmlHelper.textElementFlags("is_suspect",
                    XmlHelper.formatYesNo(record.IsSuspect()), true, true));

            //original tenor
            sb.append(XmlHelper.textElementFlags("original_tenor",
                    record.OriginalTenor(), true, true));

            //product cost
            sb.append(productCostToXml(record.BaseProductCost(), record.TermsProductCost()));

            //indicative_buy
            if(record.IndicativeBuy() != null)
                sb.append(indicativeProductCostToXml(record.IndicativeBuy(), true));

            //indicative_sell
            if(record.IndicativeSell() != null)
                sb.append(indicativeProductCostToXml(record.IndicativeSell(), false));

            //rfq
            if(record.Rfq() != null)
                sb.append(writeRfq(record.Rfq()));

            //mid-market
            if(record.MidMarket() != null)
                sb.append(writeMidMarket(record.MidMarket()));

            //ccy1_attr
            sb.append(writeCurrencyAttributes(record.BaseCurrencyAttributes(), "ccy1_attr"));

            //ccy2_attr
            sb.append(writeCurrencyAttributes(record.TermsCurrencyAttributes(), "ccy2_attr"));

            //profit details
            if(record.ProfitDetails() != null)
                sb.append(writeProfit(record.ProfitDetails()));

            //auxiliary mm leg
            sb.append(writeAuxiliaryMMLeg(record.AuxiliaryMMLeg()));

            //process legs
            Enumeration legs = record.Legs();

            // Legs follow every scalar and optional block above, in enumeration order, and each
            // one is written by writeCrossLeg.
            while ( legs.hasMoreElements() ) {
                CFXCrossLegRecord ic = (CFXCrossLegRecord) legs.nextElement();
                sb.append(writeCrossLeg(ic));
            }

            //attributes
            XmlAttributes deal_attributes = new XmlAttributes();
            // The type attribute is left off entirely when Type is null, instead of being written
            // as an empty value.
            if (record.Type() != null)
                deal_attributes.add("type", record.Type().toString());

            //CDI
            if (record.CDI() != null) {
                // Appended after the legs, so moving this block above the leg loop would change
                // where cdi appears in the output.
                sb.append(XmlHelper.textElementFlags("cdi",
                        XmlHelper.formatYesNo(record.CDI()), true, true));
            }

            //brokerage type
            if (record.BrokerageType() != null) {
                // Brokerage type and order type are written by their Name(), and each is left out
                // when null.
                sb.append(XmlHelper.textElementFlags("brokerage_type", record.BrokerageType().Name(), true, true));
            }

            //orderType
            if (record.OrderType() != null) {
                sb.append(XmlHelper.textElementFlags("order_type", record.OrderType().Name(), true, true));
            }

            // The attributes are collected after the body is built, but they still sit on the
            // outer element, so building them late has no effect on element order.
            xml = XmlHelper.attributedElementFull("fx_cross_deal",
                            deal_attributes, true, sb.toString(), false, true);
        }

        return xml;
    }




    /**
     * Builds one rate element whose text is the rate, with ccy_pair and source_reference as
     * attributes. The return type is Object, so callers rely on StringBuilder.append(Object)
     * appending its string form.
     */
    private static Object rateToXml(String element, String rate, String currency, String source_ref) {
        XmlAttributes attributes = new XmlAttributes();
        attributes.add("ccy_pair", currency);
        attributes.add("source_reference", source_ref);
        return XmlHelper.attributedElementFull(element, attributes, true, rate, true, true);
    }



    /**
     * Wraps a single pcost child in ind_buy when is_buy is true and in ind_sell otherwise. The
     * same record type serves both directions, so only the flag sets the element name. A null
     * record returns an empty string.
     */
    private static Object indicativeProductCostToXml(FXIndicativeProductCostRecord record, boolean is_buy) {

        String xml = "";

        if(record != null){

            StringBuilder sb = new StringBuilder();

            XmlAttributes attrs_product_cost = new XmlAttributes();
            attrs_product_cost.add("base", record.BaseProductCost());
            attrs_product_cost.add("terms", record.TermsProductCost());
            sb.append(XmlHelper.attributedElementFull("pcost", attrs_product_cost, true, null,
                    true, true));

            // The wrapper gets null attributes, so all of its information is in the element name
            // and the nested pcost.
            xml = XmlHelper.attributedElementFull(((is_buy)?"ind_buy":"ind_sell"),
                    null, true, sb.toString(), false, true);
        }

        return xml;
    }

}
