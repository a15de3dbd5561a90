/*
 * Collects formatted log entries in a shared text buffer and writes them to a PrintWriter obtained
 * from the subclass. The write happens when the pending count reaches a limit, when an entry
 * matches the flush filter, or when the inherited periodic thread calls flush. Each print method
 * drops empty input, applies the entry filter, formats and terminates the entry, then appends it.
 * XML goes through transformXml only when a parser class name was given; otherwise it is handled
 * as a plain line. Writing and clearing happen together under the buffer lock, so the buffer is
 * only cleared after its text was printed.
 */
package com.fx.utils.logging;

import com.selnono.adt.utils.logging.CLoggingHelper;

import java.io.PrintWriter;
import java.util.Date;

public abstract class BufferedLogDevice extends ThreadedLogDevice
{
    protected final CLoggingHelper helper = new CLoggingHelper();
    protected PrintWriter writer;
    protected final boolean initialized;
    private String xmlParserClass = null;
    private int bufferLimit = 0;
    private StringBuffer buffer = new StringBuffer();
    private int pendingCount = 0;
    private volatile boolean flushing = false;

    protected BufferedLogDevice(int bufferSize, boolean timeStampEntries, int bufferLimit, long flushPeriod, String xmlParserClass)
    {
        this(bufferSize, timeStampEntries, bufferLimit, xmlParserClass);
        // setFlushPeriod ignores values below 500 ms, so a period of 200 keeps the 500 ms default
        // but still starts the thread because it is positive; zero or a negative value leaves the
        // device without a flushing thread.
        setFlushPeriod(flushPeriod);
        setRunning(flushPeriod > 0L);
    }

    protected BufferedLogDevice(int bufferSize, boolean timeStampEntries, int bufferLimit, String xmlParserClass)
    {
        super(bufferSize, timeStampEntries);
        initialized = true;
        this.bufferLimit = bufferLimit;
        this.xmlParserClass = xmlParserClass;
    }

    public void Println(String s)
    {
        if(s == null || s.length() == 0)
            return;
        if(!checkFilter(CLogFilterType.ENTRY_FILTER, s, true))
            return;
        String data = CLoggingHelper.formatEntry(getFormat(), s, timeStampEntries, timestampFormat);
        data = CLoggingHelper.ensureTrailingSeparator(data);
        append(data);
        // The flush filter is matched against the raw text rather than the formatted entry, and it
        // defaults to false, so most entries wait in the buffer.
        if(checkFilter(CLogFilterType.FLUSH_FILTER, s, false))
            flush();
    }

    public void PrintXML(String xml)
    {
        if(xmlParserClass == null || xmlParserClass.length() == 0)
        {
            Println(xml);
            return;
        }
        if(xml == null || xml.length() == 0)
            return;
        if(!checkFilter(CLogFilterType.ENTRY_FILTER, xml, true))
            return;
        // Like DebugPrintXML, this formats the XML with xmlParserClass, which is known to be non-empty here.
        String wrapped = CLoggingHelper.transformXml(xml, xmlParserClass);
        String s = CLoggingHelper.formatEntry(getFormat(), wrapped, timeStampEntries, timestampFormat);
        s = CLoggingHelper.ensureTrailingSeparator(s);
        append(s);
        if(checkFilter(CLogFilterType.FLUSH_FILTER, xml, false))
            flush();
    }

    public void DebugPrintln(String s)
    {
        if(s == null || s.length() == 0)
            return;
        if(!checkFilter(CLogFilterType.ENTRY_FILTER, s, true))
            return;
        String data = CLoggingHelper.formatEntry(getFormat(), s, timeStampEntries, timestampFormat);
        data = CLoggingHelper.ensureTrailingSeparator(data);
        append(data);
        if(checkFilter(CLogFilterType.FLUSH_FILTER, s, false))
            flush();
    }

    public void DebugPrintXML(String xml)
    {
        if(xmlParserClass == null || xmlParserClass.length() == 0)
        {
            DebugPrintln(xml);
            return;
        }
        if(xml == null || xml.length() == 0)
            return;
        if(!checkFilter(CLogFilterType.ENTRY_FILTER, xml, true))
            return;
        String wrapped = CLoggingHelper.transformXml(xml, xmlParserClass);
        String s = CLoggingHelper.formatEntry(getFormat(), wrapped, timeStampEntries, timestampFormat);
        s = CLoggingHelper.ensureTrailingSeparator(s);
        append(s);
        if(checkFilter(CLogFilterType.FLUSH_FILTER, xml, false))
            flush();
    }

    public synchronized void flush()
    {
        // This resolves to the private stopThread of this class, which writes out the buffer; the
        // inherited stopThread that ends the thread is private and not reachable from here.
        stopThread();
    }

    public synchronized void close()
    {
        // Pending text is written while the writer is still open, before super.close stops the
        // flushing thread and the writer is closed.
        flush();
        super.close();
        if(writer != null)
            synchronized(writer)
            {
                writer.flush();
                writer.close();
                writer = null;
            }
    }

    public synchronized void onOpen()
    {
        super.onOpen();
    }

    public boolean isClosed()
    {
        return writer == null;
    }

    protected abstract PrintWriter startThread();

    protected void append(String msg)
    {
        synchronized(buffer)
        {
            buffer.append(msg);
            pendingCount++;
        }
        // With a limit of 0, every entry is written at once; with a limit of 3, the third entry
        // since the last write triggers the write.
        if(pendingCount >= bufferLimit)
            stopThread();
    }

    // Writes the buffered entries out and makes sure the flushing thread runs.
    private synchronized void stopThread()
    {
        PrintWriter localPrintWriter = null;
        String data = null;
        synchronized(buffer)
        {
            data = buffer.toString();
            if(data.length() > 0)
            {
                // The subclass supplies the writer; if it returns null, the text stays buffered
                // and is tried again on the next write.
                localPrintWriter = startThread();
                if(localPrintWriter != null)
                    synchronized(localPrintWriter)
                    {
                        localPrintWriter.print(data);
                        localPrintWriter.flush();
                        // Recording this time lets the periodic task skip its own flush when a
                        // write has just happened.
                        getFlushTask().setLastFlush(new Date());
                        clearBuffer();
                    }
            }
        }
        // This runs even when nothing was written, so a flush restarts the periodic thread if it
        // has exited while running is still set.
        ensureThreadStarted();
    }

    private void clearBuffer()
    {
        synchronized(buffer)
        {
            buffer.setLength(0);
            pendingCount = 0;
        }
    }
}
