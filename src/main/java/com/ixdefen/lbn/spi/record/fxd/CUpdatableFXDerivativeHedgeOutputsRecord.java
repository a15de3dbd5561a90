/*
 * Holds one hedge output of an FX derivative in mutable form: quantities, flows, rate, delivery
 * date, taker and maker accounts and references, hedge type and product data, plus nested fixing
 * details, an identifier, an ordered list of numbered requirements and regulatory data. Simple
 * values have same-named read/write method pairs, while nested records are exposed both as the
 * live updatable object and as an immutable view from its getImmutableInstance. Requirements sit
 * in a Vector that both constructors create, so it is never null, and they are looked up, removed
 * and numbered by their Num value. getImmutableInstance caches one CFXDerivativeHedgeOutputsRecord
 * built from this record.
 */
package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.record.common.IdentifierRecord;
import com.ixdefen.lbn.spi.record.common.UpdatableIdentifierRecord;

import java.util.Enumeration;
import java.util.Vector;

public class CUpdatableFXDerivativeHedgeOutputsRecord {

    /**
     * Set on the first getImmutableInstance call and cleared by nothing in this class, so every
     * later call returns that same object even after setters run.
     */
    private CFXDerivativeHedgeOutputsRecord immutableInstance;
	private Integer num;
	private String legId;
	private String ccy1Quantity;
	private FXDerivativeCcyBuySellType ccy1Flow;
	private String ccy2Quantity;
	private FXDerivativeCcyBuySellType ccy2Flow;
	private String ccy1Rate;
	private String ccy2Rate;
	private String rate;
	private FXDerivativeRateBasisType rateBasis;
	private String deliveryDate;
	private String takerAccount;
	private String makerAccount;
	private String takerReference;
	private String takerConfirmation;
	private String makerReference;
	private String makerConfirmation;
	private Boolean nonDeliverable;
	private FXDerivativeHedgeType hedgeType;
	private String uniqueProductId;
	private String dealtCurrency;
	private CUpdatableFXDerivativeFixingDetailsRecord fixingDetails;
    private UpdatableIdentifierRecord identifier;
    private Vector<CUpdatableFXDerivativeRequirementRecord> requirements;
    private CUpdatableFXDerivativeLegRegulatoryRecord regulatory;

	public CUpdatableFXDerivativeHedgeOutputsRecord() {
	    super();
        requirements = new Vector<CUpdatableFXDerivativeRequirementRecord>();
	}

	/**
	 * Copies simple values by reference and shares the identifier object with other. It builds
	 * separate fixing details, requirements and regulatory records through their copying
	 * constructors. The cached immutable instance is not carried over, so the copy builds its own.
	 */
	public CUpdatableFXDerivativeHedgeOutputsRecord(CUpdatableFXDerivativeHedgeOutputsRecord other) {
		super();
        num = other.num;
		legId = other.legId;
		ccy1Quantity = other.ccy1Quantity;
		ccy1Flow = other.ccy1Flow;
		ccy2Quantity = other.ccy2Quantity;
		ccy2Flow = other.ccy2Flow;
		ccy1Rate = other.ccy1Rate;
		ccy2Rate = other.ccy2Rate;
		rate = other.rate;
		rateBasis = other.rateBasis;
		deliveryDate = other.deliveryDate;
		takerAccount = other.takerAccount;
		makerAccount = other.makerAccount;
		takerConfirmation = other.takerConfirmation;
		takerReference = other.takerReference;
		makerConfirmation = other.makerConfirmation;
		makerReference = other.makerReference;
		nonDeliverable = other.nonDeliverable;
		hedgeType = other.hedgeType;
		uniqueProductId = other.uniqueProductId;
		dealtCurrency = other.dealtCurrency;
        // Only the reference is copied, so edits made through the shared UpdatableIdentifierRecord
        // show up in both records.
        identifier = other.identifier;

		if (other.fixingDetails != null) {
		    fixingDetails = new CUpdatableFXDerivativeFixingDetailsRecord(other.fixingDetails);
		}

        // other.requirements is never null because both constructors create it; the new Vector is
        // presized to other's count and filled in the same order.
        requirements = new Vector<CUpdatableFXDerivativeRequirementRecord>(other.requirements.size());
        for (Enumeration<CUpdatableFXDerivativeRequirementRecord> e = other.requirements.elements(); e.hasMoreElements();) {
            CUpdatableFXDerivativeRequirementRecord requirement = e.nextElement();
            requirements.addElement(new CUpdatableFXDerivativeRequirementRecord(requirement));
        }

        if (other.regulatory != null) {
            regulatory = new CUpdatableFXDerivativeLegRegulatoryRecord(other.regulatory);
        }
	}

    /**
     * For example, calling this, then Rate("1.2"), then this again returns the same object both
     * times, because the cache is only filled while it is empty.
     */
    public CFXDerivativeHedgeOutputsRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CFXDerivativeHedgeOutputsRecord(this);
        }
        return immutableInstance;
    }

    public Integer Num() {
		return num;
	}

	/**
	 * Takes a primitive int, so once a number is set it cannot be put back to null; the getter
	 * returns null until the first call.
	 */
	public void Num(int num) {
		this.num = num;
	}

    public String LegId() {
		return legId;
	}

	public void LegId(String legId) {
		this.legId = legId;
	}

	public FXDerivativeCcyBuySellType Ccy1Flow() {
		return ccy1Flow;
	}

	public void Ccy1Flow(FXDerivativeCcyBuySellType ccy1Flow) {
		this.ccy1Flow = ccy1Flow;
	}

	public String Ccy1Quantity() {
		return ccy1Quantity;
	}

	public void Ccy1Quantity(String ccy1Quantity) {
		this.ccy1Quantity = ccy1Quantity;
	}

	public String Ccy2Quantity() {
		return ccy2Quantity;
	}

	public void Ccy2Quantity(String ccy2Quantity) {
		this.ccy2Quantity = ccy2Quantity;
	}

	public String Rate(){
		return rate;
	}

	public void Rate(String rate){
		this.rate = rate;
	}

	public FXDerivativeRateBasisType RateBasis(){
		return rateBasis;
	}

	public void RateBasis(FXDerivativeRateBasisType rateBasis){
		this.rateBasis = rateBasis;
	}

	public String DeliveryDate(){
		return deliveryDate;
	}

	public void DeliveryDate(String deliveryDate){
		this.deliveryDate = deliveryDate;
	}

	public String MakerAccount(){
		return makerAccount;
	}

	public void MakerAccount(String makerAccount){
		this.makerAccount = makerAccount;
	}

	public String TakerAccount(){
		return takerAccount;
	}

	public void TakerAccount(String takerAccount){
		this.takerAccount = takerAccount;
	}

	public String MakerReference(){
		return makerReference;
	}

	public void MakerReference(String makerReference){
		this.makerReference = makerReference;
	}

	public String MakerConfirmation(){
		return makerConfirmation;
	}

	public void MakerConfirmation(String makerConfirmation){
		this.makerConfirmation = makerConfirmation;
	}

	public String TakerReference(){
		return takerReference;
	}

	public void TakerReference(String takerReference){
		this.takerReference = takerReference;
	}

	public String TakerConfirmation(){
		return takerConfirmation;
	}

	public void TakerConfirmation(String takerConfirmation){
		this.takerConfirmation = takerConfirmation;
	}

	public Boolean isNonDeliverable(){
		return nonDeliverable;
	}

	public void isNonDeliverable(Boolean nonDeliverable){
		this.nonDeliverable = nonDeliverable;
	}

	public FXDerivativeHedgeType HedgeType(){
		return hedgeType;
	}

	public void HedgeType(FXDerivativeHedgeType hedgeType){
		this.hedgeType = hedgeType;
	}

	public void UniqueProductId(String uniqueProductId){
	    this.uniqueProductId = uniqueProductId;
	}

	public String UniqueProductId(){
	    return uniqueProductId;
	}

	public String DealtCurrency(){
	    return dealtCurrency;
	}

	public void DealtCurrency(String dealtCurrency){
	    this.dealtCurrency = dealtCurrency;
	}

    /**
     * Returns the identifier's immutable view, or null when no identifier has been set.
     */
    public IdentifierRecord Identifier() {
        return null != identifier ? identifier.getImmutableInstance() : null;
    }

    public void Identifier(UpdatableIdentifierRecord identifier) {
        this.identifier = identifier;
    }

    /**
     * Each call goes through the fixing record's getImmutableInstance, which builds a fresh object
     * every time, so repeated calls return different objects; UpdatableFixingDetails returns the
     * live record for editing instead.
     */
    public CFXDerivativeFixingDetailsRecord FixingDetails() {
	    if (fixingDetails != null) {
	        return fixingDetails.getImmutableInstance();
	    }
	    return null;
	}

	public CUpdatableFXDerivativeFixingDetailsRecord UpdatableFixingDetails() {
	    return fixingDetails;
	}

    public void FixingDetails(CUpdatableFXDerivativeFixingDetailsRecord fixingDetails) {
        this.fixingDetails = fixingDetails;
    }

    public int NumRequirements() {
        return requirements.size();
    }

    /**
     * Wraps the Vector's own enumeration and converts each requirement to its immutable view only
     * when nextElement is called, so the order matches UpdatableRequirements.
     */
    public Enumeration<CFXDerivativeRequirementRecord> Requirements() {
        return new Enumeration<CFXDerivativeRequirementRecord>() {
            Enumeration<CUpdatableFXDerivativeRequirementRecord> elements = requirements.elements();

            @Override
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            @Override
            public CFXDerivativeRequirementRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    public Enumeration<CUpdatableFXDerivativeRequirementRecord> UpdatableRequirements() {
        return requirements.elements();
    }

    public CFXDerivativeRequirementRecord RequirementWithNum(int num) {
        CUpdatableFXDerivativeRequirementRecord updatableRequirement = UpdatableRequirementWithNum(num);
        if (null != updatableRequirement) {
            return updatableRequirement.getImmutableInstance();
        }
        return null;
    }

    /**
     * A null requirement is ignored. An unnumbered requirement gets the current count as its
     * number: with two stored, it becomes 2. No check is made for an existing number. After
     * removing number 0 from 0, 1 and 2, the next unnumbered add is also numbered 2, and lookups
     * then find whichever comes first in the list.
     */
    public void AddRequirement(CUpdatableFXDerivativeRequirementRecord requirement) {
        if (null == requirement) {
            return;
        }
        if (null == requirement.Num()) {
            requirement.Num(requirements.size());
        }
        requirements.addElement(requirement);
    }

    /**
     * Removes the requirement found by UpdatableRequirementWithNum and returns it; returns null
     * when no requirement has that number.
     */
    public CUpdatableFXDerivativeRequirementRecord removeRequirementWithNum(int num) {
        CUpdatableFXDerivativeRequirementRecord updatableRequirement = UpdatableRequirementWithNum(num);
        if (null != updatableRequirement) {
            if (requirements.removeElement(updatableRequirement)) {
                return updatableRequirement;
            }
        }
        return null;
    }

    // Returns the first requirement whose number matches, or null.
    public CUpdatableFXDerivativeRequirementRecord UpdatableRequirementWithNum(int num) {
        CUpdatableFXDerivativeRequirementRecord updatableRequirement = null;

        boolean found = false;
        // Scans in list order and stops at the first match through the found flag; requirements
        // whose Num is still null never match.
        for (int i = 0, size = requirements.size(); i < size && !found; ++i) {
            CUpdatableFXDerivativeRequirementRecord nextRequirement = requirements.elementAt(i);
            Integer nextNum = nextRequirement.Num();
            if (null != nextNum && nextNum.intValue() == num) {
                updatableRequirement = nextRequirement;
                found = true;
            }
        }
        return updatableRequirement;
    }

    /**
     * Empties the list, so NumRequirements returns 0 and the next unnumbered AddRequirement is
     * numbered 0.
     */
    public void removeAllRequirements() {
        requirements.removeAllElements();
    }

    /**
     * Returns the regulatory record's immutable view, or null when none is set;
     * UpdatableFXDerivativeLegRegulatoryRecord returns the live record.
     */
    public CFXDerivativeLegRegulatoryRecord regulatory() {
        if (regulatory != null) {
            return regulatory.getImmutableInstance();
        }
        return null;
    }

    public CUpdatableFXDerivativeLegRegulatoryRecord UpdatableFXDerivativeLegRegulatoryRecord() {
        return regulatory;
    }

    public void Regulatory(CUpdatableFXDerivativeLegRegulatoryRecord regulatory) {
        this.regulatory = regulatory;
    }
}
