/*
 * Robolectric tests of the about screen: first the Russian-only card and its two page links, then
 * the three menu actions and the home button. Started intents are read back in order through the
 * shadow activity. The rate record is read straight from its JSON file, so the test checks what
 * was actually stored on disk.
 */
package ru.landario.combinationsinthesiciliandefenselite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.databases.RateApplicationDatabaseMaster;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    /**
     * Equals RateApplication.getAppLink() for this application id; both the rate and the share
     * actions must use it.
     */
    private static final String APP_PAGE =
            "https://play.google.com/store/apps/details?id=ru.landario.combinationsinthesiciliandefenselite";

    /**
     * Pops the next started activity and checks its action. If nothing was started the intent is
     * null and the call on it throws, failing the test.
     */
    private static Intent next(AboutUsActivity activity, String action) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent;
    }

    /**
     * Re-reads the file on each call, so every assertion sees the record as saved after the latest
     * click.
     */
    private static JsonObject rateRecord(AboutUsActivity activity) throws IOException {
        File file = new File(activity.getExternalFilesDir(null), "Databases/RateApplication.json");
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * With the Russian locale the card is visible; the default-locale test below expects it gone.
     */
    @Test
    @Config(qualifiers = "ru")
    public void russianCardShowsAndBothLinksOpenTheirPages() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.aboutUsCardView1).getVisibility());
        activity.findViewById(R.id.aboutUsOpenCoursesTextView).performClick();
        assertEquals("https://www.youtube.com/results?search_query=chess+video+courses",
                next(activity, Intent.ACTION_VIEW).getDataString());
        activity.findViewById(R.id.aboutUsOpenAppsTextView).performClick();
        assertEquals("https://play.google.com/store/search?q=chess&c=apps",
                next(activity, Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void menuRatesSharesShowsTheVersionAndHomeFinishes() throws IOException {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.aboutUsCardView1).getVisibility());
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // The three items this menu inflates; home is clicked separately at the end.
        assertEquals(3, menu.size());

        // Loading creates the record first, so a reminder time exists to compare against. Rating
        // must then set ratePerformed without moving that time.
        new RateApplicationDatabaseMaster(activity).loadRateApplication();
        long remindAt = rateRecord(activity).get("timeToRemindInMillis").getAsLong();
        shadowOf(activity).clickMenuItem(R.id.menu_item_rate_application);
        assertTrue(rateRecord(activity).get("ratePerformed").getAsBoolean());
        assertEquals(remindAt, rateRecord(activity).get("timeToRemindInMillis").getAsLong());
        assertEquals(APP_PAGE, next(activity, Intent.ACTION_VIEW).getDataString());

        shadowOf(activity).clickMenuItem(R.id.menu_item_inform_friends);
        Intent share = next(activity, Intent.ACTION_SEND);
        assertEquals("Application \"Combinations in the Sicilian Defense\"", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(APP_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.menu_item_application_version);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Combinations in the Sicilian Defense (Lite)", text(dialog, androidx.appcompat.R.id.alertTitle));
        String message = text(dialog, android.R.id.message);
        // Only the text after each colon is checked, so the labels in front may change without
        // breaking the test.
        assertTrue(message, message.contains(": 1.9.3.0\n") && message.contains(": 07.05.2023\n")
                && message.endsWith(": 28.08.2020"));

        // Home must finish the screen, which the shadow reports through isFinishing.
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
