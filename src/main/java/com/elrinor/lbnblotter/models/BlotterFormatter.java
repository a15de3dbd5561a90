/*
 * Turns raw deal fields into display text: YYYYMMDD or YYYYMM dates become day, month name and
 * two-digit year, times become HH:MM:SS, and fourteen-character timestamps become time then date.
 * Numeric strings go through one shared NumberFormat. The instance methods use a single lazily
 * created object from getInstance, while the number format is static and installed through
 * setNumberFormat; until that call, formatNumber and formatPercent return their input unchanged.
 * Bad input is logged and passed through raw rather than thrown. describeSettlement flattens a
 * settlement record into one line of text.
 */
package com.elrinor.lbnblotter.models;

import com.elrinor.lbnblotter.AppConstants;
import com.elrinor.lbnblotter.logging.Logger;
import com.ixdefen.lbn.spi.record.DealSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.DealSettlementInstructionsType;
import com.ixdefen.lbn.spi.record.DealSettlementLineRecord;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;

/**
 * A utility holder for simple routines.
 * also allows centralised number formatting.
 */
public final class BlotterFormatter {

    /**
     * Created on the first getInstance call; the synchronized getter stops concurrent first calls
     * from making two.
     */
    private static BlotterFormatter instance = null;
    /**
     * Shared by every caller and changed on each call (fraction digits), so formatNumber and
     * formatPercent lock on it while they use it.
     */
    private static NumberFormat numberFormat = null;
    private Logger logger = new Logger();

    private BlotterFormatter() {
    }	// constructor

    public static synchronized BlotterFormatter getInstance() {
        if (instance == null) {

            instance = new BlotterFormatter();
        }
        return instance;
    }	// getInstance

    public synchronized static void setNumberFormat(NumberFormat nformat) {
        numberFormat = nformat;
    }	// setNumberFormat

    /**
     * Left-pads one-digit values with a zero: 7 gives "07", 12 stays "12"; longer strings are
     * returned as they are.
     */
    public static final String padTwoDigits(int in) {
        String out = String.valueOf(in);
        if (out.length() == 1) {
            out = "0" + out;
        }
        return out;
    }	// padTwoDigits

    public static final String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Calendar months start at 0, hence the +1; year, month and day are run together as
        // YYYYMMDD.
        String date =
                String.valueOf(cal.get(Calendar.YEAR))
                        + padTwoDigits(cal.get(Calendar.MONTH) + 1)
                        + padTwoDigits(cal.get(Calendar.DATE));
        return date;
    }	// getCurrentDate

    /**
     * Formats a date in YYYYMMDD or YYYYMM format into something presentable.
     */
    public final String formatDate(String date) {
        // Null maps to an empty string and empty stays empty, so callers can pass missing fields
        // straight through.
        if (date == null) return "";

        if (date.length() == 0) return date;

// Where possible format into DDMonYY format.
// If in issue put in raw format and log.


        if (date.length() != 8 && date.length() != 6) {
            logger.warn("Date is not 8 chars or 6 chars ->" + date + ", using raw input!");
            return date;
        }
        // Takes only the last two year digits, characters 2-3; characters 4-5 are the month and
        // 6-7 the day, which stays empty for a six-character YYYYMM input.
        String defaultYear = date.substring(2, 4);
        String defaultMonth = date.substring(4, 6);
        String defaultDay = "";
        if (date.length() == 8) {
            defaultDay = date.substring(6, 8);
        }
        int month = 0;
        try {
            month = Integer.parseInt(defaultMonth);
        } catch (NumberFormatException e) {
            // A non-numeric month falls back to day/month/year with slashes and no month name.
            return defaultDay + "/" + defaultMonth + "/" + defaultYear;
        }
        if (month > 0 && month <= 12) {
            // Month 3, for example, picks MONTHS[2], giving DD + name + YY; a month outside 1..12
            // drops to the raw input below.
            return defaultDay + AppConstants.MONTHS[month - 1] + defaultYear;
        }
        logger.warn("Date month is a valid number ->" + date + ", using raw input!");
        return date;
    }	// formatDate

    /**
     * Formats time given as HHMMSS or HH:MM:SS.
     */
    public final String formatTime(String in) {
        if (in == null) return "";
        if (in.length() == 0) return in;
// Where possible format into HH:MM:SS format.
// If in issue put in raw format and log.
        String out = in;
        // An eight-character time is taken to have separators at positions 2 and 5, which are
        // skipped; a six-character one is split every two digits, so 093015 becomes 09:30:15.
        if (in.length() == 8) {
            out = in.substring(0, 2) + ":" + in.substring(3, 5) + ":" + in.substring(6, 8);
        } else if (in.length() == 6) {
            out = in.substring(0, 2) + ":" + in.substring(2, 4) + ":" + in.substring(4, 6);
        } else {
            out = in;
            logger.warn("Time is not 8 or 6 chars ->" + in + ", using raw input!");
        }
        return out;
    }	// formatTime

    /**
     * Formats date time in the following format:
     * YYYYMMDDHHMMSS
     * out as HH:MM:SS DDMonYY
     */
    public final String formatDateTime(String in) {
        if (in == null || in.length() == 0) return "";

        String out = in;
        // Any length other than fourteen is returned unchanged, without logging.
        if (in.length() != 14) out = in;
        else {
            // Splits YYYYMMDDHHMMSS into date and time halves; each half goes through its own
            // formatter, so a bad month still comes back raw inside the result.
            String date = in.substring(0, 8);
            String time = in.substring(8, 14);
            out = formatTime(time) + " " + formatDate(date);
        }
        return out;
    }	// formatDateTime

    public final String formatNumber(String s) {
        // Checked once before locking, since a null format cannot be synchronized on, and again
        // inside the lock.
        if (numberFormat == null) {
            return s;
        }
        synchronized (numberFormat) {
            if (numberFormat == null || s == null) {
                return s;
            }
            if (s.length() == 0) {
                return s;
            }
            Double d = null;
            try {
                d = Double.valueOf(s);
            } catch (NumberFormatException e) {
                logger.warn(
                        "Can not parse this field -> \"" + s
                        + "\" as double, using incoming format"
                                );
                return s;
            }
            int i = 0;
            int ndp = 0;
            // Keeps as many fraction digits as the input shows: "1234.50" has its dot at index 4,
            // so 7 - 4 - 1 = 2 digits.
            if ((ndp = s.indexOf(".")) > 0) {
                i = s.length() - ndp - 1;
            }
            numberFormat.setMaximumFractionDigits(i);
            return numberFormat.format(d.doubleValue());
        }
    }	// formatNumber

    public final String formatPercent(String s) {
        if (numberFormat == null) {
            return s;
        }
        synchronized (numberFormat) {
            if (numberFormat == null || s == null) {
                return s;
            }
            if (s.length() == 0) {
                return s;
            }
            Double d = null;
            try {
                d = Double.valueOf(s);
            } catch (NumberFormatException e) {
                logger.warn(
                        "Can not parse this field -> \"" + s
                        + "\" as double, using incoming format"
                                );
                return s;
            }
            int i = 0;
            int ndp = 0;
            if ((ndp = s.indexOf(".")) > 0) {
                i = s.length() - ndp - 1;
            }
            numberFormat.setMaximumFractionDigits(i);
            // Scales by 100 before formatting: "0.125" allows up to 3 fraction digits and formats
            // 12.5, followed by a percent sign.
            return numberFormat.format(d.doubleValue() * 100.0) + "%";
        }
    }	// formatPercent

    // Formats the Settlement Instructions.
    // The StringBuffer is finally converted to String and returned.
    public static String describeSettlement(DealSettlementDetailsRecord sdetails) {
        if (sdetails == null) {
            return "";
        }

        StringBuffer settlementBuffer = new StringBuffer();

        // Standard instructions print as the single word Standard; otherwise the instruction lines
        // are joined with " / ".
        if (DealSettlementInstructionsType.STANDARD.equals(sdetails.InstructionsType())) {
            settlementBuffer.append("Standard");
        } else {
            for (Enumeration e = sdetails.Lines(); e.hasMoreElements();) {
                DealSettlementLineRecord line = (DealSettlementLineRecord) e.nextElement();
                if (line.Line() != null) {
                    settlementBuffer.append(line.Line());
                }
                // The separator is added only when another element follows, so there is no
                // trailing slash; a null line still gets its separator.
                if (e.hasMoreElements()) {
                    settlementBuffer.append(" / ");
                }
            }
        }
        // The CLS marker is appended in both branches.
        if (sdetails.ContinuousLinkedSettlement()) {
            settlementBuffer.append(" (CLS)");
        }
        return settlementBuffer.toString();
    }	// describeSettlement
	
}  // BlotterFormatter
