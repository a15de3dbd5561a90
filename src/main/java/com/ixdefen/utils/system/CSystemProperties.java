package com.ixdefen.utils.system;

import com.ixdefen.utils.CLog;

import java.util.Properties;

public class CSystemProperties
{
	protected static Properties	g_oProperties = null;

	public static void SetProperties(Properties p_oProperties)
	{
		g_oProperties = p_oProperties;
	}

	/**
	 * Gets the specified property from the current property set - if the current property set is null then use system properties.
	 * @param p_strKey the key for the item to search for.
	 * @return <code>java.lang.String</code> - the value held under the specified key - if the key is null or not found then null is returned.
	 */
	public static String GetStringProperty(String p_strKey)
	{
		String strReturn = null;

		try
		{
			if (p_strKey != null)
				strReturn = g_oProperties.getProperty(p_strKey);
		}
		catch (NullPointerException e)
		{
			// g_oProperties has not been set - get the system ones.
			CLog.InfoPrintln("Using System Properties");
			g_oProperties = System.getProperties();
			strReturn = g_oProperties.getProperty(p_strKey);
		}

		return strReturn;
	}

	/**
	 * Gets the specified property from the current property set - if the current property set is null then use system properties.
	 * @param p_strKey the key for the item to search for.
	 * @param p_strDefaultValue a default value to return if the key is null or not found.
	 * @return <code>java.lang.String</code> - the value held under the specified key or the provided default - p_strDefaultValue - if the key is null or not found.
	 */
	public static String GetStringProperty(String p_strKey, String p_strDefaultValue)
	{
		String strReturn = p_strDefaultValue;

		try
		{
			if (p_strKey != null)
				strReturn = g_oProperties.getProperty(p_strKey, p_strDefaultValue);
		}
		catch (NullPointerException e)
		{
			// g_oProperties has not been set - get the system ones.
			CLog.InfoPrintln("Using System Properties");
			g_oProperties = System.getProperties();
			strReturn = g_oProperties.getProperty(p_strKey, p_strDefaultValue);
		}

		return strReturn;
	}

	/**
	 * Gets the specified property from the current property set as a <code>java.lang.Integer</code>.
	 * If g_oProperties has not been set then the system properties are used.
	 * @param p_strProperty the key for the item to search for.
	 * @return <code>java.lang.Integer</code>
	 */
	public static Integer GetIntegerProperty(String p_strProperty)
	{
		Integer oReturn = null;

		try
		{
			String strValue = GetStringProperty(p_strProperty);

			if (strValue != null)
				oReturn = Integer.valueOf(strValue.trim());
		}
		catch (NumberFormatException e)
		{
			// not a valid integer - null is returned
		}

		return oReturn;
	}

	/**
	 * Gets the specified property from the current property set as a <code>java.lang.Integer</code>.
	 * If null or an invalid value is held under the specified key then construct a new instance of <code>java.lang.Integer</code> containing the supplied default value.
	 * If g_oProperties has not been set then the system properties are used.
	 * @param p_strProperty the key for the item to search for.
	 * @param p_iDefaultValue will be used to construct a default object if p_strProperty does not provide a valid string value.
	 * @return <code>java.lang.Integer</code>
	 */
	public static Integer GetIntegerProperty(String p_strProperty, int p_iDefaultValue)
	{
		Integer oReturn = new Integer(p_iDefaultValue);

		try
		{
			String strValue = GetStringProperty(p_strProperty);

			if (strValue != null)
				oReturn = Integer.valueOf(strValue.trim());
		}
		catch (NumberFormatException e)
		{
			// not a valid integer - the default is returned
		}

		return oReturn;
	}

	/**
	 * Converts the string representation of boolean values found in properties into a <code>java.lang.Boolean</code>.
	 * The text <pre>true</pre> (ignoring case) yields true, any other text yields false,
	 * and a missing property yields <pre>null</pre>.
	 * @param p_strProperty the key for the item to search for.
	 * @return A <code>java.lang.Boolean</code> object, or <pre>null</pre> if the property is not present.
	 */
	public static Boolean GetBooleanProperty(String p_strProperty)
	{
		Boolean blnReturn = null;

		String strValue = GetStringProperty(p_strProperty);
		if (strValue != null)
			blnReturn = Boolean.valueOf(strValue.trim());

		return blnReturn;
	}

	/**
	 * Converts the string representation of boolean values found in properties into a <code>java.lang.Boolean</code>.
	 * For all practical purposes this property must contain the text <pre>true</pre> or <pre>false</pre> to evaluate,
	 * anything else and this method will yield the supplied default value.
	 * @param p_strProperty the key for the item to search for.
	 * @param p_blnDefault a default value to generate a default boolean object.
	 * @return A <code>java.lang.Boolean</code> object - if present in the properties must contain the text representation
	 * of either <pre>true</pre> or <pre>false</pre> otherwise yielding the supplied default value.
	 */
	public static Boolean GetBooleanProperty(String p_strProperty, boolean p_blnDefault)
	{
		Boolean blnReturn = (p_blnDefault ? Boolean.TRUE : Boolean.FALSE);

		String strValue = GetStringProperty(p_strProperty);
		if (strValue != null)
		{
			strValue = strValue.trim();
			if (strValue.equalsIgnoreCase("true") || strValue.equalsIgnoreCase("false"))
				blnReturn = Boolean.valueOf(strValue);
		}

		return blnReturn;
	}
}
