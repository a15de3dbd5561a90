package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.IRequest;
import com.ixdefen.lbn.spi.record.PartyNotify;

/**
 * A request to confirm a version of a deal, saying whom to notify and when.
 */
public class ConfirmDealRequest implements ISPIDataRecord, IRequest, ITransactionalRequest {

	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableConfirmDealRequest updatable;

	/** create an immutable wrapper around an updatable instance */
	public ConfirmDealRequest(UpdatableConfirmDealRequest updatable) {
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/** return a mutable instance of the wrapped object */
	@Override
	public UpdatableConfirmDealRequest getMutableCopy() {
		return new UpdatableConfirmDealRequest(updatable);
	}

	public Integer getRequestId() {
		return updatable.getRequestId();
	}

	public String getSource() {
		return updatable.getSource();
	}

	public String getTarget() {
		return updatable.getTarget();
	}

	public String getGidId() {
		return updatable.getGidId();
	}

	public Integer getVersion() {
		return updatable.getVersion();
	}

	public PartyNotify getNotify() {
		return updatable.getNotify();
	}

	public String getWhen() {
		return updatable.getWhen();
	}
}
