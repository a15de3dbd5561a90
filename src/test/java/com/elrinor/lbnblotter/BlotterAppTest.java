package com.elrinor.lbnblotter;

import static com.elrinor.lbnblotter.AwtDriver.drive;
import static com.elrinor.lbnblotter.AwtDriver.find;
import static com.elrinor.lbnblotter.AwtDriver.press;
import static com.elrinor.lbnblotter.AwtDriver.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.elrinor.lbnblotter.panels.LoginPanel;
import com.elrinor.lbnblotter.panels.OfflinePanel;

/**
 * The program started as a user starts it, twice, in a working directory of its own: the window
 * opens on the login panel, an empty field is refused, and the user name remembered at a login is
 * filled in at the next start.
 */
public class BlotterAppTest {

    /** One start of the program: with a user name, it logs in as that user remembering the name. */
    public static void main(String[] args) throws Exception {
        BlotterApp.main(new String[0]);
        Frame window = null;
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && find(f, LoginPanel.class) != null) {
                window = f;
            }
        }
        LoginPanel login = find(window, LoginPanel.class);
        report("start", login.isShowing() + " " + (find(window, OfflinePanel.class) != null));
        report("user", login.getUsername() + " " + login.isRememberMe());
        if (args.length == 1) {
            press(login, "Log in");
            report("refused", find(login, Label.class, "Please enter your user name and password.") != null);
            TextField user = find(login, TextField.class);
            user.setText(args[0]);
            ((TextField) login.getComponent(Arrays.asList(login.getComponents()).indexOf(user) + 2)).setText("alice1");
            tick(login, "Remember my user name", true);
            drive(() -> {
                press(login, "Log in");
                return null;
            }, "Login", d -> press(d, "Ok"));
            report("after", login.isShowing());
        }
        System.exit(0);
    }

    private static void report(String key, Object value) {
        System.out.println("RESULT " + key + "=" + value);
    }

    private static List<String> start(File dir, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), BlotterAppTest.class.getName()));
        command.addAll(Arrays.asList(args));
        File out = new File(dir, "out.txt");
        Process p = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).redirectOutput(out).start();
        boolean ended = p.waitFor(60, TimeUnit.SECONDS);
        if (!ended) {
            p.destroyForcibly();
        }
        assertTrue(ended);
        List<String> results = new ArrayList<>();
        for (String line : Files.readAllLines(out.toPath())) {
            if (line.startsWith("RESULT ")) {
                results.add(line.substring(7));
            }
        }
        return results;
    }

    @Test
    public void theUserNameRememberedAtALoginIsFilledInAtTheNextStart() throws Exception {
        File dir = Files.createTempDirectory("blotter").toFile();
        assertEquals(Arrays.asList("start=true true", "user= false", "refused=true", "after=true"), start(dir, "alice"));

        Properties prefs = new Properties();
        prefs.load(new FileInputStream(new File(dir, "bankblotterprefs.properties")));
        assertTrue(prefs.containsKey("BigTed2"));
        assertTrue(!"alice".equals(prefs.getProperty("BigTed2")));

        assertEquals(Arrays.asList("start=true true", "user=alice true"), start(dir));
        for (File f : dir.listFiles()) {
            f.delete();
        }
        dir.delete();
    }
}
