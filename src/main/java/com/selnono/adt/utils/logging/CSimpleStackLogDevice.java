package com.selnono.adt.utils.logging;

import com.fx.utils.logging.RingLogDevice;

import java.io.BufferedOutputStream;
import java.io.PrintWriter;

/**
 * Simple, thread safe implementation of ILogDevice that simply writes to
 * standard out with a stack based String Buffer.
 * 
 * 
 */
public class CSimpleStackLogDevice extends RingLogDevice {

	public CSimpleStackLogDevice(int buffSize, boolean timeStampEntries,
									int buffLimit, String parserClass) {
		super(buffSize, timeStampEntries, buffLimit, parserClass);
	}

	public CSimpleStackLogDevice(boolean timeStampEntries, int buffLimit, String xmlParserClass) {
		super(512, timeStampEntries, buffLimit, xmlParserClass);
	}

	/**
	 * Method returns a PrintWriter for the standard output stream.
	 * 
	 * @return The PrintWriter associated with the log writing activity.
	 */
	@Override
	protected synchronized final PrintWriter getWriter() {
		if (writer == null) {
			try {
				writer = new PrintWriter(new BufferedOutputStream(System.out,
						bufferSize));
			} catch (Exception e) {
				System.err
						.println("** WARNING ** - Unable to create output writer to Standard out");
			}
			onOpen();
		}
		return writer;
	}

	/**
	 * The string representation of the log device
	 */
	public String toString() {
		return "Buffered stack stream:[System.out]";
	}

	/**
	 * Override to do additional processing when the log device is opened.
	 * Called by <code>getWriter()</code> after the writer has been created.
	 */
	@Override
	public void onOpen() {
		return;
	}
}
