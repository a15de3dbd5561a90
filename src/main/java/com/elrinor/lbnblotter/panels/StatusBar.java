package com.elrinor.lbnblotter.panels;

import com.elrinor.lbnblotter.models.Persistable;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The strip under the tabs: the last message, a busy animation and the connection lamp.
 */
public final class StatusBar extends Panel {

    private Label messageLabel;
    private Indicator indicator = new Indicator();
    private Progress progress = new Progress();
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public StatusBar(String text) {
        super(new BorderLayout());
        messageLabel = new Label(text);
        messageLabel.setFont(new Font("SansSerif", Font.PLAIN, 11));
        Panel lamps = new Panel(new FlowLayout(FlowLayout.RIGHT, 4, 2));
        lamps.add(progress);
        lamps.add(indicator);
        add(messageLabel, BorderLayout.CENTER);
        add(lamps, BorderLayout.EAST);
    }

    /** Shows the message with its time; errors are shown in red. */
    public final void showMessage(ErrorMessage message) {
        messageLabel.setForeground(message.getSeverity() >= 2 ? Color.red : Color.black);
        messageLabel.setText(timeFormat.format(message.getTime()) + "  " + message.getText());
    }

    public final Indicator indicator() {
        return indicator;
    }

    public final Progress progress() {
        return progress;
    }

    /**
     * The connection lamp: grey while offline (0), amber while connecting (1), green while
     * connected (2). It flashes white for a moment on each data transfer.
     */
    public static final class Indicator extends Canvas implements Persistable {

        private static final Color[] STATE_COLOURS = { Color.gray, Color.orange, new Color(0, 170, 0) };
        private static final long FLASH_MILLIS = 150;
        private static final Timer FLASH_TIMER = new Timer("StatusBar lamp", true);

        private int state = 0;
        private long flashUntil = 0;

        Indicator() {
            setPreferredSize(new Dimension(14, 14));
        }

        public final synchronized void setState(int state) {
            this.state = state;
            repaint();
        }

        public final synchronized int getState() {
            return state;
        }

        /** Flashes the lamp: a data transfer just happened. */
        @Override
        public final void flush() {
            synchronized (this) {
                flashUntil = System.currentTimeMillis() + FLASH_MILLIS;
            }
            repaint();
            // paints the lamp back in its state's colour once the flash is over
            FLASH_TIMER.schedule(new TimerTask() {
                @Override
                public final void run() {
                    repaint();
                }
            }, FLASH_MILLIS + 10);
        }

        public final synchronized boolean isFlashing() {
            return System.currentTimeMillis() < flashUntil;
        }

        @Override
        public final void paint(Graphics g) {
            g.setColor(isFlashing() ? Color.white : STATE_COLOURS[getState()]);
            g.fillOval(1, 1, 11, 11);
            g.setColor(Color.darkGray);
            g.drawOval(1, 1, 11, 11);
        }
    }

    /** A small bar sweeping to and fro while started: the blotter is alive. */
    public static final class Progress extends Canvas implements Runnable {

        private Thread thread;
        private int step = 0;

        Progress() {
            setPreferredSize(new Dimension(40, 14));
        }

        public final synchronized void start() {
            if (thread == null) {
                thread = new Thread(this, "StatusBar progress");
                thread.setDaemon(true);
                thread.start();
            }
        }

        public final synchronized void stop() {
            thread = null;
            notifyAll();
        }

        public final synchronized boolean isRunning() {
            return thread != null;
        }

        @Override
        public final void run() {
            synchronized (this) {
                while (thread == Thread.currentThread()) {
                    step = (step + 1) % 20;
                    repaint();
                    try {
                        wait(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
            repaint();
        }

        @Override
        public final void paint(Graphics g) {
            g.setColor(Color.lightGray);
            g.drawRect(0, 3, 39, 7);
            if (isRunning()) {
                int x = step < 10 ? step * 3 : (19 - step) * 3;
                g.setColor(new Color(0, 1, 156));
                g.fillRect(x + 1, 4, 9, 6);
            }
        }
    }
}
