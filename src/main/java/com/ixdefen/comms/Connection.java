package com.ixdefen.comms;

import com.fx.comms.LoginPassInfo;

public interface Connection
{

  /**
   * Sets the connection address.
   *
   * @param aAddress | The address to connect to.
   */
  public void     setAddress(String aAddress);

  /**
   * Sets a new MessageListener. The listener will be notified on new messages.
   *
   * @param aListener | The MessageListener
   */
  public void     setMessageListener(MessageListener aListener);

  /**
   * Sets a new ConnectionListener. The listener will be notified about connection
   * events such as connecting, losing the connection or implizit disconnects.
   *
   * @param aListener | The ConnectionListener
   */
  public void     setConnectionListener(ConnectionListener aListener);

  /**
   * Open a connection to the host. <br>
   * This method should not block.
   *
   * @return A ConnectionHandle which can be used to control this connection. <br>
   *         A implizit disconnect will invalidate this handle. <br>
   *         An exception will be thrown if the connection could not be established.
   */
  public ConnectionHandle connect() throws CConnectionException;

  /**
   * Closes an open connection. After the connection is closed the
   * ConnectionHandle which has been given to the ConnectionListener will be
   * invalid.
   *
   * An exception will be thrown if the connection could not be closed.
   */
  public void             disconnect() throws CConnectionException;

  /**
   * Attempts to set the connection to be secure or otherwise
   *
   * @param secure True if the connection is to be secure, false otherwise.
   */
  public void             setSecure(boolean secure) throws CConnectionException;

  /**
   * Sends a message to the remote station.
   *
   * @param aMessage | The message to be send.
   *
   * An exception will be thrown if the connection has been closed.
   */
  public void             sendMessage(String aMessage) throws CConnectionException;

  /**
   * Sets the user information to be used in the login.
   */
  public void             setUserInfo(CUserInfo info);
  public LoginPassInfo getLoginPassInfo();
  public String getLoginMessage(CUserInfo info);
  
  public String createLoginRequest(CLoginInfo info, CUserInfo cinfo);

}
