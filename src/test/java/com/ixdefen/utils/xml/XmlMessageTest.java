package com.ixdefen.utils.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;
import java.util.Enumeration;

import org.junit.Test;

public class XmlMessageTest
{
	private static final String SAX_PARSER = "org.xml.sax.helpers.XMLReaderAdapter";

	@Test
	public void parsesMessageTextIntoNodeTree() throws Exception
	{
		CSAXtoNodeParser parser = new CSAXtoNodeParser(SAX_PARSER);

		CXMLNode root = parser.ParseMsg(new StringReader(
			"<gid_message type=\"deal\"><header><source>GID.orders</source></header>"
			+ "<data note=\"a &amp; b\">x &lt; y</data></gid_message>"));

		assertEquals("gid_message", root.Name());
		assertEquals("deal", root.Attributes().getValue("type"));
		Enumeration children = root.Children();
		CXMLNode header = (CXMLNode) children.nextElement();
		CXMLNode data = (CXMLNode) children.nextElement();
		assertEquals("header", header.Name());
		assertEquals("GID.orders", ((CXMLNode) header.Children().nextElement()).Value());
		assertEquals("a & b", data.Attributes().getValue("note"));
		assertEquals("x < y", data.Value());
	}

	@Test
	public void writesEscapedElementThatParsesBack() throws Exception
	{
		XmlAttributes attributes = new XmlAttributes();
		attributes.add("id", "7\"8");
		attributes.add("rate", null);

		String xml = XmlHelper.attributedTextElement("deal", attributes, "a<b & c");

		assertEquals("<deal id=\"7&quot;8\">a&lt;b &amp; c</deal>", xml);
		CXMLNode node = new CSAXtoNodeParser(SAX_PARSER).ParseMsg(new StringReader(xml));
		assertEquals("7\"8", node.Attributes().getValue("id"));
		assertEquals("a<b & c", node.Value());
	}

	@Test
	public void parserIsReusableAfterMalformedMessage() throws Exception
	{
		CSAXtoNodeParser parser = new CSAXtoNodeParser(SAX_PARSER);

		assertNull(parser.ParseMsg(new StringReader("<login><client></login>")));
		assertEquals("login_pass", parser.ParseMsg(new StringReader("<login_pass/>")).Name());
	}
}
