package com.selnono.adt.utils.logging;

import com.fx.utils.logging.CLogFilterType;
import com.ixdefen.utils.CPatternMatcher;
import com.ixdefen.utils.ILogDevice;

/**
 * Logging device that also provides facility to set the filters to be applied.
 * 
 * 
 */
public interface IFilteredLogDevice extends ILogDevice {

	/**
	 * Sets a filter of the specified type.
	 * 
	 * @param filterType The type of filter
	 * @param filter The filter to set
	 */
	void setFilter(CLogFilterType filterType, CPatternMatcher filter);
	
	/**
	 * Gets a filter of the specified type.
	 * @param filterType The type of filter
	 * @return The filter
	 */
	CPatternMatcher getFilter(CLogFilterType filterType);
	
	/**
	 * Checks this value against the specified filter and gives the result
	 * @param filterType The filter type to select
	 * @param value The value to check
	 * @param defaultCheck
	 * 	The result to return if the filter cannot decide
	 * @return The result of the filter check
	 */
	boolean checkFilter(CLogFilterType filterType, String value, boolean defaultCheck);
	
}
