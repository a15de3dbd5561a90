package com.ixdefen.utils.xml;

import com.ixdefen.utils.CLog;

import org.xml.sax.AttributeList;

/**
	General xml helper class.
*/
public class XmlHelper
{
	/**
		Converts a supplied java object, oObject, to xml element markup and puts this
		markup inside a new element with the name strElementName, returning the resulting
		xml markup.  The Object is converted to a string
		by calling it's toString method, so the Object class must implement the toString
		method to yield a suitable result for best use of this utility.
		@param strElementName the name of the newly constructed xml markup element
		@param oObject the java object to be marked up
		@param p_blnEscapeData whether or not the string representation of the object should be escaped to comply with xml rules
		@param p_blnEscapeNonAscii whether or not the xml escaped string representation of the object should have any non ascii chars also escaped
	*/
	public static  String objectElement(String strElementName, Object oObject, boolean p_blnEscapeData, boolean p_blnEscapeNonAscii)
	{
		String namedelement = "";

		if (oObject != null)
		{
			return attributedElementFull(strElementName, null, true, oObject.toString(), p_blnEscapeData, p_blnEscapeNonAscii);
		}

		return namedelement;
	}

	/**
	* Create a new XML element with name = p_name and which contains
	* the internal attributes  output escaped. p_name and p_attributes are left untouched.
	* @param p_name
	* @param p_attributes List of name, value pairs which should be built into a string representation
	* which can be passed to a Java parser.
	* @return String
	*/
	public static String attributeElement(String p_name, AttributeList p_attributes)
	{
		//call on helper utility so output escapes data, but leaves original intact
		return attributedElement( p_name, p_attributes, true, null, true);
	}

	public static String attributeElementEscaped(String p_name, AttributeList p_attributes, boolean p_blnEscapeAttributes)
	{
		return attributedElement( p_name, p_attributes, p_blnEscapeAttributes, null, true);
	}

	public static String attributeElementOptions(String p_name, AttributeList p_attributes, boolean p_blnEscapeAttributes, boolean p_blnEscapeNonAscii)
	{
		return attributedElementFull( p_name, p_attributes, p_blnEscapeAttributes, null, true, p_blnEscapeNonAscii);
	}

	/**
	* Create a new XML element with name = p_name and containing p_text.
	* Also escapes any dangerous XML IO characters that might adversely
	* affect XML content.
	* @param p_text String containing XML Element content which may become
	* xml Output escaped.
	* @param p_name
	* @return String
	*/
	public static String textElement(String  p_name, String p_text)
	{
		return attributedElement( p_name, null, true, p_text, true);
	}

	public static String textElementOptions(String  p_name, String p_text, boolean p_blnEscapeText)
	{
		return attributedElement( p_name, null, true, p_text, p_blnEscapeText);
	}

	public static String textElementFlags(String  p_name, String p_text, boolean p_blnEscapeText, boolean p_blnEscapeNonAscii)
	{
		return attributedElementFull( p_name, null, true, p_text, p_blnEscapeText, p_blnEscapeNonAscii);
	}

	public static String attributedTextElement(
		String  p_name, AttributeList  p_attributes, String p_text)
	{
		return attributedElement( p_name, p_attributes, true, p_text, true);
	}

	public static String attributedTextElementFlags( String  p_name, AttributeList  p_attributes, String p_text, boolean p_blnEscapeText, boolean p_blnEscapeNonAscii)
	{
		return attributedElementFull( p_name, p_attributes, true, p_text, p_blnEscapeText, p_blnEscapeNonAscii);
	}

	public static String attributedElement(String  p_name, AttributeList  p_attributes, boolean p_blnEscapeAttributes, String  p_text, boolean p_blnEscapeText)
	{
		return attributedElementFull( p_name, p_attributes, p_blnEscapeAttributes, p_text, p_blnEscapeText, false);
	}

	public static String attributedElementFull(String  p_name, AttributeList  p_attributes, boolean p_blnEscapeAttributes, String  p_text, boolean p_blnEscapeText, boolean p_blnEscapeNonAscii)
	{
		StringBuilder sbElement = new StringBuilder();

		return appendElement(p_name, p_attributes, p_blnEscapeAttributes, p_text, p_blnEscapeText, p_blnEscapeNonAscii, sbElement);
	}

	//Variant forms of these methods which record into a supplied StringBuilder
	/**
		Converts a supplied java object, p_oObject, to xml element markup and puts this
		markup inside a new element with the name p_strElementName, placing the resulting
		xml markup inside the supplied StringBuilder.  The Object is converted to a string
		by calling it's toString method, so the Object class must implement the toString
		method to yield a suitable result for best use of this utility.
		@param p_strElementName the name of the newly constructed xml markup element
		@param p_oObject the java object to be marked up
		@param p_blnEscapeData whether or not the string representation of the Object should have any xml illegal sequence chars escaped
		@param p_blnEscapeNonAscii whether or not the xml escaped string representation of the Object should have any non ascii chars also escaped
		@param p_sbContainer a StringBuilder to which the result of this append is written
	 */
	public static String objectElementInto(String p_strElementName, Object p_oObject, boolean p_blnEscapeData, boolean p_blnEscapeNonAscii, StringBuilder p_sbContainer)
	{
		String namedelement = "";

		if (p_oObject != null)
		{
			return appendElement(p_strElementName, null, true, p_oObject.toString(), p_blnEscapeData, p_blnEscapeNonAscii, p_sbContainer);
		}

		return namedelement;
	}

	/**
	* Create a new XML element with name = p_name and containing p_text.
	* Also escapes any dangerous XML IO characters that might adversely
	* affect XML content.  This method records the created element into a StringBuilder
	 * @param p_strElementName the name of the newly constructed xml markup element
	 * @param p_text String containing XML Element content which may become
	 * xml Output escaped.
	 * @param p_blnEscapeData whether or not the string representation of the Object should have any xml illegal sequence chars escaped
	 * @param p_blnEscapeNonAscii whether or not the xml escaped string representation of the Object should have any non ascii chars also escaped
     * @param p_sbContainer a StringBuilder to which the result of this append is written
	 */
	public static String textElementInto(String p_strElementName, String p_text, boolean p_blnEscapeData, boolean p_blnEscapeNonAscii, StringBuilder p_sbContainer)
	{
		return appendElement(p_strElementName, null, true, p_text, p_blnEscapeData, p_blnEscapeNonAscii, p_sbContainer);
	}

	public static String appendElement(String  p_strName, AttributeList p_oAttributes, boolean p_blnEscapeAttributeValues, String  p_strValue, boolean p_blnEscapeValue, boolean p_blnStripNonAscii, StringBuilder p_sbContainer)
	{
		if (p_sbContainer == null)
		{
			return "";
		}

		if (p_strName == null || p_strName.length() <= 0 || ((p_oAttributes == null || p_oAttributes.getLength() <= 0) && p_strValue == null))
		{	//element is empty and will yield nothing new
			return p_sbContainer.toString();
		}
		// build the output
		p_sbContainer.append("<");
		p_sbContainer.append(p_strName);

		// append the attributes, if any
		if (p_oAttributes != null)
		{
			for (int i = 0, iLen = p_oAttributes.getLength() ; i < iLen ;  i++)
			{
				p_sbContainer.append(' ');
				p_sbContainer.append(p_oAttributes.getName(i));
				p_sbContainer.append("=\"");
				String value = p_oAttributes.getValue(i);
				if (p_blnEscapeAttributeValues)
					value = escapeXml(value);
				if (p_blnStripNonAscii)
					value = escapeNonAscii(value);
				p_sbContainer.append(value);
				p_sbContainer.append('"');
			}
		}
		if (p_strValue != null)
		{
			if (p_blnEscapeValue)
				p_strValue = escapeText(p_strValue);

			if (p_blnStripNonAscii)
				p_strValue = escapeNonAscii(p_strValue);

			//if the value is empty then this element ends up as <element></element> instead of <element/>
			p_sbContainer.append(">");

			p_sbContainer.append(p_strValue);
			p_sbContainer.append("</");
			p_sbContainer.append(p_strName);
			p_sbContainer.append(">");
		}
		else
		{
			//with no value this element ends up as <element></element> instead of <element/>
			p_sbContainer.append("></");
			p_sbContainer.append(p_strName);
			p_sbContainer.append(">");
		}
		return p_sbContainer.toString();
	}

	//Helper to escape all Characters from U+0080 upward into their respective Entity References
	//to make the returned String purely with Ascii characters.
	static String escapeNonAscii(String str){
		int len = str.length();
		StringBuilder sb = new StringBuilder(len + 100); // other cases are rare
		final int MAX_ASCII_VALUE = 127; // compile-time const
		for (int i=0; i<len; i++){ // main iteration-loop
			final int c = str.codePointAt(i);
			if (c <= MAX_ASCII_VALUE) sb.append((char) c);
			else { //all other codes are written as numeric character references
				sb.append("&#");  //use decimal representation
				sb.append(Integer.toString(c)); //use the code point, so a surrogate pair makes one reference
				sb.append(';');
				if (Character.isSupplementaryCodePoint(c)) i++;
			}
		}
		return sb.toString();
	}

	public static String unescapeXml(String p_strXml)
	{
		return unescapeEntities(p_strXml);
	}

	public static String escapeText(String p_strText)
	{
		return escapeChars(p_strText, "&<>'\"\n\r");
	}

	public static String escapeChars(String p_strText, String p_strChars)
	{
		//only those characters listed in p_strChars are escaped
		StringBuilder sb = null;
		int from = 0;
		char c;
		String entity;

		if (p_strText == null)
		{
			return p_strText;
		}

		sb = new StringBuilder();
		int ii;

		for (ii = 0; ii < p_strText.length(); ++ii)
		{
			c = p_strText.charAt(ii);
			entity = null;

			if (c == '&'  &&  p_strChars.indexOf(c) >= 0)
			{
				entity = "&amp;";
			}
			else if (c == '<'  &&  p_strChars.indexOf(c) >= 0)
			{
				entity = "&lt;";
			}
			else if (c == '>'  &&  p_strChars.indexOf(c) >= 0)
			{
				entity = "&gt;";
			}
			else if (c == '\''  && p_strChars.indexOf(c) >= 0)
			{
				entity = "&apos;";
			}
			else if (c == '\"'  && p_strChars.indexOf(c) >= 0)
			{
				entity = "&quot;";
			}
			else if (c== '\n'  && p_strChars.indexOf(c) >= 0)
			{
				entity = "&#10;";
			}
			else if (c == '\r'  && p_strChars.indexOf(c) >= 0)
			{
				entity = "&#13;";
			}

			if (null != entity)
			{
				sb.append(p_strText.substring(from, ii));
				sb.append(entity);
				from = ii + 1;
			}
		}

		if (0 < ii)
		{
			sb.append(p_strText.substring(from));
			p_strText = sb.toString();
		}

		return p_strText;
	}

	public static String escapeXml(String p_strText)
	{
		StringBuilder sb = null;
		int from = 0;
		char c;
		String entity;

		if (p_strText == null)
		{
			return p_strText;
		}

		sb = new StringBuilder();
		int ii;

		for (ii = 0; ii < p_strText.length(); ++ii)
		{
			c = p_strText.charAt(ii);
			entity = null;

			if (c == '&')
			{
				entity = "&amp;";
			}
			else if (c == '<')
			{
				entity = "&lt;";
			}
			else if (c == '>')
			{
				entity = "&gt;";
			}
			else if (c == '\'')
			{
				entity = "&apos;";
			}
			else if (c == '\"')
			{
				entity = "&quot;";
			}
			else if (c== '\n')
			{
				entity = "&#10;";
			}
			else if (c == '\r')
			{
				entity = "&#13;";
			}

			if (null != entity)
			{
				sb.append(p_strText.substring(from, ii));
				sb.append(entity);
				from = ii + 1;
			}
		}

		if (0 < ii)
		{
			sb.append(p_strText.substring(from));
			p_strText = sb.toString();
		}

		return p_strText;
	}

	/**
	 * parses a java Boolean object from the xml string, strYesNo, which is expected to
	 * take one of two string values "Y" or "N".  Any other value (including null) will yield
	 * null
	 * @param strYesNo should take the value "Y" or "N" to yield a boolean value.
	 * @return a Java Boolean, or null if strYesNo does not contain or represent either "Y" or "N"
	 */
	public static Boolean parseYesNo(String strYesNo)
	{
		Boolean blnReturn = null;

		if (strYesNo != null)
		{
			if (strYesNo.equals("Y"))
			{
				blnReturn = Boolean.TRUE;
			}
			else if (strYesNo.equals("N"))
			{
				blnReturn = Boolean.FALSE;
			}
		}

		return blnReturn;
	}

	public static Integer parseInteger(String p_strInteger)
	{
		Integer iReturn = null;

		if (p_strInteger != null && p_strInteger.length() > 0)
		{
			try
			{
				iReturn = new Integer(p_strInteger);
			}
			catch (NumberFormatException e)
			{
				System.out.println("xml:ParseIntegerString - bad argument "
									+ p_strInteger);
				e.printStackTrace();
			}
		}

		return iReturn;
	}

	public static Boolean parseBoolean(String p_blnBoolean)
	{
		Boolean blnReturn = null;

		if (p_blnBoolean != null && p_blnBoolean.length() > 0)
		{
			try
			{
				blnReturn = new Boolean(p_blnBoolean);
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
			}
		}

		return blnReturn;
	}
	
	public static <T extends Enum<T>> T parseEnum(Class<T> enumclass, String val) {
		T selection = null;
		if (val != null && val.length()>0) {
			try {
				selection = Enum.valueOf(enumclass, val);
			} catch(IllegalArgumentException iae) {
				CLog.ErrorPrintln(iae.getMessage());
			}
    	}
		return selection;            
    }	

	public static String formatYesNo(Boolean p_blnYesNo)
	{
		return formatYesNoOptional(p_blnYesNo, true);
	}

	public static String formatYesNoOptional(Boolean p_blnYesNo, boolean genError)
	{
		String strYesNo = null;
		if (!genError) strYesNo = "";

		if (p_blnYesNo != null)
		{
			if (p_blnYesNo == Boolean.TRUE || p_blnYesNo == true)
			{
				strYesNo = "Y";
			}
			else if (p_blnYesNo == Boolean.FALSE || p_blnYesNo == false)
			{
				strYesNo = "N";
			}
		}

		return strYesNo;
	}

	public static String formatInteger(Integer p_iInteger)
	{
		String strInteger = null;

		if (p_iInteger != null)
		{
			strInteger = p_iInteger.toString();
		}

		return strInteger;
	}

	public static String formatBoolean(Boolean p_blnBoolean)
	{
		String strBoolean = null;

		if (p_blnBoolean != null)
		{
			strBoolean = p_blnBoolean.toString();
		}

		return strBoolean;
	}

	protected static String unescapeEntities(String p_text)
	{
		p_text = replaceEntity(p_text, "&lt;", '<');
		p_text = replaceEntity(p_text, "&quot;", '"');
		p_text = replaceEntity(p_text, "&gt;", '>');
		p_text = replaceEntity(p_text, "&apos;", '\'');
		p_text = replaceEntity(p_text, "&#10;", '\n');
		p_text = replaceEntity(p_text, "&#13;", '\r');
		// ampersands last, so that escaped entity text is not unescaped twice
		p_text = replaceEntity(p_text, "&amp;", '&');
		return p_text;
	}

	private static String replaceEntity(String p_text, String p_entity, char p_repl)
	{
		StringBuilder sb = new StringBuilder();
		int from = 0;
		int at;

		while ((at = p_text.indexOf(p_entity, from)) != -1)
		{
			sb.append(p_text.substring(from, at));
			sb.append(p_repl);
			from = at + p_entity.length();
		}

		sb.append(p_text.substring(from));
		return sb.toString();
	}

}
