package com.fx.xml.parser;

import com.ixdefen.utils.xml.CXMLNode;

/**
 * A received XML message: the parsed root element together with the text it was parsed from.
 */
public class XmlNode {
    private final CXMLNode node;
    private final String text;

    /**
     * @param node the parsed root element.
     * @param text the XML text of the message.
     */
    public XmlNode( CXMLNode node, String text ) {
        this.node = node;
        this.text = text;
    }

    public String getName() {
        return node.Name();
    }

    /**
     * @return the value of the root element's attribute, or null when it has none of that name.
     */
    public String getAttribute( String name ) {
        return node.Attributes().getValue( name );
    }

    /**
     * @return the XML text of the message.
     */
    @Override
    public String toString() {
        return text;
    }
}
