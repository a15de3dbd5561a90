package com.ixdefen.lbn.spi.record.add_deal;

/**
 * The updatable mutable instance for an acknowledgement for a successful UpdateParty request
 */
public class UpdatableUpdatePartyAck extends UpdatePartyResponse {
	/**
	 * Package-visible, unlike the matching field in the other updatable classes; it is built
	 * lazily by getImmutableInstance.
	 */
	UpdatePartyAck immutableInstance;
	
	/**
	 * Construct a new empty updatable instance
	 */
	public UpdatableUpdatePartyAck() {
		super();
	}
	
	/**
	 * Copy constructor to create a new updatable instance as a copy of an existing updatable instance
	 * @param ack the updatable instance to copy
	 */
	public UpdatableUpdatePartyAck(UpdatableUpdatePartyAck ack) {
		// Only the request ID and GID are copied; source and target are left null in the copy.
		super();
		setRequestId(ack.getRequestId());
		setGidId(ack.getGidId());
	}
	
	/**
	 * Get the immutable instance of this updatable instance
	 * @return the immutable instance
	 */
	public UpdatePartyAck getImmutableInstance() {
		// Creates the wrapper once on the first call and returns that same object afterwards.
		if (immutableInstance == null)
			immutableInstance = new UpdatePartyAck(this);
		return immutableInstance;
	}
}
