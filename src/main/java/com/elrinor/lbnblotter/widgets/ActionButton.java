package com.elrinor.lbnblotter.widgets;

import java.awt.Button;
import java.awt.Color;

/**
 * The blotter's push button; clicks reach the listeners added with addActionListener.
 */
public class ActionButton extends Button {

    private static final long serialVersionUID = 1L;

    /** Background of the dialogs' main buttons (Ok, Cancel). */
    public static final Color BUTTON_COLOR = new Color(204, 214, 235);

    /** Background of the secondary buttons (Add, Remove, Up, Down, Defaults). */
    public static final Color secondaryBackground = new Color(230, 230, 230);

    /** Background of a button that undoes (Undo). */
    public static final Color ALTERNATE_COLOR = new Color(255, 221, 170);

    public ActionButton(String label) {
        super(label);
    }
}
