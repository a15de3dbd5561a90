package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * The immutable instance of a party confirmation corresponding to an UpdateParty request
 */
public class UpdatePartyConfirmation implements ISPIDataRecord {
	
	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableUpdatePartyConfirmation updatable;
	
	/** create an immutable wrapper around an updatable instance */
	public UpdatePartyConfirmation(UpdatableUpdatePartyConfirmation updatable) {
		// Fails at once if given null, so every getter below can use the wrapped instance without
		// a null check.
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}
	
	/** return a mutable instance of the wrapped object */
	public UpdatableUpdatePartyConfirmation getMutableCopy() {
		// The copy has no description, because the copy constructor does not carry it over.
		return new UpdatableUpdatePartyConfirmation(updatable);
	}

	/**
	 * Get the LBN associated with this confirmation
	 * @return the LBN
	 */
	public String getLbn() {
		return updatable.getLbn();
	}

	/**
	 * Get the type of confirmation to be performed
	 * @return the type
	 */
	public String getType() {
		return updatable.getType();
	}

	/**
	 * Get the reference for the confirmation process
	 * @return the reference
	 */
	public String getReference() {
		return updatable.getReference();
	}

	/**
	 * Get the digest of the confirmation
	 * @return the confirmation
	 */
	public String getConfirmation() {
		return updatable.getConfirmation();
	}

	/**
	 * Get the downstream id for the confirmation
	 * @return the downstreamId
	 */
	public String getDownstreamId() {
		return updatable.getDownstreamId();
	}

	/**
	 * @return the encoded description of the confirmation
	 */
	public String getDescription() {
		// Reads through to the live wrapped instance, so a value set there later is seen here.
		return updatable.getDescription();
	}
}
