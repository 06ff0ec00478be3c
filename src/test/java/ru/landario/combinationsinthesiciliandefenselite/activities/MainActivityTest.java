/*
 * Checks where the start screen's entries lead and that the bonuses entry shows only under the
 * Russian qualifier.
 */
package ru.landario.combinationsinthesiciliandefenselite.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.landario.combinationsinthesiciliandefenselite.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Clicks the view and returns the class name of the activity it started. The result is
     * null-dereferenced if nothing was started, so a missing start fails the test.
     */
    private String clickAndGetStarted(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startScreenOpensPlayAndAboutUsAndHidesBonusesInEnglish() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no qualifier the bonuses entry is gone, and the test does not click it.
        assertEquals(View.GONE, activity.findViewById(R.id.textView9).getVisibility());
        assertEquals(VariationsListActivity.class.getName(), clickAndGetStarted(activity, R.id.playNowTextView));
        assertEquals(AboutUsActivity.class.getName(), clickAndGetStarted(activity, R.id.aboutUsTextView));
    }

    @Test
    @Config(qualifiers = "ru")
    public void bonusesEntryShowsForRussianAndOpensBonuses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Under "ru" the same view is visible and must open BonusesListActivity.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView9).getVisibility());
        assertEquals(BonusesListActivity.class.getName(), clickAndGetStarted(activity, R.id.textView9));
    }
}
