/*
 * Robolectric tests of the bonus list around the fifty-solved threshold. Below it the first bonus
 * title is masked and a counter is shown; at it the title and the video link appear. Solved ids
 * are saved before the activity is built, because the screen reads the count while it is set up.
 */
package ru.landario.combinationsinthesiciliandefenselite.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.databases.ExercisesMaster;

@RunWith(RobolectricTestRunner.class)
public class BonusesListActivityTest {

    /**
     * Ids 1 to count give exactly count solved exercises; zero saves nothing.
     */
    private static BonusesListActivity openWithSolved(int count) {
        ExercisesMaster master = new ExercisesMaster(RuntimeEnvironment.getApplication());
        for (long id = 1; id <= count; id++) master.saveResolvedExerciseId(id);
        return Robolectric.buildActivity(BonusesListActivity.class).setup().get();
    }

    private static String openedPage(BonusesListActivity activity, int id) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void belowFiftySolvedBonusOneIsMaskedAndBonusTwoOpensTheFullVersion() {
        // Forty-nine is one short of the threshold, so the counter stays and the video link is
        // gone.
        BonusesListActivity activity = openWithSolved(49);
        assertEquals("1.   *****", ((TextView) activity.findViewById(R.id.textView11)).getText().toString());
        assertEquals("Solved exercises: 49", ((TextView) activity.findViewById(R.id.textView13)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.textView10).getVisibility());
        // The second bonus opens the full version's store page.
        assertEquals("https://play.google.com/store/apps/details?id=ru.landario.combinationsinthesiciliandefense",
                openedPage(activity, R.id.textView20));
    }

    @Test
    public void atFiftySolvedBonusOneShowsItsTitleAndOpensTheVideo() {
        // Exactly fifty unlocks the first bonus, which hides the counter and shows the video link.
        BonusesListActivity activity = openWithSolved(50);
        assertEquals("1.  " + activity.getString(R.string.victims_on_the_f7_square_in_the_scandinavian_defense),
                ((TextView) activity.findViewById(R.id.textView11)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.textView13).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView10).getVisibility());
        assertEquals("https://youtu.be/Mim04_9mO0s", openedPage(activity, R.id.textView10));
    }
}
