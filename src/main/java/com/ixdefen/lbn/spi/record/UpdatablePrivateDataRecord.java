package com.ixdefen.lbn.spi.record;

/**
 * Updatable private data of an order: monitoring, markups, slippage, tracking price and archive
 * time.
 */
public class UpdatablePrivateDataRecord {
    private PrivateDataRecord immutableInstance;

    private Boolean monitoring;
    private Boolean activated;
    private String markup;
    private String slippage;
    private String basemu;
    private String customermu;
    private String volmu;
    private String branchmu;
    private String trackingPrice;
    private String archiveTime;

    public UpdatablePrivateDataRecord() {
    }

    /**
     * Copies every field of the original except the cached immutable instance.
     */
    public UpdatablePrivateDataRecord(UpdatablePrivateDataRecord original) {
        super();
        monitoring = original.monitoring;
        activated = original.activated;
        markup = original.markup;
        slippage = original.slippage;
        basemu = original.basemu;
        customermu = original.customermu;
        volmu = original.volmu;
        branchmu = original.branchmu;
        trackingPrice = original.trackingPrice;
        archiveTime = original.archiveTime;
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public PrivateDataRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new PrivateDataRecord(this);
        }
        return immutableInstance;
    }

    public Boolean getMonitoring() {
        return monitoring;
    }

    public void setMonitoring(Boolean monitoring) {
        this.monitoring = monitoring;
    }

    public Boolean getActivated() {
        return activated;
    }

    public void setActivated(Boolean activated) {
        this.activated = activated;
    }

    public String getMarkup() {
        return markup;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
    }

    public String getSlippage() {
        return slippage;
    }

    public void setSlippage(String slippage) {
        this.slippage = slippage;
    }

    public String getBasemu() {
        return basemu;
    }

    public void setBasemu(String basemu) {
        this.basemu = basemu;
    }

    public String getCustomermu() {
        return customermu;
    }

    public void setCustomermu(String customermu) {
        this.customermu = customermu;
    }

    public String getVolmu() {
        return volmu;
    }

    public void setVolmu(String volmu) {
        this.volmu = volmu;
    }

    public String getBranchmu() {
        return branchmu;
    }

    public void setBranchmu(String branchmu) {
        this.branchmu = branchmu;
    }

    public String getTrackingPrice() {
        return trackingPrice;
    }

    public void setTrackingPrice(String trackingPrice) {
        this.trackingPrice = trackingPrice;
    }

    public String getArchiveTime() {
        return archiveTime;
    }

    public void setArchiveTime(String archiveTime) {
        this.archiveTime = archiveTime;
    }
}
