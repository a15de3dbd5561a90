/*
 * Holds the credentials and session settings a connection uses to log in, plus application
 * properties and product and API details that callers attach afterwards. Every constructor funnels
 * into the thirteen-argument one, filling omitted settings with false, null or
 * CEncryptionType.NONE. Every Parse overload likewise funnels into the twelve-argument Parse,
 * which reads each setting from a named system property, logs it with secret values masked, and
 * builds the object through that constructor. Username, secure code, encryption style and the
 * three-part-login, encrypted, migrate, received-session-id and always-default flags have no
 * setters, so they stay fixed after construction.
 */
package com.ixdefen.comms;

import com.ixdefen.utils.CLog;
import com.ixdefen.utils.system.CSystemProperties;

import java.util.Hashtable;

/**
 * Used to provide user specific connection properties.
 *
 */
public class CUserInfo
{
  private String   username;
  private String   secureCode;
  /**
   * When true, Parse also reads the secure code property; otherwise secureCode stays null.
   */
  private boolean  useThreePartLogin;
  private String   password;
  private boolean  passwordEncrypted;
  /**
   * Parse turns a blank value into null, and setPasswordToNewPassword moves this value into
   * password and then clears it.
   */
  private String   newPassword;
  private boolean  migratePassword;
  /**
   * Never null once constructed, because the full constructor maps a null argument to
   * CEncryptionType.NONE.
   */
  private CEncryptionType encryptionStyle;
  /**
   * Every constructor sets this to false; only setUseACLicencing can change it.
   */
  private boolean  useACLicencing;
  private String   sessionId;
  private boolean  useReceivedSessionId;
  private String   protocolVersion;
  private String   productName;
  private String   productVersion;
  private String   apiName;
  private String   apiVersion;
  private String   role;
  private boolean  alwaysDefaultAuthen;
  /**
   * Starts at 0 and is only read and written through getPwStats and setPwStats.
   */
  private int pwStats = 0;

  /**
   * These three are set only by the five-argument setProductInformation and stay null until it is
   * called.
   */
  private String    productProtocol;
  private String    productInstance;
  private String    productSessionTimes;

  /**
   * Hashtable rejects null keys and values, which is why setApplicationProperty and
   * getApplicationProperty guard against null.
   */
  private Hashtable applicationProperties = new Hashtable();

  /**
   * Plain username and password login, with every other setting left at its default.
   */
  public CUserInfo(String username, String password)
  {
    this(username, password, false, null, CEncryptionType.NONE, false);
  }

  public CUserInfo(String username, String password, CEncryptionType encryptionStyle, boolean migratePassword)
  {
    this(username, password, false, null, encryptionStyle, migratePassword);
  }

  public CUserInfo(String username, String password, boolean passwordEncrypted, String newPassword)
  {
    this(username, password, passwordEncrypted, newPassword, CEncryptionType.NONE, false);
  }

  /**
   * Calls the full constructor directly, because the eight-argument chain has no slot for
   * alwaysDefaultAuthen.
   */
  public CUserInfo(String username, String password, boolean passwordEncrypted, String newPassword, boolean alwaysDefaultAuthen)
  {
    this(false, username, null, password, passwordEncrypted, newPassword, CEncryptionType.NONE, false, null, false, null, null, alwaysDefaultAuthen);
  }

  /**
   * Three-part login: the secure code is kept only as given, and whether it is sent depends on
   * useThreePartLogin.
   */
  public CUserInfo(boolean useThreePartLogin, String username, String securecode, String password)
  {
    this(useThreePartLogin, username, securecode, password, false, null, CEncryptionType.NONE, false);
  }

  public CUserInfo(String username, String password, boolean passwordEncrypted)
  {
    this(username, password, passwordEncrypted, null, CEncryptionType.NONE, false);
  }

  public CUserInfo(String username, String password, boolean passwordEncrypted, boolean alwaysDefaultAuthen)
  {
    this(false, username, null, password, passwordEncrypted, null, CEncryptionType.NONE, false, null, false, null, null, alwaysDefaultAuthen);
  }

  public CUserInfo(boolean useThreePartLogin, String username, String securecode, String password, boolean passwordEncrypted)
  {
    this(useThreePartLogin, username, securecode, password, passwordEncrypted, null, CEncryptionType.NONE, false);
  }

  public CUserInfo(boolean useThreePartLogin, String username, String securecode, String password, boolean passwordEncrypted, String newPassword)
  {
    this(useThreePartLogin, username, securecode, password, passwordEncrypted, newPassword, CEncryptionType.NONE, false);
  }

  public CUserInfo(String username, String password, String newPassword)
  {
    this(username, password, false, newPassword, CEncryptionType.NONE, false);
  }

  public CUserInfo(String username, String password, String newPassword, CEncryptionType encryptionStyle, boolean migratePassword)
  {
    this(username, password, false, newPassword, encryptionStyle, migratePassword);
  }

  public CUserInfo(boolean useThreePartLogin, String username, String securecode, String password, String newPassword)
  {
    this(useThreePartLogin, username, securecode, password, false, newPassword, CEncryptionType.NONE, false);
  }

  public CUserInfo(String username, String password, boolean passwordEncrypted, String newPassword, CEncryptionType encryptionStyle, boolean migratePassword)
  {
    this(false, username, null, password, passwordEncrypted, newPassword, encryptionStyle, migratePassword);
  }

  public CUserInfo(boolean useThreePartLogin, String username, String securecode, String password, boolean passwordEncrypted, String newPassword, CEncryptionType encryptionStyle, boolean migratePassword)
  {
    this(useThreePartLogin, username, securecode, password, passwordEncrypted, newPassword, encryptionStyle, migratePassword, null, false, null, null);
  }

  public CUserInfo(boolean useThreePartLogin, String username, String securecode, String password, boolean passwordEncrypted, String newPassword, CEncryptionType encryptionStyle, boolean migratePassword, String sessionId, boolean useReceivedSessionId)
  {
    this(useThreePartLogin, username, securecode, password, passwordEncrypted, newPassword, encryptionStyle, migratePassword, sessionId, useReceivedSessionId, null, null);
  }

  public CUserInfo(boolean useThreePartLogin, String username, String securecode, String password, boolean passwordEncrypted, String newPassword, CEncryptionType encryptionStyle, boolean migratePassword, String sessionId, boolean useReceivedSessionId, String protocolVersion, String role)
  {
    this(useThreePartLogin, username, securecode, password, passwordEncrypted, newPassword, encryptionStyle, migratePassword, sessionId, useReceivedSessionId, protocolVersion, role, false);
  }
  
  /**
   * Every other constructor ends here. Product, API, session-time and application-property data
   * are never set here and must be added through their setters.
   */
  public CUserInfo(boolean useThreePartLogin, String username, String securecode, String password, boolean passwordEncrypted, String newPassword, CEncryptionType encryptionStyle, boolean migratePassword, String sessionId, boolean useReceivedSessionId, String protocolVersion, String role, boolean alwaysDefaultAuthen)
  {
    this.username           = username;
    this.secureCode         = securecode;
    this.useThreePartLogin  = useThreePartLogin;
    this.password           = password;
    this.passwordEncrypted  = passwordEncrypted;
    this.newPassword        = newPassword;
    this.migratePassword    = migratePassword;
    this.useACLicencing     = false;
    this.sessionId          = sessionId;
    this.useReceivedSessionId  = useReceivedSessionId;
    this.protocolVersion    = protocolVersion;
    this.role               = role;

    // Maps null to NONE so EncryptionStyle() never returns null; for example, the two-argument
    // constructor passes NONE, and a caller passing null ends up with NONE too.
    if (encryptionStyle == null)
      this.encryptionStyle = CEncryptionType.NONE;
    else
      this.encryptionStyle = encryptionStyle;
    
    this.alwaysDefaultAuthen = alwaysDefaultAuthen;
  }

  public String Username()
  {
    return username;
  }

  public String SecureCode()
  {
    return secureCode;
  }

  public boolean UseThreePartLogin()
  {
    return useThreePartLogin;
  }

  public String Password()
  {
    return password;
  }

  public boolean IsPasswordEncrypted()
  {
    return passwordEncrypted;
  }

  public String NewPassword()
  {
    return newPassword;
  }

  public CEncryptionType EncryptionStyle()
  {
    return encryptionStyle;
  }

  public boolean MigratePassword()
  {
    return migratePassword;
  }

  public boolean useACLicencing()
  {
    return useACLicencing;
  }

  public void setUseACLicencing(boolean aUseACLicencing)
  {
    useACLicencing = aUseACLicencing;
  }
  
  public String ProtocolVersion()
  {
    return protocolVersion;
  }

  public void setProtocolVersion(String protocolVersion)
  {
    this.protocolVersion = protocolVersion;
  }
  
  public void setRole(String role){
    this.role = role;
  }
  
  public String Role(){
    return this.role;
  }
  
  public boolean isAlwaysDefaultAuthen(){
    return alwaysDefaultAuthen;
  }

  /**
   * Reads only the username and password properties; every other property name is null, so those
   * settings keep their defaults.
   */
  public static CUserInfo Parse(String usernameProperty, String passwordProperty)
  {
    return Parse(usernameProperty, passwordProperty, null, null, null, null);
  }

  public static CUserInfo Parse(boolean useThreePartLogin, String usernameProperty, String secureCodeProperty, String passwordProperty)
  {
    return Parse(useThreePartLogin, usernameProperty, secureCodeProperty, passwordProperty, null, null, null, null);
  }

  public static CUserInfo Parse(String usernameProperty, String passwordProperty, String newPasswordProperty, String passwordEncryptedProperty)
  {
    return Parse(usernameProperty, passwordProperty, newPasswordProperty, passwordEncryptedProperty, null, null);
  }

  /**
   * Needs its own name because Parse already has a five-String overload whose fifth argument is
   * the encryption style property.
   */
  public static CUserInfo ParseWithProperties(String usernameProperty, String passwordProperty, String newPasswordProperty, String passwordEncryptedProperty, String alwaysDefaultAuthen)
  {
    return Parse(false, usernameProperty, null, passwordProperty, newPasswordProperty, passwordEncryptedProperty, null, null, null, null, null, alwaysDefaultAuthen);
  }

  public static CUserInfo Parse(boolean useThreePartLogin, String usernameProperty, String secureCodeProperty, String passwordProperty, String newPasswordProperty, String passwordEncryptedProperty)
  {
    return Parse(useThreePartLogin, usernameProperty, secureCodeProperty, passwordProperty, newPasswordProperty, passwordEncryptedProperty, null, null);
  }

  /**
   * Needs its own name because Parse already has a boolean-plus-six-String overload whose last two
   * arguments are encryption style and migrate password.
   */
  public static CUserInfo ParseWithProperties(boolean useThreePartLogin, String usernameProperty, String secureCodeProperty, String passwordProperty, String newPasswordProperty, String passwordEncryptedProperty, String alwaysDefaultAuthenProperty)
  {
    return Parse(useThreePartLogin, usernameProperty, secureCodeProperty, passwordProperty, newPasswordProperty, passwordEncryptedProperty, null, null, null, null, null, alwaysDefaultAuthenProperty);
  }

  public static CUserInfo Parse(String usernameProperty, String passwordProperty, String newPasswordProperty)
  {
    return Parse(usernameProperty, passwordProperty, newPasswordProperty, null, null, null);
  }

  public static CUserInfo Parse(boolean useThreePartLogin, String usernameProperty, String secureCodeProperty, String passwordProperty, String newPasswordProperty)
  {
    return Parse(useThreePartLogin, usernameProperty, secureCodeProperty, passwordProperty, newPasswordProperty, null, null, null);
  }

  public static CUserInfo Parse(String usernameProperty, String passwordProperty, String newPasswordProperty, String passwordEncryptedProperty, String encryptionStyleProperty)
  {
    return Parse(usernameProperty, passwordProperty, newPasswordProperty, passwordEncryptedProperty, encryptionStyleProperty, null);
  }

  /**
   * Passes null as the encrypted-password property name, so the password is always treated as not
   * encrypted.
   */
  public static CUserInfo Parse(boolean useThreePartLogin, String usernameProperty, String secureCodeProperty, String passwordProperty, String newPasswordProperty, String encryptionStyleProperty, String migratePasswordProperty)
  {
    return Parse(useThreePartLogin, usernameProperty, secureCodeProperty, passwordProperty, newPasswordProperty, null, encryptionStyleProperty, migratePasswordProperty);
  }

  /**
   * Goes through the eleven-argument overload with null session id properties, so sessionId ends
   * up as whatever GetStringProperty returns for a null name.
   */
  public static CUserInfo Parse(String usernameProperty, String passwordProperty, String newPasswordProperty, String passwordEncryptedProperty, String encryptionStyleProperty, String migratePasswordProperty, String protocolVersionProperty)
  {
    return Parse(false, usernameProperty, null, passwordProperty, newPasswordProperty, passwordEncryptedProperty, encryptionStyleProperty, migratePasswordProperty, null, null, protocolVersionProperty);
  }

  public static CUserInfo Parse(String usernameProperty, String passwordProperty, String newPasswordProperty, String passwordEncryptedProperty, String encryptionStyleProperty, String migratePasswordProperty)
  {
    return Parse(usernameProperty, passwordProperty, newPasswordProperty, passwordEncryptedProperty, encryptionStyleProperty, migratePasswordProperty, null, null);
  }

  public static CUserInfo Parse(String usernameProperty, String passwordProperty, String newPasswordProperty, String passwordEncryptedProperty, String encryptionStyleProperty, String migratePasswordProperty, String sessionIdProperty, String useReceivedSessionIdProperty, String protocolVersionProperty)
  {
    return Parse(false, usernameProperty, null, passwordProperty, newPasswordProperty, passwordEncryptedProperty, encryptionStyleProperty, migratePasswordProperty, sessionIdProperty, useReceivedSessionIdProperty, protocolVersionProperty);
  }

  public static CUserInfo Parse(String usernameProperty, String passwordProperty, String newPasswordProperty, String passwordEncryptedProperty, String encryptionStyleProperty, String migratePasswordProperty, String sessionIdProperty, String useReceivedSessionIdProperty)
  {
    return Parse(false, usernameProperty, null, passwordProperty, newPasswordProperty, passwordEncryptedProperty, encryptionStyleProperty, migratePasswordProperty, sessionIdProperty, useReceivedSessionIdProperty);
  }

  public static CUserInfo Parse(boolean useThreePartLogin, String usernameProperty, String secureCodeProperty, String passwordProperty, String newPasswordProperty, String passwordEncryptedProperty, String encryptionStyleProperty, String migratePasswordProperty, String sessionIdProperty)
  {
    return Parse(useThreePartLogin, usernameProperty, secureCodeProperty, passwordProperty, newPasswordProperty, passwordEncryptedProperty, encryptionStyleProperty, migratePasswordProperty, sessionIdProperty, null, null);
  }

  public static CUserInfo Parse(boolean useThreePartLogin, String usernameProperty, String secureCodeProperty, String passwordProperty, String newPasswordProperty, String passwordEncryptedProperty, String encryptionStyleProperty, String migratePasswordProperty)
  {
    return Parse(useThreePartLogin, usernameProperty, secureCodeProperty, passwordProperty, newPasswordProperty, passwordEncryptedProperty, encryptionStyleProperty, migratePasswordProperty, null, null);
  }

  public static CUserInfo Parse(boolean useThreePartLogin, String usernameProperty, String secureCodeProperty, String passwordProperty, String newPasswordProperty, String passwordEncryptedProperty, String encryptionStyleProperty, String migratePasswordProperty, String sessionIdProperty, String useReceivedSessionIdProperty)
  {
    return Parse(useThreePartLogin, usernameProperty, secureCodeProperty, passwordProperty, newPasswordProperty, passwordEncryptedProperty, encryptionStyleProperty, migratePasswordProperty, sessionIdProperty, useReceivedSessionIdProperty, null);
  }

  public static CUserInfo Parse(boolean useThreePartLogin, String usernameProperty, String secureCodeProperty, String passwordProperty, String newPasswordProperty, String passwordEncryptedProperty, String encryptionStyleProperty, String migratePasswordProperty, String sessionIdProperty, String useReceivedSessionIdProperty, String protocolVersionProperty)
  {
    return Parse(useThreePartLogin, usernameProperty, secureCodeProperty, passwordProperty, newPasswordProperty, passwordEncryptedProperty, encryptionStyleProperty, migratePasswordProperty, sessionIdProperty, useReceivedSessionIdProperty, protocolVersionProperty, null);
  }
  
  /**
   * Reads the user information from the system properties with the given names.
   */
  public static CUserInfo Parse(boolean useThreePartLogin, String usernameProperty, String secureCodeProperty, String passwordProperty, String newPasswordProperty, String passwordEncryptedProperty, String encryptionStyleProperty, String migratePasswordProperty, String sessionIdProperty, String useReceivedSessionIdProperty, String protocolVersionProperty, String alwaysDefaultAuthenProperty)
  {
    // Each local holds the value used when its property name is null; for example, a null
    // migratePasswordProperty leaves migratePassword false.
    String     secureCode = null;
    boolean    passwordEncrypted = false;
    boolean    migratePassword = false;
    Object        foo = null;
    boolean    useReceivedSessionId = false;
    String     protocolVersion = null;
    boolean    alwaysDefaultAuthen = false;

    // The username is logged unmasked; the secure code, password, new password and session id are
    // logged only as asterisks.
    String username = CSystemProperties.GetStringProperty(usernameProperty);
    CLog.InfoPrintln("Using " + usernameProperty + ":[" + username + "]");

    if (useThreePartLogin)
    {
      // Read only for three-part login, so the secure code property is ignored when
      // useThreePartLogin is false.
      secureCode = CSystemProperties.GetStringProperty(secureCodeProperty);
      CLog.InfoPrintln("Using " + secureCodeProperty + ":[*****]");
    }

    String password = CSystemProperties.GetStringProperty(passwordProperty);
    CLog.InfoPrintln("Using " + passwordProperty + ":[*****]");

    // Read even when the property name is null, but logged only when a name was given.
    String newPassword = CSystemProperties.GetStringProperty(newPasswordProperty);
    if (newPasswordProperty != null)
      CLog.InfoPrintln("Using " + newPasswordProperty + ":[*****]");

    // A value of only spaces, such as "   ", becomes null, so callers see no password change
    // requested.
    if ((newPassword != null) && (newPassword.trim().equals("")))
    {
      newPassword = null;
    }

    // The boolean settings below are read only when their property name is given, with false as
    // the fallback passed to GetBooleanProperty.
    if (passwordEncryptedProperty != null)
    {
      passwordEncrypted = CSystemProperties.GetBooleanProperty(passwordEncryptedProperty, false);
      CLog.InfoPrintln("Using " + passwordEncryptedProperty + ":[" + passwordEncrypted + "]");
    }

    // Falls back to the text of NONE when the property gives nothing; even if parsing yields null,
    // the constructor still maps it to NONE.
    CEncryptionType encryptionStyle = CEncryptionType.Parse(CSystemProperties.GetStringProperty(encryptionStyleProperty, CEncryptionType.NONE.toString()));
    if (encryptionStyleProperty != null)
      CLog.InfoPrintln("Using " + encryptionStyleProperty + ":[" + encryptionStyle + "]");

    if (migratePasswordProperty != null)
    {
      migratePassword = CSystemProperties.GetBooleanProperty(migratePasswordProperty, false);
      CLog.InfoPrintln("Using " + migratePasswordProperty + ":[" + migratePassword + "]");
    }
    // Logged only when a value was found, and then masked.
    String sessionId = CSystemProperties.GetStringProperty(sessionIdProperty);
    if (sessionId != null)
    {
      CLog.InfoPrintln("Using " + sessionIdProperty + ":[*****]");
    }
    if (useReceivedSessionIdProperty != null)
    {
      useReceivedSessionId      = CSystemProperties.GetBooleanProperty(useReceivedSessionIdProperty, false);
      CLog.InfoPrintln("Using " + useReceivedSessionIdProperty + ":[" + useReceivedSessionId + "]");
    }

    if(protocolVersionProperty != null)
    {
      protocolVersion = CSystemProperties.GetStringProperty(protocolVersionProperty);
      CLog.InfoPrintln("Using " + protocolVersionProperty + ":[" + protocolVersion + "]");
    }
    
    
    if(alwaysDefaultAuthenProperty != null){
      alwaysDefaultAuthen = CSystemProperties.GetBooleanProperty(alwaysDefaultAuthenProperty, false);
      CLog.InfoPrintln("Using " + alwaysDefaultAuthenProperty + ":[" + alwaysDefaultAuthen + "]");
    }
    // Role is always null here, and product, API and application properties are not read, so
    // callers must set them after parsing.
    return new CUserInfo(useThreePartLogin, username, secureCode, password, passwordEncrypted, newPassword, encryptionStyle, migratePassword, sessionId, useReceivedSessionId, protocolVersion, null, alwaysDefaultAuthen);
  }

  /**
   * Returns the live table, not a copy, so changes made through it are seen by
   * getApplicationProperty.
   */
  public Hashtable getApplicationProperties()
  {
    return applicationProperties;
  }

  /**
   * A null key returns null instead of reaching Hashtable.get. Values are cast to String, so
   * anything put through getApplicationProperties must be a String.
   */
  public String getApplicationProperty(String aKey)
  {
    return (aKey != null) ? (String)applicationProperties.get(aKey) : null;
  }

  /**
   * Silently ignores a null key or value, which Hashtable would reject; this method cannot remove
   * an entry.
   */
  public void setApplicationProperty(String aKey, String aVal)
  {
    if ((aKey != null) && (aVal != null))
    {
      applicationProperties.put(aKey, aVal);
    }
  }

  public String getAPIName()
  {
    return apiName;
  }

  public String getAPIVersion()
  {
    return apiVersion;
  }

  /**
   * Name and version change together: if either is null, neither field is updated and the previous
   * pair stays.
   */
  public void setAPIInformation(String aName, String aVersion)
  {
    if ((aName != null) && (aVersion != null))
    {
      apiName    = aName;
      apiVersion = aVersion;
    }
  }

  public String getProductName()
  {
    return productName;
  }

  public String getProductVersion()
  {
    return productVersion;
  }

  /**
   * Same all-or-nothing rule as setAPIInformation; the protocol, instance and session-time fields
   * are left untouched.
   */
  public void setProductInformation(String aName, String aVersion)
  {
    if ((aName != null) && (aVersion != null))
    {
      productName    = aName;
      productVersion = aVersion;
    }
  }

  /**
   * Assigns all five unconditionally, so null arguments clear earlier values, including a name and
   * version set by the two-argument form.
   */
  public void setProductInformation(String aName, String aVersion, String aProtocol, String anInstance, String aSessionTimes)
  {
    productName         = aName;
    productVersion      = aVersion;
    productProtocol     = aProtocol;
    productInstance     = anInstance;
    productSessionTimes = aSessionTimes;
  }

  /**
  * A method to assign the new password to the password.
  * The new password is cleared afterwards.
  */
  public void setPasswordToNewPassword()
  {
    // The copy must come before the clear; when newPassword is null, password becomes null too.
    password     = newPassword;
    newPassword  = null;
  }

  public String getSessionId()
  {
    return sessionId;
  }

  /**
   * Replaces the session id taken at construction, for example one read by Parse.
   */
  public void setSessionId(String sessionId)
  {
    this.sessionId = sessionId;
  }

  public boolean isUseReceivedSessionId()
  {
    return useReceivedSessionId;
  }

  public void setPwStats(int pwStats)
  {
    this.pwStats = pwStats;
  }

  public int getPwStats()
  {
    return pwStats;
  }

  public String getProductProtocol()
  {
    return productProtocol;
  }

  public String getProductInstance()
  {
    return productInstance;
  }

  public String getProductSessionTimes()
  {
    return productSessionTimes;
  }
}
