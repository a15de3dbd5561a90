package com.ixdefen.utils.xml;

import java.util.Vector;

import org.xml.sax.AttributeList;

/**
 * A list of xml attributes, kept in the order they are added. Every attribute has the type
 * CDATA. An attribute with a null value is not added, so {@link #getValue(int)} never returns
 * null.
 */
public class XmlAttributes implements AttributeList
{
	private Vector<String> names = new Vector<String>();
	private Vector<String> values = new Vector<String>();

	public XmlAttributes()
	{
	}

	/**
	 * Constructs a copy of the supplied attributes.
	 * @param p_oAttributes the attributes to copy.
	 */
	public XmlAttributes(AttributeList p_oAttributes)
	{
		setAttributes(p_oAttributes);
	}

	/**
	 * Replaces the contents of this list with a copy of the supplied attributes. A copy is
	 * needed because a SAX parser reuses its attribute list for the next element.
	 * @param p_oAttributes the attributes to copy, or null for none.
	 */
	public void setAttributes(AttributeList p_oAttributes)
	{
		names.removeAllElements();
		values.removeAllElements();

		if (p_oAttributes != null)
		{
			for (int i = 0, iLen = p_oAttributes.getLength(); i < iLen; i++)
			{
				add(p_oAttributes.getName(i), p_oAttributes.getValue(i));
			}
		}
	}

	/**
	 * Adds an attribute at the end of the list. Nothing is added when the value is null.
	 * @param p_strName the attribute name.
	 * @param p_strValue the attribute value.
	 */
	public void add(String p_strName, String p_strValue)
	{
		if (p_strName != null && p_strValue != null)
		{
			names.addElement(p_strName);
			values.addElement(p_strValue);
		}
	}

	/**
	 * Removes every attribute, so the list can be filled again for the next element.
	 */
	public void clear()
	{
		names.removeAllElements();
		values.removeAllElements();
	}

	//
	// Method implementations to comply with AttributeList interface requirement.
	//

	@Override
	public int getLength()
	{
		return names.size();
	}

	@Override
	public String getName(int p_iIndex)
	{
		return (p_iIndex >= 0 && p_iIndex < names.size()) ? names.elementAt(p_iIndex) : null;
	}

	@Override
	public String getType(int p_iIndex)
	{
		return (p_iIndex >= 0 && p_iIndex < names.size()) ? "CDATA" : null;
	}

	@Override
	public String getType(String p_strName)
	{
		return names.contains(p_strName) ? "CDATA" : null;
	}

	@Override
	public String getValue(int p_iIndex)
	{
		return (p_iIndex >= 0 && p_iIndex < values.size()) ? values.elementAt(p_iIndex) : null;
	}

	@Override
	public String getValue(String p_strName)
	{
		int iIndex = names.indexOf(p_strName);

		return (iIndex >= 0) ? values.elementAt(iIndex) : null;
	}
}
