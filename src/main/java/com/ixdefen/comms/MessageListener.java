package com.ixdefen.comms;

/**
 * Interface for receiving messages
 *
 */
public interface MessageListener
{
  /**
   * This method will be called when a message is send by the remote station.
   *
   * @param aHandle  The handle of the sending station. <br>
   *                 The handle can be used to control the connection with reference to this message.
   * @param aMessage The message send by the remote station.
   */
  public void OnNewRemoteMessage(ConnectionHandle aHandle, String aMessage);
}
