package com.ixdefen.comms;

/** Enumerated transfer protocols of a connection
 *
 */
public class CTransferProtocol {

	public static final CTransferProtocol STANDARD = new CTransferProtocol();/**< plain socket */
	public static final CTransferProtocol SECURE = new CTransferProtocol();/**< SSL socket */

	private CTransferProtocol() {
	}
}
