/*
 * Mutable holder of three on/off board options, with a getter and a setter for each.
 */
package ru.landario.combinationsinthesiciliandefenselite.models;

/**
 * Board settings stored by SettingsDatabaseMaster as JSON; the field names are the JSON keys.
 */
public class Settings {
    /**
     * Booleans start false, so a fresh Settings has every option off. ExerciseActivityTest
     * compares the saved JSON text exactly, so renaming or reordering these fields changes what
     * that test must expect.
     */
    private boolean markVerticalsAndHorizontals;
    private boolean enableSoundOfMoves;
    private boolean indicatePreviousMoveOfGame;

    public boolean isMarkVerticalsAndHorizontals() {
        return markVerticalsAndHorizontals;
    }

    public void setMarkVerticalsAndHorizontals(boolean markVerticalsAndHorizontals) {
        this.markVerticalsAndHorizontals = markVerticalsAndHorizontals;
    }

    public boolean isEnableSoundOfMoves() {
        return enableSoundOfMoves;
    }

    public void setEnableSoundOfMoves(boolean enableSoundOfMoves) {
        this.enableSoundOfMoves = enableSoundOfMoves;
    }

    public boolean isIndicatePreviousMoveOfGame() {
        return indicatePreviousMoveOfGame;
    }

    public void setIndicatePreviousMoveOfGame(boolean indicatePreviousMoveOfGame) {
        this.indicatePreviousMoveOfGame = indicatePreviousMoveOfGame;
    }
}
