package com.elrinor.lbnblotter.panels;

import com.elrinor.lbnblotter.models.PanelBinder;
import com.elrinor.lbnblotter.widgets.ActionButton;
import com.elrinor.lbnblotter.widgets.GridConstraints;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

/**
 * The login form: user name, password, and whether to remember the user name. The user name
 * remembered at the last login (setting "BigTed2" of the user preferences) is filled in. Both
 * fields must be filled before the login listener is called.
 */
public final class LoginPanel extends Panel {

    private Font font = new Font("SansSerif", Font.PLAIN, 11);
    private TextField usernameField = new TextField(24);
    private TextField passwordField = new TextField(24);
    private Checkbox rememberMeBox = new Checkbox("Remember my user name");
    private Label errorLabel = new Label("", Label.LEFT);
    private ActionButton loginButton = new ActionButton("Log in");
    private ActionListener loginListener;

    public LoginPanel(boolean embedded, Properties config, ActionListener loginListener, ActionListener passwordResetListener, PanelBinder userPrefs) {
        this.loginListener = loginListener;
        setFont(font);
        setBackground(Color.white);
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);

        int row = 0;
        // A standalone blotter shows the form alone in its window, so it gets a heading and the
        // server it logs in to; embedded, the "Login" tab says as much.
        if (!embedded) {
            Label heading = new Label("Please log in");
            heading.setFont(new Font("SansSerif", Font.BOLD, 14));
            add(heading, new GridConstraints(0, row++, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 15, 0), 0, 0));
            Label server = new Label("Server: " + config.getProperty("com.fx.api.lbn.bankblotter.host", "") + ":"
                    + config.getProperty("com.fx.api.lbn.bankblotter.port", ""));
            add(server, new GridConstraints(0, row++, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 0, 0));
        }
        add(new Label("User name:"), new GridConstraints(0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 0, 3, 10), 0, 0));
        add(usernameField, new GridConstraints(1, row++, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 0, 3, 0), 0, 0));
        passwordField.setEchoChar('*');
        add(new Label("Password:"), new GridConstraints(0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 0, 3, 10), 0, 0));
        add(passwordField, new GridConstraints(1, row++, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 0, 3, 0), 0, 0));
        add(rememberMeBox, new GridConstraints(1, row++, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 0, 3, 0), 0, 0));

        loginButton.setPreferredSize(new Dimension(85, 22));
        loginButton.setBackground(ActionButton.BUTTON_COLOR);
        add(loginButton, new GridConstraints(1, row++, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 3, 0), 0, 0));

        ActionLabel resetLabel = new ActionLabel("Forgotten your password?");
        resetLabel.setActionListener(passwordResetListener);
        add(resetLabel, new GridConstraints(1, row++, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 0, 3, 0), 0, 0));

        errorLabel.setForeground(Color.red);
        add(errorLabel, new GridConstraints(0, row++, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));

        // The button and Enter in either field log in after the fields are checked.
        ActionListener check = new ActionListener() {
            @Override
            public final void actionPerformed(ActionEvent e) {
                if (getUsername().length() == 0 || getPassword().length() == 0) {
                    errorLabel.setText("Please enter your user name and password.");
                    validate();
                    return;
                }
                errorLabel.setText("");
                submit();
            }
        };
        loginButton.addActionListener(check);
        usernameField.addActionListener(check);
        passwordField.addActionListener(check);

        String remembered = userPrefs.getSetting("BigTed2");
        if (remembered != null && remembered.length() > 0) {
            usernameField.setText(remembered);
            rememberMeBox.setState(true);
        }
    }

    /** The component whose cursor shows that a login is running: the login button. */
    public final Component getRoot() {
        return loginButton;
    }

    public final String getUsername() {
        return usernameField.getText().trim();
    }

    public final String getPassword() {
        return passwordField.getText();
    }

    public final boolean isRememberMe() {
        return rememberMeBox.getState();
    }

    /** Logs in with what the fields hold. */
    public final void submit() {
        loginListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "login"));
    }

    /** Empties the password; the user name stays for the next login. */
    public final void clearCredentials() {
        passwordField.setText("");
    }

    /** Shows the form afresh: no error left, the cursor in the first empty field. */
    public final void reset() {
        errorLabel.setText("");
        if (getUsername().length() == 0) {
            usernameField.requestFocus();
        } else {
            passwordField.requestFocus();
        }
        validate();
    }
}
