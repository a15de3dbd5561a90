package com.ixdefen.comms;

/**
 * Interface for receiving connection states.
 */
public interface ConnectionListener
{
  /**
   * A event which is fired when the connection was closed by
   * the underlying communication layer (Error) or when the remote station
   * has disconnected us.
   *
   * @param aHandle  Handle to the Disconnected station
   * @param aError   The Error.
   */
  public void OnDisconnect(ConnectionHandle aHandle, CConnectionError aError);

  /**
   * A event which is fired when a new connection is established.
   *
   * @param aHandle  Handle of the newly established connection.
   */
  public void OnConnect(ConnectionHandle aHandle);
  
  /**
   * An event which is fired when the connection is lost.
   * 
   * @param aHandle The handle of the connection thats lost.
   * @see ConnectionHandle
   */
  public void OnConnectionLost(ConnectionHandle aHandle);
}
