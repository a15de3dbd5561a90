package com.ixdefen.lbn.spi.record.fra;

import com.ixdefen.lbn.spi.record.DateConventionType;

/**
 * Mutable builder for a date of an FRA stream with its moving convention and center; FRADate is its
 * read-only view.
 */
public class UpdatableFRADate {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private FRADate immutableInstance;

    private String date;
    private DateConventionType dateMovingConvention;
    private String center;

    public UpdatableFRADate() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public UpdatableFRADate(UpdatableFRADate source) {
        date = source.date;
        dateMovingConvention = source.dateMovingConvention;
        center = source.center;
    }

    public FRADate getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FRADate(this);
        }
        return immutableInstance;
    }

    /**
     * The unadjusted date.
     */
    public String date() {
        return date;
    }

    public void date(String value) {
        this.date = value;
    }

    /**
     * How the date moves when it falls on a holiday.
     */
    public DateConventionType dateMovingConvention() {
        return dateMovingConvention;
    }

    public void dateMovingConvention(DateConventionType value) {
        this.dateMovingConvention = value;
    }

    /**
     * The business center whose holidays the date follows.
     */
    public String center() {
        return center;
    }

    public void center(String value) {
        this.center = value;
    }
}
