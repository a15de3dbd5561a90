package com.elrinor.lbnblotter.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.Vector;

/**
 * A ticket view layout: the layout's own settings, then its cells. The file is UTF-8 text of
 * KEY=VALUE lines; a line "[CELL]" starts the next cell, and the lines before the first cell are
 * the layout's settings (PADDING=top,right,bottom,left). Blank lines and lines starting with '#'
 * are skipped. Everything after the first '=' is the value, unchanged.
 */
public class LayoutProperties {

    private final Properties settings = new Properties();

    private final Vector cells = new Vector();

    public void load(InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        Properties current = settings;
        String line;
        int lineNumber = 0;
        while ((line = reader.readLine()) != null) {
            lineNumber++;
            String trimmed = line.trim();
            if (trimmed.length() == 0 || trimmed.startsWith("#")) {
                continue;
            }
            if (trimmed.equals("[CELL]")) {
                current = new Properties();
                cells.addElement(current);
                continue;
            }
            int eq = line.indexOf('=');
            if (eq <= 0) {
                throw new IOException("Layout line " + lineNumber + " is not KEY=VALUE: " + line);
            }
            current.setProperty(line.substring(0, eq).trim(), line.substring(eq + 1));
        }
    }

    /** A setting of the layout itself, or null. */
    public String getProperty(String key) {
        return settings.getProperty(key);
    }

    /** The cells in file order, each a Properties of CELL_* keys. */
    public Vector getCells() {
        return cells;
    }
}
