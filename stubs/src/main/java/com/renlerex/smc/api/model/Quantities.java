// Stand-in for the host program's API: only what the plug-in and the example host call.
package com.renlerex.smc.api.model;

import java.util.Optional;

public final class Quantities {
    public enum Type { AREA, VOLUME, LENGTH, WIDTH, HEIGHT }

    private final Component component;

    private Quantities(Component component) {
        this.component = component;
    }

    public static Quantities of(Component component) {
        return new Quantities(component);
    }

    public Optional<Double> get(Type type) {
        return Optional.ofNullable(component.quantities.get(type));
    }
}
