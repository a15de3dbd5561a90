package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.CDealRecord;

/** The response to a findDealByDownstreamId SPI call, containing the deal */
public class UpdatableFindDealByDownstreamIdAck extends FindDealByDownstreamIdResponse {

	/**
	 * Built on first use and then kept.
	 */
	private FindDealByDownstreamIdAck immutableInstance;

    // Methods
	/** Copy constructor. */
	public UpdatableFindDealByDownstreamIdAck(UpdatableFindDealByDownstreamIdAck instanceToCopy) {
		super(instanceToCopy);
		// The deal record is shared with the source, not copied. The base fields come from the
		// superclass copy constructor.
		deal = instanceToCopy.deal;
	}

    /** Constructor. */
    public UpdatableFindDealByDownstreamIdAck() {
        super();
    }


    /** Get the updatable immutable instance.  In our safe manner.
     * @return the immutable instance. Can be an out-of-date instance if the updatable item has been modified since the last call to this function.
     */
    public FindDealByDownstreamIdAck getImmutableInstance () {
        if (immutableInstance == null) {
            // Built only once. It can be out of date after later changes.
            immutableInstance = new FindDealByDownstreamIdAck (this);
        }
        return immutableInstance;
    }

    public CDealRecord getDeal() {
        return deal;
    }

    public void setDeal(CDealRecord deal) {
        this.deal = deal;
    }

    // Attributes
    /** The deal record. */
    private CDealRecord deal;

}
