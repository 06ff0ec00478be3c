/*
 * Loads and saves the user's Settings as JSON in the databases directory. loadSettings returns the
 * parsed file when the file exists. If the file is missing, or Gson throws while parsing it,
 * loadSettings builds defaults via loadDefaultSettings, which also writes them back so the file
 * exists afterwards.
 */
package ru.landario.combinationsinthesiciliandefenselite.databases;

import android.content.Context;

import com.google.gson.Gson;

import ru.landario.combinationsinthesiciliandefenselite.models.Settings;

public class SettingsDatabaseMaster extends DatabaseMaster {

    private final String mSettingsDatabaseFilePath;

    public SettingsDatabaseMaster(Context context) {
        super(context);
        mSettingsDatabaseFilePath = pathCombine(getDatabasesDirectory(), "Settings.json");
    }

    public Settings loadSettings() {
        Settings settings;
        if (folderExists(getDatabasesDirectory())) {
            if (fileExists(mSettingsDatabaseFilePath)) {
                String settingsJson = readStringFromFile(mSettingsDatabaseFilePath);
                Gson gson = new Gson();
                // If the file content makes Gson throw, it is replaced by defaults instead of
                // propagating the exception. The overwrite happens inside loadDefaultSettings.
                try {
                    settings = gson.fromJson(settingsJson, Settings.class);
                } catch (Exception ex) {
                    settings = loadDefaultSettings();
                }
            } else {
                settings = loadDefaultSettings();
            }
        } else {
            settings = loadDefaultSettings();
        }
        return settings;
    }

    /**
     * Passing null removes the file, which makes the next loadSettings recreate and save the
     * defaults.
     */
    public void saveSettings(Settings settings) {
        if (settings != null)
            writeStringToFile(new Gson().toJson(settings), mSettingsDatabaseFilePath);
        else
            deleteFileIfExists(mSettingsDatabaseFilePath);
    }

    /**
     * All three options start as false.
     */
    private Settings loadDefaultSettings() {
        Settings settings = new Settings();
        settings.setMarkVerticalsAndHorizontals(false);
        settings.setEnableSoundOfMoves(false);
        settings.setIndicatePreviousMoveOfGame(false);
        saveSettings(settings);
        return settings;
    }
}
