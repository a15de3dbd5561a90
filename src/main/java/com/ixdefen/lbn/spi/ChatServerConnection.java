package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.CConversationAttachmentRecord;
import com.ixdefen.utils.xml.CXMLNode;

import java.util.Enumeration;

/**
 * Chat server side of a connection. Only the reading of conversation attachments lives here.
 */
public class ChatServerConnection
{
    /**
     * Reads the answer to a get_attachment request.
     */
    public static class AttachmentReader
    {
        /**
         * The answer carries the attachment as an attachment element, id as attribute and text as
         * body (the form SpiRecordXml.serializeConversationAttachment writes). Gives null when the
         * answer holds no attachment.
         */
        public static ISPIDataRecord read( CXMLNode oNode )
        {
            for ( Enumeration e = oNode.Children(); e.hasMoreElements(); )
            {
                CXMLNode oChild = (CXMLNode) e.nextElement();
                if ( oChild.Name().equals( "attachment" ) )
                {
                    String strId = oChild.Attributes().getValue( "id" );
                    return new CConversationAttachmentRecord( strId, oChild.Value() );
                }
            }
            return null;
        }
    }
}
