package com.ixdefen.lbn.spi;

import com.ixdefen.utils.system.CSystemProperties;

/**
 * The property set of the LBN API. It is the same store as {@link CSystemProperties}, so the
 * properties set here are also read by the comms classes; this class adds the LBN settings.
 */
public class CLBNProperties extends CSystemProperties
{
	/**
	 * @return the name the application reports at login, or null if not set.
	 */
	public static String GetStringPropertyApplicationName()
	{
		return GetStringProperty("com.ixdefen.lbn.application.name");
	}

	/**
	 * @return the version the application reports at login, or null if not set.
	 */
	public static String GetStringPropertyApplicationVersion()
	{
		return GetStringProperty("com.ixdefen.lbn.application.version");
	}

	/**
	 * Chooses between a specific setting and a general one.
	 * @param p_strSpecificKey the key of the specific setting, which wins when it is set.
	 * @param p_strGeneralKey the key of the general setting.
	 * @return p_strSpecificKey when that property is set, otherwise p_strGeneralKey.
	 */
	public static String getHighestPrecedenceSetting(String p_strSpecificKey, String p_strGeneralKey)
	{
		return (GetStringProperty(p_strSpecificKey) != null) ? p_strSpecificKey : p_strGeneralKey;
	}

	/**
	 * @return true when a leg's requirements count is written into its xml; false by default.
	 */
	public static boolean getAddRequirements()
	{
		return GetBooleanProperty("com.ixdefen.lbn.add_requirements", false).booleanValue();
	}
}
