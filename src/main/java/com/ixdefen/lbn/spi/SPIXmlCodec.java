/*
 * Converts repo deal records to and from XML, reading from CXMLNode trees and writing markup
 * strings through XmlHelper. Each record kind has a pair of methods: a parse method that reads a
 * node's attributes and walks its children by element name into a new updatable record, and a
 * ToXml method that renders the read-only record back into an element string. Both directions
 * follow the same tree: a deal owns legs, collaterals, deal stipulations and documentation. A leg
 * owns a benchmark, quote, value date and requirements, a collateral owns its id and stipulations,
 * and a benchmark's rate owns a security id. The methods keep nothing between calls, so each call
 * works only on its arguments.
 */
package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.repo.CRepoBenchmark;
import com.ixdefen.lbn.spi.record.repo.CRepoBenchmarkCurveName;
import com.ixdefen.lbn.spi.record.repo.CRepoCollateral;
import com.ixdefen.lbn.spi.record.repo.CRepoCollateralId;
import com.ixdefen.lbn.spi.record.repo.CRepoCollateralInstrument;
import com.ixdefen.lbn.spi.record.repo.CRepoCollateralStipulation;
import com.ixdefen.lbn.spi.record.repo.CRepoCollateralType;
import com.ixdefen.lbn.spi.record.repo.CRepoDayBasis;
import com.ixdefen.lbn.spi.record.repo.CRepoDealRecord;
import com.ixdefen.lbn.spi.record.repo.CRepoDealStipulationRecord;
import com.ixdefen.lbn.spi.record.repo.CRepoDealSubType;
import com.ixdefen.lbn.spi.record.repo.CRepoDealType;
import com.ixdefen.lbn.spi.record.repo.CRepoDeliveryType;
import com.ixdefen.lbn.spi.record.repo.CRepoLeg;
import com.ixdefen.lbn.spi.record.repo.CRepoPriceMode;
import com.ixdefen.lbn.spi.record.repo.CRepoQuote;
import com.ixdefen.lbn.spi.record.repo.CRepoRate;
import com.ixdefen.lbn.spi.record.repo.CRepoRequirement;
import com.ixdefen.lbn.spi.record.repo.CRepoSecurityId;
import com.ixdefen.lbn.spi.record.repo.CRepoSecurityIdSource;
import com.ixdefen.lbn.spi.record.repo.CRepoSecuritySubType;
import com.ixdefen.lbn.spi.record.repo.CRepoStipulationType;
import com.ixdefen.lbn.spi.record.repo.CRepoTerminationType;
import com.ixdefen.lbn.spi.record.repo.CRepoTradeCollateralization;
import com.ixdefen.lbn.spi.record.repo.CRepoValueDate;
import com.ixdefen.lbn.spi.record.repo.CUnknownDealRecord;
import com.ixdefen.lbn.spi.record.repo.CUnknownDealType;
import com.ixdefen.lbn.spi.record.repo.CUpdatableRepoBenchmark;
import com.ixdefen.lbn.spi.record.repo.CUpdatableRepoCollateral;
import com.ixdefen.lbn.spi.record.repo.CUpdatableRepoCollateralId;
import com.ixdefen.lbn.spi.record.repo.CUpdatableRepoCollateralStipulation;
import com.ixdefen.lbn.spi.record.repo.CUpdatableRepoDealRecord;
import com.ixdefen.lbn.spi.record.repo.CUpdatableRepoLeg;
import com.ixdefen.lbn.spi.record.repo.CUpdatableRepoQuote;
import com.ixdefen.lbn.spi.record.repo.CUpdatableRepoRate;
import com.ixdefen.lbn.spi.record.repo.CUpdatableRepoRequirement;
import com.ixdefen.lbn.spi.record.repo.CUpdatableRepoSecurityId;
import com.ixdefen.lbn.spi.record.repo.CUpdatableRepoValueDate;
import com.ixdefen.lbn.spi.record.repo.CUpdatableUnknownDealRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

public class SPIXmlCodec
{
    private static boolean enabled = false;

    /* * * * * * * * * * * * * * * * * * * * * * * * * *
     *                   repo
     * * * * * * * * * * * * * * * * * * * * * * * * * */

    private static CUpdatableRepoDealRecord parseRepoDeal(CXMLNode e)
    {
        // The deal is filled from the repo_deal element. The type and sub_type come from
        // attributes, and everything else comes from child elements matched by name, so the order
        // of children in the input does not matter.
        CUpdatableRepoDealRecord repoDeal = new CUpdatableRepoDealRecord();
        AttributeList attrs = e.Attributes();
        // Both attribute values go to Parse exactly as returned, which for the SAX AttributeList
        // is null when the attribute is missing.
        repoDeal.Type(CRepoDealType.Parse(attrs.getValue("type")));
        repoDeal.SubType(CRepoDealSubType.Parse(attrs.getValue("sub_type")));
        // A single-valued child such as ccy or start_date calls its setter each time it appears,
        // so the last one wins. The leg, collateral and deal_stipulation children are added
        // through the Add methods and keep their document order.
        for(Enumeration<CXMLNode> iter = e.Children(); iter.hasMoreElements(); ) {
            CXMLNode node = iter.nextElement();
            switch(node.Name()) {
                case "ccy" :
                    repoDeal.Ccy(node.Value());
                    break;
                case "price_mode" :
                    repoDeal.PriceMode(CRepoPriceMode.Parse(node.Value()));
                    break;
                case "original_tenor" :
                    repoDeal.OriginalTenor(node.Value());
                    break;
                case "collateralization" :
                    repoDeal.Collateralization(CRepoTradeCollateralization.Parse(node.Value()));
                    break;
                case "collateral_type" :
                    repoDeal.CollateralType(CRepoSecuritySubType.Parse(node.Value()));
                    break;
                case "leg" :
                    // Each leg element is parsed on its own by parseRepoLeg, so a
                    // NumberFormatException from a bad num attribute there ends this whole parse.
                    repoDeal.AddLeg(parseRepoLeg(node));
                    break;
                case "collateral" :
                    repoDeal.AddCollateral(parseRepoCollateral(node));
                    break;
                case "documentation" :
                    repoDeal.Documentation(parseRepoDocumentation(node));
                    break;
                case "deal_stipulation" :
                    repoDeal.AddDealStipulation(parseDealStipulation(node));
                    break;
                case "day_basis" :
                    repoDeal.DayBasis(CRepoDayBasis.Parse(node.Value()));
                    break;
                case "start_date" :
                    repoDeal.StartDate(node.Value());
                    break;
                case "end_date" :
                    repoDeal.EndDate(node.Value());
                    break;
                case "termination_date" :
                    repoDeal.TerminationDate(node.Value());
                    break;
                case "termination_type" :
                    repoDeal.TerminationType(CRepoTerminationType.Parse(node.Value()));
                    break;
                case "clearing_date" :
                    repoDeal.ClearingDate(node.Value());
                    break;
                // Child elements with unrecognised names are skipped quietly rather than rejected.
                default:
                    break;
            }
        }
        return repoDeal;
    }

    private static String repoDealToXml(CRepoDealRecord repoDeal)
    {
        // A null deal gives the empty string, so callers can append the result without a null
        // check.
        String result = "";
        if(repoDeal != null) {
            StringBuilder sb = new StringBuilder();
            XmlAttributes attrs = new XmlAttributes();
            attrs.add("type", repoDeal.Type());
            attrs.add("sub_type", repoDeal.SubType());
            // Children are written in a fixed order: scalar values, documentation, stipulations,
            // collaterals, then legs. This order need not match the input, because parseRepoDeal
            // finds children by name.
            XmlHelper.textElementInto("collateral_type", CRepoSecuritySubType.toString(repoDeal.CollateralType()), true, true, sb);
            XmlHelper.textElementInto("ccy", repoDeal.Ccy(), true, true, sb);
            XmlHelper.textElementInto("price_mode", CRepoPriceMode.toString(repoDeal.PriceMode()), true, true, sb);
            XmlHelper.textElementInto("original_tenor", repoDeal.OriginalTenor(), true, true, sb);
            XmlHelper.textElementInto("collateralization", CRepoTradeCollateralization.toString(repoDeal.Collateralization()), true, true, sb);
            XmlHelper.textElementInto("day_basis", CRepoDayBasis.toString(repoDeal.DayBasis()), true, true, sb);
            XmlHelper.textElementInto("start_date", repoDeal.StartDate(), true, true, sb);
            XmlHelper.textElementInto("end_date", repoDeal.EndDate(), true, true, sb);
            XmlHelper.textElementInto("termination_type", repoDeal.TerminationType(), true, true, sb);
            XmlHelper.textElementInto("termination_date", repoDeal.TerminationDate(), true, true, sb);
            XmlHelper.textElementInto("clearing_date", repoDeal.ClearingDate(), true, true, sb);
            // Documentation and each nested record are rendered by their own writers and joined
            // into the same buffer. The wrapper element is added only once, at the end.
            sb.append(writeRepoDocumentation(repoDeal.Documentation()));
            for(Enumeration<CRepoDealStipulationRecord> iter = repoDeal.DealStipulations(); iter.hasMoreElements(); ) {
                CRepoDealStipulationRecord val = iter.nextElement();
                sb.append(writeRepoDealStipulation(val));
            }
            for(Enumeration<CRepoCollateral> iter = repoDeal.Collaterals(); iter.hasMoreElements(); ) {
                CRepoCollateral val = iter.nextElement();
                sb.append(repoCollateralToXml(val));
            }
            for(Enumeration<CRepoLeg> iter = repoDeal.Legs(); iter.hasMoreElements(); ) {
                CRepoLeg val = iter.nextElement();
                sb.append(repoLegToXml(val));
            }
            // The repo_deal element is made only if some child content was written. A deal whose
            // children all render to nothing gives the empty string, and its type and sub_type
            // attributes are lost with it.
            if(sb.length() > 0) {
                result = XmlHelper.attributedElementFull("repo_deal", attrs, true, sb.toString(), false, true);
            }
        }
        return result;
    }

    private static CUpdatableUnknownDealRecord parseUnknownDeal(CXMLNode rootElement)
    {
        // Only the type attribute is read, and any child elements of an unknown deal are ignored.
        CUpdatableUnknownDealRecord unknownDeal = new CUpdatableUnknownDealRecord();
        AttributeList attrs = rootElement.Attributes();
        String dealType = attrs.getValue("type");
        unknownDeal.Type(CUnknownDealType.Parse(dealType));
        return unknownDeal;
    }

    private static String unknownDealToXml(CUnknownDealRecord unknownDeal)
    {
        String result = "";
        // The builder is never filled, so unknown_deal is always written with empty content and
        // carries only its type attribute, matching what parseUnknownDeal reads back.
        StringBuilder sb = new StringBuilder();
        XmlAttributes attrs = new XmlAttributes();
        attrs.add("type", unknownDeal.Type());
        result = XmlHelper.attributedElementFull("unknown_deal", attrs, true, sb.toString(), false, true);
        return result;
    }

    private static CUpdatableRepoCollateral parseRepoCollateral(CXMLNode e)
    {
        // The num and type attributes are each set only when present, so a missing attribute
        // leaves that field unset. The num value must be a decimal integer: num="2" gives 2, but
        // num="two" makes Integer.parseInt throw a NumberFormatException out of this method and
        // its callers here.
        CUpdatableRepoCollateral repoCollateral = new CUpdatableRepoCollateral();
        AttributeList attrs = e.Attributes();
        String tmp;
        if((tmp = attrs.getValue("num")) != null) {
            repoCollateral.Num(Integer.valueOf(Integer.parseInt(tmp)));
        }
        if((tmp = attrs.getValue("type")) != null) {
            repoCollateral.Type(CRepoCollateralType.Parse(tmp));
        }
        // Repeated scalar children such as price or amount overwrite each other, so the last one
        // wins. The collateral_stipulation children are added in order, and a later collateral_id
        // replaces an earlier one.
        for(Enumeration<CXMLNode> iter = e.Children(); iter.hasMoreElements(); ) {
            CXMLNode node = iter.nextElement();
            switch(node.Name()) {
                case "collateral_id" :
                    repoCollateral.CollateralId(parseCollateralId(node));
                    break;
                case "instrument" :
                    repoCollateral.Instrument(CRepoCollateralInstrument.Parse(node.Value()));
                    break;
                case "maturity_date" :
                    repoCollateral.MaturityDate(node.Value());
                    break;
                case "issuer" :
                    repoCollateral.Issuer(node.Value());
                    break;
                case "clean_price" :
                    repoCollateral.CleanPrice(node.Value());
                    break;
                case "price" :
                    repoCollateral.Price(node.Value());
                    break;
                case "amount" :
                    repoCollateral.Amount(node.Value());
                    break;
                case "collateral_stipulation" :
                    repoCollateral.AddCollateralStipulation(parseCollateralStipulation(node));
                    break;
                default:
                    break;
            }
        }
        return repoCollateral;
    }

    public static String repoCollateralToXml(CRepoCollateral repoCollateral)
    {
        // Child content is built first and the attributes afterwards, because the wrapper is made
        // only once the content is known to be non-empty.
        String result = "";
        if(repoCollateral != null) {
            StringBuilder sb1 = new StringBuilder();
            sb1.append(XmlHelper.textElementFlags("instrument", CRepoCollateralInstrument.toString(repoCollateral.Instrument()), true, true));
            sb1.append(XmlHelper.textElementFlags("maturity_date", repoCollateral.MaturityDate(), true, true));
            sb1.append(XmlHelper.textElementFlags("issuer", repoCollateral.Issuer(), true, true));
            sb1.append(XmlHelper.textElementFlags("clean_price", repoCollateral.CleanPrice(), true, true));
            sb1.append(XmlHelper.textElementFlags("price", repoCollateral.Price(), true, true));
            sb1.append(XmlHelper.textElementFlags("amount", repoCollateral.Amount(), true, true));
            // The collateral id and stipulations are written after the scalar values. For a null
            // id, collateralIdToXml adds nothing.
            sb1.append(collateralIdToXml(repoCollateral.CollateralId()));
            for(Enumeration<CRepoCollateralStipulation> iter = repoCollateral.CollateralStipulations(); iter.hasMoreElements(); ) {
                CRepoCollateralStipulation val = iter.nextElement();
                sb1.append(collateralStipulationToXml(val));
            }
            XmlAttributes attrs = new XmlAttributes();
            // formatInteger and CRepoCollateralType.toString turn num and type back into attribute
            // text, the reverse of Integer.parseInt and Parse in parseRepoCollateral.
            attrs.add("num", XmlHelper.formatInteger(repoCollateral.Num()));
            attrs.add("type", CRepoCollateralType.toString(repoCollateral.Type()));
            // When no child renders, the result is the empty string and the num and type
            // attributes are dropped, the same rule used for legs and deals.
            if(sb1.length() > 0) {
                result = XmlHelper.attributedElementFull("collateral", attrs, true, sb1.toString(), false, true);
            }
        }
        return result;
    }

    public static CUpdatableRepoCollateralId parseCollateralId(CXMLNode e)
    {
        // The id text is the element's own value, and its source comes from the type attribute.
        // That attribute goes to CRepoSecurityIdSource.Parse even when it is missing, whereas
        // parseSecurityId skips a missing type.
        CUpdatableRepoCollateralId collateralId = new CUpdatableRepoCollateralId();
        AttributeList attrs = e.Attributes();
        String tmp;
        tmp = attrs.getValue("type");
        collateralId.Type(CRepoSecurityIdSource.Parse(tmp));
        collateralId.CollateralId(e.Value());
        return collateralId;
    }

    public static String collateralIdToXml(CRepoCollateralId collateralId)
    {
        String result = "";
        // For a non-null id the element is always written, with no check for empty content, unlike
        // the collateral and leg writers.
        if(collateralId != null) {
            XmlAttributes attrs = new XmlAttributes();
            attrs.add("type", CRepoSecurityIdSource.toString(collateralId.Type()));
            result = XmlHelper.attributedElementFull("collateral_id", attrs, true, collateralId.CollateralId(), false, true);
        }
        return result;
    }

    public static CUpdatableRepoCollateralStipulation parseCollateralStipulation(CXMLNode e)
    {
        // Uses the same attribute rule as parseRepoCollateral: a missing num or type leaves the
        // field unset, and a non-numeric num throws NumberFormatException. The stipulation text is
        // the element's own value.
        CUpdatableRepoCollateralStipulation stipulation = new CUpdatableRepoCollateralStipulation();
        AttributeList attrs = e.Attributes();
        String tmp;
        if((tmp = attrs.getValue("num")) != null) {
            stipulation.Num(Integer.valueOf(Integer.parseInt(tmp)));
        }
        if((tmp = attrs.getValue("type")) != null) {
            stipulation.Type(CRepoStipulationType.Parse(tmp));
        }
        stipulation.CollateralStipulation(e.Value());
        return stipulation;
    }

    public static String collateralStipulationToXml(CRepoCollateralStipulation stipulation)
    {
        String result = "";
        if(stipulation != null) {
            XmlAttributes attrs = new XmlAttributes();
            // The num and type become attributes, and the stipulation value is written as the
            // element's text, the reverse of the e.Value() read in parseCollateralStipulation.
            attrs.add("num", XmlHelper.formatInteger(stipulation.Num()));
            attrs.add("type", CRepoStipulationType.toString(stipulation.Type()));
            result = XmlHelper.attributedTextElementFlags("collateral_stipulation", attrs, stipulation.CollateralStipulation(), false, true);
        }
        return result;
    }

    private static CUpdatableRepoLeg parseRepoLeg(CXMLNode e)
    {
        // The num attribute is read with Integer.parseInt, and taker_borrows goes through
        // XmlHelper.parseYesNo. Each is set only when present, and writing reverses them with
        // formatInteger and formatYesNo in repoLegToXml.
        CUpdatableRepoLeg repoLeg = new CUpdatableRepoLeg();
        AttributeList attrs = e.Attributes();
        String tmp;
        if((tmp = attrs.getValue("num")) != null) {
            repoLeg.Num(Integer.valueOf(Integer.parseInt(tmp)));
        }
        if((tmp = attrs.getValue("taker_borrows")) != null) {
            repoLeg.TakerBorrows(XmlHelper.parseYesNo(tmp));
        }
        // Requirement children are added in order. A benchmark, quote or value_date replaces any
        // earlier one, so with two benchmark elements only the second is kept.
        for(Enumeration<CXMLNode> iter = e.Children(); iter.hasMoreElements(); ) {
            CXMLNode node = iter.nextElement();
            switch(node.Name()) {
                case "ccy" :
                    repoLeg.Ccy(node.Value());
                    break;
                case "delivery_type" :
                    repoLeg.DeliveryType(CRepoDeliveryType.Parse(node.Value()));
                    break;
                case "interest_amount" :
                    repoLeg.InterestAmount(node.Value());
                    break;
                case "cash" :
                    repoLeg.Cash(node.Value());
                    break;
                case "quantity" :
                    repoLeg.Quantity(node.Value());
                    break;
                case "requirement" :
                    // Each nested child gets its own parser, and each parser starts from a new
                    // record, so nothing carries over between siblings.
                    repoLeg.AddRequirement(parseRequirement2(node));
                    break;
                case "benchmark" :
                    repoLeg.Benchmark(parseBenchmark2(node));
                    break;
                case "quote" :
                    repoLeg.Quote(parseQuote(node));
                    break;
                case "value_date" :
                    repoLeg.ValueDate(parseValueDate2(node));
                    break;
                default:
                    break;
            }
        }
        return repoLeg;
    }

    public static String repoLegToXml(CRepoLeg repoLeg)
    {
        // A null leg gives the empty string, so repoDealToXml can append every leg without
        // checking it.
        String result = "";
        if(repoLeg != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(XmlHelper.textElementFlags("ccy", repoLeg.Ccy(), true, true));
            sb.append(XmlHelper.textElementFlags("delivery_type", CRepoDeliveryType.toString(repoLeg.DeliveryType()), true, true));
            sb.append(XmlHelper.textElementFlags("interest_amount", repoLeg.InterestAmount(), true, true));
            sb.append(XmlHelper.textElementFlags("cash", repoLeg.Cash(), true, true));
            sb.append(XmlHelper.textElementFlags("quantity", repoLeg.Quantity(), true, true));
            // Each nested writer returns the empty string for a null sub-record, so a missing
            // benchmark, quote or value date adds nothing here.
            sb.append(benchmarkToXml(repoLeg.Benchmark()));
            sb.append(quoteToXml(repoLeg.Quote()));
            sb.append(valueDateToXml(repoLeg.ValueDate()));
            for(Enumeration<CRepoRequirement> iter = repoLeg.Requirements(); iter.hasMoreElements(); ) {
                CRepoRequirement val = iter.nextElement();
                sb.append(requirementToXml(val));
            }
            XmlAttributes attrs = new XmlAttributes();
            attrs.add("num", XmlHelper.formatInteger(repoLeg.Num()));
            attrs.add("taker_borrows", XmlHelper.formatYesNo(repoLeg.TakerBorrows()));
            // The leg element is written only when some child content exists. Otherwise the num
            // and taker_borrows attributes are dropped along with it.
            if(sb.length() > 0) {
                result = XmlHelper.attributedElementFull("leg", attrs, true, sb.toString(), false, true);
            }
        }
        return result;
    }

    public static CUpdatableRepoBenchmark parseBenchmark2(CXMLNode e)
    {
        // Only rate children are read, and all other names are ignored. When there are several
        // rate elements, each replaces the last, so the final one is kept.
        CUpdatableRepoBenchmark benchmark = new CUpdatableRepoBenchmark();
        for(Enumeration<CXMLNode> iter = e.Children(); iter.hasMoreElements(); ) {
            CXMLNode node = iter.nextElement();
            String nodeName = node.Name();
            if("rate".equals(nodeName)) {
                benchmark.Rate(parseRate(node));
            }
        }
        return benchmark;
    }

    public static String benchmarkToXml(CRepoBenchmark benchmark)
    {
        String result = "";
        if(benchmark != null) {
            // The benchmark element wraps the markup from rateToXml. For a null rate that markup
            // is the empty string.
            result = XmlHelper.textElementFlags("benchmark", rateToXml(benchmark.Rate()), false, true);
        }
        return result;
    }

    public static CUpdatableRepoRate parseRate(CXMLNode e)
    {
        // Children are matched by name. The name goes through CRepoBenchmarkCurveName.Parse, point
        // is kept as raw text, and security_id is handed to parseSecurityId. Repeats overwrite
        // earlier values.
        CUpdatableRepoRate rate = new CUpdatableRepoRate();
        for(Enumeration<CXMLNode> iter = e.Children(); iter.hasMoreElements(); ) {
            CXMLNode node = iter.nextElement();
            switch(node.Name()) {
                case "name" :
                    rate.Name(CRepoBenchmarkCurveName.Parse(node.Value()));
                    break;
                case "point" :
                    rate.Point(node.Value());
                    break;
                case "security_id" :
                    rate.SecurityId(parseSecurityId(node));
                    break;
                default:
                    break;
            }
        }
        return rate;
    }

    public static String rateToXml(CRepoRate rate)
    {
        String result = "";
        if(rate != null) {
            StringBuilder sb = new StringBuilder();
            // The name is written from rate.Name() as it is, and point is written as raw text. The
            // security id element follows them, or nothing if there is no id.
            sb.append(XmlHelper.textElementFlags("name", rate.Name(), true, true));
            sb.append(XmlHelper.textElementFlags("point", rate.Point(), true, true));
            sb.append(securityIdToXml(rate.SecurityId()));
            // For a non-null rate the rate element is always produced, even when name, point and
            // security id all render empty.
            result = XmlHelper.textElementFlags("rate", sb.toString(), false, true);
        }
        return result;
    }

    public static CUpdatableRepoSecurityId parseSecurityId(CXMLNode e)
    {
        CUpdatableRepoSecurityId securityId = new CUpdatableRepoSecurityId();
        AttributeList attrs = e.Attributes();
        // The type attribute is optional and is parsed only when present. The id itself is always
        // taken from the element's text.
        String tmp = attrs.getValue("type");
        if(tmp != null) {
            securityId.Type(CRepoSecurityIdSource.Parse(tmp));
        }
        securityId.SecurityId(e.Value());
        return securityId;
    }

    public static String securityIdToXml(CRepoSecurityId securityId)
    {
        String result = "";
        if(securityId != null) {
            XmlAttributes attrs = new XmlAttributes();
            attrs.add("type", CRepoSecurityIdSource.toString(securityId.Type()));
            // Writes the source as the type attribute and the id as text, so parseSecurityId can
            // read both back.
            result = XmlHelper.attributedTextElementFlags("security_id", attrs, securityId.SecurityId(), false, true);
        }
        return result;
    }

    public static CUpdatableRepoQuote parseQuote(CXMLNode e)
    {
        // Only all_in is read, and a repeated all_in overwrites the earlier value. Other child
        // names are ignored.
        CUpdatableRepoQuote quote = new CUpdatableRepoQuote();
        for(Enumeration<CXMLNode> iter = e.Children(); iter.hasMoreElements(); ) {
            CXMLNode node = iter.nextElement();
            switch(node.Name()) {
                case "all_in" :
                    quote.AllIn(node.Value());
                    break;
                default:
                    break;
            }
        }
        return quote;
    }

    public static String quoteToXml(CRepoQuote quote)
    {
        String result = "";
        if(quote != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(XmlHelper.textElementFlags("all_in", quote.AllIn(), true, true));
            // The quote element is always written for a non-null quote, wrapping the all_in child
            // even if that child renders empty.
            result = XmlHelper.textElementFlags("quote", sb.toString(), false, true);
        }
        return result;
    }

    public static CUpdatableRepoRequirement parseRequirement2(CXMLNode e)
    {
        // The attributes follow the parseRepoLeg rules: num through Integer.parseInt and
        // taker_borrows through parseYesNo, each only when present. The four known children are
        // kept as raw text, and for each one the last occurrence wins.
        CUpdatableRepoRequirement requirement = new CUpdatableRepoRequirement();
        AttributeList attrs = e.Attributes();
        String tmp;
        if((tmp = attrs.getValue("num")) != null) {
            requirement.Num(Integer.valueOf(Integer.parseInt(tmp)));
        }
        if((tmp = attrs.getValue("taker_borrows")) != null) {
            requirement.TakerBorrows(XmlHelper.parseYesNo(tmp));
        }
        for(Enumeration<CXMLNode> iter = e.Children(); iter.hasMoreElements(); ) {
            CXMLNode node = iter.nextElement();
            switch(node.Name()) {
                case "interest_amount" :
                    requirement.InterestAmount(node.Value());
                    break;
                case "cash" :
                    requirement.Cash(node.Value());
                    break;
                case "taker_account" :
                    requirement.TakerAccount(node.Value());
                    break;
                case "maker_account" :
                    requirement.MakerAccount(node.Value());
                    break;
                default:
                    break;
            }
        }
        return requirement;
    }

    public static String requirementToXml(CRepoRequirement requirement)
    {
        String result = "";
        if(requirement != null) {
            // The four children are written in a fixed order. The parser does not depend on it,
            // because it matches them by name.
            StringBuilder sb = new StringBuilder();
            sb.append(XmlHelper.textElementFlags("interest_amount", requirement.InterestAmount(), true, true));
            sb.append(XmlHelper.textElementFlags("cash", requirement.Cash(), true, true));
            sb.append(XmlHelper.textElementFlags("taker_account", requirement.TakerAccount(), true, true));
            sb.append(XmlHelper.textElementFlags("maker_account", requirement.MakerAccount(), true, true));
            XmlAttributes attrs = new XmlAttributes();
            attrs.add("num", XmlHelper.formatInteger(requirement.Num()));
            attrs.add("taker_borrows", XmlHelper.formatYesNo(requirement.TakerBorrows()));
            // The built child markup is passed as the element's content, with num and
            // taker_borrows as attributes. Unlike legs, the requirement element is written even
            // when all children render empty.
            result = XmlHelper.attributedTextElementFlags("requirement", attrs, sb.toString(), false, true);
        }
        return result;
    }

    public static CUpdatableRepoValueDate parseValueDate2(CXMLNode e)
    {
        // The type is kept as a raw string rather than parsed into an enumeration. valueDateToXml
        // writes it back unchanged, so any value survives a round trip.
        CUpdatableRepoValueDate valueDate = new CUpdatableRepoValueDate();
        AttributeList attrs = e.Attributes();
        String tmp;
        if((tmp = attrs.getValue("type")) != null) {
            valueDate.Type(tmp);
        }
        valueDate.ValueDate(e.Value());
        return valueDate;
    }

    public static String valueDateToXml(CRepoValueDate valueDate)
    {
        String result = "";
        if(valueDate != null) {
            XmlAttributes attrs = new XmlAttributes();
            attrs.add("type", valueDate.Type());
            // The date is written as the element's text with type as an attribute, the layout
            // parseValueDate2 reads.
            result = XmlHelper.attributedTextElementFlags("value_date", attrs, valueDate.ValueDate(), false, true);
        }
        return result;
    }

}
