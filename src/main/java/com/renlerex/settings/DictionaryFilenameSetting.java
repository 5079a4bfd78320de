/*
 * Holds the path to a dictionary text file as a string setting, defaulting into the user's home
 * directory and accepting only paths that exist and end in .txt.
 */
package com.renlerex.settings;

import com.renlerex.smc.api.settings.StringSetting;

import java.io.File;
import java.nio.file.Paths;
import java.util.Optional;

public class DictionaryFilenameSetting extends StringSetting {

    @Override
    public String getUniqueId() {
        return "Путь к словарю свойств";
    }

    /**
     * Defaults to dict.txt in the user's home directory.
     */
    @Override
    public String getDefaultValue() {
        // Paths.get joins the two parts with a separator, so the leading slash does not turn
        // dict.txt into a root path.
        return Paths.get(System.getProperty("user.home"), "/dict.txt").toString();
    }

    @Override
    public Optional<String> invalidReason(String value) {
        File file = new File(value);
        if (file.exists() && file.getPath().endsWith(".txt"))
            return Optional.empty();
        return Optional.of("The file has to exist and be an text file.");
    }
}
