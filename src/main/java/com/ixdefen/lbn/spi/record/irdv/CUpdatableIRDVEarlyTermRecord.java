package com.ixdefen.lbn.spi.record.irdv;

/**
 * Updatable early termination terms. Scalar fields are shared on copy, while each nested date,
 * amount and settlement record is copied deeply.
 */
public class CUpdatableIRDVEarlyTermRecord {
    /**
     * Cached on first request of getImmutableInstance and never reset by this class.
     */
    private CIRDVEarlyTermRecord immutableInstance;

    private CIRDVEarlyTermType type;

    private CIRDVExerciseType exerciseType;

    private String payerRole;
    private String receiverRole;

    private String earliestExerciseTime;
    private String earliestExerciseTimeCenter;

    private String latestExerciseTime;
    private String latestExerciseTimeCenter;

    private String expirationTime;
    private String expirationTimeCenter;

    private Boolean followUpConfirmation;

    private CIRDVCalculationAgentType calculationAgent;

    private String cashSettlementCcy;

    private CUpdatableIRDVExerciseDateRecord exerciseDate;
    private CUpdatableIRDVRelevantDateRecord relevantDate;
    private CUpdatableIRDVFeePaymentDateRecord feePaymentDate;

    private CUpdatableIRDVCashSettlementValuationRecord cashSettlementValuation;
    private CUpdatableIRDVFeeAmountRecord feeAmount;
    private CUpdatableIRDVCashSettlementPaymentRecord cashSettlementPayment;
    private CUpdatableIRDVExerciseNoticeRecord exerciseNotice;


    public CUpdatableIRDVEarlyTermRecord() {
    }


    /**
     * Copies all fields from the original record
     *
     * @param original the original record
     */
    public CUpdatableIRDVEarlyTermRecord(CUpdatableIRDVEarlyTermRecord original) {
        super();

        // Enum, string and Boolean values are shared by reference between original and copy.
        type = original.type;

        exerciseType = original.exerciseType;

        payerRole = original.payerRole;
        receiverRole = original.receiverRole;

        earliestExerciseTime = original.earliestExerciseTime;
        earliestExerciseTimeCenter = original.earliestExerciseTimeCenter;

        latestExerciseTime = original.latestExerciseTime;
        latestExerciseTimeCenter = original.latestExerciseTimeCenter;

        expirationTime = original.expirationTime;
        expirationTimeCenter = original.expirationTimeCenter;

        followUpConfirmation = original.followUpConfirmation;

        calculationAgent = original.calculationAgent;

        cashSettlementCcy = original.cashSettlementCcy;

        // copy the early term exercise date details, if available
        if (original.exerciseDate != null) {
            exerciseDate = new CUpdatableIRDVExerciseDateRecord(original.exerciseDate);
        }

        // copy the early term relevant date details, if available
        if (original.relevantDate != null) {
            relevantDate = new CUpdatableIRDVRelevantDateRecord(original.relevantDate);
        }

        // copy the early term fee payment date details, if available
        if (original.feePaymentDate != null) {
            feePaymentDate = new CUpdatableIRDVFeePaymentDateRecord(original.feePaymentDate);
        }

        // copy the early term cash settlement valuation details, if available
        if (original.cashSettlementValuation != null) {
            cashSettlementValuation = new CUpdatableIRDVCashSettlementValuationRecord(original.cashSettlementValuation);
        }

        // copy the early term fee amount details, if available
        if (original.feeAmount != null) {
            feeAmount = new CUpdatableIRDVFeeAmountRecord(original.feeAmount);
        }

        // copy the early term cash settlement payment details, if available
        if (original.cashSettlementPayment != null) {
            cashSettlementPayment = new CUpdatableIRDVCashSettlementPaymentRecord(original.cashSettlementPayment);
        }

        // copy the early term exercise notice details, if available
        if (original.exerciseNotice != null) {
            exerciseNotice = new CUpdatableIRDVExerciseNoticeRecord(original.exerciseNotice);
        }
    }


    /**
     * Not synchronized; concurrent first calls may build separate immutable instances.
     */
    public CIRDVEarlyTermRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CIRDVEarlyTermRecord(this);
        }

        return immutableInstance;
    }

    final public CIRDVEarlyTermType Type() {
        return type;
    }

    final public void Type(CIRDVEarlyTermType type) {
        this.type = type;
    }


    final public CIRDVExerciseType ExerciseType() {
        return exerciseType;
    }


    final public void ExerciseType(CIRDVExerciseType exerciseType) {
        this.exerciseType = exerciseType;
    }


    final public String EarliestExerciseTime() {
        return earliestExerciseTime;
    }


    final public void EarliestExerciseTime(String earliestExerciseTime) {
        this.earliestExerciseTime = earliestExerciseTime;
    }


    final public String EarliestExerciseTimeCenter() {
        return earliestExerciseTimeCenter;
    }


    final public void EarliestExerciseTimeCenter(String earliestExerciseTimeCenter) {
        this.earliestExerciseTimeCenter = earliestExerciseTimeCenter;
    }


    final public String LatestExerciseTime() {
        return latestExerciseTime;
    }


    final public void LatestExerciseTime(String latestExerciseTime) {
        this.latestExerciseTime = latestExerciseTime;
    }


    final public String LatestExerciseTimeCenter() {
        return latestExerciseTimeCenter;
    }


    final public void LatestExerciseTimeCenter(String latestExerciseTimeCenter) {
        this.latestExerciseTimeCenter = latestExerciseTimeCenter;
    }


    final public String ExpirationTime() {
        return expirationTime;
    }


    final public void ExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }


    final public String ExpirationTimeCenter() {
        return expirationTimeCenter;
    }


    final public void ExpirationTimeCenter(String expirationTimeCenter) {
        this.expirationTimeCenter = expirationTimeCenter;
    }


    final public Boolean FollowUpConfirmation() {
        return followUpConfirmation;
    }


    final public void FollowUpConfirmation(Boolean followUpConfirmation) {
        this.followUpConfirmation = followUpConfirmation;
    }


    final public CIRDVCalculationAgentType CalculationAgent() {
        return calculationAgent;
    }


    final public void CalculationAgent(CIRDVCalculationAgentType calculationAgent) {
        this.calculationAgent = calculationAgent;
    }


    final public String PayerRole() {
        return payerRole;
    }


    final public void PayerRole(String payerRole) {
        this.payerRole = payerRole;
    }


    final public String ReceiverRole() {
        return receiverRole;
    }


    final public void ReceiverRole(String receiverRole) {
        this.receiverRole = receiverRole;
    }


    final public String CashSettlementCcy() {
        return cashSettlementCcy;
    }


    final public void CashSettlementCcy(String cashSettlementCcy) {
        this.cashSettlementCcy = cashSettlementCcy;
    }


    /**
     * Returns a reference to an updatable copy of the early term exercise date record
     *
     * @return a reference to an updatable copy of the early term exercise date record
     */
    public CUpdatableIRDVExerciseDateRecord UpdatableIRDVExerciseDate() {
        // Returns the live record; edits through it change this early term record.
        return exerciseDate;
    }

    /**
     * Returns a reference to the immutable view of the early term exercise date record
     *
     * @return a reference to the immutable view of the early term exercise date record
     */
    final public CIRDVExerciseDateRecord ExerciseDate() {
        if (exerciseDate != null) {
            return exerciseDate.getImmutableInstance();
        }

        return null;
    }

    /**
     * Stored by reference, not copied.
     */
    final public void ExerciseDate(CUpdatableIRDVExerciseDateRecord exerciseDate) {
        this.exerciseDate = exerciseDate;
    }



    /**
     * Returns a reference to an updatable copy of the early term relevant date record
     *
     * @return a reference to an updatable copy of the early term relevant date record
     */
    public CUpdatableIRDVRelevantDateRecord UpdatableIRDVRelevantDate() {
        // Returns the live record; edits through it change this early term record.
        return relevantDate;
    }

    /**
     * Returns a reference to the immutable view of the early term relevant date record
     *
     * @return a reference to the immutable view of the early term relevant date record
     */
    final public CIRDVRelevantDateRecord RelevantDate() {
        if (relevantDate != null) {
            return relevantDate.getImmutableInstance();
        }

        return null;
    }

    /**
     * Stored by reference, not copied.
     */
    final public void RelevantDate(CUpdatableIRDVRelevantDateRecord relevantDate) {
        this.relevantDate = relevantDate;
    }


    /**
     * Returns a reference to an updatable copy of the early term fee payment date record
     *
     * @return a reference to an updatable copy of the early term fee payment date record
     */
    public CUpdatableIRDVFeePaymentDateRecord UpdatableIRDVFeePaymentDate() {
        // Returns the live record; edits through it change this early term record.
        return feePaymentDate;
    }

    /**
     * Returns a reference to the immutable view of the early term fee payment date record
     *
     * @return a reference to the immutable view of the early term fee payment date record
     */
    final public CIRDVFeePaymentDateRecord FeePaymentDate() {
        if (feePaymentDate != null) {
            return feePaymentDate.getImmutableInstance();
        }

        return null;
    }

    /**
     * Stored by reference, not copied.
     */
    final public void FeePaymentDate(CUpdatableIRDVFeePaymentDateRecord feePaymentDate) {
        this.feePaymentDate = feePaymentDate;
    }


    /**
     * Returns a reference to an updatable copy of the early term cash settlement valuation record
     *
     * @return a reference to an updatable copy of the early term cash settlement valuation record
     */
    public CUpdatableIRDVCashSettlementValuationRecord UpdatableIRDVCashSettlementValuation() {
        // Returns the live record; edits through it change this early term record.
        return cashSettlementValuation;
    }

    /**
     * Returns a reference to the immutable view of the early term cash settlement valuation record
     *
     * @return a reference to the immutable view of the early term cash settlement valuation record
     */
    final public CIRDVCashSettlementValuationRecord CashSettlementValuation() {
        if (cashSettlementValuation != null) {
            return cashSettlementValuation.getImmutableInstance();
        }

        return null;
    }

    /**
     * Stored by reference, not copied.
     */
    final public void CashSettlementValuation(CUpdatableIRDVCashSettlementValuationRecord cashSettlementValuation) {
        this.cashSettlementValuation = cashSettlementValuation;
    }


    /**
     * Returns a reference to an updatable copy of the early term fee amount record
     *
     * @return a reference to an updatable copy of the early term fee amount record
     */
    public CUpdatableIRDVFeeAmountRecord UpdatableIRDVFeeAmount() {
        // Returns the live record; edits through it change this early term record.
        return feeAmount;
    }

    /**
     * Returns a reference to the immutable view of the early term fee amount record
     *
     * @return a reference to the immutable view of the early term fee amount record
     */
    final public CIRDVFeeAmountRecord FeeAmount() {
        if (feeAmount != null) {
            return feeAmount.getImmutableInstance();
        }

        return null;
    }

    /**
     * Stored by reference, not copied.
     */
    final public void FeeAmount(CUpdatableIRDVFeeAmountRecord feeAmount) {
        this.feeAmount = feeAmount;
    }


    /**
     * Returns a reference to an updatable copy of the early term cash settlement payment record
     *
     * @return a reference to an updatable copy of the early term cash settlement payment record
     */
    public CUpdatableIRDVCashSettlementPaymentRecord UpdatableIRDVCashSettlementPayment() {
        // Returns the live record; edits through it change this early term record.
        return cashSettlementPayment;
    }

    /**
     * Returns a reference to the immutable view of the early term cash settlement payment record
     *
     * @return a reference to the immutable view of the early term cash settlement payment record
     */
    final public CIRDVCashSettlementPaymentRecord CashSettlementPayment() {
        if (cashSettlementPayment != null) {
            return cashSettlementPayment.getImmutableInstance();
        }

        return null;
    }

    /**
     * Stored by reference, not copied.
     */
    final public void CashSettlementPayment(CUpdatableIRDVCashSettlementPaymentRecord cashSettlementPayment) {
        this.cashSettlementPayment = cashSettlementPayment;
    }


    /**
     * Returns a reference to an updatable copy of the early term exercise notice record
     *
     * @return a reference to an updatable copy of the early term exercise notice record
     */
    public CUpdatableIRDVExerciseNoticeRecord UpdatableIRDVExerciseNotice() {
        // Returns the live record; edits through it change this early term record.
        return exerciseNotice;
    }

    /**
     * Returns a reference to the immutable view of the early term exercise notice record
     *
     * @return a reference to the immutable view of the early term exercise notice record
     */
    final public CIRDVExerciseNoticeRecord ExerciseNotice() {
        if (exerciseNotice != null) {
            return exerciseNotice.getImmutableInstance();
        }

        return null;
    }

    /**
     * Stored by reference, not copied.
     */
    final public void ExerciseNotice(CUpdatableIRDVExerciseNoticeRecord exerciseNotice) {
        this.exerciseNotice = exerciseNotice;
    }
}
