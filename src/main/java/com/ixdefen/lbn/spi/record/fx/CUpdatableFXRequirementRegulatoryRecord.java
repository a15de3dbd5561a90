/*
 * Extends the common regulatory requirement record with FX fields for an account LEI, a block
 * indicator, an amend status and a securities-financing flag, each with a getter and setter. The
 * copy constructor copies the base part through super and then these fields. getImmutableInstance
 * builds one CFXCrossRequirementRegulatoryRecord from this object and caches it.
 */
package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.record.AmendStatus;
import com.ixdefen.lbn.spi.record.common.CUpdatableCommonRequirementRegulatoryRecord;

public class CUpdatableFXRequirementRegulatoryRecord extends CUpdatableCommonRequirementRegulatoryRecord {

	/**
	 * Built on the first getImmutableInstance call and returned on later calls; not copied by the
	 * copy constructor.
	 */
	private CFXCrossRequirementRegulatoryRecord immutableCache;

	// Data fields

	private String accountLEI;
	private Boolean blockIndicator;
	private AmendStatus amendStatus;
	private Boolean securitiesFinancingTrade;

	// Constructors

	public CUpdatableFXRequirementRegulatoryRecord() {
	}

	/**
	 * Copies the base-class state through super, then the four FX fields, two of them through
	 * their getters.
	 */
	public CUpdatableFXRequirementRegulatoryRecord(CUpdatableFXRequirementRegulatoryRecord requirementRegulatory) {
		super(requirementRegulatory);
		this.accountLEI = requirementRegulatory.accountLEI;
		this.blockIndicator = requirementRegulatory.blockIndicator;
		this.amendStatus = requirementRegulatory.getAmendStatus();
		this.securitiesFinancingTrade = requirementRegulatory.getSecuritiesFinancingTrade();
	}

	@Override
	public CFXCrossRequirementRegulatoryRecord getImmutableInstance() {
		if (immutableCache == null) {
			immutableCache = new CFXCrossRequirementRegulatoryRecord(this);
		}
		return immutableCache;
	}

	public String getAccountLEI() {
		return accountLEI;
	}

	public void setAccountLEI(String accountLEI) {
		this.accountLEI = accountLEI;
	}

	/**
	 * Overrides the base-class accessors, so the value is kept in this class's blockIndicator
	 * field.
	 */
	@Override
	public Boolean getBlockIndicator() {
		return blockIndicator;
	}

	@Override
	public void setBlockIndicator(Boolean blockIndicator) {
		this.blockIndicator = blockIndicator;
	}

	public AmendStatus getAmendStatus() {
		return amendStatus;
	}

	public void setAmendStatus(AmendStatus amendStatus) {
		this.amendStatus = amendStatus;
	}

	public Boolean getSecuritiesFinancingTrade() {
		return securitiesFinancingTrade;
	}

	public void setSecuritiesFinancingTrade(Boolean securitiesFinancingTrade) {
		this.securitiesFinancingTrade = securitiesFinancingTrade;
	}

}
