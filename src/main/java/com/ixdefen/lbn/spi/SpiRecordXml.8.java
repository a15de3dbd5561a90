/*
 * Builds update records for an FX deal from a parsed XML tree. Each parser walks an element's
 * children and sends each one, by tag name, to a setter on the matching record type.
 * parseDealRecord is the top of the chain: it hands "leg" children to parseLeg, which passes
 * nested blocks such as fixing details, benchmarks and sightbill data to smaller parsers that each
 * return their own record. Most values are passed on as the raw element text; only yes/no flags,
 * integers and enumerated codes are converted on the way in. The deal number given to
 * parseDealRecord is passed down to the leg level for requirements and the usi_id value.
 */
package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.MatchStatus;
import com.ixdefen.lbn.spi.record.QuoteStatus;
import com.ixdefen.lbn.spi.record.SuspectRate;
import com.ixdefen.lbn.spi.record.UpdatableRfqRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCommissionType;
import com.ixdefen.lbn.spi.record.fx.CFXDealType;
import com.ixdefen.lbn.spi.record.fx.CFXOrderType;
import com.ixdefen.lbn.spi.record.fx.CFXTimeInForce;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXDealRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXLegRecord;
import com.ixdefen.lbn.spi.record.fx.FXAccrueCurrency;
import com.ixdefen.lbn.spi.record.fx.FXLegType;
import com.ixdefen.lbn.spi.record.fx.FXNetType;
import com.ixdefen.lbn.spi.record.fx.FXPriceConvention;
import com.ixdefen.lbn.spi.record.fx.FXPriceNotation;
import com.ixdefen.lbn.spi.record.fx.FXRateType;
import com.ixdefen.lbn.spi.record.fx.FXSpreadNotation;
import com.ixdefen.lbn.spi.record.fx.NDFFixingType;
import com.ixdefen.lbn.spi.record.fx.UpdatableBenchmarkRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXFixingDetailsRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXFixingRateRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXFixingSettlementRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXIndicativeProductCostRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFixingRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableMidMarketRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

// Turns XML nodes into update records for FX deals, legs, fixings, rates and related parts.
public class SpiRecordXml {
  private static boolean assertionsDisabled;

  /**
   * Reads one deal element into a new record. The type attribute is read from the deal element
   * itself before the loop. This order matters because the loop reuses the node parameter for each
   * child, so a later read would take the attribute from the last child instead. Children are
   * matched by exact, case-sensitive name, and a child that matches no branch is skipped, so
   * unknown or misspelled tags leave their field unset rather than failing.
   */
  private static CUpdatableFXDealRecord parseDealRecord(CXMLNode node, String dealNo) {
    AttributeList attributes;
    CUpdatableFXDealRecord fx_deal_record = new CUpdatableFXDealRecord();
    fx_deal_record.Type(CFXDealType.Parse(node.Attributes().getValue("type")));
    // Children are visited in document order. A name that appears twice calls the same setter
    // twice, once with each value in turn, while the Add-style calls such as AddLeg collect one
    // entry per element.
    Enumeration childree = node.Children();
    while (childree.hasMoreElements()) {
      node = (CXMLNode)childree.nextElement();
      String node_name = node.Name();
      if (node_name.equals("ccy1")) {
        fx_deal_record.BaseCurrency(node.Value());
      } else if (node_name.equals("ccy2")) {
        fx_deal_record.TermsCurrency(node.Value());
      } else if (node_name.equals("dealt_ccy")) {
        fx_deal_record.DealtCurrency(node.Value());
      } else if (node_name.equals("dealt_amount")) {
        fx_deal_record.DealtAmount(node.Value());
      } else if (node_name.equals("dealt_price")) {
        fx_deal_record.DealtPrice(node.Value());
      } else if (node_name.equals("contra_amount")) {
        fx_deal_record.ContraAmount(node.Value());
      } else if (node_name.equals("lp_contra_amount")) {
        fx_deal_record.LPContraAmount(node.Value());
      } else if (node_name.equals("lp_account")) {
        fx_deal_record.LPAccount(node.Value());
      } else if (node_name.equals("base_amount_dps")) {
        fx_deal_record.BaseAmountDPs(node.Value());
      } else if (node_name.equals("terms_amount_dps")) {
        fx_deal_record.TermsAmountDPs(node.Value());
      } else if (node_name.equals("risk_amount")) {
        fx_deal_record.RiskAmount(node.Value());
      } else if (node_name.equals("net_type")) {
        fx_deal_record.NetType(FXNetType.Parse(node.Value()));
      } else if (node_name.equals("extensions")) {
        fx_deal_record.Extensions(XmlHelper.parseInteger(node.Value()));
      } else if (node_name.equals("outsourced")) {
        fx_deal_record.Outsourced(XmlHelper.parseYesNo(node.Value()));
      } else if (node_name.equals("accrue_ccy")) {
        fx_deal_record.AccrueCurrency(FXAccrueCurrency.Parse(node.Value()));
      } else if (node_name.equals("local_ccy")) {
        fx_deal_record.LocalCurrency(node.Value());
      } else if (node_name.equals("ccy1_attr")) {
        // Both currency attribute blocks go through the same reader, so base and terms attributes
        // share one format and differ only in which setter receives the result.
        fx_deal_record.BaseCurrencyAttributes(readCurrencyAttributes(node));
      } else if (node_name.equals("ccy2_attr")) {
        fx_deal_record.TermsCurrencyAttributes(readCurrencyAttributes(node));
      } else if (node_name.equals("equiv")) {
        // At deal level, equiv is read as profit details, but inside a leg the same tag goes to
        // readEquivalentAmounts, so the tag's meaning depends on which parser meets it.
        fx_deal_record.ProfitDetails(readProfit(node));
      } else if (node_name.equals("leg")) {
        // dealNo is passed on so the leg parser can use it for requirements and usi_id; each leg
        // element becomes its own leg record, added in document order.
        fx_deal_record.AddLeg(parseLeg(node, dealNo));
      } else if (node_name.equals("mm_leg")) {
        fx_deal_record.AuxiliaryMMLeg(readAuxiliaryMMLeg(node));
      } else if (node_name.equals("ccy1_usd_rate")) {
        // For the USD rate elements, the currency pair and source reference come from attributes
        // and the rate itself from the element text. An absent attribute reaches its setter as
        // null, because SAX AttributeList.getValue returns null for a name it does not hold.
        fx_deal_record.Currency1UsdRateCurrencyPair(node.Attributes().getValue("ccy_pair"));
        fx_deal_record.Currency1UsdRateSourceReference(node.Attributes().getValue("source_reference"));
        fx_deal_record.Currency1UsdRate(node.Value());
      } else if (node_name.equals("ccy2_usd_rate")) {
        fx_deal_record.Currency2UsdRateCurrencyPair(node.Attributes().getValue("ccy_pair"));
        fx_deal_record.Currency2UsdRateSourceReference(node.Attributes().getValue("source_reference"));
        fx_deal_record.Currency2UsdRate(node.Value());
      } else if (node_name.equals("local_ccy1_usd_rate")) {
        fx_deal_record.LocalCurrency1UsdRateCurrencyPair(node.Attributes().getValue("ccy_pair"));
        fx_deal_record.LocalCurrency1UsdRate(node.Value());
      } else if (node_name.equals("local_ccy2_usd_rate")) {
        fx_deal_record.LocalCurrency2UsdRateCurrencyPair(node.Attributes().getValue("ccy_pair"));
        fx_deal_record.LocalCurrency2UsdRate(node.Value());
      } else if (node_name.equals("local_ccy3_usd_rate")) {
        fx_deal_record.LocalCurrency3UsdRateCurrencyPair(node.Attributes().getValue("ccy_pair"));
        fx_deal_record.LocalCurrency3UsdRate(node.Value());
      } else if (node_name.equals("local_ccy2")) {
        fx_deal_record.LocalCurrency2(node.Value());
      } else if (node_name.equals("local_ccy3")) {
        fx_deal_record.LocalCurrency3(node.Value());
      } else if (node_name.equals("price_convention")) {
        fx_deal_record.PriceConvention(XmlHelper.parseEnum(FXPriceConvention.class, node.Value()));
      } else if (node_name.equals("price_notation")) {
        com.ixdefen.lbn.spi.record.PriceNotation(XmlHelper.parseEnum(FXPriceNotation.class, node.Value()));
      } else if (node_name.equals("spread_notation")) {
        fx_deal_record.SpreadNotation(XmlHelper.parseEnum(FXSpreadNotation.class, node.Value()));
      } else if (node_name.equals("days_elapsed")) {
        fx_deal_record.DaysElapsed(XmlHelper.parseInteger(node.Value()));
      } else if (node_name.equals("swap_rate")) {
        fx_deal_record.SwapRate(node.Value());
      } else if (node_name.equals("spread")) {
        fx_deal_record.Spread(node.Value());
      } else if (node_name.equals("spread_currency")) {
        fx_deal_record.SpreadCurrency(node.Value());
      } else if (node_name.equals("brokerage_amount")) {
        fx_deal_record.BrokerageAmount(node.Value());
      } else if (node_name.equals("brokerage_ccy")) {
        fx_deal_record.BrokerageCurrency(node.Value());
      } else if (node_name.equals("rfq")) {
        fx_deal_record.Rfq(parseRfq(node));
      } else if (node_name.equals("mid_market")) {
        fx_deal_record.MidMarket(parseMidMarket(node));
      } else if (node_name.equals("clearable")) {
        fx_deal_record.Clearable(XmlHelper.parseYesNo(node.Value()));
      } else if (node_name.equals("match_status")) {
        com.ixdefen.lbn.spi.record.MatchStatus(MatchStatus.parse(node.Value()));
      } else if (node_name.equals("credit_drawdown")) {
        fx_deal_record.CreditDrawDown(node.Value());
      } else if (node_name.equals("credit_remaining")) {
        fx_deal_record.CreditRemaining(node.Value());
      } else if (node_name.equals("is_suspect")) {
        fx_deal_record.IsSuspect(XmlHelper.parseYesNo(node.Value()));
      } else if (node_name.equals("original_tenor")) {
        fx_deal_record.OriginalTenor(node.Value());
      } else if (node_name.equals("pcost")) {
        // pcost carries both costs as attributes rather than child elements, so its text content
        // is ignored. The leg parser and the indicative buy and sell blocks read the same layout.
        attributes = node.Attributes();
        fx_deal_record.BaseProductCost(attributes.getValue("base"));
        fx_deal_record.TermsProductCost(attributes.getValue("terms"));
      } else if (node_name.equals("ind_buy")) {
        fx_deal_record.IndicativeBuy(parseIndicativeProductCost(node));
      } else if (node_name.equals("ind_sell")) {
        fx_deal_record.IndicativeSell(parseIndicativeProductCost(node));
      } else if (node_name.equals("cdi")) {
        fx_deal_record.CDI(XmlHelper.parseYesNo(node.Value()));
      } else if (node_name.equals("order_type")) {
        fx_deal_record.OrderType(CFXOrderType.Parse(node.Value()));
      } else if (node_name.equals("brokerage_type")) {
        fx_deal_record.BrokerageType(CFXCommissionType.Parse(node.Value()));
      } 
    } 
    // The returned record holds only the fields whose elements were present and recognised; an
    // element with no children yields a record with just the type applied.
    return fx_deal_record;
  }
  
  /**
   * Reads an indicative buy or sell block, which is expected to hold a pcost child; any other
   * child is ignored. If the block has no pcost, the returned record has neither cost set, and
   * with several pcost children each one is applied in turn.
   */
  private static UpdatableFXIndicativeProductCostRecord parseIndicativeProductCost(CXMLNode ind_box_node) {
    UpdatableFXIndicativeProductCostRecord result = new UpdatableFXIndicativeProductCostRecord();
    Enumeration childree = ind_box_node.Children();
    while (childree.hasMoreElements()) {
      CXMLNode node = (CXMLNode)childree.nextElement();
      String node_name = node.Name();
      if (node_name.equals("pcost")) {
        AttributeList attributes = node.Attributes();
        result.BaseProductCost(attributes.getValue("base"));
        result.TermsProductCost(attributes.getValue("terms"));
      } 
    } 
    return result;
  }
  
  /**
   * Reads the rfq block of a deal. Each branch ends with continue, so a matched child skips the
   * remaining name checks; prices are kept as raw text, not numbers.
   */
  private static UpdatableRfqRecord parseRfq(CXMLNode rfq_node) {
    UpdatableRfqRecord rfq_record = new UpdatableRfqRecord();
    Enumeration childree = rfq_node.Children();
    while (childree.hasMoreElements()) {
      CXMLNode node = (CXMLNode)childree.nextElement();
      String nodeName = node.Name();
      if (nodeName.equals("best_bid")) {
        rfq_record.BestBid(node.Value());
        continue;
      } 
      if (nodeName.equals("best_ask")) {
        rfq_record.BestAsk(node.Value());
        continue;
      } 
      if (nodeName.equals("mid_price")) {
        rfq_record.MidPrice(node.Value());
        continue;
      } 
      if (nodeName.equals("bid")) {
        rfq_record.Bid(node.Value());
        continue;
      } 
      if (nodeName.equals("ask")) {
        rfq_record.Ask(node.Value());
        continue;
      } 
      if (nodeName.equals("suspect_rate")) {
        com.ixdefen.lbn.spi.record.SuspectRate(XmlHelper.parseEnum(SuspectRate.class, node.Value()));
        continue;
      } 
      if (nodeName.equals("quote_status")) {
        com.ixdefen.lbn.spi.record.QuoteStatus(XmlHelper.parseEnum(QuoteStatus.class, node.Value()));
        continue;
      } 
    } 
    return rfq_record;
  }
  
  /**
   * Reads the mid_market block. Only spot_rate and swap_rate children are recognised, and an empty
   * block yields a record with nothing set.
   */
  private static UpdatableMidMarketRecord parseMidMarket(CXMLNode mid_market_node) {
    UpdatableMidMarketRecord mid_market_record = new UpdatableMidMarketRecord();
    Enumeration childree = mid_market_node.Children();
    while (childree.hasMoreElements()) {
      CXMLNode node = (CXMLNode)childree.nextElement();
      String nodeName = node.Name();
      if (nodeName.equals("spot_rate")) {
        mid_market_record.SpotRate(node.Value());
        continue;
      } 
      if (nodeName.equals("swap_rate")) {
        mid_market_record.SwapRate(node.Value());
        continue;
      } 
    } 
    return mid_market_record;
  }
  
  /**
   * Reads one leg element. Like the deal parser, it consumes the leg's own attributes
   * (taker_buys_base, num, type) before the loop. The loop reassigns node to each child and later
   * reuses the attributes variable for child elements, so those reads cannot move below it.
   */
  private static CUpdatableFXLegRecord parseLeg(CXMLNode node, String dealNo) {
    AttributeList attributes;
    CUpdatableFXLegRecord leg_record = new CUpdatableFXLegRecord();
    attributes = node.Attributes();
    // taker_buys_base is a yes/no attribute that parseYesNo turns into a flag.
    leg_record.TakerBuysBase(XmlHelper.parseYesNo(attributes.getValue("taker_buys_base")));
    // parseInteger can yield null, for example when the num attribute is absent, so Num is set
    // only when a number was found and otherwise keeps the record's default. A leg written with
    // num="2" ends up with Num 2.
    Integer num = XmlHelper.parseInteger(attributes.getValue("num"));
    if (num != null)
      leg_record.Num(num.intValue()); 
    leg_record.Type(FXLegType.parse(attributes.getValue("type")));
    Enumeration childree = node.Children();
    while (childree.hasMoreElements()) {
      // Every branch in this loop ends in continue, so the checks act as a switch on the child
      // name; unmatched names reach the end of the loop body and are ignored.
      node = (CXMLNode)childree.nextElement();
      String node_name = node.Name();
      if (node_name.equals("dealt_ccy")) {
        leg_record.DealtCurrency(node.Value());
        continue;
      } 
      if (node_name.equals("dealt_amount")) {
        leg_record.DealtAmount(node.Value());
        continue;
      } 
      if (node_name.equals("dealt_price")) {
        leg_record.DealtPrice(node.Value());
        continue;
      } 
      if (node_name.equals("indicative_dealt_amount")) {
        leg_record.IndicativeDealtAmount(node.Value());
        continue;
      } 
      if (node_name.equals("unique_product_id")) {
        leg_record.UniqueProductId(node.Value());
        continue;
      } 
      if (node_name.equals("buy")) {
        leg_record.BuyAmount(node.Value());
        continue;
      } 
      if (node_name.equals("sell")) {
        leg_record.SellAmount(node.Value());
        continue;
      } 
      if (node_name.equals("contra_amount")) {
        leg_record.ContraAmount(node.Value());
        continue;
      } 
      if (node_name.equals("lp_contra_amount")) {
        leg_record.LPContraAmount(node.Value());
        continue;
      } 
      if (node_name.equals("amount_outstanding")) {
        leg_record.AmountOutstanding(node.Value());
        continue;
      } 
      if (node_name.equals("contra_amount_outstanding")) {
        leg_record.ContraAmountOutstanding(node.Value());
        continue;
      } 
      if (node_name.equals("credit_amount")) {
        leg_record.CreditAmount(node.Value());
        continue;
      } 
      if (node_name.equals("risk_ccy")) {
        leg_record.RiskCurrency(node.Value());
        continue;
      } 
      if (node_name.equals("risk_amount")) {
        leg_record.RiskAmount(node.Value());
        continue;
      } 
      if (node_name.equals("maker_custom")) {
        leg_record.MakerCustom(node.Value());
        continue;
      } 
      if (node_name.equals("rate_type")) {
        leg_record.RateType(FXRateType.Parse(node.Value()));
        continue;
      } 
      if (node_name.equals("fixing_center")) {
        leg_record.FixingCentre(node.Value());
        continue;
      } 
      if (node_name.equals("parent_end_date")) {
        leg_record.ParentEndDate(node.Value());
        continue;
      } 
      if (node_name.equals("amount_done")) {
        leg_record.AmountDone(node.Value());
        continue;
      } 
      if (node_name.equals("quantity_outstanding")) {
        leg_record.QuantityOutstanding(node.Value());
        continue;
      } 
      if (node_name.equals("quantity_filled")) {
        leg_record.QuantityFilled(node.Value());
        continue;
      } 
      // value_date bundles several facts. The date is the element text, while its type, whether
      // that type is unknown, the spot date and whether it lies before the minimum tenor arrive as
      // attributes. The two flag attributes are converted by parseYesNo; the others stay as text.
      if (node_name.equals("value_date")) {
        leg_record.ValueDate(node.Value());
        attributes = node.Attributes();
        leg_record.ValueDateType(attributes.getValue("type"));
        leg_record.ValueDateTypeIsUnknown(XmlHelper.parseYesNo(attributes.getValue("type_is_unknown")));
        leg_record.SpotDate(attributes.getValue("spot_date"));
        leg_record.BeforeMinimumTenor(XmlHelper.parseYesNo(attributes.getValue("before_min_tenor")));
        continue;
      } 
      if (node_name.equals("expiry_date")) {
        leg_record.ExpiryDate(node.Value());
        continue;
      } 
      // start_date, and risk_date below it, each carry a type attribute next to the date text,
      // stored through a separate setter.
      if (node_name.equals("start_date")) {
        leg_record.StartDate(node.Value());
        leg_record.StartDateType(node.Attributes().getValue("type"));
        continue;
      } 
      if (node_name.equals("risk_date")) {
        leg_record.RiskDate(node.Value());
        leg_record.RiskDateType(node.Attributes().getValue("type"));
        continue;
      } 
      if (node_name.equals("fixing_details")) {
        leg_record.FixingDetails(parseFixingDetails(node));
        continue;
      } 
      if (node_name.equals("equiv")) {
        leg_record.EquivalentAmounts(readEquivalentAmounts(node));
        continue;
      } 
      if (node_name.equals("equiv_rates")) {
        leg_record.EquivalentRates(readEquivalentRates(node));
        continue;
      } 
      if (node_name.equals("quote")) {
        leg_record.Quote(readOriginalQuote(node));
        continue;
      } 
      // Each cross_component and each requirement element adds one entry, so a leg may collect
      // several of each; requirements also receive dealNo.
      if (node_name.equals("cross_component")) {
        leg_record.AddComponent(readComponent(node));
        continue;
      } 
      if (node_name.equals("requirement")) {
        leg_record.AddRequirement(parseFXRequirement(node, dealNo));
        continue;
      } 
      // sightbill keeps its usage flag in the isUsed attribute and its markup and rate as child
      // elements, which an inner loop reads. That loop reassigns node, which does not disturb the
      // outer loop because it draws its next child from its own enumeration.
      if (node_name.equals("sightbill")) {
        leg_record.IsSightbillUsed(XmlHelper.parseYesNo(node.Attributes().getValue("isUsed")));
        Enumeration sightbill_elements = node.Children();
        while (sightbill_elements.hasMoreElements()) {
          node = (CXMLNode)sightbill_elements.nextElement();
          String sightbill_node_name = node.Name();
          if (sightbill_node_name.equals("markup")) {
            leg_record.SightbillMarkup(node.Value());
            continue;
          } 
          if (sightbill_node_name.equals("rate"))
            leg_record.SightbillRate(node.Value()); 
        } 
        continue;
      } 
      if (node_name.equals("cashflow_diff")) {
        leg_record.CashflowDiff(node.Value());
        continue;
      } 
      if (node_name.equals("split_value_date")) {
        leg_record.SplitValueDate(parseFxSplitValueDate(node));
        continue;
      } 
      if (node_name.equals("reference_ccy_rate")) {
        leg_record.ReferenceCcyRate(node.Value());
        continue;
      } 
      if (node_name.equals("mid_spot")) {
        leg_record.MidSpot(node.Value());
        continue;
      } 
      if (node_name.equals("mid_fwds")) {
        leg_record.MidForward(node.Value());
        continue;
      } 
      // The usi_id text is passed through stripPrefix together with dealNo before being stored;
      // this is where the deal number reaches the leg's own fields.
      if (node_name.equals("usi_id")) {
        leg_record.UsiId(stripPrefix(node.Value(), dealNo));
        continue;
      } 
      if (node_name.equals("regulatory")) {
        leg_record.Regulatory(parseFXLegRegulatory(node));
        continue;
      } 
      if (node_name.equals("base_ccy_amount")) {
        leg_record.BaseCcyAmount(node.Value());
        continue;
      } 
      if (node_name.equals("benchmark")) {
        leg_record.Benchmark(parseBenchmark(node));
        continue;
      } 
      if (node_name.equals("identifier")) {
        leg_record.Identifier(parseIdentifier(node));
        continue;
      } 
      if (node_name.equals("indicative_quote")) {
        leg_record.IndicativeQuote(parseFXLegIndicativeQuote(node));
        continue;
      } 
      // Same layout as the deal-level pcost: base and terms costs are both attributes of one
      // element.
      if (node_name.equals("pcost")) {
        attributes = node.Attributes();
        leg_record.BaseProductCost(attributes.getValue("base"));
        leg_record.TermsProductCost(attributes.getValue("terms"));
        continue;
      } 
      if (node_name.equals("is_non_deliverable")) {
        leg_record.isNonDeliverable(XmlHelper.parseYesNo(node.Value()));
        continue;
      } 
      if (node_name.equals("round_lot")) {
        leg_record.RoundLot(node.Value());
        continue;
      } 
      if (node_name.equals("order_price")) {
        leg_record.OrderPrice(node.Value());
        continue;
      } 
      // The last check needs no continue, since nothing follows it in the loop body.
      if (node_name.equals("time_in_force"))
        leg_record.TimeInForce(CFXTimeInForce.Parse(node.Value())); 
    } 
    return leg_record;
  }
  
  /**
   * Reads a benchmark block, in which only fixing children are recognised. Each fixing child is
   * parsed and handed to Fixing, so several fixing elements call that setter repeatedly, in
   * document order.
   */
  private static UpdatableBenchmarkRecord parseBenchmark(CXMLNode node) {
    UpdatableBenchmarkRecord benchmark_record = new UpdatableBenchmarkRecord();
    Enumeration childree = node.Children();
    while (childree.hasMoreElements()) {
      node = (CXMLNode)childree.nextElement();
      String nodeName = node.Name();
      if (nodeName.equals("fixing"))
        benchmark_record.Fixing(parseFixing(node)); 
    } 
    return benchmark_record;
  }
  
  /**
   * Reads a fixing with type, date, time and rate children, all stored as text. For instance, a
   * rate child with text 1.2345 reaches Rate as the string "1.2345", with no numeric conversion.
   */
  private static UpdatableFixingRecord parseFixing(CXMLNode node) {
    UpdatableFixingRecord fixing_record = new UpdatableFixingRecord();
    Enumeration childree = node.Children();
    while (childree.hasMoreElements()) {
      node = (CXMLNode)childree.nextElement();
      String nodeName = node.Name();
      if (nodeName.equals("type")) {
        fixing_record.Type(node.Value());
        continue;
      } 
      if (nodeName.equals("date")) {
        fixing_record.Date(node.Value());
        continue;
      } 
      if (nodeName.equals("time")) {
        fixing_record.Time(node.Value());
        continue;
      } 
      if (nodeName.equals("rate"))
        fixing_record.Rate(node.Value()); 
    } 
    return fixing_record;
  }
  
  /**
   * Reads the fixing_details block of a leg. Scalar children are stored directly and fixing_days
   * is converted with parseInteger. fixing_rate and settlement_amount behave like lists: each such
   * element is parsed separately and added, so one leg can hold several numbered rates and
   * settlements.
   */
  private static UpdatableFXFixingDetailsRecord parseFixingDetails(CXMLNode node) {
    UpdatableFXFixingDetailsRecord fixing_details_record = new UpdatableFXFixingDetailsRecord();
    Enumeration childree = node.Children();
    while (childree.hasMoreElements()) {
      node = (CXMLNode)childree.nextElement();
      String nodeName = node.Name();
      if (nodeName.equals("fixed_by")) {
        fixing_details_record.FixedBy(node.Value());
        continue;
      } 
      if (nodeName.equals("fixing_date")) {
        fixing_details_record.FixingDate(node.Value());
        continue;
      } 
      if (nodeName.equals("fixing_time")) {
        fixing_details_record.FixingTime(node.Value());
        continue;
      } 
      // The parseInteger result is passed straight to FixingDays with no null check, unlike the
      // num attributes handled in the rate and settlement parsers.
      if (nodeName.equals("fixing_days")) {
        fixing_details_record.FixingDays(XmlHelper.parseInteger(node.Value()));
        continue;
      } 
      if (nodeName.equals("fixing_text")) {
        fixing_details_record.FixingText(node.Value());
        continue;
      } 
      if (nodeName.equals("fixing_type")) {
        com.ixdefen.lbn.spi.record.fx.NDFFixingType(NDFFixingType.Parse(node.Value()));
        continue;
      } 
      if (nodeName.equals("fixing_settlement_ccy")) {
        fixing_details_record.FixingSettlementCurrency(node.Value());
        continue;
      } 
      if (nodeName.equals("ind_fixing_date")) {
        fixing_details_record.IndicativeFixingDate(node.Value());
        continue;
      } 
      if (nodeName.equals("fixing_rate")) {
        fixing_details_record.AddRate(parseFixingRate(node));
        continue;
      } 
      if (nodeName.equals("settlement_amount")) {
        fixing_details_record.AddSettlement(parseFixingSettlement(node));
        continue;
      } 
      if (nodeName.equals("fixing_source")) {
        fixing_details_record.FixingSource(node.Value());
        continue;
      } 
      if (nodeName.equals("fixing_reference"))
        fixing_details_record.FixingReference(node.Value()); 
    } 
    return fixing_details_record;
  }
  
  /**
   * Builds one fixing rate from a single element: num and pair are attributes and the rate is the
   * text. For example, an element with num="1", pair "P" and text 1.2345 gives Num 1, CurrencyPair
   * "P" and Rate "1.2345". Without num, the record keeps its default number.
   */
  private static UpdatableFXFixingRateRecord parseFixingRate(CXMLNode node) {
    UpdatableFXFixingRateRecord fixing_rate_record = new UpdatableFXFixingRateRecord();
    AttributeList attributes = node.Attributes();
    Integer number = XmlHelper.parseInteger(attributes.getValue("num"));
    if (number != null)
      fixing_rate_record.Num(number.intValue()); 
    fixing_rate_record.CurrencyPair(attributes.getValue("pair"));
    fixing_rate_record.Rate(node.Value());
    return fixing_rate_record;
  }
  
  /**
   * Mirrors parseFixingRate, except that the element text is stored as the settlement amount
   * instead of a rate. A change to the attribute layout of one should be checked against the
   * other.
   */
  private static UpdatableFXFixingSettlementRecord parseFixingSettlement(CXMLNode node) {
    UpdatableFXFixingSettlementRecord fixing_settlement_record = new UpdatableFXFixingSettlementRecord();
    AttributeList attributes = node.Attributes();
    Integer number = XmlHelper.parseInteger(attributes.getValue("num"));
    if (number != null) {
      fixing_settlement_record.Num(number.intValue());
    } 
    fixing_settlement_record.CurrencyPair(attributes.getValue("pair"));
    fixing_settlement_record.Amount(node.Value());
    return fixing_settlement_record;
  }
}
