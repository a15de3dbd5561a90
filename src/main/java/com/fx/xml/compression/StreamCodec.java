package com.fx.xml.compression;

import com.fx.util.CompressedData;
import com.fx.xml.parser.XmlNode;
import java.util.Locale;

/**
 * Class implementing XML stream compression
 * 
 */
public class StreamCodec {
	private Decompressor decoder;/**< Decoder used to perform stream decoding */
	private Compressor encoder;/**< Encoder used to perform stream encoding */
	private CodebookState codebookState;
	private CompressionOptions options;
	private boolean compressionEnabled;
	private XmlNode receivedOptions = null;/**< Received stream compression options */
	private XmlNode remoteOptions = null;/**< Remote stream compression options */
	private static boolean cacheCodebook = false;/**< Is client caching codebook */
	private static boolean cacheEnabled = true;
	
	/** Class stream codec constructor
	 * 
	 * Takes the current state of the compression tables along with a flag
	 * indicating if the stream is compressed.
	 * 
	 * @param state current state of compression tables, a new one is created if null
	 * @param options compression options
	 * @param compressed is the stream compressed
	 */
	public StreamCodec(CodebookState state, CompressionOptions options, boolean compressed) {
		this.options = options;
		this.compressionEnabled = compressed;
		if ( state == null ) {
			codebookState = new CodebookState();
		} else {
			codebookState = state;
		}
		decoder = new Decompressor(codebookState, options, compressed, cacheEnabled);
		encoder = new Compressor(codebookState, options, compressed, cacheEnabled);
	}

	/** Decompress a string of bytes and return the data as an XML node
	 * 
	 * @param data object containing data to decompress
	 * @return XmlNode containing decompressed XML data
	 * @throws StreamException If decompression failed
	 */
	public synchronized XmlNode decompress(CompressedData data) throws StreamException, DecodeException {
		XmlNode node;
		if ( data == null ) {
			throw new StreamException("Attempt to decompress null data");
		}
		try  {
			node = decoder.decompress(data);
		}
		catch( StreamException ex ) {
			throw new StreamException("Failed to decompress: "+ ex.getMessage());
		}		
		return node;
	}
	
	/** Compress an XmlNode and return the result in a CompressedData object
	 * 
	 * @param node XmlNode to compress
	 * @return CompressedData containing compressed result
	 * @throws StreamException If compression failed
	 */
	public synchronized CompressedData compress(XmlNode node, boolean validTicks) throws StreamException {
		if ( node == null ) {
			throw new StreamException("Attempt to compress a null XmlNode");
		}
		CompressedData result;
		try {
			result = encoder.compress(node, validTicks);
		}
		catch( StreamException ex ) {
			throw new StreamException("Failed to compress: " + ex.getMessage());
		}
		return result;
	}
	
	/** Get the streams required stream options in a string
	 * 
	 * @return the string containing the stream options 
	 */
	public String getStreamOptions() {
		String codeBookVersion = "";
		if ( codebookState.getVersion() != null ) {
			codeBookVersion = codebookState.getVersion();
		}
		return "<stream_options>"
				+ "<compression>"
				+ "<xml ver=\"1.1\" cachecodebook=\"" + String.valueOf(cacheCodebook) + "\" "
						+ "codebookver=\"" + codeBookVersion + "\"/>"
				+ "</compression>"
				+ "</stream_options>";
	}
	
	/** Load codebooks (and extensions) if provided in 'stream_options_response' message
	 * 
	 * Loading stops at the first codebook that fails to load.
	 *  
	 * @param node XML node containing the 'stream_options_response' message
	 */
	public void loadCodebooks(XmlNode node) {
		receivedOptions = node;
		XmlNode xml = receivedOptions.getChild("compression").getChild("xml");
		String codebook = xml.getChild("codebook").getValue();
		String codebookExtensions= xml.getChild("codebook_extensions").getValue();
		try {
			if ( codebook != null ) {
				CodebookLoader.load(decoder.getCodebook(), codebook, false, false);
			}
			if ( codebookExtensions != null ) {
				CodebookLoader.load(decoder.getCodebook(), codebookExtensions, false, true);
			}
		} catch (StreamException e) {
		}
	}
	
	/** Does the 'stream_options' message indicate that a new codebook is required
	 * 
	 * @param node XML node containing the 'stream_options' message form the remote system
	 */
	public boolean needsCodebookUpdate(XmlNode node) {
		remoteOptions = node;
		XmlNode xml = remoteOptions.getChild("compression").getChild("xml");
		String cacheFlag = xml.getAttribute("cachecodebook").toUpperCase(Locale.UK);
		String tempCodebookVersion = xml.getAttribute("codebookver");
		
		String codeBookVersion;
		if (tempCodebookVersion != null) {
			codeBookVersion = tempCodebookVersion.toUpperCase(Locale.UK);
		} else {
			codeBookVersion = "";
		}
		boolean bSameCodeBookVersion = codeBookVersion.equals(codebookState.getVersion());
	
		if ( (!cacheFlag.equalsIgnoreCase("T") && !cacheFlag.equalsIgnoreCase("TRUE")) || !bSameCodeBookVersion ) {
			return true;
		} else {
			return false;
		}
	}

	/** Get a codebook request stream string which may be sent to the remote system if the current codebook is not valid
	 * 
	 * @param v3 flag passed on to the encoder's codebook
	 * @throws StreamException
	 */
	public String getCodebookRequest(boolean v3) throws StreamException {
		return encoder.getCodebook().toXml(v3);
	}
	
	/** Return a string containing the 'stream_options_response' which may
	 * be sent to the remote in response to receiving a 'stream_options'
	 * 
	 * @return string contained 'stream_options_response' message 
	 */
	public String getOptionsResponse(boolean codebookRequest) {
		String codebookRequestStr = "";
		String codebookExtensions = "";
		
		if (codebookRequest) {
			try {
				if (!codebookState.isCached()) {
					codebookRequestStr = getCodebookRequest(false);
				}
			} catch (Exception e) {
				throw new IllegalStateException("Failed to build codebook request: " + e.getMessage(), e);
			}
		}
		
		try {
			codebookExtensions = codebookState.getExtensions(false);
		} catch (Exception e) {
		}
		
		String codeBookVersion = "1.1.0";
		
		if (codebookState.getVersion() != null) {
			codeBookVersion = codebookState.getVersion();
		}
		
		return "<stream_options_response>"
			+ "<compression>"
			+ "<xml ver=\"1.1\">"
			+ "<codebook ver=\"" + codeBookVersion + "\" crc=\"" + encoder.getCodebook().getCrc() + "\">" + codebookRequestStr + "</codebook>"
			+ "<codebook_extensions>" + codebookExtensions + "</codebook_extensions>"
			+ "</xml>"
			+ "</compression>"
			+ "</stream_options_response>";

	}
}
