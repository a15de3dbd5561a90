package com.elrinor.lbnblotter.panels;

import java.util.Date;

/**
 * A message for the user, stamped with the time it was made. Severity 0 is progress, 1 information
 * and 2 an error.
 */
public final class ErrorMessage {

    private final int severity;
    private final String text;
    private final Date time = new Date();

    public ErrorMessage(int severity, String text) {
        this.severity = severity;
        this.text = text;
    }

    public final int getSeverity() {
        return severity;
    }

    public final String getText() {
        return text;
    }

    public final Date getTime() {
        return time;
    }
}
