package com.ixdefen.lbn.spi.record.tp;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable builder for a TP leg; CTPLegRecord is its read-only view.
 */
public class CUpdatableTPLegRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CTPLegRecord immutableInstance;

    private Integer num;
    private String dealtAmount;
    private String creditAmount;
    private String amountOutstanding;
    private String valueDate;
    private String valueDateType;
    private Vector<CUpdatableTPRequirementRecord> requirements =
            new Vector<CUpdatableTPRequirementRecord>();

    public CUpdatableTPLegRecord() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public CUpdatableTPLegRecord(CUpdatableTPLegRecord source) {
        num = source.num;
        dealtAmount = source.dealtAmount;
        creditAmount = source.creditAmount;
        amountOutstanding = source.amountOutstanding;
        valueDate = source.valueDate;
        valueDateType = source.valueDateType;
        for (CUpdatableTPRequirementRecord item : source.requirements) {
            requirements.addElement(new CUpdatableTPRequirementRecord(item));
        }
    }

    public CTPLegRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CTPLegRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The number of this record within its list.
     */
    public Integer Num() {
        return num;
    }

    public void Num(int value) {
        this.num = value;
    }

    /**
     * The dealt amount.
     */
    public String DealtAmount() {
        return dealtAmount;
    }

    public void DealtAmount(String value) {
        this.dealtAmount = value;
    }

    /**
     * The credit amount.
     */
    public String CreditAmount() {
        return creditAmount;
    }

    public void CreditAmount(String value) {
        this.creditAmount = value;
    }

    /**
     * The amount outstanding.
     */
    public String AmountOutstanding() {
        return amountOutstanding;
    }

    public void AmountOutstanding(String value) {
        this.amountOutstanding = value;
    }

    /**
     * The value date.
     */
    public String ValueDate() {
        return valueDate;
    }

    public void ValueDate(String value) {
        this.valueDate = value;
    }

    /**
     * The value date type.
     */
    public String ValueDateType() {
        return valueDateType;
    }

    public void ValueDateType(String value) {
        this.valueDateType = value;
    }

    /**
     * Appends a requirement; null is ignored.
     */
    public void AddRequirement(CUpdatableTPRequirementRecord item) {
        if (item != null) {
            requirements.addElement(item);
        }
    }

    /**
     * The immutable instances of the requirements, in the order they were added.
     */
    public Enumeration<CTPRequirementRecord> Requirements() {
        return new Enumeration<CTPRequirementRecord>() {
            private final Enumeration<CUpdatableTPRequirementRecord> elements =
                    requirements.elements();

            @Override
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            @Override
            public CTPRequirementRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }
}
