/*
 * Taps each of the three variation rows and follows the started intent into a real
 * ExercisesListActivity. It checks that the variation name reaches the title, the adapter size and
 * every loaded exercise, and that the lock boundary is right for Dragon.
 */
package ru.landario.combinationsinthesiciliandefenselite.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.models.Exercise;

@RunWith(RobolectricTestRunner.class)
public class VariationsListActivityTest {

    @Test
    public void eachRowOpensTheListOfItsOwnVariation() {
        VariationsListActivity activity = Robolectric.buildActivity(VariationsListActivity.class).setup().get();
        int[] rows = {R.id.LLselectVariation1, R.id.LLselectVariation2, R.id.LLselectVariation3};
        int[] names = {R.string.dragon_variation, R.string.chelyabinsk_variation, R.string.najdorf_variation};
        // These are the expected adapter counts for Dragon, Chelyabinsk and Najdorf, in the order
        // of rows and names.
        int[] sizes = {71, 71, 98};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ExercisesListActivity.class.getName(), intent.getComponent().getClassName());
            String name = activity.getString(names[i]);
            assertEquals(name, intent.getStringExtra("SELECTED_VARIATION"));
            // The list is built from the very intent the row started, so a wrong or missing extra
            // shows up in the title and counts.
            ExercisesListActivity list = Robolectric.buildActivity(ExercisesListActivity.class, intent).setup().get();
            assertEquals(name, list.getTitle().toString());
            assertEquals(sizes[i], list.mRecyclerView2.getAdapter().getItemCount());
            for (Exercise exercise : list.mExercises) assertEquals(name, exercise.getVariationName());
            if (i == 0) {
                // Exactly indices 0 to 17 are open, which matches the first locked row 18 used in
                // the list tests.
                for (int j = 0; j < 71; j++) assertEquals("Dragon " + j, j >= 18, list.mExercises.get(j).isLocked());
            }
        }
    }
}
