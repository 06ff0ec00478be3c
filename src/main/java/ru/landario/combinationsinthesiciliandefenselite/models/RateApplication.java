package ru.landario.combinationsinthesiciliandefenselite.models;

import ru.landario.combinationsinthesiciliandefenselite.BuildConfig;

/**
 * Rate record stored by RateApplicationDatabaseMaster as JSON; the field names are the JSON keys.
 */
public class RateApplication {
    private boolean ratePerformed;
    private long timeToRemindInMillis;

    public void setRatePerformed(boolean ratePerformed) {
        this.ratePerformed = ratePerformed;
    }

    public void setTimeToRemindInMillis(long timeToRemindInMillis) {
        this.timeToRemindInMillis = timeToRemindInMillis;
    }

    /**
     * The store page of this application.
     */
    public static String getAppLink() {
        return "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;
    }
}
