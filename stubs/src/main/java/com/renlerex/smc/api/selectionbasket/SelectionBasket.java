// Stand-in for the host program's API: only what the plug-in and the example host call.
package com.renlerex.smc.api.selectionbasket;

import com.renlerex.smc.api.model.Component;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SelectionBasket {
    private final List<Component> components = new ArrayList<>();

    /** Replaces the selection and prints its GUIDs. */
    public void set(Collection<Component> selection) {
        components.clear();
        components.addAll(selection);
        StringBuilder line = new StringBuilder("Selection:");
        for (Component c : components)
            line.append(' ').append(c.getGUID());
        System.out.println(line);
    }

    public List<Component> get() {
        return new ArrayList<>(components);
    }
}
