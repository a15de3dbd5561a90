package com.selnono.adt.utils.logging;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.fx.utils.logging.CLogDeviceProperties;
import com.ixdefen.utils.CLog;
import com.ixdefen.utils.ILogDevice;
import com.ixdefen.utils.system.CSystemProperties;

public class LogDevicesTest {
	private static final String NL = CLoggingHelper.LINE_SEPARATOR;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;

	@Before
	public void captureStandardOut() {
		stdout = System.out;
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restore() {
		System.setOut(stdout);
		CLog.SetLogDevice(null);
		CSystemProperties.SetProperties(null);
	}

	@Test
	public void lineBufferedDeviceWritesOnceTheLineLimitIsReached() {
		CSimpleLineBufferedLogDevice device = new CSimpleLineBufferedLogDevice(false, 3, null);
		device.Println("one");
		device.DebugPrintln("two");
		assertEquals("", out.toString());
		device.Println("three");
		assertEquals("one" + NL + "two" + NL + "three" + NL, out.toString());
		device.Println("four");
		device.flush();
		assertEquals("one" + NL + "two" + NL + "three" + NL + "four" + NL, out.toString());
	}

	@Test
	public void stackDeviceKeepsTheNewestEntriesUntilFlushed() {
		CSimpleStackLogDevice device = new CSimpleStackLogDevice(false, 2, null);
		device.Println("one");
		device.Println("two");
		device.DebugPrintln("three");
		assertEquals("", out.toString());
		device.flush();
		assertEquals("<log>two</log>" + NL + "<log>three</log>" + NL, out.toString());
		device.flush();
		assertEquals("<log>two</log>" + NL + "<log>three</log>" + NL, out.toString());
	}

	@Test
	public void threadedDeviceFlushesOnItsOwn() throws InterruptedException {
		CSimpleLineBufferedLogDevice device = new CSimpleLineBufferedLogDevice(false, 100, 500L, null);
		device.Println("tick");
		for (int i = 0; i < 100 && out.size() == 0; i++) {
			Thread.sleep(50L);
		}
		assertEquals("tick" + NL, out.toString());
		device.close();
	}

	@Test
	public void xmlEntriesAreLaidOutUnlessMalformed() {
		CSimpleStackLogDevice device = new CSimpleStackLogDevice(false, 5, CLoggingHelper.DEFAULT_XML_PARSER);
		device.DebugPrintXML("<a x=\"1&amp;2\"><b>t</b>tail<c/></a>");
		device.PrintXML("<a><b></a>");
		device.flush();
		assertEquals("<log><a x=\"1&amp;2\">" + NL + "  <b>t</b>" + NL + "  tail" + NL + "  <c/>" + NL
				+ "</a>" + NL + "</log>" + NL + "<log><a><b></a></log>" + NL, out.toString());
	}

	@Test
	public void configuredFiltersKeepLevelsAndForceFlushes() {
		Properties properties = new Properties();
		properties.setProperty("log.device_type", "SIMPLE_LINE_BUFFERED");
		properties.setProperty("log.line_buffer_size", "5");
		properties.setProperty("log.flush_interval", "0");
		properties.setProperty("log.timestamp_entries", "false");
		properties.setProperty("log.entry_filter", "WARNING|ERROR");
		properties.setProperty("log.flush_filter", "ERROR");
		CSystemProperties.SetProperties(properties);
		ILogDevice device = CLoggingHelper.getLogger(CLogDeviceProperties.createFromSystemProperties("log."));
		CLog.SetLogDevice(device);

		CLog.InfoPrintln("started");
		CLog.WarningPrintln("disk low");
		assertEquals("", out.toString());
		CLog.ErrorPrintln("disk full");
		assertEquals("WARNING disk low" + NL + "ERROR disk full" + NL, out.toString());
	}
}
