package com.selnono.adt.utils.logging;

import com.ixdefen.utils.ILogDevice;

/**
 * A log device that accumulates output as the data is submitted and
 * intermittently writes output to a stream/physical layer.
 * 
 */
public interface IFlushableLogDevice extends ILogDevice {

	/**
	 * Flushing a log device means issuing a directive to commit any data 
	 * accumulated by asynchronous writes out to the underlying stream.
	 */
	void flush();
}
