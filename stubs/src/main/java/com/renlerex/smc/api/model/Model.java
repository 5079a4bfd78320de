// Stand-in for the host program's API: only what the plug-in and the example host call.
package com.renlerex.smc.api.model;

import com.renlerex.smc.api.filter.ComponentFilter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.Set;

/**
 * An in-memory model read from a text file, one item a line, fields split by "|" and taken as
 * written: "component|GUID", then for it "pset|NAME", "property|NAME|VALUE" (whole number,
 * decimal, text, or absent when empty), "material|NAME" or "material|NAME|THICKNESS", and
 * "quantity|TYPE|VALUE". Blank lines and lines starting with "#" are skipped.
 */
public class Model {
    private final Map<String, Component> components = new LinkedHashMap<>();

    public static Model read(Path file) throws IOException {
        Model model = new Model();
        Component component = null;
        PropertySet pset = null;
        for (String line : Files.readAllLines(file)) {
            if (line.isBlank() || line.startsWith("#"))
                continue;
            String[] f = line.split("\\|", -1);
            String value = f.length > 2 ? f[2] : "";
            switch (f[0]) {
                case "component":
                    component = new Component(f[1]);
                    model.components.put(f[1], component);
                    break;
                case "pset":
                    pset = new PropertySet();
                    component.propertySets.add(pset);
                    break;
                case "property":
                    pset.properties.add(new Property<>(f[1], parse(value)));
                    break;
                case "material":
                    component.materials.add(new Material(f[1],
                            value.isEmpty() ? OptionalDouble.empty() : OptionalDouble.of(Double.parseDouble(value))));
                    break;
                case "quantity":
                    component.quantities.put(Quantities.Type.valueOf(f[1]), Double.parseDouble(value));
                    break;
                default:
                    throw new IOException("Unknown line: " + line);
            }
        }
        return model;
    }

    private static Object parse(String value) {
        if (value.isEmpty())
            return null;
        if (value.matches("-?\\d+"))
            return Integer.valueOf(value);
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public Optional<Component> getComponentByGuid(String guid) {
        return Optional.ofNullable(components.get(guid));
    }

    public Set<Component> getComponents(ComponentFilter filter) {
        Set<Component> result = new LinkedHashSet<>();
        for (Component c : components.values())
            if (filter.accept(c))
                result.add(c);
        return result;
    }
}
