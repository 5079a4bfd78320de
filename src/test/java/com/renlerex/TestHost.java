/*
 * Gives every test the same host once per JVM: the static block opens the test model from the
 * classpath and registers each SettingGroup that ServiceLoader finds, so all tests share one
 * model, selection basket and settings. The helpers run actions on the Swing event thread, capture
 * what those actions print, close a shown option pane to read its message, read the clipboard and
 * search component trees.
 */
package com.renlerex;

import com.renlerex.smc.api.SMC;
import com.renlerex.smc.api.model.Component;
import com.renlerex.smc.api.settings.SettingGroup;

import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.ServiceLoader;
import java.util.function.Predicate;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Does the host's part for the tests: opens the test model and registers the setting groups. */
public final class TestHost {
    static {
        try {
            // Fixes locale-dependent formatting, such as the decimal separator, to one form on
            // every machine.
            Locale.setDefault(Locale.US);
            SMC.openModel(Paths.get(TestHost.class.getResource("/test-model.txt").toURI()));
            for (SettingGroup group : ServiceLoader.load(SettingGroup.class))
                SMC.getSettings().register(group);
        } catch (Exception e) {
            // If setup fails, this first use fails, and later uses in the same JVM get
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static Component component(String guid) {
        // get() throws NoSuchElementException for a GUID that is not in the test model.
        return SMC.getModel().getComponentByGuid(guid).get();
    }

    public static void onEdt(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }

    /** What the action prints to standard output, where the stand-in host shows components. */
    public static String printed(Runnable action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            onEdt(action);
        } finally {
            // Restored even when the action throws, so later output is not lost.
            System.setOut(out);
        }
        return bytes.toString();
    }

    /** Starts the action, then closes the option pane it shows and returns its message. */
    public static String message(Runnable action) throws Exception {
        // invokeLater leaves this thread free to look for the pane while the action still runs;
        // 100 polls of 50 ms wait about five seconds.
        SwingUtilities.invokeLater(action);
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                JOptionPane pane = w.isShowing() ? find(w, JOptionPane.class, p -> true) : null;
                if (pane != null) {
                    onEdt(w::dispose);
                    onEdt(() -> { });
                    return String.valueOf(pane.getMessage());
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no message shown");
    }

    public static String clipboard() throws Exception {
        return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }

    /**
     * Searches depth-first in child order; root itself is never tested, and null means no match.
     */
    public static <T> T find(Container root, Class<T> type, Predicate<T> test) {
        for (java.awt.Component c : root.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c)))
                return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type, test);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
