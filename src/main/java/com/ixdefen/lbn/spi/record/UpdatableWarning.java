package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.record.add_deal.UpdatableAdditionalDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable warning of an accepted request: its type, a description and any additional details.
 */
public class UpdatableWarning {

    /** Constructor */
    public UpdatableWarning() {
    }

    /**
     * Copies the fields and the list of additional details; the details themselves are shared
     * with the original. The copy builds its own immutable instance.
     */
    public UpdatableWarning(UpdatableWarning instanceToCopy) {
        type = instanceToCopy.type;
        description = instanceToCopy.description;
        additionalDetails.addAll(instanceToCopy.additionalDetails);
    }

    /** Get the immutable instance, built on the first call.
     * @return the immutable instance. Can be an out-of-date instance if the updatable item has been modified since the last call to this function.
     */
    public Warning getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new Warning(this);
        }
        return immutableInstance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    private Warning immutableInstance;

    private String type;
    private String description;
    private List<UpdatableAdditionalDetail> additionalDetails =
            new ArrayList<UpdatableAdditionalDetail>();
}
