// Stand-in for the host program's API: only what the plug-in and the example host call.
package com.renlerex.smc.api;

import com.renlerex.smc.api.info.InfoDisplayer;
import com.renlerex.smc.api.model.Model;
import com.renlerex.smc.api.selectionbasket.SelectionBasket;
import com.renlerex.smc.api.settings.Settings;

import java.io.IOException;
import java.nio.file.Path;

public final class SMC {
    private static Model model;
    private static final SelectionBasket basket = new SelectionBasket();
    private static final InfoDisplayer infoDisplayer = component -> System.out.println(component.getGUID());
    private static final Settings settings = new Settings();

    private SMC() {
    }

    /** Reads the model file and makes it the open model. */
    public static void openModel(Path file) throws IOException {
        model = Model.read(file);
    }

    public static Model getModel() {
        return model;
    }

    public static SelectionBasket getSelectionBasket() {
        return basket;
    }

    public static InfoDisplayer getInfoDisplayer() {
        return infoDisplayer;
    }

    public static Settings getSettings() {
        return settings;
    }
}
