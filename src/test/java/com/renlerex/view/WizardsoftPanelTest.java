/*
 * Drives the first View that ServiceLoader finds inside a plain panel: GUIDs are typed into its
 * field, buttons are found by text or tooltip, and results are read from what clicks print, the
 * selection basket, the property table, the field and the clipboard. Before each test the panel is
 * new, an empty dictionary in a fresh temp folder is set as the path, and the selection is
 * cleared.
 */
package com.renlerex.view;

import static com.renlerex.TestHost.clipboard;
import static com.renlerex.TestHost.component;
import static com.renlerex.TestHost.find;
import static com.renlerex.TestHost.onEdt;
import static com.renlerex.TestHost.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renlerex.settings.DictionaryFilenameSetting;
import com.renlerex.smc.api.SMC;
import com.renlerex.smc.api.settings.StringSetting;
import com.renlerex.smc.api.ui.View;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WizardsoftPanelTest {
    @TempDir
    Path dir;
    View view;
    JPanel panel = new JPanel();
    JTextField field;
    JTable table;

    @BeforeEach
    void showView() throws Exception {
        view = ServiceLoader.load(View.class).findFirst().get();
        onEdt(() -> view.initializePanel(panel));
        field = find(panel, JTextField.class, f -> true);
        table = find(panel, JTable.class, t -> true);
        useDictionary("");
        SMC.getSelectionBasket().set(List.of());
    }

    JButton button(String textOrTip) {
        return find(panel, JButton.class, b -> textOrTip.equals(b.getText()) || textOrTip.equals(b.getToolTipText()));
    }

    void useDictionary(String lines) throws Exception {
        // writeString replaces the file, and setValue must accept the path, which needs an
        // existing .txt file.
        Path file = Files.writeString(dir.resolve("dict.txt"), lines);
        StringSetting setting = (StringSetting) SMC.getSettings().getSetting(DictionaryFilenameSetting.class);
        assertTrue(setting.setValue(file.toString()).isEmpty());
    }

    String click(String button, String guids) throws Exception {
        field.setText(guids);
        return printed(button(button)::doClick);
    }

    /**
     * A TreeMap from name to value, so comparisons ignore row order.
     */
    Map<String, Object> rows() {
        Map<String, Object> rows = new TreeMap<>();
        for (int r = 0; r < table.getRowCount(); r++)
            rows.put((String) table.getValueAt(r, 0), table.getValueAt(r, 1));
        return rows;
    }

    List<String> selection() {
        return SMC.getSelectionBasket().get().stream().map(c -> c.getGUID()).toList();
    }

    @Test
    void viewShowsSearchButtonsFieldAndPropertyTable() {
        assertEquals("Wizardsoft", view.getName());
        for (String b : new String[] {"Найти элемент по GUID", "Перейти к следующему элементы", "Вставить из буфера обмена", "Изолировать", "Копировать GUID"})
            assertNotNull(button(b), b);
        assertNotNull(field);
        assertEquals("Свойство", table.getColumnName(0));
        assertEquals("Значение", table.getColumnName(1));
    }

    @Test
    void searchShowsFirstGuidAndUnknownShowsNothing() throws Exception {
        // Blanks and newlines around GUIDs are dropped and ";" splits them; only the first GUID,
        // b, is shown, and an unknown first GUID shows nothing even though a follows.
        assertEquals("b\n", click("Найти элемент по GUID", " b ;\n a"));
        assertEquals("", click("Найти элемент по GUID", "zz;a"));
    }

    @Test
    void nextStepsThroughGuidsAndWrapsToFirst() throws Exception {
        field.setText("a; b; c");
        JButton next = button("Перейти к следующему элементы");
        // Each click shows the GUID after the current one and wraps after the last: a; b; c gives
        // b, c, a.
        assertEquals("b\nc\na\n", printed(() -> { next.doClick(); next.doClick(); next.doClick(); }));
    }

    @Test
    void pasteReplacesField() throws Exception {
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("a;c"), null);
        click("Вставить из буфера обмена", "b");
        assertEquals("a;c", field.getText());
    }

    @Test
    void isolateSelectsAndShowsCommonProperties() throws Exception {
        assertEquals("Selection: a b\n", click("Изолировать", "a;b"));
        // Compared with a alone in the dictionary test (Level L1, Count 3, AREA 2.0), the pair
        // keeps Name Wall but shows Level empty and larger numbers, so the values combine both
        // components.
        assertEquals(Map.of("Name", "Wall", "Level", "", "Count", 7, "Weight", 2.25,
                "Материал Brick", 0.75, "AREA", 5.5), rows());
        JLabel cell = (JLabel) table.getCellRenderer(0, 1).getTableCellRendererComponent(table, 7, false, false, 0, 1);
        // The whole number 7 renders with two decimals.
        assertEquals("7.00", cell.getText());
    }

    @Test
    void isolateOfUnknownGuidsChangesNothing() throws Exception {
        click("Изолировать", "a");
        // With no known GUID, the click prints nothing and keeps the earlier selection and table.
        assertEquals("", click("Изолировать", "x;y"));
        assertEquals(List.of("a"), selection());
        assertEquals("Wall", rows().get("Name"));
    }

    @Test
    void isolateKeepsGuidTypedTwiceOnce() throws Exception {
        // A GUID typed twice is selected once.
        assertEquals("Selection: a b\n", click("Изолировать", "a;b;a"));
    }

    @Test
    void dictionaryTranslatesListedNamesIgnoringCase() throws Exception {
        // Keys match names ignoring case, and spaces around "=" are dropped; a matched row reads
        // "Name\n(Имя)", and other names stay as they are.
        useDictionary("NAME = Имя\ncount=Количество\n");
        click("Изолировать", "a");
        assertEquals(Map.of("Name\n(Имя)", "Wall", "Level", "L1", "Count\n(Количество)", 3, "Weight", 1.5,
                "Материал Brick", 0.25, "AREA", 2.0), rows());
    }

    @Test
    void dictionaryFileGoneMeansNoTranslation() throws Exception {
        useDictionary("name=Имя\n");
        // The file is deleted after the setting took it; with the file gone at click time, names
        // show untranslated.
        new File(dir.toFile(), "dict.txt").delete();
        click("Изолировать", "a");
        assertEquals("Wall", rows().get("Name"));
    }

    @Test
    void copyGuidCopiesLastShownOrChosen() throws Exception {
        onEdt(() -> view.onComponentChosen(component("c")));
        // The field is left empty; the GUID copied is that of the component chosen or shown last,
        // here c and then b.
        click("Копировать GUID", "");
        assertEquals("c", clipboard());
        click("Найти элемент по GUID", "b");
        click("Копировать GUID", "");
        assertEquals("b", clipboard());
    }
}
