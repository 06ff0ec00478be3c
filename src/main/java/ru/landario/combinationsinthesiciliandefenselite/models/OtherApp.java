/*
 * Immutable description of another application: id, name, icon value, release time and link. Only
 * the id is readable, which matches the string ids that AnnouncedAppsIds keeps for applications
 * already announced.
 */
package ru.landario.combinationsinthesiciliandefenselite.models;

/**
 * Another application that can be announced once.
 */
public class OtherApp {
    private final String mId;
    private final String mName;
    private final int mIcon;
    private final Long mReleaseTime;
    private final String mUri;

    public OtherApp(String id, String name, int icon, Long releaseTime, String uri) {
        mId = id;
        mName = name;
        mIcon = icon;
        mReleaseTime = releaseTime;
        mUri = uri;
    }

    public String getId() {
        return mId;
    }
}
