/*
 * Checks the JSON files that the database masters keep under the app's external files directory in
 * "Databases". It covers settings defaults on a missing or unreadable file, the rate record's
 * reminder time, and the sorting and de-duplication of stored ids. The helpers read the written
 * files back so the tests check the stored text itself, not just what the masters return.
 */
package ru.landario.combinationsinthesiciliandefenselite.databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

import ru.landario.combinationsinthesiciliandefenselite.models.Settings;

@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private File file(String name) {
        // The path is built the same way for each file name, so the tests read exactly what the
        // masters wrote.
        return new File(context.getExternalFilesDir(null), "Databases/" + name);
    }

    private JsonObject json(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Both the returned object and the file must hold the defaults. The string compare also fixes
     * the field order and the absence of any other field.
     */
    private void assertDefaultsLoadedAndWritten(SettingsDatabaseMaster master) throws IOException {
        Settings settings = master.loadSettings();
        assertFalse(settings.isMarkVerticalsAndHorizontals() || settings.isEnableSoundOfMoves()
                || settings.isIndicatePreviousMoveOfGame());
        assertEquals("{\"markVerticalsAndHorizontals\":false,\"enableSoundOfMoves\":false,\"indicatePreviousMoveOfGame\":false}",
                json("Settings.json").toString());
    }

    @Test
    public void missingOrBrokenSettingsGiveTheDefaultsAndWriteThem() throws IOException {
        SettingsDatabaseMaster master = new SettingsDatabaseMaster(context);
        assertFalse(file("Settings.json").exists());
        assertDefaultsLoadedAndWritten(master);
        // Truncated JSON that sets one field true must still yield all-false defaults and be
        // overwritten with them.
        Files.write(file("Settings.json").toPath(), "{\"enableSoundOfMoves\":true".getBytes(StandardCharsets.UTF_8));
        assertDefaultsLoadedAndWritten(master);
    }

    @Test
    public void rateRecordIsCreatedWithAReminderTwoWeeksAhead() throws IOException {
        // The creation time is unknown, so the reminder is bracketed between two clock reads
        // around the call.
        long before = new Date().getTime();
        new RateApplicationDatabaseMaster(context).loadRateApplication();
        long after = new Date().getTime();
        JsonObject record = json("RateApplication.json");
        assertFalse(record.get("ratePerformed").getAsBoolean());
        // 14 × 24 × 60 × 60 × 1000 = 1,209,600,000 ms.
        long twoWeeks = 14L * 24 * 60 * 60 * 1000;
        long remindAt = record.get("timeToRemindInMillis").getAsLong();
        assertTrue(remindAt >= before + twoWeeks && remindAt <= after + twoWeeks);
    }

    @Test
    public void solvedAndAnnouncedIdsAreStoredSortedWithoutRepeats() throws IOException {
        ExercisesMaster exercisesMaster = new ExercisesMaster(context);
        // The repeated 205 must be stored once, and the ids are written in ascending order
        // whatever the save order.
        for (long id : new long[]{205, 201, 205, 203}) exercisesMaster.saveResolvedExerciseId(id);
        assertEquals("[201,203,205]", json("ResolvedExercisesIds.json").get("ids").toString());
        assertEquals(3, exercisesMaster.loadNumberOfResolvedExercises());
        OtherAppsDatabaseMaster otherAppsMaster = new OtherAppsDatabaseMaster(context);
        // String ids follow the same rule: "b", "a", "b" are stored as ["a","b"].
        for (String id : new String[]{"b", "a", "b"}) otherAppsMaster.saveAnnouncedAppId(id);
        assertEquals("[\"a\",\"b\"]", json("AnnouncedAppsIds.json").get("ids").toString());
    }
}
