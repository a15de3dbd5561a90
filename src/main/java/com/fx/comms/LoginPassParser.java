package com.fx.comms;

import com.fx.xml.parser.XmlNode;
import com.ixdefen.utils.xml.XmlHelper;

/**
 * Reads the server's reply to a successful login.
 */
public final class LoginPassParser {
    private LoginPassParser() {}

    /**
     * @param node the reply, a <code>login_pass</code> element.
     * @return its details, or null when the node is not a <code>login_pass</code>.
     */
    public static LoginPassInfo parse( XmlNode node ) {
        if ( node == null || !"login_pass".equals( node.getName() ) ) {
            return null;
        }
        return new LoginPassInfo( node.getAttribute( "fullname" ),
                node.getAttribute( "group" ),
                node.getAttribute( "role" ),
                XmlHelper.parseBoolean( node.getAttribute( "first_login" ) ),
                XmlHelper.parseYesNo( node.getAttribute( "ais_validated" ) ),
                node.getAttribute( "server_version" ),
                node.getAttribute( "session_id" ) );
    }
}
