package com.selnono.adt.utils.logging;

import com.fx.utils.logging.BufferedLogDevice;

import java.io.BufferedOutputStream;
import java.io.PrintWriter;

/**
 * 
 *         <p>
 *         Implementation of {@link ILogDevice} that writes to System.out
 *         (console) with a buffer that writes out lines at a time. This class
 *         also permits the use of flushing - where a pattern matcher can be
 *         used to determine particular lines which may force a flush. This is
 *         useful if particular data needs to be flushed as soon as it is
 *         written but all other data should be buffered for performance.
 * 
 */
public class CSimpleLineBufferedLogDevice extends BufferedLogDevice {

	public CSimpleLineBufferedLogDevice(int buffSize, boolean timeStampEntries,
										int buffLimit, String xmlParserClass) {
		super(buffSize, timeStampEntries, buffLimit, xmlParserClass);
		setFormat(OutputFormat.PLAIN);
	}

	public CSimpleLineBufferedLogDevice(int buffSize, boolean timeStampEntries,
									int buffLimit, long flushInterval,
									String xmlParserClass) {
		super(buffSize, timeStampEntries, buffLimit, flushInterval, xmlParserClass);
		setFormat(OutputFormat.PLAIN);
	}

	public CSimpleLineBufferedLogDevice(boolean timeStampEntries, int buffLimit, String xmlParserClass) {
		super(512, timeStampEntries, buffLimit, xmlParserClass);
		setFormat(OutputFormat.PLAIN);
	}

	public CSimpleLineBufferedLogDevice(boolean timeStampEntries, int buffLimit,
						long flushInterval, String xmlParserClass) {
		super(512, timeStampEntries, buffLimit, flushInterval, xmlParserClass);
		setFormat(OutputFormat.PLAIN);
	}

	/**
	 * Tries to open writer to standard out and return it. If this fails an
	 * error is output to standard error and null is returned.
	 */
	@Override
	protected synchronized final PrintWriter startThread() {
		if (writer == null) {
			try {
				writer = new PrintWriter(new BufferedOutputStream(System.out,
						bufferSize));
			} catch (Exception e) {
				System.err
						.println("** WARNING ** - Unable to create output writer to Standard out");
			}
		}
		return writer;
	}

	/**
	 * The string representation of the log device
	 */
	public String toString() {
		return "Line buffered stream:[System.out]";
	}

}
