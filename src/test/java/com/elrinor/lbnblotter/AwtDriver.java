package com.elrinor.lbnblotter;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Drives the blotter's windows in tests as a user would: finds what a window shows, presses its
 * buttons and clicks its links. Modal dialogs block the thread that opens them, so they are
 * opened on a thread of their own.
 */
public final class AwtDriver {

    private AwtDriver() {
    }

    /**
     * Runs the job that opens a modal dialog on its own thread, waits for the dialog of that title
     * to show, lets the user act on it, and returns the job's result once the dialog is closed.
     */
    public static <T> T drive(Callable<T> job, String title, Consumer<Dialog> user) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        new Thread(task, "modal job").start();
        Dialog dialog = awaitDialog(title);
        user.accept(dialog);
        closeLate(dialog, task);
        return task.get(10, TimeUnit.SECONDS);
    }

    /**
     * A dialog closed by the user while its modal show was still starting is closed again on the
     * event thread until the show has returned: the modal loop misses a close that comes before it.
     */
    static void closeLate(Dialog dialog, java.util.concurrent.Future<?> shown) throws InterruptedException {
        for (int i = 0; i < 50 && !shown.isDone(); i++) {
            Thread.sleep(100);
            java.awt.EventQueue.invokeLater(() -> dialog.setVisible(false)); // also ends a modal loop left waiting
        }
    }

    /** The showing dialog of that title; fails after 10 seconds. */
    public static Dialog awaitDialog(String title) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) {
                    return (Dialog) w;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog \"" + title + "\" showed");
    }

    /** The first component of the type inside the container, depth first, or null. */
    public static <T> T find(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first component of the type whose label or text is the given one, or null. */
    public static <T extends Component> T find(Container container, Class<T> type, String text) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c) && text.equals(textOf(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String textOf(Component c) {
        if (c instanceof Button) {
            return ((Button) c).getLabel();
        } else if (c instanceof Checkbox) {
            return ((Checkbox) c).getLabel();
        } else if (c instanceof java.awt.Label) {
            return ((java.awt.Label) c).getText().trim();
        }
        return null;
    }

    /** Presses the button of that label as a click would. */
    public static void press(Container container, String label) {
        Button button = find(container, Button.class, label);
        if (button == null) {
            throw new AssertionError("no button \"" + label + "\"");
        }
        for (ActionListener l : button.getActionListeners()) {
            l.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label));
        }
    }

    /** Ticks the check box of that label. */
    public static void tick(Container container, String label, boolean state) {
        find(container, Checkbox.class, label).setState(state);
    }

    /** Clicks the component with the mouse. */
    public static void click(Component c) {
        MouseEvent e = new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false);
        for (MouseListener l : c.getMouseListeners()) {
            l.mouseClicked(e);
        }
    }
}
