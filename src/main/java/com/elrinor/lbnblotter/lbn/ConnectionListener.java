package com.elrinor.lbnblotter.lbn;

/**
 * Told by the connection how its link to the server stands.
 */
public interface ConnectionListener {

	/**
	 * The connection is lost for good; no reconnect is attempted.
	 */
	public void onConnectionLost();

	/**
	 * The connection came back after a drop.
	 */
	public void onConnectionRecovered();

	/**
	 * The connection dropped; a reconnect is attempted.
	 */
	public void onConnectionDropped();

}
