/*
 * Converts an incoming LBN deal record into a blotter Deal, viewed from the maker's side or the
 * taker's side as isMaker selects. toDeal checks the record's GTMS id, its instrument and its
 * instrument record, then hands off to one builder per instrument. Each builder checks the
 * concrete record type, constructs the Deal with an integer type code and the isMaker flag,
 * validates required fields and copies leg data onto the Deal's legs. Where the deal is SPLIT or
 * TO_FOLLOW, per-requirement Allocation objects are attached, and a record that implements
 * AllocationOverrides can override allocation types and deal times. Data problems are reported as
 * DealConsumptionException carrying the GTMS id, except for the IRDV and FI structural checks,
 * which throw IllegalArgumentException.
 */
package com.elrinor.lbnblotter.lbn;

import com.elrinor.lbnblotter.lbn.exceptions.DealConsumptionException;
import com.elrinor.lbnblotter.lbn.extensions.AllocationOverrides;
import com.elrinor.lbnblotter.models.BlotterFormatter;
import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.FixingDetail;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.models.Leg;
import com.elrinor.lbnblotter.util.Allocation;
import com.ixdefen.lbn.spi.record.AllocationType;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeDealRecord;
import com.ixdefen.lbn.spi.record.fi.FIDealRecord;
import com.ixdefen.lbn.spi.record.fi.FILegRecord;
import com.ixdefen.lbn.spi.record.fi.FIRequirementRecord;
import com.ixdefen.lbn.spi.record.fi.FISettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.fi.FISettlementLineRecord;
import com.ixdefen.lbn.spi.record.futures.FuturesDealRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossComponentRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossDealRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossLegRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossQuoteRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossRequirementRecord;
import com.ixdefen.lbn.spi.record.fx.CFXDealType;
import com.ixdefen.lbn.spi.record.fx.CFXSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.fx.CFXSettlementLineRecord;
import com.ixdefen.lbn.spi.record.fx.FXLegType;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeDealRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeFixingDetailsRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeLegRecord;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeRateBasisType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVDealRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVDealType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVLegRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVRequirementRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVSettlementLineRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVStreamRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVStreamType;
import com.ixdefen.lbn.spi.record.mm.CMMDealRecord;
import com.ixdefen.lbn.spi.record.mm.CMMLegRecord;
import com.ixdefen.lbn.spi.record.mm.CMMRequirementRecord;
import com.ixdefen.lbn.spi.record.mm.CMMSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.mm.CMMSettlementLineRecord;

import java.util.Enumeration;

/**
 * Holds no state except the two direction labels, so every method is static and the mapping can
 * run for any number of records independently.
 */
public final class LbnDealMapper {

	/**
	 * Direction label used only by irdvDeal, for the stream the viewpoint side pays; iReceiveLabel
	 * is its counterpart.
	 */
	private static String iPayLabel = "I Pay";
	private static String iReceiveLabel = "I Receive";

	/**
	 * Entry point. The id is checked first so that every later error message can embed it. The
	 * instrument is resolved as Instrument.forName(Instrument.getInstrumentName(lbnDeal)); a null
	 * result means the name is not supported. isMaker is passed unchanged to the chosen builder,
	 * which stores it on the Deal and uses it to flip buy/sell, pay/receive and direction labels.
	 */
	public static Deal toDeal(CDealRecord lbnDeal, boolean isMaker) throws DealConsumptionException {

		String gtmsId = lbnDeal.GTMSId();
		// Null and zero-length ids are both rejected; a blank id made of spaces passes.
		if ((gtmsId == null) || (gtmsId.length() == 0))
			throw new DealConsumptionException("LBN Data Assertion error, dealRecord has null or empty gtmsID");

		// A null Instrument is rejected before the name lookup below runs.
		if (lbnDeal.Instrument() == null)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), " + "CDealRecord.Instrument() is null!!");

		Instrument instrument = Instrument.forName(Instrument.getInstrumentName(lbnDeal));

		// The lookup name is built a second time here only to show it in the message.
		if (instrument == null)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), dealRecord's Instrument is not supported:\"" + Instrument.getInstrumentName(lbnDeal) + "\"");

		// Checked here because instanceof is false for null, so without it a missing instrument
		// record would reach a builder and be reported misleadingly as being of the wrong type.
		if (lbnDeal.InstrumentDealRecord() == null)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), dealRecord has null InstrumentDealRecord");

		// Dispatch compares Instrument constants by identity. An Instrument that forName resolves
		// but that has no branch here falls through to the final exception.
		if (instrument == Instrument.FX_CROSS)
			return fxCrossDeal(gtmsId, lbnDeal, isMaker);
		else if (instrument == Instrument.MONEY_MARKET)
			return mmDeal(gtmsId, lbnDeal, isMaker);
		else if (instrument == Instrument.FX_DERIVATIVE)
			return fxDerivativeDeal(gtmsId, lbnDeal, isMaker);
		else if (instrument == Instrument.IRDV)
			return irdvDeal(gtmsId, lbnDeal, isMaker);
		else if (instrument == Instrument.FIXED_INCOME)
			return fiDeal(gtmsId, lbnDeal, isMaker);
		else if (instrument == Instrument.FUTURES)
			return futuresDeal(gtmsId, lbnDeal, isMaker);
		else if (instrument == Instrument.EXCHANGE)
			return exchangeDeal(gtmsId, lbnDeal, isMaker);
		else if (instrument == Instrument.FX_CROSS_MULTI_LEG)
			return fxCrossMultiLegDeal(gtmsId, lbnDeal, isMaker);

		else
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), dealRecord's Instrument is not supported:\"" + lbnDeal.Instrument() + "\"");
	}

	/**
	 * Builds an FX cross deal with one or two legs. The pair (leg count, CFXDealType) picks the
	 * Deal type code: two legs with SWAP gives 0 and with NON_DELIVERABLE_SWAP gives 12; one leg
	 * with SPOT gives 1, FORWARD 2 and NONE_DELIVERABLE_FORWARDS 3. Any other pairing throws. Base
	 * and terms currencies are required here because setLegAmounts later writes them onto the
	 * legs.
	 */
	private static Deal fxCrossDeal(String gtmsId, CDealRecord lbnDeal, boolean isMaker) throws DealConsumptionException {

		Deal blotterDeal = null;
		if (!(lbnDeal.InstrumentDealRecord() instanceof CFXCrossDealRecord))
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), dealRecord's InstrumentDealRecord is not a CFXCrossDealRecord");

		CFXCrossDealRecord fxCrossRecord = (CFXCrossDealRecord) lbnDeal.InstrumentDealRecord();

		if (fxCrossRecord.BaseCurrency() == null)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), CFXCrossDealRecord does not contain a BaseCurrency()");

		if (fxCrossRecord.TermsCurrency() == null)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), CFXCrossDealRecord does not contain a TermsCurrency()");

		// Zero legs and three or more legs are both rejected; fxCrossMultiLegDeal handles longer
		// structures.
		if ((fxCrossRecord.NumLegs() != 1) && (fxCrossRecord.NumLegs() != 2))
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), CFXCrossDealRecord does not contain 1 or 2 legs!");

		// -1 is only a placeholder: each branch below either assigns a code or throws, so -1 never
		// reaches the Deal constructor.
		int legsNumber = -1;
		if (fxCrossRecord.NumLegs() == 2) {

			// For example, two legs with type FORWARD do not match either swap type and throw,
			// even though each leg on its own would be acceptable.
			if (fxCrossRecord.Type() == CFXDealType.SWAP)
				legsNumber = 0;
			else if (fxCrossRecord.Type() == CFXDealType.NON_DELIVERABLE_SWAP)
				legsNumber = 12;
			else
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), CFXCrossDealRecord contains 2 legs but CFXDealType is NOT SWAP");
		} else {
			if (fxCrossRecord.Type() == CFXDealType.SPOT)
				legsNumber = 1;
			else if (fxCrossRecord.Type() == CFXDealType.FORWARD)
				legsNumber = 2;
			else if (fxCrossRecord.Type() == CFXDealType.NONE_DELIVERABLE_FORWARDS)
				legsNumber = 3;
			else
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + ", type:" + fxCrossRecord.Type() + "), " + "CFXCrossDealRecord contains 1 leg but CFXDealType is NOT SPOT, FORWARD or NDF.");
		}

		try {
			// The Deal receives the record returned by getMutableCopy().getImmutableInstance()
			// rather than lbnDeal itself; any exception from the copy or the constructor is
			// rewrapped, keeping only its message.
			blotterDeal = new Deal(lbnDeal.getMutableCopy().getImmutableInstance(), legsNumber, isMaker);
		} catch (Exception e) {
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + ") >  " + e.getMessage());
		}

		// The branch uses the code the Deal reports through getType(); 0 and 12 are the two-leg
		// codes set above. Both legs are validated before either is filled, so an invalid far leg
		// stops the deal before the near leg is touched.
		if ((blotterDeal.getType() == 0) || (blotterDeal.getType() == 12)) {
			CFXCrossLegRecord leg0 = fxCrossRecord.LegWithNum(0);
			CFXCrossLegRecord leg1 = fxCrossRecord.LegWithNum(1);

			validateFxCrossLeg(gtmsId, leg0, 1);
			validateFxCrossLeg(gtmsId, leg1, 2);

			fillFxCrossLeg(blotterDeal, 0, leg0, lbnDeal);
			fillFxCrossLeg(blotterDeal, 1, leg1, lbnDeal);
		} else {
			// Codes 1, 2 and 3 use only leg 0.
			CFXCrossLegRecord leg0 = fxCrossRecord.LegWithNum(0);

			validateFxCrossLeg(gtmsId, leg0, 1);
			fillFxCrossLeg(blotterDeal, 0, leg0, lbnDeal);
		}
		return blotterDeal;
	}

	/**
	 * Throws on the first missing field of one FX cross leg. legNumber is used only in messages
	 * and is 1-based, since callers pass 1 and 2 or legNumber + 1. The checks cover every value
	 * that fillFxCrossLeg and fxCrossMultiLegDeal later dereference without a null test: component
	 * 0, its quote, TakerBuysBase and DealtCurrency.
	 */
	private static void validateFxCrossLeg(String gtmsId, CFXCrossLegRecord leg, int legNumber) throws DealConsumptionException {

		if (leg.DealtAmount() == null)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), " + "leg" + legNumber + ".DealtAmount is null!");

		if (leg.DealtCurrency() == null)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), " + "leg" + legNumber + ".DealtCurrency is null!");

		if (leg.ContraAmount() == null)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), " + "leg" + legNumber + ".ContraAmount is null!");

		if (leg.DealtCurrency() == null)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), " + "leg" + legNumber + ".DealtCurrency is null!");

		if (leg.ValueDate() == null)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), " + "leg" + legNumber + ".ValueDate is null!");

		if (leg.ValueDateType() == null)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), " + "leg" + legNumber + ".ValueDateType is null!");

		if (leg.TakerBuysBase() == null)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), " + "leg" + legNumber + ".TakerBuysBase is null!");

		// A leg with no components gets the same "does not contain a quote" message as a component
		// whose quote is missing.
		if (leg.NumComponents() <= 0)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), CFXCrossLegRecord (leg" + legNumber + ") does not contain a quote!");

		CFXCrossComponentRecord component = leg.ComponentWithNum(0);
		if (component == null)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), CFXCrossLegRecord (leg" + legNumber + ") has null leg.ComponentWithNum(0) !");

		if (component.Quote() == null)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), CFXCrossLegRecord (leg" + legNumber + ") does not contain a quote!");

		CFXCrossQuoteRecord quote = component.Quote();

		if (quote.SpotPrice() == null)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), leg" + legNumber + "quote.SpotPrice() is null!");
	}

	/**
	 * Assigns dealt and contra amounts to the buy and sell sides of a leg. The side whose currency
	 * equals dealtCurrency gets dealtAmount and the other side gets contraAmount. The taker buys
	 * base exactly when takerBuysBase is true, and the maker does the opposite. For example, with
	 * maker, takerBuysBase true, base EUR, terms USD, dealt 1000000 EUR and contra 1100000, the
	 * leg sells 1000000 EUR and buys 1100000 USD. dealtCurrency must be non-null; any value other
	 * than baseCurrency is treated as the terms currency.
	 */
	private static void setLegAmounts(Leg leg, boolean isMaker, boolean takerBuysBase, String dealtAmount, String contraAmount, String dealtCurrency, String termsCurrency, String baseCurrency) {

		if (isMaker) {
			// Maker side with the taker buying base: the maker sells base and buys terms.
			if (takerBuysBase) {

				if (dealtCurrency.equals(baseCurrency)) {
					// sell the BaseCurrency
					leg.setSellAmount(dealtAmount);
					leg.setSellCurrency(baseCurrency);
					leg.setBuyAmount(contraAmount);
					leg.setBuyCurrency(termsCurrency);
				} else {
					leg.setBuyAmount(dealtAmount);
					leg.setBuyCurrency(termsCurrency);
					leg.setSellAmount(contraAmount);
					leg.setSellCurrency(baseCurrency);
				}
			} else {
				// Maker side with the taker selling base: the maker buys base and sells terms.
				if (dealtCurrency.equals(baseCurrency)) {
					// buy the BaseCurrency
					leg.setBuyAmount(dealtAmount);
					leg.setBuyCurrency(baseCurrency);
					leg.setSellAmount(contraAmount);
					leg.setSellCurrency(termsCurrency);

				} else {
					leg.setSellAmount(dealtAmount);
					leg.setSellCurrency(termsCurrency);
					leg.setBuyAmount(contraAmount);
					leg.setBuyCurrency(baseCurrency);

				}
			}
		} else {
			// Taker side: the mapping mirrors the maker branches with buy and sell swapped, so for
			// the same record the two viewpoints produce opposite legs.
			if (takerBuysBase) {
				if (dealtCurrency.equals(baseCurrency)) {
					leg.setBuyAmount(dealtAmount);
					leg.setBuyCurrency(baseCurrency);
					leg.setSellAmount(contraAmount);
					leg.setSellCurrency(termsCurrency);
				} else {
					leg.setSellAmount(dealtAmount);
					leg.setSellCurrency(termsCurrency);
					leg.setBuyAmount(contraAmount);
					leg.setBuyCurrency(baseCurrency);
				}
			} else {
				// Taker selling base: taker sells base and buys terms, with the dealt amount again
				// going to whichever side holds dealtCurrency.
				if (dealtCurrency.equals(baseCurrency)) {
					leg.setSellAmount(dealtAmount);
					leg.setSellCurrency(baseCurrency);
					leg.setBuyAmount(contraAmount);
					leg.setBuyCurrency(termsCurrency);
				} else {
					leg.setBuyAmount(dealtAmount);
					leg.setBuyCurrency(termsCurrency);
					leg.setSellAmount(contraAmount);
					leg.setSellCurrency(baseCurrency);
				}
			}
		}
	}

	/**
	 * Fills one leg of an fxCrossDeal Deal after validateFxCrossLeg has passed for it. The leg
	 * label comes from the deal code: 0 and 12 give NEAR for leg 0 and FAR for leg 1, and 1, 2 and
	 * 3 give SPOT, FORWARD and NDF. Any other code leaves the label unset. It then copies the
	 * all-in rate, forward points, amounts and value date, and attaches allocations for SPLIT and
	 * TO_FOLLOW deals.
	 */
	private static void fillFxCrossLeg(Deal blotterDeal, int legNumber, CFXCrossLegRecord leg, CDealRecord itemRecord) throws DealConsumptionException {

		if ((blotterDeal.getType() == 0) || (blotterDeal.getType() == 12)) {
			if (legNumber == 0)
				blotterDeal.getLeg(legNumber).setType("NEAR");
			else
				blotterDeal.getLeg(legNumber).setType("FAR");
		} else {
			if (blotterDeal.getType() == 1)
				blotterDeal.getLeg(legNumber).setType("SPOT");
			else if (blotterDeal.getType() == 2)
				blotterDeal.getLeg(legNumber).setType("FORWARD");
			else if (blotterDeal.getType() == 3)
				blotterDeal.getLeg(legNumber).setType("NDF");
		}

		// Component 0 and its quote are non-null here because validateFxCrossLeg has already
		// checked them for this leg.
		CFXCrossQuoteRecord quoteRecord = leg.ComponentWithNum(0).Quote();

		// The leg rate is the quote's AllIn value, not the SpotPrice that validation requires.
		blotterDeal.getLeg(legNumber).setRate(quoteRecord.AllIn());
		blotterDeal.getLeg(legNumber).setForwardPoints(quoteRecord.ForwardPoints());
		// Only leg 0 calls clearZeroForwardPoints; a far leg keeps the ForwardPoints from its
		// quote as given.
		if (legNumber == 0)
			blotterDeal.getLeg(0).clearZeroForwardPoints();
		// Base and terms currencies come from the deal-level record, which fxCrossDeal has already
		// checked for null.
		CFXCrossDealRecord fxDeal = (CFXCrossDealRecord) itemRecord.InstrumentDealRecord();

		// Note the argument order: terms currency comes before base currency, matching the
		// setLegAmounts signature.
		setLegAmounts(blotterDeal.getLeg(legNumber), blotterDeal.isMaker(), leg.TakerBuysBase().booleanValue(), leg.DealtAmount(), leg.ContraAmount(), leg.DealtCurrency(), fxDeal.TermsCurrency(), fxDeal.BaseCurrency());

		blotterDeal.getLeg(legNumber).setValueDate(leg.ValueDate());

		// fx cross allocation
		if (AllocationType.SPLIT.equals(itemRecord.AllocationType())) {
			// SPLIT and TO_FOLLOW take the same path. For a null or any other allocation type, the
			// leg's allocation type is left unset and no allocations are added. Calling equals on
			// the constant keeps a null type from throwing.
			addFxCrossAllocations(blotterDeal, legNumber, itemRecord);
		}
		// split allocation handling; allocation data to follow
		else if (AllocationType.TO_FOLLOW.equals(itemRecord.AllocationType())) {
			addFxCrossAllocations(blotterDeal, legNumber, itemRecord);
		}
	}

	/**
	 * Resolves the allocation type for one leg. A null deal type gives UNALLOCATED, and any type
	 * other than TO_FOLLOW is returned as it is. For TO_FOLLOW, a record that implements
	 * AllocationOverrides may supply a per-leg type; a null from allocationTypeFor falls back to
	 * TO_FOLLOW. Callers reach this only for SPLIT or TO_FOLLOW, so in practice UNALLOCATED comes
	 * only from an override, for example one that returns UNALLOCATED for leg 1 so that leg gets
	 * no allocations.
	 */
	private static AllocationType resolveAllocationType(CDealRecord lbnDeal, int legNumber) {
		if (lbnDeal.AllocationType() == null) {
			return AllocationType.UNALLOCATED;
		}
		if (AllocationType.TO_FOLLOW.equals(lbnDeal.AllocationType())) {
			AllocationType t;
			// The assignment inside the condition runs only when the record implements
			// AllocationOverrides, so allocationTypeFor is never called on other records.
			if ((lbnDeal instanceof AllocationOverrides) && ((t = ((AllocationOverrides) lbnDeal).allocationTypeFor(legNumber)) != null)) {
				return t;
			}
			return AllocationType.TO_FOLLOW;
		}
		return lbnDeal.AllocationType();
	}

	/**
	 * Deal time for one requirement's allocation. An AllocationOverrides record can supply it per
	 * (leg, requirement number); otherwise the deal-wide getDealTimeDateRTNS value is used. The
	 * override is read from the record the Deal holds, not from the record passed to the
	 * allocation method.
	 */
	private static String resolveDealTime(Deal blotterDeal, int legNumber, Integer reqNum) {
		String dealTime;
		if ((blotterDeal.getLbnDeal() instanceof AllocationOverrides) && ((dealTime = ((AllocationOverrides) blotterDeal.getLbnDeal()).dealTimeFor(legNumber, reqNum)) != null)) {
			return dealTime;
		}
		return blotterDeal.getDealTimeDateRTNS();
	}

	/**
	 * Allocation type for one requirement. Without a non-null override, it falls back to the
	 * deal-level AllocationType, not to the type resolved for the leg. So an allocation can carry
	 * TO_FOLLOW while its leg carries an override type from resolveAllocationType.
	 */
	private static AllocationType resolveLegAllocationType(Deal blotterDeal, int legNumber, Integer reqNum) {
		AllocationType type;
		if ((blotterDeal.getLbnDeal() instanceof AllocationOverrides)
				&& ((type = ((AllocationOverrides) blotterDeal.getLbnDeal()).legAllocationTypeFor(legNumber, reqNum)) != null)) {
			return type;
		}
		return blotterDeal.getLbnDeal().AllocationType();
	}

	/**
	 * Adds one Allocation per requirement of an FX cross leg, reading the leg by its 0-based
	 * number from the record held by the Deal. The leg's allocation type is resolved first, and
	 * UNALLOCATED ends the method with no totals and no allocations. Leg totals are set before the
	 * requirements are walked. A bad requirement throws after earlier allocations have already
	 * been appended to the leg, but the exception then propagates out of toDeal, so that Deal is
	 * never returned.
	 */
	private static void addFxCrossAllocations(Deal blotterDeal, int legNumber, CDealRecord itemRecord) throws DealConsumptionException {

		CFXCrossDealRecord fxDeal = (CFXCrossDealRecord) blotterDeal.getLbnDeal().InstrumentDealRecord();
		CFXCrossLegRecord leg = fxDeal.LegWithNum(legNumber);

		blotterDeal.getLeg(legNumber).setAllocationType(resolveAllocationType(itemRecord, legNumber));
		if (AllocationType.UNALLOCATED.equals(blotterDeal.getLeg(legNumber).getAllocationType())) {
			return;
		}

		try {
			// The parse only validates. Double.parseDouble throws NullPointerException on null and
			// NumberFormatException on text such as "1,000"; both are caught, and the message
			// tells the two cases apart.
			Double.parseDouble(leg.DealtAmount());
		} catch (Exception e) {
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getLbnDeal().GTMSId() + "), " + "CFXCrossLegRecord (leg" + legNumber + ") " + (leg.DealtAmount() == null ? "has null DealtAmount" : "does not contain numeric DealtAmount") + "!");
		}

		try {
			Double.parseDouble(leg.ContraAmount());
		} catch (Exception e) {
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getLbnDeal().GTMSId() + "), " + "CFXCrossLegRecord (leg" + legNumber + ") " + (leg.ContraAmount() == null ? "has null ContraAmount" : "does not contain numeric ContraAmount") + "!");
		}

		// The amounts are parsed again here because the validation parses above keep no result.
		blotterDeal.getLeg(legNumber).setTotalAmount(Double.parseDouble(leg.DealtAmount()));
		blotterDeal.getLeg(legNumber).setTotalContraAmount(Double.parseDouble(leg.ContraAmount()));

		// Requirements are taken in the order the enumeration gives them, and each produces
		// exactly one Allocation, appended in that order.
		for (Enumeration requirements = leg.Requirements(); requirements.hasMoreElements();) {
			CFXCrossRequirementRecord reqRecord = (CFXCrossRequirementRecord) requirements.nextElement();
			try {
				Double.parseDouble(reqRecord.DealtAmount());
			} catch (Exception e) {
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getLbnDeal().GTMSId() + "), " + "CFXCrossRequirementRecord (leg" + legNumber + ", req" + reqRecord.Num() + ") " + (reqRecord.DealtAmount() == null ? "has null DealtAmount" : "does not contain numeric DealtAmount") + "!");
			}

			try {
				Double.parseDouble(reqRecord.ContraAmount());
			} catch (Exception e) {
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getLbnDeal().GTMSId() + "), " + "CFXCrossRequirementRecord (leg" + legNumber + ", req" + reqRecord.Num() + ") " + (reqRecord.ContraAmount() == null ? "has null ContraAmount" : "does not contain numeric ContraAmount") + "!");
			}

			// Both amounts of a requirement are validated before the Allocation is created, so a
			// partly filled allocation is never appended.
			Allocation allocation = new Allocation();

			allocation.setAccount(reqRecord.TakerAccount());
			allocation.setDealtAmount(Double.parseDouble(reqRecord.DealtAmount()));
			allocation.setContraAmount(Double.parseDouble(reqRecord.ContraAmount()));

			allocation.setDealTime(resolveDealTime(blotterDeal, legNumber, reqRecord.Num()));
			allocation.setAllocationType(resolveLegAllocationType(blotterDeal, legNumber, reqRecord.Num()));

			// Details number 0 fill the Settlement0 fields and details number 1 fill the
			// Settlement1 fields. Only the first three lines of each are copied; further lines are
			// ignored. Fewer lines, or null details, leave the remaining fields untouched.
			CFXSettlementDetailsRecord dealtSD = reqRecord.SettlementDetailsWithNum(0);
			if (dealtSD != null) {
				Enumeration settlementLines = dealtSD.Lines();
				if (settlementLines.hasMoreElements())
					allocation.setSettlement0Line1(((CFXSettlementLineRecord) settlementLines.nextElement()).Line());
				if (settlementLines.hasMoreElements())
					allocation.setSettlement0Line2(((CFXSettlementLineRecord) settlementLines.nextElement()).Line());
				if (settlementLines.hasMoreElements())
					allocation.setSettlement0Line3(((CFXSettlementLineRecord) settlementLines.nextElement()).Line());
			}

			CFXSettlementDetailsRecord contraSD = reqRecord.SettlementDetailsWithNum(1);
			if (contraSD != null) {
				Enumeration settlementLines = contraSD.Lines();
				if (settlementLines.hasMoreElements())
					allocation.setSettlement1Line1(((CFXSettlementLineRecord) settlementLines.nextElement()).Line());
				if (settlementLines.hasMoreElements())
					allocation.setSettlement1Line2(((CFXSettlementLineRecord) settlementLines.nextElement()).Line());
				if (settlementLines.hasMoreElements())
					allocation.setSettlement1Line3(((CFXSettlementLineRecord) settlementLines.nextElement()).Line());
			}
			// getAllocations() returns a Vector-style collection, since addElement is used;
			// allocations accumulate on the Deal's leg.
			blotterDeal.getLeg(legNumber).getAllocations().addElement(allocation);
		}
	}

	/**
	 * Builds a money market deal with type code 4 and, for SPLIT or TO_FOLLOW deals, adds
	 * allocations to leg 0. Construction and allocation share one try, so a
	 * DealConsumptionException from addMmAllocations is caught and rewrapped. Its message then
	 * carries the gtmsID header twice, with the inner message after " >  ".
	 */
	private static Deal mmDeal(String gtmsId, CDealRecord lbnDeal, boolean isMaker) throws DealConsumptionException {

		if (!(lbnDeal.InstrumentDealRecord() instanceof CMMDealRecord))
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), dealRecord's InstrumentDealRecord is not a CMMDealRecord");

		try {
			Deal blotterDeal = new Deal(lbnDeal.getMutableCopy().getImmutableInstance(), 4, isMaker);

			if (AllocationType.SPLIT.equals(lbnDeal.AllocationType())) {
				addMmAllocations(blotterDeal, 0, lbnDeal);
			} else if (AllocationType.TO_FOLLOW.equals(lbnDeal.AllocationType())) {
				addMmAllocations(blotterDeal, 0, lbnDeal);
			}

			return blotterDeal;
		} catch (Exception e) {
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + ") >  " + e.getMessage());
		}
	}

	/**
	 * Money market counterpart of addFxCrossAllocations. It always works on leg 0 of both the
	 * record and the Deal. Only a single Amount exists per leg and per requirement: the leg Amount
	 * becomes the total, and each requirement Amount becomes the allocation's dealt amount. No
	 * contra amount is set.
	 */
	private static void addMmAllocations(Deal blotterDeal, int legNumber, CDealRecord itemRecord) throws DealConsumptionException {

		CMMDealRecord mmDeal = (CMMDealRecord) blotterDeal.getLbnDeal().InstrumentDealRecord();
		CMMLegRecord leg = mmDeal.LegWithNum(0);

		blotterDeal.getLeg(0).setAllocationType(resolveAllocationType(itemRecord, 0));
		if (AllocationType.UNALLOCATED.equals(blotterDeal.getLeg(0).getAllocationType())) {
			return;
		}

		try {
			Double.parseDouble(leg.Amount());
		} catch (Exception e) {
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getLbnDeal().GTMSId() + "), " + "CMMLegRecord (leg" + 0 + ") " + (leg.Amount() == null ? "has null Amount" : "does not contain numeric Amount") + "!");
		}

		blotterDeal.getLeg(0).setTotalAmount(Double.parseDouble(leg.Amount()));

		for (Enumeration requirements = leg.Requirements(); requirements.hasMoreElements();) {
			CMMRequirementRecord reqRecord = (CMMRequirementRecord) requirements.nextElement();
			try {
				Double.parseDouble(reqRecord.Amount());
			} catch (Exception e) {
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getLbnDeal().GTMSId() + "), " + "CMMRequirementRecord (leg" + 0 + ", req" + reqRecord.Num() + ") " + (reqRecord.Amount() == null ? "has null Amount" : "does not contain numeric Amount") + "!");
			}

			Allocation allocation = new Allocation();

			allocation.setAccount(reqRecord.TakerAccount());
			allocation.setDealtAmount(Double.parseDouble(reqRecord.Amount()));

			allocation.setDealTime(resolveDealTime(blotterDeal, 0, reqRecord.Num()));
			allocation.setAllocationType(resolveLegAllocationType(blotterDeal, 0, reqRecord.Num()));

			CMMSettlementDetailsRecord dealtSD = reqRecord.SettlementDetailsWithNum(0);
			if (dealtSD != null) {
				Enumeration settlementLines = dealtSD.Lines();
				if (settlementLines.hasMoreElements())
					allocation.setSettlement0Line1(((CMMSettlementLineRecord) settlementLines.nextElement()).Line());
				if (settlementLines.hasMoreElements())
					allocation.setSettlement0Line2(((CMMSettlementLineRecord) settlementLines.nextElement()).Line());
				if (settlementLines.hasMoreElements())
					allocation.setSettlement0Line3(((CMMSettlementLineRecord) settlementLines.nextElement()).Line());
			}

			CMMSettlementDetailsRecord contraSD = reqRecord.SettlementDetailsWithNum(1);
			if (contraSD != null) {
				Enumeration settlementLines = contraSD.Lines();
				if (settlementLines.hasMoreElements())
					allocation.setSettlement1Line1(((CMMSettlementLineRecord) settlementLines.nextElement()).Line());
				if (settlementLines.hasMoreElements())
					allocation.setSettlement1Line2(((CMMSettlementLineRecord) settlementLines.nextElement()).Line());
				if (settlementLines.hasMoreElements())
					allocation.setSettlement1Line3(((CMMSettlementLineRecord) settlementLines.nextElement()).Line());
			}
			blotterDeal.getLeg(0).getAllocations().addElement(allocation);
		}
	}

	/**
	 * Builds an FX derivative (option) deal with type code 5. For each leg the Deal reports, it
	 * reads record leg i, validates every field it will copy, then fills the Deal leg, so leg i is
	 * complete before leg i+1 is checked. Premium price, premium delivery date and premium
	 * currency may come from the leg's price outputs or from the deal-level record. After all legs
	 * are filled, hedges are associated with legs.
	 */
	private static Deal fxDerivativeDeal(String gtmsId, CDealRecord lbnDeal, boolean isMaker) throws DealConsumptionException {

		if (!(lbnDeal.InstrumentDealRecord() instanceof CFXDerivativeDealRecord))
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), dealRecord's InstrumentDealRecord is not a CFXDerivativeDealRecord");

		Deal blotterDeal = null;
		try {
			blotterDeal = new Deal(lbnDeal.getMutableCopy().getImmutableInstance(), 5, isMaker);
		} catch (Exception e) {
			// Unlike the other builders, a construction failure here is also printed to standard
			// error before it is rewrapped.
			e.printStackTrace();
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + ") >  " + e.getMessage());
		}

		// validate imported data
		for (int i = 0; i < blotterDeal.getLegCount(); i++) {

			// The loop bound is the Deal's leg count, and record legs are read by the same index,
			// so the two must line up.
			CFXDerivativeDealRecord currentRecord = (CFXDerivativeDealRecord) blotterDeal.getLbnDeal().InstrumentDealRecord();
			CFXDerivativeLegRecord leg = currentRecord.LegWithNum(i);
			if (leg.TakerBuys() == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".TakerBuys() is null!");

			if (leg.ExpiryDateType() == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".ExpiryDateType() is null!");

			// Requirement 0 is the only requirement read; it supplies the leg's base amount.
			if (leg.NumRequirements() == 0)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".NumRequirements() == 0!");

			if (leg.RequirementWithNum(0) == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".RequirementWithNum(0) is null!");

			if ((leg.RequirementWithNum(0).BaseAmount() == null) || (leg.RequirementWithNum(0).BaseAmount().length() == 0))
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".RequirementWithNum(0).BaseAmount() is null or empty!");

			if (leg.NumCrossComponents() == 0)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".NumCrossComponents() == 0!");

			if (leg.CrossComponentWithNum(0) == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".CrossComponentWithNum(0) is null!");

			if (leg.CrossComponentWithNum(0).QuoteBreakdown() == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".CrossComponentWithNum(0).QuoteBreakdown() is null!");

			if ((leg.CrossComponentWithNum(0).QuoteBreakdown().Volatility() == null) || (leg.CrossComponentWithNum(0).QuoteBreakdown().Volatility().length() == 0))
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".CrossComponentWithNum(0).QuoteBreakdown().Volatility() is null or empty!");

			if ((leg.CrossComponentWithNum(0).QuoteBreakdown().Strike() == null) || (leg.CrossComponentWithNum(0).QuoteBreakdown().Strike().length() == 0))
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".CrossComponentWithNum(0).QuoteBreakdown().Strike() is null or empty!");

			if (leg.StrategyName() == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".StrategyName is null!");

			// Only one of the put and call currencies needs to be non-empty; the PUT/CALL choice
			// below compares against whichever is present.
			if (((leg.PutCurrency() == null) || (leg.PutCurrency().length() == 0)) && ((leg.CallCurrency() == null) || (leg.CallCurrency().length() == 0)))
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".PutCurrency() and leg" + i + ".CallCurrency() are both null or empty!");

			if ((leg.ExpiryDate() == null) || (leg.ExpiryDate().length() == 0))
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".ExpiryDate() is null or empty!");

			if (leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs() == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs() is null!");

			// Passes when either the leg-level or the deal-level premium price is non-empty; the
			// fill step further down prefers the leg value. The delivery-date and currency checks
			// below follow the same either-or rule.
			if (((leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumPrice() == null) || (leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumPrice().length() == 0)) && ((currentRecord.PremiumPrice() == null) || (currentRecord.PremiumPrice().length() == 0)))
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumPrice() and CFXDerivativeDealRecord.PremiumPrice() are null or empty!");

			// At least one of PercentFace and Pips must be present; when both are, PercentFace
			// wins in the fill step.
			if ((leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PercentFace() == null) && (leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().Pips() == null))
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), both leg" + i + ".CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PercentFace() and leg" + i + ".CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().Pips() are null!");

			if (((leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumDeliveryDate() == null) || (leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumDeliveryDate().length() == 0)) && ((currentRecord.PremiumDeliveryDate() == null) || (currentRecord.PremiumDeliveryDate().length() == 0)))
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumDeliveryDate() and CFXDerivativeDealRecord.PremiumDeliveryDate() are null or empty!");

			if (((leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumCurrency() == null) || (leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumCurrency().length() == 0)) && ((currentRecord.PremiumCurrency() == null) || (currentRecord.PremiumCurrency().length() == 0)))
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumCurrency() and CFXDerivativeDealRecord.PremiumCurrency() are null or empty!");

			blotterDeal.getLeg(i).setFxoLegID(leg.LegId());

			String BuySell = "";

			// TakerBuys() is a Boolean, auto-unboxed here and checked for null above. The maker's
			// label is the reverse of the taker's: with TakerBuys true, the maker gets SELL and
			// the taker gets BUY.
			if (blotterDeal.isMaker()) {
				if (!leg.TakerBuys())
					BuySell = "BUY";
				else
					BuySell = "SELL";
			} else {

				if (leg.TakerBuys())
					BuySell = "BUY";
				else
					BuySell = "SELL";
			}

			blotterDeal.getLeg(i).setFxoBuySell(BuySell);
			blotterDeal.getLeg(i).setFxoTenor(leg.ExpiryDateType());
			blotterDeal.getLeg(i).setFxoBaseAmount(leg.RequirementWithNum(0).BaseAmount());
			blotterDeal.getLeg(i).setFxoVolatility(leg.CrossComponentWithNum(0).QuoteBreakdown().Volatility());
			blotterDeal.getLeg(i).setFxoStrikePrice(leg.CrossComponentWithNum(0).QuoteBreakdown().Strike());
			// StrategyName is stored through toString(); it was checked for null above.
			blotterDeal.getLeg(i).setFxoStrategyName(leg.StrategyName().toString());

			// PUT when Currency1 equals the put currency or Currency2 equals the call currency,
			// otherwise CALL. For example, with Currency1 EUR and Currency2 USD, a put currency of
			// EUR gives PUT, while put USD and call EUR gives CALL.
			if (currentRecord.Currency1().equals(leg.PutCurrency()) || currentRecord.Currency2().equals(leg.CallCurrency()))
				blotterDeal.getLeg(i).setFxoOption("PUT");
			else
				blotterDeal.getLeg(i).setFxoOption("CALL");

			blotterDeal.getLeg(i).setFxoExpiryDate(leg.ExpiryDate());
			blotterDeal.getLeg(i).setFxoDeliveryDate(leg.DeliveryDate());

			if ((leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumPrice() != null) && (leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumPrice().length() > 0)) {
				blotterDeal.getLeg(i).setFxoPremium(leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumPrice());
			} else {
				// Default premium to currentRecord level
				blotterDeal.getLeg(i).setFxoPremium(currentRecord.PremiumPrice());
			}

			String spotRate = leg.CrossComponentWithNum(0).QuoteBreakdown().Spot();

			// A missing spot becomes an empty string, as do CutTime and CutZone below. Swap rate
			// and delivery date are copied as they are, including null.
			blotterDeal.getLeg(i).setFxoSpotRate(spotRate == null ? "" : spotRate);
			blotterDeal.getLeg(i).setFxoSwapRate(leg.CrossComponentWithNum(0).QuoteBreakdown().ForwardPoints());
			blotterDeal.getLeg(i).setFxoCutTime(leg.CutTime() == null ? "" : leg.CutTime());
			blotterDeal.getLeg(i).setFxoCutZone(leg.CutZone() == null ? "" : leg.CutZone());

			if ((leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumDeliveryDate() != null) && (leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumDeliveryDate().length() > 0)) {
				blotterDeal.getLeg(i).setFxoPremiumPayDate(leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumDeliveryDate());
			} else {
				// Default to currentRecord level
				blotterDeal.getLeg(i).setFxoPremiumPayDate(currentRecord.PremiumDeliveryDate());
			}

			if ((leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumCurrency() != null) && (leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumCurrency().length() > 0)) {
				blotterDeal.getLeg(i).setFxoPremiumCcy(leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PremiumCurrency());
			} else {
				// Default to currentRecord level
				blotterDeal.getLeg(i).setFxoPremiumCcy(currentRecord.PremiumCurrency());
			}

			// With PercentFace present, the basis is its PercentFaceCurrency, or empty when that
			// is null. Otherwise Pips is used, and the basis is a currency-pair phrase.
			if (leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PercentFace() != null) {
				blotterDeal.getLeg(i).setFxoPremiumPrice(leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PercentFace());
				blotterDeal.getLeg(i).setFxoPremiumBasis(leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PercentFaceCurrency() == null ? "" : leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PercentFaceCurrency());
			} else {
				blotterDeal.getLeg(i).setFxoPremiumPrice(leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().Pips());
				// With Currency1 EUR and Currency2 USD, CURRENCY1_PER_CURRENCY2 gives "EUR per
				// USD". Any other PipsBasis, including null, gives "USD per EUR".
				if (FXDerivativeRateBasisType.CURRENCY1_PER_CURRENCY2.equals(leg.CrossComponentWithNum(0).QuoteBreakdown().PriceOutputs().PipsBasis()))
					blotterDeal.getLeg(i).setFxoPremiumBasis(currentRecord.Currency1() + " per " + currentRecord.Currency2());
				else
					blotterDeal.getLeg(i).setFxoPremiumBasis(currentRecord.Currency2() + " per " + currentRecord.Currency1());
			}

			// A null flag counts as deliverable. One non-deliverable leg marks the whole Deal
			// non-deliverable, and nothing in this loop sets the flag back to false.
			if ((leg.isNonDeliverable() != null) && leg.isNonDeliverable().booleanValue()) {

				blotterDeal.setIsNonDeliverable(true);

				CFXDerivativeFixingDetailsRecord fixingDetailsRecord = leg.FixingDetails();

				if (fixingDetailsRecord == null) {
					throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".FixDetail is null!");
				}

				Leg currentLeg = blotterDeal.getLeg(i);

				FixingDetail fixingDetail = new FixingDetail(fixingDetailsRecord);

				// validate() returns null when the fixing detail is acceptable; otherwise its text
				// is appended to the leg prefix in the exception message.
				String errorMessage = fixingDetail.validate();

				if (errorMessage != null) {
					throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + "." + errorMessage + "!");
				}

				currentLeg.setFixingDetail(fixingDetail);

			}

		} // end for each leg

		try {
			// Runs only after every leg has been filled, because the association works on the
			// finished legs; any failure is rewrapped with the gtmsID.
			blotterDeal.associateFXOptionHedgesWithLegs();
		} catch (Exception e) {
			throw new DealConsumptionException("LBN Data Assertion error. Hedge and leg association validation failed! (gtmsID:" + gtmsId + ") >  " + e.getMessage());
		}

		return blotterDeal;
	}

	/**
	 * Builds an interest rate swap deal: IRS gets code 6 and OIS gets code 7, and any other type
	 * throws. The record must have one leg with exactly two streams, one FIXED and one FLOATING.
	 * Each Deal leg index maps to a stream: 0 to the fixed stream and 1 to the floating one.
	 * Allocations go to Deal leg 0 only, sized from the fixed stream's notional.
	 */
	private static Deal irdvDeal(String gtmsId, CDealRecord lbnDeal, boolean isMaker) throws DealConsumptionException {

		if (!(lbnDeal.InstrumentDealRecord() instanceof CIRDVDealRecord))
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), dealRecord's InstrumentDealRecord is not a CIRDVDealRecord");

		int dealType = -1;
		CIRDVDealRecord irRecord = (CIRDVDealRecord) lbnDeal.InstrumentDealRecord();

		if (irRecord.Type() == null)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), CIRDVDealRecord.Type is null");

		if (irRecord.Type().equals(CIRDVDealType.IRS))
			dealType = 6;
		else if (irRecord.Type().equals(CIRDVDealType.OIS))
			dealType = 7;
		else
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), CIRDVDealRecord.Type is not supported : " + irRecord.Type());

		Deal blotterDeal = null;
		try {
			blotterDeal = new Deal(lbnDeal.getMutableCopy().getImmutableInstance(), dealType, isMaker);
		} catch (Exception e) {
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + ") >  " + e.getMessage());
		}

		// validate if supported LBN deal structure
		for (int i = 0; i < blotterDeal.getLegCount(); i++) {

			// Every iteration re-reads and re-checks the same single record leg and its streams,
			// because the stream ordering below is recomputed on each pass.
			CIRDVDealRecord currentRecord = (CIRDVDealRecord) blotterDeal.getLbnDeal().InstrumentDealRecord();

			// These structural checks throw the unchecked IllegalArgumentException, which passes
			// out of toDeal as it is rather than as a DealConsumptionException.
			if (currentRecord.NumLegs() != 1)
				throw new IllegalArgumentException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + ")," + " CIRDVDealRecord.NumLegs is not 1. Invalid leg count!");

			CIRDVLegRecord leg0 = currentRecord.LegWithNum(0);

			if (leg0 == null)
				throw new IllegalArgumentException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + ")," + " CIRDVDealRecord.LegWithNum(0) is null. Invalid IRDV record!");

			if (leg0.NumIRDVStreams() != 2)
				throw new IllegalArgumentException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + ")," + " CIRDVLegRecord.NumIRDVStreams is not 2. Invalid stream count!");

			CIRDVStreamRecord stream0 = leg0.IRDVStreamWithNum(0);

			if (stream0 == null)
				throw new IllegalArgumentException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + ")," + " CIRDVLegRecord.IRDVStreamWithNum(0) is null. Invalid IRDV leg record!");

			if (stream0.Type() == null)
				throw new IllegalArgumentException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + ")," + " CIRDVLegRecord.IRDVStreamWithNum(0).Type is null. Invalid IRDV leg record!");

			CIRDVStreamRecord stream1 = leg0.IRDVStreamWithNum(1);

			if (stream1 == null)
				throw new IllegalArgumentException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + ")," + " CIRDVLegRecord.IRDVStreamWithNum(1) is null. Invalid IRDV leg record!");

			if (stream1.Type() == null)
				throw new IllegalArgumentException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + ")," + " CIRDVLegRecord.IRDVStreamWithNum(1).Type is null. Invalid IRDV leg record!");

			// The else belongs to the inner if. If stream0 is not fixed, stream1 must be, and the
			// two are swapped, so afterwards stream0 is the fixed stream. For example, streams
			// (FLOATING, FIXED) become (FIXED, FLOATING); (FLOATING, FLOATING) throws.
			if (!stream0.Type().equals(CIRDVStreamType.FIXED))
				if (!stream1.Type().equals(CIRDVStreamType.FIXED)) {
					throw new IllegalArgumentException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + ")," + " CIRDVLegRecord - no fixed stream found!" + " Invalid IRDV leg record!");
				} else {
					CIRDVStreamRecord tmp = stream0;
					stream0 = stream1;
					stream1 = tmp;
				}

			// With stream0 already fixed, this rejects a record whose other stream is not
			// FLOATING; for example, (FIXED, FIXED) throws "no floating stream found".
			if (!stream1.Type().equals(CIRDVStreamType.FLOATING))
				if (!stream0.Type().equals(CIRDVStreamType.FLOATING)) {
					throw new IllegalArgumentException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + ")," + " CIRDVLegRecord - no floating stream found!" + " Invalid IRDV leg record!");
				} else {
					CIRDVStreamRecord tmp = stream0;
					stream0 = stream1;
					stream1 = tmp;
				}

			CIRDVStreamRecord stream = null;

			if (i == 0) {
				stream = stream0; // fixed
			}

			if (i == 1) {
				stream = stream1; // floating
			}

			// A Deal reporting more than two legs fails here on index 2, since only 0 and 1 map to
			// a stream.
			if (stream == null) {
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), invalid legNo:" + i + "");
			}

			blotterDeal.getLeg(i).setIrsoisFixed(stream.Type().equals(CIRDVStreamType.FIXED));

			// Codes 6 and 7 are the only values set above, so exactly one of these two label
			// blocks applies.
			if (blotterDeal.getType() == 6) {
				if (stream.Type().equals(CIRDVStreamType.FIXED))
					blotterDeal.getLeg(i).setType("IRS Fixed");
				else
					blotterDeal.getLeg(i).setType("IRS Float");
			}

			if (blotterDeal.getType() == 7) {
				if (stream.Type().equals(CIRDVStreamType.FIXED))
					blotterDeal.getLeg(i).setType("OIS Fixed");
				else
					blotterDeal.getLeg(i).setType("OIS Float");

			}

			blotterDeal.getLeg(i).setIrsoisAmount(stream.Notional());
			blotterDeal.getLeg(i).setIrsoisCurrency(stream.Currency());
			blotterDeal.getLeg(i).setIrsoisDirection("Unknown");

			// Pay/receive depends on the stream type, TakerBuys and the viewpoint. When the taker
			// buys, the maker receives fixed and pays floating, and the taker does the reverse.
			// When the taker sells, every label flips. The two viewpoints always see opposite
			// labels for the same stream, and the fixed and floating legs of one view always have
			// opposite labels.
			if (stream.Type().equals(CIRDVStreamType.FIXED)) {
				if (leg0.TakerBuys())
					blotterDeal.getLeg(i).setIrsoisDirection(blotterDeal.isMaker() ? iReceiveLabel : iPayLabel);
				else
					blotterDeal.getLeg(i).setIrsoisDirection(blotterDeal.isMaker() ? iPayLabel : iReceiveLabel);
			} else {
				if (leg0.TakerBuys())
					blotterDeal.getLeg(i).setIrsoisDirection(blotterDeal.isMaker() ? iPayLabel : iReceiveLabel);
				else
					blotterDeal.getLeg(i).setIrsoisDirection(blotterDeal.isMaker() ? iReceiveLabel : iPayLabel);
			}

			blotterDeal.getLeg(i).setIrsoisEndConvention(stream.End().Convention());
			blotterDeal.getLeg(i).setIrsoisEndDate(stream.End().Date());

			// A fixed stream shows its Rate. A floating stream shows tenor and index, for example
			// "3M" and "EURIBOR" give "3M EURIBOR"; a null or empty tenor leaves the index alone.
			if (stream.Type().equals(CIRDVStreamType.FIXED))
				blotterDeal.getLeg(i).setIrsoisRate(stream.Rate());
			else {
				StringBuffer rateDetail = new StringBuffer();

				if ((stream.CurrencyIndexTenor() != null) && (stream.CurrencyIndexTenor().length() != 0))
					rateDetail.append(stream.CurrencyIndexTenor()).append(" ");

				rateDetail.append(stream.CurrencyIndex());
				blotterDeal.getLeg(i).setIrsoisRate(rateDetail.toString());
			}

			// A null BasisPoint is stored as an empty string, so the leg field is never null from
			// this source.
			if (stream.BasisPoint() == null)
				blotterDeal.getLeg(i).setIrsoisBasisPoints("");
			else
				blotterDeal.getLeg(i).setIrsoisBasisPoints(stream.BasisPoint());

			blotterDeal.getLeg(i).setIrsoisStartConvention(stream.Start().Convention());
			blotterDeal.getLeg(i).setIrsoisStartDate(stream.Start().Date());
			blotterDeal.getLeg(i).setIrsoisPaymentFrequency(stream.PayDates().Frequency());
			blotterDeal.getLeg(i).setIrsoisPaymentCenter(stream.PayDates().Center());

			// Only floating streams carry reset dates; for the fixed leg the reset frequency is
			// left unset.
			if (!stream.Type().equals(CIRDVStreamType.FIXED))
				blotterDeal.getLeg(i).setIrsoisResetFrequency(stream.ResetDates().Frequency());

			// allocations are attached to the first leg only
			if (i == 0)
				addIrdvStreamAllocations(blotterDeal, i, blotterDeal.getLbnDeal(), stream);

		} // end for each leg

		return blotterDeal;
	}

	/**
	 * Builds a fixed income deal with type code 8. For each Deal leg it validates record leg i,
	 * sets direction and bond fields, then adds allocations for SPLIT and TO_FOLLOW deals, so leg
	 * i's allocations exist before leg i+1 is checked. Missing legs throw
	 * IllegalArgumentException; missing fields throw DealConsumptionException.
	 */
	private static Deal fiDeal(String gtmsId, CDealRecord lbnDeal, boolean isMaker) throws DealConsumptionException {

		if (!(lbnDeal.InstrumentDealRecord() instanceof FIDealRecord))
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), dealRecord's InstrumentDealRecord is not a FIDealRecord");

		Deal blotterDeal = null;
		try {
			blotterDeal = new Deal(lbnDeal.getMutableCopy().getImmutableInstance(), 8, isMaker);
		} catch (Exception e) {
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + ") >  " + e.getMessage());
		}

		// validate if supported LBN deal structure
		for (int i = 0; i < blotterDeal.getLegCount(); i++) {

			FIDealRecord currentRecord = (FIDealRecord) blotterDeal.getLbnDeal().InstrumentDealRecord();

			FILegRecord leg = currentRecord.LegWithNum(i);

			if (leg == null)
				throw new IllegalArgumentException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + ")," + " FIDealRecord.LegWithNum(" + i + ") is null. Invalid FI record!");

			if (leg.TakerBuys() == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".TakerBuys() is null!");

			if (leg.Quote() == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".Quote() is null!");

			if (leg.Quote().Quantity() == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".Quote().Quantity() is null!");

			if (leg.Currency() == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".Currency() is null!");

			if (leg.Identifier() == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".Identifier() is null!");

			if (leg.Identifier().Identifier() == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".Identifier().Identifier() is null!");

			if (leg.Identifier().Type() == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".Identifier().Type() is null!");

			if (leg.Quote().Price() == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".Quote().Price() is null!");

			if (leg.Quote().Yield() == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".Quote().Yield() is null!");

			if (leg.Quote().SettlementDate() == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".Quote().SettlementDate() is null!");

			if (leg.Description() == null)
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getGtmsID() + "), leg" + i + ".Description() is null!");

			// Same viewpoint inversion as the FX option legs, but with "Buy"/"Sell" in mixed case
			// rather than "BUY"/"SELL".
			if (blotterDeal.isMaker()) {
				if (!leg.TakerBuys())
					blotterDeal.getLeg(i).setFIDirection("Buy");
				else
					blotterDeal.getLeg(i).setFIDirection("Sell");
			} else {

				if (leg.TakerBuys())
					blotterDeal.getLeg(i).setFIDirection("Buy");
				else
					blotterDeal.getLeg(i).setFIDirection("Sell");
			}

			blotterDeal.getLeg(i).setFIQuantity(leg.Quote().Quantity());
			blotterDeal.getLeg(i).setFICurrency(leg.Currency());
			blotterDeal.getLeg(i).setFIIdentifier(leg.Identifier().Identifier());
			// The identifier type is stored through toString() of its type value.
			blotterDeal.getLeg(i).setFIIdentifierType(leg.Identifier().Type().toString());
			blotterDeal.getLeg(i).setFIPrice(leg.Quote().Price());
			blotterDeal.getLeg(i).setFIYield(leg.Quote().Yield());
			blotterDeal.getLeg(i).setFISettlementDate(leg.Quote().SettlementDate());
			blotterDeal.getLeg(i).setFIIssue(leg.Description());

			// Allocation handling is decided again on each pass with the same deal-level type, so
			// each leg gets its own allocation set.
			if (AllocationType.SPLIT.equals(blotterDeal.getLbnDeal().AllocationType())) {
				addFiAllocations(blotterDeal, i, blotterDeal.getLbnDeal());
			} else if (AllocationType.TO_FOLLOW.equals(blotterDeal.getLbnDeal().AllocationType())) {
				addFiAllocations(blotterDeal, i, blotterDeal.getLbnDeal());
			}
		}

		return blotterDeal;
	}

	/**
	 * IRDV allocations, called only for Deal leg 0, with the fixed stream. The total comes from
	 * that stream's Notional, and the requirements come from record leg legNumber. Each
	 * requirement contributes only DealtAmount; no contra amount is set.
	 */
	private static void addIrdvStreamAllocations(Deal blotterDeal, int legNumber, CDealRecord itemRecord, CIRDVStreamRecord stream) throws DealConsumptionException {

		CIRDVDealRecord irdvDeal = (CIRDVDealRecord) blotterDeal.getLbnDeal().InstrumentDealRecord();
		CIRDVLegRecord leg = irdvDeal.LegWithNum(legNumber);

		blotterDeal.getLeg(legNumber).setAllocationType(resolveAllocationType(itemRecord, legNumber));
		if (AllocationType.UNALLOCATED.equals(blotterDeal.getLeg(legNumber).getAllocationType())) {
			return;
		}

		try {
			Double.parseDouble(stream.Notional());
		} catch (Exception e) {
			// The message names the stream by its own Num(), which need not match the stream's
			// position after the fixed/floating reordering in irdvDeal.
			throw new DealConsumptionException(
					"LBN Data Assertion error (gtmsID:" + blotterDeal.getLbnDeal().GTMSId() + "), " + "CIRDVLegRecord.IRDVStreamWithNum(" + stream.Num() + ").Notional "
							+ (stream.Notional() == null ? "is null" : "does not contain numeric value") + "!");
		}

		blotterDeal.getLeg(legNumber).setTotalAmount(Double.parseDouble(stream.Notional()));

		for (Enumeration irdvRequirements = leg.Requirements(); irdvRequirements.hasMoreElements();) {

			CIRDVRequirementRecord reqRecord = (CIRDVRequirementRecord) irdvRequirements.nextElement();

			try {
				Double.parseDouble(reqRecord.DealtAmount());
			} catch (Exception e) {
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getLbnDeal().GTMSId() + "), " + "CIRDVRequirementRecord (leg" + legNumber + ", req" + reqRecord.Num() + ") "
						+ (reqRecord.DealtAmount() == null ? "has null DealtAmount" : "does not contain numeric DealtAmount") + "!");
			}

			Allocation allocation = new Allocation();

			allocation.setAccount(reqRecord.TakerAccount());
			allocation.setDealtAmount(Double.parseDouble(reqRecord.DealtAmount()));

			allocation.setDealTime(resolveDealTime(blotterDeal, legNumber, reqRecord.Num()));
			allocation.setAllocationType(resolveLegAllocationType(blotterDeal, legNumber, reqRecord.Num()));

			CIRDVSettlementDetailsRecord dealtSD = reqRecord.SettlementDetailsWithNum(0);
			if (dealtSD != null) {
				Enumeration settlementLines = dealtSD.Lines();
				if (settlementLines.hasMoreElements())
					allocation.setSettlement0Line1(((CIRDVSettlementLineRecord) settlementLines.nextElement()).Line());
				if (settlementLines.hasMoreElements())
					allocation.setSettlement0Line2(((CIRDVSettlementLineRecord) settlementLines.nextElement()).Line());
				if (settlementLines.hasMoreElements())
					allocation.setSettlement0Line3(((CIRDVSettlementLineRecord) settlementLines.nextElement()).Line());
			}

			CIRDVSettlementDetailsRecord contraSD = reqRecord.SettlementDetailsWithNum(1);
			if (contraSD != null) {
				Enumeration settlementLines = contraSD.Lines();
				if (settlementLines.hasMoreElements())
					allocation.setSettlement1Line1(((CIRDVSettlementLineRecord) settlementLines.nextElement()).Line());
				if (settlementLines.hasMoreElements())
					allocation.setSettlement1Line2(((CIRDVSettlementLineRecord) settlementLines.nextElement()).Line());
				if (settlementLines.hasMoreElements())
					allocation.setSettlement1Line3(((CIRDVSettlementLineRecord) settlementLines.nextElement()).Line());
			}
			blotterDeal.getLeg(legNumber).getAllocations().addElement(allocation);
		}
	}

	/**
	 * Fixed income allocations: the total is the leg quote's Quantity and each requirement's
	 * Quantity becomes the dealt amount. fiDeal has already checked that Quote and Quantity are
	 * non-null, so the null wording in the message covers direct callers.
	 */
	private static void addFiAllocations(Deal blotterDeal, int legNumber, CDealRecord itemRecord) throws DealConsumptionException {

		FILegRecord fiLeg = ((FIDealRecord) blotterDeal.getLbnDeal().InstrumentDealRecord()).LegWithNum(legNumber);

		blotterDeal.getLeg(legNumber).setAllocationType(resolveAllocationType(itemRecord, legNumber));
		if (AllocationType.UNALLOCATED.equals(blotterDeal.getLeg(legNumber).getAllocationType())) {
			return;
		}

		try {
			Double.parseDouble(fiLeg.Quote().Quantity());
		} catch (Exception e) {
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getLbnDeal().GTMSId() + "), " + "FILegRecord (leg" + legNumber + ") "
					+ (fiLeg.Quote() == null || fiLeg.Quote().Quantity() == null ? "has null Quote.Quantity" : "does not contain numeric Quote.Quantity") + "!");
		}

		blotterDeal.getLeg(legNumber).setTotalAmount(Double.parseDouble(fiLeg.Quote().Quantity()));

		for (Enumeration requirements = fiLeg.Requirements(); requirements.hasMoreElements();) {
			FIRequirementRecord reqRecord = (FIRequirementRecord) requirements.nextElement();
			try {
				Double.parseDouble(reqRecord.Quantity());
			} catch (Exception e) {
				throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + blotterDeal.getLbnDeal().GTMSId() + "), " + "FIRequirementRecord (leg" + legNumber + ", req" + reqRecord.Num() + ") "
						+ (reqRecord.Quantity() == null ? "has null Quantity" : "does not contain numeric Quantity") + "!");
			}

			Allocation allocation = new Allocation();

			allocation.setAccount(reqRecord.TakerAccount());
			allocation.setDealtAmount(Double.parseDouble(reqRecord.Quantity()));

			allocation.setDealTime(resolveDealTime(blotterDeal, legNumber, reqRecord.Num()));
			allocation.setAllocationType(resolveLegAllocationType(blotterDeal, legNumber, reqRecord.Num()));

			FISettlementDetailsRecord dealtSD = reqRecord.SettlementDetailsWithNum(0);
			if (dealtSD != null) {
				Enumeration settlementLines = dealtSD.Lines();
				if (settlementLines.hasMoreElements())
					allocation.setSettlement0Line1(((FISettlementLineRecord) settlementLines.nextElement()).Line());
				if (settlementLines.hasMoreElements())
					allocation.setSettlement0Line2(((FISettlementLineRecord) settlementLines.nextElement()).Line());
				if (settlementLines.hasMoreElements())
					allocation.setSettlement0Line3(((FISettlementLineRecord) settlementLines.nextElement()).Line());
			}

			FISettlementDetailsRecord contraSD = reqRecord.SettlementDetailsWithNum(1);
			if (contraSD != null) {
				Enumeration settlementLines = contraSD.Lines();
				if (settlementLines.hasMoreElements())
					allocation.setSettlement1Line1(((FISettlementLineRecord) settlementLines.nextElement()).Line());
				if (settlementLines.hasMoreElements())
					allocation.setSettlement1Line2(((FISettlementLineRecord) settlementLines.nextElement()).Line());
				if (settlementLines.hasMoreElements())
					allocation.setSettlement1Line3(((FISettlementLineRecord) settlementLines.nextElement()).Line());
			}
			blotterDeal.getLeg(legNumber).getAllocations().addElement(allocation);
		}
	}

	/**
	 * Futures deals get type code 9. Only the record type is checked and the Deal constructed; no
	 * leg fields or allocations are set here.
	 */
	private static Deal futuresDeal(String gtmsId, CDealRecord lbnDeal, boolean isMaker) throws DealConsumptionException {
		if (!(lbnDeal.InstrumentDealRecord() instanceof FuturesDealRecord))
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), dealRecord's InstrumentDealRecord is not a FuturesDealRecord");

		Deal blotterDeal = null;
		try {
			blotterDeal = new Deal(lbnDeal.getMutableCopy().getImmutableInstance(), 9, isMaker);
		} catch (Exception e) {
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + ") >  " + e.getMessage());
		}

		return blotterDeal;
	}

	/**
	 * Exchange deals get type code 10. As with futures, the mapping stops at construction.
	 */
	private static Deal exchangeDeal(String gtmsId, CDealRecord lbnDeal, boolean isMaker) throws DealConsumptionException {
		if (!(lbnDeal.InstrumentDealRecord() instanceof CExchangeDealRecord))
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), dealRecord's InstrumentDealRecord is not a CExchangeDealRecord");

		Deal blotterDeal = null;
		try {
			blotterDeal = new Deal(lbnDeal.getMutableCopy().getImmutableInstance(), 10, isMaker);
		} catch (Exception e) {
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + ") >  " + e.getMessage());
		}

		return blotterDeal;
	}

	/**
	 * Builds an FX cross deal with any number of legs from one up, using type code 11. Every leg
	 * type is checked before the Deal is built, so one unsupported leg rejects the whole deal.
	 * Each leg is then validated and filled as in fillFxCrossLeg, given a one-line block
	 * description and, for SPLIT and TO_FOLLOW deals, its allocations.
	 */
	private static Deal fxCrossMultiLegDeal(String gtmsId, CDealRecord lbnDeal, boolean isMaker) throws DealConsumptionException {
		if (!(lbnDeal.InstrumentDealRecord() instanceof CFXCrossDealRecord))
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), dealRecord's InstrumentDealRecord is not a CFXCrossDealRecord");

		CFXCrossDealRecord fxCrossRecord = (CFXCrossDealRecord) lbnDeal.InstrumentDealRecord();
		if (fxCrossRecord.NumLegs() == 0)
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + "), CFXCrossDealRecord does not contain 1 or more legs!");

		for (int legNumber = 0; legNumber < fxCrossRecord.NumLegs(); legNumber++) {

			CFXCrossLegRecord leg = fxCrossRecord.LegWithNum(legNumber);

			// Leg types are compared by identity against the three allowed FXLegType constants;
			// any other leg type, including null, throws.
			if (leg.Type() == FXLegType.SPOT || leg.Type() == FXLegType.FORWARD || leg.Type() == FXLegType.NONE_DELIVERABLE_FORWARDS)
				continue;
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + ", type:" + fxCrossRecord.Type() + "), " + "CFXCrossDealRecord contains 1 leg but CFXDealType is NOT SPOT, FORWARD or NDF.");
		}

		Deal blotterDeal = null;
		try {
			blotterDeal = new Deal(lbnDeal.getMutableCopy().getImmutableInstance(), 11, isMaker);
		} catch (Exception e) {
			throw new DealConsumptionException("LBN Data Assertion error (gtmsID:" + gtmsId + ") >  " + e.getMessage());
		}

		for (int legNumber = 0; legNumber < fxCrossRecord.NumLegs(); legNumber++) {

			CFXCrossLegRecord leg = fxCrossRecord.LegWithNum(legNumber);

			// Validation runs per leg right before that leg is filled, so legs before a failing
			// one are already populated when the exception propagates.
			validateFxCrossLeg(gtmsId, leg, legNumber + 1);

			// The leg label is the FXLegType's own toString(), not one of the fixed labels
			// fillFxCrossLeg uses.
			blotterDeal.getLeg(legNumber).setType(leg.Type().toString());

			CFXCrossQuoteRecord quoteRecord = leg.ComponentWithNum(0).Quote();

			blotterDeal.getLeg(legNumber).setRate(quoteRecord.AllIn());
			blotterDeal.getLeg(legNumber).setForwardPoints(quoteRecord.ForwardPoints());

			// As in fillFxCrossLeg, only leg 0 calls clearZeroForwardPoints.
			if (legNumber == 0)
				blotterDeal.getLeg(0).clearZeroForwardPoints();

			CFXCrossDealRecord fxDeal = (CFXCrossDealRecord) lbnDeal.InstrumentDealRecord();

			setLegAmounts(blotterDeal.getLeg(legNumber), blotterDeal.isMaker(), leg.TakerBuysBase().booleanValue(), leg.DealtAmount(), leg.ContraAmount(), leg.DealtCurrency(), fxDeal.TermsCurrency(), fxDeal.BaseCurrency());

			blotterDeal.getLeg(legNumber).setValueDate(leg.ValueDate());

			// direction
			String direction = null;
			// The direction is the viewpoint's action on the base currency: with TakerBuysBase
			// true, the maker "sell"s and the taker "buy"s.
			if (blotterDeal.isMaker()) {
				if (((CFXCrossDealRecord) lbnDeal.InstrumentDealRecord()).LegWithNum(legNumber).TakerBuysBase().booleanValue()) {
					direction = "sell";
				} else {
					direction = "buy";
				}
			} else {
				if (((CFXCrossDealRecord) lbnDeal.InstrumentDealRecord()).LegWithNum(legNumber).TakerBuysBase().booleanValue()) {
					direction = "buy";
				} else {
					direction = "sell";
				}
			}

			// Block Description.
			String baseCcy = null;
			String baseAmt = null;
			String termsCcy = null;
			String termsAmt = null;
			String dir2 = null;
			// The amounts are read back from the leg that setLegAmounts just filled, so this must
			// run after it. The first amount is in the base currency and the second in the terms
			// currency.
			if (direction.equals("sell")) {
				baseAmt = blotterDeal.getLeg(legNumber).getSellAmount();
				baseCcy = ((CFXCrossDealRecord) lbnDeal.InstrumentDealRecord()).BaseCurrency();
				dir2 = "buy";
				termsCcy = ((CFXCrossDealRecord) lbnDeal.InstrumentDealRecord()).TermsCurrency();
				termsAmt = blotterDeal.getLeg(legNumber).getBuyAmount();

			} else {
				baseAmt = blotterDeal.getLeg(legNumber).getBuyAmount();
				baseCcy = ((CFXCrossDealRecord) lbnDeal.InstrumentDealRecord()).BaseCurrency();
				dir2 = "sell";
				termsAmt = blotterDeal.getLeg(legNumber).getSellAmount();
				termsCcy = ((CFXCrossDealRecord) lbnDeal.InstrumentDealRecord()).TermsCurrency();
			}
			// Worked example: maker, TakerBuysBase true, base EUR, terms USD, dealt 1000000 EUR,
			// contra 1100000. setLegAmounts made sell 1000000 EUR and buy 1100000 USD. The
			// direction is "sell", so baseAmt is the sell amount and termsAmt the buy amount,
			// giving "We sell 1000000 EUR, buy 1100000 USD, at <AllIn>" with both numbers passed
			// through formatNumber.
			BlotterFormatter formatter = BlotterFormatter.getInstance();
			StringBuilder builder = new StringBuilder();
			// The result reads like "We sell <amount> <base ccy>, buy <amount> <terms ccy>, at
			// <all-in rate>". When there is a value date, ", <value date type> (<date>)" is
			// appended. Numbers and dates are formatted by BlotterFormatter.
			builder.append("We ").append(direction).append(" ");
			builder.append(formatter.formatNumber(baseAmt)).append(" ");
			builder.append(baseCcy).append(", ");
			builder.append(dir2).append(" ");
			builder.append(formatter.formatNumber(termsAmt)).append(" ").append(termsCcy).append(", ");
			builder.append("at ").append(((CFXCrossDealRecord) lbnDeal.InstrumentDealRecord()).LegWithNum(legNumber).ComponentWithNum(0).Quote().AllIn());

			// ValueDate was checked for null in validateFxCrossLeg, so in practice only an empty
			// string skips the suffix. ValueDateType was also required there.
			if (((CFXCrossDealRecord) lbnDeal.InstrumentDealRecord()).LegWithNum(legNumber).ValueDate() != null && ((CFXCrossDealRecord) lbnDeal.InstrumentDealRecord()).LegWithNum(legNumber).ValueDate().length() > 0) {
				builder.append(", ").append(((CFXCrossDealRecord) lbnDeal.InstrumentDealRecord()).LegWithNum(legNumber).ValueDateType());
				builder.append(" (").append(formatter.formatDate(((CFXCrossDealRecord) lbnDeal.InstrumentDealRecord()).LegWithNum(legNumber).ValueDate())).append(")");
			}
			String paramString = builder.toString();
			blotterDeal.getLeg(legNumber).setBlockDescription(paramString);
			// Allocations are added after the block description, so a failing requirement throws
			// with this leg's description already set.
			if (AllocationType.SPLIT.equals(lbnDeal.AllocationType())) {
				addFxCrossAllocations(blotterDeal, legNumber, lbnDeal);
			} else if (AllocationType.TO_FOLLOW.equals(lbnDeal.AllocationType())) {
				addFxCrossAllocations(blotterDeal, legNumber, lbnDeal);
			}
		}

		return blotterDeal;
	}
}
