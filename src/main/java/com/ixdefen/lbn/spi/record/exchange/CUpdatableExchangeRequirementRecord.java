/*
 * Holds the editable state of one requirement within a leg: taker side, account, quantity and
 * commission fields, plus two numbered child lists of remarks records and settlement details. It
 * follows the leg record's pattern. Plain getters return each child's read-only form from
 * getImmutableInstance, and Updatable-prefixed getters expose the stored objects. Children added
 * without a number get the current list size as their number, and WithNum lookups scan for the
 * first entry with that number.
 */
package com.ixdefen.lbn.spi.record.exchange;

import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.UpdatableRequirementRemarksRecord;

import java.util.Enumeration;
import java.util.Vector;

public class CUpdatableExchangeRequirementRecord 
{
	/**
	 * Read-only view created on the first getImmutableInstance call and reused afterwards, even if
	 * fields change later.
	 */
	private CExchangeRequirementRecord immutableInstance;

	private Integer num;
	private CExchangeTakerSide takerSide;
	private String accountLongName;
	private String accountId;
	private String takerAccount;
	private String takerAccountFullName;
	private String quantity;
	private String quantityOutstanding;
	private String quantityFilled;
	private String commission;
	private String commissionCcy;
	private CExchangeCommissionType commissionType;

	/**
	 * Both child lists are owned by this record; the copy constructor gives a copy its own
	 * entries, and each entry's Num is what the WithNum methods match.
	 */
	private Vector<UpdatableRequirementRemarksRecord> requirementRemarksRecords = new Vector<>();

    private Vector<CUpdatableExchangeSettlementDetailsRecord> settlementDetails = new Vector<>();

    public CUpdatableExchangeRequirementRecord()
    {
    }

    /**
     * Copies every scalar field and rebuilds every remarks and settlement entry through its copy
     * constructor, keeping order and Nums, so the two requirements share no child records. The
     * cached view is not copied, so the copy builds its own.
     */
    public CUpdatableExchangeRequirementRecord( CUpdatableExchangeRequirementRecord original )
    {
		num = original.num;
		takerSide = original.takerSide;
		accountLongName = original.accountLongName;
		accountId = original.accountId;
		takerAccount = original.takerAccount;
		takerAccountFullName = original.takerAccountFullName;
		quantity = original.quantity;
		quantityOutstanding = original.quantityOutstanding;
		quantityFilled = original.quantityFilled;
		commission = original.commission;
		commissionCcy = original.commissionCcy;
		commissionType = original.commissionType;

		for (Enumeration<UpdatableRequirementRemarksRecord> elements = original.requirementRemarksRecords.elements(); elements.hasMoreElements();) {
			requirementRemarksRecords.addElement(new UpdatableRequirementRemarksRecord(elements.nextElement()));
		}
		
		for (Enumeration<CUpdatableExchangeSettlementDetailsRecord> elements = original.settlementDetails.elements(); elements.hasMoreElements();) {
			settlementDetails.addElement(new CUpdatableExchangeSettlementDetailsRecord(elements.nextElement()));
		}
	}

	public CExchangeRequirementRecord getImmutableInstance()
	{
		if (immutableInstance == null) {
			immutableInstance = new CExchangeRequirementRecord(this);
		}
		return immutableInstance;
	}

	public Integer Num()	{return  num;}
	/**
	 * Accepts null, unlike the leg's Num(int), so the number can be cleared; AddRequirement on a
	 * leg then assigns a fresh one if the record is added while unnumbered.
	 */
	public void    Num(Integer value)   { num = value; }

	public String   AccountLongName()     { return accountLongName; }
	public void     AccountLongName(String s) { accountLongName = s; }

	public String   AccountId()     { return accountId; }
	public void     AccountId(String s) { accountId = s; }

	public CExchangeTakerSide    TakerSide() { return takerSide; }
	public void TakerSide(CExchangeTakerSide side)
	{
        this.takerSide = side;
	}

	public String   TakerAccount()     { return takerAccount; }
	public void     TakerAccount(String s) { takerAccount = s; }

	public String   TakerAccountFullName()     { return takerAccountFullName; }
	public void     TakerAccountFullName(String s) { takerAccountFullName = s; }

    public String   Quantity()     { return quantity; }
	public void     Quantity(String s) { quantity = s; }

    public String   QuantityOutstanding()     { return quantityOutstanding; }
	public void     QuantityOutstanding(String s) { quantityOutstanding = s; }

	public String   QuantityFilled()     { return quantityFilled; }
	public void     QuantityFilled(String s) { quantityFilled = s; }

	// Requirement Remarks Records
	public int NumRequirementRemarksRecords()
	{
		return requirementRemarksRecords.size();
	}

	/**
	 * Converts one remarks record per nextElement call, reading from the live Vector instead of a
	 * snapshot.
	 */
	public Enumeration<RequirementRemarksRecord> RequirementRemarksRecords()
	{
		return new Enumeration<RequirementRemarksRecord>() {
			Enumeration<UpdatableRequirementRemarksRecord> elements = requirementRemarksRecords.elements();
			public boolean hasMoreElements() {
				return elements.hasMoreElements();
			}

			public RequirementRemarksRecord nextElement() {
				return elements.nextElement().getImmutableInstance();
			}
		};
	}

	public Enumeration<UpdatableRequirementRemarksRecord> UpdatableRequirementRemarksRecords()
	{
		return requirementRemarksRecords.elements();
	}

	public RequirementRemarksRecord RequirementRemarksRecordWithNum(int num)
	{
		UpdatableRequirementRemarksRecord option = UpdatableRequirementRemarksRecordWithNum(num);
		return option != null ? option.getImmutableInstance() : null;
	}

	/**
	 * Stops at the first entry whose Num equals num, skipping entries with a null Num; returns
	 * null for an empty list or when nothing matches.
	 */
	public UpdatableRequirementRemarksRecord UpdatableRequirementRemarksRecordWithNum(int num)
	{
		UpdatableRequirementRemarksRecord foundOption = null;
		boolean		matched = false;
		int			i, nOptions = requirementRemarksRecords.size();

		for (i = 0; i < nOptions && !matched; i++) {
			UpdatableRequirementRemarksRecord requirementRemarks = requirementRemarksRecords.elementAt(i);
			Integer id = requirementRemarks.Num();
			if (id != null && id == num) {
				matched = true;
				foundOption = requirementRemarks;
			}
		}
		return foundOption;
	}

	/**
	 * Null is ignored; a record without a Num is given the list size, so the first one added to an
	 * empty list gets 0.
	 */
	public void AddRequirementRemarksRecord(UpdatableRequirementRemarksRecord requirementRemarksRecord)
	{
		if (requirementRemarksRecord != null) {
			if (requirementRemarksRecord.Num() == null)
			{
				requirementRemarksRecord.Num(requirementRemarksRecords.size());
			}
			requirementRemarksRecords.addElement(requirementRemarksRecord);
		}
	}

	public void removeAllRequirementRemarksRecords()
	{
		requirementRemarksRecords.removeAllElements();
	}

	// Settlement Details
	public int NumSettlementDetails()
	{
		return settlementDetails.size();
	}

	/**
	 * Same lazy per-element conversion as RequirementRemarksRecords, applied to the settlement
	 * details.
	 */
	public Enumeration<CExchangeSettlementDetailsRecord> SettlementDetails()
	{
		return new Enumeration<CExchangeSettlementDetailsRecord>() {
			Enumeration<CUpdatableExchangeSettlementDetailsRecord> elements = settlementDetails.elements();
			public boolean hasMoreElements() {
				return elements.hasMoreElements();
			}

			public CExchangeSettlementDetailsRecord nextElement() {
				return elements.nextElement().getImmutableInstance();
			}
		};
	}

	/**
	 * The stored records are returned, so edits made through this enumeration change this
	 * requirement.
	 */
	public Enumeration<CUpdatableExchangeSettlementDetailsRecord> UpdatableSettlementDetails()
	{
		return settlementDetails.elements();
	}

	public CExchangeSettlementDetailsRecord SettlementDetailsWithNum(int num)
	{
		CUpdatableExchangeSettlementDetailsRecord settlementDetailsRecord = UpdatableSettlementDetailsWithNum(num);
		return settlementDetailsRecord != null ? settlementDetailsRecord.getImmutableInstance() : null;
	}

	/**
	 * With settlement Nums 0, 1, 1, a lookup of 1 returns the second entry and a lookup of 3
	 * returns null.
	 */
	public CUpdatableExchangeSettlementDetailsRecord UpdatableSettlementDetailsWithNum(int num)
	{
		CUpdatableExchangeSettlementDetailsRecord foundOption = null;
		boolean		matched = false;
		int			i, nOptions = settlementDetails.size();

		for (i = 0; i < nOptions && !matched; i++) {
			CUpdatableExchangeSettlementDetailsRecord option = settlementDetails.elementAt(i);
			Integer id = option.Num();
			if (id != null && id == num) {
				matched = true;
				foundOption = option;
			}
		}
		return foundOption;
	}

	/**
	 * A record that already has a Num keeps it, so numbers can repeat, and only the first entry
	 * with a given number is reachable by that number.
	 */
	public void AddSettlementDetails(CUpdatableExchangeSettlementDetailsRecord option)
	{
		if (option != null) {
			if (option.Num() == null)
			{
                option.Num(settlementDetails.size());
			}
            settlementDetails.addElement(option);
		}
	}

	public void removeAllSettlementDetails()
	{
        settlementDetails.removeAllElements();
	}

	/**
	 * Removes and returns the first entry with that Num, or returns null when none has it. Other
	 * entries keep their Nums, so the list size can later hand out a number that is still in use.
	 */
	public CUpdatableExchangeSettlementDetailsRecord removeSettlementDetailsWithNum(int num)
	{
		CUpdatableExchangeSettlementDetailsRecord option = UpdatableSettlementDetailsWithNum(num);

		if (option != null) {
			if (settlementDetails.removeElement(option))
				return option;
		}
		return null;

	}

	public String   Commission()     { return commission; }
	public void     Commission(String s) { commission = s; }
	public String   CommissionCcy()     { return commissionCcy; }
	public void     CommissionCcy(String s) { commissionCcy = s; }
	public CExchangeCommissionType   CommissionType()     { return commissionType; }
	public void CommissionType(CExchangeCommissionType type) { commissionType = type; }


}
