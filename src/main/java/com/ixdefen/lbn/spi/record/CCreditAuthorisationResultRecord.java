package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only result of a credit authorisation request.
 */
public class CCreditAuthorisationResultRecord implements ISPIDataRecord {

	private CUpdatableCreditAuthorisationResultRecord updatable;

	public CCreditAuthorisationResultRecord(CUpdatableCreditAuthorisationResultRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public CUpdatableCreditAuthorisationResultRecord getMutableCopy() {
		return new CUpdatableCreditAuthorisationResultRecord(updatable);
	}

	public int Code() {
		return updatable.Code();
	}

	public String Message() {
		return updatable.Message();
	}

	public String QuoteReference() {
		return updatable.QuoteReference();
	}

	public String QuoteCustom() {
		return updatable.QuoteCustom();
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
