package com.elrinor.lbnblotter;

import com.elrinor.lbnblotter.logging.Logger;
import com.elrinor.lbnblotter.models.DealMarker;
import com.elrinor.lbnblotter.models.PanelBinder;
import com.elrinor.lbnblotter.panels.BlotterPanel;
import com.elrinor.lbnblotter.util.StringCipher;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.net.URL;
import java.util.Calendar;
import java.util.Properties;

import netscape.javascript.JSObject;

/**
 * Applet object.
 */
public final class BlotterApplet extends Applet implements DealMarker, PanelBinder {


    private Logger logger = new Logger();

    private static BlotterFrame blotterWindow = null;

    /**
     * This object defines the parameters that this applet supports. It
     * is returned by getParameterInfo().
     */
    private String[][] parameterInfo =
        new String[][]
            {
                {
                    "LOG_PRIORITY",
                    "String (FATAL|ERROR|INFO|DEBUG|TRACE)",
                    "priority level of applet logger"
                },
                {
                    "DealStateModificationTimeout",
                    "Integer",
                    "A timeout value in seconds, in which the broker blotter must perform the state modification request, or this is shown as an error to user!"
                },                
        {
          "com.fx.api.lbn.bankblotter.debug_level",
          "String",
          "LBN API Debug Level, one of 'low', 'medium', or 'high'"
        },
        {
          "com.fx.api.lbn.bankblotter.connectionType",
          "String",
          "can be one of 'direct_scs', 'ahm' (tunnelling), 'registry', 'direct_resource', or 'socket_mux'"
        },
        {
          "com.fx.api.lbn.bankblotter.gds.resource",
          "String",
          "GID Deal Server (gds) resource"
        },
        {
          "com.fx.api.lbn.bankblotter.las.resource",
          "String",
          "Log Access Server (las) resource"
        },
        {
          "com.fx.api.lbn.bankblotter.heartbeat.interval",
          "Integer",
          "Connection heartbeat interval"
        },
        {
          "com.fx.api.lbn.bankblotter.connection.InitialConnectionAttempts",
          "Integer",
          "name of a Java property containing the number of times to try an initial connection (-1 means infinite)"
        },
        {
          "com.fx.api.lbn.bankblotter.connection.ReconnectionAttempts",
          "Integer",
          "name of a Java property containing the number of times to try to reconnect when disconnected (-1 means infinite)"
        },
        {
          "com.fx.api.lbn.bankblotter.connection.ReconnectInterval",
          "Integer",
          "name of a Java property containing the number of seconds to wait between reconnection attempts."
        },
        {
          "com.fx.api.lbn.bankblotter.connection.FirstReconnectInterval",
          "Integer",
          "name of a Java property containing the number of seconds to wait between a disconnect and the first reconnection attempt. 0 by default."
        },
        {
          "com.fx.api.lbn.bankblotter.encryption",
          "String",
          "Encryption type for connections, encryption can be one of 'none', 'des' (DES with cipher-block-chaining), 'tdes_112' or 'tdes' (triple DES with cipher-block-chaining), or 'tdes_168' (triple DES 168 bit key with cipher-block-chaining)"
        },
        {
          "com.fx.api.lbn.bankblotter.licence_string",
          "String",
          "The licence string"
        },
        {
          "com.fx.api.lbn.bankblotter.use3partlogin",
          "Boolean",
          "Will the applet use the new 3-part login scheme using the secure code or not"
        },
        {
          "com.fx.api.lbn.bankblotter.password_reset_service",
          "String",
          "The link to the password reset service"
        },
        {
          "com.fx.api.lbn.bankblotter.locale.language",
          "String",
          "<Optional> the ISO 639 two character code representing the language. For example: de German, en English (including American English), fi Finnish, ja Japanese, zh Chinese (simplified and traditional)"
        },
        {
          "com.fx.api.lbn.bankblotter.locale.country",
          "String",
          "<Optional> the ISO 3166 two char code for the country. For example: CH Switzerland, CN China, FI Finland, GB United Kingdom, US United States, JP Japan "
        },
        {
          "com.fx.api.lbn.bankblotter.search.resultsPerPage",
          "Integer",
          "<Optional> Results per page on the search pages of the applet. If not supplied default 200 is used."
        },
        {
          "com.fx.api.lbn.bankblotter.search.serverTimeout",
          "Integer",
          "<Optional> search result timeout parameter, default is 30000 milliseconds"
        },
        {
          "com.ixdefen.lbn.log.device_type",
          "String",
          "<Optional> The LBN log device type, default is SIMPLE"
        },
        {
          "com.fx.api.lbn.bankblotter.host",
          "String",
          "<Optional> Applet URL's document base's host will be used when omitted"
        },
        {
          "com.fx.api.lbn.bankblotter.port",
          "String",
          "<Optional> Applet URL's document base's port will be used when omitted"
        },
        {
          "com.fx.api.lbn.bankblotter.protocol",
          "String",
          "<Optional> Applet URL's document base's protocol will be used when omitted"
        },
        {
          "com.fx.api.lbn.bankblotter.clearRejectWaitTime",
          "String",
          "OPTIONAL Set how long, in minutes, a deal should have been rejected before the Remove button is enabled, " +
          "If this parameter does not exist, 10 is assumed"
        }
    };

    /**
     * Sets up the applet.
     */
    public final void init() {

        logger.info("REFINITIV Post Trade Services Trade Affirmation 2.39 build:1118");

        // logger setup
        String priorityStr = getParameter("LOG_PRIORITY");
        if (priorityStr == null) {
            logger.info("Parameter \"LOG_PRIORITY\" not found, using default \"INFO\" level logging");
        } else {
            priorityStr = priorityStr.toUpperCase();
            if ("FATAL".equals(priorityStr)) {
                Logger.setLevel(4);
            } else if ("ERROR".equals(priorityStr)) {
                Logger.setLevel(3);
            } else if ("INFO".equals(priorityStr)) {
                Logger.setLevel(0);
            } else if ("DEBUG".equals(priorityStr)) {
                Logger.setLevel(-1);
            } else if ("TRACE".equals(priorityStr)) {
                Logger.setLevel(-2);
            }
            logger.info("Log level set to " + priorityStr);
        }

        this.setLayout(new BorderLayout());
        this.setBackground(Color.white);

        ClipboardService.setApplet(this);
    }


    private Properties buildAppletProperties() {
        Properties properties = new Properties();

        properties.put("rta_url", getDocumentBase().toString());

        String cookieName = "COOKIE_TEST_VARIABLE";
        String cookieValue = "cookie_test_value";
        try {
            StringCipher cipher = new StringCipher("BBIILLbbaaoo");

            Calendar cal = Calendar.getInstance();
            int numYears = 5; // the number of years before the cookie expires
            String year = "" + (cal.get(Calendar.YEAR) + numYears);
            String expiresDateTime = "; expires=Fri, 31 Dec " + year + " 23:59:59 GMT;";

            String cookie = cookieName + "=" +
                    java.net.URLEncoder.encode(cipher.encrypt(cookieValue)) +
                    expiresDateTime;

            JSObject window = (JSObject) JSObject.getWindow(this);
            JSObject document = (JSObject) window.getMember("document");
            document.setMember("cookie", cookie);

        } catch (Throwable e) {
            logger.info("Could not save key to cookie!", e);
        }

        boolean cookieOk = false;
        String cookieIsSet = getSetting(cookieName);
        if (cookieValue.equals(cookieIsSet)) {
            cookieOk = true;
            logger.info("Cookies are enabled and working. Received correct value ('" + cookieValue + "') for test variable " + cookieName);
        } else {
            logger.info("Cookies are not working. Received incorrect value for test variable " + cookieName +
                    ", expected='" + cookieValue + "', received='" + cookieIsSet + "'");
        }

        if (cookieOk) {
            properties.put("rta_cookies_enabled", "true");
        } else {
            properties.put("rta_cookies_enabled", "false"); // no cookies
        }


        // put non-required parameters into the property set
        for (int i = 1; i < parameterInfo.length; i++) {
            // iterating parameterInfo from 1, so skip the LOG_PRIORITY (It is not LBN prop)

            String name = parameterInfo[i][0];
            String value = getParameter(name);
            if (value != null) {
                logger.info("Using " + name + ":[" + value + "]");
                if ("com.fx.api.lbn.bankblotter.licence.url".equals(name)) {
                    String licenceUrl = value;
                    if (licenceUrl != null && !licenceUrl.toLowerCase().startsWith("http://") && !licenceUrl.toLowerCase().startsWith("https://")) {
                        // a relative licence url, assume relative to codebase
                        licenceUrl = getCodeBase() + licenceUrl;
                        value = licenceUrl;                           
                        logger.info("Changed to absolute URL>>> " + "Using " + name + ":[" + value + "]");
                    }
                } 
                properties.put(name, value);     
            } else {
                logger.info("Value for " + name + " not supplied");
            }
        }

        // host, port and protocol default to those of the document base when not supplied
        URL docBase = getDocumentBase();

        String hostDefault = docBase.getHost();
        String portDefault = Integer.toString(docBase.getPort());
        String protocolDefault = docBase.getProtocol();

        String hostKey = "com.fx.api.lbn.bankblotter.host";
        String host = getParameter(hostKey);
        if (host == null) {
            host = hostDefault;
        }
        logger.info("Using " + hostKey + ":[" + host + "]");
        properties.put(hostKey, host);

        String portKey = "com.fx.api.lbn.bankblotter.port";
        String port = getParameter(portKey);
        if (port == null) {
            port = portDefault;
        }
        logger.info("Using " + portKey + ":[" + port + "]");
        properties.put(portKey, port);

        String protocolKey = "com.fx.api.lbn.bankblotter.protocol";
        String protocol = getParameter(protocolKey);
        if (protocol == null) {
            protocol = protocolDefault;
        }
        logger.info("Using " + protocolKey + ":[" + protocol + "]");
        properties.put(protocolKey, protocol);

        String deviceTypeKey = "com.ixdefen.lbn.log.device_type";
        String deviceType = getParameter(deviceTypeKey);
        if (deviceType == null) {
            deviceType = "SIMPLE";
            logger.info("Using " + deviceTypeKey + ":[" + deviceType + "]");
            properties.put(deviceTypeKey, deviceType);
        }

        // Special masking on debug_level:
        // if "debug_level" parameter is "veryHigh" then it is assigned "high", and
        // properties {com.ixdefen.javalib.application.debug_level, com.ixdefen.javalib.comms.debug_level} are assigned
        // 10 ("very high").

        String debugLevelKey = "com.fx.api.lbn.bankblotter.debug_level";
        String debugLevel = getParameter(debugLevelKey);
        if (debugLevel == null) {
            debugLevel = "low";
        }

        if (debugLevel.equals("veryHigh")) {
            debugLevel = "high";
            logger.info("Using " + debugLevelKey + ":[" + debugLevel + "]");
            properties.put(debugLevelKey, debugLevel);
            debugLevelKey = "com.ixdefen.javalib.application.debug_level";
            logger.info("Using " + debugLevelKey + ":[" + "10" + "]");
            properties.put(debugLevelKey, "10");
            debugLevelKey = "com.ixdefen.javalib.comms.debug_level";
            logger.info("Using " + debugLevelKey + ":[" + "10" + "]");
            properties.put(debugLevelKey, "10");
        }

        debugLevelKey = "com.ixdefen.lbn.debug_level";
        logger.info("Using " + debugLevelKey + ":[" + debugLevel + "]");
        properties.put(debugLevelKey, debugLevel);

        return properties;
    }


    /**
     * Returns information on the parameters that this applet supports.
     */
    public final String[][] getParameterInfo() {

        return (this.parameterInfo);
    }


    /**
     * Launches the main dialog window for this applet.
     */
    public final void start() {
        logger.debug("Automatically launching applet main window");
        blotterWindow = new BlotterFrame(BlotterApplet.this, BlotterApplet.this,
                buildAppletProperties(), this, this);
    }


    /**
     * Shuts down the blotter window when the applet stops.
     */
    public final void stop() {
        if (blotterWindow != null){
            blotterWindow.shutdown();
        }
    }


    @Override
    public final void putSetting(String key, String value) {
        // do nothing
    }

    // returns the document's cookies, or "?" when there are none or they cannot be read
    private String getCookies() {
        try {
            JSObject window = (JSObject) JSObject.getWindow(this);
            JSObject document = (JSObject) window.getMember("document");
            String cookies = (String) document.getMember("cookie");
            if (cookies.length() > 0) {
                return cookies;
            } else {
                return "?";
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return "?";
        }
    }

    private static String urlDecode(String encodedString) {
        String decodedString = "";
        char[] digitTable;

        encodedString = encodedString.replace('+', ' ');

        for (int i = 0; i < encodedString.length(); ++i) {
            if (encodedString.charAt(i) != '%') {
                decodedString += encodedString.charAt(i);
            } else {
                digitTable = (encodedString.substring(i + 1, i + 3)).toCharArray();
                i += 2;
                // hex letters are accepted in either case
                digitTable[0] = (char) ((digitTable[0] >= 'A') ? (digitTable[0] & 0xdf) - 'A' + 10 : digitTable[0] - '0');
                digitTable[1] = (char) ((digitTable[1] >= 'A') ? (digitTable[1] & 0xdf) - 'A' + 10 : digitTable[1] - '0');
                digitTable[0] <<= 4;
                decodedString += (char) (digitTable[0] + digitTable[1]);
            }
        }
        return decodedString;
    }


    @Override
    public final String getSetting(String key) {

        String value = null;

        String cookies = getCookies();

        String assignment = key + "=";
        if (cookies.length() > 0) {
            int index = cookies.indexOf(assignment);
            if (index != -1) { // the item exists

                index += assignment.length();  // points to the first char of the value
                int endIndex = cookies.indexOf(";", index); // points to the semicolon after the name-value pair (or the end of the string)
                if (endIndex == -1) {  // no semicolon?
                    endIndex = cookies.length();
                }

                value = cookies.substring(index, endIndex);
            } else {
                logger.debug("No cookie value found for key=\"" + key + "\"");
            }
        }

        if (value != null) {

            logger.info("unencrypting");

            StringCipher cipher = null;

            cipher = new StringCipher("BBIILLbbaaoo");

            value = urlDecode(value);

            if (!key.equals("LBNUserName2")) {    // LBNUserName2 is not encrypted
                value = cipher.decrypt(value);
            }
        }

        return value;
    }


    @Override
    public final void bindPanel(BlotterPanel panel) {

    }
}
