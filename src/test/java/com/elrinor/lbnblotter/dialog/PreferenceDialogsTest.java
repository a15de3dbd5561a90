package com.elrinor.lbnblotter.dialog;

import static com.elrinor.lbnblotter.AwtDriver.drive;
import static com.elrinor.lbnblotter.AwtDriver.find;
import static com.elrinor.lbnblotter.AwtDriver.press;
import static com.elrinor.lbnblotter.AwtDriver.tick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Choice;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.Test;

import com.elrinor.lbnblotter.models.Instrument;

/** Each preference dialog opens over the blotter's frame and returns what the user chose. */
public class PreferenceDialogsTest {

    private static final Frame owner = new Frame("blotter");

    @AfterClass
    public static void closeOwner() {
        owner.dispose();
    }

    @Test
    public void onOffDialogsReturnTheChoiceOnlyAfterOk() throws Exception {
        AlertPopupDialog popup = drive(() -> new AlertPopupDialog(owner, true), "Configure the alert window", d -> {
            tick(d, "Leave the alert window where it is when new pending trades arrive", true);
            press(d, "Ok");
        });
        assertTrue(popup.isAccepted());
        assertFalse(popup.isPopsToFront());

        FdcVisibilityDialog fdc = drive(() -> new FdcVisibilityDialog(owner, true), "Configure electronic trades visibility", d -> {
            tick(d, "Hide electronic trades", true);
            press(d, "Cancel");
        });
        assertFalse(fdc.isAccepted());
        assertTrue(fdc.isFdcVisible());

        ConfirmationModeDialog mode = drive(() -> new ConfirmationModeDialog(owner, 1), "Configure confirmation mode", d -> {
            tick(d, "Auto Affirmation: pending trades are affirmed as they arrive", true);
            press(d, "Ok");
        });
        assertTrue(mode.isAccepted());
        assertEquals(2, mode.getMode());
    }

    @Test
    public void activeInstrumentsKeepTheInstrumentOrder() throws Exception {
        Vector active = new Vector(Arrays.asList(Instrument.FX_CROSS));
        ActiveInstrumentsDialog dlg = drive(() -> new ActiveInstrumentsDialog(owner, active), "Configure active instruments", d -> {
            tick(d, Instrument.FX_CROSS.getDisplayName(), false);
            tick(d, Instrument.FUTURES.getDisplayName(), true);
            tick(d, Instrument.MONEY_MARKET.getDisplayName(), true);
            press(d, "Ok");
        });
        assertTrue(dlg.isAccepted());
        assertEquals(Arrays.asList(Instrument.MONEY_MARKET, Instrument.FUTURES), dlg.getSelectedInstruments());
        assertEquals(Arrays.asList(Instrument.FX_CROSS), active);
    }

    @Test
    public void dealColoursComeBackInANewArray() throws Exception {
        int[] indices = {0, 1, 2, 3, 1, 0, 0, 1, 0, 0, 0, 0, 4};
        DealColorDialog dlg = drive(() -> new DealColorDialog(Instrument.FX_CROSS, owner, indices), "Configure deal colours (FX)", d -> {
            // the choice beside the "Spot" label
            Label spot = find(d, Label.class, "Spot");
            Choice choice = (Choice) d.getComponent(Arrays.asList(d.getComponents()).indexOf(spot) + 1);
            choice.select(4);
            press(d, "Ok");
        });
        assertTrue(dlg.isAccepted());
        assertArrayEquals(new int[] {0, 4, 2, 3, 1, 0, 0, 1, 0, 0, 0, 0, 4}, dlg.getColorIndices());
        assertEquals(1, indices[1]);
    }

    @Test
    public void warningIsAcceptedWithOkAndNotByClosingIt() throws Exception {
        WarningDialog ok = drive(() -> new WarningDialog(owner, "Warning", "one", "two", null, null), "Warning", d -> press(d, "Ok"));
        assertTrue(ok.isAccepted());
        WarningDialog closed = drive(() -> new WarningDialog(owner, "Warning", "one", null, null, null), "Warning",
                d -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
        assertFalse(closed.isAccepted());
        MessageDialog message = drive(() -> new MessageDialog(owner, "Login", "a", "b", "c"), "Login", d -> press(d, "Ok"));
        assertFalse(message.isVisible());
    }
}
