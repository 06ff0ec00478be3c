/*
 * Builds the fixed set of Sicilian Dragon exercises with ids 201 to 271 and reads each category
 * label from string resources through the inherited context. A single method creates a new
 * ArrayList on every call and appends entries in ascending id order, so list position follows id.
 * Ids 201 to 218 carry full data: a FEN start position with White to move, a solution written as
 * space-separated from-to moves, the full game score ending in 1-0, and further values passed on
 * to the builders. Ids 219 to 271 get only an id and a category label.
 */
package ru.landario.combinationsinthesiciliandefenselite.databases;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.models.Exercise;

/**
 * Declares no fields of its own; mContext, buildExercise and both buildDragonVariation helpers
 * come from ExercisesMaster.
 */
public class DragonVariationExercisesMaster extends ExercisesMaster {

    /**
     * The context goes straight to the base class, and the list builder later resolves every label
     * with mContext.getString, so it must be a context that has the app's resources.
     */
    public DragonVariationExercisesMaster(Context context) {
        super(context);
    }

    /**
     * Returns 71 exercises: 18 full entries (201 to 218) followed by 53 entries built from id and
     * label only (219 to 271). Each call allocates new entries and looks the labels up again, so
     * the text follows the context's current locale resources.
     */
    public List<Exercise> buildDragonVariationExercisesList() {
        // Nothing sorts this list, so the order of the add calls below is exactly the order
        // callers see.
        List<Exercise> exercises = new ArrayList<>();
        // Shows how the strings line up. The FEN ends with side w and move number 21, and the
        // solution h4-h8 g7-h8 h1-h8 is the game's 21. Qh8+ Bxh8 22. Rxh8# written square to
        // square. Three plies give White two moves, which matches the checkmate_in_2_moves label.
        // Every solution string in this list has an odd number of plies, so each one starts and
        // ends with a White move.
        exercises.add(buildDragonVariationNotLockedExercise(201L,
                "3rrnk1/1p3pb1/p3b1p1/q2p4/3B2PQ/2N2P2/PPP5/1K1R1B1R w - - 0 21",
                "h4-h8 g7-h8 h1-h8",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6 " +
                        "6. Be3 Bg7 7. f3 Nc6 8. Qd2 O-O 9. O-O-O d5 10. Qe1 " +
                        "Nxd4 11. Bxd4 e6 12. Kb1 Qa5 13. exd5 exd5 14. g4 Be6 " +
                        "15. h4 Rfe8 16. Qd2 Rad8 17. h5 a6 18. hxg6 hxg6 19. " +
                        "Qg5 Nh7 20. Qh4 Nf8 21. Qh8+ Bxh8 22. Rxh8# 1-0",
                43, "39", "h4h8", mContext.getString(R.string.checkmate_in_2_moves)));
        // The solution follows the game from move 21: Nf6+ exf6, gxf6 Kh8, Qg7#. In every full
        // entry the two comma-separated string arguments hold the same number of items, here two
        // each. Each item is one or more two-character square names run together.
        exercises.add(buildDragonVariationNotLockedExercise(202L,
                "3q1rk1/p3pp1p/3pb2Q/1p1N2Pp/2r1P2P/5P2/PPP5/1K1R3R w - - 0 21",
                "d5-f6 e7-f6 g5-f6 g8-h8 h6-g7",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6 " +
                        "6. Be3 Bg7 7. f3 O-O 8. Qd2 Nc6 9. O-O-O Bd7 10. " +
                        "g4 Rc8 11. h4 Ne5 12. Kb1 Nc4 13. Bxc4 Rxc4 14. " +
                        "Nde2 Qc7 15. Bh6 Bxh6 16. Qxh6 b5 17. g5 Nh5 18. " +
                        "Nd5 Qd8 19. Nef4 Be6 20. Nxh5 gxh5 21. Nf6+ exf6 " +
                        "22. gxf6 Kh8 23. Qg7# 1-0",
                45, "39, 42", "d5f6, g7h6",
                mContext.getString(R.string.victory_combination)));
        // Only this entry calls buildExercise directly and supplies the trailing arguments itself:
        // two booleans, the dragon_variation label, the int 3, the string "2", the square run
        // b3c4d5e6f7g8, which repeats the last item of the earlier list, and b1. Its solution
        // e2-d2 f4-d2 h6-g6 is the game's 21. Qxd2 Qxd2 22. Rxg6#.
        exercises.add(buildExercise(203L,
                "2r2rk1/pp1b1p2/3p2pR/n3p3/3NPq2/1BN5/PPPnQ1P1/1K5R w - - 0 21",
                "e2-d2 f4-d2 h6-g6",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6 6. Be3 " +
                        "Bg7 7. f3 O-O 8. Qd2 Nc6 9. Bc4 Nd7 10. O-O-O Na5 11. " +
                        "Bb3 Nb6 12. Qe2 Bd7 13. h4 Rc8 14. h5 Nbc4 15. hxg6 " +
                        "hxg6 16. Bh6 Bxh6+ 17. Rxh6 e5 18. Rdh1 Qg5+ 19. f4 " +
                        "Qxf4+ 20. Kb1 Nd2+ 21. Qxd2 Qxd2 22. Rxg6# 1-0",
                43, "39, 42", "e2d2, b3c4d5e6f7g8",
                mContext.getString(R.string.victory_combination), true, false,
                mContext.getString(R.string.dragon_variation), 3, "2",
                "b3c4d5e6f7g8", "b1"));
        // Five plies from the FEN's move 20: the queen gives itself up on f6, the bishop
        // recaptures on f6 after Bxf6, the king goes to f8, and h1-h8 is the game's 22. Rh8#.
        exercises.add(buildDragonVariationNotLockedExercise(204L,
                "1rr3k1/p1q2pb1/3pbpp1/6Q1/1p1B4/P1NB1P2/1PP3P1/1K1R3R w - - 0 20",
                "g5-f6 g7-f6 d4-f6 g8-f8 h1-h8",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6 6. " +
                        "Be3 Bg7 7. f3 O-O 8. Qd2 Nc6 9. O-O-O Nxd4 10. Bxd4 " +
                        "Be6 11. Kb1 Qc7 12. h4 Rfc8 13. h5 Qa5 14. hxg6 hxg6 " +
                        "15. a3 Rab8 16. Bd3 b5 17. Qg5 Qc7 18. e5 b4 19. exf6 " +
                        "exf6 20. Qxf6 Bxf6 21. Bxf6 Kf8 22. Rh8# 1-0",
                43, "37, 40", "g5f6, h1h8",
                mContext.getString(R.string.victory_combination)));
        // Unlike the mating lines, this solution ends with e6-d4 (23. Nxd4), a knight taking back
        // on d4. The game text ends 1-0 without mate, and the label is achieving_advantage.
        exercises.add(buildDragonVariationNotLockedExercise(205L,
                "5rk1/pp2p2p/3pbnpQ/8/2nqPN2/1B3P2/P1P3P1/2K4R w - - 0 21",
                "h6-f8 g8-f8 f4-e6 f8-e8 e6-d4",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 " +
                        "g6 6. Be3 Bg7 7. f3 Nc6 8. Qd2 O-O 9. Bc4 " +
                        "Bd7 10. Bb3 Ne5 11. Bh6 Rc8 12. h4 Qa5 13. " +
                        "O-O-O Bxh6 14. Qxh6 Rxc3 15. bxc3 Qxc3 " +
                        "16. Ne2 Qc5 17. h5 Nc4 18. Rd4 Be6 19. " +
                        "hxg6 fxg6 20. Nf4 Qxd4 21. Qxf8+ Kxf8 " +
                        "22. Nxe6+ Ke8 23. Nxd4 1-0",
                45, "39, 42, 44", "h6f8, d4f8, h1",
                mContext.getString(R.string.achieving_advantage)));
        // Thirteen plies from 22. Rxg6+ to 28. Qxf7#, matching the game move for move. Its second
        // comma-separated string includes d7, showing that an item can be a single square.
        exercises.add(buildDragonVariationNotLockedExercise(206L,
                "2rq1rk1/pp1b1p2/3Q2p1/8/4Pp1P/1P3P2/P1P5/1K1R2R1 w - - 0 22",
                "g1-g6 f7-g6 d6-g6 g8-h8 g6-h6 h8-g8 d1-g1 g8-f7 g1-g7 f7-e8 h6-h5 f8-f7 h5-f7",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6 6. Be3 " +
                        "Bg7 7. f3 Nc6 8. Qd2 O-O 9. O-O-O Bd7 10. Kb1 Rc8 " +
                        "11. g4 Ne5 12. h4 h5 13. gxh5 Nxh5 14. Rg1 Nc4 15. " +
                        "Bxc4 Rxc4 16. b3 Rc8 17. Nd5 e6 18. Nf4 Nxf4 19. Bxf4 " +
                        "Bxd4 20. Qxd4 e5 21. Qxd6 exf4 22. Rxg6+ fxg6 " +
                        "23. Qxg6+ Kh8 24. Qh6+ Kg8 25. Rg1+ Kf7 26. Rg7+ Ke8 " +
                        "27. Qh5+ Rf7 28. Qxf7# 1-0",
                55, "39, 40, 41", "d4f4, d7, g1g6",
                mContext.getString(R.string.victory_combination)));
        // Ends on c5-e7 (25. Bxe7) rather than mate, consistent with the winning_a_piece label.
        // The first item of its second comma-separated string, g2g4h4h5, runs four squares
        // together.
        exercises.add(buildDragonVariationNotLockedExercise(207L,
                "r2q1k2/p3rpbQ/4bp2/2Bp4/6p1/5P2/PPP5/2KR1B1R w - - 0 22",
                "h7-h8 g7-h8 h1-h8 f8-g7 h8-d8 a8-d8 c5-e7",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6 " +
                        "6. Be3 Bg7 7. f3 O-O 8. Qd2 Nc6 9. O-O-O d5 10. " +
                        "Nxc6 bxc6 11. exd5 cxd5 12. h4 h5 13. Bd4 Be6 " +
                        "14. g4 hxg4 15. h5 gxh5 16. Qg5 Qa5 17. Ne4 Qd8 " +
                        "18. Nxf6+ exf6 19. Qxh5 Re8 20. Qh7+ Kf8 21. Bc5+ " +
                        "Re7 22. Qh8+ Bxh8 23. Rxh8+ Kg7 24. Rxd8 Rxd8 " +
                        "25. Bxe7 1-0",
                49, "22, 41, 47, 48", "g2g4h4h5, h7h8, e7, e7f1",
                mContext.getString(R.string.winning_a_piece)));
        // Knight sacrifice first, then queen and rook on the h-file: 21. Nxf6+ Bxf6 22. Qh8+ Bxh8
        // 23. Rxh8#, five plies.
        exercises.add(buildDragonVariationNotLockedExercise(208L,
                "2r3k1/4ppb1/p3bnp1/qp2B3/4N1P1/P4P2/1Pr4Q/1K1R1B1R w - - 0 21",
                "e4-f6 g7-f6 h2-h8 f6-h8 h1-h8",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6 6. Be3 " +
                        "Bg7 7. f3 a6 8. Qd2 Nc6 9. O-O-O Nxd4 10. Bxd4 O-O " +
                        "11. Kb1 Be6 12. g4 Re8 13. h4 Qa5 14. h5 Rac8 15. a3 " +
                        "Rc6 16. hxg6 hxg6 17. Qh2 Rec8 18. e5 dxe5 19. Bxe5 " +
                        "b5 20. Ne4 Rxc2 21. Nxf6+ Bxf6 22. Qh8+ Bxh8 23. Rxh8# 1-0",
                45, "39", "e4f6", mContext.getString(R.string.advantage_or_victory)));
        // The FEN's move number 18 matches 18. hxg6 fxg5 19. Rxh7#. Black takes the queen and is
        // mated at once, so the solution has three plies.
        exercises.add(buildDragonVariationNotLockedExercise(209L,
                "1r1q1rnk/p2bp2p/3p1pp1/1p4QP/2nNP1P1/1BN2P2/PPP5/2KR3R w - - 0 18",
                "h5-g6 f6-g5 h1-h7",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6 6. Be3 " +
                        "Bg7 7. f3 O-O 8. Qd2 Nc6 9. Bc4 Bd7 10. O-O-O Rb8 " +
                        "11. Bb3 Na5 12. g4 b5 13. Bh6 Bxh6 14. Qxh6 Kh8 15. " +
                        "h4 Nc4 16. h5 Ng8 17. Qg5 f6 18. hxg6 fxg5 19. Rxh7# 1-0",
                37, "33", "h5g6", mContext.getString(R.string.advantage_or_victory)));
        // Here the solution leaves the game after its first move. It answers d4-f5 with the king
        // move g7-g8 instead of the game's 20...gxf5 and continues h1-h8 through h6-g7. Solution
        // and game text are separate strings and need not agree.
        exercises.add(buildDragonVariationNotLockedExercise(210L,
                "2rq3r/pp2ppk1/3p1np1/8/2nNP1P1/2N2P2/PPPQ4/2KR3R w - - 0 20",
                "d4-f5 g7-g8 h1-h8 g8-h8 d2-h6 h8-g8 h6-g7",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6 6. " +
                        "Be3 Bg7 7. f3 O-O 8. Qd2 Nc6 9. g4 Qa5 10. Nb3 Qd8 " +
                        "11. Bh6 Ne5 12. Be2 Be6 13. h4 Kh8 14. Bxg7+ Kxg7 " +
                        "15. h5 Rh8 16. O-O-O Rc8 17. Nd4 Bc4 18. hxg6 hxg6 " +
                        "19. Bxc4 Nxc4 20. Nf5+ gxf5 21. Qg5+ Kf8 22. Rxh8+ " +
                        "Ng8 23. Rxg8# 1-0",
                45, "37", "d4f5", mContext.getString(R.string.advantage_or_victory)));
        // The solution opens with d4-e6 while the game text plays 16. Nf5, so even the first moves
        // differ. Each comma-separated string holds a single item here: 29 and d4f5g7.
        exercises.add(buildDragonVariationNotLockedExercise(211L,
                "r2q1rk1/1b2pp2/p1np2pQ/1p1N4/3NP1p1/5P2/PPP4P/2KR3R w - - 0 16",
                "d4-e6 f7-e6 h6-g6 g8-h8 g6-h5 h8-g7 h5-g4 g7-h6 g4-h4 h6-g7 d1-g1 g7-f7 h4-h5",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6 6. " +
                        "Be3 Bg7 7. f3 a6 8. Qd2 h5 9. Bc4 b5 10. Bd5 Nxd5 " +
                        "11. Nxd5 Bb7 12. O-O-O O-O 13. Bh6 Bxh6 14. Qxh6 Nc6 " +
                        "15. g4 hxg4 16. Nf5 gxf5 17. Qg5+ Kh8 18. h3 g3 " +
                        "19. Qh4+ Kg7 20. Qxg3+ Kh7 21. Qh4+ Kg7 " +
                        "22. Rhg1# 1-0", 43, "29", "d4f5g7",
                mContext.getString(R.string.victory_combination)));
        // The pawn break e4-e5 comes first, then g4-g5 drives the knight to h5, Rxh5 gxh5 opens
        // the file, and the queen mates after Qxh7+ Kf8. That is nine plies from move 18 to 22.
        // Qh8#.
        exercises.add(buildDragonVariationNotLockedExercise(212L,
                "r1r3k1/ppq1pp1p/3p1npQ/8/2b1P1P1/2NB1P2/PPP5/1K1R3R w - - 0 18",
                "e4-e5 d6-e5 g4-g5 f6-h5 h1-h5 g6-h5 h6-h7 g8-f8 h7-h8",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6 " +
                        "6. Be3 Bg7 7. f3 Nc6 8. Qd2 O-O 9. O-O-O Nxd4 " +
                        "10. Bxd4 Be6 11. Kb1 Qc7 12. h4 Rfc8 13. h5 Nxh5 " +
                        "14. Bxg7 Kxg7 15. g4 Nf6 16. Qh6+ Kg8 17. Bd3 Bc4 " +
                        "18. e5 dxe5 19. g5 Nh5 20. Rxh5 gxh5 21. Qxh7+ Kf8 " +
                        "22. Qh8# 1-0",
                43, "33", "e4e5", mContext.getString(R.string.advantage_or_victory)));
        // Five plies give three White moves, matching checkmate_in_3_moves: 23. Qxh7+ Kxh7 24.
        // Rxh5+ Kg7 25. Nf5#.
        exercises.add(buildDragonVariationNotLockedExercise(213L,
                "4nrrk/1bq1pp1p/p2N3Q/4P2p/1p3N2/1P3P2/PP4P1/1K1R3R w - - 0 23",
                "h6-h7 h8-h7 h1-h5 h7-g7 d6-f5",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6 6. " +
                        "Be3 Bg7 7. f3 a6 8. Bc4 Nbd7 9. Qd2 Qc7 10. Bb3 " +
                        "Nc5 11. O-O-O b5 12. Kb1 Nxb3 13. cxb3 O-O 14. Bh6 " +
                        "Bb7 15. h4 b4 16. Nce2 Bxh6 17. Qxh6 Kh8 18. h5 Rg8 " +
                        "19. Nf4 gxh5 20. Nf5 Rac8 21. Nxd6 Rcf8 22. e5 Ne8 " +
                        "23. Qxh7+ Kxh7 24. Rxh5+ Kg7 25. Nf5# 1-0",
                49, "40, 43", "h6f6, h6h7",
                mContext.getString(R.string.checkmate_in_3_moves)));
        // The game ends with 22. h6 and no mate, and the solution stops on the same pawn move
        // h5-h6, so a solution may end on a quiet move.
        exercises.add(buildDragonVariationNotLockedExercise(214L,
                "4rrk1/p2bpp1p/2pp3Q/q2N2pP/4P3/5P2/PPP3P1/2KR3R w - - 0 18",
                "d5-e7 e8-e7 d1-d5 c6-d5 h6-g5 g8-h8 g5-f6 h8-g8 h5-h6",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6 " +
                        "6. Be3 Bg7 7. Be2 Nc6 8. Qd2 O-O 9. O-O-O Ng4 " +
                        "10. Bxg4 Bxg4 11. f3 Bd7 12. Nxc6 bxc6 13. Bh6 " +
                        "Bxh6 14. Qxh6 Qa5 15. h4 Rab8 16. h5 g5 17. Nd5 " +
                        "Rbe8 18. Nxe7+ Rxe7 19. Rd5 cxd5 20. Qxg5+ Kh8 " +
                        "21. Qf6+ Kg8 22. h6 1-0",
                43, "33", "d5e7", mContext.getString(R.string.advantage_or_victory)));
        // Entries 215 and 216 share one FEN and the same game text through 19. Qxg4. They differ
        // only in Black's reply: Nxg4 leads to Bxf7# here, and Qxd4 leads to Qe6 and Bxe6# in the
        // next entry. Their second comma-separated strings also begin alike with d1f7, f7, f4g4.
        exercises.add(buildDragonVariationNotLockedExercise(215L,
                "r3r1kb/pp2pp1p/3p1npB/4q3/3NPQb1/1BN5/PPP5/2K2R1R w - - 0 19",
                "f4-g4 f6-g4 b3-f7",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6 " +
                        "6. Be3 Bg7 7. f3 O-O 8. Bc4 Nc6 9. Qd2 Re8 " +
                        "10. O-O-O Bd7 11. h4 Ne5 12. Bb3 Qa5 13. h5 " +
                        "Nxh5 14. g4 Nxg4 15. fxg4 Bxg4 16. Rdf1 Nf6 " +
                        "17. Bh6 Bh8 18. Qf4 Qe5 19. Qxg4 Nxg4 20. Bxf7# 1-0",
                39, "29, 30, 35", "d1f7, f7, f4g4",
                mContext.getString(R.string.advantage_or_victory)));
        // Same start as 215 with the other defence. The solution grows to five plies, and both
        // comma-separated strings grow to five items, adding g4e6 and f7.
        exercises.add(buildDragonVariationNotLockedExercise(216L,
                "r3r1kb/pp2pp1p/3p1npB/4q3/3NPQb1/1BN5/PPP5/2K2R1R w - - 0 19",
                "f4-g4 e5-d4 g4-e6 f7-e6 b3-e6",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6 " +
                        "6. Be3 Bg7 7. f3 O-O 8. Bc4 Nc6 9. Qd2 Re8 " +
                        "10. O-O-O Bd7 11. h4 Ne5 12. Bb3 Qa5 13. h5 " +
                        "Nxh5 14. g4 Nxg4 15. fxg4 Bxg4 16. Rdf1 Nf6 " +
                        "17. Bh6 Bh8 18. Qf4 Qe5 19. Qxg4 Qxd4 20. Qe6 " +
                        "fxe6 21. Bxe6# 1-0",
                41, "29, 30, 35, 37, 38", "d1f7, f7, f4g4, g4e6, f7",
                mContext.getString(R.string.advantage_or_victory)));
        // The Rxh5 sacrifice starts at move 15. The solution ends on f1-d3 (19. Bd3), one move
        // before the game's 20. Rh1#, so the solution stops short of the game's finish.
        exercises.add(buildDragonVariationNotLockedExercise(217L,
                "r2q1r2/pp2ppk1/3pb1p1/7n/4P1p1/2N2P2/PPPQ4/2KR1B1R w - - 0 15",
                "h1-h5 g6-h5 d2-g5 g7-h8 g5-h5 h8-g7 h5-g5 g7-h8 f1-d3",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6 " +
                        "6. Be3 Bg7 7. f3 O-O 8. Qd2 Nc6 9. O-O-O Nxd4 " +
                        "10. Bxd4 Be6 11. h4 h5 12. g4 hxg4 13. h5 Nxh5 " +
                        "14. Bxg7 Kxg7 15. Rxh5 gxh5 16. Qg5+ Kh8 17. Qxh5+ " +
                        "Kg7 18. Qg5+ Kh8 19. Bd3 Rg8 20. Rh1# 1-0",
                39, "27, 35", "h1h5, d1h1h8",
                mContext.getString(R.string.advantage_or_victory)));
        // The rook sacrifice h1-h5 lets the queen check on g5. After the block e5-g6, g5-a5 takes
        // the black queen as 19. Qxa5.
        exercises.add(buildDragonVariationNotLockedExercise(218L,
                "2r3kb/pp1bpp1p/3p2pB/q3n2n/3NP3/1BP2P2/P1PQ2P1/1K1R3R w - - 0 17",
                "h1-h5 g6-h5 d2-g5 e5-g6 g5-a5",
                "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 g6 " +
                        "6. Be3 Bg7 7. f3 O-O 8. Qd2 Nc6 9. Bc4 Bd7 10. " +
                        "O-O-O Qa5 11. Bb3 Rfc8 12. h4 Ne5 13. h5 Rxc3 " +
                        "14. bxc3 Nxh5 15. Kb1 Rc8 16. Bh6 Bh8 17. Rxh5 " +
                        "gxh5 18. Qg5+ Ng6 19. Qxa5 1-0",
                37, "31, 35", "h1h5, a5g5",
                mContext.getString(R.string.advantage_or_victory)));
        // From here on each entry passes only an id and a category label to
        // buildDragonVariationLockedExercise, with no position, solution or game text. Ids keep
        // rising by one up to 271.
        exercises.add(buildDragonVariationLockedExercise(219L,
                mContext.getString(R.string.achieving_advantage)));
        exercises.add(buildDragonVariationLockedExercise(220L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(221L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(222L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(223L,
                mContext.getString(R.string.victory_combination)));
        exercises.add(buildDragonVariationLockedExercise(224L,
                mContext.getString(R.string.achieving_advantage)));
        exercises.add(buildDragonVariationLockedExercise(225L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(226L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(227L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(228L,
                mContext.getString(R.string.achieving_advantage)));
        exercises.add(buildDragonVariationLockedExercise(229L,
                mContext.getString(R.string.victory_combination)));
        exercises.add(buildDragonVariationLockedExercise(230L,
                mContext.getString(R.string.achieving_advantage)));
        exercises.add(buildDragonVariationLockedExercise(231L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(232L,
                mContext.getString(R.string.checkmate_in_3_moves)));
        // winning_material is used only by this entry. It is a different label from
        // winning_a_piece, which 207, 239 and 251 use.
        exercises.add(buildDragonVariationLockedExercise(233L,
                mContext.getString(R.string.winning_material)));
        exercises.add(buildDragonVariationLockedExercise(234L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(235L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(236L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(237L,
                mContext.getString(R.string.victory_combination)));
        exercises.add(buildDragonVariationLockedExercise(238L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(239L,
                mContext.getString(R.string.winning_a_piece)));
        exercises.add(buildDragonVariationLockedExercise(240L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(241L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(242L,
                mContext.getString(R.string.achieving_advantage)));
        exercises.add(buildDragonVariationLockedExercise(243L,
                mContext.getString(R.string.victory_combination)));
        exercises.add(buildDragonVariationLockedExercise(244L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(245L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(246L,
                mContext.getString(R.string.checkmate_in_2_moves)));
        exercises.add(buildDragonVariationLockedExercise(247L,
                mContext.getString(R.string.checkmate_in_3_moves)));
        exercises.add(buildDragonVariationLockedExercise(248L,
                mContext.getString(R.string.victory_combination)));
        exercises.add(buildDragonVariationLockedExercise(249L,
                mContext.getString(R.string.victory_combination)));
        exercises.add(buildDragonVariationLockedExercise(250L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(251L,
                mContext.getString(R.string.winning_a_piece)));
        exercises.add(buildDragonVariationLockedExercise(252L,
                mContext.getString(R.string.achieving_advantage)));
        exercises.add(buildDragonVariationLockedExercise(253L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(254L,
                mContext.getString(R.string.victory_combination)));
        exercises.add(buildDragonVariationLockedExercise(255L,
                mContext.getString(R.string.victory_combination)));
        exercises.add(buildDragonVariationLockedExercise(256L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(257L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(258L,
                mContext.getString(R.string.victory_combination)));
        exercises.add(buildDragonVariationLockedExercise(259L,
                mContext.getString(R.string.achieving_advantage)));
        exercises.add(buildDragonVariationLockedExercise(260L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(261L,
                mContext.getString(R.string.advantage_or_victory)));
        // checkmate_in_4_moves appears only here, while the full entries use the two- and
        // three-move labels.
        exercises.add(buildDragonVariationLockedExercise(262L,
                mContext.getString(R.string.checkmate_in_4_moves)));
        exercises.add(buildDragonVariationLockedExercise(263L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(264L,
                mContext.getString(R.string.victory_combination)));
        exercises.add(buildDragonVariationLockedExercise(265L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(266L,
                mContext.getString(R.string.victory_combination)));
        exercises.add(buildDragonVariationLockedExercise(267L,
                mContext.getString(R.string.achieving_advantage)));
        // exchange_gain is used only by this entry.
        exercises.add(buildDragonVariationLockedExercise(268L,
                mContext.getString(R.string.exchange_gain)));
        exercises.add(buildDragonVariationLockedExercise(269L,
                mContext.getString(R.string.advantage_or_victory)));
        exercises.add(buildDragonVariationLockedExercise(270L,
                mContext.getString(R.string.achieving_advantage)));
        exercises.add(buildDragonVariationLockedExercise(271L,
                mContext.getString(R.string.achieving_advantage)));
        // The list is local to this call, so changes the caller makes to it cannot affect the
        // result of another call.
        return exercises;
    }

}
