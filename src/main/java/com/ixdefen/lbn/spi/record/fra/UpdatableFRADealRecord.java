package com.ixdefen.lbn.spi.record.fra;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.RfqRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableRfqRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Mutable builder for an FRA deal; FRADealRecord is its read-only view.
 */
public class UpdatableFRADealRecord extends UpdatableInstrumentDealRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private FRADealRecord immutableInstance;

    private FRADealType type;
    private FRABasisType basis;
    private String ccy1;
    private String localCcy;
    private Boolean iMM;
    private String currency1UsdRate;
    private String localCurrency1UsdRate;
    private String localCurrency2;
    private String localCurrency2UsdRate;
    private String localCurrency3;
    private String localCurrency3UsdRate;
    private String brokerageAmount;
    private String brokerageCurrency;
    private Boolean clearable;
    private Boolean isSuspect;
    private UpdatableRfqRecord rfq;
    private List<UpdatableFRALegRecord> legs = new ArrayList<UpdatableFRALegRecord>();

    public UpdatableFRADealRecord() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public UpdatableFRADealRecord(UpdatableFRADealRecord source) {
        type = source.type;
        basis = source.basis;
        ccy1 = source.ccy1;
        localCcy = source.localCcy;
        iMM = source.iMM;
        currency1UsdRate = source.currency1UsdRate;
        localCurrency1UsdRate = source.localCurrency1UsdRate;
        localCurrency2 = source.localCurrency2;
        localCurrency2UsdRate = source.localCurrency2UsdRate;
        localCurrency3 = source.localCurrency3;
        localCurrency3UsdRate = source.localCurrency3UsdRate;
        brokerageAmount = source.brokerageAmount;
        brokerageCurrency = source.brokerageCurrency;
        clearable = source.clearable;
        isSuspect = source.isSuspect;
        if (source.rfq != null) {
            rfq = new UpdatableRfqRecord(source.rfq);
        }
        for (UpdatableFRALegRecord item : source.legs) {
            legs.add(new UpdatableFRALegRecord(item));
        }
    }

    @Override
    public CInstrumentDealRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FRADealRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The kind of FRA deal.
     */
    public FRADealType type() {
        return type;
    }

    public void type(FRADealType value) {
        this.type = value;
    }

    /**
     * The basis of the FRA.
     */
    public FRABasisType basis() {
        return basis;
    }

    public void basis(FRABasisType value) {
        this.basis = value;
    }

    /**
     * The currency of the deal.
     */
    public String ccy1() {
        return ccy1;
    }

    public void ccy1(String value) {
        this.ccy1 = value;
    }

    /**
     * The local currency.
     */
    public String localCcy() {
        return localCcy;
    }

    public void localCcy(String value) {
        this.localCcy = value;
    }

    /**
     * Whether the deal runs on IMM dates.
     */
    public Boolean iMM() {
        return iMM;
    }

    public void iMM(Boolean value) {
        this.iMM = value;
    }

    /**
     * The currency1 usd rate.
     */
    public String Currency1UsdRate() {
        return currency1UsdRate;
    }

    public void Currency1UsdRate(String value) {
        this.currency1UsdRate = value;
    }

    /**
     * The local currency1 usd rate.
     */
    public String LocalCurrency1UsdRate() {
        return localCurrency1UsdRate;
    }

    public void LocalCurrency1UsdRate(String value) {
        this.localCurrency1UsdRate = value;
    }

    /**
     * The local currency2.
     */
    public String LocalCurrency2() {
        return localCurrency2;
    }

    public void LocalCurrency2(String value) {
        this.localCurrency2 = value;
    }

    /**
     * The local currency2 usd rate.
     */
    public String LocalCurrency2UsdRate() {
        return localCurrency2UsdRate;
    }

    public void LocalCurrency2UsdRate(String value) {
        this.localCurrency2UsdRate = value;
    }

    /**
     * The local currency3.
     */
    public String LocalCurrency3() {
        return localCurrency3;
    }

    public void LocalCurrency3(String value) {
        this.localCurrency3 = value;
    }

    /**
     * The local currency3 usd rate.
     */
    public String LocalCurrency3UsdRate() {
        return localCurrency3UsdRate;
    }

    public void LocalCurrency3UsdRate(String value) {
        this.localCurrency3UsdRate = value;
    }

    /**
     * The brokerage amount.
     */
    public String BrokerageAmount() {
        return brokerageAmount;
    }

    public void BrokerageAmount(String value) {
        this.brokerageAmount = value;
    }

    /**
     * The brokerage currency.
     */
    public String BrokerageCurrency() {
        return brokerageCurrency;
    }

    public void BrokerageCurrency(String value) {
        this.brokerageCurrency = value;
    }

    /**
     * Whether the deal can be cleared.
     */
    public Boolean Clearable() {
        return clearable;
    }

    public void Clearable(Boolean value) {
        this.clearable = value;
    }

    /**
     * Whether the deal is flagged as suspect.
     */
    public Boolean IsSuspect() {
        return isSuspect;
    }

    public void IsSuspect(Boolean value) {
        this.isSuspect = value;
    }

    /**
     * The rfq, or null when none is set.
     */
    public RfqRecord Rfq() {
        return rfq == null ? null : rfq.getImmutableInstance();
    }

    /**
     * Keeps the given record itself, not a copy.
     */
    public void Rfq(UpdatableRfqRecord value) {
        this.rfq = value;
    }

    /**
     * Appends a leg; null is ignored.
     */
    public void addLeg(UpdatableFRALegRecord item) {
        if (item != null) {
            legs.add(item);
        }
    }

    /**
     * The immutable instances of the legs, in the order they were added; remove is not supported.
     */
    public Iterator<FRALegRecord> legs() {
        return new Iterator<FRALegRecord>() {
            private final Iterator<UpdatableFRALegRecord> iterator = legs.iterator();

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public FRALegRecord next() {
                return iterator.next().getImmutableInstance();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * The first stored leg whose number is num, or null.
     */
    private UpdatableFRALegRecord findLeg(int num) {
        for (UpdatableFRALegRecord item : legs) {
            Integer itemNum = item.num();
            if (itemNum != null && itemNum.equals(num)) {
                return item;
            }
        }
        return null;
    }

    public FRALegRecord legWithNum(int num) {
        UpdatableFRALegRecord item = findLeg(num);
        return item == null ? null : item.getImmutableInstance();
    }
}
