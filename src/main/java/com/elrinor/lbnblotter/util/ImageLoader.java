package com.elrinor.lbnblotter.util;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.URL;

import com.elrinor.lbnblotter.models.Deal;

import tstuder.java.lib.graphics.imageformatter.ImageMap;

/**
 * Loads the images the blotter draws: the deal status and allocation icons, keyed by the icon
 * names of {@link Deal}, and the frame icon. An image is read from /images/KEY.png through the
 * owner's class loader; a key without such a resource gets a drawn badge in its status colour.
 */
public class ImageLoader {

    /** The frame icon's key. */
    private static final String FRAME_ICON = "frame_icon_32_2";

    /** The loaded images, shared by every table. */
    public static ImageMap images = new ImageMap();

    /** Loads through the applet's class loader when embedded. */
    public ImageLoader(Applet applet) {
        this((Object) applet);
    }

    /** Loads through the class loader of the given owner, the blotter's frame when standalone. */
    public ImageLoader(Object owner) {
        ImageMap loaded = new ImageMap();
        for (int i = 0; i < Deal.iconNames.length; i++) {
            loaded.put(Deal.iconNames[i], load(owner, Deal.iconNames[i], 16));
        }
        loaded.put(FRAME_ICON, load(owner, FRAME_ICON, 32));
        images = loaded;
    }

    private static Image load(Object owner, String key, int size) {
        URL url = owner.getClass().getResource("/images/" + key + ".png");
        if (url != null) {
            return Toolkit.getDefaultToolkit().getImage(url);
        }
        return badge(colourOf(key), size);
    }

    /** The colour of the icon's status: pending amber, affirmed green, rejected red and so on. */
    private static Color colourOf(String key) {
        String status = (String) Deal.iconStatusTexts.get(key);
        if (status == null) {
            return new Color(64, 96, 160);
        } else if (status.equals("Pending") || status.equals("Pending Allocation")) {
            return new Color(240, 170, 0);
        } else if (status.equals("Affirmed") || status.equals("Fully Allocated")) {
            return new Color(0, 150, 60);
        } else if (status.equals("Rejected")) {
            return new Color(200, 30, 30);
        } else if (status.equals("Cancelled")) {
            return new Color(128, 128, 128);
        } else if (status.equals("Booked Manually") || status.equals("Partially Allocated")) {
            return new Color(40, 90, 200);
        } else if (status.equals("Electronic")) {
            return new Color(0, 150, 150);
        } else if (status.equals("Hourglass")) {
            return new Color(150, 100, 40);
        }
        return new Color(180, 180, 180);
    }

    /** A round badge of the colour on a transparent square. */
    private static Image badge(Color colour, int size) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(colour);
        g.fillOval(2, 2, size - 4, size - 4);
        g.setColor(colour.darker());
        g.drawOval(2, 2, size - 5, size - 5);
        g.dispose();
        return image;
    }
}
