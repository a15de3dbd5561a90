package com.ixdefen.lbn.spi.record.application_data;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.add_deal.ITransactionalRequest;
import com.ixdefen.lbn.spi.record.modification.IModificationRecord;

/**
 * Read-only update of an entry of application (personal) data.
 */
public class ApplicationDataUpdateRecord implements ISPIDataRecord, IApplicationDataModification, IModificationRecord, ITransactionalRequest {

	private UpdatableApplicationDataUpdateRecord updatable;

	public ApplicationDataUpdateRecord(UpdatableApplicationDataUpdateRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableApplicationDataUpdateRecord getMutableCopy() {
		return new UpdatableApplicationDataUpdateRecord(updatable);
	}

	public Integer SubmitId() {
		return updatable.SubmitId();
	}

	public String Name() {
		return updatable.Name();
	}

	public String Type() {
		return updatable.Type();
	}

	public String Id() {
		return updatable.Id();
	}

	public String Description() {
		return updatable.Description();
	}

	public String Data() {
		return updatable.Data();
	}

	public ApplicationDataCheckType CheckType() {
		return updatable.CheckType();
	}
}
