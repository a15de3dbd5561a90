package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.UpdatableRequirementRemarksRecord;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable builder for one requirement of a money market leg: the account and amounts it allocates,
 * the references of both sides, and its settlement details, interest payments, nested parties and
 * remarks.
 */
public class CUpdatableMMRequirementRecord
{
    private CMMRequirementRecord immutableInstance;
    private Integer num;
    private Boolean takerBorrows;
    private String amount;
    private String amountOutstanding;
    private String previousAmount;
    private String maturityAmount;
    private String interestAmount;
    private String creditAmount;
    private String riskAmount;
    private String accountId;
    private String accountLongName;
    private String makerAccount;
    private String takerAccount;
    private String makerReference;
    private String takerReference;
    private String makerConfirmation;
    private String takerConfirmation;
    private String parentMakerReference;
    private String parentTakerReference;
    private String rolloverMakerReference;
    private String rolloverTakerReference;
    private String cancel;
    private String cancellationReason;
    private String cancelledByName;
    private String usiId;
    private CUpdatableMMRequirementRegulatoryRecord regulatory;
    private Vector<CUpdatableMMSettlementDetailsRecord> settlementDetails = new Vector<CUpdatableMMSettlementDetailsRecord>();
    private Vector<UpdatableMMInterestPaymentRecord> interestPayments = new Vector<UpdatableMMInterestPaymentRecord>();
    private Vector<UpdatableMMNestedPartyRecord> nestedParties = new Vector<UpdatableMMNestedPartyRecord>();
    private Vector<UpdatableRequirementRemarksRecord> requirementRemarksRecords = new Vector<UpdatableRequirementRemarksRecord>();

    public CUpdatableMMRequirementRecord()
    {
    }

    /**
     * The int is boxed into num, so requirements built this way are always matched by number
     * lookups.
     */
    public CUpdatableMMRequirementRecord(int num)
    {
        this.num = num;
    }

    /**
     * Deep copy: the regulatory record, settlement details, interest payments, nested parties and
     * remarks are all copied, so edits to the copy never reach the source. The cached immutable
     * instance is not copied.
     */
    public CUpdatableMMRequirementRecord(CUpdatableMMRequirementRecord original)
    {
        num = original.num;
        takerBorrows = original.takerBorrows;
        amount = original.amount;
        amountOutstanding = original.amountOutstanding;
        previousAmount = original.previousAmount;
        maturityAmount = original.maturityAmount;
        interestAmount = original.interestAmount;
        creditAmount = original.creditAmount;
        riskAmount = original.riskAmount;
        accountId = original.accountId;
        accountLongName = original.accountLongName;
        makerAccount = original.makerAccount;
        takerAccount = original.takerAccount;
        makerReference = original.makerReference;
        takerReference = original.takerReference;
        makerConfirmation = original.makerConfirmation;
        takerConfirmation = original.takerConfirmation;
        parentMakerReference = original.parentMakerReference;
        parentTakerReference = original.parentTakerReference;
        rolloverMakerReference = original.rolloverMakerReference;
        rolloverTakerReference = original.rolloverTakerReference;
        cancel = original.cancel;
        cancellationReason = original.cancellationReason;
        cancelledByName = original.cancelledByName;
        usiId = original.usiId;
        if (original.regulatory != null)
        {
            regulatory = new CUpdatableMMRequirementRegulatoryRecord(original.regulatory);
        }
        for (Enumeration<CUpdatableMMSettlementDetailsRecord> e = original.settlementDetails.elements(); e.hasMoreElements(); )
        {
            settlementDetails.addElement(new CUpdatableMMSettlementDetailsRecord(e.nextElement()));
        }
        for (Enumeration<UpdatableMMInterestPaymentRecord> e = original.interestPayments.elements(); e.hasMoreElements(); )
        {
            interestPayments.addElement(new UpdatableMMInterestPaymentRecord(e.nextElement()));
        }
        for (Enumeration<UpdatableMMNestedPartyRecord> e = original.nestedParties.elements(); e.hasMoreElements(); )
        {
            nestedParties.addElement(new UpdatableMMNestedPartyRecord(e.nextElement()));
        }
        for (Enumeration<UpdatableRequirementRemarksRecord> e = original.requirementRemarksRecords.elements(); e.hasMoreElements(); )
        {
            requirementRemarksRecords.addElement(new UpdatableRequirementRemarksRecord(e.nextElement()));
        }
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public CMMRequirementRecord getImmutableInstance()
    {
        if (immutableInstance == null)
        {
            immutableInstance = new CMMRequirementRecord(this);
        }
        return immutableInstance;
    }

    public Integer Num()
    {
        return num;
    }

    public void Num(int num)
    {
        this.num = num;
    }

    public Boolean TakerBorrows()
    {
        return takerBorrows;
    }

    public void TakerBorrows(Boolean takerBorrows)
    {
        this.takerBorrows = takerBorrows;
    }

    public String Amount()
    {
        return amount;
    }

    public void Amount(String amount)
    {
        this.amount = amount;
    }

    public String AmountOutstanding()
    {
        return amountOutstanding;
    }

    public void AmountOutstanding(String amountOutstanding)
    {
        this.amountOutstanding = amountOutstanding;
    }

    public String PreviousAmount()
    {
        return previousAmount;
    }

    public void PreviousAmount(String previousAmount)
    {
        this.previousAmount = previousAmount;
    }

    public String MaturityAmount()
    {
        return maturityAmount;
    }

    public void MaturityAmount(String maturityAmount)
    {
        this.maturityAmount = maturityAmount;
    }

    public String InterestAmount()
    {
        return interestAmount;
    }

    public void InterestAmount(String interestAmount)
    {
        this.interestAmount = interestAmount;
    }

    public String CreditAmount()
    {
        return creditAmount;
    }

    public void CreditAmount(String creditAmount)
    {
        this.creditAmount = creditAmount;
    }

    public String RiskAmount()
    {
        return riskAmount;
    }

    public void RiskAmount(String riskAmount)
    {
        this.riskAmount = riskAmount;
    }

    public String AccountId()
    {
        return accountId;
    }

    public void AccountId(String accountId)
    {
        this.accountId = accountId;
    }

    public String AccountLongName()
    {
        return accountLongName;
    }

    public void AccountLongName(String accountLongName)
    {
        this.accountLongName = accountLongName;
    }

    public String MakerAccount()
    {
        return makerAccount;
    }

    public void MakerAccount(String makerAccount)
    {
        this.makerAccount = makerAccount;
    }

    public String TakerAccount()
    {
        return takerAccount;
    }

    public void TakerAccount(String takerAccount)
    {
        this.takerAccount = takerAccount;
    }

    public String MakerReference()
    {
        return makerReference;
    }

    public void MakerReference(String makerReference)
    {
        this.makerReference = makerReference;
    }

    public String TakerReference()
    {
        return takerReference;
    }

    public void TakerReference(String takerReference)
    {
        this.takerReference = takerReference;
    }

    public String MakerConfirmation()
    {
        return makerConfirmation;
    }

    public void MakerConfirmation(String makerConfirmation)
    {
        this.makerConfirmation = makerConfirmation;
    }

    public String TakerConfirmation()
    {
        return takerConfirmation;
    }

    public void TakerConfirmation(String takerConfirmation)
    {
        this.takerConfirmation = takerConfirmation;
    }

    public String ParentMakerReference()
    {
        return parentMakerReference;
    }

    public void ParentMakerReference(String parentMakerReference)
    {
        this.parentMakerReference = parentMakerReference;
    }

    public String ParentTakerReference()
    {
        return parentTakerReference;
    }

    public void ParentTakerReference(String parentTakerReference)
    {
        this.parentTakerReference = parentTakerReference;
    }

    public String RolloverMakerReference()
    {
        return rolloverMakerReference;
    }

    public void RolloverMakerReference(String rolloverMakerReference)
    {
        this.rolloverMakerReference = rolloverMakerReference;
    }

    public String RolloverTakerReference()
    {
        return rolloverTakerReference;
    }

    public void RolloverTakerReference(String rolloverTakerReference)
    {
        this.rolloverTakerReference = rolloverTakerReference;
    }

    public String Cancel()
    {
        return cancel;
    }

    public void Cancel(String cancel)
    {
        this.cancel = cancel;
    }

    public String CancellationReason()
    {
        return cancellationReason;
    }

    public void CancellationReason(String cancellationReason)
    {
        this.cancellationReason = cancellationReason;
    }

    public String CancelledByName()
    {
        return cancelledByName;
    }

    public void CancelledByName(String cancelledByName)
    {
        this.cancelledByName = cancelledByName;
    }

    public String UsiId()
    {
        return usiId;
    }

    public void UsiId(String usiId)
    {
        this.usiId = usiId;
    }

    /**
     * Cached immutable view of the regulatory, or null when none is set.
     */
    public CMMRequirementRegulatoryRecord Regulatory()
    {
        return (regulatory != null) ? regulatory.getImmutableInstance() : null;
    }

    /**
     * Stores the given record itself, not a copy. Null clears it.
     */
    public void Regulatory(CUpdatableMMRequirementRegulatoryRecord regulatory)
    {
        this.regulatory = regulatory;
    }

    /**
     * Live view that maps each entry to its own cached immutable instance as the caller iterates,
     * in the order the entries were added.
     */
    public Enumeration<CMMSettlementDetailsRecord> SettlementDetails()
    {
        final Enumeration<CUpdatableMMSettlementDetailsRecord> iter = settlementDetails.elements();
        return new Enumeration<CMMSettlementDetailsRecord>() {
            @Override
            public boolean hasMoreElements()
            {
                return iter.hasMoreElements();
            }
            @Override
            public CMMSettlementDetailsRecord nextElement()
            {
                return iter.nextElement().getImmutableInstance();
            }
        };
    }

    /**
     * Linear search by each entry's own number, not its position. Entries without a number are
     * skipped and the first match wins. Returns null when nothing matches.
     */
    public CMMSettlementDetailsRecord SettlementDetailsWithNum(int num)
    {
        for (int i = 0, max = settlementDetails.size(); i < max; ++i)
        {
            CUpdatableMMSettlementDetailsRecord item = settlementDetails.elementAt(i);
            Integer itemNum = item.Num();
            if (itemNum != null && itemNum == num)
            {
                return item.getImmutableInstance();
            }
        }
        return null;
    }

    /**
     * Null is ignored. An entry without a number gets the current list size as its number, so the
     * first gets 0 and the next 1.
     */
    public void AddSettlementDetails(CUpdatableMMSettlementDetailsRecord item)
    {
        if (item != null)
        {
            if (item.Num() == null)
            {
                item.Num(settlementDetails.size());
            }
            settlementDetails.addElement(item);
        }
    }

    /**
     * Live view that maps each entry to its own cached immutable instance as the caller iterates,
     * in the order the entries were added.
     */
    public Enumeration<MMInterestPaymentRecord> InterestPayments()
    {
        final Enumeration<UpdatableMMInterestPaymentRecord> iter = interestPayments.elements();
        return new Enumeration<MMInterestPaymentRecord>() {
            @Override
            public boolean hasMoreElements()
            {
                return iter.hasMoreElements();
            }
            @Override
            public MMInterestPaymentRecord nextElement()
            {
                return iter.nextElement().getImmutableInstance();
            }
        };
    }

    /**
     * Null is ignored. An entry without a number gets the current list size as its number, so the
     * first gets 0 and the next 1.
     */
    public void AddInterestPayment(UpdatableMMInterestPaymentRecord item)
    {
        if (item != null)
        {
            if (item.num() == null)
            {
                item.num(interestPayments.size());
            }
            interestPayments.addElement(item);
        }
    }

    /**
     * Live view that maps each entry to its own cached immutable instance as the caller iterates,
     * in the order the entries were added.
     */
    public Enumeration<MMNestedPartyRecord> NestedParties()
    {
        final Enumeration<UpdatableMMNestedPartyRecord> iter = nestedParties.elements();
        return new Enumeration<MMNestedPartyRecord>() {
            @Override
            public boolean hasMoreElements()
            {
                return iter.hasMoreElements();
            }
            @Override
            public MMNestedPartyRecord nextElement()
            {
                return iter.nextElement().getImmutableInstance();
            }
        };
    }

    /**
     * Null is ignored. An entry without a number gets the current list size as its number, so the
     * first gets 0 and the next 1.
     */
    public void AddNestedParty(UpdatableMMNestedPartyRecord item)
    {
        if (item != null)
        {
            if (item.Num() == null)
            {
                item.Num(nestedParties.size());
            }
            nestedParties.addElement(item);
        }
    }

    /**
     * Live view that maps each entry to its own cached immutable instance as the caller iterates,
     * in the order the entries were added.
     */
    public Enumeration<RequirementRemarksRecord> RequirementRemarksRecords()
    {
        final Enumeration<UpdatableRequirementRemarksRecord> iter = requirementRemarksRecords.elements();
        return new Enumeration<RequirementRemarksRecord>() {
            @Override
            public boolean hasMoreElements()
            {
                return iter.hasMoreElements();
            }
            @Override
            public RequirementRemarksRecord nextElement()
            {
                return iter.nextElement().getImmutableInstance();
            }
        };
    }

    /**
     * Null is ignored; entries are kept in the order they are added.
     */
    public void AddRequirementRemarksRecord(UpdatableRequirementRemarksRecord item)
    {
        if (item != null)
        {
            requirementRemarksRecords.addElement(item);
        }
    }
}
