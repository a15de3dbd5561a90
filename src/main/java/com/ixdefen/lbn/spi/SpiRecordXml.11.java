/*
 * Turns a parsed XML element tree into updatable record objects for two deal families: forward
 * rate agreement deals and fixed income deals. Each method is given one CXMLNode, creates a new
 * record, reads its attributes, then walks its child elements. For each recognised tag name it
 * either copies the text value into a setter or hands the child to another parser. Deals go to
 * legs, legs go to streams, dates, identifiers, quotes and requirements, and requirements go to
 * stipulations. No state is shared between methods: every call builds and returns its own record,
 * and tags that are not recognised are skipped.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.DateConventionType;
import com.ixdefen.lbn.spi.record.fi.FIDayCountBasis;
import com.ixdefen.lbn.spi.record.fi.FIDealType;
import com.ixdefen.lbn.spi.record.fi.FIIdentifierType;
import com.ixdefen.lbn.spi.record.fi.FIPlacementType;
import com.ixdefen.lbn.spi.record.fi.FIPriceMode;
import com.ixdefen.lbn.spi.record.fi.FIQuoteSide;
import com.ixdefen.lbn.spi.record.fi.UpdatableFIBenchmarkRecord;
import com.ixdefen.lbn.spi.record.fi.UpdatableFIDealRecord;
import com.ixdefen.lbn.spi.record.fi.UpdatableFIIdentifierRecord;
import com.ixdefen.lbn.spi.record.fi.UpdatableFIIndicativeQuoteRecord;
import com.ixdefen.lbn.spi.record.fi.UpdatableFILegRecord;
import com.ixdefen.lbn.spi.record.fi.UpdatableFIQuoteRecord;
import com.ixdefen.lbn.spi.record.fi.UpdatableFIRequirementRecord;
import com.ixdefen.lbn.spi.record.fi.UpdatableFIStipulationRecord;
import com.ixdefen.lbn.spi.record.fra.FRABasisType;
import com.ixdefen.lbn.spi.record.fra.FRADealType;
import com.ixdefen.lbn.spi.record.fra.FRAStreamType;
import com.ixdefen.lbn.spi.record.fra.UpdatableFRADate;
import com.ixdefen.lbn.spi.record.fra.UpdatableFRADealRecord;
import com.ixdefen.lbn.spi.record.fra.UpdatableFRALegRecord;
import com.ixdefen.lbn.spi.record.fra.UpdatableFRAStreamRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

/**
 * Has no fields, so its parsers depend only on the node passed in. They can be called in any order
 * and repeatedly.
 */
public class SpiRecordXml {

    /**
     * Builds one FRA stream from a fra_stream element; parseFRALeg calls it once for each such
     * child. Plain values are copied as raw strings, while fixing_date and pay_dates are nested
     * elements handed to parseFRADate.
     */
    private static UpdatableFRAStreamRecord parseFRAStream(CXMLNode node) {

        UpdatableFRAStreamRecord sr = new UpdatableFRAStreamRecord();

        AttributeList attrs = node.Attributes();

        // The num attribute is applied only when XmlHelper.parseInteger yields a non-null Integer,
        // so a missing attribute leaves the record's own number untouched.
        Integer num = XmlHelper.parseInteger(attrs.getValue("num"));
        if (num != null)
            sr.num(num);
        // Unlike num, the type is always passed to the setter, even when the attribute is absent.
        sr.type(XmlHelper.parseEnum(FRAStreamType.class, attrs.getValue("type")));

        // Children are handled one by one in document order. If a single-valued tag appears twice,
        // its setter is called twice, so the later value is offered last.
        for (Enumeration e = node.Children(); e.hasMoreElements();) {

            CXMLNode child   = (CXMLNode)e.nextElement();
            String   tagName = child.Name();

            if (tagName.equals("notional"))
                sr.notional(child.Value());
            else if (tagName.equals("amount"))
                sr.amount(child.Value());
            else if (tagName.equals("ccy_index"))
                sr.currencyIndex(child.Value());
            else if (tagName.equals("ccy_index_tenor"))
                sr.currencyIndexTenor(child.Value());
            else if (tagName.equals("ccy_index_tenor_is_unknown"))
                sr.currencyIndexTenorIsUnknown(XmlHelper.parseYesNo(child.Value()));
            else if (tagName.equals("day_basis"))
                sr.dayBasis(child.Value());
            else if (tagName.equals("maturity_date")) {
                sr.maturityDate(child.Value());
                // The maturity date's type comes from an attribute of the same element, not from a
                // separate child. It is passed on even when that attribute is missing.
                sr.maturityDateType(child.Attributes().getValue("type"));
            } else if (tagName.equals("value_date")) {
                sr.valueDate(child.Value());
                // value_date carries two attributes: type feeds valueDateType and spot_date feeds
                // spotDate. Both are read from this one element.
                AttributeList attrsXX = child.Attributes();
                sr.valueDateType(attrsXX.getValue("type"));
                sr.spotDate(attrsXX.getValue("spot_date"));
            } else if (tagName.equals("rate"))
                sr.rate(child.Value());
            else if (tagName.equals("fixing_date"))
                sr.fixingDate(parseFRADate(child));
            else if (tagName.equals("pay_dates"))
                sr.payDates(parseFRADate(child));
        }
        return sr;
    }

    /**
     * Shared by fixing_date and pay_dates. It reads a date string, a moving convention parsed into
     * DateConventionType, and a center string. An element with none of these children gives an
     * empty date record.
     */
    private static UpdatableFRADate parseFRADate(CXMLNode node) {

        UpdatableFRADate fd = new UpdatableFRADate();
        for (Enumeration e = node.Children(); e.hasMoreElements();) {
            CXMLNode child   = (CXMLNode)e.nextElement();
            String   tagName = child.Name();

            if (tagName.equals("date"))
                fd.date(child.Value());
            else if (tagName.equals("convention"))
                fd.dateMovingConvention(XmlHelper.parseEnum(DateConventionType.class, child.Value()));
            else if (tagName.equals("center"))
                fd.center(child.Value());
        }
        return fd;
    }

    /**
     * Builds one leg of an FRA deal. Every fra_stream child adds a stream and every requirement
     * child adds a requirement, so a leg with several streams keeps all of them in document order.
     */
    private static UpdatableFRALegRecord parseFRALeg(CXMLNode node) {

        UpdatableFRALegRecord lr = new UpdatableFRALegRecord();

        AttributeList attrs = node.Attributes();

        // As in parseFRAStream, a num that fails to parse to an Integer is skipped rather than
        // set.
        Integer num = XmlHelper.parseInteger(attrs.getValue("num"));
        if (num != null)
            lr.num(num);

        // taker_borrows is converted by XmlHelper.parseYesNo and always passed to the setter,
        // including when the attribute is absent.
        lr.takerBorrows(XmlHelper.parseYesNo(attrs.getValue("taker_borrows")));

        for (Enumeration e = node.Children(); e.hasMoreElements();) {

            CXMLNode child   = (CXMLNode)e.nextElement();
            String   tagName = child.Name();

            if (tagName.equals("fra_stream"))
                lr.addFRAStream(parseFRAStream(child));
            else if (tagName.equals("requirement"))
                lr.addRequirement(readFraRequirement(child));
        }
        return lr;
    }

    /**
     * Top-level parser for an FRA deal element. It reads the deal type from the type attribute,
     * then collects legs and the deal-wide currency, rate, brokerage and flag fields. Each leg
     * child goes through parseFRALeg and is added, so a two-leg deal ends with two leg records.
     */
    private static UpdatableFRADealRecord parseFRADeal(CXMLNode node) {

        UpdatableFRADealRecord dr = new UpdatableFRADealRecord();

        String dealType = node.Attributes().getValue("type");
        dr.type(XmlHelper.parseEnum(FRADealType.class, dealType));
        for (Enumeration e = node.Children(); e.hasMoreElements();) {

            CXMLNode child   = (CXMLNode)e.nextElement();
            String   tagName = child.Name();

            // Only leg and rfq hand their child to another parser. basis uses FRABasisType.parse,
            // and the yes/no tags go through XmlHelper.parseYesNo. Every other branch copies the
            // element text unchanged.
            if (tagName.equals("leg"))
                dr.addLeg(parseFRALeg(child));
            else if (tagName.equals("basis"))
                dr.basis(FRABasisType.parse(child.Value()));
            else if (tagName.equals("ccy1"))
                dr.ccy1(child.Value());
            else if (tagName.equals("local_ccy"))
                dr.localCcy(child.Value());
            else if (tagName.equals("is_imm"))
                dr.iMM(XmlHelper.parseYesNo(child.Value()));
            else if (tagName.equals("ccy1_usd_rate"))
            	dr.Currency1UsdRate(child.Value());
            else if (tagName.equals("local_ccy1_usd_rate"))
            	dr.LocalCurrency1UsdRate(child.Value());
            else if (tagName.equals("local_ccy2_usd_rate"))
            	dr.LocalCurrency2UsdRate(child.Value());
            else if (tagName.equals("local_ccy3_usd_rate"))
            	dr.LocalCurrency3UsdRate(child.Value());
            else if (tagName.equals("local_ccy2"))
            	dr.LocalCurrency2(child.Value());
            else if (tagName.equals("local_ccy3"))
            	dr.LocalCurrency3(child.Value());
            else if (tagName.equals("brokerage_amount"))
            	dr.BrokerageAmount(child.Value());
            else if (tagName.equals("brokerage_ccy"))
            	dr.BrokerageCurrency(child.Value());
            else if (tagName.equals("clearable"))
            	dr.Clearable(XmlHelper.parseYesNo(child.Value()));
            else if (tagName.equals("is_suspect"))
            	dr.IsSuspect(XmlHelper.parseYesNo(child.Value()));
            else if (tagName.equals("rfq"))
            	dr.Rfq(parseRfq(child));
        }
        return dr;
    }

	/**
	 * Top-level parser for a fixed income deal element. The type attribute goes through
	 * FIDealType.Parse, each leg child goes through parseFILeg, and placement_type and
	 * sub_type_description are the only other deal-level fields read.
	 */
	private static UpdatableFIDealRecord parseFIDeal(CXMLNode node) {

		UpdatableFIDealRecord dr = new UpdatableFIDealRecord();

		dr.Type(FIDealType.Parse(node.Attributes().getValue("type")));

		for (Enumeration e = node.Children(); e.hasMoreElements();) {

			CXMLNode child = (CXMLNode) e.nextElement();
			String tagName = child.Name();

			if (tagName.equals("leg"))
				dr.AddLeg(parseFILeg(child));
			else if (tagName.equals("placement_type"))
				dr.PlacementType(FIPlacementType.Parse(child.Value()));
			else if (tagName.equals("sub_type_description"))
				dr.SubTypeDescription(child.Value());
		}
		return dr;
	}

	/**
	 * Builds one fixed income leg. Simple tags become string fields, and the structured children
	 * go to their own parsers. identifier, alt_identifier and benchmark, indicative_quote, quote
	 * and requirement each have one, so the leg gathers everything read under this element.
	 */
	private static UpdatableFILegRecord parseFILeg(CXMLNode node) {

		UpdatableFILegRecord lr = new UpdatableFILegRecord();

		AttributeList attrs = node.Attributes();

		// taker_buys is always applied through XmlHelper.parseYesNo, unlike parseFIRequirement,
		// which leaves TakerBuys unset when the attribute is missing.
		lr.TakerBuys(XmlHelper.parseYesNo(attrs.getValue("taker_buys")));
		
		// Here num is read with Integer.parseInt, so "2" becomes 2 and an absent attribute is
		// skipped. A non-numeric value such as "two" throws NumberFormatException and stops the
		// whole parse.
		String s = attrs.getValue("num");
		if (s != null)
			lr.Num(Integer.parseInt(s));
		
		for (Enumeration e = node.Children(); e.hasMoreElements();) {

			CXMLNode tmpNode = (CXMLNode) e.nextElement();
			String tagName = tmpNode.Name();

			// alt_identifier children are added to a list, so several are kept. An identifier
			// child is set once more for each occurrence.
			if (tagName.equals("alt_identifier"))
				lr.AddAltIdentifier(parseFIIdentifier(tmpNode));
			else if (tagName.equals("asset_class"))
				lr.AssetClass(tmpNode.Value());
			else if (tagName.equals("benchmark"))
				lr.Benchmark(parseFIBenchmark(tmpNode));
			else if (tagName.equals("coupon"))
				lr.Coupon(tmpNode.Value());
			else if (tagName.equals("ccy"))
				lr.Currency(tmpNode.Value());
			else if (tagName.equals("day_count_basis"))
				lr.DayCountBasis(FIDayCountBasis.Parse(tmpNode.Value()));
			else if (tagName.equals("description"))
				lr.Description(tmpNode.Value());
			else if (tagName.equals("identifier"))
				lr.Identifier(parseFIIdentifier(tmpNode));
			else if (tagName.equals("indicative_quote"))
				lr.IndicativeQuote(parseFIIndicativeQuote(tmpNode));
			else if (tagName.equals("market_class"))
				lr.MarketClass(tmpNode.Value());
			else if (tagName.equals("maturity_date")) {
				lr.MaturityDate(tmpNode.Value());
				// The variable s is reused for the type attribute. MaturityDateType is set only
				// when the attribute exists, so a missing type does not overwrite an earlier one.
				s = tmpNode.Attributes().getValue("type");
				if (s != null)
					lr.MaturityDateType(s);
			}
			else if (tagName.equals("min_quantity"))
				lr.MinimumQuantity(tmpNode.Value());
			else if (tagName.equals("quantity"))
				lr.Quantity(tmpNode.Value());
			else if (tagName.equals("price_mode"))
				lr.PriceMode(FIPriceMode.Parse(tmpNode.Value()));
			else if (tagName.equals("quote"))
				lr.Quote(parseFIQuote(tmpNode));
			else if (tagName.equals("requirement"))
				lr.AddRequirement(parseFIRequirement(tmpNode));
			else if (tagName.equals("riskbook"))
				lr.RiskBook(tmpNode.Value());
			else if (tagName.equals("settlement_dps"))
				lr.SettlementDecimalPlaces(XmlHelper.parseInteger(tmpNode.Value()));
			else if (tagName.equals("std_increment"))
				lr.StandardIncrement(tmpNode.Value());
			else if (tagName.equals("ticker"))
				lr.Ticker(tmpNode.Value());
			else if (tagName.equals("value_date")) {
				lr.ValueDate(tmpNode.Value());
				// Follows the same rule as maturity_date: the value date's type attribute is
				// applied only when present.
				s = tmpNode.Attributes().getValue("type");
				if (s != null)
					lr.ValueDateType(s);
			}
			else if (tagName.equals("leg_ref_id"))
				lr.LegReferenceId(tmpNode.Value());
			else if (tagName.equals("tax_status"))
				lr.TaxStatus(tmpNode.Value());
			else if (tagName.equals("last_par_px"))
				lr.LastPriceInPercentOfPar(tmpNode.Value());
			else if (tagName.equals("when_issued"))
				lr.WhenIssued(tmpNode.Value());
			else if (tagName.equals("issuer"))
				lr.Issuer(tmpNode.Value());
			else if (tagName.equals("issue_date"))
				lr.IssueDate(tmpNode.Value());
			else if (tagName.equals("factor"))
				lr.Factor(tmpNode.Value());
			else if (tagName.equals("checkout_status"))
				lr.CheckoutStatus(tmpNode.Value());
		}
		return lr;
	}

	/**
	 * Builds the benchmark record for a leg. It reads description, maturity, bid and ask prices
	 * and yields, and a nested identifier parsed the same way as a leg's identifier.
	 */
	private static UpdatableFIBenchmarkRecord parseFIBenchmark(CXMLNode node) {

    	UpdatableFIBenchmarkRecord br = new UpdatableFIBenchmarkRecord();

		for (Enumeration e = node.Children(); e.hasMoreElements();) {

			CXMLNode tmpNode = (CXMLNode) e.nextElement();
			String tagName = tmpNode.Name();

			if (tagName.equals("coupon"))
				br.Coupon(tmpNode.Value());
			else if (tagName.equals("ccy"))
				br.Currency(tmpNode.Value());
			else if (tagName.equals("description"))
				br.Description(tmpNode.Value());
			else if (tagName.equals("identifier"))
				br.Identifier(parseFIIdentifier(tmpNode));
			else if (tagName.equals("maturity_date"))
				br.MaturityDate(tmpNode.Value());
			else if (tagName.equals("price_ask")) {
				br.PriceAsk(tmpNode.Value());
				// The price type can come from two places. The type attribute of price_ask goes to
				// PriceAskType, while a separate price_ask_type element goes to PriceAskTypeTag,
				// and the two are stored apart. The bid side follows the same pattern.
				br.PriceAskType(tmpNode.Attributes().getValue("type"));
			}
			else if (tagName.equals("price_bid")) {
				br.PriceBid(tmpNode.Value());
				br.PriceBidType(tmpNode.Attributes().getValue("type"));
			}
			else if (tagName.equals("price_ask_type"))
				br.PriceAskTypeTag(tmpNode.Value());
			else if (tagName.equals("price_bid_type"))
				br.PriceBidTypeTag(tmpNode.Value());
			else if (tagName.equals("yield_ask"))
				br.YieldAsk(tmpNode.Value());
			else if (tagName.equals("yield_bid"))
				br.YieldBid(tmpNode.Value());
			else if (tagName.equals("when_issued"))
				br.WhenIssued(tmpNode.Value());
		}
		return br;
	}
    
    /**
     * Reads an identifier from the element's own text plus its type attribute; it has no child
     * elements.
     */
    private static UpdatableFIIdentifierRecord parseFIIdentifier(CXMLNode node) {

    	UpdatableFIIdentifierRecord ir = new UpdatableFIIdentifierRecord();
    	
		AttributeList attrs = node.Attributes();
		
		// Only alt_identifier elements carry a number. Integer.parseInt throws
		// NumberFormatException if their num attribute is missing or not numeric, whereas a plain
		// identifier never reads num.
		if (node.Name().equals("alt_identifier"))
			ir.Num(Integer.parseInt(attrs.getValue("num")));
		
		ir.Identifier(node.Value());
		ir.Type(FIIdentifierType.Parse(attrs.getValue("type")));
    	
    	return ir;
    }

    /**
     * Works in two passes. The first pass finds the bid or ask child and records the side and
     * quote_reference. The second pass reads the price fields from inside that side element only,
     * so the same field names elsewhere in the quote are ignored.
     */
    private static UpdatableFIIndicativeQuoteRecord parseFIIndicativeQuote(CXMLNode node) {

		UpdatableFIIndicativeQuoteRecord ir = new UpdatableFIIndicativeQuoteRecord();

    	CXMLNode sideNode = null;
    	for (Enumeration e = node.Children(); e.hasMoreElements();) {

			CXMLNode tmpNode = (CXMLNode) e.nextElement();
			String tagName = tmpNode.Name();

			// If both bid and ask appear, the later one in document order sets both the side and
			// the element searched in the second pass. For example, bid then ask gives side ASK
			// with the ask element's price.
			if (tagName.equals("bid")) {
				sideNode = tmpNode;
				ir.Side(FIQuoteSide.BID);
			}
			else if (tagName.equals("ask")) {
				sideNode = tmpNode;
				ir.Side(FIQuoteSide.ASK);
			}
			else if (tagName.equals("quote_reference"))
				ir.Reference(tmpNode.Value());
		}
    	
    	// With neither bid nor ask present, Side is never set and the record holds at most the
    	// reference.
    	if (sideNode != null) {
    		
    		for (Enumeration e = sideNode.Children(); e.hasMoreElements();) {

    			CXMLNode tmpNode = (CXMLNode) e.nextElement();
    			String tagName = tmpNode.Name();

    			if (tagName.equals("accrued_days"))
    				ir.AccruedDays(tmpNode.Value());
    			else if (tagName.equals("accrued_interest"))
    				ir.AccruedInterest(tmpNode.Value());
    			else if (tagName.equals("price"))
    				ir.Price(tmpNode.Value());
    			else if (tagName.equals("quantity"))
    				ir.Quantity(tmpNode.Value());
    			else if (tagName.equals("settlement_date"))
    				ir.SettlementDate(tmpNode.Value()); 
    			else if (tagName.equals("spread"))
    				ir.Spread(tmpNode.Value());
    			else if (tagName.equals("yield"))
    				ir.Yield(tmpNode.Value());
    		}
    	}
    	return ir;
     }

	/**
	 * Follows the same two-pass pattern as parseFIIndicativeQuote but reads more side-level
	 * fields, such as spreads, fill quantities and settlement amounts. It also reads quote_expiry
	 * at quote level.
	 */
	private static UpdatableFIQuoteRecord parseFIQuote(CXMLNode node) {

		UpdatableFIQuoteRecord qr = new UpdatableFIQuoteRecord();

    	CXMLNode sideNode = null;
    	for (Enumeration e = node.Children(); e.hasMoreElements();) {

			CXMLNode tmpNode = (CXMLNode) e.nextElement();
			String tagName = tmpNode.Name();

			// As with the indicative quote, a later ask or bid element replaces an earlier one as
			// the source of side fields.
			if (tagName.equals("bid")) {
				sideNode = tmpNode;
				qr.Side(FIQuoteSide.BID);
			}
			else if (tagName.equals("ask")) {
				sideNode = tmpNode;
				qr.Side(FIQuoteSide.ASK);
			}
			else if (tagName.equals("quote_reference"))
				qr.Reference(tmpNode.Value());
			else if (tagName.equals("quote_expiry"))
				qr.TimeToLive(XmlHelper.parseInteger(tmpNode.Value()));
		}
    	
    	if (sideNode != null) {
    		
    		for (Enumeration e = sideNode.Children(); e.hasMoreElements();) {

    			CXMLNode tmpNode = (CXMLNode) e.nextElement();
    			String tagName = tmpNode.Name();

    			if (tagName.equals("accrued_days"))
    				qr.AccruedDays(tmpNode.Value());
    			else if (tagName.equals("accrued_interest"))
    				qr.AccruedInterest(tmpNode.Value());
    			else if (tagName.equals("dirty_price"))
    				qr.DirtyPrice(tmpNode.Value());
    			else if (tagName.equals("price")) {
    				// price and yield each carry a type attribute stored next to the value. A
    				// separate yield_type element goes to YieldTypeTag instead.
    				qr.Price(tmpNode.Value());
    				qr.PriceType(tmpNode.Attributes().getValue("type"));
    			}
    			else if (tagName.equals("quantity"))
    				qr.Quantity(tmpNode.Value());
    			else if (tagName.equals("settlement_date"))
    				qr.SettlementDate(tmpNode.Value()); 
    			else if (tagName.equals("spread"))
    				qr.Spread(tmpNode.Value());
    			else if (tagName.equals("yield")) {
    				qr.Yield(tmpNode.Value());
    				qr.YieldType(tmpNode.Attributes().getValue("type"));
    			}
    			else if (tagName.equals("yield_type"))
    				qr.YieldTypeTag(tmpNode.Value());
    			else if (tagName.equals("principal_amount"))
    				qr.PrincipalAmount(tmpNode.Value());
    			else if (tagName.equals("asset_swap_spread"))
    				qr.AssetSwapSpread(tmpNode.Value());
    			else if (tagName.equals("i_spread"))
    				qr.ISpread(tmpNode.Value());
    			else if (tagName.equals("z_spread"))
    				qr.ZSpread(tmpNode.Value());
    			else if (tagName.equals("average_price"))
    				qr.AveragePrice(tmpNode.Value());
    			else if (tagName.equals("leaves_quantity"))
    				qr.LeavesQuantity(tmpNode.Value());
    			else if (tagName.equals("cumulative_quantity"))
    				qr.CumulativeQuantity(tmpNode.Value());
    			else if (tagName.equals("lastmkt"))
    				qr.MarketOfLastFill(tmpNode.Value());
    			else if (tagName.equals("settlement_amount"))
    				qr.SettlementAmount(tmpNode.Value());
    			else if (tagName.equals("settlement_type"))
    				qr.SettlementType(tmpNode.Value());
    		}
    	}
    	return qr;
	}
	
	/**
	 * Builds one requirement for a fixed income leg, covering account, customer and settlement
	 * details. Repeated settlement_details, stipulation and nested_party children accumulate,
	 * while every other tag is stored as plain text.
	 */
	private static UpdatableFIRequirementRecord parseFIRequirement(CXMLNode record) {

		UpdatableFIRequirementRecord tgr = new UpdatableFIRequirementRecord();
		AttributeList attrs = record.Attributes();
		
		String s = attrs.getValue("taker_buys");
		// Only the exact string "Y" gives TRUE. Any other present value, such as "N", "y" or "",
		// gives FALSE, and an absent attribute leaves TakerBuys unset.
		if (s != null) {
			if (s.equals("Y"))
				tgr.TakerBuys(Boolean.TRUE);
			else
				tgr.TakerBuys(Boolean.FALSE);
		}
		// As in parseFILeg, a non-numeric num attribute throws NumberFormatException from
		// Integer.parseInt.
		s = attrs.getValue("num");
		if (s != null)
			tgr.Num(Integer.parseInt(s));
		
		for (Enumeration e = record.Children(); e.hasMoreElements();) {
	    	
			CXMLNode xn = (CXMLNode) e.nextElement();
			String tagName = xn.Name();
			
			if (tagName.equals("account_id"))
				tgr.AccountId(xn.Value());
			else if (tagName.equals("account_long_name"))
				tgr.AccountLongName(xn.Value());
			else if (tagName.equals("maker_custom"))
				tgr.MakerCustom(xn.Value());
			else if (tagName.equals("quantity"))
				tgr.Quantity(xn.Value());
			else if (tagName.equals("relationship_entity"))
				tgr.RelationshipEntity(xn.Value());
			else if (tagName.equals("settlement_quantity"))
				tgr.SettlementQuantity(xn.Value());
			else if (tagName.equals("taker_account"))
				tgr.TakerAccount(xn.Value());
			else if (tagName.equals("maker_account"))
				tgr.MakerAccount(xn.Value());
			else if (tagName.equals("taker_account_at_cp"))
				tgr.TakerAccountAtCounterparty(xn.Value());
			else if (tagName.equals("taker_custom"))
				tgr.TakerCustom(xn.Value());
			else if (tagName.equals("taker_customer"))
				tgr.TakerCustomer(xn.Value());
			else if (tagName.equals("taker_customer_at_cp"))
				tgr.TakerCustomerAtCounterparty(xn.Value());
			else if (tagName.equals("settlement_details"))
				tgr.AddSettlementDetails(parseSettlementDetails2(xn));
			else if (tagName.equals("accrued_interest"))
				tgr.AccruedInterest(xn.Value());
			else if (tagName.equals("text"))
				tgr.Text(xn.Value());
			else if (tagName.equals("stipulation"))
				tgr.AddStipulation(parseFIStipulation(xn));
			else if (tagName.equals("nested_party"))
				tgr.AddNestedParty(parseNestedParty(xn));
		}
		return tgr;
	}

	/**
	 * Builds one stipulation from its num and type attributes and a value child. An element
	 * without a value child still yields a record with only num and type.
	 */
	private static UpdatableFIStipulationRecord parseFIStipulation(CXMLNode record) {

		UpdatableFIStipulationRecord sr = new UpdatableFIStipulationRecord();
		AttributeList attrs = record.Attributes();

		String s = attrs.getValue("num");
		if (s != null)
			sr.Num(Integer.parseInt(s));

		// The type attribute is stored as a raw string and is set even when absent.
		sr.Type(attrs.getValue("type"));

		for (Enumeration e = record.Children(); e.hasMoreElements();) {

			CXMLNode xn = (CXMLNode) e.nextElement();
			String tagName = xn.Name();

			// value is the only child read. If it repeats, the setter is called again for each
			// one.
			if (tagName.equals("value"))
				sr.Value(xn.Value());
		}
		return sr;
	}

}
