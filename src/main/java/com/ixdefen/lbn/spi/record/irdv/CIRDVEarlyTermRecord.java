package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only early termination provision of a deal: exercise dates and times, notice, fees and cash
 * settlement.
 */
public class CIRDVEarlyTermRecord {
    private CUpdatableIRDVEarlyTermRecord updatable;

    public CIRDVEarlyTermRecord(CUpdatableIRDVEarlyTermRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVEarlyTermRecord getMutableCopy() {
        return new CUpdatableIRDVEarlyTermRecord(updatable);
    }

    public CIRDVEarlyTermType Type() {
        return updatable.Type();
    }

    public CIRDVExerciseType ExerciseType() {
        return updatable.ExerciseType();
    }

    public String EarliestExerciseTime() {
        return updatable.EarliestExerciseTime();
    }

    public String EarliestExerciseTimeCenter() {
        return updatable.EarliestExerciseTimeCenter();
    }

    public String LatestExerciseTime() {
        return updatable.LatestExerciseTime();
    }

    public String LatestExerciseTimeCenter() {
        return updatable.LatestExerciseTimeCenter();
    }

    public String ExpirationTime() {
        return updatable.ExpirationTime();
    }

    public String ExpirationTimeCenter() {
        return updatable.ExpirationTimeCenter();
    }

    public Boolean FollowUpConfirmation() {
        return updatable.FollowUpConfirmation();
    }

    public CIRDVCalculationAgentType CalculationAgent() {
        return updatable.CalculationAgent();
    }

    public String PayerRole() {
        return updatable.PayerRole();
    }

    public String ReceiverRole() {
        return updatable.ReceiverRole();
    }

    public String CashSettlementCcy() {
        return updatable.CashSettlementCcy();
    }

    public CIRDVExerciseDateRecord ExerciseDate() {
        return updatable.ExerciseDate();
    }

    public CIRDVRelevantDateRecord RelevantDate() {
        return updatable.RelevantDate();
    }

    public CIRDVFeePaymentDateRecord FeePaymentDate() {
        return updatable.FeePaymentDate();
    }

    public CIRDVCashSettlementValuationRecord CashSettlementValuation() {
        return updatable.CashSettlementValuation();
    }

    public CIRDVFeeAmountRecord FeeAmount() {
        return updatable.FeeAmount();
    }

    public CIRDVCashSettlementPaymentRecord CashSettlementPayment() {
        return updatable.CashSettlementPayment();
    }

    public CIRDVExerciseNoticeRecord ExerciseNotice() {
        return updatable.ExerciseNotice();
    }
}
