package com.ixdefen.lbn.spi.record.application_data;

/**
 * Read-only entry of application (personal) data: its name, type, id, description and data.
 */
public class ApplicationDataRecord {

	private UpdatableApplicationDataRecord updatable;

	public ApplicationDataRecord(UpdatableApplicationDataRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableApplicationDataRecord getMutableCopy() {
		return new UpdatableApplicationDataRecord(updatable);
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
}
