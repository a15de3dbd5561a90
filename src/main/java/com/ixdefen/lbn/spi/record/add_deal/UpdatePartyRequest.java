package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.IRequest;
import com.ixdefen.lbn.spi.record.PartyResponseRecord;
import com.ixdefen.lbn.spi.record.PartyStatusRecord;
import com.ixdefen.lbn.spi.record.UpdatablePartyResponseRecord;

import java.util.Iterator;

/**
 * The immutable instance of UpdateParty request corresponding to a Party hierarchy
 */
public class UpdatePartyRequest implements IRequest, ITransactionalRequest {
	
	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableUpdatePartyRequest updatable;
	
	/** create an immutable wrapper around an updatable instance */
	public UpdatePartyRequest(UpdatableUpdatePartyRequest updatable) {
		// Fails at once if given null, so every getter below can use the wrapped instance without
		// a null check.
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}
	
	/** return a mutable instance of the wrapped object */
	@Override
	public UpdatableUpdatePartyRequest getMutableCopy() {
		// The copy is deep, so editing it leaves this wrapper's data unchanged.
		return new UpdatableUpdatePartyRequest(updatable);
	}

	/**
	 * Get the GID id associated with this party update request
	 * @return the GID id
	 */
	public String getGidId() {
		return updatable.getGidId();
	}

	/**
	 * Get the id under which this party confirmation shall be recorded
	 * @return the recording party number
	 */
	public Integer getPartyNum() {
		return updatable.getPartyNum();
	}

	public Integer getRequestId() {
		return updatable.getRequestId();
	}

	/**
	 * Package-private, so only this package can change fields through the immutable view; the
	 * change goes straight to the shared updatable.
	 */
	void setRequestId(Integer requestId) {
		updatable.setRequestId(requestId);
	}

	public String getSource() {
		return updatable.getSource();
	}

	void setSource(String source) {
		updatable.setSource(source);
	}

	public String getTarget() {
		return updatable.getTarget();
	}

	void setTarget(String target) {
		updatable.setTarget(target);
	}

	/**
	 * Get whether or not FDC response will be send for this party confirmation
	 * @return true if FDC will be sent
	 */
	public Boolean getAckFdc() {
		return updatable.getAckFdc();
	}

	/**
	 * Get the details corresponding to the whole event that applies to all downstream parties in the request
	 * @return the details on the event
	 */
	public PartyStatusRecord getStatus() {
		// Passes null through when no status has been set.
		return updatable.getStatus() == null ? null : updatable.getStatus().getImmutableInstance();
	}

	/**
	 * Get the response corresponding to the whole event that applies to all downstream parties in the request
	 * @return the response
	 */
	public PartyResponseRecord getResponse() {
		UpdatablePartyResponseRecord partyResponse = updatable.getResponse();
		return partyResponse == null ? null : partyResponse.getImmutableInstance();
	}

	/**
	 * Get the number of party confirmation records embedded in this request
	 * @return the number of party confirmation records
	 */
	public int numPartyConfirmationRecords() {
		return updatable.numPartyConfirmationRecords();
	}

	/**
	 * Returns an Iterator over the collection of PartyConfirmation objects associated with this request.
	 * @return an iterator over the PartyConfirmation records
	 */
	public Iterator<UpdatePartyConfirmation> partyConfirmationRecords() {
		// This iterator is the read-only one; calling remove throws UnsupportedOperationException.
		return updatable.partyConfirmationRecords();
	} 
}
