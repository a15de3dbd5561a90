package com.ixdefen.lbn.spi.record;

/**
 * Updatable owner data of a deal: who made, passed, owns and last acted on it.
 */
public class UpdatableOwnerDataRecord {
    private OwnerDataRecord immutableInstance;

    private String sysNum;
    private String origin;
    private String monitor;
    private String makerName;
    private String lastMakerName;
    private String passer;
    private String lastPasser;
    private String lastOwnedBy;
    private String toUserSet;
    private String lastUserSet;
    private String defaultSalesGroup;
    private Boolean accepted;
    private Boolean stolen;
    private String lastActionBy;
    private String lastActionTime;

    public UpdatableOwnerDataRecord() {
    }

    /**
     * Copies every field of the original except the cached immutable instance.
     */
    public UpdatableOwnerDataRecord(UpdatableOwnerDataRecord original) {
        super();
        sysNum = original.sysNum;
        origin = original.origin;
        monitor = original.monitor;
        makerName = original.makerName;
        lastMakerName = original.lastMakerName;
        passer = original.passer;
        lastPasser = original.lastPasser;
        lastOwnedBy = original.lastOwnedBy;
        toUserSet = original.toUserSet;
        lastUserSet = original.lastUserSet;
        defaultSalesGroup = original.defaultSalesGroup;
        accepted = original.accepted;
        stolen = original.stolen;
        lastActionBy = original.lastActionBy;
        lastActionTime = original.lastActionTime;
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public OwnerDataRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new OwnerDataRecord(this);
        }
        return immutableInstance;
    }

    public String getSysNum() {
        return sysNum;
    }

    public void setSysNum(String sysNum) {
        this.sysNum = sysNum;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getMonitor() {
        return monitor;
    }

    public void setMonitor(String monitor) {
        this.monitor = monitor;
    }

    public String getMakerName() {
        return makerName;
    }

    public void setMakerName(String makerName) {
        this.makerName = makerName;
    }

    public String getLastMakerName() {
        return lastMakerName;
    }

    public void setLastMakerName(String lastMakerName) {
        this.lastMakerName = lastMakerName;
    }

    public String getPasser() {
        return passer;
    }

    public void setPasser(String passer) {
        this.passer = passer;
    }

    public String getLastPasser() {
        return lastPasser;
    }

    public void setLastPasser(String lastPasser) {
        this.lastPasser = lastPasser;
    }

    public String getLastOwnedBy() {
        return lastOwnedBy;
    }

    public void setLastOwnedBy(String lastOwnedBy) {
        this.lastOwnedBy = lastOwnedBy;
    }

    public String getToUserSet() {
        return toUserSet;
    }

    public void setToUserSet(String toUserSet) {
        this.toUserSet = toUserSet;
    }

    public String getLastUserSet() {
        return lastUserSet;
    }

    public void setLastUserSet(String lastUserSet) {
        this.lastUserSet = lastUserSet;
    }

    public String getDefaultSalesGroup() {
        return defaultSalesGroup;
    }

    public void setDefaultSalesGroup(String defaultSalesGroup) {
        this.defaultSalesGroup = defaultSalesGroup;
    }

    public Boolean getAccepted() {
        return accepted;
    }

    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    public Boolean getStolen() {
        return stolen;
    }

    public void setStolen(Boolean stolen) {
        this.stolen = stolen;
    }

    public String getLastActionBy() {
        return lastActionBy;
    }

    public void setLastActionBy(String lastActionBy) {
        this.lastActionBy = lastActionBy;
    }

    public String getLastActionTime() {
        return lastActionTime;
    }

    public void setLastActionTime(String lastActionTime) {
        this.lastActionTime = lastActionTime;
    }
}
