/*
 * Checks the exercise list for the Dragon variation as a user sees it under Robolectric. The
 * helpers open the list with the variation extra, optionally after saving solved ids first, and
 * lay the RecyclerView out so rows can be read and tapped. Unlocked rows start ExerciseActivity
 * for a result. A returned result decides whether the marks reload and which row stays on screen.
 * Locked rows show a full-version dialog whose bonus line, and a separate mail panel, depend on
 * the locale qualifier.
 */
package ru.landario.combinationsinthesiciliandefenselite.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.databases.ExercisesMaster;

@RunWith(RobolectricTestRunner.class)
public class ExercisesListActivityTest {

    /**
     * These are the drawable ids a row's mark can be created from: OPEN for an unlocked unsolved
     * exercise, CHECK for a solved one and LOCK for one only in the full version.
     */
    private static final int OPEN = R.drawable.ic_baseline_lock_open_green_36dp;
    private static final int CHECK = R.drawable.ic_baseline_check_green_36dp;
    private static final int LOCK = R.drawable.ic_outline_lock_green_36dp;

    private static String dragon() {
        return RuntimeEnvironment.getApplication().getString(R.string.dragon_variation);
    }

    /**
     * Writes through the app's own store. Called before openDragonList the ids are loaded with the
     * list; called before a result is delivered they show only if that result reloads.
     */
    private static void saveSolved(long... ids) {
        ExercisesMaster master = new ExercisesMaster(RuntimeEnvironment.getApplication());
        for (long id : ids) master.saveResolvedExerciseId(id);
    }

    private static ExercisesListActivity openDragonList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExercisesListActivity.class)
                .putExtra("SELECTED_VARIATION", dragon());
        // setup() takes the activity through create, start and resume, so the adapter is filled
        // before any row is read.
        return Robolectric.buildActivity(ExercisesListActivity.class, intent).setup().get();
    }

    /** Lays the list out on a 480x800 screen and returns the row, which must be on screen. */
    private static View row(ExercisesListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView2);
        // This explicit measure and layout pass is what binds view holders; without it
        // findViewHolderForAdapterPosition returns null. Rows below the 800-pixel height stay
        // unbound and fail the assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not on screen", holder);
        return holder.itemView;
    }

    private static View scrolledRow(ExercisesListActivity activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.recyclerView2)).scrollToPosition(position);
        // scrollToPosition only records the target, and the layout pass in row() applies it, so a
        // far row such as 18 becomes bound.
        return row(activity, position);
    }

    private static int mark(View row) {
        // getCreatedFromResId gives the resource the image was inflated from, to compare with
        // OPEN, CHECK or LOCK.
        return shadowOf(((ImageView) row.findViewById(R.id.imageView3)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static AlertDialog tapLockedRow(ExercisesListActivity activity) {
        // Row 18 is the first locked Dragon exercise, so the tap must open a dialog and start no
        // activity.
        scrolledRow(activity, 18).performClick();
        assertNull(shadowOf(activity).peekNextStartedActivity());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void rowsShowNumberNameVariationKingAndLockOrCheck() {
        // Row index n holds id 201 + n here, so 202 is row 1 and 219 is row 18.
        saveSolved(202, 219);
        ExercisesListActivity activity = openDragonList();
        View first = row(activity, 0);
        // The number is the position plus one with a dot, so row 0 reads "1.".
        assertEquals("1.", text(first, R.id.textView2));
        assertEquals(activity.getString(R.string.checkmate_in_2_moves), text(first, R.id.textView3));
        assertEquals(dragon(), text(first, R.id.textView6));
        assertEquals(R.drawable.ic_wk,
                shadowOf(((ImageView) first.findViewById(R.id.imageView2)).getDrawable()).getCreatedFromResId());
        assertEquals(OPEN, mark(first));
        View second = row(activity, 1);
        assertEquals("2.", text(second, R.id.textView2));
        assertEquals(CHECK, mark(second));
        // 219 is locked: its saved id does not turn the lock into a check.
        View locked = scrolledRow(activity, 18);
        assertEquals("19.", text(locked, R.id.textView2));
        assertEquals(LOCK, mark(locked));
    }

    @Test
    public void unlockedRowStartsTheExerciseAndAnOkReturnScrollsToTheReturnedIndexWithFreshMarks() {
        ExercisesListActivity activity = openDragonList();
        // Row 1 must pass its id 202, its index 1 and the variation name to ExerciseActivity.
        row(activity, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ExerciseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(202L, started.getLongExtra("EXERCISE_ID", 0));
        assertEquals(1, started.getIntExtra("EXERCISE_INDEX", -1));
        assertEquals(dragon(), started.getStringExtra("SELECTED_VARIATION"));

        // 218 is saved after the tap, so only a reload on return can show its check. Row 17 is
        // then read without scrolling, which works only if the activity scrolled to the returned
        // index 17.
        saveSolved(218);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra("EXERCISE_INDEX_RETURNED", 17));
        assertEquals(CHECK, mark(row(activity, 17)));
    }

    @Test
    public void onlyAnOkReturnReloadsAndWithoutDataItKeepsTheTappedRow() {
        ExercisesListActivity activity = openDragonList();
        scrolledRow(activity, 17).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        saveSolved(218);
        // A cancelled result must not reload: 218 is saved yet row 17 stays OPEN.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertEquals(OPEN, mark(row(activity, 17)));
        // An OK result without data still reloads. Row 17 stays on screen without a scroll, so the
        // list keeps the tapped row.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals(CHECK, mark(row(activity, 17)));
    }

    @Test
    public void lockedRowOffersTheFullVersionPageWithoutBonusLineAndNoPanelInEnglish() {
        ExercisesListActivity activity = openDragonList();
        // In the default English locale the mail panel is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.messageLayout).getVisibility());
        AlertDialog dialog = tapLockedRow(activity);
        assertTrue(message(dialog).startsWith(activity.getString(
                R.string.the_exercise_you_have_selected_is_only_available_in_the_full_version_of_the_application_dot)));
        assertFalse(message(dialog).contains(activity.getString(R.string.plus_bonus_exclamation)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work posted by the button click before the started
        // activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=ru.landario.combinationsinthesiciliandefense",
                page.getDataString());
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianPanelMailsTheDeveloperAndTheDialogAddsTheBonusLine() {
        ExercisesListActivity activity = openDragonList();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.messageLayout).getVisibility());
        activity.findViewById(R.id.messageButton).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Сицилианка белыми", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[]{"developer@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Under Russian, the dialog message ends with a newline and the bonus line.
        assertTrue(message(tapLockedRow(activity)).endsWith("\n" + activity.getString(R.string.plus_bonus_exclamation)));
    }

    @Test
    @Config(qualifiers = "uk")
    public void ukrainianGetsTheBonusLineButNotTheRussianPanel() {
        ExercisesListActivity activity = openDragonList();
        // Ukrainian hides the panel but still adds the bonus line, so the two depend on different
        // locale checks.
        assertEquals(View.GONE, activity.findViewById(R.id.messageLayout).getVisibility());
        assertTrue(message(tapLockedRow(activity)).endsWith("\n" + activity.getString(R.string.plus_bonus_exclamation)));
    }
}
