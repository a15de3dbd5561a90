package com.ixdefen.lbn.spi.record.repo;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable builder for a collateral of a repo deal; CRepoCollateral is its read-only view.
 */
public class CUpdatableRepoCollateral {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CRepoCollateral immutableInstance;

    private Integer num;
    private CRepoCollateralType type;
    private CRepoCollateralInstrument instrument;
    private CUpdatableRepoCollateralId collateralId;
    private String issuer;
    private String maturityDate;
    private String amount;
    private String price;
    private String cleanPrice;
    private Vector<CUpdatableRepoCollateralStipulation> collateralStipulations =
            new Vector<CUpdatableRepoCollateralStipulation>();

    public CUpdatableRepoCollateral() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public CUpdatableRepoCollateral(CUpdatableRepoCollateral source) {
        num = source.num;
        type = source.type;
        instrument = source.instrument;
        if (source.collateralId != null) {
            collateralId = new CUpdatableRepoCollateralId(source.collateralId);
        }
        issuer = source.issuer;
        maturityDate = source.maturityDate;
        amount = source.amount;
        price = source.price;
        cleanPrice = source.cleanPrice;
        for (CUpdatableRepoCollateralStipulation item : source.collateralStipulations) {
            collateralStipulations.addElement(new CUpdatableRepoCollateralStipulation(item));
        }
    }

    public CRepoCollateral getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CRepoCollateral(this);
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
     * The kind of collateral.
     */
    public CRepoCollateralType Type() {
        return type;
    }

    public void Type(CRepoCollateralType value) {
        this.type = value;
    }

    /**
     * The instrument given as collateral.
     */
    public CRepoCollateralInstrument Instrument() {
        return instrument;
    }

    public void Instrument(CRepoCollateralInstrument value) {
        this.instrument = value;
    }

    /**
     * The collateral id, or null when none is set.
     */
    public CRepoCollateralId CollateralId() {
        return collateralId == null ? null : collateralId.getImmutableInstance();
    }

    /**
     * Keeps the given record itself, not a copy.
     */
    public void CollateralId(CUpdatableRepoCollateralId value) {
        this.collateralId = value;
    }

    /**
     * The issuer.
     */
    public String Issuer() {
        return issuer;
    }

    public void Issuer(String value) {
        this.issuer = value;
    }

    /**
     * The maturity date.
     */
    public String MaturityDate() {
        return maturityDate;
    }

    public void MaturityDate(String value) {
        this.maturityDate = value;
    }

    /**
     * The amount.
     */
    public String Amount() {
        return amount;
    }

    public void Amount(String value) {
        this.amount = value;
    }

    /**
     * The price.
     */
    public String Price() {
        return price;
    }

    public void Price(String value) {
        this.price = value;
    }

    /**
     * The clean price.
     */
    public String CleanPrice() {
        return cleanPrice;
    }

    public void CleanPrice(String value) {
        this.cleanPrice = value;
    }

    /**
     * Appends a collateral stipulation; null is ignored.
     */
    public void AddCollateralStipulation(CUpdatableRepoCollateralStipulation item) {
        if (item != null) {
            collateralStipulations.addElement(item);
        }
    }

    /**
     * The immutable instances of the collateral stipulations, in the order they were added.
     */
    public Enumeration<CRepoCollateralStipulation> CollateralStipulations() {
        return new Enumeration<CRepoCollateralStipulation>() {
            private final Enumeration<CUpdatableRepoCollateralStipulation> elements =
                    collateralStipulations.elements();

            @Override
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            @Override
            public CRepoCollateralStipulation nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }
}
