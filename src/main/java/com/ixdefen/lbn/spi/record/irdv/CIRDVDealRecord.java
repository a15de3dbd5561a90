package com.ixdefen.lbn.spi.record.irdv;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.RfqRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

import java.util.Enumeration;

/**
 * Read-only interest rate derivative deal: each getter reads from the wrapped updatable deal.
 */
public class CIRDVDealRecord extends CInstrumentDealRecord {
    private CUpdatableIRDVDealRecord updatable;

    public CIRDVDealRecord(CUpdatableIRDVDealRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    @Override
    public UpdatableInstrumentDealRecord getMutableCopy() {
        return new CUpdatableIRDVDealRecord(updatable);
    }

    public CIRDVDealType Type() {
        return updatable.Type();
    }

    public String BaseCurrency() {
        return updatable.BaseCurrency();
    }

    public String TermsCurrency() {
        return updatable.TermsCurrency();
    }

    public String BaseAmountDPs() {
        return updatable.BaseAmountDPs();
    }

    public String TermsAmountDPs() {
        return updatable.TermsAmountDPs();
    }

    public int NumLegs() {
        return updatable.NumLegs();
    }

    public Enumeration<CIRDVLegRecord> Legs() {
        return updatable.Legs();
    }

    public CIRDVLegRecord LegWithNum(int num) {
        return updatable.LegWithNum(num);
    }

    public CIRDVCalculationAgentType CalculationAgent() {
        return updatable.CalculationAgent();
    }

    public String GoverningLaw() {
        return updatable.GoverningLaw();
    }

    public CIRDVEarlyTermRecord EarlyTerm() {
        return updatable.EarlyTerm();
    }

    public CIRDVDocumentationRecord Documentation() {
        return updatable.Documentation();
    }

    public CIRDVBasisType Basis() {
        return updatable.Basis();
    }

    public String IndexSpread() {
        return updatable.IndexSpread();
    }

    public String LocalCurrency() {
        return updatable.LocalCurrency();
    }

    public String Currency1UsdRate() {
        return updatable.Currency1UsdRate();
    }

    public String LocalCurrency1UsdRate() {
        return updatable.LocalCurrency1UsdRate();
    }

    public String LocalCurrency2UsdRate() {
        return updatable.LocalCurrency2UsdRate();
    }

    public String LocalCurrency3UsdRate() {
        return updatable.LocalCurrency3UsdRate();
    }

    public String LocalCurrency2() {
        return updatable.LocalCurrency2();
    }

    public String LocalCurrency3() {
        return updatable.LocalCurrency3();
    }

    public Boolean iMM() {
        return updatable.iMM();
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
}
