/*
 * Checks the dictionary-path setting: it is the only setting of the first SettingGroup that
 * ServiceLoader finds, it has a fixed id, it defaults to dict.txt in the home folder, and it takes
 * only some paths.
 */
package com.renlerex.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renlerex.smc.api.settings.SettingGroup;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Optional;
import java.util.ServiceLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DictionaryFilenameSettingTest {
    /**
     * JUnit makes a new test instance for each method, so each test starts from the default value.
     */
    DictionaryFilenameSetting setting = new DictionaryFilenameSetting();

    @Test
    void registeredGroupHoldsSettingDefaultingToHomeFolder() {
        SettingGroup group = ServiceLoader.load(SettingGroup.class).findFirst().get();
        assertEquals("Настройки путей WS", group.getName());
        assertEquals(List.of(DictionaryFilenameSetting.class), group.getSettings());
        assertEquals("Путь к словарю свойств", setting.getUniqueId());
        assertEquals(Paths.get(System.getProperty("user.home"), "dict.txt").toString(), setting.getValue());
    }

    @Test
    void takesOnlyExistingTextFile(@TempDir Path dir) throws Exception {
        String reason = "The file has to exist and be an text file.";
        // A missing file and an existing .csv file are refused with the same reason and leave the
        // value unchanged; an existing .txt file is taken.
        assertEquals(Optional.of(reason), setting.setValue(dir.resolve("missing.txt").toString()));
        assertEquals(Optional.of(reason), setting.setValue(Files.createFile(dir.resolve("dict.csv")).toString()));
        String dict = Files.createFile(dir.resolve("dict.txt")).toString();
        assertEquals(Optional.empty(), setting.setValue(dict));
        assertEquals(dict, setting.getValue());
    }
}
