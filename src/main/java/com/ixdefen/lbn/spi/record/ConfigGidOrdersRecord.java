package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * GID can manage Modify/Cancel privilege  for Manual deals.<br>
 * GID can manage Modify/Cancel privilege  for Electronic deals.<br>
 * GID can manage Publish privilege.<br>
 */

public class ConfigGidOrdersRecord implements ISPIDataRecord {


    /**
     * Every argument is stored as given, and each Boolean may be null. The configs table passed in
     * replaces the default empty one and is kept by reference, not copied.
     */
    public ConfigGidOrdersRecord(Boolean publishAllowed,
                               Boolean manualModifyCancelAccepted,
                               Boolean electronicModifyCancelAccepted,
                               String  appletType,
                               Hashtable configs)
    {
        m_publishAllowed = publishAllowed;
        m_manualModifyCancelAccepted = manualModifyCancelAccepted;
        m_electronicModifyCancelAccepted = electronicModifyCancelAccepted;
        m_appletType = appletType;
        m_configs = configs;
    }

    /**
     * Indicate whether GID can manage Publish privilege
     */
    public Boolean canPublish()
    {
        return m_publishAllowed ;
    }

    /**
     * Indicate whether GID can manage Modify/Cancel privilege  for Manual deals
     */
    public Boolean acceptModifyCancelManual()
    {
        return m_manualModifyCancelAccepted;
    }

    /**
     * Indicate whether GID can manage Modify/Cancel privilege  for Electronic deals
     */
    public Boolean acceptModifyCancelElectronic()
    {
        return m_electronicModifyCancelAccepted ;
    }

    /**
     * Returns the applet type
     */
    public String appletType()
    {
        return m_appletType;
    }

    /**
     * Returns null for a name with no entry. Every value must be a String, or the cast throws
     * ClassCastException. A null name throws, since Hashtable does not allow null keys.
     */
    public String getConfigValue(String name)
    {
        return (String)m_configs.get(name);
    }

    /**
     * The keys come in Hashtable order, which is not insertion order.
     */
    public Enumeration getConfigNames()
    {
        return m_configs.keys();
    }
    
    private Boolean  m_publishAllowed;
    private Boolean  m_manualModifyCancelAccepted;
    private Boolean  m_electronicModifyCancelAccepted;
    private String   m_appletType;
    /**
     * This empty default is only seen before the constructor runs, because the constructor always
     * assigns the configs argument.
     */
    private Hashtable m_configs = new Hashtable();
}
