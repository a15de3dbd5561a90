package com.ixdefen.comms;

/** Enumerated ways of reaching a resource
 *
 */
public class CConnectionType {

	public static final CConnectionType DIRECT_SCS = new CConnectionType();/**< straight to the server's connection service */
	public static final CConnectionType AHM = new CConnectionType();/**< through an AHM */
	public static final CConnectionType REGISTRY = new CConnectionType();/**< address looked up in a registry */
	public static final CConnectionType DIRECT_RESOURCE = new CConnectionType();/**< straight to the resource */
	public static final CConnectionType SOCKET_MUX = new CConnectionType();/**< through a socket multiplexer */

	private CConnectionType() {
	}
}
