package com.ixdefen.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.StringTokenizer;

/**
 * This class provides logging functionality.
 */

public class LicenceLogger {

	/** Log device to write to.  If it is set to null, then use CLog. */
    private ILogDevice device;
    
    /** Log level threshold. */
    private LogLevel threshold;
    
    /** Indicates whether to log using the device or use the Default CLog class. */
    private boolean useDefaultOutput; 

    /**
     * When true and the threshold is DEBUG, the caller's class, method and line are taken from a
     * stack trace and replace the methodName argument.
     */
    private boolean includeCallSite;
    
    /** The name of the component we are logging for. */
    private String component;

    /** The version for this logger. */
    private final String version;

    /**
     * Creates a new LicenceLogger object.  The default threshold is Debug.
     * 
     * @param logComponent The MBean or component we are logging for
     * @param version The version shown in each message
     */
    public LicenceLogger ( String logComponent, String version ) {
    	// A null device with default output means every message goes to CLog.
    	this.device = null;
        this.threshold = LogLevel.DEBUG;
        this.useDefaultOutput = true;
        this.includeCallSite = false;
        this.component = logComponent;
        this.version = version;
    }

    /**
     * Selectively logs the message.  The log device determines how to write the message to log file.
     *
     * <p>This s the format:<br>
     * TYPE [logger:version] [ {threadname} ( classname.methodname:linenumber ) ] - message</p>
     *
     * @param level The type of message to log (ERROR, INFO, WARNING, DEBUG or TRACE)
     * @param methodName The calling method shown when the threshold is DEBUG
     * @param message The text part of the message
     */
    synchronized public void log(LogLevel level,String methodName, String message ) {
    	// With default output every level passes, so the threshold never filters anything.
    	if ( !isLoggable( level ) ) {
    		// No logging to be done today.
    		return;
    	}
        // Get the log message array.
        StringBuilder        logMessage;
        
        // Get the tag for the message type.
        logMessage = new StringBuilder();
        // The level tag is added only for device output, since CLog is chosen per level below.
        if ( !useDefaultOutput ) {
        	logMessage.append( level.getTag() );
        }
        
        // Get the component name & version
        logMessage.append(" [");
        logMessage.append(component);
        logMessage.append(":");
        logMessage.append(version);
        logMessage.append("]");

        // If DEBUG then show more info.
        if ( LogLevel.DEBUG==threshold ) {
	        String lineNumber = null;
	        if ( includeCallSite ) {        	
	        	// Add the thread name, class and method name, and linenumber.
				java.io.StringWriter theWriter = new java.io.StringWriter( );
				java.io.PrintWriter pw = new java.io.PrintWriter( theWriter );
				// The trace reads: the exception line, then this log method, then its caller. That
				// third line, for example "at a.B.m(B.java:12)", gives the method "a.B.m" and the
				// line "12".
				Throwable t = new Exception( );
		    	t.printStackTrace( pw );
		    	String stack = theWriter.toString();
		    	StringTokenizer tokenizer = new StringTokenizer( stack, System.getProperty("line.separator") );
		    	// Assumes at least three lines; a shorter trace throws NoSuchElementException.
		    	String key = tokenizer.nextToken(); // skip first line (our exception).
		    	key = tokenizer.nextToken(); // skip this log method.
		    	String callingClass = tokenizer.nextToken(); // get the calling class and method.
		    	String X = "at ";
		        // get the calling method.
		        int start = callingClass.indexOf( X ) + X.length();
		        int end = callingClass.indexOf("(");
		        // Without a ":" in the frame, for example "(Unknown Source)", startL becomes 0 and
		        // the extracted line number is wrong.
		        int startL = callingClass.indexOf(":") + 1;
		        int endL = callingClass.indexOf(")", startL );
		        methodName = callingClass.substring( start, end );
		        lineNumber = callingClass.substring( startL, endL );
	        }
	        logMessage.append( " " );
	        logMessage.append( "{" );
	        logMessage.append( Thread.currentThread().getName() );
	        logMessage.append( "}" );
	        logMessage.append( " " );
	        logMessage.append( "(" );
	        logMessage.append( methodName );
	        if ( lineNumber != null ) {
	        	logMessage.append( ":" );
	        	logMessage.append( lineNumber );
	        }
	        logMessage.append( ")" );
        }

        logMessage.append( " - " );
        
        // Check if there is a log device.  null = default CLog class.
        if ( !useDefaultOutput ) {
        	// Device output ignores the level past the filter; the prefix already carries its tag.
        	writeLine (  logMessage.toString(), message );
        }
        else
        if ( LogLevel.DEBUG == level ) {
            // DEBUG and TRACE both go to DebugPrintln, with the first argument set to 3 and 0
            // respectively.
            CLog.DebugPrintln(3, logMessage.toString() + message );
        }
        else
        if ( LogLevel.INFO == level ) {
            CLog.InfoPrintln(logMessage.toString() + message );
        }
        else
        if ( LogLevel.WARNING == level ) {
            CLog.WarningPrintln(logMessage.toString() + message );
        }
        else
        if ( LogLevel.ERROR == level ) {
            CLog.ErrorPrintln(logMessage.toString() + message );
        }
        else
        if ( LogLevel.TRACE == level ) {
            CLog.DebugPrintln(0, logMessage.toString() + message );
        }
    }

    /**
     * Checks if this logger is loggable to a log device based on the log levels.
     * @param level the level
     * @return true if can log, 
     */
    private boolean isLoggable(LogLevel level) {
    	if ( useDefaultOutput ) {
    		return true;
    	}
    	// The level must be at or above the threshold to be written.
    	return level.isAtLeast( threshold );
    }
    
    /**
     * @param prefix the formatted message header
     * @param message the message text
     */
    private void writeLine(String prefix, String message) {
    	if ( device != null ) {
    		// The prefix and message are joined with no separator; the prefix already ends with "
    		// - ".
    		device.Println( prefix + message );
    	} else {
    		CLog.Println( prefix + message );
    	}
    }
}
