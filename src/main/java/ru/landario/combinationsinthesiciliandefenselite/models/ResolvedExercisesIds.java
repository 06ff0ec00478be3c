package ru.landario.combinationsinthesiciliandefenselite.models;

import java.util.List;

/**
 * Ids of the solved exercises, stored as JSON by ExercisesMaster.
 */
public class ResolvedExercisesIds {
    private final List<Long> ids;

    public ResolvedExercisesIds(List<Long> ids) {
        this.ids = ids;
    }

    public List<Long> getIds() {
        return ids;
    }
}
