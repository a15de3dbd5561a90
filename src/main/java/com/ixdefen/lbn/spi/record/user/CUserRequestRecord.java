package com.ixdefen.lbn.spi.record.user;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationRecord;

/**
 * Read-only request from a user, with the deal modification it carries.
 */
public class CUserRequestRecord implements ISPIDataRecord {

	private CUpdatableUserRequestRecord updatable;

	public CUserRequestRecord(CUpdatableUserRequestRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public CUpdatableUserRequestRecord getMutableCopy() {
		return new CUpdatableUserRequestRecord(updatable);
	}

	public CUserRequestType Type() {
		return updatable.Type();
	}

	public String RequesterReference() {
		return updatable.RequesterReference();
	}

	public String RequesterId() {
		return updatable.RequesterId();
	}

	public String RequesterName() {
		return updatable.RequesterName();
	}

	public String RequesterFullName() {
		return updatable.RequesterFullName();
	}

	public String RequesterGroupId() {
		return updatable.RequesterGroupId();
	}

	public String RequesterGroupName() {
		return updatable.RequesterGroupName();
	}

	public String RequesterGroupFullName() {
		return updatable.RequesterGroupFullName();
	}

	public CDealModificationRecord DealModification() {
		return updatable.DealModification();
	}
}
