package com.fx.comms;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encodes the multiplexer id of a link through an AHM, as the connect frame carries it.
 */
public final class MuxIdCodec {
    private MuxIdCodec() {}

    /**
     * @param id the multiplexer id.
     * @return the id's UTF-8 bytes in base64.
     */
    public static String encode( String id ) {
        return Base64.getEncoder().encodeToString( id.getBytes( StandardCharsets.UTF_8 ) );
    }
}
