package com.elrinor.lbnblotter;

import com.elrinor.lbnblotter.logging.Logger;
import com.elrinor.lbnblotter.models.DealMarker;
import com.elrinor.lbnblotter.models.PanelBinder;
import com.elrinor.lbnblotter.panels.BlotterPanel;
import com.elrinor.lbnblotter.util.StringCipher;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import javax.swing.ImageIcon;

public final class BlotterApp implements DealMarker, PanelBinder {

  private Logger logger = new Logger();
  private Frame frame;

  private BlotterApp(String appPropertyFile) throws IOException {
    // debug level logging
    Logger.setLevel(-1);

    String currentDirectory = System.getProperty("user.dir");
        logger.info("pwd = " + currentDirectory);

        // we will build a Properties object containing all the required values
        Properties properties = null;

        // Assume that JNLP parameters are supplied (i.e. we are using Java
        // Web Start) and try to read them
        logger.info("Read properties from JNLP file...");

    properties = new Properties();
        // JNLP parameters
        String host = System.getProperty("com.fx.api.lbn.bankblotter.host");
        String port = System.getProperty("com.fx.api.lbn.bankblotter.port");
        String protocol = System.getProperty("com.fx.api.lbn.bankblotter.protocol");
        if ((host == null) || (port == null) || (protocol == null)) {
            // not all of the required Properties have been supplied
            logger.info("Read properies from JNLP file : parameter missing");

            // Null indicates that we weren't able to retrieve the required
            // parameters
            properties = null;
        } else {
            String environmentName = System.getProperty("EnvironmentName");
            if (environmentName == null) {
                environmentName = "";
            }

            String timeoutInMilliseconds = System.getProperty("com.fx.api.lbn.bankblotter.search.serverTimeout");
            if (timeoutInMilliseconds == null) {
                timeoutInMilliseconds = "120000";
            }

            String licence_string = System.getProperty("com.fx.api.lbn.bankblotter.licence_string");
            if (licence_string == null) {
                licence_string = "mbROhJJVhQe:dS6g2A>IiAs<2QEKZnjZ1<isFaeLE>:ACXeQm?5qiMIkWLoQZsVtBYh7>9JO=qV<a >D=9iNSQAeel?6oTMj>A1UsalXal7dUtQbPSfs>A8ReEboSF7[DjmOmb>iUGnW1tjq [@87bAg;T2YEQKpDhlFt2msJ8@l[7Jn>U?6miR4ih[S= mXI<j6RM?kYk?aniHpUDPEe:bTW5aYsRi";
            }

            String dstimeout = System.getProperty("DealStateModificationTimeout");
            if (dstimeout == null) {
                dstimeout = "60";
            }

            String debug_level = System.getProperty("com.fx.api.lbn.bankblotter.debug_level");
            if (debug_level == null) {
                debug_level = "high";
            }

            String connectionType = System.getProperty("com.fx.api.lbn.bankblotter.connectionType");
            if (connectionType == null) {
                connectionType = "socket_mux";
            }

            String gds = System.getProperty("com.fx.api.lbn.bankblotter.gds.resource");
            if (gds == null) {
                gds = "GID.orders";
            }

            String las = System.getProperty("com.fx.api.lbn.bankblotter.las.resource");
            if (las == null) {
                las = "GID.logs";
            }

            String lasReports = System.getProperty("com.fx.api.lbn.bankblotter.las.reports.resource");
            if (lasReports == null) {
                lasReports = "GID.reports";
            }

            String heartbeat = System.getProperty("com.fx.api.lbn.bankblotter.heartbeat.interval");
            if (heartbeat == null) {
                heartbeat = "10";
            }

            String init_attempts = System.getProperty("com.fx.api.lbn.bankblotter.connection.InitialConnectionAttempts");
            if (init_attempts == null) {
                init_attempts = "1";
            }

            String recon_attempts = System.getProperty("com.fx.api.lbn.bankblotter.connection.ReconnectionAttempts");
            if (recon_attempts == null) {
                recon_attempts = "5";
            }

            String recon_interval = System.getProperty("com.fx.api.lbn.bankblotter.connection.ReconnectInterval");
            if (recon_interval == null) {
                recon_interval = "3";
            }

            String first_recon_interval = System.getProperty("com.fx.api.lbn.bankblotter.connection.FirstReconnectInterval");
            if (first_recon_interval == null) {
                first_recon_interval = "5";
            }

            String encryption = System.getProperty("com.fx.api.lbn.bankblotter.encryption");
            if (encryption == null) {
                encryption = "none";
            }

            String clearRejectWaitTime = System.getProperty("com.fx.api.lbn.bankblotter.clearRejectWaitTime");
            if (clearRejectWaitTime == null) {
                clearRejectWaitTime = "10";
            }

            String resultsPerPage = System.getProperty("com.fx.api.lbn.bankblotter.search.resultsPerPage");
            if (resultsPerPage == null) {
                resultsPerPage = "200";
            }

            String use3partlogin = System.getProperty("com.fx.api.lbn.bankblotter.use3partlogin");
            if (use3partlogin == null) {
                use3partlogin = "true";
            }

                properties.setProperty("com.fx.api.lbn.bankblotter.host", host);
                properties.setProperty("com.fx.api.lbn.bankblotter.port", port);
                properties.setProperty("com.fx.api.lbn.bankblotter.protocol", protocol);
                properties.setProperty("EnvironmentName", environmentName);
                properties.setProperty("com.fx.api.lbn.bankblotter.search.serverTimeout", timeoutInMilliseconds);
                properties.setProperty("com.fx.api.lbn.bankblotter.licence_string", licence_string);
                properties.setProperty("DealStateModificationTimeout", dstimeout);
                properties.setProperty("com.fx.api.lbn.bankblotter.debug_level", debug_level);
                properties.setProperty("com.fx.api.lbn.bankblotter.connectionType", connectionType);
                properties.setProperty("com.fx.api.lbn.bankblotter.gds.resource", gds);
                properties.setProperty("com.fx.api.lbn.bankblotter.las.resource", las);
                properties.setProperty("com.fx.api.lbn.bankblotter.las.reports.resource", lasReports);
                properties.setProperty("com.fx.api.lbn.bankblotter.heartbeat.interval", heartbeat);
                properties.setProperty("com.fx.api.lbn.bankblotter.connection.InitialConnectionAttempts", init_attempts);
                properties.setProperty("com.fx.api.lbn.bankblotter.connection.ReconnectionAttempts", recon_attempts);
                properties.setProperty("com.fx.api.lbn.bankblotter.connection.ReconnectInterval", recon_interval);
                properties.setProperty("com.fx.api.lbn.bankblotter.connection.FirstReconnectInterval", first_recon_interval);
                properties.setProperty("com.fx.api.lbn.bankblotter.encryption", encryption);
                properties.setProperty("com.fx.api.lbn.bankblotter.clearRejectWaitTime", clearRejectWaitTime);
                properties.setProperty("com.fx.api.lbn.bankblotter.search.resultsPerPage", resultsPerPage);
                properties.setProperty("com.fx.api.lbn.bankblotter.use3partlogin", use3partlogin);


                logger.info("Read properies from JNLP file : success");
        }

        if (properties == null) {
            // can only assume that the parameters have not been supplied through
            // the use of Java Web Start.  Use the properties file supplied by the
            // appPropertyFile parameter..

            logger.info("Read properties from lbn.properties file...");
            properties = new Properties();
            properties.load(new BufferedInputStream(BlotterFrame.class.getResourceAsStream(appPropertyFile)));
        }

        logger.info("Read LBN Properties:");
        {
            Enumeration e = properties.keys();
            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                logger.info("Using " + key + ":[" + properties.getProperty(key) + "]");
            }
        }

        // now we'll create the Window that will display the blotter
        ClipboardService.setApplet(null);

        properties.put("rta_url", "Not applicable in application mode");

        properties.put("rta_cookies_enabled", "Not applicable in application mode");

        frame = new Frame();
        frame.setSize(906, 580);
    frame.setResizable(false);

    frame.setLayout(new BorderLayout());

    String environmentName = properties.getProperty("EnvironmentName");
    String frameTitle = "Refinitiv Trade Affirmation " + environmentName;
    frame.setTitle(frameTitle);

                URL iconImageURL = getClass().getResource("/appicon32.png");
                Image image = Toolkit.getDefaultToolkit().getImage(iconImageURL);
                BufferedImage blank = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB_PRE);
                List<Image> icons = new ArrayList<>();
                icons.add(new ImageIcon(blank).getImage());
                icons.add(new ImageIcon(image).getImage());
                frame.setIconImages(icons);

        java.awt.Panel panel = new java.awt.Panel();
        frame.add(panel, BorderLayout.CENTER);

        new BlotterFrame(null, panel, properties, this,this);
        frame.setVisible(true);
    }

  public static void main(String[] args) throws IOException {
    String type = "/lbn.properties";
    if (args.length == 1)
      type = args[0];
    new BlotterApp(type);
  }

  @Override
  public final void putSetting(String key, String value) {
    logger
        .debug("Saving preference key=\"" + key + "\", value=\"" + value + "\" to prefs file \"bankblotterprefs.properties" + "\"");
    try {
      StringCipher cipher = new StringCipher("BBIILLbbaaoo");
      Properties appProperties = new Properties();
      File f = new File("bankblotterprefs.properties");
      if (f.exists()) {
        appProperties.load(new FileInputStream(f));
      }

      appProperties.put(key, cipher.encrypt(value));
      f.delete();
      appProperties.save(new FileOutputStream(f), "Bank blotter local preference file");
    } catch (IOException e) {
      logger.info("Could not save pref", e);
    }
    logger.debug("Saved");
  }

  @Override
  public final String getSetting(String key) {
    logger
        .debug("Reading preference key=\"" + key + "\", from prefs file \"bankblotterprefs.properties" + "\"");
    String result = null;
    try {
      StringCipher cipher = new StringCipher("BBIILLbbaaoo");
      Properties appProperties = new Properties();
      File f = new File("bankblotterprefs.properties");
      if (f.exists()) {
        appProperties.load(new FileInputStream(f));
        result = appProperties.getProperty(key);
        if (result != null)
          result = cipher.decrypt(result);
      }
    } catch (IOException e) {
      logger.info("Could not read pref", e);
    }
    logger.debug("Returned preference for key=\"" + key + "\" with value=\"" + result + "\"");
    return result;
  }

  @Override
  public final void bindPanel(BlotterPanel panel) {

  }
}
