package ru.landario.combinationsinthesiciliandefenselite.models;

import java.util.List;

/**
 * Ids of the applications already announced, stored as JSON by OtherAppsDatabaseMaster.
 */
public class AnnouncedAppsIds {
    private final List<String> ids;

    public AnnouncedAppsIds(List<String> ids) {
        this.ids = ids;
    }

    public List<String> getIds() {
        return ids;
    }
}
