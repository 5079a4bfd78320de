// Stand-in for the host program's API: only what the plug-in and the example host call.
package com.renlerex.smc.api.model;

import java.util.OptionalDouble;

public class Material {
    private final String name;
    private final OptionalDouble thickness;

    Material(String name, OptionalDouble thickness) {
        this.name = name;
        this.thickness = thickness;
    }

    public String getName() {
        return name;
    }

    public OptionalDouble getThickness() {
        return thickness;
    }
}
