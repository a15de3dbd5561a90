/*
 * Stands in for a real link: it acts as its own connection handle, reports a successful connect to
 * the listener, and otherwise does nothing. Login helpers return null, messages are not sent, and
 * the message listener is never stored.
 */
package com.ixdefen.comms;

import com.fx.comms.LoginPassInfo;
import com.ixdefen.utils.CLog;

public class NullConnection implements Connection, ConnectionHandle
{
   /**
    * The only state kept; connect notifies it, and disconnect never calls OnDisconnect.
    */
   private ConnectionListener listener;

  @Override
  public void setAddress(String aAddress)
  {
  }

  @Override
  public void setMessageListener(MessageListener aListener)
  {
  }

  @Override
  public void setConnectionListener(ConnectionListener aListener)
  {
    listener = aListener;
  }

  @Override
  public ConnectionHandle connect() throws CConnectionException
  {
    // The connect succeeds at once and immediately reports this object as the new handle, so no
    // network step is involved.
    if (listener != null)
      listener.OnConnect(this);

    return this;
  }

  @Override
  public void disconnect() throws CConnectionException
  {
  }

  /** @see Connection for details of this method */
  @Override
  public void setSecure(boolean secure) throws CConnectionException
  {
  }

  @Override
  public void sendMessage(String aMessage) throws CConnectionException
  {
    CLog.WarningPrintln("It is not possible to send messages to a NullConnection.");
  }

  @Override
  public void setUserInfo(CUserInfo info)
  {
  }

  @Override
  public LoginPassInfo getLoginPassInfo()
  {
    return null;
  }

  @Override
  public String getLoginMessage(CUserInfo info) {
    return null;
  }

  @Override
  public String createLoginRequest(CLoginInfo loginInfo, CUserInfo userInfo)
  {
    return null;
  }

}
