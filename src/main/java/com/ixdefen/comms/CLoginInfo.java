package com.ixdefen.comms;

/**
 * Used to provide the application details sent in the client element of a login.
 *
 */
public class CLoginInfo
{
  private String   extraXML;
  private String   applicationType;
  private String   applicationName;
  private String   applicationVersion;

  public CLoginInfo(boolean option1, boolean option2, CPasswordEncryptionType passwordEncryption)
  {
    this(option1, option2, passwordEncryption, null, null, null, null);
  }

  /**
   * The two options and the password encoding are taken as the callers give them; the login
   * built from this class does not read them.
   *
   * @param extraXML           xml added to the login, which may hold a client element
   * @param applicationType    the client type, used when extraXML names none
   * @param applicationName    the client name, used when extraXML names none
   * @param applicationVersion the client version, used when extraXML names none
   */
  public CLoginInfo(boolean option1, boolean option2, CPasswordEncryptionType passwordEncryption, String extraXML, String applicationType, String applicationName, String applicationVersion)
  {
    this.extraXML           = extraXML;
    this.applicationType    = applicationType;
    this.applicationName    = applicationName;
    this.applicationVersion = applicationVersion;
  }

  public String ExtraXML()
  {
    return extraXML;
  }

  public String ApplicationType()
  {
    return applicationType;
  }

  public String ApplicationName()
  {
    return applicationName;
  }

  public String ApplicationVersion()
  {
    return applicationVersion;
  }
}
