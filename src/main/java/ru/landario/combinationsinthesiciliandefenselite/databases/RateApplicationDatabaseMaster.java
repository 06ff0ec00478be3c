/*
 * Persists a RateApplication record as JSON in the databases directory. loadRateApplication parses
 * the file when both the folder and the file exist. Otherwise it falls back to
 * loadDefaultRateApplication, which writes its default through saveRateApplication so that later
 * loads read the file.
 */
package ru.landario.combinationsinthesiciliandefenselite.databases;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Date;

import ru.landario.combinationsinthesiciliandefenselite.models.RateApplication;

public class RateApplicationDatabaseMaster extends DatabaseMaster {

    private final String mRateApplicationDatabaseFilePath;

    public RateApplicationDatabaseMaster(Context context) {
        super(context);
        mRateApplicationDatabaseFilePath = pathCombine(getDatabasesDirectory(), "RateApplication.json");
    }

    public RateApplication loadRateApplication() {
        RateApplication rateApplication;
        if (folderExists(getDatabasesDirectory())) {
            if (fileExists(mRateApplicationDatabaseFilePath)) {
                String rateApplicationJson = readStringFromFile(mRateApplicationDatabaseFilePath);
                rateApplication = new Gson().fromJson(rateApplicationJson, RateApplication.class);
            } else {
                rateApplication = loadDefaultRateApplication();
            }
        } else {
            rateApplication = loadDefaultRateApplication();
        }
        return rateApplication;
    }

    /**
     * A null record deletes the file, so the next load recreates the default with a fresh two-week
     * reminder.
     */
    public void saveRateApplication(RateApplication rateApplication) {
        if (rateApplication != null)
            writeStringToFile(new Gson().toJson(rateApplication), mRateApplicationDatabaseFilePath);
        else
            deleteFileIfExists(mRateApplicationDatabaseFilePath);
    }

    private RateApplication loadDefaultRateApplication() {
        RateApplication rateApplication = new RateApplication();
        rateApplication.setRatePerformed(false);
        Long twoWeeksInMillis = (long) 2 * 1000 * 3600 * 24 * 7;
        Date currentDate = new Date();
        // Now plus 1,209,600,000 ms, so the stored reminder time lies two weeks after the first
        // load that creates the file.
        rateApplication.setTimeToRemindInMillis(currentDate.getTime() + twoWeeksInMillis);
        this.saveRateApplication(rateApplication);
        return rateApplication;
    }
}
