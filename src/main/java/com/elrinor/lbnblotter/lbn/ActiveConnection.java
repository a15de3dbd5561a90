package com.elrinor.lbnblotter.lbn;

/**
 * State of the modification request a thread is currently waiting for: 0 once the answer has
 * arrived, 4 when the connection dropped before it came.
 */
public final class ActiveConnection {

	private int state;

	public final synchronized void setState(int state) {
		this.state = state;
	}

}
