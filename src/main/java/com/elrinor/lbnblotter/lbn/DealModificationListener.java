package com.elrinor.lbnblotter.lbn;

import java.util.Vector;

/**
 * Told when the initial deal query has brought back all its deals.
 */
public interface DealModificationListener {

	/**
	 * @param deals
	 *            the CDealRecords found, in the order they arrived
	 */
	public void onQueryComplete(Vector deals);

}
