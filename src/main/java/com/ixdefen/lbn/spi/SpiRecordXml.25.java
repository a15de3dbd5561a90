/*
 * Renders interest rate swap, futures and FRA deal records as nested XML text, with one static
 * method per record type. Each method first builds its children in a StringBuilder and then wraps
 * them in its own element. So a deal method calls its leg method, which calls the quote, component
 * and requirement methods, which in turn call the date-block methods. Every method returns an
 * empty string for a null record, so a parent can append child output without checking and absent
 * sections simply vanish. Element order is fixed by the order of the append calls, and no method
 * reads or changes shared state, so calls may come in any order.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.fra.FRADealRecord;
import com.ixdefen.lbn.spi.record.fra.FRALegRecord;
import com.ixdefen.lbn.spi.record.futures.FuturesDealRecord;
import com.ixdefen.lbn.spi.record.futures.FuturesFXEquivalentRecord;
import com.ixdefen.lbn.spi.record.futures.FuturesLegRecord;
import com.ixdefen.lbn.spi.record.futures.FuturesProductRecord;
import com.ixdefen.lbn.spi.record.futures.FuturesQuoteRecord;
import com.ixdefen.lbn.spi.record.futures.FuturesRequirementRecord;
import com.ixdefen.lbn.spi.record.irs.IRSCalculationDates;
import com.ixdefen.lbn.spi.record.irs.IRSDateMovingConvention;
import com.ixdefen.lbn.spi.record.irs.IRSDayCountBasis;
import com.ixdefen.lbn.spi.record.irs.IRSDeal;
import com.ixdefen.lbn.spi.record.irs.IRSDealType;
import com.ixdefen.lbn.spi.record.irs.IRSEndDate;
import com.ixdefen.lbn.spi.record.irs.IRSEndOfMonthConvention;
import com.ixdefen.lbn.spi.record.irs.IRSFixedComponent;
import com.ixdefen.lbn.spi.record.irs.IRSFixingDate;
import com.ixdefen.lbn.spi.record.irs.IRSFloatingComponent;
import com.ixdefen.lbn.spi.record.irs.IRSIdentifierType;
import com.ixdefen.lbn.spi.record.irs.IRSIndicativeQuote;
import com.ixdefen.lbn.spi.record.irs.IRSLeg;
import com.ixdefen.lbn.spi.record.irs.IRSLegType;
import com.ixdefen.lbn.spi.record.irs.IRSPaymentDates;
import com.ixdefen.lbn.spi.record.irs.IRSPaymentFrequency;
import com.ixdefen.lbn.spi.record.irs.IRSQuote;
import com.ixdefen.lbn.spi.record.irs.IRSRelativeToDate;
import com.ixdefen.lbn.spi.record.irs.IRSRequirement;
import com.ixdefen.lbn.spi.record.irs.IRSResetDates;
import com.ixdefen.lbn.spi.record.irs.IRSResetFrequency;
import com.ixdefen.lbn.spi.record.irs.IRSStartDate;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Holds only static converters. Calls that write a single value pass true as the third argument of
 * textElementFlags, while calls that wrap child markup already built pass false, and this pairing
 * is kept throughout.
 */
public class SpiRecordXml
{
	private static boolean enabled;

	/**
	 * Produces an irs_deal element whose body is irsLegToXml of each leg joined in enumeration
	 * order, with the deal type's string form as the type attribute; a null deal yields "".
	 */
	public static String irsDealToXml(IRSDeal irsDeal)
	{
		String s = "";

		if(irsDeal != null)
		{
			StringBuilder sb = new StringBuilder();
			// Each element is cast to IRSLeg, so a non-leg object in the enumeration throws
			// ClassCastException and aborts the whole deal.
			for(Enumeration e = irsDeal.Legs(); e.hasMoreElements();)
			{
				sb.append(irsLegToXml((IRSLeg) e.nextElement()));
			}

			XmlAttributes attrs = new XmlAttributes();
			attrs.add("type", IRSDealType.toString(irsDeal.Type()));

			s = XmlHelper.attributedElementFull(
					"irs_deal",
					attrs,
					true,
					sb.toString(),
					false, true);
		}

		return s;
	}

	/**
	 * Builds a leg element in this order: alternate identifiers, currency, tenor and period dates,
	 * the three quantities, the firm and indicative quotes, the fixed and floating components,
	 * then every requirement. The num, type and taker_buys values become attributes of the leg.
	 */
	public static String irsLegToXml(IRSLeg irsLeg)
	{
		String s = "";

		if(irsLeg != null)
		{
			StringBuilder sb = new StringBuilder();

			// The index i runs from zero to IdentifierCount() minus one, and IdentifierTypeAt and
			// IdentifierAt must both accept that same index.
			for(int i = 0; i < irsLeg.IdentifierCount(); i++)
			{
				XmlAttributes attrs = new XmlAttributes();
				// This num attribute is the zero-based loop index turned into text by
				// concatenation, not by formatInteger. A leg with two identifiers therefore emits
				// num 0 and num 1, whatever the leg's own Num is.
				attrs.add("num", "" + i);
				attrs.add("type", IRSIdentifierType.toString(irsLeg.IdentifierTypeAt(i)));

				sb.append(XmlHelper.attributedTextElement("alt_identifier", attrs, irsLeg.IdentifierAt(i)));
			}

			sb.append(XmlHelper.textElementFlags("ccy", irsLeg.Currency(), true, true));
			sb.append(XmlHelper.textElementFlags("tenor", irsLeg.Tenor(), true, true));
			sb.append(XmlHelper.textElementFlags("first_period_start_date", irsLeg.FirstPeriodStartDate(), true, true));
			sb.append(XmlHelper.textElementFlags("last_period_end_date", irsLeg.LastPeriodEndDate(), true, true));

			sb.append(XmlHelper.textElementFlags("quantity", irsLeg.Quantity(), true, true));
			sb.append(XmlHelper.textElementFlags("quantity_filled", irsLeg.QuantityFilled(), true, true));
			sb.append(XmlHelper.textElementFlags("quantity_outstanding", irsLeg.QuantityOutstanding(), true, true));

			// The quote methods return "" when the quote or its side is null, so a leg without
			// pricing just lacks those elements.
			sb.append(irsQuoteToXml(irsLeg.Quote()));
			sb.append(indicativeQuoteToXml(irsLeg.IndicativeQuote()));

			// Each component is written only when present, since the call for a null component
			// returns "", so a leg with only a fixed side gets only the fixed block.
			sb.append(fixedComponentToXml(irsLeg.FixedComponent()));
			sb.append(floatingComponentToXml(irsLeg.FloatingComponent()));

			for(Enumeration e = irsLeg.Requirements(); e.hasMoreElements();)
			{
				IRSRequirement irsRequirement = (IRSRequirement) e.nextElement();

				sb.append(irsRequirementToXml(irsRequirement));
			}

			XmlAttributes attrs = new XmlAttributes();
			// The leg number goes through formatInteger, unlike the identifier indexes above.
			attrs.add("num", XmlHelper.formatInteger(irsLeg.Num()));
			attrs.add("type", IRSLegType.toString(irsLeg.Type()));
			attrs.add("taker_buys", XmlHelper.formatYesNo(irsLeg.TakerBuys()));

			s = XmlHelper.attributedElementFull(
					"leg",
					attrs,
					true,
					sb.toString(),
					false, true);
		}

		return s;
	}

	/**
	 * Emits the floating block. It shares its first seven fields and the start, end, calculation
	 * and payment date blocks with fixedComponentToXml, but adds index, reset frequency and a
	 * reset_dates block, and has no stub.
	 */
	private static String floatingComponentToXml(IRSFloatingComponent c)
	{
		String s = "";

		if(c != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("payment_frequency", IRSPaymentFrequency.toString(c.PaymentFrequency()), true, true));
			sb.append(XmlHelper.textElementFlags("payment_basis", c.PaymentBasis(), true, true));
			sb.append(XmlHelper.textElementFlags("day_basis", IRSDayCountBasis.toString(c.DayCountBasis()), true, true));
			sb.append(XmlHelper.textElementFlags("convention", IRSDateMovingConvention.toString(c.DateMovingConvention()), true, true));
			sb.append(XmlHelper.textElementFlags("end_of_month", IRSEndOfMonthConvention.toString(c.EndOfMonthConvention()), true, true));
			sb.append(XmlHelper.textElementFlags("business_days", c.BusinessDays(), true, true));
			sb.append(XmlHelper.textElementFlags("reset_calendar", c.ResetCalendar(), true, true));
			sb.append(XmlHelper.textElementFlags("index", c.Index(), true, true));
			// reset_frequency comes after index and before the date sub-blocks; keep this order if
			// consumers read elements by position.
			sb.append(XmlHelper.textElementFlags("reset_frequency", IRSResetFrequency.toString(c.ResetFrequency()), true, true));

			sb.append(startDateToXml(c.StartDate()));
			sb.append(endDateToXml(c.EndDate()));

			sb.append(calculationDatesToXml(c.CalculationDates()));
			sb.append(paymentDatesToXml(c.PaymentDates()));
			sb.append(resetDatesToXml(c.ResetDates()));

			// The child markup is wrapped with the third argument false, as for every container
			// element here.
			s = XmlHelper.textElementFlags("floating", sb.toString(), false, true);
		}

		return s;
	}

	/**
	 * Same layout as floatingComponentToXml minus index, reset frequency and reset dates, plus the
	 * stub value written after reset_calendar.
	 */
	private static String fixedComponentToXml(IRSFixedComponent c)
	{
		String s = "";

		if(c != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("payment_frequency", IRSPaymentFrequency.toString(c.PaymentFrequency()), true, true));
			sb.append(XmlHelper.textElementFlags("payment_basis", c.PaymentBasis(), true, true));
			sb.append(XmlHelper.textElementFlags("day_basis", IRSDayCountBasis.toString(c.DayCountBasis()), true, true));
			sb.append(XmlHelper.textElementFlags("convention", IRSDateMovingConvention.toString(c.DateMovingConvention()), true, true));
			sb.append(XmlHelper.textElementFlags("end_of_month", IRSEndOfMonthConvention.toString(c.EndOfMonthConvention()), true, true));
			sb.append(XmlHelper.textElementFlags("business_days", c.BusinessDays(), true, true));
			sb.append(XmlHelper.textElementFlags("reset_calendar", c.ResetCalendar(), true, true));
			sb.append(XmlHelper.textElementFlags("stub", c.Stub(), true, true));

			sb.append(startDateToXml(c.StartDate()));
			sb.append(endDateToXml(c.EndDate()));

			sb.append(calculationDatesToXml(c.CalculationDates()));
			sb.append(paymentDatesToXml(c.PaymentDates()));

			s = XmlHelper.textElementFlags("fixed", sb.toString(), false, true);
		}

		return s;
	}

	/**
	 * Writes reset_dates with the reset anchor, convention, center and frequency, then a nested
	 * fixing block; the frequency is converted through IRSPaymentFrequency, as in the pay and calc
	 * date blocks.
	 */
	private static String resetDatesToXml(IRSResetDates d)
	{
		String s = "";

		if(d != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("reset_relative_to", IRSRelativeToDate.toString(d.ResetRelativeTo()), true, true));
			sb.append(XmlHelper.textElementFlags("convention", IRSDateMovingConvention.toString(d.DateMovingConvention()), true, true));
			sb.append(XmlHelper.textElementFlags("center", d.Center(), true, true));
			sb.append(XmlHelper.textElementFlags("frequency", IRSPaymentFrequency.toString(d.Frequency()), true, true));

			// fixingDateToXml returns "" for null, so reset dates without a fixing date carry no
			// fixing element.
			sb.append(fixingDateToXml(d.FixingDate()));

			s = XmlHelper.textElementFlags("reset_dates", sb.toString(), false, true);
		}

		return s;
	}

	/**
	 * pay_dates mirrors calc_dates except that its first child is the payment anchor instead of
	 * roll.
	 */
	private static String paymentDatesToXml(IRSPaymentDates d)
	{
		String s = "";

		if(d != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("pay_relative_to", IRSRelativeToDate.toString(d.PaymentRelativeTo()), true, true));
			sb.append(XmlHelper.textElementFlags("convention", IRSDateMovingConvention.toString(d.DateMovingConvention()), true, true));
			sb.append(XmlHelper.textElementFlags("center", d.Center(), true, true));
			sb.append(XmlHelper.textElementFlags("frequency", IRSPaymentFrequency.toString(d.Frequency()), true, true));

			s = XmlHelper.textElementFlags("pay_dates", sb.toString(), false, true);
		}

		return s;
	}

	/**
	 * calc_dates starts with the roll value, followed by convention, center and frequency in the
	 * same order as the other date blocks.
	 */
	private static String calculationDatesToXml(IRSCalculationDates d)
	{
		String s = "";

		if(d != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("roll", d.Roll(), true, true));
			sb.append(XmlHelper.textElementFlags("convention", IRSDateMovingConvention.toString(d.DateMovingConvention()), true, true));
			sb.append(XmlHelper.textElementFlags("center", d.Center(), true, true));
			sb.append(XmlHelper.textElementFlags("frequency", IRSPaymentFrequency.toString(d.Frequency()), true, true));

			s = XmlHelper.textElementFlags("calc_dates", sb.toString(), false, true);
		}

		return s;
	}

	/**
	 * The start and end blocks share the date, convention and center layout and differ only in the
	 * wrapper name.
	 */
	private static String endDateToXml(IRSEndDate d)
	{
		String s = "";

		if(d != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("date", d.Date(), true, true));
			sb.append(XmlHelper.textElementFlags("convention", IRSDateMovingConvention.toString(d.DateMovingConvention()), true, true));
			sb.append(XmlHelper.textElementFlags("center", d.Center(), true, true));

			s = XmlHelper.textElementFlags("end", sb.toString(), false, true);
		}

		return s;
	}

	/**
	 * The fixing block carries an offset period in place of a date and otherwise matches the start
	 * and end layout.
	 */
	private static String fixingDateToXml(IRSFixingDate d)
	{
		String s = "";

		if(d != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("offset", d.OffsetPeriod(), true, true));
			sb.append(XmlHelper.textElementFlags("convention", IRSDateMovingConvention.toString(d.DateMovingConvention()), true, true));
			sb.append(XmlHelper.textElementFlags("center", d.Center(), true, true));

			s = XmlHelper.textElementFlags("fixing", sb.toString(), false, true);
		}

		return s;
	}

	private static String startDateToXml(IRSStartDate d)
	{
		String s = "";

		if(d != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("date", d.Date(), true, true));
			sb.append(XmlHelper.textElementFlags("convention", IRSDateMovingConvention.toString(d.DateMovingConvention()), true, true));
			sb.append(XmlHelper.textElementFlags("center", d.Center(), true, true));

			s = XmlHelper.textElementFlags("start", sb.toString(), false, true);
		}

		return s;
	}

	/**
	 * Writes an IRS requirement with its quantities, then the taker account and customer with
	 * their full names, and num and taker_buys as attributes. futuresRequirementToXml produces an
	 * element with the same requirement name but a different body.
	 */
	public static String irsRequirementToXml(IRSRequirement r)
	{
		String s = "";

		if(r != null)
		{
			StringBuilder sb = new StringBuilder();

			sb.append(XmlHelper.textElementFlags("quantity", r.Quantity(), true, true));
			sb.append(XmlHelper.textElementFlags("quantity_filled", r.QuantityFilled(), true, true));
			sb.append(XmlHelper.textElementFlags("quantity_outstanding", r.QuantityOutstanding(), true, true));

			sb.append(XmlHelper.textElementFlags("taker_account", r.TakerAccount(), true, true));
			sb.append(XmlHelper.textElementFlags("taker_account_full_name", r.TakerAccountFullName(), true, true));

			sb.append(XmlHelper.textElementFlags("taker_customer", r.TakerCustomer(), true, true));
			sb.append(XmlHelper.textElementFlags("taker_customer_full_name", r.TakerCustomerFullName(), true, true));

			XmlAttributes attrs = new XmlAttributes();
			attrs.add("num", XmlHelper.formatInteger(r.Num()));
			attrs.add("taker_buys", XmlHelper.formatYesNo(r.TakerBuys()));

			s = XmlHelper.attributedElementFull(
					"requirement",
					attrs,
					true,
					sb.toString(),
					false, true);
		}

		return s;
	}

	/**
	 * Needs both the quote and its side to be non-null. Price and quantity go into an element
	 * named after the side's string form, and that element is wrapped in indicative_quote.
	 */
	public static String indicativeQuoteToXml(IRSIndicativeQuote iq)
	{
		String s = "";

		if(iq != null && iq.Side() != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("price", iq.Price(), true, true));
			sb.append(XmlHelper.textElementFlags("quantity", iq.Quantity(), true, true));

			String s2 = sb.toString();
			// The wrapper is emitted only if price or quantity produced some output; when both
			// give empty strings the method returns "" rather than an empty indicative_quote.
			if(s2.length() > 0)
			{
				sb.setLength(0);
				sb.append(XmlHelper.textElementFlags(iq.Side().toString(), s2, false, true));

				s = XmlHelper.textElementFlags("indicative_quote", sb.toString(), false, true);
			}
		}

		return s;
	}

	/**
	 * Works like indicativeQuoteToXml but also puts spread, fee and the adjusted price and spread
	 * inside the side element.
	 */
	public static String irsQuoteToXml(IRSQuote q)
	{
		String s = "";

		if(q != null && q.Side() != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("price", q.Price(), true, true));
			sb.append(XmlHelper.textElementFlags("spread", q.Spread(), true, true));
			sb.append(XmlHelper.textElementFlags("quantity", q.Quantity(), true, true));
			sb.append(XmlHelper.textElementFlags("fee", q.Fee(), true, true));
			sb.append(XmlHelper.textElementFlags("adjusted_price", q.AdjustedPrice(), true, true));
			sb.append(XmlHelper.textElementFlags("adjusted_spread", q.AdjustedSpread(), true, true));

			String s2 = sb.toString();

			if(s2.length() > 0)
			{
				sb.setLength(0);
				sb.append(XmlHelper.textElementFlags(q.Side().toString(), s2, false, true));

				// quote_reference sits beside the side element inside quote, not within it, and is
				// written only when the side element was built.
				sb.append(XmlHelper.textElementFlags("quote_reference", q.QuoteReference(), true, true));

				s = XmlHelper.textElementFlags("quote", sb.toString(), false, true);
			}
		}

		return s;
	}

	/**
	 * Writes the futures quote with the FX equivalent fields first and the all-in and average
	 * all-in prices last. Unlike the IRS quotes it has no side check, and it always emits the
	 * quote wrapper for a non-null record.
	 */
	public static String futuresQuoteToXml(FuturesQuoteRecord quote)
	{
		String result = "";

		if(quote != null)
		{
			StringBuilder body = new StringBuilder();
			body.append(XmlHelper.textElementFlags("fx_equiv_spot", quote.FXEquivalentSpotPrice(), true, true));
			body.append(XmlHelper.textElementFlags("fx_display_spot", quote.FXDisplaySpotPrice(), true, true));
			body.append(XmlHelper.textElementFlags("fx_equiv_fwd", quote.FXEquivalentForwardPoints(), true, true));
			body.append(XmlHelper.textElementFlags("fx_equiv_all_in", quote.FXEquivalentAllIn(), true, true));
			body.append(XmlHelper.textElementFlags("fx_equiv_date", quote.FXEquivalentDate(), true, true));
			body.append(XmlHelper.textElementFlags("all_in", quote.allInPrice(), true, true));
			body.append(XmlHelper.textElementFlags("average_all_in", quote.averageAllInPrice(), true, true));

			result = XmlHelper.textElementFlags("quote", body.toString(), false, true);
		}

		return result;
	}

	/**
	 * Quantities pass through formatInteger before being written, unlike the IRS requirement,
	 * which writes them directly. Here outstanding comes before filled, the reverse of the IRS
	 * order.
	 */
	public static String futuresRequirementToXml(FuturesRequirementRecord requirement)
	{
		String result = "";

		if(requirement != null)
		{
			StringBuilder body = new StringBuilder();
			body.append(XmlHelper.textElementFlags("quantity", XmlHelper.formatInteger(requirement.quantity()), true, true));
			body.append(XmlHelper.textElementFlags("quantity_outstanding", XmlHelper.formatInteger(requirement.quantityOutstanding()), true, true));
			body.append(XmlHelper.textElementFlags("quantity_filled", XmlHelper.formatInteger(requirement.quantityFilled()), true, true));
			body.append(XmlHelper.textElementFlags("taker_account", requirement.takerAccount(), true, true));
			body.append(XmlHelper.textElementFlags("submit_id", requirement.submitId(), true, true));

			XmlAttributes attrs = new XmlAttributes();
			attrs.add("num", XmlHelper.formatInteger(requirement.num()));
			attrs.add("taker_buys", XmlHelper.formatYesNo(requirement.takerBuys()));

			result = XmlHelper.attributedElementFull(
					"requirement",
					attrs,
					true,
					body.toString(),
					false, true);
		}

		return result;
	}

	/**
	 * The product element holds symbol, maturity and description in that order.
	 */
	public static String futuresProductToXml(FuturesProductRecord product)
	{
		String result = "";

		if(product != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("symbol", product.symbol(), true, true));
			sb.append(XmlHelper.textElementFlags("maturity", product.maturity(), true, true));
			sb.append(XmlHelper.textElementFlags("description", product.description(), true, true));

			result = XmlHelper.textElementFlags("product", sb.toString(), false, true);
		}

		return result;
	}

	/**
	 * Builds a futures leg from an optional requirement count, the quantities, contract size and
	 * units, product, quote and then each requirement, with num and taker_buys as attributes.
	 */
	public static String futuresLegToXml(FuturesLegRecord leg)
	{
		String result = "";

		if(leg != null)
		{
			StringBuilder leg_content = new StringBuilder();
			// The requirements count element is added only when
			// CLBNProperties.getAddRequirements() returns true, and it is then always the leg's
			// first child. The individual requirement elements below are written either way.
			if (CLBNProperties.getAddRequirements())
			{
				leg_content.append(XmlHelper.textElementFlags("requirements", XmlHelper.formatInteger(Integer.valueOf(leg.numRequirements())), true, true));
			}
			leg_content.append(XmlHelper.textElementFlags("quantity", XmlHelper.formatInteger(leg.quantity()), true, true));
			leg_content.append(XmlHelper.textElementFlags("quantity_outstanding", XmlHelper.formatInteger(leg.quantityOutstanding()), true, true));
			leg_content.append(XmlHelper.textElementFlags("quantity_filled", XmlHelper.formatInteger(leg.quantityFilled()), true, true));
			leg_content.append(XmlHelper.textElementFlags("contract_size", leg.contractSize(), true, true));
			leg_content.append(XmlHelper.textElementFlags("contract_units", leg.contractUnits(), true, true));

			leg_content.append(futuresProductToXml(leg.product()));
			leg_content.append(futuresQuoteToXml(leg.quote()));

			// Requirements are cast to FuturesRequirementRecord in enumeration order, and each one
			// is passed to futuresRequirementToXml.
			for(Enumeration e = leg.requirements(); e.hasMoreElements();)
			{
				FuturesRequirementRecord requirement = (FuturesRequirementRecord) e.nextElement();

				leg_content.append(futuresRequirementToXml(requirement));
			}

			XmlAttributes attrs = new XmlAttributes();
			attrs.add("num", XmlHelper.formatInteger(leg.num()));
			attrs.add("taker_buys", XmlHelper.formatYesNo(leg.takerBuys()));

			result = XmlHelper.attributedElementFull(
					"leg",
					attrs,
					true,
					leg_content.toString(),
					false, true);
		}

		return result;
	}

	/**
	 * Writes the fx_equiv block of conversion settings and decimal place counts, in a fixed order.
	 */
	public static String fxEquivalentToXml(FuturesFXEquivalentRecord eq)
	{
		String result = "";

		if(eq != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("multiplier", XmlHelper.formatInteger(eq.multiplier()), true, true));
			// inverted goes through formatBoolean while risk_splitting goes through formatYesNo,
			// so the two flags may be written in different forms.
			sb.append(XmlHelper.textElementFlags("inverted", XmlHelper.formatBoolean(eq.inverted()), true, true));
			sb.append(XmlHelper.textElementFlags("risk_splitting", XmlHelper.formatYesNo(eq.riskSplittingEnabled()), true, true));
			sb.append(XmlHelper.textElementFlags("ccy_pair", eq.currencyPair(), true, true));
			sb.append(XmlHelper.textElementFlags("spot_dps", XmlHelper.formatInteger(eq.spotDecimalPlaces()), true, true));
			sb.append(XmlHelper.textElementFlags("fwds_dps", XmlHelper.formatInteger(eq.forwardDecimalPlaces()), true, true));
			sb.append(XmlHelper.textElementFlags("fwd_scale_dps", XmlHelper.formatInteger(eq.forwardScaleDecimalPlaces()), true, true));
			sb.append(XmlHelper.textElementFlags("base_dps", XmlHelper.formatInteger(eq.baseCurrencyDecimalPlaces()), true, true));
			sb.append(XmlHelper.textElementFlags("terms_dps", XmlHelper.formatInteger(eq.termsCurrencyDecimalPlaces()), true, true));
			sb.append(XmlHelper.textElementFlags("fwds_desk", eq.forwardsDesk(), true, true));

			result = XmlHelper.textElementFlags("fx_equiv", sb.toString(), false, true);
		}

		return result;
	}

	/**
	 * Writes futures_deal with the destination, transaction currency, futures decimal places, the
	 * FX equivalent block and then every leg in enumeration order.
	 */
	public static String futuresDealToXml(FuturesDealRecord deal)
	{
		String result = "";

		if(deal != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("exchange_destination", deal.exchangeDestination(), true, true));
			sb.append(XmlHelper.textElementFlags("transaction_ccy", deal.transactionCurrency(), true, true));
			sb.append(XmlHelper.textElementFlags("futures_dps", XmlHelper.formatInteger(deal.futuresDecimalPlaces()), true, true));
			// fxEquivalentToXml returns "" for null details, so deals without FX equivalents skip
			// that block.
			sb.append(fxEquivalentToXml(deal.FXEquivalentDetails()));

			for(Enumeration e = deal.legs(); e.hasMoreElements(); )
			{
				FuturesLegRecord leg = (FuturesLegRecord) e.nextElement();
				sb.append(futuresLegToXml(leg));
			}

			XmlAttributes attrs = new XmlAttributes();
			// The type attribute is added only when non-null, so a deal with no type gets an
			// attribute set with nothing in it.
			if(deal.type() != null)
			{
				attrs.add("type", deal.type());
			}

			result = XmlHelper.attributedElementFull("futures_deal", attrs, true, sb.toString(), false, true);
		}

		return result;
	}

	/**
	 * Writes fra_deal with basis, currencies, USD rates, brokerage and yes/no flags, an optional
	 * rfq block and the legs; type becomes an attribute only when non-null.
	 */
	private static String fraDealToXml(FRADealRecord record)
	{
		String dealResult = "";

		if(record != null)
		{
			StringBuilder deal_content = new StringBuilder();
			deal_content.append(XmlHelper.textElementFlags("basis", record.basis(), true, true));

			deal_content.append(XmlHelper.textElementFlags("ccy1", record.ccy1(), true, true));
			deal_content.append(XmlHelper.textElementFlags("local_ccy", record.localCcy(), true, true));
			deal_content.append(XmlHelper.textElementFlags("is_imm", XmlHelper.formatYesNo(record.iMM()), true, true));

			deal_content.append(XmlHelper.textElementFlags("ccy1_usd_rate", record.Currency1UsdRate(), true, true));
			deal_content.append(XmlHelper.textElementFlags("local_ccy2", record.LocalCurrency2(), true, true));
			deal_content.append(XmlHelper.textElementFlags("local_ccy3", record.LocalCurrency3(), true, true));
			deal_content.append(XmlHelper.textElementFlags("local_ccy1_usd_rate", record.LocalCurrency1UsdRate(), true, true));
			deal_content.append(XmlHelper.textElementFlags("local_ccy2_usd_rate", record.LocalCurrency2UsdRate(), true, true));
			deal_content.append(XmlHelper.textElementFlags("local_ccy3_usd_rate", record.LocalCurrency3UsdRate(), true, true));
			deal_content.append(XmlHelper.textElementFlags("brokerage_amount", record.BrokerageAmount(), true, true));
			deal_content.append(XmlHelper.textElementFlags("brokerage_ccy", record.BrokerageCurrency(), true, true));

			deal_content.append(XmlHelper.textElementFlags("clearable", XmlHelper.formatYesNo(record.Clearable()), true, true));
			deal_content.append(XmlHelper.textElementFlags("is_suspect", XmlHelper.formatYesNo(record.IsSuspect()), true, true));
			// writeRfq is called only when Rfq() is non-null, so deals without one have no rfq
			// output.
			if(record.Rfq() != null)
			{
				deal_content.append(writeRfq(record.Rfq()));
			}

			// Legs come from an Iterator, not an Enumeration, and each one is cast to FRALegRecord
			// before fraLegToXml is called.
			for(Iterator i = record.legs(); i.hasNext();)
			{
				FRALegRecord leg = (FRALegRecord) i.next();
				deal_content.append(fraLegToXml(leg));
			}

			XmlAttributes attrs = new XmlAttributes();
			if(record.type() != null)
			{
				attrs.add("type", record.type());
			}

			dealResult = XmlHelper.attributedElementFull("fra_deal", attrs, true, deal_content.toString(), false, true);
		}

		return dealResult;
	}
}
