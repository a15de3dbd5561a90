package com.fx.comms;

/**
 * Receives what arrives on a link.
 */
public interface ConnectionEvents {
    /**
     * A message has arrived.
     * @param _oData the message, in the form {@link DataTypeSource#getDataType()} asked for.
     * @param _nDataType 4 for a parsed {@link com.fx.xml.parser.XmlNode}, otherwise the text.
     */
    void onMessage2( Connection _oConnection, Object _oData, int _nDataType );

    /**
     * The link has closed, from either end.
     */
    void onClose( Connection _oConnection );
}
