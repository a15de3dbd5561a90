package com.elrinor.lbnblotter.panels;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Panel;
import java.util.Hashtable;

/**
 * Shows two parts one above the other with a splitter bar between them: the "Stacked" tab, pending
 * deals above the affirmed table. Each part is added with its share of the height in percent
 * ("70", "30"); the bar keeps its own height. Once the bar was dragged, the parts keep the heights
 * it gave them, in proportion when the panel's size changes.
 */
public final class StackedPanel extends Panel {

    public StackedPanel() {
        super();
        setLayout(new StackLayout());
    }

    private static final class StackLayout implements LayoutManager2 {

        private Hashtable weights = new Hashtable(); // component -> Integer share of the height

        @Override
        public final void addLayoutComponent(Component comp, Object constraints) {
            if (constraints instanceof String) {
                addLayoutComponent((String) constraints, comp);
            }
        }

        @Override
        public final void addLayoutComponent(String name, Component comp) {
            try {
                weights.put(comp, Integer.valueOf(name.trim()));
            } catch (NumberFormatException e) {
                // not a share: laid out at its own height like the bar
            }
        }

        @Override
        public final void removeLayoutComponent(Component comp) {
            weights.remove(comp);
        }

        @Override
        public final void layoutContainer(Container parent) {
            Insets insets = parent.getInsets();
            int width = parent.getWidth() - insets.left - insets.right;
            int height = parent.getHeight() - insets.top - insets.bottom;
            Component[] children = parent.getComponents();

            // the parts share what the fixed ones leave; a dragged part shares by its dragged height
            int free = height;
            int total = 0;
            boolean dragged = true;
            for (int i = 0; i < children.length; i++) {
                if (weights.containsKey(children[i])) {
                    dragged &= children[i].isPreferredSizeSet();
                } else {
                    free -= children[i].getPreferredSize().height;
                }
            }
            for (int i = 0; i < children.length; i++) {
                if (weights.containsKey(children[i])) {
                    total += share(children[i], dragged);
                }
            }
            int y = insets.top;
            for (int i = 0; i < children.length; i++) {
                int h;
                if (!weights.containsKey(children[i])) {
                    h = children[i].getPreferredSize().height;
                } else {
                    h = (total == 0) ? 0 : Math.max(0, free) * share(children[i], dragged) / total;
                }
                children[i].setBounds(insets.left, y, width, h);
                y += h;
            }
        }

        private int share(Component comp, boolean dragged) {
            return dragged ? comp.getPreferredSize().height : ((Integer) weights.get(comp)).intValue();
        }

        @Override
        public final Dimension preferredLayoutSize(Container parent) {
            return new Dimension(400, 300);
        }

        @Override
        public final Dimension minimumLayoutSize(Container parent) {
            return new Dimension(10, 10);
        }

        @Override
        public final Dimension maximumLayoutSize(Container target) {
            return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
        }

        @Override
        public final float getLayoutAlignmentX(Container target) {
            return 0.5f;
        }

        @Override
        public final float getLayoutAlignmentY(Container target) {
            return 0.5f;
        }

        @Override
        public final void invalidateLayout(Container target) {
        }
    }
}
