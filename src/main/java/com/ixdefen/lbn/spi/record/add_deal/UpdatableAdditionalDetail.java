package com.ixdefen.lbn.spi.record.add_deal;

/**
 * Mutable additional detail of a warning or response error.
 */
public class UpdatableAdditionalDetail {

	private AdditionalDetail immutableInstance;
	private String name;
	private String value;

	public UpdatableAdditionalDetail() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableAdditionalDetail(UpdatableAdditionalDetail other) {
		super();
		name = other.name;
		value = other.value;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public AdditionalDetail getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new AdditionalDetail(this);
		return immutableInstance;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
