package com.ixdefen.lbn.spi.record.futures;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable builder for a futures leg; FuturesLegRecord is its read-only view.
 */
public class UpdatableFuturesLegRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private FuturesLegRecord immutableInstance;

    private Integer num;
    private Boolean takerBuys;
    private Integer quantity;
    private Integer quantityFilled;
    private Integer quantityOutstanding;
    private String contractSize;
    private String contractUnits;
    private UpdatableFuturesProductRecord product;
    private UpdatableFuturesQuoteRecord quote;
    private Vector<UpdatableFuturesRequirementRecord> requirements =
            new Vector<UpdatableFuturesRequirementRecord>();

    public UpdatableFuturesLegRecord() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public UpdatableFuturesLegRecord(UpdatableFuturesLegRecord source) {
        num = source.num;
        takerBuys = source.takerBuys;
        quantity = source.quantity;
        quantityFilled = source.quantityFilled;
        quantityOutstanding = source.quantityOutstanding;
        contractSize = source.contractSize;
        contractUnits = source.contractUnits;
        if (source.product != null) {
            product = new UpdatableFuturesProductRecord(source.product);
        }
        if (source.quote != null) {
            quote = new UpdatableFuturesQuoteRecord(source.quote);
        }
        for (UpdatableFuturesRequirementRecord item : source.requirements) {
            requirements.addElement(new UpdatableFuturesRequirementRecord(item));
        }
    }

    public FuturesLegRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FuturesLegRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The number of this record within its list.
     */
    public Integer num() {
        return num;
    }

    public void num(Integer value) {
        this.num = value;
    }

    /**
     * The taker buys.
     */
    public Boolean takerBuys() {
        return takerBuys;
    }

    public void takerBuys(Boolean value) {
        this.takerBuys = value;
    }

    /**
     * The quantity.
     */
    public Integer quantity() {
        return quantity;
    }

    public void quantity(Integer value) {
        this.quantity = value;
    }

    /**
     * The quantity filled.
     */
    public Integer quantityFilled() {
        return quantityFilled;
    }

    public void quantityFilled(Integer value) {
        this.quantityFilled = value;
    }

    /**
     * The quantity outstanding.
     */
    public Integer quantityOutstanding() {
        return quantityOutstanding;
    }

    public void quantityOutstanding(Integer value) {
        this.quantityOutstanding = value;
    }

    /**
     * The contract size.
     */
    public String contractSize() {
        return contractSize;
    }

    public void contractSize(String value) {
        this.contractSize = value;
    }

    /**
     * The contract units.
     */
    public String contractUnits() {
        return contractUnits;
    }

    public void contractUnits(String value) {
        this.contractUnits = value;
    }

    /**
     * The product, or null when none is set.
     */
    public FuturesProductRecord product() {
        return product == null ? null : product.getImmutableInstance();
    }

    /**
     * Keeps the given record itself, not a copy.
     */
    public void product(UpdatableFuturesProductRecord value) {
        this.product = value;
    }

    /**
     * The quote, or null when none is set.
     */
    public FuturesQuoteRecord quote() {
        return quote == null ? null : quote.getImmutableInstance();
    }

    /**
     * Keeps the given record itself, not a copy.
     */
    public void quote(UpdatableFuturesQuoteRecord value) {
        this.quote = value;
    }

    /**
     * Appends a requirement; null is ignored.
     */
    public void addRequirement(UpdatableFuturesRequirementRecord item) {
        if (item != null) {
            requirements.addElement(item);
        }
    }

    public int numRequirements() {
        return requirements.size();
    }

    /**
     * The immutable instances of the requirements, in the order they were added.
     */
    public Enumeration<FuturesRequirementRecord> requirements() {
        return new Enumeration<FuturesRequirementRecord>() {
            private final Enumeration<UpdatableFuturesRequirementRecord> elements =
                    requirements.elements();

            @Override
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            @Override
            public FuturesRequirementRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }
}
