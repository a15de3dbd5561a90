package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.IUpdatableRequest;
import com.ixdefen.lbn.spi.record.UpdatablePartyResponseRecord;
import com.ixdefen.lbn.spi.record.UpdatablePartyStatusRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The updatable instance of an UpdateParty request corresponding to a Party hierarchy
 */
public class UpdatableUpdatePartyRequest implements IUpdatableRequest {
	/**
	 * Built lazily and cached; a copy starts without one.
	 */
	private UpdatePartyRequest immutableInstance;
	
	/* the GID ID associated with this update */
	private String gidId;
	
	/* the party number which this update applies to */
	private Integer partyNum;
	
	/* the transaction request ID associated with this UpdateParty request */
	private Integer requestId;
	
	/* BIC codes for source and target banks associated with this UpdateParty request */
	private String source;
	private String target;
	
	/* acknowledgements of FDC */
	private Boolean ackFdc;
	
	/* status, contains details to be sent on for all downstream parties in the request */
	private UpdatablePartyStatusRecord status;
	
	/* response, contains details to be sent on for all downstream parties in the request */
	private UpdatablePartyResponseRecord response;
	
	/* the party confirmations embedded in this request */
	private List <UpdatableUpdatePartyConfirmation> partyConfirmations = new ArrayList<UpdatableUpdatePartyConfirmation>();
	
	/**
	 * Construct a new empty updatable instance
	 */
	public UpdatableUpdatePartyRequest() {
		super();
	}
	
	/**
	 * Copy constructor to create a new updatable instance as a copy of an existing updatable instance
	 * @param request the updatable instance to copy
	 */
	public UpdatableUpdatePartyRequest(UpdatableUpdatePartyRequest request) {
		// This copy is deep for status, response and each confirmation, unlike the copies in the
		// sibling classes.
		gidId = request.gidId;
		partyNum = request.partyNum;
		requestId = request.requestId;
		source = request.source;
		target = request.target;
		ackFdc = request.ackFdc;
		// A null status stays null in the copy rather than becoming a new empty record.
		if (request.status != null)
			this.status = new UpdatablePartyStatusRecord(request.status);
		if (request.response != null)
			this.response = new UpdatablePartyResponseRecord(request.response);
		// Each confirmation is copied, so editing one through this copy leaves the source
		// unchanged; as that copy drops description, copied confirmations lose it.
		for (UpdatableUpdatePartyConfirmation confirmation : request.partyConfirmations)
			this.partyConfirmations.add(new UpdatableUpdatePartyConfirmation(confirmation));
	}
	
	/**
	 * Get the immutable instance of this updatable instance
	 * @return the immutable instance
	 */
	@Override
	public UpdatePartyRequest getImmutableInstance() {
		// Creates the wrapper once on the first call and returns that same object afterwards.
		if (immutableInstance == null)
			immutableInstance = new UpdatePartyRequest(this);
		return immutableInstance;
	}

	/**
	 * Get the GID id associated with this party update request
	 * @return the GID id
	 */
	public String getGidId() {
		return gidId;
	}

	/**
	 * Set the GID id associated with this party update request
	 * @param gidId the GID id to set
	 */
	public void setGidId(String gidId) {
		this.gidId = gidId;
	}

	/**
	 * Get the id under which this party confirmation shall be recorded
	 * @return the recording party number
	 */
	public Integer getPartyNum() {
		return partyNum;
	}

	/**
	 * Set the id under which this party confirmation shall be recorded
	 * @param partyNum the party number id to set
	 */
	public void setPartyNum(Integer partyNum) {
		this.partyNum = partyNum;
	}

	/**
	 * Get the request ID associated with this request
	 * @return the request ID
	 */
	public Integer getRequestId() {
		return requestId;
	}

	/**
	 * Set the request ID associated with this request
	 * @param requestId the request ID to set
	 */
	public void setRequestId(Integer requestId) {
		this.requestId = requestId;
	}

	/**
	 * Get the source BIC code
	 * @return the source BIC code
	 */
	public String getSource() {
		return source;
	}

	/**
	 * Set the source BIC code
	 * @param source the source BIC code to set
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Get the target BIC code
	 * @return the target BIC code
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * Set the target BIC code
	 * @param target the target BIC code to set
	 */
	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * Get the details corresponding to the whole event that applies to all downstream parties in the request
	 * @return the details on the event
	 */
	public UpdatablePartyStatusRecord getStatus() {
		return status;
	}

	/**
	 * Get the response corresponding to the whole event that applies to all downstream parties in the request
	 * @return the response
	 */
	public UpdatablePartyResponseRecord getResponse() {
		return response;
	}

	/**
	 * Set the details corresponding to the whole event that applies to all downstream parties in the request
	 * @param status the details on the event to set
	 */
	public void setStatus(UpdatablePartyStatusRecord status) {
		// Stored as given, not copied; null is allowed, and the immutable getter then returns
		// null.
		this.status = status;
	}

	/**
	 * Set the response corresponding to the whole event that applies to all downstream parties in the request
	 * @param response the response to set
	 */
	public void setResponse(UpdatablePartyResponseRecord response) {
		this.response = response;
	}

	/**
	 * Get whether or not FDC response will be send for this party confirmation
	 * @return true if FDC will be sent
	 */
	public Boolean getAckFdc() {
		return ackFdc;
	}

	/**
	 * Set whether or not FDC response will be send for this party confirmation
	 * @param ackFdc if true then FDC will be sent
	 */
	public void setAckFdc(Boolean ackFdc) {
		this.ackFdc = ackFdc;
	}

	/**
	 * Get the number of party confirmation records embedded in this request
	 * @return the number of party confirmation records
	 */
	public int numPartyConfirmationRecords() {
		return partyConfirmations.size();
	}
	
	/**
	 * Returns an Iterator over the collection of PartyConfirmation objects associated with this request.
	 * @return an iterator over the PartyConfirmation records
	 */
	public Iterator<UpdatePartyConfirmation> partyConfirmationRecords() {
		// Gives read-only immutable views: next wraps each mutable confirmation, and remove is
		// refused.
		return new Iterator<UpdatePartyConfirmation>() {
			Iterator<UpdatableUpdatePartyConfirmation> confirmations = partyConfirmations.iterator();
			
			@Override
			public boolean hasNext() {
				return confirmations.hasNext();
			}

			@Override
			public UpdatePartyConfirmation next() {
				// Returns the cached wrapper for each confirmation, so repeated passes hand back
				// the same objects.
				return confirmations.next().getImmutableInstance();
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	} 

	/**
	 * Returns an Iterator over the collection of mutable PartyConfirmation objects associated with this request.
	 * @return an iterator over the PartyConfirmation records
	 */
	public Iterator<UpdatableUpdatePartyConfirmation> updatableUpdatePartyConfirmations() {
		// This raw iterator supports remove, which deletes confirmations from this request.
		return partyConfirmations.iterator();
	}

	/**
	 * Add a single party confirmation to this updatable request
	 * @param confirmation the party confirmation to add
	 */
	public void addPartyConfirmationRecord(UpdatableUpdatePartyConfirmation confirmation) {
		// Null entries are dropped without error, so the count of confirmations never includes
		// nulls.
		if (confirmation != null)
			partyConfirmations.add(confirmation);
	}

	/**
	 * Remove all party confirmation records attached to this updatable request
	 */
	public void removeAllPartyConfirmationRecords() {
		partyConfirmations.clear();
	}
}
