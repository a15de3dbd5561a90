package com.ixdefen.lbn.spi.record.repo;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable builder for a repo deal; CRepoDealRecord is its read-only view.
 */
public class CUpdatableRepoDealRecord extends UpdatableInstrumentDealRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CRepoDealRecord immutableInstance;

    private CRepoDealType type;
    private CRepoDealSubType subType;
    private String ccy;
    private String startDate;
    private String endDate;
    private String clearingDate;
    private String originalTenor;
    private String terminationDate;
    private CRepoTerminationType terminationType;
    private CRepoDayBasis dayBasis;
    private CRepoPriceMode priceMode;
    private CRepoTradeCollateralization collateralization;
    private CRepoSecuritySubType collateralType;
    private CUpdatableRepoDocumentationRecord documentation;
    private Vector<CUpdatableRepoLeg> legs = new Vector<CUpdatableRepoLeg>();
    private Vector<CUpdatableRepoCollateral> collaterals = new Vector<CUpdatableRepoCollateral>();
    private Vector<CUpdatableRepoDealStipulationRecord> dealStipulations =
            new Vector<CUpdatableRepoDealStipulationRecord>();

    public CUpdatableRepoDealRecord() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public CUpdatableRepoDealRecord(CUpdatableRepoDealRecord source) {
        type = source.type;
        subType = source.subType;
        ccy = source.ccy;
        startDate = source.startDate;
        endDate = source.endDate;
        clearingDate = source.clearingDate;
        originalTenor = source.originalTenor;
        terminationDate = source.terminationDate;
        terminationType = source.terminationType;
        dayBasis = source.dayBasis;
        priceMode = source.priceMode;
        collateralization = source.collateralization;
        collateralType = source.collateralType;
        if (source.documentation != null) {
            documentation = new CUpdatableRepoDocumentationRecord(source.documentation);
        }
        for (CUpdatableRepoLeg item : source.legs) {
            legs.addElement(new CUpdatableRepoLeg(item));
        }
        for (CUpdatableRepoCollateral item : source.collaterals) {
            collaterals.addElement(new CUpdatableRepoCollateral(item));
        }
        for (CUpdatableRepoDealStipulationRecord item : source.dealStipulations) {
            dealStipulations.addElement(new CUpdatableRepoDealStipulationRecord(item));
        }
    }

    @Override
    public CInstrumentDealRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CRepoDealRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The kind of repo deal.
     */
    public CRepoDealType Type() {
        return type;
    }

    public void Type(CRepoDealType value) {
        this.type = value;
    }

    /**
     * The sub-type of the repo deal.
     */
    public CRepoDealSubType SubType() {
        return subType;
    }

    public void SubType(CRepoDealSubType value) {
        this.subType = value;
    }

    /**
     * The currency of the deal.
     */
    public String Ccy() {
        return ccy;
    }

    public void Ccy(String value) {
        this.ccy = value;
    }

    /**
     * The start date.
     */
    public String StartDate() {
        return startDate;
    }

    public void StartDate(String value) {
        this.startDate = value;
    }

    /**
     * The end date.
     */
    public String EndDate() {
        return endDate;
    }

    public void EndDate(String value) {
        this.endDate = value;
    }

    /**
     * The clearing date.
     */
    public String ClearingDate() {
        return clearingDate;
    }

    public void ClearingDate(String value) {
        this.clearingDate = value;
    }

    /**
     * The original tenor.
     */
    public String OriginalTenor() {
        return originalTenor;
    }

    public void OriginalTenor(String value) {
        this.originalTenor = value;
    }

    /**
     * The termination date.
     */
    public String TerminationDate() {
        return terminationDate;
    }

    public void TerminationDate(String value) {
        this.terminationDate = value;
    }

    /**
     * How the repo terminates.
     */
    public CRepoTerminationType TerminationType() {
        return terminationType;
    }

    public void TerminationType(CRepoTerminationType value) {
        this.terminationType = value;
    }

    /**
     * The day basis.
     */
    public CRepoDayBasis DayBasis() {
        return dayBasis;
    }

    public void DayBasis(CRepoDayBasis value) {
        this.dayBasis = value;
    }

    /**
     * The price mode.
     */
    public CRepoPriceMode PriceMode() {
        return priceMode;
    }

    public void PriceMode(CRepoPriceMode value) {
        this.priceMode = value;
    }

    /**
     * The collateralization.
     */
    public CRepoTradeCollateralization Collateralization() {
        return collateralization;
    }

    public void Collateralization(CRepoTradeCollateralization value) {
        this.collateralization = value;
    }

    /**
     * The security sub-type of the collateral.
     */
    public CRepoSecuritySubType CollateralType() {
        return collateralType;
    }

    public void CollateralType(CRepoSecuritySubType value) {
        this.collateralType = value;
    }

    /**
     * The documentation, or null when none is set.
     */
    public CRepoDocumentationRecord Documentation() {
        return documentation == null ? null : documentation.getImmutableInstance();
    }

    /**
     * Keeps the given record itself, not a copy.
     */
    public void Documentation(CUpdatableRepoDocumentationRecord value) {
        this.documentation = value;
    }

    /**
     * Appends a leg; null is ignored.
     */
    public void AddLeg(CUpdatableRepoLeg item) {
        if (item != null) {
            legs.addElement(item);
        }
    }

    /**
     * The immutable instances of the legs, in the order they were added.
     */
    public Enumeration<CRepoLeg> Legs() {
        return new Enumeration<CRepoLeg>() {
            private final Enumeration<CUpdatableRepoLeg> elements = legs.elements();

            @Override
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            @Override
            public CRepoLeg nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    /**
     * Appends a collateral; null is ignored.
     */
    public void AddCollateral(CUpdatableRepoCollateral item) {
        if (item != null) {
            collaterals.addElement(item);
        }
    }

    /**
     * The immutable instances of the collaterals, in the order they were added.
     */
    public Enumeration<CRepoCollateral> Collaterals() {
        return new Enumeration<CRepoCollateral>() {
            private final Enumeration<CUpdatableRepoCollateral> elements = collaterals.elements();

            @Override
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            @Override
            public CRepoCollateral nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    /**
     * Appends a deal stipulation; null is ignored.
     */
    public void AddDealStipulation(CUpdatableRepoDealStipulationRecord item) {
        if (item != null) {
            dealStipulations.addElement(item);
        }
    }

    /**
     * The immutable instances of the deal stipulations, in the order they were added.
     */
    public Enumeration<CRepoDealStipulationRecord> DealStipulations() {
        return new Enumeration<CRepoDealStipulationRecord>() {
            private final Enumeration<CUpdatableRepoDealStipulationRecord> elements =
                    dealStipulations.elements();

            @Override
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            @Override
            public CRepoDealStipulationRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }
}
