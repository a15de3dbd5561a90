package com.ixdefen.utils.xml;

import java.util.Enumeration;
import java.util.Vector;

import org.xml.sax.AttributeList;

public class CXMLNode
{
	/** The name of this node */
	private String name;
	/** attributes of this node */
	private XmlAttributes attributes = new XmlAttributes();
	/** the value content of this thing */
	private String value = null;
	/** A vector of sub nodes. */
	private Vector children = new Vector();

	public CXMLNode(String strName)
	{
		name = strName;
	}

	public String Name()
	{
		return name;
	}

	public void Name(String name)
	{
		this.name = name;
	}

	/**
	 * Return the value portion of the element or null if no value present
	 * @return String
	 */
	public String Value() 
	{
		return value;
	}

	/**
	 * Set the value portion of the element.
	 */
	public void Value (String  value) 
	{
		this.value = value;
	}

	public void Attributes(AttributeList oAttributes)
	{
		attributes.setAttributes(oAttributes);
	}

	public AttributeList  Attributes() 	//works on Attributes property of the current Element
	{
		return attributes;
	}

	public int NumChildren()
	{
		return children.size();
	}

	public Enumeration Children()
	{
		return children.elements();
	}

	public void AddChild(CXMLNode oChild)
	{
		children.addElement(oChild);
	}

	public String toXMLString()
	{
		StringBuilder builder = new StringBuilder();
		if (value != null){
			builder.append(XmlHelper.escapeText(value));
		}
		for (int i = 0, len=children.size(); i < len; i++){ //order is preserved!
			builder.append(((CXMLNode)children.elementAt(i)).toXMLString());
		}
		return XmlHelper.attributedElement(name, attributes, true, builder.toString(), false);
	}
}
