package com.ixdefen.lbn.spi.record.fra;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.RfqRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableRfqRecord;

import java.util.Iterator;

/**
 * Read-only view of an FRA deal; every getter reads the wrapped UpdatableFRADealRecord.
 */
public class FRADealRecord extends CInstrumentDealRecord {

    private UpdatableFRADealRecord updatable;

    public FRADealRecord(UpdatableFRADealRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    @Override
    public UpdatableInstrumentDealRecord getMutableCopy() {
        return new UpdatableFRADealRecord(updatable);
    }

    /**
     * The type as the enum constant name, or null when unset.
     */
    public String type() {
        FRADealType value = updatable.type();
        return value == null ? null : value.name();
    }

    /**
     * The basis as its wire code.
     */
    public String basis() {
        return FRABasisType.toString(updatable.basis());
    }

    public String ccy1() {
        return updatable.ccy1();
    }

    public String localCcy() {
        return updatable.localCcy();
    }

    public Boolean iMM() {
        return updatable.iMM();
    }

    public String Currency1UsdRate() {
        return updatable.Currency1UsdRate();
    }

    public String LocalCurrency1UsdRate() {
        return updatable.LocalCurrency1UsdRate();
    }

    public String LocalCurrency2() {
        return updatable.LocalCurrency2();
    }

    public String LocalCurrency2UsdRate() {
        return updatable.LocalCurrency2UsdRate();
    }

    public String LocalCurrency3() {
        return updatable.LocalCurrency3();
    }

    public String LocalCurrency3UsdRate() {
        return updatable.LocalCurrency3UsdRate();
    }

    public String BrokerageAmount() {
        return updatable.BrokerageAmount();
    }

    public String BrokerageCurrency() {
        return updatable.BrokerageCurrency();
    }

    public Boolean Clearable() {
        return updatable.Clearable();
    }

    public Boolean IsSuspect() {
        return updatable.IsSuspect();
    }

    public RfqRecord Rfq() {
        return updatable.Rfq();
    }

    public Iterator<FRALegRecord> legs() {
        return updatable.legs();
    }

    public FRALegRecord legWithNum(int num) {
        return updatable.legWithNum(num);
    }
}
