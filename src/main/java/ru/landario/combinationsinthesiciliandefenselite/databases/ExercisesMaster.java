/*
 * Builds chess exercises for a named variation and records which ones have been solved.
 * loadExercises picks one of three variation-specific builders by comparing the name with string
 * resources. It then flags every exercise whose id appears in ResolvedExercisesIds.json in the
 * databases folder, which is read and written as JSON with Gson. The buildExercise overloads
 * decode compact text (dash-joined square pairs, comma-separated move indexes and square strings,
 * and SAN) into MoveLists and per-move lists of marked squares. The variation helpers fix
 * visibility, lock state and the variation name. isDualMoveException and getDualMoveForHelp hold
 * fixed per-exercise move exceptions keyed by exercise id and move index.
 */
package ru.landario.combinationsinthesiciliandefenselite.databases;

import android.content.Context;

import com.github.bhlangonijr.chesslib.Square;
import com.github.bhlangonijr.chesslib.move.Move;
import com.github.bhlangonijr.chesslib.move.MoveConversionException;
import com.github.bhlangonijr.chesslib.move.MoveList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.models.Exercise;
import ru.landario.combinationsinthesiciliandefenselite.models.ResolvedExercisesIds;
import ru.landario.combinationsinthesiciliandefenselite.utils.ListsAndMassivesUtil;

public class ExercisesMaster extends DatabaseMaster {
    /**
     * Full path of the solved-ids JSON file. It is fixed at construction from the databases
     * folder.
     */
    private final String mResolvedExercisesIdsDatabaseFilePath;

    public ExercisesMaster(Context context) {
        super(context);
        mResolvedExercisesIdsDatabaseFilePath = pathCombine(getDatabasesDirectory(), "ResolvedExercisesIds.json");
    }

    /**
     * A name that matches none of the three resources gives an empty list. The solved ids are read
     * once, before any exercise is built.
     */
    public List<Exercise> loadExercises(String variationName) {
        List<Exercise> exercises = new ArrayList<>();
        List<Long> ids = loadResolvedExercisesIds();

        // The name is compared with the localized resource text, so callers must pass exactly that
        // text.
        if (variationName.equals(mContext.getString(R.string.najdorf_variation))) {
            NajdorfVariationExercisesMaster naMaster = new NajdorfVariationExercisesMaster(mContext);
            exercises.addAll(naMaster.buildNajdorfVariationExercisesList());
        } else if (variationName.equals(mContext.getString(R.string.dragon_variation))) {
            DragonVariationExercisesMaster dvMaster = new DragonVariationExercisesMaster(mContext);
            exercises.addAll(dvMaster.buildDragonVariationExercisesList());
        } else if (variationName.equals(mContext.getString(R.string.chelyabinsk_variation))) {
            ChelyabinskVariationDatabaseMaster cvMaster = new ChelyabinskVariationDatabaseMaster(
                    mContext);
            exercises.addAll(cvMaster.buildChelyabinskVariationExercisesList());
        }

        for (Exercise exercise : exercises) {
            // contains uses Long.equals, so ids match by value and not by reference.
            if (ids.contains(exercise.getId())) {
                exercise.setResolved(true);
            }
        }
        return exercises;
    }

    /**
     * A missing file gives a new empty list. So does content that Gson parses to null, such as an
     * empty or null string. Malformed JSON is not caught here.
     */
    protected List<Long> loadResolvedExercisesIds() {
        if (fileExists(mResolvedExercisesIdsDatabaseFilePath)) {
            Gson gson = new Gson();
            ResolvedExercisesIds cache = gson.fromJson(
                    readStringFromFile(mResolvedExercisesIdsDatabaseFilePath),
                    ResolvedExercisesIds.class);
            if (cache != null) {
                return cache.getIds();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Counts the ids stored in the file. Exercises are not built for this.
     */
    public int loadNumberOfResolvedExercises() {
        return loadResolvedExercisesIds().size();
    }

    /**
     * Read-modify-write of the whole file: load, append the id if it is absent, sort ascending,
     * and rewrite. For example, stored [3, 7] plus id 5 is written back as [3, 5, 7]. An id that
     * is already present causes no write.
     */
    public void saveResolvedExerciseId(Long id) {
        List<Long> savedResolvedExercisesIds = loadResolvedExercisesIds();
        if (!savedResolvedExercisesIds.contains(id)) {
            savedResolvedExercisesIds.add(id);
            Collections.sort(savedResolvedExercisesIds);

            Gson gson = new Gson();
            ResolvedExercisesIds newCache = new ResolvedExercisesIds(savedResolvedExercisesIds);
            writeStringToFile(gson.toJson(newCache), mResolvedExercisesIdsDatabaseFilePath);
        }
    }

    // Moves are written as "e2-e4", separated by one character.
    protected MoveList buildMoveList(String text) {
        // Each move becomes Move(from, to) with no promotion piece.
        MoveList list = new MoveList();
        Move move = null;
        String textMove;
        String textFrom;
        String textTo;
        Square from;
        Square to;
        int stringLength = text.length();
        int previousIncrement = 0;
        int increment = 5;
        int gap = 1;
        // Reads fixed five-character windows and steps six characters each time. For "e2-e4 e7-e5"
        // (length 11), the first window is 0..5, giving from "e2" and to "e4". The next start is
        // 6, giving "e7" to "e5". The next window would end at 17, which is past 11, so the loop
        // stops. A trailing fragment shorter than five characters is dropped, and the middle
        // character is never checked.
        while ((previousIncrement + increment) <= stringLength) {
            textMove = text.substring(previousIncrement, previousIncrement + increment);
            textFrom = textMove.substring(0, 2);
            textTo = textMove.substring(3);
            from = convertFromTextSquareToSquare(textFrom);
            to = convertFromTextSquareToSquare(textTo);
            move = new Move(from, to);
            list.add(move);
            previousIncrement += increment + gap;
        }
        return list;
    }

    /**
     * Any text not matched below, including upper-case input such as "E2", falls back to the A8
     * default rather than failing.
     */
    protected Square convertFromTextSquareToSquare(String text) {
        Square square = Square.A8;
        switch (text) {
            case "a1":
                square = Square.A1;
                break;
            case "a2":
                square = Square.A2;
                break;
            case "a3":
                square = Square.A3;
                break;
            case "a4":
                square = Square.A4;
                break;
            case "a5":
                square = Square.A5;
                break;
            case "a6":
                square = Square.A6;
                break;
            case "a7":
                square = Square.A7;
                break;
            case "a8":
                square = Square.A8;
                break;
            case "b1":
                square = Square.B1;
                break;
            case "b2":
                square = Square.B2;
                break;
            case "b3":
                square = Square.B3;
                break;
            case "b4":
                square = Square.B4;
                break;
            case "b5":
                square = Square.B5;
                break;
            case "b6":
                square = Square.B6;
                break;
            case "b7":
                square = Square.B7;
                break;
            case "b8":
                square = Square.B8;
                break;
            case "c1":
                square = Square.C1;
                break;
            case "c2":
                square = Square.C2;
                break;
            case "c3":
                square = Square.C3;
                break;
            case "c4":
                square = Square.C4;
                break;
            case "c5":
                square = Square.C5;
                break;
            case "c6":
                square = Square.C6;
                break;
            case "c7":
                square = Square.C7;
                break;
            case "c8":
                square = Square.C8;
                break;
            case "d1":
                square = Square.D1;
                break;
            case "d2":
                square = Square.D2;
                break;
            case "d3":
                square = Square.D3;
                break;
            case "d4":
                square = Square.D4;
                break;
            case "d5":
                square = Square.D5;
                break;
            case "d6":
                square = Square.D6;
                break;
            case "d7":
                square = Square.D7;
                break;
            case "d8":
                square = Square.D8;
                break;
            case "e1":
                square = Square.E1;
                break;
            case "e2":
                square = Square.E2;
                break;
            case "e3":
                square = Square.E3;
                break;
            case "e4":
                square = Square.E4;
                break;
            case "e5":
                square = Square.E5;
                break;
            case "e6":
                square = Square.E6;
                break;
            case "e7":
                square = Square.E7;
                break;
            case "e8":
                square = Square.E8;
                break;
            case "f1":
                square = Square.F1;
                break;
            case "f2":
                square = Square.F2;
                break;
            case "f3":
                square = Square.F3;
                break;
            case "f4":
                square = Square.F4;
                break;
            case "f5":
                square = Square.F5;
                break;
            case "f6":
                square = Square.F6;
                break;
            case "f7":
                square = Square.F7;
                break;
            case "f8":
                square = Square.F8;
                break;
            case "g1":
                square = Square.G1;
                break;
            case "g2":
                square = Square.G2;
                break;
            case "g3":
                square = Square.G3;
                break;
            case "g4":
                square = Square.G4;
                break;
            case "g5":
                square = Square.G5;
                break;
            case "g6":
                square = Square.G6;
                break;
            case "g7":
                square = Square.G7;
                break;
            case "g8":
                square = Square.G8;
                break;
            case "h1":
                square = Square.H1;
                break;
            case "h2":
                square = Square.H2;
                break;
            case "h3":
                square = Square.H3;
                break;
            case "h4":
                square = Square.H4;
                break;
            case "h5":
                square = Square.H5;
                break;
            case "h6":
                square = Square.H6;
                break;
            case "h7":
                square = Square.H7;
                break;
            case "h8":
                square = Square.H8;
                break;
        }
        return square;
    }

    /**
     * Splits comma-separated integers on the assumption that exactly one character follows each
     * comma. For "0, 4, 10": "0" is added at the first comma and the space is skipped, then "4" is
     * added the same way, and "10" is added at the final character, giving [0, 4, 10]. Without
     * that separator a digit is lost: "1,23" gives [1, 3]. A piece that is not a number makes
     * Integer.valueOf throw NumberFormatException, which is not caught.
     */
    protected List<Integer> buildMovesIndexesForMarkedSquares(String text) {
        List<Integer> values = new ArrayList<>();
        int stringLength = text.length();
        if (stringLength > 0) {
            String variable = "";
            List<String> valuesStrings = new ArrayList<>();
            String commaSymbol = ",";
            Integer convertedValue;
            for (int i = 0; i < stringLength; i++) {
                String symbol = text.substring(i, i + 1);
                if (symbol.equals(commaSymbol)) {
                    valuesStrings.add(variable);
                } else {
                    // Until the last character, digits only accumulate. The last character closes
                    // the final value, because no comma follows it.
                    variable += symbol;
                    if (i < (stringLength - 1)) {
                        continue;
                    } else {
                        valuesStrings.add(variable);
                    }
                }
                // Skip the separator that follows the comma.
                i++;
                variable = "";
            }

            for (String item : valuesStrings) {
                convertedValue = Integer.valueOf(item);
                values.add(convertedValue);
            }
        }

        return values;
    }

    /**
     * Uses the same comma-plus-one-separator split as buildMovesIndexesForMarkedSquares, then
     * reads each piece as consecutive two-character squares. For example, "e4d5, f7" gives [[E4,
     * D5], [F7]]. An empty text gives an empty outer list.
     */
    protected List<List<Square>> buildMarkedSquares(String text) {
        List<List<Square>> values = new ArrayList<>();
        int stringLength = text.length();
        if (stringLength > 0) {
            String variable = "";
            List<String> variations = new ArrayList<>();
            List<Square> innerList;
            String commaSymbol = ",";
            for (int i = 0; i < stringLength; i++) {
                String symbol = text.substring(i, i + 1);
                if (symbol.equals(commaSymbol)) {
                    variations.add(variable);
                } else {
                    variable += symbol;
                    if (i < (stringLength - 1)) {
                        continue;
                    } else {
                        variations.add(variable);
                    }
                }
                i++;
                variable = "";
            }

            int variationStringLength;
            int increment = 2;
            String boardAbbreviation;
            Square square;
            for (String item : variations) {
                innerList = new ArrayList<>();
                // The inner list is added before it is filled, so every piece yields a group, even
                // one too short to hold a square.
                values.add(innerList);
                variationStringLength = item.length();
                // The bound len-1 drops an odd trailing character: "e4d" gives [E4].
                for (int i = 0; i < (variationStringLength - 1); i += increment) {
                    boardAbbreviation = item.substring(i, i + increment);
                    square = convertFromTextSquareToSquare(boardAbbreviation);
                    innerList.add(square);
                }
            }
        }

        return values;
    }

    /**
     * Returns movesCount+1 entries. Entry 0 is always null, and entry i+1 holds the squares marked
     * for move index i. For example, indexes [0, 3], values [[C7, C5], [D4]] and movesCount 5 give
     * [null, [C7, C5], null, null, [D4], null]. Indexes at or above movesCount are ignored. With a
     * duplicate index, indexOf finds only the first group. values must have a group for each
     * listed index that is below movesCount, or get throws.
     */
    protected List<List<Square>> buildSquaresMarkedDuringOneVariation(
            List<Integer> indexes, List<List<Square>> values,
            int movesCount) {
        List<List<Square>> result = new ArrayList<>();

        result.add(null);

        Integer index;
        for (int i = 0; i < movesCount; i++) {
            index = i;
            if (indexes.contains(index)) {
                int position = indexes.indexOf(index);
                result.add(values.get(position));
            } else {
                result.add(null);
            }
        }
        return result;
    }

    /**
     * The Long id is unboxed for the numeric comparison, so a null id throws. The result is true
     * only for these exact pairs: id 206 at index 10 with h6-g6; id 211 at index 8 with g4-h3 and
     * at index 10 with h1-g1; id 257 at index 4 with d2-h6 and at index 6 with d1-h1. Every other
     * input returns false.
     */
    public boolean isDualMoveException(Long exerciseId, int moveIndex,
                                       Move move) {
        if (exerciseId == 206) {
            if (moveIndex == 10 && move.getFrom() == Square.H6
                    && move.getTo() == Square.G6) {
                return true;
            }
        } else if (exerciseId == 211) {
            if (moveIndex == 8) {
                if (move.getFrom() == Square.G4 && move.getTo() == Square.H3) {
                    return true;
                }
            } else if (moveIndex == 10) {
                if (move.getFrom() == Square.H1 && move.getTo() == Square.G1) {
                    return true;
                }
            }
        } else if (exerciseId == 257) {
            if (moveIndex == 4) {
                if (move.getFrom() == Square.D2 && move.getTo() == Square.H6) {
                    return true;
                }
            } else if (moveIndex == 6) {
                if (move.getFrom() == Square.D1
                        && move.getTo() == Square.H1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * By default, returns the move at moveIndex in the first move list and replaces it for the
     * listed id and index pairs. The default lookup runs first, so moveIndex must be within that
     * list even when the move gets replaced.
     */
    public Move getDualMoveForHelp(Exercise exercise, int moveIndex) {
        Long id = exercise.getId();

        Move move = exercise.getMoveLists().get(0).get(moveIndex);

        if (id == 206) {
            if (moveIndex == 12) {
                move = new Move(Square.G6, Square.F7);
            }
        } else if (id == 211) {
            if (moveIndex == 12) {
                move = new Move(Square.H3, Square.H5);
            }
        } else if (id == 257) {
            if (moveIndex == 6) {
                move = new Move(Square.D1, Square.H1);
            }
        }
        return move;
    }

    /**
     * Each piece returned by ListsAndMassivesUtil.convertFromCommaListToListString becomes one
     * MoveList through buildMoveList. The SAN text fills a single hidden-variation MoveList. A
     * MoveConversionException is printed, and the list is still added as it stands. marked gets
     * exactly one per-move square list. For example, indexes "0", squares "c7c5" and 10 moves give
     * [null, [C7, C5], then nine nulls].
     */
    protected Exercise buildExercise(Long id, String fen, String moveListText,
                                     String hiddenVariationMoves, int totalMovesCount,
                                     String movesMarkedSquares, String selectedSquares,
                                     String name, boolean visible, boolean locked,
                                     String variationName) {
        List<MoveList> moveLists = new ArrayList<>();
        List<String> moveListsTexts = ListsAndMassivesUtil.convertFromCommaListToListString(moveListText);
        for (String moveListsText : moveListsTexts) {
            moveLists.add(buildMoveList(moveListsText));
        }
        List<MoveList> hiddenVariationMoveLists = new ArrayList<>();
        MoveList hiddenVariation = new MoveList();

        try {
            hiddenVariation.loadFromSan(hiddenVariationMoves);
        } catch (MoveConversionException ex) {
            ex.printStackTrace();
        }
        hiddenVariationMoveLists.add(hiddenVariation);

        List<List<List<Square>>> marked = new ArrayList<>();
        marked.add(buildSquaresMarkedDuringOneVariation(
                buildMovesIndexesForMarkedSquares(movesMarkedSquares),
                buildMarkedSquares(selectedSquares), totalMovesCount));

        return new Exercise(id, name, fen, moveLists, hiddenVariationMoveLists, marked, visible, locked, variationName);
    }

    /**
     * Same as the basic overload, plus a second marking list built in the same way from its own
     * index text, square text and move count. That list is passed to Exercise as the dual marking.
     */
    protected Exercise buildExercise(Long id, String fen, String moveListText,
                                     String hiddenVariationMoves, int totalMovesCount,
                                     String movesMarkedSquares, String selectedSquares,
                                     String name, boolean visible, boolean locked,
                                     String variationName, int dualMoveTotalCount,
                                     String dualMoveMovesMarkedSquares, String dualMoveSelectedSquares) {
        List<MoveList> moveLists = new ArrayList<>();
        List<String> moveListsTexts = ListsAndMassivesUtil.convertFromCommaListToListString(moveListText);
        for (String moveListsText : moveListsTexts) {
            moveLists.add(buildMoveList(moveListsText));
        }
        List<MoveList> hiddenVariationMoveLists = new ArrayList<>();
        MoveList hiddenVariation = new MoveList();

        try {
            hiddenVariation.loadFromSan(hiddenVariationMoves);
        } catch (MoveConversionException ex) {
            ex.printStackTrace();
        }
        hiddenVariationMoveLists.add(hiddenVariation);

        List<List<List<Square>>> marked = new ArrayList<>();
        marked.add(buildSquaresMarkedDuringOneVariation(
                buildMovesIndexesForMarkedSquares(movesMarkedSquares),
                buildMarkedSquares(selectedSquares), totalMovesCount));
        List<List<List<Square>>> dualMarked = new ArrayList<>();
        dualMarked.add(buildSquaresMarkedDuringOneVariation(
                buildMovesIndexesForMarkedSquares(dualMoveMovesMarkedSquares),
                buildMarkedSquares(dualMoveSelectedSquares), dualMoveTotalCount));
        return new Exercise(id, name, fen, moveLists, hiddenVariationMoveLists,
                marked, visible, locked, variationName, dualMarked);
    }

    /**
     * targetSquare is parsed like the marked-square text, and only its first group is kept, so
     * "g7h8" gives [G7, H8]. An empty targetSquare gives no group, and get(0) then throws
     * IndexOutOfBoundsException.
     */
    protected Exercise buildExercise(Long id, String fen, String moveListText,
                                     String hiddenVariationMoves, int totalMovesCount,
                                     String movesMarkedSquares, String selectedSquares,
                                     String name, boolean visible, boolean locked,
                                     String variationName, int dualMoveTotalCount,
                                     String dualMoveMovesMarkedSquares,
                                     String dualMoveSelectedSquares, String targetSquare) {
        List<MoveList> moveLists = new ArrayList<>();
        List<String> moveListsTexts = ListsAndMassivesUtil.convertFromCommaListToListString(moveListText);
        for (String moveListsText : moveListsTexts) {
            moveLists.add(buildMoveList(moveListsText));
        }
        List<MoveList> hiddenVariationMoveLists = new ArrayList<>();
        MoveList hiddenVariation = new MoveList();

        try {
            hiddenVariation.loadFromSan(hiddenVariationMoves);
        } catch (MoveConversionException ex) {
            ex.printStackTrace();
        }
        hiddenVariationMoveLists.add(hiddenVariation);

        List<List<List<Square>>> marked = new ArrayList<>();
        marked.add(buildSquaresMarkedDuringOneVariation(
                buildMovesIndexesForMarkedSquares(movesMarkedSquares),
                buildMarkedSquares(selectedSquares), totalMovesCount));
        List<List<List<Square>>> dualMarked = new ArrayList<>();
        dualMarked.add(buildSquaresMarkedDuringOneVariation(
                buildMovesIndexesForMarkedSquares(dualMoveMovesMarkedSquares),
                buildMarkedSquares(dualMoveSelectedSquares), dualMoveTotalCount));
        List<Square> targetSquares = buildMarkedSquares(targetSquare).get(0);
        return new Exercise(id, name, fen, moveLists, hiddenVariationMoveLists,
                marked, visible, locked, variationName, dualMarked, targetSquares);
    }

    /**
     * Sets visible to true and locked to false, with the Najdorf resource text as the variation
     * name.
     */
    protected Exercise buildNajdorfVariationNotLockedExercise(Long id, String fen, String moveListText,
                                                              String hiddenVariationMoves, int totalMovesCount,
                                                              String movesMarkedSquares, String selectedSquares,
                                                              String name) {
        return buildExercise(id, fen, moveListText, hiddenVariationMoves, totalMovesCount,
                movesMarkedSquares, selectedSquares, name, true, false, mContext.getString(R.string.najdorf_variation));
    }

    protected Exercise buildNajdorfVariationNotLockedExercise(Long id, String fen, String moveListText,
                                                              String hiddenVariationMoves, int totalMovesCount,
                                                              String movesMarkedSquares, String selectedSquares,
                                                              String name, int dualMoveTotalCount,
                                                              String dualMoveMovesMarkedSquares,
                                                              String dualMoveSelectedSquares) {
        return buildExercise(id, fen, moveListText, hiddenVariationMoves, totalMovesCount,
                movesMarkedSquares, selectedSquares, name, true, false, mContext.getString(R.string.najdorf_variation),
                dualMoveTotalCount, dualMoveMovesMarkedSquares, dualMoveSelectedSquares);
    }

    /**
     * Builds a locked placeholder: one move list from the standard start position, a hidden SAN
     * line of 10 plies matching the count of 10, and c7 and c5 marked at move index 0.
     */
    protected Exercise buildNajdorfVariationLockedExercise(Long exerciseId, String exerciseName) {
        return buildExercise(exerciseId, Exercise.getAbsoluteStartPositionFen(), "e2-e4 c7-c5 g1-f3",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6",
                10, "0", "c7c5", exerciseName, true, true,
                mContext.getString(R.string.najdorf_variation));
    }

    /**
     * Sets visible to true and locked to false, with the Dragon resource text as the variation
     * name.
     */
    protected Exercise buildDragonVariationNotLockedExercise(Long id, String fen, String moveListText,
                                                             String hiddenVariationMoves, int totalMovesCount,
                                                             String movesMarkedSquares, String selectedSquares,
                                                             String name) {
        return buildExercise(id, fen, moveListText, hiddenVariationMoves, totalMovesCount,
                movesMarkedSquares, selectedSquares, name, true, false, mContext.getString(R.string.dragon_variation));
    }

    protected Exercise buildDragonVariationNotLockedExercise(Long id, String fen, String moveListText,
                                                             String hiddenVariationMoves, int totalMovesCount,
                                                             String movesMarkedSquares, String selectedSquares,
                                                             String name, int dualMoveTotalCount,
                                                             String dualMoveMovesMarkedSquares,
                                                             String dualMoveSelectedSquares) {
        return buildExercise(id, fen, moveListText, hiddenVariationMoves, totalMovesCount,
                movesMarkedSquares, selectedSquares, name, true, false, mContext.getString(R.string.dragon_variation),
                dualMoveTotalCount, dualMoveMovesMarkedSquares, dualMoveSelectedSquares);
    }

    /**
     * Builds a locked placeholder in the same way as the Najdorf one. Only the last hidden SAN
     * move differs, g6 instead of a6.
     */
    protected Exercise buildDragonVariationLockedExercise(Long exerciseId, String exerciseName) {
        return buildExercise(exerciseId, Exercise.getAbsoluteStartPositionFen(), "e2-e4 c7-c5 g1-f3",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6",
                10, "0", "c7c5", exerciseName, true, true,
                mContext.getString(R.string.dragon_variation));
    }

    /**
     * Sets visible to true and locked to false, with the Chelyabinsk resource text as the
     * variation name.
     */
    protected Exercise buildChelyabinskVariationNotLockedExercise(Long id, String fen, String moveListText,
                                                             String hiddenVariationMoves, int totalMovesCount,
                                                             String movesMarkedSquares, String selectedSquares,
                                                             String name) {
        return buildExercise(id, fen, moveListText, hiddenVariationMoves, totalMovesCount,
                movesMarkedSquares, selectedSquares, name, true, false, mContext.getString(R.string.chelyabinsk_variation));
    }

    protected Exercise buildChelyabinskVariationNotLockedExercise(Long id, String fen, String moveListText,
                                                             String hiddenVariationMoves, int totalMovesCount,
                                                             String movesMarkedSquares, String selectedSquares,
                                                             String name, int dualMoveTotalCount,
                                                             String dualMoveMovesMarkedSquares,
                                                             String dualMoveSelectedSquares) {
        return buildExercise(id, fen, moveListText, hiddenVariationMoves, totalMovesCount,
                movesMarkedSquares, selectedSquares, name, true, false, mContext.getString(R.string.chelyabinsk_variation),
                dualMoveTotalCount, dualMoveMovesMarkedSquares, dualMoveSelectedSquares);
    }

    /**
     * Builds a locked placeholder whose hidden SAN line runs eight full moves, so the move count
     * is 16 plies.
     */
    protected Exercise buildChelyabinskVariationLockedExercise(Long exerciseId, String exerciseName) {
        return buildExercise(exerciseId, Exercise.getAbsoluteStartPositionFen(), "e2-e4 c7-c5 g1-f3",
                "1. e4 c5 2. Nf3 Nc6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 e5 6. Ndb5 d6 7. Bg5 a6 8. Na3 b5",
                16, "0", "c7c5", exerciseName, true, true,
                mContext.getString(R.string.chelyabinsk_variation));
    }
}
