/*
 * Tracks which other-app announcements have already been handled by storing their ids as JSON in a
 * file under the databases directory, and decides whether one hard-coded app should still be
 * announced. The constructor fixes the file path once. loadAnnouncedAppsIds reads that file,
 * saveAnnouncedAppId adds an id and rewrites the file, and retrieveAppToAnnounce checks the loaded
 * ids against the current time.
 */
package ru.landario.combinationsinthesiciliandefenselite.databases;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.models.AnnouncedAppsIds;
import ru.landario.combinationsinthesiciliandefenselite.models.OtherApp;

public class OtherAppsDatabaseMaster extends DatabaseMaster {

    private final String mAnnouncedAppsIdsDatabaseFilePath;

    public OtherAppsDatabaseMaster(Context context) {
        super(context);
        mAnnouncedAppsIdsDatabaseFilePath = pathCombine(getDatabasesDirectory(), "AnnouncedAppsIds.json");
    }

    /**
     * Starts from a new ArrayList, so a missing file or JSON that Gson parses to null yields an
     * empty list.
     */
    protected List<String> loadAnnouncedAppsIds() {
        List<String> announcedAppsIds = new ArrayList<String>();
        if (fileExists(mAnnouncedAppsIdsDatabaseFilePath)) {
            AnnouncedAppsIds appsIds = new Gson().fromJson(readStringFromFile(mAnnouncedAppsIdsDatabaseFilePath), AnnouncedAppsIds.class);
            if (appsIds != null)
                announcedAppsIds = appsIds.getIds();
        }
        return announcedAppsIds;
    }

    /**
     * A duplicate id returns without writing, so the file is rewritten only when a new id arrives.
     * The list is sorted before it is serialized.
     */
    public void saveAnnouncedAppId(String appId) {
        List<String> announcedAppsIds = loadAnnouncedAppsIds();
        if (!announcedAppsIds.contains(appId)) {
            announcedAppsIds.add(appId);
            Collections.sort(announcedAppsIds);
            AnnouncedAppsIds appsIds = new AnnouncedAppsIds(announcedAppsIds);
            writeStringToFile(new Gson().toJson(appsIds), mAnnouncedAppsIdsDatabaseFilePath);
        }
    }

    /**
     * Returns the announcement only while its id is absent from the saved list and fewer than two
     * weeks have passed since the fixed release moment; otherwise returns null. Two weeks is 2 *
     * 1000 * 3600 * 24 * 7 = 1,209,600,000 ms. Before the release moment the elapsed time is
     * negative, so that case also passes.
     */
    public OtherApp retrieveAppToAnnounce() {
        List<String> announcedAppsIds = loadAnnouncedAppsIds();
        if (!announcedAppsIds.contains("Kings_Gambit_App")) {
            Long releaseTime = new GregorianCalendar(2021, Calendar.JULY, 10, 20, 0).getTimeInMillis();
            Long elapsedTimeInMillis = Calendar.getInstance().getTimeInMillis() - releaseTime;
            Long twoWeeksInMillis = (long) 2 * 1000 * 3600 * 24 * 7;
            if (elapsedTimeInMillis < twoWeeksInMillis) {
                String appUri = "https://play.google.com/store/apps/details?id=ru.landario.kingsgambitlite";
                return new OtherApp("Kings_Gambit_App", mContext.getString(R.string.kings_gambit), R.mipmap.icon, releaseTime, appUri);
            }
        }
        return null;
    }
}
