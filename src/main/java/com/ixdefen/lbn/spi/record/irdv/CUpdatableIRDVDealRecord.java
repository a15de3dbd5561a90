package com.ixdefen.lbn.spi.record.irdv;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.RfqRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableRfqRecord;

import java.util.Enumeration;
import java.util.Vector;

/**
 * An updatable instance of {@link com.ixdefen.lbn.spi.record.irdv.CIRDVDealRecord}
 *
 */
public class CUpdatableIRDVDealRecord extends UpdatableInstrumentDealRecord {
    /**
     * Built lazily on first request and then kept; no setter clears it, so changes made after the
     * first call to getImmutableInstance are not reflected unless the immutable record reads
     * through to this object.
     */
    private CIRDVDealRecord immutableInstance;

    private CIRDVDealType type;
    private String baseCurrency;
    private String termsCurrency;
    private String baseAmountDPs;
    private String termsAmountDPs;
    private CIRDVCalculationAgentType calculationAgent;
    private String governingLaw;
    private CUpdatableIRDVEarlyTermRecord earlyTerm;
    private CUpdatableIRDVDocumentationRecord documentation;
    private CIRDVBasisType basis;
    private String indexSpread;
    private String localCurrency;
    private String currency1UsdRate;
    private String localCurrency1UsdRate;
    private String localCurrency2UsdRate;
    private String localCurrency3UsdRate;
    private String localCurrency2;
    private String localCurrency3;
    private Boolean immIndicator;
    private String brokerageAmount;
    private String brokerageCurrency;
    private Boolean clearable;
    private Boolean isSuspect;
    private UpdatableRfqRecord rfq;
    /**
     * Leg order is insertion order; AddLeg numbers a leg from this list's size at the time of
     * adding.
     */
    private Vector<CUpdatableIRDVLegRecord> legs = new Vector<CUpdatableIRDVLegRecord>();



    public CUpdatableIRDVDealRecord() {
    }


    /**
     * Copies all fields from the original record
     *
     * @param original the original record
     */
    public CUpdatableIRDVDealRecord(CUpdatableIRDVDealRecord original) {
        // The immutable instance is not copied, so the copy builds its own view on first request.
        super();

        // Enum values, strings and Boolean wrappers are shared by reference here; only the nested
        // updatable records and legs are copied.
        type = original.type;

        baseCurrency = original.baseCurrency;
        termsCurrency = original.termsCurrency;

        baseAmountDPs = original.baseAmountDPs;
        termsAmountDPs = original.termsAmountDPs;

        calculationAgent = original.calculationAgent;
        governingLaw = original.governingLaw;

        basis = original.basis;
        indexSpread = original.indexSpread;

        localCurrency = original.localCurrency;
        currency1UsdRate = original.currency1UsdRate;
        localCurrency1UsdRate = original.localCurrency1UsdRate;
        localCurrency2UsdRate = original.localCurrency2UsdRate;
        localCurrency3UsdRate = original.localCurrency3UsdRate;
        localCurrency2 = original.localCurrency2;
        localCurrency3 = original.localCurrency3;

        immIndicator = original.immIndicator;

        brokerageAmount = original.brokerageAmount;
        brokerageCurrency = original.brokerageCurrency;

        clearable = original.clearable;

        isSuspect = original.isSuspect;

       // assign a defensive copy of the early term record, rather than the original record
       if (original.earlyTerm != null) {
            earlyTerm = new CUpdatableIRDVEarlyTermRecord(original.earlyTerm);
        }

        // assign a defensive copy of the IRDV documentation record, rather than the original record
        if (original.documentation != null) {
            documentation = new CUpdatableIRDVDocumentationRecord(original.documentation);
        }

        // assign a defensive copy of the RFQ record, rather than the original record
        if (original.rfq != null) {
            rfq = new UpdatableRfqRecord(original.rfq);

        }

        // copy the legs
        Enumeration legsEnum = original.legs.elements();
        while (legsEnum.hasMoreElements()) {
            legs.addElement(new CUpdatableIRDVLegRecord((CUpdatableIRDVLegRecord)(legsEnum.nextElement())));
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public CInstrumentDealRecord getImmutableInstance() {
        // Not synchronized: two threads calling this at once on a fresh record may each build
        // their own immutable instance.
        if (immutableInstance == null) {
            immutableInstance = new CIRDVDealRecord(this);
        }

        return immutableInstance;
    }


    public CIRDVDealType Type() {
        return type;
    }


    public void Type(CIRDVDealType type) {
        this.type = type;
    }


    public String BaseCurrency() {
        return baseCurrency;
    }


    public void BaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }


    public String TermsCurrency() {
        return termsCurrency;
    }


    public void TermsCurrency(String termsCurrency) {
        this.termsCurrency = termsCurrency;
    }


    public String BaseAmountDPs() {
        return baseAmountDPs;
    }


    public void BaseAmountDPs(String baseAmountDPs) {
        this.baseAmountDPs = baseAmountDPs;
    }


    public String TermsAmountDPs() {
        return termsAmountDPs;
    }


    public void TermsAmountDPs(String termsAmountDPs) {
        this.termsAmountDPs = termsAmountDPs;
    }


    public int NumLegs() {
        return legs.size();
    }


    /**
     * Wraps each leg in its immutable view as it is enumerated, so callers of this method cannot
     * reach the updatable legs. The enumeration reads the live vector, so legs added or removed
     * meanwhile may be seen.
     */
    public Enumeration<CIRDVLegRecord> Legs() {
        return new Enumeration<CIRDVLegRecord>() {
            Enumeration<CUpdatableIRDVLegRecord> legEnumerator = legs.elements();

            public boolean hasMoreElements() {
                return legEnumerator.hasMoreElements();
            }

            public CIRDVLegRecord nextElement() {
                CUpdatableIRDVLegRecord updatableRec = legEnumerator.nextElement();
                return updatableRec.getImmutableInstance();
            }
        };
    }

    /**
     * Returns the live updatable legs; changes made through them alter this deal directly.
     */
    public Enumeration<CUpdatableIRDVLegRecord> UpdatableLegs() {
        return legs.elements();
    }

    /**
     * Finds a leg (if it exists) with the specified leg number
     *
     * @param num the leg number of the leg requested
     * @return the leg with the specified number, or null if no leg record with the number could be found
     */
    public CIRDVLegRecord LegWithNum(int num) {
        CUpdatableIRDVLegRecord updatableRec = UpdatableLegWithNum(num);
        if (updatableRec != null) {
            return updatableRec.getImmutableInstance();
        }

        return null;
    }

    /**
     * Linear scan that stops at the first match, so with duplicate leg numbers the earliest added
     * leg wins. Legs whose number is null never match.
     */
    public CUpdatableIRDVLegRecord UpdatableLegWithNum(int num) {
        CUpdatableIRDVLegRecord leg = null;
        boolean found = false;

        int len = legs.size();
        for (int i=0; (i < len) && !found; ++i) {
            CUpdatableIRDVLegRecord l = legs.elementAt(i);
            Integer n = l.Num();
            if ((n != null) && ( n.intValue() == num ) ) {
                leg = l;
                found = true;
            }
        }

        return leg;
    }

    /**
     * Adds a leg to this deal, numbering it by its position if it has no leg number yet
     * @param leg the Leg record to be added
     */
    public void AddLeg(CUpdatableIRDVLegRecord leg) {
        // A null leg is ignored rather than added.
        if (leg != null) {
            // A leg without a number gets its zero-based position, e.g. the third leg added to a
            // deal with two legs gets number 2. An explicitly numbered leg keeps its number, so
            // numbers can repeat.
            if (leg.Num() == null) {
                leg.Num(legs.size());
            }

            legs.addElement(leg);
        }
    }

    public void removeAllLegs() {
        legs.removeAllElements();
    }

    /**
     * Removes the first leg (if any) with the specified leg number. If the leg was
     * not found in the list, nothing occurs.
     *
     * @param num the leg number to remove leg record for
     * @return the record removed, or null if no record was removed
     */
    public CUpdatableIRDVLegRecord removeLegWithNum(int num) {
        CUpdatableIRDVLegRecord updatableLegRec = UpdatableLegWithNum(num);
        if (updatableLegRec != null) {
            // Only the first leg with this number is removed; any later leg with the same number
            // stays.
            if (legs.removeElement(updatableLegRec)) {
                return updatableLegRec;
            }
            else {
                return null;
            }
        }

        return null;
    }


    public CIRDVCalculationAgentType CalculationAgent() {
        return calculationAgent;
    }


    public void CalculationAgent(CIRDVCalculationAgentType calculationAgent) {
        this.calculationAgent = calculationAgent;
    }


    public String GoverningLaw() {
        return governingLaw;
    }


    public void GoverningLaw(String governingLaw) {
        this.governingLaw = governingLaw;
    }


    /**
     * Returns a reference to an updatable copy of the early term record
     *
     * @return a reference to an updatable copy of the early term record
     */
    public CUpdatableIRDVEarlyTermRecord UpdatableIRDVEarlyTermRecord() {
        // Returns the live record, not a copy, so changes to it alter this deal.
        return earlyTerm;
    }

    /**
     * Returns a reference to the immutable view of the early term record
     *
     * @return a reference to the immutable view of the early term record
     */
    final public CIRDVEarlyTermRecord EarlyTerm() {
        if (earlyTerm != null) {
            return earlyTerm.getImmutableInstance();
        }

        return null;
    }

    /**
     * Stores the given record by reference; later edits by the caller show through this deal.
     */
    final public void EarlyTerm(CUpdatableIRDVEarlyTermRecord earlyTerm) {
        this.earlyTerm = earlyTerm;
    }


    /**
     * Returns a reference to an updatable copy of the IRDV documentation record
     *
     * @return a reference to an updatable copy of the IRDV documentation record
     */
    public CUpdatableIRDVDocumentationRecord UpdatableIRDVDocumentation() {
        // Returns the live record, not a copy, so changes to it alter this deal.
        return documentation;
    }

    /**
     * Returns a reference to the immutable view of the IRDV documentation record
     *
     * @return a reference to the immutable view of the IRDV documentation record
     */
    final public CIRDVDocumentationRecord Documentation() {
        if (documentation != null) {
            return documentation.getImmutableInstance();
        }

        return null;
    }

    /**
     * Stores the given record by reference; later edits by the caller show through this deal.
     */
    final public void Documentation(CUpdatableIRDVDocumentationRecord documentation) {
        this.documentation = documentation;
    }


    final public CIRDVBasisType Basis() {
        return basis;
    }

    final public void Basis(CIRDVBasisType basis) {
        this.basis = basis;
    }

    final public String IndexSpread() {
        return indexSpread;
    }

    final public void IndexSpread(String spread) {
        indexSpread = spread;
    }

    final public String LocalCurrency() {
        return localCurrency;
    }


    final public void LocalCurrency(String currency) {
        localCurrency = currency;
    }

    public void Currency1UsdRate(String value) {  currency1UsdRate=value;   }
    public String Currency1UsdRate()  {   return currency1UsdRate;    }

    public void LocalCurrency1UsdRate(String value) {  localCurrency1UsdRate=value;   }
    public String LocalCurrency1UsdRate()  {   return localCurrency1UsdRate;    }

    public void LocalCurrency2UsdRate(String value) {  localCurrency2UsdRate=value;   }
    public String LocalCurrency2UsdRate()  {   return localCurrency2UsdRate;    }

    public void LocalCurrency3UsdRate(String value) {  localCurrency3UsdRate=value;   }
    public String LocalCurrency3UsdRate()  {   return localCurrency3UsdRate;    }

    public void LocalCurrency2(String value) {  localCurrency2=value;   }
    public String LocalCurrency2()  {   return localCurrency2;    }

    public void LocalCurrency3(String value) {  localCurrency3=value;   }
    public String LocalCurrency3()  {   return localCurrency3;    }

    public Boolean iMM()       {    return  immIndicator;         }
    public void iMM(Boolean value){    immIndicator = value;    }

    public String BrokerageAmount() { return brokerageAmount; }
    public void BrokerageAmount(String value) { brokerageAmount=value; }

    public String BrokerageCurrency() { return brokerageCurrency; }
    public void BrokerageCurrency(String value) { brokerageCurrency=value; }

    public Boolean Clearable() { return clearable; }
    public void Clearable(Boolean value) { clearable = value;    }

    public Boolean IsSuspect () {  return isSuspect;                 }
    public void IsSuspect(Boolean value)  {  isSuspect = value; }


    /**
     * Returns the RFQ that describes this deal.
     *
     * @return the RFQ that describes this deal, or null if none is set
     */
    public RfqRecord Rfq() {
        if (rfq != null) {
            return rfq.getImmutableInstance();
        }

        return null;
    }

    /**
     * Returns the live RFQ record, so changes made through it alter this deal.
     */
    public UpdatableRfqRecord UpdatableRfq() {
        return rfq;
    }

    /**
     * Sets the RFQ details for this instance.
     *
     * @param updatableRfqRecord a RfqRecord instance containing information about the RFQ
     */
    public void Rfq(UpdatableRfqRecord updatableRfqRecord) {
        // Stored by reference; the caller's later edits to the record show through this deal.
        this.rfq = updatableRfqRecord;
    }
}
