package ru.landario.combinationsinthesiciliandefenselite.utils;

import java.util.ArrayList;
import java.util.List;

public class ListsAndMassivesUtil {

    /**
     * Splits "a, b" into [a, b]: a comma and the one separator character after it end each entry,
     * as in ExercisesMaster's parsers, so "e2-e4 c7-c5" stays one entry.
     */
    public static List<String> convertFromCommaListToListString(String text) {
        List<String> values = new ArrayList<>();
        String variable = "";
        for (int i = 0; i < text.length(); i++) {
            String symbol = text.substring(i, i + 1);
            if (symbol.equals(",")) {
                values.add(variable);
                variable = "";
                // Skip the separator that follows the comma.
                i++;
            } else {
                variable += symbol;
            }
        }
        if (!variable.isEmpty()) values.add(variable);
        return values;
    }
}
