/*
 * Registers a settings group with a fixed id and display name whose only member is the dictionary
 * file path setting.
 */
package com.renlerex.settings;

import com.renlerex.smc.api.settings.Setting;
import com.renlerex.smc.api.settings.SettingGroup;

import java.util.ArrayList;
import java.util.List;

public class DictionaryFilenameGroup implements SettingGroup {

    @Override
    public String getUniqueId() {
        return "dialog-translator-settings-group";
    }
    @Override
    public String getName() {
        return "Настройки путей WS";
    }

    @Override
    public List<Class<? extends Setting<?>>> getSettings() {
        // A fresh list is built on each call, so a caller may change it without affecting later
        // calls.
        List<Class<? extends Setting<?>>> list = new ArrayList<>();
        list.add(DictionaryFilenameSetting.class);
        return list;
    }
}
