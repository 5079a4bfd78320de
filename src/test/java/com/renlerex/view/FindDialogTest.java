/*
 * Drives the dialog that FindDialog.Main opens: each test starts with c selected, types into the
 * dialog's text field and clicks a button found by its label, then checks the basket, the field,
 * the message shown or whether the dialog still shows. A new dialog opens before each test, so
 * each test disposes its own.
 */
package com.renlerex.view;

import static com.renlerex.TestHost.component;
import static com.renlerex.TestHost.find;
import static com.renlerex.TestHost.message;
import static com.renlerex.TestHost.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renlerex.smc.api.SMC;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FindDialogTest {
    FindDialog dialog;

    @BeforeEach
    void open() throws Exception {
        SMC.getSelectionBasket().set(List.of(component("c")));
        onEdt(FindDialog::Main);
        // Picks the showing FindDialog; dialog stays null if none shows.
        for (Window w : Window.getWindows())
            if (w instanceof FindDialog && w.isShowing())
                dialog = (FindDialog) w;
    }

    JButton button(String text) {
        return find(dialog, JButton.class, b -> text.equals(b.getText()));
    }

    @Test
    void findsExactGuidAndSelectsIt() throws Exception {
        dialog.txt.setText("b");
        assertEquals("b is found", message(button("Найти")::doClick));
        assertEquals(List.of(component("b")), SMC.getSelectionBasket().get());
        dialog.dispose();
    }

    @Test
    void unknownGuidDoesNothing() throws Exception {
        // The text is not trimmed, so " b" matches no GUID and the basket keeps c.
        dialog.txt.setText(" b");
        onEdt(button("Найти")::doClick);
        assertEquals(List.of(component("c")), SMC.getSelectionBasket().get());
        dialog.dispose();
    }

    @Test
    void pastePutsClipboardTextInField() throws Exception {
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("a"), null);
        onEdt(button("Вставить")::doClick);
        assertEquals("a", find(dialog, JTextField.class, f -> true).getText());
        dialog.dispose();
    }

    @Test
    void cancelClosesLogsAndSays() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The cancel action logs to standard error, so that stream is captured here and restored
        // in finally.
        System.setErr(new PrintStream(log, true));
        try {
            assertEquals("Close find dialog", message(button("Отмена")::doClick));
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Close dialog"));
        // Closing the dialog is part of what the cancel button does, so no dispose call follows.
        assertFalse(dialog.isShowing());
    }
}
