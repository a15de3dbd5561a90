package com.ixdefen.lbn.spi.record.add_deal;

/**
 * The updatable mutable instance for a party confirmation to be included in a transactional UpdateParty operation
 */
public class UpdatableUpdatePartyConfirmation {
	/**
	 * Built lazily and cached; a copy starts without one.
	 */
	private UpdatePartyConfirmation immutableInstance;
	private String lbn;
	private String type;
	private String reference;
	private String confirmation;
	private String downstreamId;
	private String description;

	/**
	 * Construct a new empty instance
	 */
	public UpdatableUpdatePartyConfirmation() {}
	
	/**
	 * Copy constructor to create a new updatable instance as a copy of an existing updatable instance
	 * @param confirmation the updatable instance to copy
	 */
	public UpdatableUpdatePartyConfirmation(UpdatableUpdatePartyConfirmation confirmation) {
		// All fields, including description, are copied into the new instance.
		super();
		lbn = confirmation.lbn;
		type = confirmation.type;
		reference = confirmation.reference;
		// The qualifier is needed because the parameter has the same name as this field.
		this.confirmation = confirmation.confirmation;
		downstreamId = confirmation.downstreamId;
		description = confirmation.description;
	}

	/**
	 * Get the immutable instance of this updatable instance
	 * @return the immutable instance
	 */
	public UpdatePartyConfirmation getImmutableInstance() {
		// Creates the wrapper once on the first call and returns that same object afterwards.
		if (immutableInstance == null)
			immutableInstance = new UpdatePartyConfirmation(this);
		return immutableInstance;
	}

	/**
	 * Get the LBN associated with this confirmation
	 * @return the LBN
	 */
	public String getLbn() {
		return lbn;
	}

	/**
	 * Set the LBN associated with this confirmation
	 * @param lbn the lbn to set
	 */
	public void setLbn(String lbn) {
		this.lbn = lbn;
	}

	/**
	 * Get the reference for the confirmation process
	 * @return the reference
	 */
	public String getReference() {
		return reference;
	}

	/**
	 * Set the reference for the confirmation process
	 * @param reference the reference to set
	 */
	public void setReference(String reference) {
		this.reference = reference;
	}

	/**
	 * Get the type of confirmation to be performed
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * Set the type of confirmation to be performed
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Get the digest of the confirmation
	 * @return the confirmation
	 */
	public String getConfirmation() {
		return confirmation;
	}

	/**
	 * Set the digest of the confirmation to set
	 * @param confirmation the confirmation to set
	 */
	public void setConfirmation(String confirmation) {
		this.confirmation = confirmation;
	}

	/**
	 * Get the downstream id for the confirmation
	 * @return the downstreamId
	 */
	public String getDownstreamId() {
		return downstreamId;
	}

	/**
	 * Set the downstream id for the confirmation
	 * @param downstreamId the downstreamId to set
	 */
	public void setDownstreamId(String downstreamId) {
		this.downstreamId = downstreamId;
	}

	/**
	 * @return the encoded description of the confirmation
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the encoded description of the confirmation to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
}
