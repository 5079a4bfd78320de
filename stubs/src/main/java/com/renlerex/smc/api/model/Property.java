// Stand-in for the host program's API: only what the plug-in and the example host call.
package com.renlerex.smc.api.model;

import java.util.Optional;

public class Property<T> {
    private final String name;
    private final T value;

    Property(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public boolean containsValue() {
        return value != null;
    }

    public Optional<T> getValue() {
        return Optional.ofNullable(value);
    }
}
