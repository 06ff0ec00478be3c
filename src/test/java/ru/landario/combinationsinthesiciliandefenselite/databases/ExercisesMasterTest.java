/*
 * Loads each variation through ExercisesMaster and checks its size and its number of unlocked
 * exercises. For every unlocked exercise it checks the marked-squares list against the game, then
 * replays the solution from the start FEN and requires each move to be legal before playing it.
 */
package ru.landario.combinationsinthesiciliandefenselite.databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.github.bhlangonijr.chesslib.Board;
import com.github.bhlangonijr.chesslib.move.Move;
import com.github.bhlangonijr.chesslib.move.MoveGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.models.Exercise;

@RunWith(RobolectricTestRunner.class)
public class ExercisesMasterTest {

    /**
     * Compares only the from and to squares, so a move's promotion piece is not checked.
     */
    private static boolean isLegal(Board board, Move move) throws Exception {
        for (Move legal : MoveGenerator.generateLegalMoves(board)) {
            if (legal.getFrom() == move.getFrom() && legal.getTo() == move.getTo()) return true;
        }
        return false;
    }

    @Test
    public void everyOpenExerciseHasItsWholeGameAndALegalSolution() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ExercisesMaster master = new ExercisesMaster(context);
        // Each row holds the variation name id, the total count and the unlocked count, for
        // example Dragon with 71 exercises of which 18 are open.
        int[][] expected = {{R.string.dragon_variation, 71, 18},
                {R.string.chelyabinsk_variation, 71, 16}, {R.string.najdorf_variation, 98, 27}};
        for (int[] variation : expected) {
            List<Exercise> exercises = master.loadExercises(context.getString(variation[0]));
            assertEquals(variation[1], exercises.size());
            int open = 0;
            for (Exercise exercise : exercises) {
                if (exercise.isLocked()) continue;
                open++;
                // The marked list holds one entry per position of the game, the count given beside it.
                assertEquals(exercise.getId() + "", exercise.getSquaresMarkedDuringGame().get(0).size() - 1,
                        exercise.getGameMoveLists().get(0).size());
                // Each exercise starts from its own FEN, so the board must be reset for it.
                Board board = new Board();
                board.loadFromFen(exercise.getStartPositionFen());
                // Playing each checked move carries the position on, so every later move is judged
                // after the earlier ones.
                for (Move move : exercise.getMoveLists().get(0)) {
                    assertTrue(exercise.getId() + " " + move.getFrom() + move.getTo(), isLegal(board, move));
                    board.doMove(move);
                }
            }
            // Locked exercises are skipped above, so this counts only the open ones against the
            // expected number.
            assertEquals(variation[2], open);
        }
    }
}
