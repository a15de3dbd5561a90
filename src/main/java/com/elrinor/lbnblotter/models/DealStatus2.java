/*
 * Defines a fixed set of deal statuses as shared constants; the private constructor means no
 * others can be made. Each status carries a string that toString returns, and SEARCH_PAGE's string
 * is SEARCHPAGE. equals and hashCode use only that string, so statuses with equal strings act as
 * one key.
 */
package com.elrinor.lbnblotter.models;

public final class DealStatus2 {

	public static final DealStatus2 PENDING = new DealStatus2( "PENDING" );

	public static final DealStatus2 AFFIRMED = new DealStatus2( "AFFIRMED" );
	
	public static final DealStatus2 CANCELLED = new DealStatus2( "CANCELLED" );
	
	public static final DealStatus2 SEARCH_PAGE = new DealStatus2( "SEARCHPAGE" );

	private final String value;
	
	private DealStatus2( String value ) {
		this.value = value;
	}
	
	@Override
	public final String toString() {
		return value;
	} 
	
	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		return result;
	}

	@Override
	public final boolean equals( Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final DealStatus2 other = (DealStatus2) obj;
		if (value == null) {
			if (other.value != null)
				return false;
		} else if (!value.equals(other.value))
			return false;
		return true;
	}

	
}
