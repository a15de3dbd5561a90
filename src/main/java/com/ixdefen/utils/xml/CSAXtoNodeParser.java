package com.ixdefen.utils.xml;

import com.ixdefen.utils.CLog;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Stack;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.ParserFactory;

public class CSAXtoNodeParser extends HandlerBase
{
	private Parser parser;
	// maintain a stack of the currently open nodes so that we know where to add the new ones.
	private Stack nodeStack = new Stack();
	private CXMLNode rootNode;
	private final String parserClassName; // used by initParser to create the parser
	private final StringBuilder textBuffer = new StringBuilder();
	private final Stack<Integer> textOffsets = new Stack<Integer>();
	
	public CSAXtoNodeParser(String strParserClass) throws ClassNotFoundException, IllegalAccessException, InstantiationException
	{		
		this.parserClassName = strParserClass;
		initParser();
	}

	private synchronized void initParser() throws ClassNotFoundException, IllegalAccessException, InstantiationException
	{
		if (parserClassName != null)
		{
			parser = ParserFactory.makeParser(parserClassName);
		}
		else
		{
			throw new NullPointerException("strParserClass");
		}
	}

	public synchronized CXMLNode ParseMsg(Reader message)
	{
		rootNode = null;

		try 
		{
			if (parser != null && message != null)
			{
				parser.setDocumentHandler(this);
				parser.setErrorHandler(this);
				parser.setEntityResolver(this);
				parser.parse(new InputSource(message));
			}
		}
		catch (IOException e)
		{	//the Parser threw an exception during parsing - discard the partial result
			nodeStack.removeAllElements();
			rootNode = null;
			e.printStackTrace();
			//try to reset this parser so that the failure doesn't cause problems subsequently
			try {
				initParser();
			}
			catch (Exception re){
				CLog.ErrorPrintln("CSAXtoNodeParser.ParseMsg: Failed to reinitialise Parser after parse failure: " +e.toString()); 
			}
		}
		catch (SAXException e)
		{	//the Parser threw an exception during parsing (for example an invalid xml message) - discard the partial result
			nodeStack.removeAllElements();
			rootNode = null;
			e.printStackTrace();
			//try to reset this parser so that the failure doesn't cause problems subsequently
			try {
				initParser();
			}
			catch (Exception re){
				CLog.ErrorPrintln("CSAXtoNodeParser.ParseMsg: Failed to reinitialise Parser after parse failure: " +e.toString()); 
			}
		}
		finally {	//clear any collected text state
			textBuffer.setLength(0);
			textOffsets.clear();
		}

		return rootNode;
	}

	// callbacks for the Parser as events occur in the xml.
	@Override
	public void startDocument() { }

	@Override
	public void characters(char[] ch, int start, int length)
	{
		textBuffer.append(ch, start, length);
	}
	
	@Override
	public void startElement(String strElementName, AttributeList oAttributes)
	{
		// remember where the text of this element starts in the shared buffer
		textOffsets.push(textBuffer.length());
		CXMLNode oNewNode = new CXMLNode(strElementName);
		oNewNode.Attributes(oAttributes);

		if (nodeStack.isEmpty())
		{
			// we're the first - so we are the root node.
			rootNode = oNewNode;
		}
		else
		{
			// at the top of the stack is our parent - it may still be open, but we can keep working on our own.
			CXMLNode oParentNode = (CXMLNode) nodeStack.peek();
			oParentNode.AddChild(oNewNode);
		}

		// now make ourselves the open node
		nodeStack.push(oNewNode);
	}

	@Override
	public void endElement(String gi)
	{
		CXMLNode openNode = (CXMLNode) nodeStack.pop();
		int startOffset = textOffsets.pop();
		if (startOffset != textBuffer.length())
		{
			openNode.Value(textBuffer.substring(startOffset,textBuffer.length()));
			textBuffer.delete(startOffset,textBuffer.length());
		}
	}

	// external entities are never loaded
	@Override
	public InputSource resolveEntity(String publicId, String systemId)
	{
		return new InputSource(new StringReader(""));
	}

	@Override
	public void warning(SAXParseException ex) {
		System.err.println("[WARNING] "+
			formatLocation(ex)+": "+
			ex.getMessage());
	}
	@Override
	public void error(SAXParseException ex) {
		System.err.println("[ERROR] "+
			formatLocation(ex)+": "+
			ex.getMessage());
	}
	@Override
	public void fatalError(SAXParseException ex) throws SAXException {
		System.err.println("[FATAL ERROR] "+
			formatLocation(ex)+": "+
			ex.getMessage());
		throw ex; //forward fatal parser errors up to the caller
	}
	private String formatLocation(SAXParseException ex) {
		StringBuilder sb = new StringBuilder();
		String systemId = ex.getSystemId();
		if (systemId != null) {
			int index = systemId.lastIndexOf('/');
			if (index != -1)
				systemId = systemId.substring(index + 1);
			sb.append(systemId);
		}
		sb.append(':');
		sb.append(ex.getLineNumber());
		sb.append(':');
		sb.append(ex.getColumnNumber());
		return sb.toString();
	}
}
