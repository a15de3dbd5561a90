/*
 * Builds updatable FX derivative records, and a login request record, from a parsed XML tree of
 * CXMLNode elements. Each reader creates a fresh record, copies that element's XML attributes onto
 * it, then walks the element's children once in document order, choosing a setter by child element
 * name and skipping names it does not know. Nested elements are handled by recursion into sibling
 * readers, for example outputs to hedge outputs to requirement to settlement details to settlement
 * lines, or quote breakdown to price outputs. The readers for fixing details, leg regulatory and
 * requirements are shared by legs and hedge outputs, so one change alters both paths. No reader
 * keeps state between calls.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.SettlementDetailsRole;
import com.ixdefen.lbn.spi.record.TradingCapacity;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeFixingDetailsRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeHedgeOutputsRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeLegRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeLegRegulatoryRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeNestedPartyRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeOutputsRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativePriceOutputsRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeQuoteBreakdownRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeRequirementRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeRequirementRegulatoryRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeSettlementLineRecord;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeCcyBuySellType;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeCcyFlowType;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeHedgeType;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeLegExerciseType;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativePositionType;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeRateBasisType;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeSettlementMethod;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeStrategyNameType;
import com.ixdefen.lbn.spi.record.fxd.SettlementDetailsPaymentType;
import com.ixdefen.lbn.spi.record.login.UpdatableLoginRequestRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

public class SpiRecordXml {
    private static boolean enabled;

    /**
     * Reads one hedge outputs element: the num and leg_id attributes, plus scalar, enum and nested
     * children. It is called once for every hedge_outputs child found by readOutputs.
     */
    private static CUpdatableFXDerivativeHedgeOutputsRecord readHedgeOutputs(CXMLNode node) {
        CUpdatableFXDerivativeHedgeOutputsRecord record = new CUpdatableFXDerivativeHedgeOutputsRecord();
        AttributeList attrs = node.Attributes();
        // parseInteger yields an Integer, and Num is set only when that is non-null, so a missing
        // num attribute leaves the record's own default in place.
        Integer num = XmlHelper.parseInteger(attrs.getValue("num"));
        if (num != null)record.Num(num.intValue());
        // The SAX AttributeList getValue returns null for an absent attribute, so LegId receives
        // null rather than an empty string when leg_id is missing.
        record.LegId(attrs.getValue("leg_id"));
        // Setters run once for each matching child in document order, so a repeated scalar element
        // such as two rate children calls Rate twice. Add methods such as AddRequirement append
        // instead, one entry per occurrence.
        Enumeration children = node.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode)children.nextElement();
            String name = child.Name();
            if (name.equals("ccy1_quantity")) {
                record.Ccy1Quantity(child.Value());
            }
            else if (name.equals("ccy1_flow")) {
                // The element text is passed straight to the enum type's Parse, so whatever Parse
                // does with unknown text decides the stored value.
                record.Ccy1Flow(FXDerivativeCcyBuySellType.Parse(child.Value()));
            }
            else if (name.equals("ccy2_quantity")) {
                record.Ccy2Quantity(child.Value());
            }
            else if (name.equals("rate")) {
                record.Rate(child.Value());
            }
            else if (name.equals("rate_basis")) {
                record.RateBasis(FXDerivativeRateBasisType.Parse(child.Value()));
            }
            else if (name.equals("delivery_date")) {
                record.DeliveryDate(child.Value());
            }
            else if (name.equals("taker_account")) {
                record.TakerAccount(child.Value());
            }
            else if (name.equals("maker_account")) {
                record.MakerAccount(child.Value());
            }
            else if (name.equals("taker_confirmation")) {
                record.TakerConfirmation(child.Value());
            }
            else if (name.equals("taker_reference")) {
                record.TakerReference(child.Value());
            }
            else if (name.equals("maker_confirmation")) {
                record.MakerConfirmation(child.Value());
            }
            else if (name.equals("maker_reference")) {
                record.MakerReference(child.Value());
            }
            else if (name.equals("is_non_deliverable")) {
                // Yes/no flags come from the element text through XmlHelper.parseYesNo, the same
                // helper readLeg uses for its own flags.
                record.isNonDeliverable(XmlHelper.parseYesNo(child.Value()));
            }
            else if (name.equals("hedge_type")) {
                record.HedgeType(FXDerivativeHedgeType.Parse(child.Value()));
            }
            else if (name.equals("dealt_ccy")) {
                record.DealtCurrency(child.Value());
            }
            else if (name.equals("unique_product_id")) {
                record.UniqueProductId(child.Value());
            }
            else if (name.equals("identifier")) {
                // The whole identifier child node, not just its text, is passed to
                // parseIdentifier, because that element may carry its own structure.
                record.Identifier(parseIdentifier(child));
            }
            else if (name.equals("fixing_details")) {
                record.FixingDetails(readFixingDetails(child));
            }
            else if (name.equals("hedge_requirement")) {
                // Each hedge_requirement goes through readRequirement, which calls
                // Integer.parseInt on its num attribute, so every hedge_requirement needs a
                // numeric num or a NumberFormatException ends the whole read.
                record.AddRequirement(readRequirement(child));
            }
            else if (name.equals("regulatory")) {
                // The same leg regulatory reader is used here and in readLeg, so hedge outputs and
                // legs accept the same set of regulatory fields.
                record.Regulatory(readLegRegulatory(child));
            }
        }
        return record;
    }

    /**
     * Reads only text children. It reads no attributes, so any attribute on fixing_details is
     * ignored. Unknown child names fall through every branch and are dropped.
     */
    private static CUpdatableFXDerivativeFixingDetailsRecord readFixingDetails(CXMLNode node) {
        CUpdatableFXDerivativeFixingDetailsRecord record = new CUpdatableFXDerivativeFixingDetailsRecord();
        Enumeration children = node.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode)children.nextElement();
            String name = child.Name();
            if (name.equals("fixing_center")) {
                record.FixingCenter(child.Value());
            }
            else if (name.equals("fixing_date")) {
                record.FixingDate(child.Value());
            }
            else if (name.equals("fixing_settlement_ccy")) {
                record.FixingSettlementCcy(child.Value());
            }
            else if (name.equals("fixing_time")) {
                record.FixingTime(child.Value());
            }
            else if (name.equals("primary_fixing_rate_page")) {
                record.PrimaryFixingRatePage(child.Value());
            }
            else if (name.equals("primary_fixing_rate_source")) {
                record.PrimaryFixingRateSource(child.Value());
            }
            else if (name.equals("primary_fixing_rate_text")) {
                record.PrimaryFixingRateText(child.Value());
            }
            else if (name.equals("secondary_fixing_rate_page")) {
                record.SecondaryFixingRatePage(child.Value());
            }
            else if (name.equals("secondary_fixing_rate_source")) {
                record.SecondaryFixingRateSource(child.Value());
            }
            else if (name.equals("secondary_fixing_rate_text")) {
                record.SecondaryFixingRateText(child.Value());
            }
        }
        return record;
    }

    /**
     * Reads one leg element. Its identity and direction come from attributes (taker_buys,
     * strategy_name, num, leg_id, buy_sell) and everything else from child elements.
     */
    private static CUpdatableFXDerivativeLegRecord readLeg(CXMLNode node) {
        CUpdatableFXDerivativeLegRecord leg = new CUpdatableFXDerivativeLegRecord();
        AttributeList attrs = node.Attributes();
        leg.TakerBuys(XmlHelper.parseYesNo(attrs.getValue("taker_buys")));
        // parseEnum receives the enum class so it can resolve the strategy_name text against
        // FXDerivativeStrategyNameType's constants. Here the attribute is parsed, not child text.
        leg.StrategyName(XmlHelper.parseEnum(FXDerivativeStrategyNameType.class, attrs.getValue("strategy_name")));
        Integer num = XmlHelper.parseInteger(attrs.getValue("num"));
        if (num != null)leg.Num(num.intValue());
        leg.LegId(attrs.getValue("leg_id"));
        // buy_sell goes through FXDerivativePositionType.Parse rather than parseEnum, so the two
        // attribute enums on a leg may accept text in different ways.
        leg.BuySell(FXDerivativePositionType.Parse(attrs.getValue("buy_sell")));
        Enumeration children = node.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode)children.nextElement();
            String name = child.Name();
            if (name.equals("exercise_type")) {
                leg.ExerciseType(FXDerivativeLegExerciseType.Parse(child.Value()));
            }
            else if (name.equals("cut_zone")) {
                leg.CutZone(child.Value());
            }
            else if (name.equals("cut_time")) {
                leg.CutTime(child.Value());
            }
            else if (name.equals("options_put")) {
                leg.optionsPut(XmlHelper.parseYesNo(child.Value()));
            }
            else if (name.equals("call_currency")) {
                leg.CallCurrency(child.Value());
            }
            else if (name.equals("put_currency")) {
                leg.PutCurrency(child.Value());
            }
            else if (name.equals("unique_product_id")) {
                leg.UniqueProductId(child.Value());
            }
            else if (name.equals("expiry_date")) {
                // expiry_date is the one child read for both attributes and text: the attributes
                // give the date type and its unknown flag, and the element text gives the date.
                AttributeList expiryAttrs = child.Attributes();
                leg.ExpiryDateType(expiryAttrs.getValue("expiry_date_type"));
                String expiryDateTypeIsUnknown = expiryAttrs.getValue("expiry_date_type_is_unknown");
                // The raw attribute string is held in a local first and then converted by
                // parseYesNo, just as taker_buys is converted on the leg element.
                leg.ExpiryDateTypeIsUnknown(XmlHelper.parseYesNo(expiryDateTypeIsUnknown));
                leg.ExpiryDate(child.Value());
            }
            else if (name.equals("delivery_date")) {
                leg.DeliveryDate(child.Value());
            }
            else if (name.equals("taker_confirmation")) {
                leg.TakerConfirmation(child.Value());
            }
            else if (name.equals("taker_reference")) {
                leg.TakerReference(child.Value());
            }
            else if (name.equals("maker_confirmation")) {
                leg.MakerConfirmation(child.Value());
            }
            else if (name.equals("maker_reference")) {
                leg.MakerReference(child.Value());
            }
            else if (name.equals("identifier")) {
                // As in readHedgeOutputs, the full identifier node is passed on so parseIdentifier
                // can read its inner structure.
                leg.Identifier(parseIdentifier(child));
            }
            else if (name.equals("cross_component")){
                // cross_component children are appended one per occurrence, so a leg with three
                // cross_component elements gets three AddCrossComponent calls in document order.
                leg.AddCrossComponent(toFxDerivativeCrossComponent(child));
            }
            else if (name.equals("regulatory")){
                leg.Regulatory(readLegRegulatory(child));
            }
            else if (name.equals("requirement")){
                // In a leg the child element is named requirement, while in hedge outputs the same
                // reader is reached through hedge_requirement. The element name differs but the
                // record type is the same.
                leg.AddRequirement(readRequirement(child));
            }
            else if (name.equals("is_non_deliverable")){
                leg.isNonDeliverable(XmlHelper.parseYesNo(child.Value()));
            }
            else if (name.equals("fixing_details")){
                leg.FixingDetails(readFixingDetails(child));
            }
            else if (name.equals("dealt_amount")){
                leg.DealtAmount(child.Value());
            }
            else if (name.equals("contra_amount")){
                leg.ContraAmount(child.Value());
            }
            else if (name.equals("benchmark")){
                // benchmark is handed to parseBenchmark as a node, like identifier, not read as
                // plain text.
                leg.Benchmark(parseBenchmark(child));
            }
            else if (name.equals("settlement_method")){
                // settlement_method is read from element text with parseEnum, unlike buy_sell,
                // which uses the type's own Parse.
                leg.SettlementMethod(XmlHelper.parseEnum(FXDerivativeSettlementMethod.class,child.Value()));
            }
            else if (name.equals("dealt_ccy")){
                leg.DealtCurrency(child.Value());
            }
        }
        return leg;
    }

    /**
     * Every child, whatever its name, is passed to readRegulatoryField, which decides which names
     * it recognises. The boolean it returns is not used here.
     */
    private static CUpdatableFXDerivativeLegRegulatoryRecord readLegRegulatory(CXMLNode node) {
        CUpdatableFXDerivativeLegRegulatoryRecord regulatoryRecord = new CUpdatableFXDerivativeLegRegulatoryRecord();
        Enumeration children = node.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            readRegulatoryField(regulatoryRecord, child);
        }
        return regulatoryRecord;
    }

    /**
     * Reads a nested party: an optional num attribute and the text of the party, party_id_source
     * and role children.
     */
    private static CUpdatableFXDerivativeNestedPartyRecord readNestedParty2(CXMLNode node) {
        CUpdatableFXDerivativeNestedPartyRecord record = new CUpdatableFXDerivativeNestedPartyRecord();

        String num = node.Attributes().getValue("num");
        // num is parsed only when present, but a present non-numeric value makes Integer.parseInt
        // throw NumberFormatException, which propagates out through readRequirement.
        if (num != null)
            record.Num(Integer.parseInt(num));

        Enumeration children = node.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode)children.nextElement();
            String name = child.Name();
            if (name.equals("party"))
                record.Party(child.Value());
            else if (name.equals("party_id_source"))
                record.PartyIdSource(child.Value());
            else if (name.equals("role"))
                record.Role(child.Value());
        }
        return record;
    }

    /**
     * Reads an outputs element. Only hedge_outputs children are kept, each becoming one appended
     * hedge outputs record, and any other child name is ignored.
     */
    private static CUpdatableFXDerivativeOutputsRecord readOutputs(CXMLNode node) {
        CUpdatableFXDerivativeOutputsRecord outputs = new CUpdatableFXDerivativeOutputsRecord();
        AttributeList attrs = node.Attributes();
        Integer num = XmlHelper.parseInteger(attrs.getValue("num"));
        if (num != null)outputs.Num(num.intValue());
        Enumeration children = node.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode) children.nextElement();
            if (child.Name().equals("hedge_outputs"))
                outputs.AddHedgeOutputs(readHedgeOutputs(child));
        }
        return outputs;
    }

    /**
     * Reads price outputs nested inside a quote breakdown. These are all text values except
     * premium_flow and pips_basis, which go through enum Parse methods.
     */
    private static CUpdatableFXDerivativePriceOutputsRecord readPriceOutputs(CXMLNode node) {
        CUpdatableFXDerivativePriceOutputsRecord outputs = new CUpdatableFXDerivativePriceOutputsRecord();
        AttributeList attrs = node.Attributes();
        Integer num = XmlHelper.parseInteger(attrs.getValue("num"));
        if (num != null)outputs.Num(num.intValue());
        Enumeration children = node.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode)children.nextElement();
            String name = child.Name();
            if (name.equals("percent_face"))
                outputs.PercentFace(child.Value());
            if (name.equals("percent_face_currency"))
                outputs.PercentFaceCurrency(child.Value());
            else if (name.equals("premium_price"))
                outputs.PremiumPrice(child.Value());
            else if (name.equals("premium_flow"))
                outputs.PremiumFlow(FXDerivativeCcyFlowType.Parse(child.Value()));
            else if (name.equals("premium_delivery_date"))
                outputs.PremiumDeliveryDate(child.Value());
            else if (name.equals("premium_currency"))
                outputs.PremiumCurrency(child.Value());
            else if (name.equals("pips"))
                outputs.Pips(child.Value());
            else if (name.equals("pips_basis"))
                outputs.PipsBasis(FXDerivativeRateBasisType.Parse(child.Value()));
        }
        return outputs;
    }

    /**
     * Reads one quote breakdown: an optional num attribute, market inputs as text, and at most one
     * effective price_outputs subrecord.
     */
    private static CUpdatableFXDerivativeQuoteBreakdownRecord readQuoteBreakdown2(CXMLNode node) {
        CUpdatableFXDerivativeQuoteBreakdownRecord record = new CUpdatableFXDerivativeQuoteBreakdownRecord();
        AttributeList attrs = node.Attributes();
        Integer num = XmlHelper.parseInteger(attrs.getValue("num"));
        if (num != null)record.Num(num.intValue());
        Enumeration children = node.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode)children.nextElement();
            String name = child.Name();
            if (name.equals("spot"))
                record.Spot(child.Value());
            else if (name.equals("fwd_pts"))
                record.ForwardPoints(child.Value());
            else if (name.equals("depo_rate"))
                record.DepositRate(child.Value());
            else if (name.equals("depo_currency"))
                record.DepositCurrency(child.Value());
            else if (name.equals("fwd_scale_pts"))
                record.ForwardPointsScaleFactor(child.Value());
            else if (name.equals("strike"))
                record.Strike(child.Value());
            else if (name.equals("volatility"))
                record.Volatility(child.Value());
            else if (name.equals("delta"))
                record.Delta(child.Value());
            else if (name.equals("price_outputs"))
                record.PriceOutputs(readPriceOutputs(child));
        }
        return record;
    }

    /**
     * Reads a requirement. taker_buys and num come from attributes, and the long chain of children
     * covers accounts, references, settlement, parties, regulatory data and user defined fields.
     */
    private static CUpdatableFXDerivativeRequirementRecord readRequirement(CXMLNode node) {
        CUpdatableFXDerivativeRequirementRecord req = new CUpdatableFXDerivativeRequirementRecord();
        AttributeList attrs = node.Attributes();
        req.TakerBuys(XmlHelper.parseYesNo(attrs.getValue("taker_buys")));
        // Unlike the other readers, num is mandatory here: a missing attribute gives
        // Integer.parseInt a null and a NumberFormatException is thrown, with no record returned.
        req.Num(Integer.parseInt(attrs.getValue("num")));
        Enumeration children = node.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode)children.nextElement();
            String name = child.Name();
            if (name.equals("base_amount"))
                req.BaseAmount(child.Value());
            if (name.equals("risk_amount"))
                req.RiskAmount(child.Value());
            else if (name.equals("maker_account"))
                req.MakerAccount(child.Value());
            else if (name.equals("taker_account"))
                req.TakerAccount(child.Value());
            else if (name.equals("taker_reference"))
                req.TakerReference(child.Value());
            else if (name.equals("taker_confirmation"))
                req.TakerConfirmation(child.Value());
            else if (name.equals("maker_reference"))
                req.MakerReference(child.Value());
            else if (name.equals("maker_confirmation"))
                req.MakerConfirmation(child.Value());
            else if (name.equals("settlement_details"))
                req.addSettlementDetails(readSettlementDetails(child));
            else if (name.equals("remarks"))
                req.addRemarksRecord(createRequirementRemarks(child));
            else if (name.equals("nested_party"))
                req.AddNestedParty(readNestedParty2(child));
            else if (name.equals("regulatory"))
                req.Regulatory(readRequirementRegulatory(child));
            else if (name.equals("udf"))
                req.AddUserDefinedFieldRecords(parseUserDefinedField(child));
            else if (name.equals("account_long_name"))
                req.AccountLongName(child.Value());
            else if (name.equals("sec_conversion"))
                req.SecConversion(XmlHelper.parseYesNo(child.Value()));
            else if (name.equals("provider"))
                req.Provider(parseProvider(child));
            else if (name.equals("account_lei"))
                req.AccountLei(child.Value());
            else if (name.equals("clearing_broker"))
                req.ClearingBroker(parseClearingBroker(child));
            else if (name.equals("unique_transaction_id"))
                req.UniqueTransactionId(child.Value());
            else if (name.equals("idm_third_party_ref"))
                req.IDMThirdPartyRef(child.Value());
            else if (name.equals("idm_display_name"))
                req.IDMDisplayName(child.Value());
        }
        return req;
    }

    /**
     * Reads the requirement-level regulatory block. trading_capacity is handled here, and every
     * other child goes to the shared readRegulatoryField, so this block accepts the leg fields
     * plus trading capacity.
     */
    private static CUpdatableFXDerivativeRequirementRegulatoryRecord readRequirementRegulatory(CXMLNode node) {
        Enumeration children = node.Children();
        CUpdatableFXDerivativeRequirementRegulatoryRecord regulatoryRecord = new CUpdatableFXDerivativeRequirementRegulatoryRecord();

        while(children.hasMoreElements()){
            CXMLNode node1 = (CXMLNode) children.nextElement();
            String name1 = node1.Name();
            // The text value is taken for every child up front, though only the trading_capacity
            // branch uses it.
            String value1 = node1.Value();
            if(name1.equals("trading_capacity")){
                // TradingCapacity is resolved by parseEnum from the element text, as
                // SettlementDetailsRole and the payment type are in readSettlementDetails.
                regulatoryRecord.setTradingCapacity(XmlHelper.parseEnum(TradingCapacity.class, value1));
            }else if (readRegulatoryField(regulatoryRecord, node1)){
                continue;
            }
        }
        return regulatoryRecord;
    }

    /**
     * Reads settlement details. Role, payment type, currency and the cls and standard flags come
     * from attributes, and lines and agents come from child elements.
     */
    private static CUpdatableFXDerivativeSettlementDetailsRecord readSettlementDetails(CXMLNode node){
        CUpdatableFXDerivativeSettlementDetailsRecord record = new CUpdatableFXDerivativeSettlementDetailsRecord();
        AttributeList attributeList = node.Attributes();
        String num = attributeList.getValue("num");
        if(num != null){
            // As in readNestedParty2, num is optional but must be numeric when present, or
            // Integer.parseInt throws.
            record.Num(Integer.parseInt(num));
        }
        record.role(XmlHelper.parseEnum(SettlementDetailsRole.class, attributeList.getValue("role")));
        record.paymentType(XmlHelper.parseEnum(SettlementDetailsPaymentType.class,attributeList.getValue("payment_type")));
        record.currency(attributeList.getValue("ccy"));
        // The cls attribute is stored as the continuous linked settlement flag and standard as the
        // standard settlement flag, both through parseYesNo.
        record.continuousLinkedSettlement(XmlHelper.parseYesNo(attributeList.getValue("cls")));
        record.StandardSettlementFlag(XmlHelper.parseYesNo(attributeList.getValue("standard")));

        Enumeration children = node.Children();
        while(children.hasMoreElements()){
            CXMLNode child = (CXMLNode) children.nextElement();
            String name = child.Name();
            // line and agent children are both appended. Each line becomes one settlement line
            // record that keeps its own num, so a detail block with two line elements yields two
            // lines in document order.
            if(name.equals("line")){
                record.AddLine(readSettlementLine2(child));
            }
            if(name.equals("agent")){
                record.addSettlementAgent(readSettlementAgent(child));
            }
        }

        return record;
    }

    /**
     * A settlement line is a single text element with an optional num attribute. It has no
     * children of its own.
     */
    private static CUpdatableFXDerivativeSettlementLineRecord readSettlementLine2(CXMLNode node){
        CUpdatableFXDerivativeSettlementLineRecord record = new CUpdatableFXDerivativeSettlementLineRecord();
        Integer num = XmlHelper.parseInteger(node.Attributes().getValue("num"));
        if(num != null){
            record.Num(num.intValue());
        }
        // The line content is the node's own text value, not a child element.
        record.Line(node.Value());
        return record;
    }

    /**
     * Reads a login request record from a CXMLNode.
     */
    private static UpdatableLoginRequestRecord readLoginRequest(CXMLNode node) {
        // Every login field is read from attributes on the login element or on its client child.
        // The only text value read is authentication_string.
        UpdatableLoginRequestRecord lr = new UpdatableLoginRequestRecord();
        AttributeList attrs = node.Attributes();
        // Attributes are read only when the node returns a non-null AttributeList. Otherwise every
        // attribute-backed field keeps the record's default and only the children are processed.
        if (attrs != null) {
            lr.Username(attrs.getValue("username"));
            // The userid attribute is stored through UserEmailAddress, so the XML attribute name
            // and the record field name differ.
            lr.UserEmailAddress(attrs.getValue("userid"));
            lr.Password(attrs.getValue("password"));
            lr.SecureCode(attrs.getValue("secure_code"));
            lr.ProtocolVersion(attrs.getValue("protocol_version"));
        }
        Enumeration children = node.Children();
        while (children.hasMoreElements()) {
            CXMLNode child = (CXMLNode)children.nextElement();
            String name = child.Name();
            if (name.equals("client")) {
                // The attrs variable is reused for the client child's attributes. By this point
                // the login element's attributes have already been copied, so overwriting it loses
                // nothing.
                attrs = child.Attributes();
                if (attrs != null) {
                    lr.ClientName(attrs.getValue("name"));
                    lr.ClientType(attrs.getValue("type"));
                    lr.ClientVersion(attrs.getValue("version"));
                    lr.ClientJVMVersion(attrs.getValue("jvm_version"));
                    lr.ClientLanguage(attrs.getValue("language"));
                }
            }
            else if (name.equals("authentication_string")) {
                // Only the text of authentication_string is kept. Any attributes on that element
                // are not read.
                lr.AuthenticationString(child.Value());
            }
            // Other child nodes are ignored
        }
        return lr;
    }

}
