package com.ixdefen.utils.xml;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.ParserFactory;

/**
 * Lays out an xml document with one element to a line, each indented by two spaces for every
 * enclosing element. An element holding text only stays on one line, and an empty element is
 * written as <code>&lt;name/&gt;</code>.
 */
public class XmlFormatter extends HandlerBase
{
	private static final String INDENT = "  ";
	private Parser parser;
	private PrintWriter out;
	private int depth;
	// true while the start tag of the innermost element is written but not yet closed
	private boolean startTagOpen;
	private final StringBuilder textBuffer = new StringBuilder();

	public XmlFormatter(String strParserClass) throws ClassNotFoundException, IllegalAccessException, InstantiationException
	{
		if (strParserClass == null)
		{
			throw new NullPointerException("strParserClass");
		}
		parser = ParserFactory.makeParser(strParserClass);
	}

	/**
	 * Reads the xml document and writes it laid out.
	 * @throws SAXException if the text is not well formed xml; part of it may have been written.
	 */
	public synchronized void format(Reader in, PrintWriter out) throws IOException, SAXException
	{
		this.out = out;
		depth = 0;
		startTagOpen = false;
		textBuffer.setLength(0);
		try
		{
			parser.setDocumentHandler(this);
			parser.setErrorHandler(this);
			parser.setEntityResolver(this);
			parser.parse(new InputSource(in));
		}
		finally
		{
			out.flush();
			this.out = null;
		}
	}

	@Override
	public void startElement(String name, AttributeList attributes)
	{
		if (startTagOpen)
		{
			out.println(">");
		}
		writePendingText();
		writeIndent();
		out.print("<");
		out.print(name);
		for (int i = 0; attributes != null && i < attributes.getLength(); i++)
		{
			out.print(" ");
			out.print(attributes.getName(i));
			out.print("=\"");
			out.print(escape(attributes.getValue(i), true));
			out.print("\"");
		}
		startTagOpen = true;
		depth++;
	}

	@Override
	public void characters(char[] ch, int start, int length)
	{
		textBuffer.append(ch, start, length);
	}

	@Override
	public void endElement(String name)
	{
		depth--;
		String text = textBuffer.toString().trim();
		textBuffer.setLength(0);
		if (startTagOpen)
		{
			if (text.length() == 0)
			{
				out.println("/>");
			}
			else
			{
				out.print(">");
				out.print(escape(text, false));
				out.println("</" + name + ">");
			}
			startTagOpen = false;
			return;
		}
		if (text.length() > 0)
		{
			depth++;
			writeIndent();
			out.println(escape(text, false));
			depth--;
		}
		writeIndent();
		out.println("</" + name + ">");
	}

	// external entities are never loaded
	@Override
	public InputSource resolveEntity(String publicId, String systemId)
	{
		return new InputSource(new StringReader(""));
	}

	// text met before a child element goes on a line of its own
	private void writePendingText()
	{
		String text = textBuffer.toString().trim();
		textBuffer.setLength(0);
		if (text.length() > 0)
		{
			writeIndent();
			out.println(escape(text, false));
		}
	}

	private void writeIndent()
	{
		for (int i = 0; i < depth; i++)
		{
			out.print(INDENT);
		}
	}

	private static String escape(String text, boolean attribute)
	{
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '&')
				sb.append("&amp;");
			else if (c == '<')
				sb.append("&lt;");
			else if (c == '>')
				sb.append("&gt;");
			else if (c == '"' && attribute)
				sb.append("&quot;");
			else
				sb.append(c);
		}
		return sb.toString();
	}
}
