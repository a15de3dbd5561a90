package com.ixdefen.comms;

import com.ixdefen.utils.system.CSystemProperties;

/**
 * Used to provide the address and retry settings of a connection to a resource.
 *
 */
public class CConnectionInfo
{
  /** Seconds between reconnection attempts when no interval is given. */
  private static final long DEFAULT_RECONNECT_INTERVAL = 10;

  private CConnectionType   connectionType;
  private String            resource;
  private String            host;
  private String            registry;
  private int               port;
  private CTransferProtocol protocol;
  private int               heartbeatInterval;
  private CEncryptionType   encryptionType;
  private int               initialConnectionAttempts;
  private int               reconnectionAttempts;
  private long              reconnectInterval;
  private long              firstReconnectInterval;
  private boolean           sendPeerInfo;

  /**
   * @param connectionType            how the resource is reached
   * @param resource                  the name of the resource
   * @param host                      the host name, or null when the registry is used
   * @param registry                  the '|' separated registry keys, or null when the host is used
   * @param port                      the port, or -1 if none
   * @param protocol                  the transfer protocol
   * @param heartbeatInterval         the heartbeat interval in seconds, 0 for none
   * @param encryptionType            the encryption, null meaning none
   * @param initialConnectionAttempts the attempts to make at first, -1 for no limit
   * @param reconnectionAttempts      the attempts to make after the connection is lost, -1 for no limit
   * @param reconnectInterval         the seconds between attempts, negative for the default of 10
   * @param firstReconnectInterval    the seconds before the first attempt after the connection is lost
   * @param sendPeerInfo              whether the client sends its own address details to the server
   */
  public CConnectionInfo(CConnectionType connectionType, String resource, String host, String registry, int port, CTransferProtocol protocol, int heartbeatInterval, CEncryptionType encryptionType, int initialConnectionAttempts, int reconnectionAttempts, long reconnectInterval, long firstReconnectInterval, boolean sendPeerInfo)
  {
    this.connectionType            = connectionType;
    this.resource                  = resource;
    this.host                      = host;
    this.registry                  = registry;
    this.port                      = port;
    this.protocol                  = protocol;
    this.heartbeatInterval         = heartbeatInterval;
    this.initialConnectionAttempts = initialConnectionAttempts;
    this.reconnectionAttempts      = reconnectionAttempts;
    this.firstReconnectInterval    = firstReconnectInterval;
    this.sendPeerInfo              = sendPeerInfo;

    if (encryptionType == null)
      this.encryptionType = CEncryptionType.NONE;
    else
      this.encryptionType = encryptionType;

    if (reconnectInterval < 0)
      this.reconnectInterval = DEFAULT_RECONNECT_INTERVAL;
    else
      this.reconnectInterval = reconnectInterval;
  }

  public CConnectionType ConnectionType()
  {
    return connectionType;
  }

  public String Resource()
  {
    return resource;
  }

  public String Host()
  {
    return host;
  }

  public String Registry()
  {
    return registry;
  }

  public int InPort()
  {
    return port;
  }

  public CTransferProtocol InProtocol()
  {
    return protocol;
  }

  public boolean SSLEnabled()
  {
    return protocol == CTransferProtocol.SECURE;
  }

  public boolean isSocketMuxEnabled()
  {
    return connectionType == CConnectionType.SOCKET_MUX;
  }

  public int HeartbeatInterval()
  {
    return heartbeatInterval;
  }

  public CEncryptionType EncryptionType()
  {
    return encryptionType;
  }

  public int InitialConnectionAttempts()
  {
    return initialConnectionAttempts;
  }

  public int ReconnectionAttempts()
  {
    return reconnectionAttempts;
  }

  public long ReconnectInterval()
  {
    return reconnectInterval;
  }

  public long FirstReconnectInterval()
  {
    return firstReconnectInterval;
  }

  public boolean SendPeerInfo()
  {
    return sendPeerInfo;
  }

  /**
   * Seconds a connect waits for the connection; 0: until the connect attempts are over.
   */
  public int getConnectionWaitTime()
  {
    return 0;
  }

  /** Whether a secure connection trusts any server certificate: never; the JVM's trust store decides. */
  public boolean SSLTrusting()
  {
    return false;
  }

  /** The address a socket multiplexer's id is refreshed from: none is configured. */
  public String PreMuxIDUpdateURL()
  {
    return null;
  }

  /** The multiplexer id an AHM connection presents: none is configured. */
  public String AHMMuxID()
  {
    return null;
  }

  /**
   * Builds the connection details from properties; every argument but the last is the name of
   * the property that holds the value, and the last names the property that says whether peer
   * information is sent. The protocol property says "ahm" for a connection through an AHM (the
   * ahm.* properties apply, its in-protocol "https" meaning a secure connection), anything else
   * for a direct one.
   */
  public static CConnectionInfo Parse(String resourceKey, String hostKey, String protocolKey, String directPortKey,
      String directHeartbeatKey, String directEncryptionKey, String ahmPortKey, String ahmPortInKey, String ahmPortOutKey,
      String ahmProtocolInKey, String ahmProtocolOutKey, String ahmHeartbeatKey, String ahmEncryptionKey,
      String initialAttemptsKey, String reconnectAttemptsKey, String reconnectIntervalKey, String sendPeerInfoKey)
  {
    boolean ahm = "ahm".equalsIgnoreCase(CSystemProperties.GetStringProperty(protocolKey, "direct"));
    int port = ahm
        ? CSystemProperties.GetIntegerProperty(ahmPortKey, CSystemProperties.GetIntegerProperty(ahmPortInKey, -1).intValue()).intValue()
        : CSystemProperties.GetIntegerProperty(directPortKey, -1).intValue();
    CTransferProtocol protocol = ahm && "https".equalsIgnoreCase(CSystemProperties.GetStringProperty(ahmProtocolInKey, "http"))
        ? CTransferProtocol.SECURE : CTransferProtocol.STANDARD;
    return new CConnectionInfo(ahm ? CConnectionType.AHM : CConnectionType.DIRECT_SCS,
        CSystemProperties.GetStringProperty(resourceKey),
        CSystemProperties.GetStringProperty(hostKey),
        null,
        port,
        protocol,
        CSystemProperties.GetIntegerProperty(ahm ? ahmHeartbeatKey : directHeartbeatKey, 0).intValue(),
        CEncryptionType.Parse(CSystemProperties.GetStringProperty(ahm ? ahmEncryptionKey : directEncryptionKey, CEncryptionType.NONE.toString())),
        CSystemProperties.GetIntegerProperty(initialAttemptsKey, -1).intValue(),
        CSystemProperties.GetIntegerProperty(reconnectAttemptsKey, -1).intValue(),
        CSystemProperties.GetIntegerProperty(reconnectIntervalKey, -1).longValue(),
        0,
        CSystemProperties.GetBooleanProperty(sendPeerInfoKey, false).booleanValue());
  }
}
