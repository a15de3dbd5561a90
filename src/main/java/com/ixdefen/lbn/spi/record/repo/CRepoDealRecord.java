package com.ixdefen.lbn.spi.record.repo;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

import java.util.Enumeration;

/**
 * Read-only view of a repo deal; every getter reads the wrapped CUpdatableRepoDealRecord.
 */
public class CRepoDealRecord extends CInstrumentDealRecord {

    private CUpdatableRepoDealRecord updatable;

    public CRepoDealRecord(CUpdatableRepoDealRecord updatable) {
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
        return new CUpdatableRepoDealRecord(updatable);
    }

    /**
     * The type as its wire code.
     */
    public String Type() {
        return CRepoDealType.toString(updatable.Type());
    }

    /**
     * The sub type as its wire code.
     */
    public String SubType() {
        return CRepoDealSubType.toString(updatable.SubType());
    }

    public String Ccy() {
        return updatable.Ccy();
    }

    public String StartDate() {
        return updatable.StartDate();
    }

    public String EndDate() {
        return updatable.EndDate();
    }

    public String ClearingDate() {
        return updatable.ClearingDate();
    }

    public String OriginalTenor() {
        return updatable.OriginalTenor();
    }

    public String TerminationDate() {
        return updatable.TerminationDate();
    }

    /**
     * The termination type as its wire code.
     */
    public String TerminationType() {
        return CRepoTerminationType.toString(updatable.TerminationType());
    }

    public CRepoDayBasis DayBasis() {
        return updatable.DayBasis();
    }

    public CRepoPriceMode PriceMode() {
        return updatable.PriceMode();
    }

    public CRepoTradeCollateralization Collateralization() {
        return updatable.Collateralization();
    }

    public CRepoSecuritySubType CollateralType() {
        return updatable.CollateralType();
    }

    public CRepoDocumentationRecord Documentation() {
        return updatable.Documentation();
    }

    public Enumeration<CRepoLeg> Legs() {
        return updatable.Legs();
    }

    public Enumeration<CRepoCollateral> Collaterals() {
        return updatable.Collaterals();
    }

    public Enumeration<CRepoDealStipulationRecord> DealStipulations() {
        return updatable.DealStipulations();
    }
}
