package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * An acknowledgement for a successful confirm deal request, with the version confirmed.
 */
public class ConfirmDealAck implements ISPIDataRecord, ITransactionalAck {

	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableConfirmDealAck updatable;

	/** create an immutable wrapper around an updatable instance */
	public ConfirmDealAck(UpdatableConfirmDealAck updatable) {
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/** return a mutable instance of the wrapped object */
	public UpdatableConfirmDealAck getMutableCopy() {
		return new UpdatableConfirmDealAck(updatable);
	}

	@Override
	public Integer getRequestId() {
		return updatable.getRequestId();
	}

	public String getGidId() {
		return updatable.getGidId();
	}

	public String getSource() {
		return updatable.getSource();
	}

	public String getTarget() {
		return updatable.getTarget();
	}

	public String getVersion() {
		return updatable.getVersion();
	}
}
