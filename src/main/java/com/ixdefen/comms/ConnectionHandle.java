package com.ixdefen.comms;

/**
 * A handle for a connection which is returned when the connect was succesfull
 * and when a remote station has connected to us.
 *
 */
public interface ConnectionHandle
{
}
