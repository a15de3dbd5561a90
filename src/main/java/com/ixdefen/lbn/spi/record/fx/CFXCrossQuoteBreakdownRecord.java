package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the quote breakdown of a cross component: market, core, taker and treasury
 * prices and the markup and interest figures behind them.
 */
public class CFXCrossQuoteBreakdownRecord implements ISPIDataRecord {
	private CUpdatableFXQuoteBreakdownRecord updatable;

	public CFXCrossQuoteBreakdownRecord(CUpdatableFXQuoteBreakdownRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableFXQuoteBreakdownRecord getMutableCopy() {
		return new CUpdatableFXQuoteBreakdownRecord(updatable);
	}

	public String CoreTakerSpotPrice() {
		return updatable.CoreTakerSpotPrice();
	}

	public String MarketSpotPrice() {
		return updatable.MarketSpotPrice();
	}

	public String CoreMarketSpotPrice() {
		return updatable.CoreMarketSpotPrice();
	}

	public String MarketForwardPoints() {
		return updatable.MarketForwardPoints();
	}

	public String TRMSpotPrice() {
		return updatable.TRMSpotPrice();
	}

	public String TRMForwardPoints() {
		return updatable.TRMForwardPoints();
	}

	public String CoreMarketForwardPoints() {
		return updatable.CoreMarketForwardPoints();
	}

	public String CoreTakerForwardPoints() {
		return updatable.CoreTakerForwardPoints();
	}

	public String SpotMarkup() {
		return updatable.SpotMarkup();
	}

	public String ForwardMarkup() {
		return updatable.ForwardMarkup();
	}

	public Integer TimeToLive() {
		return updatable.TimeToLive();
	}

	public String Reference() {
		return updatable.Reference();
	}

	public String CoreMarketSpotOffsetPoints() {
		return updatable.CoreMarketSpotOffsetPoints();
	}

	public String CoreMarketForwardOffsetPoints() {
		return updatable.CoreMarketForwardOffsetPoints();
	}

	public String CoreMarketSpotTime() {
		return updatable.CoreMarketSpotTime();
	}

	public String CoreMarketForwardTime() {
		return updatable.CoreMarketForwardTime();
	}

	public FXMarkupBreakdownRecord MarkupBreakdown() {
		return updatable.MarkupBreakdown();
	}

	public FXCoreMarkupBreakdownRecord CoreMarkupBreakdown() {
		return updatable.CoreMarkupBreakdown();
	}

	public String TRMSpotPriceBid() {
		return updatable.TRMSpotPriceBid();
	}

	public String TRMSpotPriceAsk() {
		return updatable.TRMSpotPriceAsk();
	}

	public String TRMForwardPointsBid() {
		return updatable.TRMForwardPointsBid();
	}

	public String TRMForwardPointsAsk() {
		return updatable.TRMForwardPointsAsk();
	}

	public String FeedSpotPrice() {
		return updatable.FeedSpotPrice();
	}

	public String CoreMarketAllIn() {
		return updatable.CoreMarketAllIn();
	}

	public String MidRate() {
		return updatable.MidRate();
	}

	public String ProfitAndLoss() {
		return updatable.ProfitAndLoss();
	}

	public String InterestBase() {
		return updatable.InterestBase();
	}

	public String InterestTerms() {
		return updatable.InterestTerms();
	}

	public Integer SplitDaysBase() {
		return updatable.SplitDaysBase();
	}

	public Integer SplitDaysTerms() {
		return updatable.SplitDaysTerms();
	}

	public String BasisBase() {
		return updatable.BasisBase();
	}

	public String BasisTerms() {
		return updatable.BasisTerms();
	}

	public Integer SplitPts() {
		return updatable.SplitPts();
	}

	public Integer InterestDaysBase() {
		return updatable.InterestDaysBase();
	}

	public Integer InterestDaysTerms() {
		return updatable.InterestDaysTerms();
	}

	public String FixingSpotDate() {
		return updatable.FixingSpotDate();
	}
}
