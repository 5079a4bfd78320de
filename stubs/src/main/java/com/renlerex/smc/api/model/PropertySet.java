// Stand-in for the host program's API: only what the plug-in and the example host call.
package com.renlerex.smc.api.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PropertySet implements Iterable<Property<?>> {
    final List<Property<?>> properties = new ArrayList<>();

    /** A new set on each call. */
    public Set<String> getPropertyNames() {
        Set<String> names = new HashSet<>();
        for (Property<?> p : properties)
            names.add(p.getName());
        return names;
    }

    @Override
    public Iterator<Property<?>> iterator() {
        return properties.iterator();
    }
}
