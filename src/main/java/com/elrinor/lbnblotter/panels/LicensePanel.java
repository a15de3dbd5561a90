/*
 * Builds a fixed licence panel as a single grid-bag column: bold heading labels, blank spacer
 * labels, a read-only wrapped text area holding the agreement, and a row pairing a patents
 * sentence with a link label. The panel also listens for mouse events on the two link labels. It
 * tells them apart by component name: entering turns a label blue, exiting turns it black, and a
 * click opens a web page in the default browser through Desktop. The whole column sits in the
 * NORTH region of a BorderLayout, so it gets its preferred height at the top and stretches across
 * the width.
 */
package com.elrinor.lbnblotter.panels;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public final class LicensePanel extends Panel implements MouseListener {

    /**
     * These shared 11-point sans-serif fonts are plain for the panel and body text and bold for
     * headings and links.
     */
    private Font m_plainFont     = new Font("SansSerif", Font.PLAIN, 11);
    private Font m_boldFont      = new Font("SansSerif", Font.BOLD, 11);

    public LicensePanel() {
        super(new BorderLayout());

        // This font is set on the outer panel so that children which never set their own font
        // inherit it from their parent.
        setFont(m_plainFont);

        GridBagLayout gridbag = new GridBagLayout();

        Panel panel = new Panel();
        panel.setLayout(gridbag);

        Label label = new Label("   Version 2.39 build:1118");
        label.setFont(m_boldFont);
        // One constraints object is reused for each heading row: gridx 0 with REMAINDER width ends
        // the row after each component, which stacks the components in one column, each anchored
        // top-left.
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridheight = 1;
        constraints.gridx = 0;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        gridbag.setConstraints(label, constraints);
        panel.add(label);

        // Spacer labels leave empty gaps between sections; they are added without setConstraints,
        // so they take GridBagLayout's default constraints.
        label = new Label();
        panel.add(label);

        label = new Label("   \251 2018 Northwind");
        label.setName("copyright");
        label.setFont(m_boldFont);
        // The hand cursor and this panel as listener make the label behave as a link; without
        // addMouseListener the handlers below never see it.
        label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        label.addMouseListener(this);
        gridbag.setConstraints(label, constraints);
        panel.add(label);

        label = new Label();
        panel.add(label);

        label = new Label("   End User License Agreement for Northwind Post Trade Feeds (includes affirmation)");
        label.setFont(m_boldFont);
        gridbag.setConstraints(label, constraints);
        panel.add(label);

        JTextArea textArea = new JTextArea();
        textArea.setText("Lisense.\n");
        textArea.append("Northwind Post Trade Feeds are provided under license, subject to the relevant services contract agreed between the Customer and relevant member of the Northwind Group."
                + "   The Northwind Group owns all intellectual property rights in Northwind Post Trade Feeds (except the Customer's own transaction data)"
                + " or has obtained from a third party the right to supply them to you.\n");
        textArea.append("You agree that you will acquire no proprietary rights to Northwind Post Trade Feeds.\n");
        textArea.append("\"Customer\" means the entity which has authorized you to use Northwind Post Trade Feeds.\n");
        textArea.append("\"Northwind Group\" means Northwind Parent Company and any entity that, from time to time, is directly or indirectly controlled by Northwind Parent Company.\n");
        textArea.append("\"Control\" means the power to direct or cause the direction of the management or policies of such entity, whether through the ownership of voting securities, by contract, or otherwise.\n");
        textArea.append("Export Control.\n");
        textArea.append("You agree to the export control requirements as set forth below:\n");
        textArea.append("I am not a citizen, national or resident of, and am not under the control of, the government of: Cuba, Iran, Sudan, North Korea, Syria, nor any other country to which the United States prohibits export.\n");
        textArea.append("I am not located in, and I will not download or otherwise transfer, export or re-export Northwind Post Trade Feeds, directly or indirectly, to the above-mentioned countries nor to citizens, nationals or residents of those countries.\n");
        textArea.append("I am not listed on the United States Department of the Treasury lists of Specially Designated Nationals, Specially Designated Terrorists, and Specially Designated Narcotic Traffickers, nor am I listed on the United States Department of Commerce Denied Persons Lists, Entities Lists or Unverified Parties list, or any other Government's list.\n");
        textArea.append("I will not download or otherwise transfer, export or re-export Northwind Post Trade Feeds, directly or indirectly, to persons on the above-mentioned lists.\n");
        textArea.append("I will not use Northwind Post Trade Feeds for, and will not allow Northwind Post Trade Feeds to be used for, any purposes prohibited by United States law.\n");
        textArea.append("I will not use Northwind Post Trade Feeds for proliferation activities (missile, chemical, biological, nuclear).");
        // The text is read-only and wraps at word boundaries, so long lines break to fit the width
        // instead of extending sideways.
        textArea.setEditable(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setFont(m_plainFont);
        // Both scroll bars are turned off, so the pane only frames the text. The constraints below
        // give it weight 1.0 in both directions, fill BOTH, and 10-pixel left and right insets.
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_NEVER,
                                                 JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setBorder(null);
        constraints = new GridBagConstraints();
        constraints.gridheight = 1;
        constraints.gridx = 0;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.insets = new Insets(0, 10, 0, 10);
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(scrollPane, constraints);
        panel.add(scrollPane);
        // As the viewport's view, a wrapping JTextArea tracks the viewport width, so its lines
        // wrap at the pane's width.
        scrollPane.getViewport().add(textArea, null);

        label = new Label();
        panel.add(label);

        label = new Label("   Patents");
        label.setFont(m_boldFont);
        // A fresh constraints object drops the insets, weights and fill used for the scroll pane;
        // the patents link row below reuses it.
        constraints = new GridBagConstraints();
        constraints.gridheight = 1;
        constraints.gridx = 0;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        gridbag.setConstraints(label, constraints);
        panel.add(label);

        // A left-aligned flow with zero gaps places the sentence and the PATENTS link next to each
        // other, so they read as one line.
        Panel linkPanel = new Panel(new FlowLayout(FlowLayout.LEFT, 0, 0));

        label = new Label("This Northwind product may be protected by one or more applicable patents, click here for the list of");
        label.setAlignment(Label.RIGHT);
        linkPanel.add(label);

        Label link = new Label("PATENTS");
        // The name "patents" enables the hover colour change; in mouseClicked, this label falls
        // through to the else branch.
        link.setName("patents");
        link.setFont(m_boldFont);
        link.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link.addMouseListener(this);
        linkPanel.add(link);

        gridbag.setConstraints(linkPanel, constraints);
        panel.add(linkPanel);

        add(panel, BorderLayout.NORTH);
    }

    @Override
    public final void mouseClicked(MouseEvent m) {
        try {
            if(m.getComponent().getName().equals("copyright")) {
                Desktop.getDesktop().browse(new URI("https://www.northwind.example/en/policies/copyright-notice"));
            }
            else {
                Desktop.getDesktop().browse(new URI("https://www.northwind.example/en/policies/patents"));
            }
        }
        catch (IOException | URISyntaxException e) {
            e.printStackTrace();
        }
    }
    /**
     * Press and release are not used; only a full click opens a page.
     */
    @Override
    public final void mousePressed(MouseEvent m) { }
    @Override
    public final void mouseReleased(MouseEvent m) { }
    @Override
    public final void mouseEntered(MouseEvent m) {
        // The name check limits the blue hover colour to the two link labels.
        if(m.getComponent().getName().equals("copyright") || m.getComponent().getName().equals("patents")) {
            m.getComponent().setForeground(Color.BLUE);
        }
    }
    @Override
    public final void mouseExited(MouseEvent m) {
        // This sets plain black, not whatever colour the label had before the pointer entered.
        if(m.getComponent().getName().equals("copyright") || m.getComponent().getName().equals("patents")) {
            m.getComponent().setForeground(Color.BLACK);
        }
    }
}
