package com.elrinor.lbnblotter.models;

import static org.junit.Assert.assertEquals;

import java.text.NumberFormat;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class BlotterFormatterTest {

    private final BlotterFormatter f = BlotterFormatter.getInstance();

    @After
    public void noNumberFormat() {
        BlotterFormatter.setNumberFormat(null);
    }

    @Test
    public void formatsAmountsRatesAndDates() {
        BlotterFormatter.setNumberFormat(NumberFormat.getNumberInstance(Locale.UK));
        assertEquals("1,234,567.25", f.formatNumber("1234567.25"));
        assertEquals("1,000,000", f.formatNumber("1000000"));
        assertEquals("12.5%", f.formatPercent("0.125"));
        assertEquals("15Mar24", f.formatDate("20240315"));
        assertEquals("Mar24", f.formatDate("202403"));
        assertEquals("09:30:15", f.formatTime("093015"));
        assertEquals("09:30:15", f.formatTime("09.30.15"));
        assertEquals("09:30:15 15Mar24", f.formatDateTime("20240315093015"));
    }

    @Test
    public void unreadableValuesAreShownAsTheyCame() {
        BlotterFormatter.setNumberFormat(NumberFormat.getNumberInstance(Locale.UK));
        assertEquals("n/a", f.formatNumber("n/a"));
        assertEquals("", f.formatNumber(""));
        assertEquals("2024-03-15", f.formatDate("2024-03-15"));
        assertEquals("15/xx/24", f.formatDate("2024xx15"));
        assertEquals("20241315", f.formatDate("20241315"));
        assertEquals("", f.formatDate(null));
        assertEquals("9:30", f.formatTime("9:30"));
        BlotterFormatter.setNumberFormat(null);
        assertEquals("1234567.25", f.formatNumber("1234567.25"));
    }
}
