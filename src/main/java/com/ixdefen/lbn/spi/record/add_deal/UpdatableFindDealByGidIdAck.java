package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.CDealRecord;

/**
 * The updatable mutable instance for an acknowledgement to request deal details for given party GID
 */
public class UpdatableFindDealByGidIdAck extends FindDealByGidIdResponse {
	/**
	 * Built lazily by getImmutableInstance and reused afterwards; the copy constructor leaves it
	 * null, so each copy gets its own wrapper.
	 */
	private FindDealByGidIdAck immutableInstance;
	private CDealRecord deal;
	
	/**
	 * Construct a new empty updatable instance
	 */
	public UpdatableFindDealByGidIdAck() {
		super();
	}
	
	/**
	 * Copy constructor to create a new updatable instance as a copy of an existing updatable instance
	 * @param ack the updatable instance to copy
	 */
	public UpdatableFindDealByGidIdAck(UpdatableFindDealByGidIdAck ack) {
		super(ack);
		// Shares the same deal record with the source; a later change to that record shows up
		// through both instances.
		deal = ack.deal;
	}
	
	/**
	 * Get the immutable instance of this updatable instance
	 * @return the immutable instance
	 */
	public FindDealByGidIdAck getImmutableInstance() {
		// Creates the wrapper once on the first call, and every later call returns that same
		// object.
		if (immutableInstance == null)
			immutableInstance = new FindDealByGidIdAck(this);
		return immutableInstance;
	}
	
	/**
	 * Get a pointer to the deal record contained within
	 * @return a pointer to the deal
	 */
	public CDealRecord getDeal() {
		return deal;
	}
	
	/**
	 * Set a pointer to the deal contained within
	 * @param deal a pointer to the deal record to set
	 */
	public void setDeal(CDealRecord deal) {
		this.deal = deal;
	}
}
