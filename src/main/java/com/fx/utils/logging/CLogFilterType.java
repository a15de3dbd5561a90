package com.fx.utils.logging;

/**
 * Class to enumerate the allowed logging filter types.
 *
 *
 */

public class CLogFilterType {
	
	/**
	 * These are the only two instances, because the constructor is private.
	 */
	public static final CLogFilterType ENTRY_FILTER = new CLogFilterType("ENTRY_FILTER");
	public static final CLogFilterType FLUSH_FILTER = new CLogFilterType("FLUSH_FILTER");
	
	private String value;

	private CLogFilterType(String value) {
		this.value = value;
	}

	/**
	 * @return the string value of this <code>CLogFilterType</code>.
	 */
	@Override
	public String toString() {
		return value;
	}

	/**
	 * Create a <code>CLogFilterType</code> from its string
	 * representation
	 *
	 * @param value the string value
	 * @return the corresponding <code>CLogFilterType</code> or 
	 *         <code>null</code> if it could not be
	 *         identified
	 */
	public static CLogFilterType parse(
		String value
	) {
		// Calling equals on the constant's value means a null argument gives null, with no
		// exception. The match is case-sensitive.
		if (ENTRY_FILTER.value.equals(value)) {
			return ENTRY_FILTER;
		} else if (FLUSH_FILTER.value.equals(value)) {
			return FLUSH_FILTER;
		} else {
			return null;
		}
	}
	
}
