/*
 * Builds the fixed list of exercises for one opening line entirely from literals in the method
 * body, handing each exercise's data to buildNajdorfVariationNotLockedExercise or
 * buildNajdorfVariationLockedExercise and appending the result. The first twenty-seven calls carry
 * full data: a FEN start position, the game's move text, the expected line as from-to squares, the
 * game's half-move count, two paired comma-separated lists, and a category label read from Android
 * string resources through mContext. The remaining calls pass only an id and a label. Each call of
 * the builder makes a new list and fills it in the order of the calls, with ids ascending.
 */
package ru.landario.combinationsinthesiciliandefenselite.databases;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.models.Exercise;

/**
 * Holds only data and declares no fields of its own; every exercise value is a literal inside
 * buildNajdorfVariationExercisesList, so changing an exercise means editing that method body. The
 * mContext it reads for string lookups is not declared in this class.
 */
public class NajdorfVariationExercisesMaster extends ExercisesMaster {

    /**
     * Does nothing beyond forwarding the context to ExercisesMaster; the only state this class
     * later touches is mContext, read by every getString call in the builder.
     */
    public NajdorfVariationExercisesMaster(Context context) {
        super(context);
    }

    /**
     * Gets its result by straight-line code: for ids 1 to 27 it sets five local strings and makes
     * one full-data call, then for the rest it makes id-and-label calls, appending each Exercise
     * right after it is built. Nothing is cached, so each call repeats all the string lookups and
     * builds every Exercise again. The same five locals are reassigned for each exercise, so a new
     * block must set all five before its call or it silently reuses the previous exercise's
     * values. Earlier exercises are not affected by the reassignment, because Java strings are
     * immutable and only the reference was passed.
     */
    public List<Exercise> buildNajdorfVariationExercisesList() {
        // A new ArrayList on each call, so a caller that changes the returned list does not change
        // the list a later call returns.
        List<Exercise> exercisesList = new ArrayList<>();
        // exercise 1
        String startPosition = "2r3k1/1bqn1rb1/p3Q1p1/1p2P3/5B2/1PN5/1PP3P1/2KRR3 w - - 0 1";
        // Numbered move text in standard algebraic notation, ending with the result "1-0" as every
        // game here does. Spacing after move numbers is mixed, as in "14.Rhe1" beside "13. O-O-O",
        // so whatever reads this text meets both forms. The game ends on white's 23rd move with no
        // black reply, giving 23 + 22 = 45 half-moves, the number passed in the call below.
        String gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 Nbd7 8. f4 Nc5 9. e5 dxe5 10. fxe5 Nfd7 11. Bf4 g6 12. Qe2 Bg7 13. O-O-O Qc7 14.Rhe1 O-O 15. h4 b5 16. h5 Bb7 17. hxg6 hxg6 18. Qg4 Rac8 19.Nxe6 Nxb3+ 20. axb3 fxe6 21. Qxe6+ Rf7 22. Qxf7+ Kxf7 23. e6+ 1-0";
        // Space-separated moves written as from-square, hyphen, to-square, with no piece letters
        // and no capture or check marks. The first three entries replay the game's last three
        // half-moves, 22. Qxf7+ as e6-f7, Kxf7 as g8-f7 and 23. e6+ as e5-e6, so the line starts
        // at half-move 43; the last two entries go past the game's end. In every exercise here the
        // line has an odd number of entries, so it starts and ends with a move by the side to move
        // in the FEN.
        String correctMovesExpression = "e6-f7 g8-f7 e5-e6 f7-g8 f4-c7";
        // This comma-separated list of move indexes pairs by position with selectedSquares, so both
        // must have the same number of entries: four and four here. Every value shown is below the
        // exercise's half-move count, for example 44 below 45.
        String movesMarkedSquares = "35, 37, 41, 44";
        // Each entry is a run of two-character square names written with no separator, so
        // "f4c7e6f7" names four squares, f4, c7, e6 and f7. An entry may hold a single square, as
        // "g7" in exercise 5 does.
        String selectedSquares = "d4e6, c1b3, e6f7, f4c7e6f7";
        // The argument order differs from the order the locals were declared in:
        // correctMovesExpression goes before gameExpression, then comes the half-move count, then
        // the marked indexes, the square runs and the label. Swapping the two move strings would
        // still compile, since both are String. The id is a long literal.
        exercisesList.add(buildNajdorfVariationNotLockedExercise(1L, startPosition, correctMovesExpression, gameExpression, 45,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.achieving_advantage)));
        // exercise 2
        startPosition = "2qk1b1r/2r2ppp/p1Bp1n2/P2P4/1p1Q1P2/4R3/1PP3PP/R5K1 w - - 0 1";
        // The text is split over three literals joined with +; each piece but the last ends with a
        // space, so the joined moves do not run together as "9. Re1Nbd7".
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. O-O b5 8. Bb3 Bb7 9. Re1 " +
                "Nbd7 10. Bg5 Qb6 11. a4 b4 12. Nd5 exd5 13. exd5+ Ne5 14.a5 Qc5 15. Be3 Qc8 16. Ba4+ Kd8 17. f4 Nc4 18. Nc6+ " +
                "Bxc6 19. Bxc6 Nxe3 20. Rxe3 Ra7 21. Qd4 Rc7 22. Qxf6+ gxf6 23. Re8# 1-0";
        // Matches the game's final three half-moves, 22. Qxf6+ gxf6 23. Re8#, so this line ends
        // exactly where the game does, at half-move 45.
        correctMovesExpression = "d4-f6 g7-f6 e3-e8";
        movesMarkedSquares = "24, 40, 41";
        selectedSquares = "e1e8, d4a7, d4f6";
        // 45 again follows from the text: 23 white moves and 22 black replies.
        exercisesList.add(buildNajdorfVariationNotLockedExercise(2L, startPosition, correctMovesExpression, gameExpression, 45,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.advantage_or_victory)));
        // exercise 3
        startPosition = "r1r3k1/1bq1bppp/p4n2/1p2R1B1/8/PBN3Q1/1PP2PPP/2KR4 w - - 0 1";
        // The game ends on white's 20th move, so it has 20 + 19 = 39 half-moves, the value passed
        // below.
        gameExpression = "1. e4 c5 2. Nf3 d6 3.d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 b5 8. Bg5 Bb7 9. Qf3 Nbd7 " +
                "10. a3 Qb6 11. O-O-O Be7 12. Rhe1 O-O 13. Qg3 Rfc8 14. Nxe6 Nc5 15. Nxc5 Qxc5 16. e5 dxe5 17. Rxe5 Qc7 18. Bxf6 " +
                "Bxf6 19. Re8+ Rxe8 20. Qxc7 1-0";
        // Replays 18. Bxf6 Bxf6 19. Re8+ Rxe8 20. Qxc7 exactly; the first entry is half-move 18 *
        // 2 - 1 = 35 and the fifth is 39, the game's last.
        correctMovesExpression = "g5-f6 e7-f6 e5-e8 c8-e8 g3-c7";
        movesMarkedSquares = "33, 34, 35, 37";
        // The second entry is a run of five squares: g3, g8, f6, e5 and e7.
        selectedSquares = "g5f6, g3g8f6e5e7, g3e5c7, g3c7";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(3L, startPosition, correctMovesExpression, gameExpression, 39,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.achieving_advantage)));
        // exercise 4
        startPosition = "rn2nrk1/3b1pp1/p2pp2P/8/3qP2Q/1Bp4R/PPP3PP/5R1K w - - 0 1";
        // Ends on white's 23rd move, 23. Qe7, giving 45 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 b5 8. O-O Be7 9. Qf3 Qb6 10. " +
                "Be3 Qb7 11. Qg3 O-O 12. Bh6 Ne8 13. Rad1 Bd7 14. f4 Kh8 15. Bg5 Bxg5 16. fxg5 b4 17. Qh4 Kg8 18. Rd3 Qb6 19. Kh1 bxc3 20. Rh3 h6 " +
                "21. gxh6 Qxd4 22. h7+ Kh8 23. Qe7 1-0";
        // Replays 22. h7+ Kh8 23. Qe7, half-moves 43 to 45, with the last entry on the game's
        // final move.
        correctMovesExpression = "h6-h7 g8-h8 h4-e7";
        // A single-entry list pairs with the single selectedSquares entry below.
        movesMarkedSquares = "41";
        selectedSquares = "h6h7";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(4L, startPosition, correctMovesExpression, gameExpression, 45,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.victory_combination)));
        // exercise 5
        startPosition = "r4rk1/2q1bppp/2bppB2/p5P1/1p2P3/PPN2P1Q/1P5P/2KR2R1 w - - 0 1";
        // Ends with 22. gxh6#, giving 22 + 21 = 43 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 b5 8. Bg5 Be7 9. Qf3 Qb6 " +
                "10. O-O-O O-O 11. a3 Bb7 12. Qh3 Nc6 13. Be3 Nxd4 14. Bxd4 Qc7 15. f3 Bc6 16. g4 a5 17. g5 Nd7 18. Rhg1 Nc5 19. Bf6 Nxb3+ 20. cxb3 " +
                "b4 21. Qh6 gxh6 22. gxh6# 1-0";
        // Replays 21. Qh6 gxh6 22. gxh6#, half-moves 41 to 43.
        correctMovesExpression = "h3-h6 g7-h6 g5-h6";
        movesMarkedSquares = "40";
        // A one-square entry, paired with the single index on the line above.
        selectedSquares = "g7";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(5L, startPosition, correctMovesExpression, gameExpression, 43,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.victory_combination)));
        // exercise 6
        startPosition = "r2b3k/1b3prp/p1qppN1Q/1p6/4P3/1B6/PPP2PPP/3RR1K1 w - - 0 1";
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 b5 8. O-O Be7 9. Qf3 Qb6 " +
                "10. Be3 Qb7 11. Qg3 O-O 12. Bh6 Ne8 13. Rad1 Kh8 14. Bg5 Nf6 15. Bxf6 gxf6 16. Qe3 Nc6 17. Nxc6 Qxc6 18. Nd5 Bd8 19. Qh6 Rg8 20. Nxf6 Rg7 " +
                "21. Rfe1 Bb7 22. Bd5 exd5 23. exd5 Qxc2 24. Re8+ Rg8 25. Rxg8# 1-0";
        // Starts at 22. Bd5, half-move 43, and follows the game through 25. Rxg8#, so its seven
        // entries cover half-moves 43 to 49, the value passed below.
        correctMovesExpression = "b3-d5 e6-d5 e4-d5 c6-c2 e1-e8 g7-g8 e8-g8";
        movesMarkedSquares = "38, 41, 44, 45, 46";
        // Five entries pair with the five indexes on the line above. The third entry holds eleven
        // squares.
        selectedSquares = "h7, b3d5, c6d5h8e1e2e3e4e5e6e7e8, c2h7, h8";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(6L, startPosition, correctMovesExpression, gameExpression, 49,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.advantage_or_victory)));
        // exercise 7
        startPosition = "r2q3r/3bk2p/p2ppp2/2n4Q/3N4/1Bp5/PPP3PP/2KR3R w - - 0 1";
        // Ends with 21. Qg7#, giving 21 + 20 = 41 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 Nbd7 8. f4 Nc5 9. f5 Bd7 " +
                "10. Qf3 b5 11. Bg5 Be7 12. O-O-O b4 13. fxe6 fxe6 14. e5 bxc3 15. exf6 Bxf6 16. Bxf6 gxf6 17. Qh5+ Ke7 18. Nf5+ Kf8 19. Qh6+ Ke8 20. Nxd6+ " +
                "Ke7 21. Qg7# 1-0";
        // Seven entries, four of them by white: d4-f5, h5-h6, f5-d6 and h6-g7. The line starts at
        // 18. Nf5+, half-move 35, and ends on the game's last move at 41.
        correctMovesExpression = "d4-f5 e7-f8 h5-h6 f8-e8 f5-d6 e8-e7 h6-g7";
        movesMarkedSquares = "33";
        selectedSquares = "d4f5";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(7L, startPosition, correctMovesExpression, gameExpression, 41,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.checkmate_in_4_moves)));
        // exercise 8
        startPosition = "r1br3k/1q3pbp/pn2p1pQ/4P3/Np1N4/1B3P2/PPP3PP/3RR2K w - - 0 1";
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 Nf6 4. Nc3 cxd4 5. Nxd4 a6 6. Bc4 e6 7. O-O b5 8. Bb3 Be7 9. Qf3 Qb6 " +
                "10. Bg5 Nbd7 11. Rad1 b4 12. Na4 Qb7 13. Rfe1 O-O 14. Qg3 Re8 15. f3 Kh8 16. Kh1 Nf8 17. Bxf6 Bxf6 18. Qxd6 Rd8 19. Qc5 Nd7 20. Qh5 g6 " +
                "21. Qh6 Nb6 22. e5 Bg7 23. Nf5 Rg8 24. Nxg7 Rxg7 25. Rd8+ Rg8 26. Qh4 Bd7 27. Qf6# 1-0";
        // Follows the game from 23. Nf5 for seven entries, through 26. Qh4 as h6-h4, then leaves
        // it: the eighth entry g8-d8 replaces the game's 26...Bd7 and the line goes on with h4-d8,
        // h8-g7 and a4-b6. Its eleven entries would reach half-move 55, past the 53 passed below.
        correctMovesExpression = "d4-f5 d8-g8 f5-g7 g8-g7 d1-d8 g7-g8 h6-h4 g8-d8 h4-d8 h8-g7 a4-b6";
        movesMarkedSquares = "43, 44";
        selectedSquares = "d4f5, d1d8h6g7";
        // The integer is still the length of the game text, 27 white moves and 26 black, not the
        // length of the line above.
        exercisesList.add(buildNajdorfVariationNotLockedExercise(8L, startPosition, correctMovesExpression, gameExpression, 53,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.achieving_advantage)));
        // exercise 9
        startPosition = "rnbqk2r/4b1pp/p3p3/3p4/Np1Nn3/1B6/PPP3PP/R1BQ1RK1 w kq - 0 1";
        // The FEN castling field "kq" keeps black's castling rights, so its king and rooks on e8,
        // a8 and h8 count as unmoved.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 b5 8. f4 b4 9. Na4 Nxe4 " +
                "10. O-O d5 11. f5 Be7 12. fxe6 fxe6 13. Nxe6 Bxe6 14. Qh5+ g6 15. Qe5 Kd7 16. Bxd5 Bxd5 17. Qxd5+ Kc8 18. Qxe4 Ra7 19. Be3 Rb7 20. Rad1 Qe8 " +
                "21. Qg4+ Nd7 22. Nb6+ 1-0";
        // Starts at 13. Nxe6, half-move 25, and stops at 18. Qxe4 as d5-e4, half-move 35, before
        // the game's 18...Ra7 through 22. Nb6+. The 43 passed below counts the whole game, not
        // this shorter line.
        correctMovesExpression = "d4-e6 c8-e6 d1-h5 g7-g6 h5-e5 e8-d7 b3-d5 e6-d5 e5-d5 d7-c8 d5-e4";
        // Only two indexes here, so selectedSquares must also have exactly two entries.
        movesMarkedSquares = "23, 28";
        selectedSquares = "d4e6, e6h8";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(9L, startPosition, correctMovesExpression, gameExpression, 43,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.achieving_advantage)));
        // exercise 10
        startPosition = "3r1rk1/1b2bp1p/p3p1p1/2q1B3/8/1BpR3Q/PPP3PP/4R2K w - - 0 1";
        // Ends with 24. Rh8#, giving 24 + 23 = 47 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 b5 8. O-O Be7 9. f4 O-O " +
                "10. e5 dxe5 11. fxe5 Nfd7 12. Be3 Nxe5 13. Qh5 Nbc6 14. Rad1 Qc7 15. Kh1 Bb7 16. Bf4 g6 17. Qh3 Nxd4 18. Rxd4 Qc5 19. Bxe5 b4 20.Re1 bxc3 " +
                "21. Rd3 Rad8 22. Qxh7+ Kxh7 23. Rh3+ Kg8 24. Rh8# 1-0";
        // Replays 22. Qxh7+ Kxh7 23. Rh3+ Kg8 24. Rh8#, half-moves 43 to 47.
        correctMovesExpression = "h3-h7 g8-h7 d3-h3 h7-g8 h3-h8";
        // Four indexes here, all below the 47 passed in the call.
        movesMarkedSquares = "24, 26, 30, 41";
        selectedSquares = "h5e5, d1d8, f4c7, h3h7";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(10L, startPosition, correctMovesExpression, gameExpression, 47,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.victory_combination)));
        // exercise 11
        startPosition = "r1b1k2r/2q1bppp/p2ppn2/1pn3B1/3NP3/1BN2Q2/PPP2PPP/2KRR3 w kq - 0 1";
        // Ends with 15. Nd5 and no black reply, giving 15 + 14 = 29 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 b5 8. Qf3 Qc7 9. Bg5 " +
                "Be7 10. O-O-O Nbd7 11. Rhe1 Nc5 12. Nf5 exf5 13. Bxf6 Bxf6 14. exf5+ Be7 15. Nd5 1-0";
        // Starts at 12. Nf5, half-move 23, and follows the game to 15. Nd5 at 29, then adds c7-d7
        // and e1-e7, so its nine entries run to 31.
        correctMovesExpression = "d4-f5 e6-f5 g5-f6 e7-f6 e4-f5 f6-e7 c3-d5 c7-d7 e1-e7";
        movesMarkedSquares = "21, 26, 28";
        selectedSquares = "d4f5, e1e8f3a8, d5e1e7";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(11L, startPosition, correctMovesExpression, gameExpression, 29,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.achieving_advantage)));
        // exercise 12
        startPosition = "r1b1k2r/2q1bppp/p2ppn2/1pn3B1/3NP3/1BN2Q2/PPP2PPP/2KRR3 w kq - 0 1";
        // Same start position and same moves as the previous exercise through 12. Nf5; here black
        // answers 12...O-O instead of 12...exf5, and the game runs to 18. Ne4, 35 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 b5 8. Qf3 Qc7 9. Bg5 " +
                "Be7 10. O-O-O Nbd7 11. Rhe1 Nc5 12. Nf5 O-O 13. Nxe7+ Qxe7 14. e5 dxe5 15. Qxa8 Bb7 16. Qa7 Qc7 17. Bxf6 gxf6 18. Ne4 1-0";
        // Castling is written as the king's own two-square move, so 12...O-O appears as e8-g8,
        // which the FEN castling field "kq" allows. Fifteen entries from half-move 23 reach 37,
        // two past the game's end.
        correctMovesExpression = "d4-f5 e8-g8 f5-e7 c7-e7 e4-e5 d6-e5 f3-a8 c8-b7 a8-a7 e7-c7 g5-f6 g7-f6 c3-e4 f8-a8 a7-c5";
        movesMarkedSquares = "21, 23, 26, 34";
        selectedSquares = "d4f5, f5e7, f3a8e5f6, a7c7";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(12L, startPosition, correctMovesExpression, gameExpression, 35,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.achieving_advantage)));
        // exercise 13
        startPosition = "r1b4r/1p2kpp1/p3p3/4P2n/2qN4/2N5/PPPQ3P/2KR3R w - - 0 1";
        // Ends with 20. Qd8#, giving 20 + 19 = 39 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 Be7 8. g4 h6 9. g5 hxg5 " +
                "10.Bxg5 Nc6 11. Qd2 Qc7 12. O-O-O Ne5 13. f4 Nc4 14. Bxc4 Qxc4 15. e5 dxe5 16.fxe5 Nh5 17. Bxe7 Kxe7 18. Nf5+ exf5 19. Qd6+ Ke8 20. Qd8# 1-0";
        // Five entries, three of them by white: d4-f5, d2-d6 and d6-d8, replaying the game from
        // 18. Nf5+ to the end.
        correctMovesExpression = "d4-f5 e6-f5 d2-d6 e7-e8 d6-d8";
        movesMarkedSquares = "33";
        selectedSquares = "d4f5";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(13L, startPosition, correctMovesExpression, gameExpression, 39,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.checkmate_in_3_moves)));
        // exercise 14
        startPosition = "r3kb1r/2q3pp/p3p3/P2p1bB1/1p1Q4/1B6/1PP3PP/R4RK1 w kq - 0 1";
        // Ends with 22. Qh4#, giving 43 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 Nf6 4. Nc3 cxd4 5. Nxd4 a6 6. Bc4 e6 7. Be3 b5 8. Bb3 Bb7 9. f4 Nxe4 " +
                "10. Nxe4 Bxe4 11. O-O Nc6 12. f5 Nxd4 13. Qxd4 d5 14. fxe6 fxe6 15. a4 b4 16. a5 Qc7 17. Bg5 Bf5 18. Rxf5 exf5 " +
                "19. Re1+ Kf7 20. Bxd5+ Kg6 21. Re6+ Kh5 22. Qh4# 1-0";
        // Starts at 18. Rxf5, half-move 35, and its nine entries follow the game to the end at 43.
        correctMovesExpression = "f1-f5 e6-f5 a1-e1 e8-f7 b3-d5 f7-g6 e1-e6 g6-h5 d4-h4";
        movesMarkedSquares = "33";
        selectedSquares = "f1f5";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(14L, startPosition, correctMovesExpression, gameExpression, 43,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.advantage_or_victory)));
        // exercise 15
        startPosition = "1rbqkb1r/4n1pp/p2pPn2/3Bp3/Np2P3/4B3/PPP3PP/R2Q1RK1 w kq - 0 1";
        // Ends with 19. Qf7#, giving 37 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. O-O b5 8. Bb3 b4 9. Na4 Bd7 " +
                "10. f4 Nc6 11. f5 e5 12. Ne6 fxe6 13. fxe6 Bc8 14. Be3 Rb8 15. Bd5 Ne7 16. Rxf6 gxf6 17. Bc6+ Nxc6 18. Qh5+ Ke7 19. Qf7# 1-0";
        // Replays 16. Rxf6 gxf6 17. Bc6+ Nxc6 18. Qh5+ Ke7 19. Qf7#, half-moves 31 to 37.
        correctMovesExpression = "f1-f6 g7-f6 d5-c6 e7-c6 d1-h5 e8-e7 h5-f7";
        movesMarkedSquares = "26, 28, 29";
        // The middle entry is the single square c6.
        selectedSquares = "b6d8, c6, f1f6";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(15L, startPosition, correctMovesExpression, gameExpression, 37,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.advantage_or_victory)));
        // exercise 16
        startPosition = "r1b3k1/2qnrppp/p3p3/1pn1P3/3N4/1BN3Q1/PPP3PP/2KRR3 w - - 0 1";
        // Ends with 19. Nxe7+, giving 37 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 Nbd7 8. Bg5 Nc5 9. f4 Be7 " +
                "10. Qf3 Qc7 11. O-O-O O-O 12. Rhe1 Re8 13. e5 dxe5 14. fxe5 Nfd7 15. Bxe7 Rxe7 16. Qg3 b5 17. Nd5 exd5 18. Nf5 g6 19. Nxe7+ 1-0";
        // Replays 17. Nd5 exd5 18. Nf5 g6 19. Nxe7+, half-moves 33 to 37.
        correctMovesExpression = "c3-d5 e6-d5 d4-f5 g7-g6 f5-e7";
        movesMarkedSquares = "31, 34";
        selectedSquares = "c3d5, g3g7f5e7";
        // This call passes three extra arguments, 5, "2" and "e7g7", beyond the usual ones. The
        // last is written in the same square-run form as selectedSquares entries.
        exercisesList.add(buildNajdorfVariationNotLockedExercise(16L, startPosition, correctMovesExpression, gameExpression, 37,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.achieving_advantage), 5, "2", "e7g7"));
        // exercise 17
        startPosition = "r3k2r/3n1ppp/pqN5/3ppP2/1b2b3/1B6/PP4PP/R1BQR2K w kq - 0 1";
        // Ends with 23. Qe6#, giving 45 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 Nbd7 8. O-O b5 9. f4 b4 " +
                "10. Na4 Bb7 11. c3 bxc3 12. Nxc3 Nxe4 13. Nxe4 Bxe4 14. f5 e5 15. Re1 d5 16. Kh1 Bb4 17. Nc6 Qb6 18. Rxe4 dxe4 19. Bxf7+ Kxf7 20. Qxd7+ Kg8 " +
                "21. f6 gxf6 22. Bh6 Bf8 23. Qe6# 1-0";
        // Starts at 18. Rxe4, half-move 35, and follows the game for eleven entries to 45.
        correctMovesExpression = "e1-e4 d5-e4 b3-f7 e8-f7 d1-d7 f7-g8 f5-f6 g7-f6 c1-h6 b4-f8 d7-e6";
        movesMarkedSquares = "33, 40";
        selectedSquares = "e1e4, d7g7";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(17L, startPosition, correctMovesExpression, gameExpression, 45,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.advantage_or_victory)));
        // exercise 18
        startPosition = "2r2rk1/1b1n2pp/p7/qpbN2P1/3Q4/P3B3/BPP4P/2KR2R1 w - - 0 1";
        // Ends with 22. Qh4#, giving 43 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. a3 Be7 8. Ba2 O-O 9. g4 Nc6 " +
                "10. g5 Nxd4 11. Qxd4 Nd7 12. Be3 b5 13. f4 Bb7 14. Rg1 Rc8 15. O-O-O Qa5 16. f5 d5 17. fxe6 fxe6 18. exd5 exd5 19. Nxd5 Bc5 20. Ne7+ Kh8 " +
                "21. Ng6+ hxg6 22. Qh4# 1-0";
        // Replays 20. Ne7+ Kh8 21. Ng6+ hxg6 22. Qh4#, three white moves among five entries,
        // half-moves 39 to 43.
        correctMovesExpression = "d5-e7 g8-h8 e7-g6 h7-g6 d4-h4";
        movesMarkedSquares = "37";
        selectedSquares = "d5e7";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(18L, startPosition, correctMovesExpression, gameExpression, 43,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.checkmate_in_3_moves)));
        // exercise 19
        startPosition = "r2q1rk1/1b2b2p/p2ppppQ/6P1/1p1BP3/1P3PN1/1PP4P/R3K1R1 w Q - 0 1";
        // Ends with 21. Qxh5#, giving 41 half-moves; the FEN castling field "Q" keeps only white's
        // queenside right.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 Be7 8. g4 O-O 9.Be3 " +
                "Nc6 10. Rg1 Nxd4 11. Bxd4 b5 12. g5 Nd7 13. Qh5 b4 14. Ne2 Bb7 15. Ng3 Nc5 16. f3 Nxb3 17. axb3 g6 18. Qh6 f6 19. Nh5 gxh5 20. gxf6+ Kf7 " +
                "21. Qxh5# 1-0";
        // Replays 19. Nh5 gxh5 20. gxf6+ Kf7 21. Qxh5#, half-moves 37 to 41.
        correctMovesExpression = "g3-h5 g6-h5 g5-f6 g8-f7 h6-h5";
        movesMarkedSquares = "35, 36";
        selectedSquares = "g3h5, h6g7";
        // Uses the same longer argument list as exercise 16, with 5, "0" and the single square
        // "g7". In both such calls the first extra value equals the number of entries in
        // correctMovesExpression, five each time.
        exercisesList.add(buildNajdorfVariationNotLockedExercise(19L, startPosition, correctMovesExpression, gameExpression, 41,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.advantage_or_victory), 5, "0", "g7"));
        // exercise 20
        startPosition = "r4r1k/1bnqb2p/p4p2/1p1ppPp1/4P1Q1/1BN4R/PPP2BPP/2KR4 w - g6 0 1";
        // Ends with 27. Qg6#, giving 53 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 b5 8. Qf3 Bb7 9. Bg5 Nc6 " +
                "10. O-O-O Nxd4 11. Rxd4 Be7 12. Rhd1 O-O 13. Qg3 Ne8 14. f4 f6 15. Bh4 Kh8 16. f5 e5 17. R4d3 Nc7 18. Qg4 Qd7 19. Rh3 d5 20. Bf2 g5 21. Rxh7+ Kxh7 " +
                "22. Qh5+ Kg8 23. Qg6+ Kh8 24. Rd3 g4 25. Qh5+ Kg7 26. Qxg4+ Kf7 27. Qg6# 1-0";
        // The FEN en passant field "g6" is the square passed over by 20...g5. The line's thirteen
        // entries start at 21. Rxh7+, half-move 41, and follow the game to 53.
        correctMovesExpression = "h3-h7 h8-h7 g4-h5 h7-g8 h5-g6 g8-h8 d1-d3 g5-g4 g6-h5 h8-g7 h5-g4 g7-f7 g4-g6";
        movesMarkedSquares = "39, 46, 47";
        selectedSquares = "h3h7, d3h3h8, g4h3";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(20L, startPosition, correctMovesExpression, gameExpression, 53,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.victory_combination)));
        // exercise 21
        startPosition = "r1b1k2r/4bp1p/pq1p1p2/1p3p2/4P3/1PN2Q2/1PP2PPP/2KRR3 w kq - 0 1";
        // Ends with 18. Qxa8, giving 35 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 b5 8. Bg5 Be7 9. Qf3 " +
                "Qb6 10. O-O-O Nbd7 11. Rhe1 Nc5 12. Nf5 Nxb3+ 13. axb3 exf5 14. Bxf6 gxf6 15. Nd5 Qd8 16. Nxe7 Kxe7 17. exf5+ Kf8 18. Qxa8 1-0";
        // Follows the game from 15. Nd5 for three entries, then leaves it at the fourth: d8-e7
        // takes on e7 with the queen where the game played 16...Kxe7. Nine entries from half-move
        // 29 reach 37, past the 35 passed below.
        correctMovesExpression = "c3-d5 b6-d8 d5-e7 d8-e7 e4-f5 e7-e1 d1-e1 e8-d7 f3-a8";
        movesMarkedSquares = "27, 32";
        selectedSquares = "c3d5, e1e7f3a8";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(21L, startPosition, correctMovesExpression, gameExpression, 35,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.achieving_advantage)));
        // exercise 22
        startPosition = "r6Q/1bkqb2p/p2p4/1p1P1r2/8/2N1R3/PPP2PPP/R5K1 w - - 0 1";
        // Ends with 24. Ra3#, giving 47 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 b5 8. O-O Be7 9. Qf3 Qc7 " +
                "10. Re1 Nc6 11. Nxc6 Qxc6 12. Bg5 Bb7 13. Bxf6 gxf6 14. Bd5 exd5 15. exd5 Qd7 16. Qxf6 Rg8 17. Re3 Kd8 18. Qxf7 Rf8 19. Qg7 Rf5 20. Qh8+ Kc7 " +
                "21. Nxb5+ axb5 22. Rc3+ Kb6 23. Qd4+ Ka6 24. Ra3# 1-0";
        // Starts at 21. Nxb5+ and answers it with a6-b5, the pawn capture 21...axb5 played in this
        // game.
        correctMovesExpression = "c3-b5 a6-b5 e3-c3 c7-b6 h8-d4 b6-a6 c3-a3";
        movesMarkedSquares = "30, 39";
        selectedSquares = "f6h8, c3b5";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(22L, startPosition, correctMovesExpression, gameExpression, 47,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.advantage_or_victory)));
        // exercise 23
        startPosition = "r6Q/1bkqb2p/p2p4/1p1P1r2/8/2N1R3/PPP2PPP/R5K1 w - - 0 1";
        // Same start position and same moves as exercise 22 through 21. Nxb5+; here black replies
        // 21...Qxb5 and the game ends 24. Qxh7+, still 47 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 b5 8. O-O Be7 9. Qf3 Qc7 " +
                "10. Re1 Nc6 11. Nxc6 Qxc6 12. Bg5 Bb7 13. Bxf6 gxf6 14. Bd5 exd5 15. exd5 Qd7 16. Qxf6 Rg8 17. Re3 Kd8 18. Qxf7 Rf8 19. Qg7 Rf5 20. Qh8+ Kc7 " +
                "21. Nxb5+ Qxb5 22. Rxe7+ Kb6 23. Rxb7+ Kxb7 24. Qxh7+ 1-0";
        // Differs from exercise 22's line from its second entry, d7-b5 instead of a6-b5, matching
        // this game's 21...Qxb5.
        correctMovesExpression = "c3-b5 d7-b5 e3-e7 c7-b6 e7-b7 b6-b7 h8-h7";
        movesMarkedSquares = "30, 39, 43, 46";
        // The first two index and square entries repeat exercise 22's, since both games are the
        // same up to half-move 41.
        selectedSquares = "f6h8, c3b5, e7b7, h7b7f5";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(23L, startPosition, correctMovesExpression, gameExpression, 47,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.advantage_or_victory)));
        // exercise 24
        startPosition = "r2k1r2/1bq1b1Qp/p2p4/3P4/B1p5/8/PP3PPP/R3R1K1 w - - 0 22";
        // The FEN ends "0 22" where the other positions end "0 1"; 22 is the number of white's
        // move at which the line below starts. The game ends 23. Re8#, giving 45 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 b5 7. Bb3 e6 8. O-O Qb6 9. Be3 Qb7 " +
                "10. Qf3 Nc6 11. Nxc6 Qxc6 12. Bg5 Be7 13. Rfe1 Bb7 14. Nd5 exd5 15. exd5 Qd7 16. Bxf6 gxf6 17. Qxf6 Rg8 18. c4 bxc4 19. Ba4 Kd8 20. Qxf7 Rf8 21. " +
                "Qg7 Qc7 22. Qxf8+ Bxf8 23. Re8# 1-0";
        // Three entries, two of them by white: 22. Qxf8+ Bxf8 23. Re8#, half-moves 43 to 45.
        correctMovesExpression = "g7-f8 e7-f8 e1-e8";
        movesMarkedSquares = "26, 32, 34, 35";
        selectedSquares = "d5e7, f6h8, c4c5c6, b3a4";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(24L, startPosition, correctMovesExpression, gameExpression, 45,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.checkmate_in_2_moves)));
        // exercise 25
        startPosition = "r1b2rk1/5ppp/p2pp3/1p2q3/3NP3/1P3Q2/1PP2P1P/1K1R2R1 w - - 0 1";
        // Ends with 22. Ne7#, giving 43 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 b5 8. Bg5 Be7 9. Qf3 " +
                "Qb6 10. O-O-O Qb7 11. Rhe1 O-O 12. g4 Nbd7 13. Bxf6 Bxf6 14. Kb1 Nc5 15. g5 Be7 16. Nd5 Nxb3 17. Nxe7+ Qxe7 18. axb3 Qxg5 19. Rg1 Qe5 20. Nc6 " +
                "Qc5 21. Qf6 g6 22. Ne7# 1-0";
        // Replays 20. Nc6 Qc5 21. Qf6 g6 22. Ne7#, half-moves 39 to 43.
        correctMovesExpression = "d4-c6 e5-c5 f3-f6 g7-g6 c6-e7";
        movesMarkedSquares = "37";
        selectedSquares = "d4c6";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(25L, startPosition, correctMovesExpression, gameExpression, 43,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.advantage_or_victory)));
        // exercise 26
        startPosition = "r3n1k1/3b2pp/p1qppb1B/1p1N4/4P3/1B3Q2/PPP3PP/5RK1 w - - 0 1";
        // Ends with 24. Rxf8#, giving 47 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 b5 8. O-O Be7 9. Qf3 " +
                "Qc7 10. Qg3 O-O 11. Bh6 Ne8 12. Rad1 Bd7 13. f4 Nc6 14. Nxc6 Qxc6 15. f5 Bf6 16. fxe6 fxe6 17. Nd5 Bd8 18. Rxf8+ Kxf8 19. Rf1+ Kg8 " +
                "20. Qf3 Bf6 21. Ne7+ Bxe7 22. Qf7+ Kh8 23. Qf8+ Bxf8 24. Rxf8# 1-0";
        // Starts at 21. Ne7+, half-move 41, and follows the game for seven entries to 47.
        correctMovesExpression = "d5-e7 f6-e7 f3-f7 g8-h8 f7-f8 e7-f8 f1-f8";
        movesMarkedSquares = "31, 38";
        selectedSquares = "d5c3, f8";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(26L, startPosition, correctMovesExpression, gameExpression, 47,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.advantage_or_victory)));
        // exercise 27
        startPosition = "r1b2rk1/3nbppp/p3q3/1p1pPN2/4N3/8/PPP3PP/R1BQ1R1K w - - 0 1";
        // Ends with 18. Nxd5, giving 35 half-moves.
        gameExpression = "1. e4 c5 2. Nf3 d6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 a6 6. Bc4 e6 7. Bb3 Be7 8. O-O O-O 9. f4 b5 " +
                "10. e5 dxe5 11. fxe5 Nd5 12. Ne4 Qb6 13. Kh1 Nd7 14. Bxd5 exd5 15. Nf5 Qe6 16. Qxd5 Qxd5 17. Nxe7+ Kh8 18. Nxd5 1-0";
        correctMovesExpression = "d1-d5 e6-d5 f5-e7 g8-h8 e7-d5";
        // The line above replays 16. Qxd5 Qxd5 17. Nxe7+ Kh8 18. Nxd5, half-moves 31 to 35.
        movesMarkedSquares = "29, 30, 32";
        selectedSquares = "d5d1, a8e7, g8d5";
        exercisesList.add(buildNajdorfVariationNotLockedExercise(27L, startPosition, correctMovesExpression, gameExpression, 35,
                movesMarkedSquares, selectedSquares, mContext.getString(R.string.winning_a_piece)));
        // exercise 28
        Exercise firstMove = buildNajdorfVariationLockedExercise(28L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 29
        firstMove = buildNajdorfVariationLockedExercise(29L, mContext.getString(R.string.victory_combination));
        exercisesList.add(firstMove);
        // exercise 30
        firstMove = buildNajdorfVariationLockedExercise(30L, mContext.getString(R.string.victory_combination));
        exercisesList.add(firstMove);
        // exercise 31
        firstMove = buildNajdorfVariationLockedExercise(31L, mContext.getString(R.string.winning_material));
        exercisesList.add(firstMove);
        // exercise 32
        firstMove = buildNajdorfVariationLockedExercise(32L, mContext.getString(R.string.victory_combination));
        exercisesList.add(firstMove);
        // exercise 33
        firstMove = buildNajdorfVariationLockedExercise(33L, mContext.getString(R.string.achieving_advantage));
        exercisesList.add(firstMove);
        // exercise 34
        firstMove = buildNajdorfVariationLockedExercise(34L, mContext.getString(R.string.checkmate_in_2_moves));
        exercisesList.add(firstMove);
        // exercise 35
        firstMove = buildNajdorfVariationLockedExercise(35L, mContext.getString(R.string.victory_combination));
        exercisesList.add(firstMove);
        // exercise 36
        firstMove = buildNajdorfVariationLockedExercise(36L, mContext.getString(R.string.checkmate_in_4_moves));
        exercisesList.add(firstMove);
        // exercise 37
        firstMove = buildNajdorfVariationLockedExercise(37L, mContext.getString(R.string.checkmate_in_2_moves));
        exercisesList.add(firstMove);
        // exercise 38
        firstMove = buildNajdorfVariationLockedExercise(38L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 39
        firstMove = buildNajdorfVariationLockedExercise(39L, mContext.getString(R.string.achieving_advantage));
        exercisesList.add(firstMove);
        // exercise 40
        firstMove = buildNajdorfVariationLockedExercise(40L, mContext.getString(R.string.achieving_advantage));
        exercisesList.add(firstMove);
        // exercise 41
        firstMove = buildNajdorfVariationLockedExercise(41L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 42
        firstMove = buildNajdorfVariationLockedExercise(42L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 43
        firstMove = buildNajdorfVariationLockedExercise(43L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 45
        firstMove = buildNajdorfVariationLockedExercise(45L, mContext.getString(R.string.advantage_or_victory));
        // The label for each id is resolved through mContext at the moment the list is built, like
        // every getString call above.
        exercisesList.add(firstMove);
        // exercise 46
        firstMove = buildNajdorfVariationLockedExercise(46L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 47
        firstMove = buildNajdorfVariationLockedExercise(47L, mContext.getString(R.string.achieving_advantage));
        exercisesList.add(firstMove);
        // exercise 48
        firstMove = buildNajdorfVariationLockedExercise(48L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 49
        firstMove = buildNajdorfVariationLockedExercise(49L, mContext.getString(R.string.checkmate_in_4_moves));
        exercisesList.add(firstMove);
        // exercise 50
        firstMove = buildNajdorfVariationLockedExercise(50L, mContext.getString(R.string.achieving_advantage));
        exercisesList.add(firstMove);
        // exercise 51
        firstMove = buildNajdorfVariationLockedExercise(51L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 52
        firstMove = buildNajdorfVariationLockedExercise(52L, mContext.getString(R.string.achieving_advantage));
        exercisesList.add(firstMove);
        // exercise 54
        firstMove = buildNajdorfVariationLockedExercise(54L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 55
        firstMove = buildNajdorfVariationLockedExercise(55L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 57
        firstMove = buildNajdorfVariationLockedExercise(57L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 58
        firstMove = buildNajdorfVariationLockedExercise(58L, mContext.getString(R.string.checkmate_in_2_moves));
        exercisesList.add(firstMove);
        // exercise 59
        firstMove = buildNajdorfVariationLockedExercise(59L, mContext.getString(R.string.checkmate_in_3_moves));
        exercisesList.add(firstMove);
        // exercise 60
        firstMove = buildNajdorfVariationLockedExercise(60L, mContext.getString(R.string.victory_combination));
        exercisesList.add(firstMove);
        // exercise 61
        firstMove = buildNajdorfVariationLockedExercise(61L, mContext.getString(R.string.achieving_advantage));
        exercisesList.add(firstMove);
        // exercise 62
        firstMove = buildNajdorfVariationLockedExercise(62L, mContext.getString(R.string.achieving_advantage));
        exercisesList.add(firstMove);
        // exercise 63
        firstMove = buildNajdorfVariationLockedExercise(63L, mContext.getString(R.string.achieving_advantage));
        exercisesList.add(firstMove);
        // exercise 64
        firstMove = buildNajdorfVariationLockedExercise(64L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 65
        firstMove = buildNajdorfVariationLockedExercise(65L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 66
        firstMove = buildNajdorfVariationLockedExercise(66L, mContext.getString(R.string.victory_combination));
        exercisesList.add(firstMove);
        // exercise 67
        firstMove = buildNajdorfVariationLockedExercise(67L, mContext.getString(R.string.achieving_advantage));
        exercisesList.add(firstMove);
        // exercise 68
        firstMove = buildNajdorfVariationLockedExercise(68L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 69
        firstMove = buildNajdorfVariationLockedExercise(69L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 70
        firstMove = buildNajdorfVariationLockedExercise(70L, mContext.getString(R.string.achieving_advantage));
        // Each block below still has to make its own getString lookup; no label string is reused
        // from an earlier exercise.
        exercisesList.add(firstMove);
        // exercise 71
        firstMove = buildNajdorfVariationLockedExercise(71L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 72
        firstMove = buildNajdorfVariationLockedExercise(72L, mContext.getString(R.string.victory_combination));
        exercisesList.add(firstMove);
        // exercise 73
        firstMove = buildNajdorfVariationLockedExercise(73L, mContext.getString(R.string.victory_combination));
        exercisesList.add(firstMove);
        // exercise 74
        firstMove = buildNajdorfVariationLockedExercise(74L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 75
        firstMove = buildNajdorfVariationLockedExercise(75L, mContext.getString(R.string.victory_combination));
        exercisesList.add(firstMove);
        // exercise 76
        firstMove = buildNajdorfVariationLockedExercise(76L, mContext.getString(R.string.checkmate_in_2_moves));
        exercisesList.add(firstMove);
        // exercise 77
        firstMove = buildNajdorfVariationLockedExercise(77L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 78
        firstMove = buildNajdorfVariationLockedExercise(78L, mContext.getString(R.string.checkmate_in_2_moves));
        exercisesList.add(firstMove);
        // exercise 79
        firstMove = buildNajdorfVariationLockedExercise(79L, mContext.getString(R.string.checkmate_in_3_moves));
        exercisesList.add(firstMove);
        // exercise 80
        firstMove = buildNajdorfVariationLockedExercise(80L, mContext.getString(R.string.achieving_advantage));
        exercisesList.add(firstMove);
        // exercise 81
        firstMove = buildNajdorfVariationLockedExercise(81L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 82
        firstMove = buildNajdorfVariationLockedExercise(82L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 83
        firstMove = buildNajdorfVariationLockedExercise(83L, mContext.getString(R.string.achieving_advantage));
        exercisesList.add(firstMove);
        // exercise 84
        firstMove = buildNajdorfVariationLockedExercise(84L, mContext.getString(R.string.achieving_advantage));
        exercisesList.add(firstMove);
        // exercise 85
        firstMove = buildNajdorfVariationLockedExercise(85L, mContext.getString(R.string.victory_combination));
        exercisesList.add(firstMove);
        // exercise 86
        firstMove = buildNajdorfVariationLockedExercise(86L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 87
        firstMove = buildNajdorfVariationLockedExercise(87L, mContext.getString(R.string.achieving_advantage));
        exercisesList.add(firstMove);
        // exercise 88
        firstMove = buildNajdorfVariationLockedExercise(88L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 89
        firstMove = buildNajdorfVariationLockedExercise(89L, mContext.getString(R.string.winning_a_piece));
        // This label, winning_a_piece, is also used by exercise 27 above.
        exercisesList.add(firstMove);
        // exercise 90
        firstMove = buildNajdorfVariationLockedExercise(90L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 91
        firstMove = buildNajdorfVariationLockedExercise(91L, mContext.getString(R.string.achieving_advantage));
        exercisesList.add(firstMove);
        // exercise 92
        firstMove = buildNajdorfVariationLockedExercise(92L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 93
        firstMove = buildNajdorfVariationLockedExercise(93L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 94
        firstMove = buildNajdorfVariationLockedExercise(94L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 95
        firstMove = buildNajdorfVariationLockedExercise(95L, mContext.getString(R.string.achieving_advantage));
        exercisesList.add(firstMove);
        // exercise 97
        firstMove = buildNajdorfVariationLockedExercise(97L, mContext.getString(R.string.achieving_advantage));
        exercisesList.add(firstMove);
        // exercise 98
        firstMove = buildNajdorfVariationLockedExercise(98L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 99
        firstMove = buildNajdorfVariationLockedExercise(99L, mContext.getString(R.string.checkmate_in_3_moves));
        exercisesList.add(firstMove);
        // exercise 100
        firstMove = buildNajdorfVariationLockedExercise(100L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 101
        firstMove = buildNajdorfVariationLockedExercise(101L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // exercise 102
        firstMove = buildNajdorfVariationLockedExercise(102L, mContext.getString(R.string.advantage_or_victory));
        exercisesList.add(firstMove);
        // The list holds 98 entries, 27 full-data exercises and 71 made from an id and label only,
        // in the order they were added.
        return exercisesList;
    }
}
