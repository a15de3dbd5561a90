package com.ixdefen.lbn.spi.record.add_deal;

/** A response to a confirmDeal SPI call.
 */
public class UpdatableConfirmDealAck extends ConfirmDealResponse {

	/**
	 * Built on first use and then kept.
	 */
	private ConfirmDealAck immutableInstance;

    // Methods
	/** Copy constructor. */
	public UpdatableConfirmDealAck(UpdatableConfirmDealAck instanceToCopy) {
		// Trade Notification Base Response
		this.setRequestId(instanceToCopy.getRequestId());
		// Request id and gid id are copied through the inherited setters. The version is copied
		// directly.
		this.setGidId(instanceToCopy.getGidId());
		// Attributes
		version = instanceToCopy.version;
	}

	/** Constructor. */
	public UpdatableConfirmDealAck() {
		super();
	}


    /** Get the updatable immutable instance.  In our safe manner.
     * @return the immutable instance. Can be an out-of-date instance if the updatable item has been modified since the last call to this function.
     */
    public ConfirmDealAck getImmutableInstance () {
        // Built only once. After that the same instance is returned, even if this record has
        // changed.
        if (immutableInstance == null) {
            immutableInstance = new ConfirmDealAck (this);
        }
        return immutableInstance;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    // Attributes
    /** The version number of the confirmation.
     */
    private String version;

}
