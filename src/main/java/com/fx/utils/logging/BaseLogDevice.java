/*
 * Holds the settings that every log device shares: a buffer size of at least one, a GMT timestamp
 * formatter, an append flag, an output format and a table of pattern filters keyed by filter type.
 * Subclasses supply writing, flushing, opening and closing. They call checkFilter before each
 * entry to decide whether to keep it, and after it to decide whether it forces a flush.
 */
package com.fx.utils.logging;

import com.ixdefen.utils.CPatternMatcher;
import com.selnono.adt.utils.logging.IFilteredLogDevice;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.TimeZone;

public abstract class BaseLogDevice implements IFilteredLogDevice
{
    protected final int bufferSize;
    private Hashtable filters = new Hashtable();
    private OutputFormat format = OutputFormat.LOG_XML;

    protected final boolean timeStampEntries;
    protected final DateFormat timestampFormat;
    /**
     * File devices open their file for appending unless a subclass clears this before the first
     * open.
     */
    protected boolean append = true;
    private static String TIMESTAMP_PATTERN = "yyyy/MM/dd HH:mm:ss.SSS z";
    public static final int DEFAULT_BUFF_SIZE = 0x200;

    protected BaseLogDevice(int bufferSize, boolean timeStampEntries)
    {
        // A size of zero or less becomes 1, so bufferSize is always positive.
        this.bufferSize = Math.max(1, bufferSize);
        this.timeStampEntries = timeStampEntries;
        timestampFormat = new SimpleDateFormat(TIMESTAMP_PATTERN);
        // Fixing the zone to GMT keeps timestamps independent of the host's default time zone.
        timestampFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public abstract boolean isClosed();

    public abstract void close();

    public abstract void onOpen();

    public void setFilter(CLogFilterType type, CPatternMatcher matcher)
    {
        // A null type or matcher is ignored, and a second matcher for the same type replaces the
        // first.
        if(type != null && matcher != null)
            filters.put(type, matcher);
    }

    public CPatternMatcher getFilter(CLogFilterType type)
    {
        CPatternMatcher filter = null;
        if(filters.containsKey(type))
            filter = (CPatternMatcher)filters.get(type);
        return filter;
    }

    public boolean checkFilter(CLogFilterType type, String content, boolean defaultValue)
    {
        CPatternMatcher filter = getFilter(type);
        // With no matcher for the type, the caller's default decides, so a missing entry filter
        // can pass everything while a missing flush filter forces nothing.
        boolean canDeliver = defaultValue;
        if(filter != null)
            canDeliver = filter.isMatch(content);
        return canDeliver;
    }

    public abstract void Println(String s);

    public abstract void DebugPrintln(String s);

    public abstract void PrintXML(String s);

    public abstract void DebugPrintXML(String s);

    public abstract void flush();

    protected OutputFormat getFormat()
    {
        return format;
    }

    protected void setFormat(OutputFormat format)
    {
        if(format != null)
            this.format = format;
    }

    /**
     * A closed set of two constants compared by identity; the private constructor prevents further
     * instances.
     */
    public static final class OutputFormat
    {
        public static final OutputFormat PLAIN = new OutputFormat("PLAIN");
        public static final OutputFormat LOG_XML = new OutputFormat("LOG_XML");
        private String label;

        private OutputFormat(String label)
        {
            this.label = label;
        }

        public String toString()
        {
            return label;
        }

    }

}
