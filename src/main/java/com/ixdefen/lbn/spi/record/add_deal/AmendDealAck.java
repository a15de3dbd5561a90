package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.UpdatableWarning;
import com.ixdefen.lbn.spi.record.Warning;
import java.util.ArrayList;
import java.util.List;

/**
 * An acknowledgement for a successful amend deal request: the GID id of the deal and any warnings.
 */
public class AmendDealAck implements ISPIDataRecord, ITradeNotificationAck {

	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableAmendDealAck updatable;

	/** create an immutable wrapper around an updatable instance */
	public AmendDealAck(UpdatableAmendDealAck updatable) {
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/** return a mutable instance of the wrapped object */
	public UpdatableAmendDealAck getMutableCopy() {
		return new UpdatableAmendDealAck(updatable);
	}

	public Integer getRequestId() {
		return updatable.getRequestId();
	}

	public String getSubmitId() {
		return updatable.getSubmitId();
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

	/** The read-only forms of the warnings, in the order they were added, in a new list. */
	public List<Warning> getWarnings() {
		List<Warning> warnings = new ArrayList<Warning>();
		for (UpdatableWarning warning : updatable.getWarnings()) {
			warnings.add(warning.getImmutableInstance());
		}
		return warnings;
	}
}
