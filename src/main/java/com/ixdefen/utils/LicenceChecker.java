package com.ixdefen.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;

/** The <code>LicenceChecker</code> class provides licence checking for applications.
 * <p>This class acts as an abstraction layer between the provider of the licencing data
 * (an {@link ILicenceProvider} instance) and applications.
 * <p>Licensing is based on:
 * <ul>
 * <li>The configuration. Three aspects to this item are used, namely:
 * <ul>
 *  <li>The configuration AIS string.</li>
 *  <li>The target server hostname.</li>
 *  <li>The target IP address.</li>
 * </ul>
 * <li>The licence period. Two numeric time stamps giving the start
 *  and the end of the licence's validity. They are only checked when
 *  host details are present.</li>
 * </ul>
 * <p>The licence format, once decrypted, looks like this:<br>
 * <code><blockquote>
 * &nbsp;&lt;prefix&gt;.ais=&lt;AIS string&gt;\r\n
 * &nbsp;&lt;prefix&gt;.hostname=&lt;comma separated host names or addresses, or anyhost&gt;\r\n
 * &nbsp;&lt;prefix&gt;.expiry.start=&lt;numeric time stamp&gt;\r\n
 * &nbsp;&lt;prefix&gt;.expiry.stop=&lt;numeric time stamp&gt;\r\n
 * </blockquote></code>
 * where <code>&lt;prefix&gt;</code> is the key prefix given to the constructor.</p>
 */
public final class LicenceChecker {

    /**
     * Represents an AIS (<i>Ascii Installation String</i>).
     */
    public static final class AisString {

        /**
         * Create an AisString object.
         * @param value Ais string value.
         */
        private AisString ( String value ) {
            // Holds the raw ".ais" property value, which may be null when the licence has no such
            // key.
            ais = value;
        }

        @Override
        public String toString( ) {
          return ais;
        }

        private String ais;
    }

    /** Thrown when a licencing violation occurs. */
    public static final class LicenceException extends LicenceBaseException {

		/**
         * Constructs a <code>LicenceException</code> with the specified detail message.
         * A detail message is a String that describes this particular exception.
         * @param message the detail message
         */
        public LicenceException( String message ) {
            // Passes the message straight to LicenceBaseException.
            super( message );
        }

        /**
         * Constructs a <code>LicenceException</code> with the specified detail message.
         * A detail message is a String that describes this particular exception.
         * @param message the detail message
         * @param cause root cause.
         */
        public LicenceException(String message, Throwable cause ) {
            super( message, cause );
        }
    }

    /** The licence provider */
    private ILicenceProvider provider;

    /** Licence key name */
    private String keyPrefix;

    /** Licence properties */
    private Properties properties;

    /**
     * Create a LicenceChecker object.
     * @param provider implementor of the ILicenceProvider interface used to access
     *  a stream containing the licencing information.
     * @param keyPrefix prefix of the licence property keys.
     */
    public LicenceChecker( ILicenceProvider provider, final String keyPrefix ) {
        // Nothing is read here; the licence stream is only opened on the first call that needs a
        // property.
        this.provider = provider;
        this.keyPrefix = keyPrefix;
    }

    /** Reset any stored licence information. */
    synchronized public void reset( ) {
        // The next check or getter loads the licence stream from the provider again.
        properties = null;
    }

    /** Determines the validity of the target server, based on the
     * <code>hostname</code> header.
     * @throws LicenceException IO Exception occurs or host is invalid.
     */
    synchronized public void checkHost( ) throws LicenceException {
        try {
            loadProperties( );
            // The hostname key decides which checks apply: when it is present the host list is
            // enforced, and when it is absent only an AIS string is required.
            String licenceHostName = properties.getProperty(keyPrefix+".hostname");
            if ( licenceHostName != null ) {
                // The table is used as a set: each lower-cased host name or address maps to
                // itself.
                Hashtable licensedHosts = new Hashtable( );
                // get all hostnames.
                StringTokenizer lh = new StringTokenizer(licenceHostName,",",false);
                while ( lh.hasMoreTokens( ) ) {
                    // Entries are trimmed and lower-cased with the English locale so that "
                    // Host1.Example" matches "host1.example" whatever the default locale is.
                    String next = lh.nextToken( ).trim( ).toLowerCase(Locale.ENGLISH);
                    licensedHosts.put( next, next );
                }
                // The entry "anyhost" in the list turns off the host match altogether.
                if ( licensedHosts.get("anyhost") == null ) {
                    // Each row holds a host name at index 0 and an address at index 1; a host
                    // passes when either one is in the licensed list.
                    String[][] targetHostDetails = getHostDetails( new PrintWriter(new OutputStreamWriter(System.out)) );
                    boolean found = false;
                    // The loop stops at the first row whose name or address is licensed.
                    for ( int i=0; i < targetHostDetails.length && !found; i++ ) {
                        if ( licensedHosts.get( targetHostDetails[i][0].toLowerCase(Locale.ENGLISH) ) != null ) {
                            found = true;
                            continue;
                        }
                        if ( licensedHosts.get( targetHostDetails[i][1].toLowerCase(Locale.ENGLISH) ) != null ) {
                            found = true;
                            continue;
                        }
                    }
                    // The failure message names only the first resolved host, even when several
                    // rows were tried.
                    if ( found == true )
                        return;
                    else {
                        // Licence Exception.
                        throw new LicenceException("Host "+targetHostDetails[0][0]+" not licensed.");
                    }
                }
            }
            else if ( this.getAis( ).toString( ) == null ) {
                // Reached only when the hostname key is absent.
                throw new LicenceException( "The licence does not contain an AIS string or host details." );
            }
        }
        catch (IOException e ) {
            // Read and decrypt failures all surface as a LicenceException that keeps the
            // IOException as its cause.
            throw new LicenceException("Unable to read the licence stream.",e);
        }
    }

	/** Determine the validity of the licence based on the time version.
     * @param timeVersion the time to check against the licence period.
     * @throws LicenceException The IOExceptions occurs when tyring to load properties,
     *  the period cannot be read or the time is outside the period.
	 */
    synchronized public void checkPeriod( long timeVersion ) throws LicenceException {
        // The period is enforced only when host details are present; a licence without a hostname
        // key never expires here.
        try {
            loadProperties( );
            // The hostname value itself is not used; only its presence matters.
            String licenceHostName = properties.getProperty(keyPrefix+".hostname");
            if ( licenceHostName != null ) {
                String expiryStart = properties.getProperty(keyPrefix+".expiry.start");
                String expiryStop = properties.getProperty(keyPrefix+".expiry.stop");
                long expStart,expStop;
                try {
                    // A missing start or stop key reaches parseLong as null, which throws
                    // NumberFormatException and is reported as an unreadable period.
                    expStart = Long.parseLong( expiryStart );
                    // Both bounds are inclusive: with start 100 and stop 200, the times 100 and
                    // 200 pass and 201 fails.
                    expStop = Long.parseLong( expiryStop );
                    // reject times outside the licence period.
                    if ( timeVersion < expStart || timeVersion > expStop  )
                        throw new LicenceException("licence period exceeded.");
                }
                catch (NumberFormatException e ) {
                    // Only format errors are wrapped here; the period-exceeded exception above
                    // passes through unchanged.
                    throw new LicenceException( "Unable to read the licence period.", e );
                }
            }
        }
        catch (IOException e ) {
            throw new LicenceException("Unable to read the licence stream.",e);
        }
    }

    /**
     * Obtains the AIS (Ascii installation string), associated with this component.
     * @return AIS string.
     * @throws LicenceException IOExceptions occurs when loading properties.
     */
    synchronized public AisString getAis( ) throws LicenceException {
        try {
            loadProperties( );
            // A new wrapper is built on every call and may hold null.
            AisString aisString = new AisString( properties.getProperty( keyPrefix+".ais") );
            return aisString;
        }
        catch (IOException e ) {
            throw new LicenceException("Unable to read the licence stream.",e);
        }
    }

    /**
     * Obtains the hostname associated with this component.
     * @return Name of the allowed hosts.
     * @throws LicenceException IOExceptions occurs when reading properties.
     */
    synchronized public String getHostname( ) throws LicenceException {
        try {
            loadProperties( );
            // Returns the unparsed comma-separated list, or null when the key is absent.
            return properties.getProperty( keyPrefix+".hostname" );
        }
        catch (IOException e ) {
            throw new LicenceException("Unable to read the licence stream.",e);
        }
    }

    /**
     * Obtains the stop time stamp associated with this component.
     * @return The stop time (expiry time), or null if not present.
     * @throws LicenceException IOExceptions occurs when loading properties.
     */
    synchronized public String getExpiryStop( ) throws LicenceException {
        try {
            loadProperties( );
            // The value is returned as text; only checkPeriod parses it.
            return properties.getProperty( keyPrefix+".expiry.stop" );
        }
        catch (IOException e ) {
            throw new LicenceException("Unable to read the licence stream.",e);
        }
    }

    /** Load properties for this component type. */
    private void loadProperties( ) throws IOException {
        // Properties are loaded once and cached until reset() is called, so later changes to the
        // licence stream are not seen before then.
        if ( properties == null ) {
            // load the properties.
            InputStream inputStream = provider.getLicenceStream( );
            // A provider that returns no stream is treated like a read failure.
            if ( inputStream == null )
                throw new IOException( "No licence stream provided." );
            // decrypt the stream.
            DecryptingInputStream decrypt = new DecryptingInputStream(inputStream, "<LICENCE_KEY>");
            // load properties from the decrypting input stream.
            Properties loaded = new Properties();
            // Properties.load reads the decrypted bytes one at a time through
            // DecryptingInputStream.read. The properties are kept only when the load succeeds,
            // so a failed read is not cached as an empty licence.
            loaded.load(decrypt);
            properties = loaded;
            // The stream is closed only when load succeeds.
            decrypt.close( );
        }
    }

    // Class used to locate this class file.
    private static final Class ownerClass = new LicenceChecker(null,null).getClass();

    /**
     * Gets the local host and all the names it is associated with in the format illustrated below:
     * <code><blockquote>
     * &nbsp;host1.example&nbsp;&nbsp;203.0.113.1<br>
     * &nbsp;host2.example&nbsp;&nbsp;203.0.113.1<br>
     * &nbsp;host3.example&nbsp;&nbsp;203.0.113.1<br>
     * </blockquote></code>
     * @param e Exception etc. output written here.
     * @return the hosts details.
     * @throws LicenceException the host details cannot be determined.
     */
    static String[][] getHostDetails( final PrintWriter e ) throws LicenceException {
        // return entire list of host names etc.
        return getHostDetails( e, false );
    }

    /** Get host details, falling back on the first determined name and address when lookups fail. */
    static private String[][] getHostDetails( PrintWriter e, boolean debug ) throws LicenceException {
        // The two strings are fallback values: reader holds a host name and writer holds an
        // address. When a lookup fails after both are set, they become the single result row.
        String[][] result = null;
        String writer = null, reader = null;
        try {
            // get class name.
            String className = ownerClass.getName().replace('.', '/') + ".class";
            if ( debug ) {
                e.println("*** DEBUG *** Class file name ["+className+"].");
            }
            // Use this current class to get the classloader.
            ClassLoader cl = ownerClass.getClassLoader();
            URL owningJar;
            // A null class loader means the class came from the bootstrap loader, so the lookup
            // goes through Class.getResource instead.
            if ( cl == null ) {
                // the loader is 'null' if the bootstrap loader was used.
                if ( debug ) {
                    e.println("*** DEBUG *** Loaded via bootstrap class loader.");
                }
                owningJar = ownerClass.getResource("/" + className);
                if ( owningJar == null ) {
                    if ( debug )
                        e.println("*** DEBUG *** Class file URL null when using leading / .");
                    owningJar = ownerClass.getResource(className);
                }
            }
            else {
                // The path is tried first with a leading slash and then without one.
                owningJar = cl.getResource("/" + className);
                if ( owningJar == null ) {
                    if ( debug )
                        e.println("*** DEBUG *** Class file URL null when using leading / .");
                    owningJar = cl.getResource(className);
                }
            }
            if ( debug ) {
                e.println("*** DEBUG *** Class file URL ["+owningJar+"].");
            }
            if ( owningJar == null ) {
                // No class file URL means there is no source host or local host to report.
                throw new LicenceException("Unable to determine the target hosts details.",new NullPointerException("The class file URL was null."));
            }
            // strip the "jar:" prefix to get the URL of the archive.
            else if ( owningJar.getProtocol( ).equals("jar") ) {
                if ( debug ) {
                    e.println("*** DEBUG *** Class file URL specified jar protocol..");
                }
                // A malformed remainder throws MalformedURLException, which is handled by the
                // fallback below.
                owningJar = new URL( owningJar.toString( ).substring(4) );
            }
            // determine if loaded via a Microsoft VM COM DLL.
            boolean isMS2 = false;
            // This is matched by the exact loader class name; classes loaded this way are treated
            // as local applications.
            if ( cl != null && cl.getClass().getName().equals( "com.ms.vm.loader.DLLClassLoader" ) ) {
                if ( debug ) {
                    e.println("*** DEBUG *** Loaded via MS COM DLL.");
                }
                isMS2 = true;
            }
            // is the host available?
            InetAddress[] hosts;
            // A class file URL with a host means the class was loaded from a remote source, so
            // that host is checked instead of the local machine.
            if ( owningJar.getHost().length() > 0 && isMS2 == false ) {
                if ( debug ) {
                    e.println("*** DEBUG *** Running as an Applet or via COM.");
                }
                // loaded from a remote source - get the host name of the class source.
                writer=reader = owningJar.getHost();
                // better fallback details...
                if ( debug ) {
                    e.println("*** DEBUG *** Fallback Addr set to["+writer+"].");
                    e.println("*** DEBUG *** Fallback Name set to["+reader+"].");
                }
                // get all hosts by name.
                hosts = InetAddress.getAllByName( reader );
            }
            else {
                if ( debug ) {
                    e.println("*** DEBUG *** Running as an Application.");
                }
                // this is an application
                writer = InetAddress.getLocalHost().getHostAddress();
                reader = InetAddress.getLocalHost().getHostName();
                // better fallback details....
                if ( debug ) {
                    e.println("*** DEBUG *** Fallback Addr set to["+writer+"].");
                    e.println("*** DEBUG *** Fallback Name set to["+reader+"].");
                }
                // get all hosts by address.
                hosts = InetAddress.getAllByName( writer );
            }
            // get host names etc.
            int numberOfHosts = hosts.length;
            if ( debug ) {
                e.println("*** DEBUG *** ["+numberOfHosts+"] addresses found.");
            }
            // generate array containing all host names and their addresses.
            result = new String[ numberOfHosts ][];
            // Each address is looked up again so that the row gets a host name as well as its
            // address text.
            for ( int i=0; i < numberOfHosts; i++) {
                result[i] = new String[2];
                // look each address up again to obtain its host name.
                final String host = hosts[i].getHostAddress();
                // This check and the two below only log in debug mode; they never stop the loop.
                if ( host == null || host.length() == 0 ) {
                    if ( debug ) {
                        e.println("*** DEBUG *** Original host address empty or null.");
                    }
                }
                hosts[i] = InetAddress.getByName( host );
                result[i][0] = hosts[i].getHostName();
                if ( result[i][0] == null || result[i][0].length() == 0 ) {
                    if ( debug ) {
                        e.println("*** DEBUG *** Host name empty or null.");
                    }
                }
                result[i][1] = hosts[i].getHostAddress();
                if ( result[i][1] == null || result[i][1].length() == 0 ) {
                    if ( debug ) {
                        e.println("*** DEBUG *** Host address empty or null.");
                    }
                }
            }
        }
        catch (SecurityException se) {
            // Without both fallback values, the failure is rethrown wrapped as a LicenceException.
            if ( reader == null || writer == null ) {
                throw new LicenceException("Unable to determine the target hosts details.",se);
            }
            if ( debug ) {
                e.println("*** DEBUG *** Security Exception - using fallback details.");
            }
            // The fallback gives exactly one row: the name and address found before the failure.
            result = new String[1][2];
            result[0][0] = reader;
            result[0][1] = writer;
        }
        catch (MalformedURLException mfu) {
            if ( reader == null || writer == null ) {
                throw new LicenceException("Unable to determine the target hosts details.",mfu);
            }
            if ( debug ) {
                // The debug text is shared with the UnknownHostException case.
                e.println("*** DEBUG *** Unknown Host Exception - using fallback details.");
            }
            result = new String[1][2];
            result[0][0] = reader;
            result[0][1] = writer;
        }
        catch (UnknownHostException uhe) {
            if ( reader == null || writer == null ) {
                throw new LicenceException("Unable to determine the target hosts details.",uhe);
            }
            if ( debug ) {
                e.println("*** DEBUG *** Unknown Host Exception - using fallback details.");
            }
            result = new String[1][2];
            result[0][0] = reader;
            result[0][1] = writer;
        }
        // The result is never null when the method returns normally: either every address is
        // resolved or there is one fallback row.
        return result;
    }
}
