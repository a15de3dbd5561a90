package com.elrinor.lbnblotter.logging;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The blotter's log: each entry is one line on the standard error stream with the time, the level
 * and the message, written when its level is at or above the level set for the whole program.
 * Levels: -2 trace, -1 debug, 0 info, 1 warn, 3 error, 4 fatal.
 */
public class Logger {

    private static final int DEBUG = -1;
    private static final int INFO = 0;
    private static final int WARN = 1;
    private static final int ERROR = 3;

    private static volatile int level = INFO;

    public Logger() {
    }

    /** Sets the lowest level written from now on. */
    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static boolean isDebugEnabled() {
        return level <= DEBUG;
    }

    public void debug(String message) {
        write(DEBUG, "DEBUG", message, null);
    }

    public void debug(String message, Throwable t) {
        write(DEBUG, "DEBUG", message, t);
    }

    public void info(String message) {
        write(INFO, "INFO", message, null);
    }

    public void info(String message, Throwable t) {
        write(INFO, "INFO", message, t);
    }

    public void warn(String message) {
        write(WARN, "WARN", message, null);
    }

    public void warn(String message, Throwable t) {
        write(WARN, "WARN", message, t);
    }

    public void error(String message) {
        write(ERROR, "ERROR", message, null);
    }

    public void error(String message, Throwable t) {
        write(ERROR, "ERROR", message, t);
    }

    private static void write(int entryLevel, String name, String message, Throwable t) {
        if (entryLevel < level) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
        synchronized (System.err) {
            System.err.println(time + " " + name + " [" + Thread.currentThread().getName() + "] " + message);
            if (t != null) {
                t.printStackTrace(System.err);
            }
        }
    }
}
