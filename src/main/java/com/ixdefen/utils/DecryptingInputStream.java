package com.ixdefen.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * An inputstream that can decrypt stream line by line.
 */
public class DecryptingInputStream
    extends InputStream
{
    /**
     * The input is read as text lines in the platform default charset; each non-empty line is
     * decrypted on its own.
     */
    private BufferedReader reader;
    private int position = 0;
    private String currentLine;
    /**
     * This is only set when a non-empty key is given.
     */
    private com.fx.util.LineCipher cipher;

    /**
     * Create a DecryptingInputStream object.
     * @param input InputStream used to read from.
     * @param key The key that will be used to decrypt stream contents.
     */
    public DecryptingInputStream( InputStream input, final String key ) {
        this.reader = new BufferedReader( new InputStreamReader(input) );
        // An empty or null key leaves no cipher.
        if ( key != null && ! key.equals("") ) {
            this.cipher = new com.fx.util.LineCipher( key );
        }
    }
    
    /**
     * Read from the stream.
     * @return next byte or -1 to indicate end of stream reached.
     * @throws IOException thrown by the decryption implementation or inputStream.
     */
    @Override
    public int read()
        throws IOException
    {

        if (currentLine == null) {
            currentLine = reader.readLine();
            // Empty lines are not decrypted and get no newline added.
            if (currentLine != null && !currentLine.equals("")) {
                currentLine = cipher.decrypt(currentLine);
                // A newline is added back because readLine removes the line terminator, and
                // Properties.load needs it to separate entries.
                currentLine += "\n";
            }
        }

        int read;
        // An empty line is treated as the end of the stream, so no content after a blank line is
        // ever returned.
        if (currentLine != null && !currentLine.equals("")) {
        	// This returns one char per call; a char above 255 is not split into bytes.
        	read = (int) currentLine.charAt(this.position);
        	this.position += 1;

            // When the line is used up, the next call reads a fresh line.
            if ( position == currentLine.length()) {
	      this.position = 0;
    	      this.currentLine = null;
            }
        } else {
            read = -1;
        }

        return read;
     }

    /**
     * Close stream and its dependant stream.
     */ 
    @Override
    public void close() {
        // close the underlying stream.
        try {
            // InputStream.close does nothing; closing the reader also closes the wrapped input
            // stream.
            super.close();
            reader.close();
        }
        catch (IOException io) {
            // Close failures are reported on standard output and not rethrown.
            System.out.println( "Error Closing license file" );
        }
    }
}
