package ru.landario.combinationsinthesiciliandefenselite.enums;

/**
 * Help level for the expected move: PENDING shows the outlined help icon, BASIC lights the origin
 * square, FULL lights origin and target, NONE hides the icon once the exercise is solved.
 */
public enum HelpMode {
    PENDING,
    BASIC,
    FULL,
    NONE
}
