/*
 * Carries the data of one exercise: the start position and solution move lists, the source game's
 * move lists, and the squares marked on the board at several stages. The three constructors chain
 * from shortest to longest. The shorter ones pass null for the squares marked during and before
 * the exercise, so callers must expect those getters to return null. Every field except the solved
 * flag is final, and isWhiteStart derives the side to move from the start position string.
 */
package ru.landario.combinationsinthesiciliandefenselite.models;

import com.github.bhlangonijr.chesslib.Square;
import com.github.bhlangonijr.chesslib.move.MoveList;

import java.util.List;

/**
 * One exercise built by ExercisesMaster: its start position and solution, the game it comes from
 * (replayed from the standard start position) and the squares marked during the game, during the
 * exercise and before it.
 */
public class Exercise {
    /**
     * Standard initial position in FEN; the static getter lets callers replay a game from it
     * without holding an Exercise.
     */
    private static final String ABSOLUTE_START_POSITION_FEN =
            "rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq - 0 1";

    private final Long mId;
    private final String mName;
    private final String mStartPositionFen;
    private final List<MoveList> mMoveLists;
    private final List<MoveList> mGameMoveLists;
    private final List<List<List<Square>>> mSquaresMarkedDuringGame;
    private final boolean mVisible;
    private final boolean mLocked;
    private final String mVariationName;
    /**
     * Null when the exercise is built through either of the two shorter constructors.
     */
    private final List<List<List<Square>>> mSquaresMarkedDuringExercise;
    /**
     * Null unless the longest constructor is used.
     */
    private final List<Square> mSquaresMarkedBeforeExercise;
    /**
     * Not a constructor argument, so a new exercise starts unsolved (false) until setResolved is
     * called.
     */
    private boolean mResolved;

    public Exercise(Long id, String name, String startPositionFen, List<MoveList> moveLists,
                    List<MoveList> gameMoveLists, List<List<List<Square>>> squaresMarkedDuringGame,
                    boolean visible, boolean locked, String variationName) {
        // Delegates with no squares marked during the exercise, and that constructor in turn
        // leaves the before-exercise squares null as well.
        this(id, name, startPositionFen, moveLists, gameMoveLists, squaresMarkedDuringGame,
                visible, locked, variationName, null);
    }

    public Exercise(Long id, String name, String startPositionFen, List<MoveList> moveLists,
                    List<MoveList> gameMoveLists, List<List<List<Square>>> squaresMarkedDuringGame,
                    boolean visible, boolean locked, String variationName,
                    List<List<List<Square>>> squaresMarkedDuringExercise) {
        // Delegates with null for the squares marked before the exercise.
        this(id, name, startPositionFen, moveLists, gameMoveLists, squaresMarkedDuringGame,
                visible, locked, variationName, squaresMarkedDuringExercise, null);
    }

    public Exercise(Long id, String name, String startPositionFen, List<MoveList> moveLists,
                    List<MoveList> gameMoveLists, List<List<List<Square>>> squaresMarkedDuringGame,
                    boolean visible, boolean locked, String variationName,
                    List<List<List<Square>>> squaresMarkedDuringExercise,
                    List<Square> squaresMarkedBeforeExercise) {
        mId = id;
        mName = name;
        mStartPositionFen = startPositionFen;
        mMoveLists = moveLists;
        mGameMoveLists = gameMoveLists;
        mSquaresMarkedDuringGame = squaresMarkedDuringGame;
        mVisible = visible;
        mLocked = locked;
        mVariationName = variationName;
        mSquaresMarkedDuringExercise = squaresMarkedDuringExercise;
        mSquaresMarkedBeforeExercise = squaresMarkedBeforeExercise;
    }

    public static String getAbsoluteStartPositionFen() {
        return ABSOLUTE_START_POSITION_FEN;
    }

    public Long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getVariationName() {
        return mVariationName;
    }

    public String getStartPositionFen() {
        return mStartPositionFen;
    }

    public List<MoveList> getMoveLists() {
        return mMoveLists;
    }

    public List<MoveList> getGameMoveLists() {
        return mGameMoveLists;
    }

    public List<List<List<Square>>> getSquaresMarkedDuringGame() {
        return mSquaresMarkedDuringGame;
    }

    public List<List<List<Square>>> getSquaresMarkedDuringExercise() {
        return mSquaresMarkedDuringExercise;
    }

    public List<Square> getSquaresMarkedBeforeExercise() {
        return mSquaresMarkedBeforeExercise;
    }

    public boolean isLocked() {
        return mLocked;
    }

    public boolean isResolved() {
        return mResolved;
    }

    public void setResolved(boolean resolved) {
        mResolved = resolved;
    }

    /**
     * True when the side-to-move field of the start position is "w".
     */
    public boolean isWhiteStart() {
        // Needs a FEN with at least the placement and side fields separated by a space; a
        // placement-only string has no index 1 and throws. For example "... w KQkq - 0 1" yields
        // "w" and true, while a "b" field yields false.
        return mStartPositionFen.split(" ")[1].equals("w");
    }
}
