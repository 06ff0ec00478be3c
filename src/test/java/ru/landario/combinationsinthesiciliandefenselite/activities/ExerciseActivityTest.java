/*
 * Robolectric tests that drive the Dragon variation exercise screen by clicking board cells, the
 * help icon, the navigation arrows and menu items. They then check the status text, piece
 * placement, lit squares and the JSON files the screen writes. A move is two clicks, origin then
 * target, on the RecyclerView cell that matches a square. The main looper is advanced after each
 * move, so the screen's delayed reply or take-back has run before the next check. Solve-count
 * milestones are reached by saving unrelated ids first, so that solving exercise 201 becomes the
 * Nth solve.
 */
package ru.landario.combinationsinthesiciliandefenselite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.bhlangonijr.chesslib.Square;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.databases.ExercisesMaster;
import ru.landario.combinationsinthesiciliandefenselite.models.Cell;
import ru.landario.combinationsinthesiciliandefenselite.models.RateApplication;

@RunWith(RobolectricTestRunner.class)
public class ExerciseActivityTest {
    /**
     * Only the piece-placement field of exercise 201's start position, compared through
     * placement() so that side to move and counters are ignored.
     */
    private static final String START_201 = "3rrnk1/1p3pb1/p3b1p1/q2p4/3B2PQ/2N2P2/PPP5/1K1R1B1R";

    private final Context mContext = RuntimeEnvironment.getApplication();

    /**
     * Index 0 is the first exercise of the section, which the tests treat as exercise 201; the
     * screen reads both extras during setup.
     */
    private ExerciseActivity start(int index) {
        Intent intent = new Intent(mContext, ExerciseActivity.class)
                .putExtra(ExerciseActivity.SELECTED_VARIATION, mContext.getString(R.string.dragon_variation))
                .putExtra(ExerciseActivity.EXERCISE_INDEX, index);
        return Robolectric.buildActivity(ExerciseActivity.class, intent).setup().get();
    }

    private static View cellView(ExerciseActivity activity, Square square) {
        // Idles the main looper so the RecyclerView has laid out its holders before one is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView board = activity.findViewById(R.id.recyclerView);
        // Adapter position follows the order of mCells, which changes when the board is flipped,
        // so the square is searched for rather than computed.
        for (int i = 0; i < activity.mCells.size(); i++) {
            if (activity.mCells.get(i).getSquare() == square) {
                return board.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError(square + " is not on the board");
    }

    /**
     * The first click on the origin selects the piece; the second, on the target, makes the move.
     */
    private static void move(ExerciseActivity activity, Square from, Square to) {
        cellView(activity, from).findViewById(R.id.imageView).performClick();
        cellView(activity, to).findViewById(R.id.imageView).performClick();
    }

    /**
     * Advances the clock by 1.5 seconds so the screen's delayed steps, the opponent's reply or the
     * take-back of a wrong move, have run.
     */
    private static void waitForReaction() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * First FEN field only, in the form of START_201, so two positions compare equal whatever side
     * is to move.
     */
    private static String placement(ExerciseActivity activity) {
        return activity.mBoard.getFen().split(" ")[0];
    }

    /**
     * A highlighted cell is drawn with a ColorDrawable background; any other background counts as
     * unlit.
     */
    private static boolean lit(ExerciseActivity activity, Square square) {
        ImageView image = cellView(activity, square).findViewById(R.id.imageView);
        return image.getBackground() instanceof ColorDrawable;
    }

    /**
     * Compares icons by the resource they were created from, since drawables themselves are not
     * compared by value.
     */
    private static int imageResource(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Builds the options menu before each click, as a real menu exists before any item can be
     * chosen.
     */
    private void clickMenuItem(ExerciseActivity activity, int id) {
        activity.onCreateOptionsMenu(new RoboMenu(activity));
        shadowOf(activity).clickMenuItem(id);
    }

    /**
     * Returns "" for a missing file, which lets a test assert that nothing was ever written.
     */
    private String databaseFile(String name) throws Exception {
        File file = new File(mContext.getExternalFilesDir(null), "Databases/" + name);
        return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
    }

    /**
     * Ids from 9000 up never equal 201, so each one adds a distinct solved id. Solving exercise
     * 201 afterwards then makes count + 1 solves, e.g. 29 saved ids and then the 30th solve.
     */
    private void saveOtherSolvedExercises(int count) {
        ExercisesMaster master = new ExercisesMaster(mContext);
        for (long id = 0; id < count; id++) master.saveResolvedExerciseId(9000 + id);
    }

    /** Exercise 201: h4-h8, the reply g7-h8, then h1-h8 mate. */
    private ExerciseActivity solveFirstExercise() {
        ExerciseActivity activity = start(0);
        move(activity, Square.H4, Square.H8);
        waitForReaction();
        move(activity, Square.H1, Square.H8);
        waitForReaction();
        return activity;
    }

    /**
     * Selecting h4 lights it and shows the target dot on h8. The correct move is praised, the
     * reply is played after the wait, and the mating move ends the exercise, hides help, offers
     * the game and saves id 201.
     */
    @Test
    public void solvingMarksTargetsPlaysTheReplyAndSavesTheExercise() throws Exception {
        ExerciseActivity activity = start(0);
        assertEquals("White's move", text(activity, R.id.textView));
        cellView(activity, Square.H4).findViewById(R.id.imageView).performClick();
        assertEquals(View.VISIBLE, cellView(activity, Square.H8).findViewById(R.id.smallRoundImageView).getVisibility());
        assertTrue(lit(activity, Square.H4));
        cellView(activity, Square.H8).findViewById(R.id.imageView).performClick();
        assertEquals("Correctly!", text(activity, R.id.textView));
        waitForReaction();
        assertEquals("3rrnkb/1p3p2/p3b1p1/q2p4/3B2P1/2N2P2/PPP5/1K1R1B1R", placement(activity));
        assertEquals("White's move", text(activity, R.id.textView));

        move(activity, Square.H1, Square.H8);
        waitForReaction();
        assertEquals("Checkmate on the board!", text(activity, R.id.textView));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageView5).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView4).getVisibility());
        assertEquals("Watch the game", text(activity, R.id.textView4));
        assertTrue(databaseFile("ResolvedExercisesIds.json").contains("201"));
    }

    /**
     * B3 is empty and A5 holds a black piece, so neither click selects anything. A wrong move is
     * then announced and taken back to the start position.
     */
    @Test
    public void wrongMoveIsTakenBackAndEmptyOrEnemySquaresSelectNothing() {
        ExerciseActivity activity = start(0);
        cellView(activity, Square.B3).findViewById(R.id.imageView).performClick();
        cellView(activity, Square.A5).findViewById(R.id.imageView).performClick();
        for (Cell cell : activity.mCells) {
            assertFalse(cell.isMoveCanBeDoneFromThisCell() || cell.isMoveCanBeDoneToThisCell());
        }
        move(activity, Square.H4, Square.H5);
        assertEquals("There is a better move", text(activity, R.id.textView));
        waitForReaction();
        assertEquals(START_201, placement(activity));
        assertEquals("White's move", text(activity, R.id.textView));
    }

    /**
     * Two help clicks step through the help levels: first the filled icon with the origin lit,
     * then origin and target lit with the icon hidden. The second half shows that the origin is
     * unlit before each wrong attempt, and lit with the filled icon after the third.
     */
    @Test
    public void helpLightsTheOriginThenTheTargetAndThirdWrongMoveForcesIt() {
        ExerciseActivity activity = start(0);
        assertEquals(R.drawable.ic_baseline_help_outline_green_36dp, imageResource(activity, R.id.imageView5));
        activity.findViewById(R.id.imageView5).performClick();
        assertEquals(R.drawable.ic_baseline_help_green_36dp, imageResource(activity, R.id.imageView5));
        assertTrue(lit(activity, Square.H4));
        assertFalse(lit(activity, Square.H8));
        activity.findViewById(R.id.imageView5).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageView5).getVisibility());
        assertTrue(lit(activity, Square.H4) && lit(activity, Square.H8));

        activity = start(0);
        for (int i = 0; i < 3; i++) {
            assertFalse(lit(activity, Square.H4));
            move(activity, Square.H4, Square.H5);
            waitForReaction();
        }
        assertTrue(lit(activity, Square.H4));
        assertEquals(R.drawable.ic_baseline_help_green_36dp, imageResource(activity, R.id.imageView5));
    }

    /**
     * Index 5 is exercise 206; the five pairs in line are played one move at a time, with a wait
     * after each.
     */
    @Test
    public void dualMoveCountsAndHelpThenShowsTheDualLineUpToAnyMate() {
        ExerciseActivity activity = start(5); // exercise 206
        Square[] line = {Square.G1, Square.G6, Square.D6, Square.G6, Square.G6, Square.H6,
                Square.D1, Square.G1, Square.G1, Square.G7};
        for (int i = 0; i < line.length; i += 2) {
            move(activity, line[i], line[i + 1]);
            waitForReaction();
        }
        // The stored move is h6-h5; h6-g6 is the listed dual move.
        move(activity, Square.H6, Square.G6);
        // The dual move is accepted as correct. Help after it points at g6-f7, the continuation of
        // the dual line, and that move mates.
        assertEquals("Correctly!", text(activity, R.id.textView));
        waitForReaction();
        activity.findViewById(R.id.imageView5).performClick();
        activity.findViewById(R.id.imageView5).performClick();
        assertTrue(lit(activity, Square.G6) && lit(activity, Square.F7));
        move(activity, Square.G6, Square.F7);
        waitForReaction();
        assertEquals("Checkmate on the board!", text(activity, R.id.textView));
    }

    @Test
    public void watchingTheGameReplaysItWithItsMarksAndGoesBack() {
        // Marks 201 as solved beforehand, so the game button is shown as soon as the screen opens.
        new ExercisesMaster(mContext).saveResolvedExerciseId(201L);
        ExerciseActivity activity = start(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView4).getVisibility());
        activity.findViewById(R.id.textView4).performClick();
        assertEquals("Game 1", activity.getTitle().toString());
        // The game starts from the standard initial placement, with the step-back control
        // (imageView4) hidden.
        assertEquals("rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR", placement(activity));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageView4).getVisibility());
        // Forty forward steps bring the board to the exercise position, where h4 and h8 are lit.
        for (int i = 0; i < 40; i++) activity.findViewById(R.id.imageView5).performClick();
        assertEquals(START_201, placement(activity));
        assertTrue(lit(activity, Square.H4) && lit(activity, Square.H8));
        // One step back leaves the exercise position and its marks; one step forward restores
        // both.
        activity.findViewById(R.id.imageView4).performClick();
        assertFalse(START_201.equals(placement(activity)));
        assertFalse(lit(activity, Square.H8));
        activity.findViewById(R.id.imageView5).performClick();
        assertEquals(START_201, placement(activity));
        // Three more steps reach the end of the game: the forward control is hidden, the status
        // text is cleared and the button switches to returning to the exercise.
        for (int i = 0; i < 3; i++) activity.findViewById(R.id.imageView5).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageView5).getVisibility());
        assertEquals("", text(activity, R.id.textView));
        assertEquals("To the exercise", text(activity, R.id.textView4));
        // Returning restores the exercise title and the start position.
        activity.findViewById(R.id.textView4).performClick();
        assertEquals("Exercise 1", activity.getTitle().toString());
        assertEquals(START_201, placement(activity));
    }

    /**
     * On the first exercise the previous arrow is hidden; next and previous move between exercises
     * and their positions.
     */
    @Test
    public void previousAndNextMoveBetweenExercisesAndALockedNextShowsTheFullVersion() {
        ExerciseActivity activity = start(0);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageView6).getVisibility());
        activity.findViewById(R.id.imageView7).performClick();
        assertEquals("Exercise 2", activity.getTitle().toString());
        assertEquals("3q1rk1/p3pp1p/3pb2Q/1p1N2Pp/2r1P2P/5P2/PPP5/1K1R3R", placement(activity));
        activity.findViewById(R.id.imageView6).performClick();
        assertEquals(START_201, placement(activity));

        // Index 17 is exercise 18, whose next exercise is locked. Next opens a dialog instead and
        // leaves the title and placement unchanged, and the dialog's positive button opens the
        // full version's store page.
        activity = start(17);
        String placement = placement(activity);
        activity.findViewById(R.id.imageView7).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .contains("The next exercise of the Dragon variation section"));
        assertEquals("Exercise 18", activity.getTitle().toString());
        assertEquals(placement, placement(activity));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's button handling run on the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=ru.landario.combinationsinthesiciliandefense",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuResetsFlipsAndKeepsItsSettings() throws Exception {
        // After one move, reset restores the start. Cell 0 is a8 before the flip and h1 after it,
        // so mCells is kept in display order.
        ExerciseActivity activity = start(0);
        move(activity, Square.H4, Square.H8);
        waitForReaction();
        clickMenuItem(activity, R.id.menu_item_reset_all_moves);
        assertEquals(START_201, placement(activity));
        assertEquals(Square.A8, activity.mCells.get(0).getSquare());
        clickMenuItem(activity, R.id.menu_item_flip_the_board);
        assertEquals(Square.H1, activity.mCells.get(0).getSquare());

        // Marking files and ranks puts labels on the cells, with h3 showing "3".
        clickMenuItem(activity, R.id.menu_item_mark_verticals_and_horizontals);
        assertEquals("3", ((TextView) cellView(activity, Square.H3).findViewById(R.id.textView14)).getText().toString());
        clickMenuItem(activity, R.id.menu_item_enable_sound_of_moves);
        clickMenuItem(activity, R.id.menu_item_indicate_previous_move_of_game);
        // All three options were switched on, and Settings.json holds exactly that JSON.
        assertEquals("{\"markVerticalsAndHorizontals\":true,\"enableSoundOfMoves\":true,\"indicatePreviousMoveOfGame\":true}",
                databaseFile("Settings.json").trim());
        // A new screen reads the saved settings, so the opposite menu item of each option is the
        // visible one. Video courses stay hidden outside the Russian locale.
        ExerciseActivity restarted = start(0);
        RoboMenu menu = new RoboMenu(restarted);
        restarted.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.menu_item_do_not_mark_verticals_and_horizontals).isVisible());
        assertTrue(menu.findItem(R.id.menu_item_disable_sound_of_moves).isVisible());
        assertTrue(menu.findItem(R.id.menu_item_do_not_indicate_previous_move_of_game).isVisible());
        assertFalse(menu.findItem(R.id.menu_item_video_courses).isVisible());
        clickMenuItem(restarted, R.id.menu_item_do_not_mark_verticals_and_horizontals);
        assertTrue(databaseFile("Settings.json").contains("\"markVerticalsAndHorizontals\":false"));

        // The other-applications dialog offers a page that opens through ACTION_VIEW.
        clickMenuItem(restarted, R.id.menu_item_other_applications);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogChessAppsWebPageOpenWebPageTextView).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(restarted).getNextStartedActivity().getAction());
    }

    /**
     * Under the Russian locale the video courses item is visible, and its dialog opens a page.
     */
    @Test
    @Config(qualifiers = "ru")
    public void videoCoursesAreOfferedInRussian() {
        ExerciseActivity activity = start(0);
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.menu_item_video_courses).isVisible());
        shadowOf(activity).clickMenuItem(R.id.menu_item_video_courses);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("New! Chess video courses", ((TextView) dialog.findViewById(R.id.dialogVideoCoursesHeaderTextView)).getText().toString());
        dialog.findViewById(R.id.dialogVideoCoursesOpenWebPageTextView).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /**
     * Twenty-nine other ids make exercise 201 the thirtieth solve, which brings up a rating
     * dialog. Accepting it stores ratePerformed and opens the app link.
     */
    @Test
    public void thirtiethSolvedExerciseAsksForARating() throws Exception {
        saveOtherSolvedExercises(29);
        ExerciseActivity activity = solveFirstExercise();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(databaseFile("RateApplication.json").contains("\"ratePerformed\":true"));
        assertEquals(RateApplication.getAppLink(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Nineteen other ids make this the twentieth solve, which in Russian offers video courses.
     */
    @Test
    @Config(qualifiers = "ru")
    public void twentiethSolvedExerciseOffersVideoCoursesInRussian() {
        saveOtherSolvedExercises(19);
        solveFirstExercise();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogVideoCoursesHeaderTextView))
                .getText().toString().endsWith("New! Chess video courses"));
    }

    /**
     * The fortieth solve offers chess apps in the default locale.
     */
    @Test
    public void fortiethSolvedExerciseOffersChessApps() {
        saveOtherSolvedExercises(39);
        solveFirstExercise();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogChessAppsWebPageHeaderTextView))
                .getText().toString().endsWith("Chess apps for smartphones and tablets"));
    }

    /**
     * The fiftieth solve shows no dialog in English, while the Russian test below shows the video
     * bonus.
     */
    @Test
    public void fiftiethSolvedExerciseShowsNoBonusInEnglish() {
        saveOtherSolvedExercises(49);
        solveFirstExercise();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    @Config(qualifiers = "ru")
    public void fiftiethSolvedExerciseShowsTheBonusInRussian() {
        saveOtherSolvedExercises(49);
        solveFirstExercise();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Watch the video", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    /**
     * Opening index 3 announces no other app and writes no AnnouncedAppsIds file. After moving to
     * the next exercise, back returns RESULT_OK with the index now shown, 4.
     */
    @Test
    public void noAppIsAnnouncedOutsideItsDateWindowAndBackReturnsTheIndex() throws Exception {
        ExerciseActivity activity = start(3);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", databaseFile("AnnouncedAppsIds.json"));
        activity.findViewById(R.id.imageView7).performClick();
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra(ExerciseActivity.EXERCISE_INDEX_RETURNED, -1));
    }
}
