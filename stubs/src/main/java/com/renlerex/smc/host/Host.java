// Stand-in for the host program: an example host that loads the plug-in and does the host's part.
package com.renlerex.smc.host;

import com.renlerex.rule.SelectionRule;
import com.renlerex.settings.DictionaryFilenameSetting;
import com.renlerex.smc.api.SMC;
import com.renlerex.smc.api.checking.Result;
import com.renlerex.smc.api.model.Component;
import com.renlerex.smc.api.settings.SettingGroup;
import com.renlerex.smc.api.settings.StringSetting;
import com.renlerex.smc.api.ui.View;
import com.renlerex.view.FindDialog;

import java.awt.BorderLayout;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.ServiceLoader;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Usage: Host MODEL_FILE [--dictionary FILE] [--check "GUID;GUID"].
 */
public final class Host {
    public static void main(String[] args) throws Exception {
        SMC.openModel(Paths.get(args[0]));
        for (SettingGroup group : ServiceLoader.load(SettingGroup.class))
            SMC.getSettings().register(group);
        List<String> options = Arrays.asList(args);
        int dictionary = options.indexOf("--dictionary");
        if (dictionary > 0) {
            StringSetting setting = (StringSetting) SMC.getSettings().getSetting(DictionaryFilenameSetting.class);
            setting.setValue(args[dictionary + 1]).ifPresent(System.out::println);
        }
        int check = options.indexOf("--check");
        if (check > 0) {
            SelectionRule rule = new SelectionRule(Arrays.asList(args[check + 1].split(";")));
            for (Component component : SMC.getModel().getComponents(c -> true))
                for (Result result : rule.check(component, Result::new))
                    System.out.println(result);
            return;
        }
        SwingUtilities.invokeLater(Host::showWindow);
    }

    private static void showWindow() {
        List<View> views = ServiceLoader.load(View.class).stream().map(ServiceLoader.Provider::get).toList();
        JTabbedPane tabs = new JTabbedPane();
        for (View view : views) {
            JPanel panel = new JPanel();
            view.initializePanel(panel);
            tabs.addTab(view.getName(), panel);
        }
        JList<Component> list = new JList<>(SMC.getModel().getComponents(c -> true).toArray(new Component[0]));
        list.addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && list.getSelectedValue() != null)
                views.forEach(v -> v.onComponentChosen(list.getSelectedValue()));
        });
        JButton find = new JButton("Find");
        find.addActionListener(e -> FindDialog.Main());
        JFrame frame = new JFrame("Model checking host");
        frame.add(tabs, BorderLayout.CENTER);
        frame.add(new JScrollPane(list), BorderLayout.WEST);
        frame.add(find, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setSize(700, 450);
        frame.setVisible(true);
    }
}
