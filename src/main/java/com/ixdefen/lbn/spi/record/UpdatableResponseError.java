package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.record.add_deal.UpdatableAdditionalDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable error of a refused request: its code, a description and any additional details.
 */
public class UpdatableResponseError {

    /** Constructor */
    public UpdatableResponseError() {
    }

    /**
     * Copies the fields and the list of additional details; the details themselves are shared
     * with the original. The copy builds its own immutable instance.
     */
    public UpdatableResponseError(UpdatableResponseError instanceToCopy) {
        error = instanceToCopy.error;
        description = instanceToCopy.description;
        additionalDetails.addAll(instanceToCopy.additionalDetails);
    }

    /** Get the immutable instance, built on the first call.
     * @return the immutable instance. Can be an out-of-date instance if the updatable item has been modified since the last call to this function.
     */
    public ResponseError getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new ResponseError(this);
        }
        return immutableInstance;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the live list, so changes made through it change this record.
     */
    public List<UpdatableAdditionalDetail> getAdditionalDetails() {
        return additionalDetails;
    }

    public void addAdditionalDetail(UpdatableAdditionalDetail detail) {
        additionalDetails.add(detail);
    }

    private ResponseError immutableInstance;

    private String error;
    private String description;
    private List<UpdatableAdditionalDetail> additionalDetails =
            new ArrayList<UpdatableAdditionalDetail>();
}
