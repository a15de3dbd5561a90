package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.ResponseError;
import com.ixdefen.lbn.spi.record.UpdatableResponseError;

/**
 * A rejection (NAck) for an UpdateParty request
 */
public class UpdatePartyNack implements ITradeNotificationNack, ITransactionalNack {

	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableUpdatePartyNack updatable;
	
	/** create an immutable wrapper around an updatable instance */
	public UpdatePartyNack(UpdatableUpdatePartyNack updatable) {
		// Fails at once if given null, so every getter below can use the wrapped instance without
		// a null check.
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}
	
	/** return a mutable instance of the wrapped object */
	public UpdatableUpdatePartyNack getMutableCopy() {
		// The copy has null source and target, because the copy constructor does not carry them
		// over.
		return new UpdatableUpdatePartyNack(updatable);
	}
	
	@Override
	public ResponseError getResponseError() {
		UpdatableResponseError responseError = updatable.getResponseError();
		// Passes null through when no error has been set, instead of failing.
		return responseError == null ? null : responseError.getImmutableInstance();
	}

	@Override
	public Integer getRequestId() {
		return updatable.getRequestId();
	}

	/**
	 * Get the GID ID associated with this rejection
	 * @return the GID ID
	 */
	public String getGidId() {
		return updatable.getGidId();
	}

	/**
	 * @return the version of the data to be returned on the party to which this Updateparty was targeted
	 */
	public String getVersion() {
		return updatable.getVersion();
	}

	public String getSource() {
		return updatable.getSource();
	}

	public String getTarget() {
		return updatable.getTarget();
	}
	
}
