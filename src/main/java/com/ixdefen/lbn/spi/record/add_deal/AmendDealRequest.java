package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.IRequest;

/**
 * A request to amend a deal with the deal record given.
 */
public class AmendDealRequest implements ISPIDataRecord, IRequest {

	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableAmendDealRequest updatable;

	/** create an immutable wrapper around an updatable instance */
	public AmendDealRequest(UpdatableAmendDealRequest updatable) {
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/** return a mutable instance of the wrapped object */
	@Override
	public UpdatableAmendDealRequest getMutableCopy() {
		return new UpdatableAmendDealRequest(updatable);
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

	public CDealRecord getDeal() {
		CUpdatableDealRecord deal = updatable.getDeal();
		return deal == null ? null : deal.getImmutableInstance();
	}
}
