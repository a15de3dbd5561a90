/*
 * Holds an editable fee as an amount string and a currency string, with a lazily built immutable
 * CIRDVFeeAmountRecord view.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVFeeAmountRecord {
    private CIRDVFeeAmountRecord immutableInstance;

    private String amount;
    private String ccy;


    public CUpdatableIRDVFeeAmountRecord() {
    }


    /**
     * Copies all fields from the original record
     *
     * @param original the original record
     */
    public CUpdatableIRDVFeeAmountRecord(CUpdatableIRDVFeeAmountRecord original) {
        super();

        // The amount stays a string, so no parsing or rounding happens on copy; original must not
        // be null.
        amount = original.amount;
        ccy = original.ccy;
    }


    public CIRDVFeeAmountRecord getImmutableInstance() {
        // Created once; later setter calls do not rebuild it.
        if (immutableInstance == null) {
            immutableInstance = new CIRDVFeeAmountRecord(this);
        }

        return immutableInstance;
    }

    final public String Amount() {
        return amount;
    }


    final public void Amount(String amount) {
        this.amount = amount;
    }


    final public String Ccy() {
        return ccy;
    }


    final public void Ccy(String ccy) {
        this.ccy = ccy;
    }
}
