package com.elrinor.lbnblotter;

import java.awt.Color;

/**
 * Colours, names and limits shared by the blotter's screens.
 */
public final class AppConstants {

    /**
     * Deal row backgrounds: one pair per colour choice, [choice][0] for even and [choice][1] for
     * odd rows. A deal type's choice is its entry in the user's deal colour indices.
     */
    public static final Color[][] BGCOLORS = {
        { new Color(255, 255, 255), new Color(238, 242, 250) },
        { new Color(232, 246, 232), new Color(214, 236, 214) },
        { new Color(255, 246, 224), new Color(250, 234, 200) },
        { new Color(246, 232, 246), new Color(234, 214, 236) },
        { new Color(226, 240, 250), new Color(204, 226, 244) },
    };

    public static final Color BORDER_COLOUR = new Color(160, 160, 176);

    /** Background of the tables' title rows. */
    public static final Color TITLEBAR_COLOUR = new Color(214, 220, 236);

    public static final Color HEADER_BACKGROUND = TITLEBAR_COLOUR;

    public static final String[] MONTHS = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };

    /** How long a deal search waits for the server; the search.serverTimeout setting replaces it. */
    public static long SEARCH_TIMEOUT_MILLIS = 60000;

    private AppConstants() {
    }

    /** The confirmation mode's name: 1 self confirmation, 2 auto affirmation. */
    public static String modeName(int mode) {
        return mode == 2 ? "Auto Affirmation" : "Self Confirmation";
    }
}
