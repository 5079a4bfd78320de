// Stand-in for the host program's API: only what the plug-in and the example host call.
package com.renlerex.smc.api.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class Component {
    private final String guid;
    final List<PropertySet> propertySets = new ArrayList<>();
    final List<Material> materials = new ArrayList<>();
    final Map<Quantities.Type, Double> quantities = new EnumMap<>(Quantities.Type.class);

    Component(String guid) {
        this.guid = guid;
    }

    public String getGUID() {
        return guid;
    }

    public Collection<PropertySet> getPropertySets() {
        return propertySets;
    }

    public Collection<Material> getMaterials() {
        return materials;
    }

    @Override
    public String toString() {
        return guid;
    }
}
