// Stand-in for the host program's API: only what the plug-in and the example host call.
package com.renlerex.smc.api.ui;

import com.renlerex.smc.api.model.Component;

import javax.swing.JPanel;

public interface View {
    String getUniqueId();

    String getName();

    void initializePanel(JPanel panel);

    void onComponentChosen(Component component);
}
