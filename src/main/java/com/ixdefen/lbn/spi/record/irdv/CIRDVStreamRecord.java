package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only interest stream of a leg.
 */
public class CIRDVStreamRecord {
    private CUpdatableIRDVStreamRecord updatable;

    public CIRDVStreamRecord(CUpdatableIRDVStreamRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVStreamRecord getMutableCopy() {
        return new CUpdatableIRDVStreamRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public CIRDVStreamType Type() {
        return updatable.Type();
    }

    public Boolean SolveFor() {
        return updatable.SolveFor();
    }

    public String PayerRole() {
        return updatable.PayerRole();
    }

    public String ReceiverRole() {
        return updatable.ReceiverRole();
    }

    public String Currency() {
        return updatable.Currency();
    }

    public String Notional() {
        return updatable.Notional();
    }

    public String Rate() {
        return updatable.Rate();
    }

    public CIRDVRateType RateType() {
        return updatable.RateType();
    }

    public String InitialRate() {
        return updatable.InitialRate();
    }

    public String BasisPoint() {
        return updatable.BasisPoint();
    }

    public String SpreadDecimalPlaces() {
        return updatable.SpreadDecimalPlaces();
    }

    public CIRDVAmountRounding AmountRounding() {
        return updatable.AmountRounding();
    }

    public CIRDVBasisType DayBasis() {
        return updatable.DayBasis();
    }

    public String EndOfMonth() {
        return updatable.EndOfMonth();
    }

    public String CurrencyIndex() {
        return updatable.CurrencyIndex();
    }

    public String CurrencyIndexTenor() {
        return updatable.CurrencyIndexTenor();
    }

    public CIRDVStartRecord Start() {
        return updatable.Start();
    }

    public CIRDVEndRecord End() {
        return updatable.End();
    }

    public CIRDVCalcDatesRecord CalculationDates() {
        return updatable.CalculationDates();
    }

    public CIRDVPayDatesRecord PayDates() {
        return updatable.PayDates();
    }

    public CIRDVResetDatesRecord ResetDates() {
        return updatable.ResetDates();
    }
}
