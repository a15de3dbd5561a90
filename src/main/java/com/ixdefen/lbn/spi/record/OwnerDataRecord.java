package com.ixdefen.lbn.spi.record;

/**
 * Read-only owner data of a deal.
 */
public class OwnerDataRecord {
    private UpdatableOwnerDataRecord updatable;

    public OwnerDataRecord(UpdatableOwnerDataRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public UpdatableOwnerDataRecord getMutableCopy() {
        return new UpdatableOwnerDataRecord(updatable);
    }

    public String getSysNum() {
        return updatable.getSysNum();
    }

    public String getOrigin() {
        return updatable.getOrigin();
    }

    public String getMonitor() {
        return updatable.getMonitor();
    }

    public String getMakerName() {
        return updatable.getMakerName();
    }

    public String getLastMakerName() {
        return updatable.getLastMakerName();
    }

    public String getPasser() {
        return updatable.getPasser();
    }

    public String getLastPasser() {
        return updatable.getLastPasser();
    }

    public String getLastOwnedBy() {
        return updatable.getLastOwnedBy();
    }

    public String getToUserSet() {
        return updatable.getToUserSet();
    }

    public String getLastUserSet() {
        return updatable.getLastUserSet();
    }

    public String getDefaultSalesGroup() {
        return updatable.getDefaultSalesGroup();
    }

    public Boolean getAccepted() {
        return updatable.getAccepted();
    }

    public Boolean getStolen() {
        return updatable.getStolen();
    }

    public String getLastActionBy() {
        return updatable.getLastActionBy();
    }

    public String getLastActionTime() {
        return updatable.getLastActionTime();
    }
}
