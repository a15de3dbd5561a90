package com.ixdefen.comms;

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
}
