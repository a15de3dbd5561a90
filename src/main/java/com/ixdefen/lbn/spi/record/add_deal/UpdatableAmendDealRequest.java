package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.IUpdatableRequest;

/**
 * Mutable Amend Deal request, which holds the deal record and the routing fields.
 */
public class UpdatableAmendDealRequest implements IUpdatableRequest {

	/**
	 * Built on the first call to getImmutableInstance and not refreshed after that.
	 */
	private AmendDealRequest immutableInstance;

    // Methods

	/** Copy constructor. */
	public UpdatableAmendDealRequest(UpdatableAmendDealRequest instanceToCopy) {
		// Attributes
		deal = new CUpdatableDealRecord(instanceToCopy.deal);
		// The deal is deep-copied just above, but these values are assigned as they are.
		source = instanceToCopy.source;
		target = instanceToCopy.target;
		requestId = instanceToCopy.requestId;
	}

    /** Constructor */
    public UpdatableAmendDealRequest() {
        super();
    }


    // Methods

    /** Get the updatable immutable instance.  In our safe manner.
     * @return the immutable instance. Can be an out-of-date instance if the updatable item has been modified since the last call to this function.
     */
    @Override
    public AmendDealRequest getImmutableInstance() {
        // Built only once. Later edits to the deal or fields do not show in the result.
        if (immutableInstance == null) {
            immutableInstance = new AmendDealRequest (this);
        }
        return immutableInstance;
    }



    /**
     * Returns the live deal record, so changes made to it change this request.
     */
    public CUpdatableDealRecord getDeal() {
        return deal;
    }

    public void setDeal(CUpdatableDealRecord deal) {
        this.deal = deal;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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

    // Attributes
    private CUpdatableDealRecord deal;
    private String source;
    /** The client generated id for this request. Used to determine which response is paired to which request. */
    private Integer requestId;
    private String target;

}
