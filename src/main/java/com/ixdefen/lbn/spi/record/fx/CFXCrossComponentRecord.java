package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Enumeration;

/**
 * Read-only view of one cross component of an FX leg: the currency pair it prices, its decimal
 * places and sides, and its quotes and hedge information.
 */
public class CFXCrossComponentRecord implements ISPIDataRecord {
	private CUpdatableFXComponentRecord updatable;

	public CFXCrossComponentRecord(CUpdatableFXComponentRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableFXComponentRecord getMutableCopy() {
		return new CUpdatableFXComponentRecord(updatable);
	}

	public Integer Num() {
		return updatable.Num();
	}

	public String CurrencyPair() {
		return updatable.CurrencyPair();
	}

	public Integer SpotDecimalPlaces() {
		return updatable.SpotDecimalPlaces();
	}

	public Integer SpotMarkupDecimalPlaces() {
		return updatable.SpotMarkupDecimalPlaces();
	}

	public Integer ForwardPointDecimalPlaces() {
		return updatable.ForwardPointDecimalPlaces();
	}

	public Integer ForwardPointScaleDecimalPlaces() {
		return updatable.ForwardPointScaleDecimalPlaces();
	}

	public CFXRateSide Side() {
		return updatable.Side();
	}

	public CFXRateSide UnderlyingSide() {
		return updatable.UnderlyingSide();
	}

	public FXQuoteBasis quoteBasis() {
		return updatable.quoteBasis();
	}

	public Boolean Outsourced() {
		return updatable.Outsourced();
	}

	public FXRoundingMethod RoundingMethod() {
		return updatable.RoundingMethod();
	}

	public Integer UnitQuotation() {
		return updatable.UnitQuotation();
	}

	public String LocalCurrency() {
		return updatable.LocalCurrency();
	}

	public String DealtCurrency() {
		return updatable.DealtCurrency();
	}

	public String Amount() {
		return updatable.Amount();
	}

	public String clientAllinDps() {
		return updatable.clientAllinDps();
	}

	public CFXIndicativeQuoteRecord IndicativeQuote() {
		return updatable.IndicativeQuote();
	}

	public CFXCrossQuoteRecord Quote() {
		return updatable.Quote();
	}

	public CFXCrossQuoteBreakdownRecord QuoteBreakdown() {
		return updatable.QuoteBreakdown();
	}

	public FXCrossComponentHedgeInfoRecord HedgeInfo() {
		return updatable.HedgeInfo();
	}

	public Enumeration<FXCrossComponentHedgeDetailsRecord> HedgeDetailsRecords() {
		return updatable.HedgeDetailsRecords();
	}
}
