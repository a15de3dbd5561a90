package com.elrinor.lbnblotter.models;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;

public class InstrumentTest {

    @After
    public void normalMode() {
        Instrument.initialize(false);
    }

    @Test
    public void instrumentIsFoundByItsName() {
        Instrument.initialize(false);
        assertSame(Instrument.FX_CROSS, Instrument.forName("FX.CROSS"));
        assertSame(Instrument.MONEY_MARKET, Instrument.forName(Instrument.MONEY_MARKET.getName()));
        assertNull(Instrument.forName("FX_CROSS"));
        assertNull(Instrument.forName(null));
    }

    @Test
    public void theOtherTrayTakesPartOnlyInSafeMode() {
        Instrument.initialize(false);
        assertNull(Instrument.forName("UNKNOWN"));
        Instrument.initialize(true);
        assertSame(Instrument.NONE, Instrument.forName("UNKNOWN"));
        assertSame(Instrument.NONE, Instrument.ALL[Instrument.ALL.length - 1]);
        Instrument.initialize(false);
        assertNull(Instrument.forName("UNKNOWN"));
    }
}
