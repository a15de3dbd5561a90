/*
 * Keeps the most recent formatted log entries in a bounded in-memory list and writes them all at
 * once to a PrintWriter supplied by the subclass. The write happens when flush is called or when
 * an entry matches the flush filter. Each print method rejects empty text, applies the entry
 * filter, formats and terminates the entry, and passes it to addEntry. XML goes through
 * transformXml only when a parser class name was configured. A successful write empties the list
 * and reports the written text and the entry count to the onFlushed hook.
 */
package com.fx.utils.logging;

import com.selnono.adt.utils.logging.CLoggingHelper;
import com.selnono.adt.utils.logging.IFlushableLogDevice;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

public abstract class RingLogDevice extends BaseLogDevice implements IFlushableLogDevice
{
    private int capacity = 0;
    private Vector entries;
    protected PrintWriter writer;
    protected boolean open;
    private String xmlParserClass = null;

    protected RingLogDevice(int bufferSize, boolean timeStampEntries, int capacity, String xmlParserClass)
    {
        super(bufferSize, timeStampEntries);
        open = true;
        this.capacity = capacity;
        // The extra slot beyond capacity holds the newest entry until the oldest one is dropped.
        entries = new Vector(this.capacity + 1);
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
        addEntry(data);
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
        String wrapped = CLoggingHelper.transformXml(xml, xmlParserClass);
        String s = CLoggingHelper.formatEntry(getFormat(), wrapped, timeStampEntries, timestampFormat);
        s = CLoggingHelper.ensureTrailingSeparator(s);
        addEntry(s);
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
        addEntry(data);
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
        addEntry(s);
        if(checkFilter(CLogFilterType.FLUSH_FILTER, xml, false))
            flush();
    }

    public synchronized void flush()
    {
        flushEntries();
    }

    public synchronized void close()
    {
        // Entries are written before the writer is closed; once writer is null, isClosed reports
        // true.
        flush();
        if(writer != null)
            synchronized(writer)
            {
                writer.flush();
                writer.close();
                writer = null;
            }
        writer = null;
    }

    public boolean isClosed()
    {
        return writer == null;
    }

    protected abstract PrintWriter getWriter();

    protected final int getEntryCount()
    {
        return entries.size();
    }

    // Keeps only the most recent entries, dropping the oldest one when full.
    protected void addEntry(String data)
    {
        synchronized(entries)
        {
            entries.addElement(data);
            // With capacity 3, the fourth entry briefly makes the size 4 and the first entry is
            // removed; with capacity 0, every entry is dropped as soon as it is added.
            if(entries.size() > capacity)
                entries.removeElementAt(0);
        }
    }

    /**
     * Empty by default; a subclass can override it to react after each write. It runs while both
     * the entries lock and the writer lock are held.
     */
    protected void onFlushed(String s, int entryCount)
    {
    }

    private void flushEntries()
    {
        synchronized(entries)
        {
            String data = joinEntries();
            // An empty list writes nothing and never asks for a writer.
            if(data.length() > 0)
            {
                PrintWriter printWriter = getWriter();
                // When getWriter returns null, the entries stay in the list, still bounded by
                // capacity, until a later flush gets a writer.
                if(printWriter != null)
                {
                    synchronized(printWriter)
                    {
                        printWriter.print(data);
                        printWriter.flush();
                        // The entries lock is held throughout, so the count matches what was written.
                        int entryCount = getEntryCount();
                        clearEntries();
                        onFlushed(data, entryCount);
                    }
                }
            }
        }
    }

    private String joinEntries()
    {
        StringBuffer buffer = new StringBuffer();
        synchronized(entries)
        {
            // Concatenates the entries oldest first; each one already ends with the separator
            // added when it was printed.
            for(Enumeration enumeration = entries.elements(); enumeration.hasMoreElements(); buffer.append((String)enumeration.nextElement()));
        }
        return buffer.toString();
    }

    private void clearEntries()
    {
        synchronized(entries)
        {
            entries.removeAllElements();
        }
    }
}
