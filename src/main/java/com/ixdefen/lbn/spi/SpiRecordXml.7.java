/*
 * Turns a tree of parsed XML nodes into updatable deal records by walking each node's attributes
 * and children and copying the text into record setters. Each private static helper takes one
 * CXMLNode, builds one new record, and returns it. The helpers share no state. Exchange deals nest
 * down through legs, requirements, settlement details and settlement lines. TP deals nest down
 * through data items, legs and requirements. Parent helpers call the child helpers and attach what
 * they return with Add or setter calls, so a whole subtree is converted in one recursive descent.
 * Child elements whose names match no branch are skipped without error.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.CUpdatableSignedDealRecord;
import com.ixdefen.lbn.spi.record.DealRegTimestampType;
import com.ixdefen.lbn.spi.record.UpdatableAddressRecord;
import com.ixdefen.lbn.spi.record.UpdatableDealRegTimeStampRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeAssetClass;
import com.ixdefen.lbn.spi.record.exchange.CExchangeCommissionType;
import com.ixdefen.lbn.spi.record.exchange.CExchangeDealOrderCapacityType;
import com.ixdefen.lbn.spi.record.exchange.CExchangeDealType;
import com.ixdefen.lbn.spi.record.exchange.CExchangeInstrumentIdentifierType;
import com.ixdefen.lbn.spi.record.exchange.CExchangeLegType;
import com.ixdefen.lbn.spi.record.exchange.CExchangePriceMode;
import com.ixdefen.lbn.spi.record.exchange.CExchangePricingModel;
import com.ixdefen.lbn.spi.record.exchange.CExchangeReceivingParty;
import com.ixdefen.lbn.spi.record.exchange.CExchangeSettlementType;
import com.ixdefen.lbn.spi.record.exchange.CExchangeSideType;
import com.ixdefen.lbn.spi.record.exchange.CExchangeTakerSide;
import com.ixdefen.lbn.spi.record.exchange.CExchangeTimeInForce;
import com.ixdefen.lbn.spi.record.exchange.CUpdatableExchangeDealIdentifierRecord;
import com.ixdefen.lbn.spi.record.exchange.CUpdatableExchangeDealProductRecord;
import com.ixdefen.lbn.spi.record.exchange.CUpdatableExchangeDealRecord;
import com.ixdefen.lbn.spi.record.exchange.CUpdatableExchangeIndicativeQuoteRecord;
import com.ixdefen.lbn.spi.record.exchange.CUpdatableExchangeLegRecord;
import com.ixdefen.lbn.spi.record.exchange.CUpdatableExchangeQuoteRecord;
import com.ixdefen.lbn.spi.record.exchange.CUpdatableExchangeRequirementRecord;
import com.ixdefen.lbn.spi.record.exchange.CUpdatableExchangeSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.exchange.CUpdatableExchangeSettlementLineRecord;
import com.ixdefen.lbn.spi.record.tp.CTPDealType;
import com.ixdefen.lbn.spi.record.tp.CUpdatableTPDataRecord;
import com.ixdefen.lbn.spi.record.tp.CUpdatableTPDealRecord;
import com.ixdefen.lbn.spi.record.tp.CUpdatableTPLegRecord;
import com.ixdefen.lbn.spi.record.tp.CUpdatableTPRequirementRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.LBN_ValueParser;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

public class SpiRecordXml {     		//builds records from parsed xml nodes

    /**
     * Builds an address from child elements only and ignores attributes. Names are compared with
     * case-sensitive equals, so a child named "City" would be skipped. Elements that are missing
     * simply leave the matching field as the fresh record holds it.
     */
    private static UpdatableAddressRecord parseAddress(CXMLNode Nd) {
        UpdatableAddressRecord Rec = new UpdatableAddressRecord();
        // The raw Enumeration is cast to CXMLNode on each step, so the loop depends on Children
        // yielding only CXMLNode objects; any other element would raise a ClassCastException.
        for(Enumeration Node = Nd.Children(); Node.hasMoreElements();) {
            CXMLNode SubNode = (CXMLNode)Node.nextElement();
            String SubName = SubNode.Name();
            if(SubName.equals("line1")) {
                Rec.Line1(SubNode.Value());
            } else if(SubName.equals("line2")) {
                Rec.Line2(SubNode.Value());
            } else if(SubName.equals("city")) {
                Rec.City(SubNode.Value());
            } else if(SubName.equals("state")) {
                Rec.State(SubNode.Value());
            } else if(SubName.equals("postcode")) {
                Rec.Postcode(SubNode.Value());
            } else if(SubName.equals("country")) {
                Rec.Country(SubNode.Value());
            } else if(SubName.equals("telephone")) {
                Rec.TelephoneNumber(SubNode.Value());
            } else if(SubName.equals("fax")) {
                Rec.FaxNumber(SubNode.Value());
            }
        }
        return Rec;
    }

    /**
     * Reads a signed deal entirely from the node itself: three attributes plus the node's own text
     * value. No children are visited.
     */
    private static CUpdatableSignedDealRecord parseSignedDeal(CXMLNode Nd) {
        CUpdatableSignedDealRecord Rec = new CUpdatableSignedDealRecord();
        AttributeList Attrs = Nd.Attributes();
        Rec.GidId(Attrs.getValue("gid_id"));
        // The "version" attribute becomes the serial number through LBN_ValueParser.toInteger.
        // Unlike the num handling elsewhere there is no null check here, so whatever that parser
        // returns is passed straight to the setter.
        Rec.SerialNumber(LBN_ValueParser.toInteger(Attrs.getValue("version")));
        Rec.Signature(Attrs.getValue("signature"));
        // The deal body is the element's text content, not a nested structure, so it is stored as
        // one string.
        Rec.Deal(Nd.Value());
        return Rec;
    }

    /**
     * Builds an exchange deal whose type comes from the "type" attribute and whose body is only
     * its legs. A SAX AttributeList returns null for a missing attribute, so without "type" the
     * value handed to CExchangeDealType.Parse is null.
     */
    private static CUpdatableExchangeDealRecord parseExchangeDeal(CXMLNode Nd) {
        CUpdatableExchangeDealRecord Rec = new CUpdatableExchangeDealRecord();
        AttributeList Attrs = Nd.Attributes();
        Rec.Type(CExchangeDealType.Parse(Attrs.getValue("type")));
        for(Enumeration Node = Nd.Children(); Node.hasMoreElements();) {
            CXMLNode SubNode = (CXMLNode)Node.nextElement();
            String SubName = SubNode.Name();
            // Each "leg" child adds one leg record, in document order. Every other child of the
            // deal element is ignored here.
            if(SubName.equals("leg")) {
                CUpdatableExchangeLegRecord LegRec = parseExchangeLeg(SubNode);
                Rec.AddLeg(LegRec);
            }
        }
        return Rec;
    }

    /**
     * Fills an exchange leg from three enum attributes, an optional number and a long list of
     * child elements. Most children are copied as raw strings. A few are run through an enum Parse
     * or a boolean parser, and some are handed to helper methods that build nested records.
     */
    private static CUpdatableExchangeLegRecord parseExchangeLeg(CXMLNode Nd) {
        CUpdatableExchangeLegRecord Rec = new CUpdatableExchangeLegRecord();
        AttributeList Attrs = Nd.Attributes();
        Rec.Type(CExchangeLegType.Parse(Attrs.getValue("type")));
        Rec.TakerSide(CExchangeTakerSide.Parse(Attrs.getValue("taker_side")));
        Rec.Side(CExchangeSideType.Parse(Attrs.getValue("buy_sell")));
        // A missing or unparsable num only matters if toInteger yields null; the null test then
        // leaves the leg number unset instead of unboxing null, which would throw a
        // NullPointerException.
        Integer Num = LBN_ValueParser.toInteger(Attrs.getValue("num"));
        if (Num != null)
            Rec.Num(Num.intValue());
        for(Enumeration Node = Nd.Children(); Node.hasMoreElements();) {
            CXMLNode SubNode = (CXMLNode)Node.nextElement();
            String SubName = SubNode.Name();
            if(SubName.equals("identifier")) {
                // The primary identifier is built inline and gets no num, unlike alt_identifier
                // children, which go through parseAltIdentifier and always get a number.
                CUpdatableExchangeDealIdentifierRecord Id_Rec = new CUpdatableExchangeDealIdentifierRecord();
                Id_Rec.Identifier(SubNode.Value());
                // The identifier's kind comes from the child element's own "type" attribute, not
                // from the leg's attributes.
                Id_Rec.Type(CExchangeInstrumentIdentifierType.Parse(SubNode.Attributes().getValue("type")));
                Rec.Identifier(Id_Rec);
            }
            else if(SubName.equals("isin_identifier"))
                 Rec.ISINIdentifier(SubNode.Value());
            else if(SubName.equals("product")) {
                CUpdatableExchangeDealProductRecord Id_Rec = parseDealProduct(SubNode);
                Rec.Product(Id_Rec);
            } else if(SubName.equals("alt_identifier")) {
                // Alternative identifiers accumulate, one per alt_identifier child, whereas
                // "identifier" is passed to a single-value setter each time it appears.
                CUpdatableExchangeDealIdentifierRecord Id_Rec = parseAltIdentifier(SubNode);
                Rec.AddAltIdentifier(Id_Rec);
            }
            else if(SubName.equals("asset_class"))
                 Rec.AssetClass(CExchangeAssetClass.Parse(SubNode.Value()));
            else if(SubName.equals("value_date")) {
                // Value and maturity dates carry a sibling "type" attribute that is stored beside
                // the date text, so a date element without that attribute passes null as its type.
                Rec.ValueDate(SubNode.Value());
                Rec.ValueDateType(SubNode.Attributes().getValue("type"));
            }
            else if(SubName.equals("maturity_date")) {
                Rec.MaturityDate(SubNode.Value());
                Rec.MaturityDateType(SubNode.Attributes().getValue("type"));
            }
            else if(SubName.equals("date_alias"))
                Rec.DateAlias(SubNode.Value());
            else if(SubName.equals("start_date"))
                Rec.StartDate(SubNode.Value());
            else if(SubName.equals("strike"))
                 Rec.StrikePrice(SubNode.Value());
            else if(SubName.equals("strike_currency"))
                 Rec.StrikeCurrency(SubNode.Value());
            else if(SubName.equals("compounding_by"))
                Rec.CompoundingBy(SubNode.Value());
            else if(SubName.equals("description"))
                Rec.Description(SubNode.Value());
            else if(SubName.equals("volume"))
                 Rec.Volume(SubNode.Value());
            else if(SubName.equals("amount"))
                 Rec.Amount(SubNode.Value());
            else if(SubName.equals("contract_units"))
                Rec.ContractUnits(SubNode.Value());
            else if(SubName.equals("contract_size"))
                 Rec.ContractSize(SubNode.Value());
            else if(SubName.equals("quantity"))
                 Rec.Quantity(SubNode.Value());
            else if(SubName.equals("quantity_outstanding"))
                 Rec.QuantityOutstanding(SubNode.Value());
            else if(SubName.equals("quantity_filled"))
                Rec.QuantityFilled(SubNode.Value());
            else if(SubName.equals("all_in_rate"))
                Rec.AllInRate(SubNode.Value());
            else if(SubName.equals("average_by"))
                 Rec.AverageBy(SubNode.Value());
            else if(SubName.equals("order_capacity"))
                 Rec.OrderCapacity(CExchangeDealOrderCapacityType.Parse(SubNode.Value()));
            else if(SubName.equals("requirement")) {
                // Each requirement child produces its own requirement record, with settlement
                // details parsed recursively beneath it, before being added to the leg.
                CUpdatableExchangeRequirementRecord ReqRec = parseRequirement(SubNode);
                Rec.AddRequirement(ReqRec);
            }
            else if(SubName.equals("ccy"))
                 Rec.Currency(SubNode.Value());
            else if(SubName.equals("receivingparty"))
                 Rec.ReceivingParty(CExchangeReceivingParty.Parse(SubNode.Value()));
            else if(SubName.equals("pricing_model"))
                 Rec.PricingModel(CExchangePricingModel.Parse(SubNode.Value()));
            else if(SubName.equals("execution_instructions"))
                 Rec.ExecutionInstructions(SubNode.Value());
            else if(SubName.equals("amount_done"))
                 Rec.AmountDone(SubNode.Value());
            else if(SubName.equals("dealt_amount"))
                 Rec.DealtAmount(SubNode.Value());
            else if(SubName.equals("price_mode"))
                 Rec.PriceMode(CExchangePriceMode.Parse(SubNode.Value()));
            else if(SubName.equals("security_exchange"))
                 Rec.SecurityExchange(SubNode.Value());
            else if(SubName.equals("exchange_destination"))
                 Rec.ExchangeDestination(SubNode.Value());
            else if(SubName.equals("option_put"))
                 Rec.OptionPut(LBN_ValueParser.toBoolean(SubNode.Value()));
            else if(SubName.equals("customer_option"))
                 Rec.CustomerOption(LBN_ValueParser.toBoolean(SubNode.Value()));
            else if(SubName.equals("time_in_force"))
                Rec.TimeInForce(CExchangeTimeInForce.Parse(SubNode.Value()));
            else if(SubName.equals("indicative_quote"))
                Rec.IndicativeQuote(parseIndicativeQuote(SubNode));
            else if(SubName.equals("quote"))
                    Rec.Quote(parseExchangeQuote(SubNode));
        }
        return Rec;
    }

    /**
     * Reads only the strike_price child; every other child of an indicative quote is dropped.
     */
    private static CUpdatableExchangeIndicativeQuoteRecord parseIndicativeQuote(CXMLNode Nd) {
        CUpdatableExchangeIndicativeQuoteRecord Rec = new CUpdatableExchangeIndicativeQuoteRecord();
        for(Enumeration Node = Nd.Children(); Node.hasMoreElements();) {
            CXMLNode SubNode = (CXMLNode) Node.nextElement();
            String SubName = SubNode.Name();
            if(SubName.equals("strike_price")) {
                Rec.StrikePrice(SubNode.Value());
            }
        }
        return Rec;
    }

    /**
     * Copies strike_price, all_in and average_all_in text into a quote record. Other children are
     * ignored, and missing ones leave their fields untouched.
     */
    private static CUpdatableExchangeQuoteRecord parseExchangeQuote(CXMLNode Nd) {
        CUpdatableExchangeQuoteRecord Rec = new CUpdatableExchangeQuoteRecord();
        for(Enumeration Node = Nd.Children(); Node.hasMoreElements();) {
            CXMLNode SubNode = (CXMLNode) Node.nextElement();
            String SubName = SubNode.Name();
            if (SubName.equals("strike_price")) {
                Rec.StrikePrice(SubNode.Value());
            } else if (SubName.equals("all_in")) {
                Rec.AllIn(SubNode.Value());
            } else if (SubName.equals("average_all_in")) {
                Rec.AverageAllIn(SubNode.Value());
            }
        }
        return Rec;
    }

    /**
     * Product details are three plain text children: maturity, description and symbol. None is
     * parsed or checked.
     */
    private static CUpdatableExchangeDealProductRecord parseDealProduct(CXMLNode Nd) {
        CUpdatableExchangeDealProductRecord Rec = new CUpdatableExchangeDealProductRecord();
        for(Enumeration Node = Nd.Children(); Node.hasMoreElements();) {
            CXMLNode SubNode = (CXMLNode)Node.nextElement();
            String SubName = SubNode.Name();
            if(SubName.equals("maturity"))
                Rec.Maturity(SubNode.Value());
            else if(SubName.equals("description"))
                Rec.Description(SubNode.Value());
            else if(SubName.equals("symbol"))
                Rec.Symbol(SubNode.Value());
        }
        return Rec;
    }

    /**
     * Builds one alternative identifier from the node's text and its "num" and "type" attributes.
     */
    private static CUpdatableExchangeDealIdentifierRecord parseAltIdentifier(CXMLNode Nd) {
        CUpdatableExchangeDealIdentifierRecord Rec = new CUpdatableExchangeDealIdentifierRecord();
        AttributeList Attrs = Nd.Attributes();
        // Called only from the alt_identifier branch, so this test is always true on that path and
        // num is always parsed. Integer.parseInt throws NumberFormatException when the attribute
        // is missing (null) or not a number, for example num="a1". That exception leaves this
        // method and every caller up the chain, so the whole parse of that deal fails.
        if (Nd.Name().equals("alt_identifier"))
            Rec.Num( Integer.parseInt(Attrs.getValue("num")) );
        Rec.Identifier(Nd.Value());
        Rec.Type(CExchangeInstrumentIdentifierType.Parse(Attrs.getValue("type")));
        return Rec;
    }

    /**
     * Builds a requirement with an optional number and taker side from attributes. Its children
     * hold account names, quantities, commission fields, remarks and settlement details.
     */
    private static CUpdatableExchangeRequirementRecord parseRequirement(CXMLNode Nd) {
        CUpdatableExchangeRequirementRecord Rec = new CUpdatableExchangeRequirementRecord();
        AttributeList Attrs = Nd.Attributes();
        // As with legs, a null from toInteger leaves the number unset rather than failing.
        Integer Num = LBN_ValueParser.toInteger(Attrs.getValue("num"));
        if (Num != null)
            Rec.Num(Num);
        Rec.TakerSide(CExchangeTakerSide.Parse(Attrs.getValue("taker_side")));
        for(Enumeration Node = Nd.Children(); Node.hasMoreElements();) {
            CXMLNode SubNode = (CXMLNode)Node.nextElement();
            String SubName = SubNode.Name();
            if(SubName.equals("account_id"))
                Rec.AccountId(SubNode.Value());
            else if(SubName.equals("account_long_name"))
                Rec.AccountLongName(SubNode.Value());
            else if(SubName.equals("taker_account"))
                Rec.TakerAccount(SubNode.Value());
            else if(SubName.equals("taker_account_full_name"))
                Rec.TakerAccountFullName(SubNode.Value());
            else if(SubName.equals("quantity"))
                Rec.Quantity(SubNode.Value());
            else if(SubName.equals("quantity_outstanding"))
                Rec.QuantityOutstanding(SubNode.Value());
            else if(SubName.equals("quantity_filled"))
                Rec.QuantityFilled(SubNode.Value());
            else if(SubName.equals("remarks")) {
                // Each remarks child produces one remarks record via createRequirementRemarks, so
                // several remarks elements give several records.
                UpdatableRequirementRemarksRecord RemarksRec;
                RemarksRec = createRequirementRemarks(SubNode);
                Rec.AddRequirementRemarksRecord(RemarksRec);
            }
            else if(SubName.equals("settlement_details")) {
                // Settlement details can repeat; each is parsed with its lines and added in
                // document order.
                CUpdatableExchangeSettlementDetailsRecord DetailsRec = parseSettlementDetails(SubNode);
                Rec.AddSettlementDetails(DetailsRec);
            }
            else if(SubName.equals("commission"))
                Rec.Commission(SubNode.Value());
            else if(SubName.equals("commission_ccy"))
                Rec.CommissionCcy(SubNode.Value());
            else if(SubName.equals("commission_type"))
                Rec.CommissionType(CExchangeCommissionType.Parse(SubNode.Value()));
        }
        return Rec;
    }

    /**
     * Reads settlement details from the attributes num, type, role and standard, then collects
     * every "line" child as a numbered line.
     */
    private static CUpdatableExchangeSettlementDetailsRecord parseSettlementDetails(CXMLNode Nd) {
        CUpdatableExchangeSettlementDetailsRecord Rec = new CUpdatableExchangeSettlementDetailsRecord();
        AttributeList Attrs = Nd.Attributes();
        // The null check guards only an absent num: num="2" gives 2, but num="two" still makes
        // Integer.parseInt throw NumberFormatException.
        String Num = Attrs.getValue("num");
        if (Num != null)
            Rec.Num(Integer.parseInt(Num));
        Rec.Type(CExchangeSettlementType.Parse(Attrs.getValue("type")));
        Rec.Role(CDealRole.Parse(Attrs.getValue("role")));
        // "standard" is read as a boolean through LBN_ValueParser.toBoolean, even when the
        // attribute is absent and getValue returns null.
        Rec.Standard(LBN_ValueParser.toBoolean(Attrs.getValue("standard")));
        for(Enumeration Node = Nd.Children(); Node.hasMoreElements();) {
            CXMLNode SubNode = (CXMLNode)Node.nextElement();
            if(SubNode.Name().equals("line")) {
                CUpdatableExchangeSettlementLineRecord LineRec = parseSettlementLine(SubNode);
                Rec.AddLine(LineRec);
            }
        }
        return Rec;
    }

    /**
     * A settlement line is just an optional number plus the element's text, with the same num
     * rules as settlement details.
     */
    private static CUpdatableExchangeSettlementLineRecord parseSettlementLine(CXMLNode Nd) {
        CUpdatableExchangeSettlementLineRecord Rec = new CUpdatableExchangeSettlementLineRecord();
        AttributeList Attrs = Nd.Attributes();
        String Num = Attrs.getValue("num");
        if (Num != null)
            Rec.Num(Integer.parseInt(Num));
        Rec.Line(Nd.Value());
        return Rec;
    }

    /**
     * Builds a TP deal from the type, name and tp_version attributes, then collects tp_data items
     * and legs from its children. Both kinds may repeat and are added in document order.
     */
    private static CUpdatableTPDealRecord parseTPDeal(CXMLNode Nd) {
        CUpdatableTPDealRecord Rec = new CUpdatableTPDealRecord();
        AttributeList Attrs = Nd.Attributes();
        Rec.Type(CTPDealType.Parse(Attrs.getValue("type")));
        Rec.Name(Attrs.getValue("name"));
        // The TP version is read from "tp_version" and stored as a string, not run through the
        // integer parser as the signed deal's "version" is.
        Rec.Version(Attrs.getValue("tp_version"));
        
        for(Enumeration Node = Nd.Children(); Node.hasMoreElements();) {
            CXMLNode SubNode = (CXMLNode)Node.nextElement();
            String SubName = SubNode.Name();
            if(SubName.equals("tp_data")) {
                CUpdatableTPDataRecord DataRec = parseTPData(SubNode);
                Rec.AddData(DataRec);
            }
            else if(SubName.equals("leg")) {
                CUpdatableTPLegRecord LegRec = parseTPLeg(SubNode);
                Rec.AddLeg(LegRec);
            }
            
        }
        return Rec;
    }

    /**
     * A TP leg holds amounts, a value date with its type attribute, and nested requirements. Num
     * is optional and is skipped when toInteger yields null.
     */
    private static CUpdatableTPLegRecord parseTPLeg(CXMLNode Nd) {
        CUpdatableTPLegRecord Rec = new CUpdatableTPLegRecord();
        AttributeList Attrs = Nd.Attributes();
        Integer Num = LBN_ValueParser.toInteger(Attrs.getValue("num"));
        if (Num != null)
            Rec.Num(Num.intValue());
        
        for(Enumeration Node = Nd.Children(); Node.hasMoreElements();) {
            CXMLNode SubNode = (CXMLNode)Node.nextElement();
            String SubName = SubNode.Name();
            if(SubName.equals("dealt_amount"))
                Rec.DealtAmount(SubNode.Value());
            else if(SubName.equals("value_date")) {
                Rec.ValueDate(SubNode.Value());
                // As in exchange legs, the value date's type lives on the same child element as an
                // attribute.
                Rec.ValueDateType(SubNode.Attributes().getValue("type"));
            } else if(SubName.equals("amount_outstanding"))
                Rec.AmountOutstanding(SubNode.Value());
            else if(SubName.equals("credit_amount"))
                Rec.CreditAmount(SubNode.Value());
            else if(SubName.equals("requirement")) {
                CUpdatableTPRequirementRecord ReqRec = parseTPRequirement(SubNode);
                Rec.AddRequirement(ReqRec);
            }
            
        }
        return Rec;
    }

    /**
     * Copies account, reference, amount and cancellation text children into a TP requirement. Each
     * field is stored as the raw string with no parsing. A later duplicate child calls the same
     * setter again.
     */
    private static CUpdatableTPRequirementRecord parseTPRequirement(CXMLNode Nd) {
        CUpdatableTPRequirementRecord Rec = new CUpdatableTPRequirementRecord();
        AttributeList Attrs = Nd.Attributes();
        Integer Num = LBN_ValueParser.toInteger(Attrs.getValue("num"));
        if (Num != null)
            Rec.Num(Num.intValue());
        
        for(Enumeration Node = Nd.Children(); Node.hasMoreElements();) {
            CXMLNode SubNode = (CXMLNode)Node.nextElement();
            String SubName = SubNode.Name();
            if(SubName.equals("dealt_amount")) {
                Rec.DealtAmount(SubNode.Value());
            } else if(SubName.equals("credit_amount")) {
                Rec.CreditAmount(SubNode.Value());
            } else if(SubName.equals("account_id")) {
                Rec.AccountID(SubNode.Value());
            } else if(SubName.equals("account_long_name")) {
                Rec.AccountLongName(SubNode.Value());
            } else if(SubName.equals("taker_account")) {
                Rec.TakerAccount(SubNode.Value());
            } else if(SubName.equals("maker_account")) {
                Rec.MakerAccount(SubNode.Value());
            } else if(SubName.equals("parent_maker_reference")) {
                Rec.ParentMakerReference(SubNode.Value());
            } else if(SubName.equals("parent_taker_reference")) {
                Rec.ParentTakerReference(SubNode.Value());
            } else if(SubName.equals("amount_outstanding")) {
                Rec.AmountOutstanding(SubNode.Value());
            } else if(SubName.equals("cancelled_by_name")) {
                Rec.CancelledByName(SubNode.Value());
            } else if(SubName.equals("cancellation_reason")) {
                Rec.CancellationReason(SubNode.Value());
            }
            
        }
        return Rec;
    }

    /**
     * A TP data item is an optional number plus the element's text value; it has no children to
     * walk.
     */
    private static CUpdatableTPDataRecord parseTPData(CXMLNode Nd) {
        CUpdatableTPDataRecord Rec = new CUpdatableTPDataRecord();
        AttributeList Attrs = Nd.Attributes();
        Integer Num = LBN_ValueParser.toInteger(Attrs.getValue("num"));
        if (Num != null)
            Rec.Num(Num.intValue());
        Rec.Value(Nd.Value());
        return Rec;
    }

    /**
     * Builds a registration timestamp. Num and type are both optional attributes, and the date,
     * time and fraction come from child elements.
     */
    private static UpdatableDealRegTimeStampRecord parseDealRegTimestamp(CXMLNode Nd) {
        UpdatableDealRegTimeStampRecord Rec = new UpdatableDealRegTimeStampRecord();
        AttributeList Attrs = Nd.Attributes();
        String Num = Attrs.getValue("num");
        // Only an absent num is skipped; a present but non-numeric num throws
        // NumberFormatException from Integer.parseInt.
        if (Num != null)
            Rec.setNum(Integer.parseInt(Num));
        // The same local is reused for the "type" string. The type is set only when the attribute
        // exists, so a missing type keeps whatever the new record already holds.
        Num = Attrs.getValue("type");
        if (Num != null)
            Rec.setType(DealRegTimestampType.getDealRegTimestamp(Num));
        for(Enumeration Node = Nd.Children(); Node.hasMoreElements();) {
            CXMLNode SubNode = (CXMLNode)Node.nextElement();
            String SubName = SubNode.Name();
            // Children whose Value is null are skipped, so an empty reg_date, reg_time or
            // reg_time_fraction element never passes null to the setter.
            if(SubName.equals("reg_date") && SubNode.Value() != null)
                Rec.setRegDate(SubNode.Value());
            else if(SubName.equals("reg_time") && SubNode.Value() != null)
                Rec.setRegTime(SubNode.Value());
            else if(SubName.equals("reg_time_fraction") && SubNode.Value() != null)
                Rec.setRegTimeFraction(SubNode.Value());
        }
        return Rec;
    }

}
