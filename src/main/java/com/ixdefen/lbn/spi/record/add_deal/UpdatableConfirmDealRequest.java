package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.IUpdatableRequest;
import com.ixdefen.lbn.spi.record.PartyNotify;

/** A request to confirm a deal */
public class UpdatableConfirmDealRequest implements IUpdatableRequest {

	/**
	 * Built on first use and then kept. Changes made after that do not show.
	 */
	private ConfirmDealRequest immutableInstance;

    // Methods
	/** Copy constructor. */
	public UpdatableConfirmDealRequest(UpdatableConfirmDealRequest instanceToCopy) {
		// Attributes
		gidId = instanceToCopy.gidId;
		source = instanceToCopy.source;
		target = instanceToCopy.target;
		requestId = instanceToCopy.requestId;
		version = instanceToCopy.version;
		// The notify record is shared with the source, not copied.
		notify = instanceToCopy.notify;
		when = instanceToCopy.when;
	}

    /** Constructor. */
    public UpdatableConfirmDealRequest() {
        super();
    }


    /** Get the updatable immutable instance.  In our safe manner.
     * @return the immutable instance. Can be an out-of-date instance if the updatable item has been modified since the last call to this function.
     */
    @Override
    public ConfirmDealRequest getImmutableInstance () {
        // Built only once. After that the same instance is returned.
        if (immutableInstance == null) {
            immutableInstance = new ConfirmDealRequest (this);
        }
        return immutableInstance;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
    
    public String getGidId() {
        return gidId;
    }

    public void setGidId(String gidId) {
        this.gidId = gidId;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public PartyNotify getNotify () {
        return notify;
    }

    public void setNotify (PartyNotify notify) {
        this.notify = notify;
    }

    public String getWhen () {
        return when;
    }

    public void setWhen (String when) {
        this.when = when;
    }

    // Attributes
    private String source;
    /** A required parameter. The client id of the unconfirmed deal that the client wishes to confirm. */
    private String gidId;
    /** A required parameter. The client generated id for this request. Used to determine which response is paired to which request. */
    private Integer requestId;
    /** A required parameter. The version to confirm. */
    private Integer version;
    /** A required parameter. The party to notify. */
    private String target;
    /** The party record representing who shall be notified */
    private PartyNotify notify;
    /** ISO8601 representation of when should this notification be sent. */
    private String when;



}
