// Stand-in for the host program's API: only what the plug-in and the example host call.
package com.renlerex.smc.api.settings;

import java.util.List;

public interface SettingGroup {
    String getUniqueId();

    String getName();

    List<Class<? extends Setting<?>>> getSettings();
}
