package com.ixdefen.lbn.spi.record.repo;

import java.util.Enumeration;

/**
 * Read-only view of a collateral of a repo deal; every getter reads the wrapped
 * CUpdatableRepoCollateral.
 */
public class CRepoCollateral {

    private CUpdatableRepoCollateral updatable;

    public CRepoCollateral(CUpdatableRepoCollateral updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableRepoCollateral getMutableCopy() {
        return new CUpdatableRepoCollateral(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public CRepoCollateralType Type() {
        return updatable.Type();
    }

    public CRepoCollateralInstrument Instrument() {
        return updatable.Instrument();
    }

    public CRepoCollateralId CollateralId() {
        return updatable.CollateralId();
    }

    public String Issuer() {
        return updatable.Issuer();
    }

    public String MaturityDate() {
        return updatable.MaturityDate();
    }

    public String Amount() {
        return updatable.Amount();
    }

    public String Price() {
        return updatable.Price();
    }

    public String CleanPrice() {
        return updatable.CleanPrice();
    }

    public Enumeration<CRepoCollateralStipulation> CollateralStipulations() {
        return updatable.CollateralStipulations();
    }
}
