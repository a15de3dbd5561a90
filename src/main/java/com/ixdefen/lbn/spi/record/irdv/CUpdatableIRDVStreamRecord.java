package com.ixdefen.lbn.spi.record.irdv;

/**
 * Updatable interest stream of a leg: its rate, notional, roles and the start, end, calculation,
 * payment and reset dates.
 */
public class CUpdatableIRDVStreamRecord {
    private CIRDVStreamRecord immutableInstance;

    private Integer num;
    private CIRDVStreamType type;
    private Boolean solveFor;
    private String payerRole;
    private String receiverRole;
    private String currency;
    private String notional;
    private String rate;
    private CIRDVRateType rateType;
    private String initialRate;
    private String basisPoint;
    private String spreadDecimalPlaces;
    private CIRDVAmountRounding amountRounding;
    private CIRDVBasisType dayBasis;
    private String endOfMonth;
    private String currencyIndex;
    private String currencyIndexTenor;
    private CUpdatableIRDVStartRecord start;
    private CUpdatableIRDVEndRecord end;
    private CUpdatableIRDVCalcDatesRecord calculationDates;
    private CUpdatableIRDVPayDatesRecord payDates;
    private CUpdatableIRDVResetDatesRecord resetDates;

    public CUpdatableIRDVStreamRecord() {
    }

    /**
     * Copies every field of the original; nested records and list entries are copied too, the
     * cached immutable instance is not.
     */
    public CUpdatableIRDVStreamRecord(CUpdatableIRDVStreamRecord original) {
        super();
        num = original.num;
        type = original.type;
        solveFor = original.solveFor;
        payerRole = original.payerRole;
        receiverRole = original.receiverRole;
        currency = original.currency;
        notional = original.notional;
        rate = original.rate;
        rateType = original.rateType;
        initialRate = original.initialRate;
        basisPoint = original.basisPoint;
        spreadDecimalPlaces = original.spreadDecimalPlaces;
        amountRounding = original.amountRounding;
        dayBasis = original.dayBasis;
        endOfMonth = original.endOfMonth;
        currencyIndex = original.currencyIndex;
        currencyIndexTenor = original.currencyIndexTenor;
        if (original.start != null) {
            start = new CUpdatableIRDVStartRecord(original.start);
        }
        if (original.end != null) {
            end = new CUpdatableIRDVEndRecord(original.end);
        }
        if (original.calculationDates != null) {
            calculationDates = new CUpdatableIRDVCalcDatesRecord(original.calculationDates);
        }
        if (original.payDates != null) {
            payDates = new CUpdatableIRDVPayDatesRecord(original.payDates);
        }
        if (original.resetDates != null) {
            resetDates = new CUpdatableIRDVResetDatesRecord(original.resetDates);
        }
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public CIRDVStreamRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CIRDVStreamRecord(this);
        }
        return immutableInstance;
    }

    public Integer Num() {
        return num;
    }

    public void Num(int num) {
        this.num = num;
    }

    public CIRDVStreamType Type() {
        return type;
    }

    public void Type(CIRDVStreamType type) {
        this.type = type;
    }

    public Boolean SolveFor() {
        return solveFor;
    }

    public void SolveFor(Boolean solveFor) {
        this.solveFor = solveFor;
    }

    public String PayerRole() {
        return payerRole;
    }

    public void PayerRole(String payerRole) {
        this.payerRole = payerRole;
    }

    public String ReceiverRole() {
        return receiverRole;
    }

    public void ReceiverRole(String receiverRole) {
        this.receiverRole = receiverRole;
    }

    public String Currency() {
        return currency;
    }

    public void Currency(String currency) {
        this.currency = currency;
    }

    public String Notional() {
        return notional;
    }

    public void Notional(String notional) {
        this.notional = notional;
    }

    public String Rate() {
        return rate;
    }

    public void Rate(String rate) {
        this.rate = rate;
    }

    public CIRDVRateType RateType() {
        return rateType;
    }

    public void RateType(CIRDVRateType rateType) {
        this.rateType = rateType;
    }

    public String InitialRate() {
        return initialRate;
    }

    public void InitialRate(String initialRate) {
        this.initialRate = initialRate;
    }

    public String BasisPoint() {
        return basisPoint;
    }

    public void BasisPoint(String basisPoint) {
        this.basisPoint = basisPoint;
    }

    public String SpreadDecimalPlaces() {
        return spreadDecimalPlaces;
    }

    public void SpreadDecimalPlaces(String spreadDecimalPlaces) {
        this.spreadDecimalPlaces = spreadDecimalPlaces;
    }

    public CIRDVAmountRounding AmountRounding() {
        return amountRounding;
    }

    public void AmountRounding(CIRDVAmountRounding amountRounding) {
        this.amountRounding = amountRounding;
    }

    public CIRDVBasisType DayBasis() {
        return dayBasis;
    }

    public void DayBasis(CIRDVBasisType dayBasis) {
        this.dayBasis = dayBasis;
    }

    public String EndOfMonth() {
        return endOfMonth;
    }

    public void EndOfMonth(String endOfMonth) {
        this.endOfMonth = endOfMonth;
    }

    public String CurrencyIndex() {
        return currencyIndex;
    }

    public void CurrencyIndex(String currencyIndex) {
        this.currencyIndex = currencyIndex;
    }

    public String CurrencyIndexTenor() {
        return currencyIndexTenor;
    }

    public void CurrencyIndexTenor(String currencyIndexTenor) {
        this.currencyIndexTenor = currencyIndexTenor;
    }

    public CIRDVStartRecord Start() {
        if (start != null) {
            return start.getImmutableInstance();
        }
        return null;
    }

    public void Start(CUpdatableIRDVStartRecord start) {
        this.start = start;
    }

    public CIRDVEndRecord End() {
        if (end != null) {
            return end.getImmutableInstance();
        }
        return null;
    }

    public void End(CUpdatableIRDVEndRecord end) {
        this.end = end;
    }

    public CIRDVCalcDatesRecord CalculationDates() {
        if (calculationDates != null) {
            return calculationDates.getImmutableInstance();
        }
        return null;
    }

    public void CalculationDates(CUpdatableIRDVCalcDatesRecord calculationDates) {
        this.calculationDates = calculationDates;
    }

    public CIRDVPayDatesRecord PayDates() {
        if (payDates != null) {
            return payDates.getImmutableInstance();
        }
        return null;
    }

    public void PayDates(CUpdatableIRDVPayDatesRecord payDates) {
        this.payDates = payDates;
    }

    public CIRDVResetDatesRecord ResetDates() {
        if (resetDates != null) {
            return resetDates.getImmutableInstance();
        }
        return null;
    }

    public void ResetDates(CUpdatableIRDVResetDatesRecord resetDates) {
        this.resetDates = resetDates;
    }
}
