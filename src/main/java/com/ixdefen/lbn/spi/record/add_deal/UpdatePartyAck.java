package com.ixdefen.lbn.spi.record.add_deal;

/**
 * An acknowledgement for a successful UpdateParty request
 */
public class UpdatePartyAck implements ITradeNotificationAck, ITransactionalAck {
	
	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableUpdatePartyAck updatable;
	
	/** create an immutable wrapper around an updatable instance */
	public UpdatePartyAck(UpdatableUpdatePartyAck updatable) {
		// Fails at once if given null, so every getter below can use the wrapped instance without
		// a null check.
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}
	
	/** return a mutable instance of the wrapped object */
	public UpdatableUpdatePartyAck getMutableCopy() {
		// Each call returns a new copy, so editing that copy does not affect this wrapper.
		return new UpdatableUpdatePartyAck(updatable);
	}

	/**
	 * Get the GID id associated with this party update request
	 * @return the GID id
	 */
	public String getGidId() {
		return updatable.getGidId();
	}

	@Override
	public Integer getRequestId() {
		// Reads through to the live wrapped instance, so a value changed there is seen here too.
		return updatable.getRequestId();
	}

	public String getSource() {
		return updatable.getSource();
	}

	public String getTarget() {
		return updatable.getTarget();
	}
}
