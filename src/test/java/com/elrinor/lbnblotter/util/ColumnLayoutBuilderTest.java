package com.elrinor.lbnblotter.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

import com.elrinor.lbnblotter.models.Instrument;

public class ColumnLayoutBuilderTest {

    private final ColumnLayoutBuilder builder = new ColumnLayoutBuilder();

    @Test
    public void buildsTheColumnLayoutsPerInstrument() {
        for (int i = 0; i < Instrument.ALL.length; i++) {
            Instrument instrument = Instrument.ALL[i];
            assertEquals(instrument.getName(), ints(instrument.getDefaultIndices()),
                    builder.buildColumns(null, instrument, true));
            assertEquals(instrument.getName(), ints(instrument.getAltDefaultIndices()),
                    builder.buildColumns(null, instrument, false));
        }
        // every instrument starts its tray with the status column
        assertEquals(Integer.valueOf(Instrument.FUTURES.getStatusColumn()),
                builder.buildColumns(null, Instrument.FUTURES, true).firstElement());
        assertEquals(new Vector(), builder.buildColumns(" ", Instrument.FX_CROSS, true));
        // stored order is kept; what is not a column of the instrument is dropped
        int last = Instrument.MONEY_MARKET.getColumnNames().length - 1;
        assertEquals(new Vector(Arrays.asList(3, last, 0)),
                builder.buildColumns("3, " + last + ",x,-1," + (last + 1) + ",0", Instrument.MONEY_MARKET, true));
    }

    @Test
    public void storedWidthsApplyWithinTheLimits() {
        Vector columns = new Vector(Arrays.asList(4, 2, 7));
        Hashtable overrides = new Hashtable();
        overrides.put(7, 90);
        builder.applyLayout("5,600,abc", columns, overrides, 20, 512);
        assertEquals(20, overrides.get(4));
        assertEquals(512, overrides.get(2));
        assertEquals(90, overrides.get(7));
        builder.applyLayout(null, columns, overrides, 20, 512);
        assertEquals(3, overrides.size());
    }

    private static Vector ints(int[] values) {
        Vector v = new Vector();
        for (int i = 0; i < values.length; i++) {
            v.addElement(Integer.valueOf(values[i]));
        }
        return v;
    }
}
