// Stand-in for the host program's API: only what the plug-in and the example host call.
package com.renlerex.smc.api.settings;

import java.util.HashMap;
import java.util.Map;

/** The settings the host created from the registered groups, one instance each. */
public class Settings {
    private final Map<Class<?>, Setting<?>> settings = new HashMap<>();

    public void register(SettingGroup group) throws ReflectiveOperationException {
        for (Class<? extends Setting<?>> type : group.getSettings())
            settings.put(type, type.getDeclaredConstructor().newInstance());
    }

    public Setting<?> getSetting(Class<? extends Setting<?>> type) {
        return settings.get(type);
    }
}
