package com.ixdefen.lbn.spi.record.repo;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable builder for a repo leg; CRepoLeg is its read-only view.
 */
public class CUpdatableRepoLeg {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CRepoLeg immutableInstance;

    private Integer num;
    private Boolean takerBorrows;
    private String ccy;
    private String cash;
    private String quantity;
    private String interestAmount;
    private CRepoDeliveryType deliveryType;
    private CUpdatableRepoValueDate valueDate;
    private CUpdatableRepoQuote quote;
    private CUpdatableRepoBenchmark benchmark;
    private Vector<CUpdatableRepoRequirement> requirements =
            new Vector<CUpdatableRepoRequirement>();

    public CUpdatableRepoLeg() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public CUpdatableRepoLeg(CUpdatableRepoLeg source) {
        num = source.num;
        takerBorrows = source.takerBorrows;
        ccy = source.ccy;
        cash = source.cash;
        quantity = source.quantity;
        interestAmount = source.interestAmount;
        deliveryType = source.deliveryType;
        if (source.valueDate != null) {
            valueDate = new CUpdatableRepoValueDate(source.valueDate);
        }
        if (source.quote != null) {
            quote = new CUpdatableRepoQuote(source.quote);
        }
        if (source.benchmark != null) {
            benchmark = new CUpdatableRepoBenchmark(source.benchmark);
        }
        for (CUpdatableRepoRequirement item : source.requirements) {
            requirements.addElement(new CUpdatableRepoRequirement(item));
        }
    }

    public CRepoLeg getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CRepoLeg(this);
        }
        return immutableInstance;
    }

    /**
     * The number of this record within its list.
     */
    public Integer Num() {
        return num;
    }

    public void Num(Integer value) {
        this.num = value;
    }

    /**
     * Whether the taker borrows cash on this leg.
     */
    public Boolean TakerBorrows() {
        return takerBorrows;
    }

    public void TakerBorrows(Boolean value) {
        this.takerBorrows = value;
    }

    /**
     * The currency of the leg.
     */
    public String Ccy() {
        return ccy;
    }

    public void Ccy(String value) {
        this.ccy = value;
    }

    /**
     * The cash amount of the leg.
     */
    public String Cash() {
        return cash;
    }

    public void Cash(String value) {
        this.cash = value;
    }

    /**
     * The quantity.
     */
    public String Quantity() {
        return quantity;
    }

    public void Quantity(String value) {
        this.quantity = value;
    }

    /**
     * The interest amount.
     */
    public String InterestAmount() {
        return interestAmount;
    }

    public void InterestAmount(String value) {
        this.interestAmount = value;
    }

    /**
     * The delivery type.
     */
    public CRepoDeliveryType DeliveryType() {
        return deliveryType;
    }

    public void DeliveryType(CRepoDeliveryType value) {
        this.deliveryType = value;
    }

    /**
     * The value date, or null when none is set.
     */
    public CRepoValueDate ValueDate() {
        return valueDate == null ? null : valueDate.getImmutableInstance();
    }

    /**
     * Keeps the given record itself, not a copy.
     */
    public void ValueDate(CUpdatableRepoValueDate value) {
        this.valueDate = value;
    }

    /**
     * The quote, or null when none is set.
     */
    public CRepoQuote Quote() {
        return quote == null ? null : quote.getImmutableInstance();
    }

    /**
     * Keeps the given record itself, not a copy.
     */
    public void Quote(CUpdatableRepoQuote value) {
        this.quote = value;
    }

    /**
     * The benchmark, or null when none is set.
     */
    public CRepoBenchmark Benchmark() {
        return benchmark == null ? null : benchmark.getImmutableInstance();
    }

    /**
     * Keeps the given record itself, not a copy.
     */
    public void Benchmark(CUpdatableRepoBenchmark value) {
        this.benchmark = value;
    }

    /**
     * Appends a requirement; null is ignored.
     */
    public void AddRequirement(CUpdatableRepoRequirement item) {
        if (item != null) {
            requirements.addElement(item);
        }
    }

    /**
     * The immutable instances of the requirements, in the order they were added.
     */
    public Enumeration<CRepoRequirement> Requirements() {
        return new Enumeration<CRepoRequirement>() {
            private final Enumeration<CUpdatableRepoRequirement> elements = requirements.elements();

            @Override
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            @Override
            public CRepoRequirement nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }
}
