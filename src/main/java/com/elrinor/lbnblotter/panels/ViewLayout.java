package com.elrinor.lbnblotter.panels;

import com.elrinor.lbnblotter.DealTableUtils;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The view's layout controls shown beside the tabs: the link that moves the tabs into a window of
 * their own and back. At logout the layout is reset to attached; after the next login a standalone
 * blotter gets back the window bounds it had.
 */
public final class ViewLayout extends Panel {

    private DetachListener listener;
    private ActionLabel detachLabel = new ActionLabel("Detach");
    private boolean detached = false;
    private Rectangle savedBounds;

    public ViewLayout(DetachListener listener) {
        super(new FlowLayout(FlowLayout.RIGHT, 4, 0));
        this.listener = listener;
        detachLabel.setActionListener(new ActionListener() {
            @Override
            public final void actionPerformed(ActionEvent e) {
                ViewLayout.this.listener.toggleAttachDetach();
            }
        });
        add(detachLabel);
    }

    /** Told by the blotter after the tabs moved; the link then offers the way back. */
    public final void setDetached(boolean detached) {
        this.detached = detached;
        detachLabel.setText(detached ? "Attach" : "Detach");
        detachLabel.invalidate();
        validate();
    }

    /**
     * Puts the tabs back into the blotter's window when they are detached. A standalone blotter
     * first keeps the bounds of the window showing the tabs, for restoreLayout.
     */
    public final void resetLayout() {
        Frame frame = DealTableUtils.getFrame(this);
        if (!listener.isEmbedded() && frame != null) {
            savedBounds = frame.getBounds();
        }
        if (detached) {
            listener.toggleAttachDetach();
        }
    }

    /** Gives the blotter's window the bounds kept at the last reset, if there are any. */
    public final void restoreLayout() {
        Frame frame = DealTableUtils.getFrame(this);
        if (savedBounds != null && frame != null) {
            frame.setBounds(savedBounds);
            frame.validate();
        }
    }
}
