package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only credit authorisation request for a deal.
 */
public class CCreditAuthorisationRequestRecord implements ISPIDataRecord {

	private CUpdatableCreditAuthorisationRequestRecord updatable;

	public CCreditAuthorisationRequestRecord(CUpdatableCreditAuthorisationRequestRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public CUpdatableCreditAuthorisationRequestRecord getMutableCopy() {
		return new CUpdatableCreditAuthorisationRequestRecord(updatable);
	}

	public CCreditAuthorisationRequestType Type() {
		return updatable.Type();
	}

	public String RequesterReference() {
		return updatable.RequesterReference();
	}

	public Boolean Utilize() {
		return updatable.Utilize();
	}

	public Boolean Activation() {
		return updatable.Activation();
	}

	public Boolean Override() {
		return updatable.Override();
	}

	public CDealRecord Deal() {
		return updatable.Deal();
	}
}
