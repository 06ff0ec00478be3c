/*
 * Builds the ordered list of Chelyabinsk-variation exercises returned by
 * buildChelyabinskVariationExercisesList. Its only outside input is the Context, which it reads
 * later through the inherited mContext to fetch localized category labels. The first block passes
 * each helper call a full puzzle record: an id, a FEN position, a dash-separated solution line,
 * the source game in algebraic notation, an integer, two comma-separated strings and a label. The
 * second block passes only an id and a label to a separate locked builder, and both builders are
 * inherited from ExercisesMaster.
 */
package ru.landario.combinationsinthesiciliandefenselite.databases;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.models.Exercise;

/**
 * Declares no fields of its own. Apart from the literals, every value it uses comes through the
 * superclass, so an instance is only usable once ExercisesMaster's constructor has run.
 */
public class ChelyabinskVariationDatabaseMaster extends ExercisesMaster {

    /**
     * Hands the Context straight up, as Java requires before anything else. The list method later
     * reads mContext, not this parameter, so labels are resolved against whatever the superclass
     * keeps.
     */
    public ChelyabinskVariationDatabaseMaster(Context context) {
        super(context);
    }

    /**
     * Each call creates a new ArrayList and appends entries in source order, so ids come out
     * ascending. Labels are fetched with mContext.getString at build time, which resolves against
     * the Context's current resources. A list built before a locale change keeps the old text
     * until this method runs again.
     */
    public List<Exercise> buildChelyabinskVariationExercisesList() {
        // A local list rather than a cached field, so each caller owns its list and changing it
        // does not affect lists handed to other callers.
        List<Exercise> list = new ArrayList<>();

        // Argument layout for the unlocked builder: the id; a FEN position with White to move; the
        // solution as space-separated from-to square pairs; the full game in standard algebraic
        // notation; an integer; two comma-separated strings; and the label. The FEN fullmove
        // number shows where the solution starts in the game. Here the FEN ends in "0 14", and the
        // first pair, c6-a8, is the game's 14. Qxa8.
        list.add(buildChelyabinskVariationNotLockedExercise(401L,
                "r2qkb1r/3b1p1p/p1Qp4/3Npp2/2P1P3/p7/PP3PPP/R3KB1R w KQkq - 0 14",
                "c6-a8 d8-a8 d5-c7 e8-d8 c7-a8",
                "1. e4 c5 2. Nf3 Nc6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 e5 6. Ndb5 d6 7. Bg5 a6 8. Na3 b5 9. Bxf6 gxf6 10. Nd5 f5 11. c4 b4 12. Qa4 bxa3 13. Qxc6+ Bd7 14. Qxa8 Qxa8 15. Nc7+ Kd8 16. Nxa8 Be7 17. Nb6 d5 18. cxd5 axb2 19. Rb1 Bb4+ 20. Kd1 1-0",
                39, "25", "c6a8",
                mContext.getString(R.string.winning_a_piece)));

        // The solution line can run past the end of the game record. The game stops after 18. Be6,
        // but the line continues with d5-c5 and h5-f7. The sixth and seventh arguments each hold
        // two comma-separated items, and every unlocked entry keeps those two counts equal, so an
        // edit to one should keep the other's count in step.
        list.add(buildChelyabinskVariationNotLockedExercise(402L,
                "3qk2r/1p3pbp/p2p1p2/2rnpB1Q/8/N1P5/PP3PPP/3RK2R w Kk - 0 17",
                "d1-d5 c5-d5 f5-e6 d5-c5 h5-f7",
                "1. e4 c5 2. Nf3 Nc6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 e5 6. Ndb5 d6 7. Bg5 a6 8. Na3 Be6 9. Bxf6 gxf6 10. Nd5 Bxd5 11. exd5 Ne7 12. c3 Bh6 13. Qh5 Bg7 14. Rd1 Rc8 15. Bd3 Rc5 16. Bf5 Nxd5 17. Rxd5 Rxd5 18. Be6 1-0",
                35, "31, 34", "d1d5, d5f7h5",
                mContext.getString(R.string.advantage_or_victory)));

        // As in every unlocked entry, the line has an odd number of pairs, so it starts and ends
        // with a White move. Here there are five pairs: White's d5-f6, g2-e4 and h5-h7, with
        // Black's replies between them, matching the game from 21. Nf6 to 23. Qxh7#.
        list.add(buildChelyabinskVariationNotLockedExercise(403L,
                "1r3r1k/3q1pbp/3pb3/pp1Np2Q/8/2P3P1/PP3PBP/3R1RK1 w - - 0 21",
                "d5-f6 g7-f6 g2-e4 h8-g8 h5-h7",
                "1. e4 c5 2. Nf3 Nc6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 e5 6. Ndb5 d6 7. Bg5 a6 8. Na3 b5 9. Bxf6 gxf6 10. Nd5 Bg7 11. c3 f5 12. exf5 Bxf5 13. Nc2 Be6 14. Nce3 Ne7 15. g3 Nxd5 16. Nxd5 O-O 17. Bg2 a5 18. O-O Rb8 19. Qh5 Kh8 20. Rad1 Qd7 21. Nf6 Bxf6 22. Be4 Kg8 23. Qxh7# 1-0",
                45, "39, 42", "f6d5, h5h7e4",
                mContext.getString(R.string.advantage_or_victory)));

        // A seven-pair line whose first pair, a3-b5, is the game's 15. Nxb5, in step with the FEN
        // fullmove number 15. It goes one pair, c7-d5, past the game's last move, 17. Nc7+.
        list.add(buildChelyabinskVariationNotLockedExercise(404L,
                "r2qkb1r/4np1p/p7/1p1ppP2/8/N1P2Q2/PP3PPP/R3KB1R w KQkq - 0 15",
                "a3-b5 e7-c6 f3-d5 d8-d5 b5-c7 e8-d8 c7-d5",
                "1. e4 c5 2. Nf3 Nc6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 e5 6. Ndb5 d6 7. Bg5 a6 8. Na3 b5 9. Bxf6 gxf6 10. Nd5 f5 11. c3 Be6 12. exf5 Bxd5 13. Qxd5 Ne7 14. Qf3 d5 15. Nxb5 Nc6 16. Qxd5 Qxd5 17. Nc7+ 1-0",
                33, "27", "a3b5",
                mContext.getString(R.string.achieving_advantage)));

        // The longest line in the list, at eleven pairs. Its length is still odd, so White has the
        // last move, e7-c7, although the game record already ends at 20. Qxf7.
        list.add(buildChelyabinskVariationNotLockedExercise(405L,
                "r6r/1p2knbp/p2ppp2/4p2Q/Pq2P3/N1NR4/1PP2PPP/R5K1 w - - 0 17",
                "c3-d5 e6-d5 d3-b3 b4-e4 b3-b7 e7-d8 h5-f7 e4-g4 f7-e7 d8-c8 e7-c7",
                "1. e4 c5 2. Nf3 Nc6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 e5 6. Ndb5 d6 7. a4 a6 8. Na3 Be6 9. Bg5 Qa5 10. Bxf6 gxf6 11. Bc4 Qb4 12. Bxe6 fxe6 13. Qh5+ Ke7 14. O-O Bg7 15. Rfd1 Nd8 16. Rd3 Nf7 17. Nd5+ exd5 18. Rb3 Qxe4 19. Rxb7+ Kd8 20. Qxf7 1-0",
                39, "31, 38", "c3d5, g7d7",
                mContext.getString(R.string.advantage_or_victory)));

        // Five pairs, from e3-c4 (the game's 20. Nxc4) to f4-g6, which is the game's closing 22.
        // Ng6#. Both comma-separated arguments hold a single item.
        list.add(buildChelyabinskVariationNotLockedExercise(406L,
                "5rk1/r5bp/p1np4/qp3p1Q/2b1pN2/1BP1N3/PP3PPP/R3K2R w KQ - 0 20",
                "e3-c4 b5-c4 b3-c4 g8-h8 f4-g6",
                "1. e4 c5 2. Nf3 Nc6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 e5 6. Ndb5 d6 7. Bg5 a6 8. Na3 b5 9. Bxf6 gxf6 10. Nd5 f5 11. c3 Bg7 12. exf5 Bxf5 13. Nc2 Be6 14. Nce3 O-O 15. Bd3 f5 16. Qh5 e4 17. Bc2 Ra7 18. Nf4 Bc4 19. Bb3 Qa5 20. Nxc4 bxc4 21. Bxc4+ Kh8 22. Ng6# 1-0",
                43, "37", "e3c4",
                mContext.getString(R.string.advantage_or_victory)));

        // Both comma-separated arguments hold three items here, the most in the list, shared only
        // with 408. The line stops at f6-g7, one pair past the game's final 21. Nf5.
        list.add(buildChelyabinskVariationNotLockedExercise(407L,
                "2r2r1k/5pbp/p1np4/qp1NpQ2/8/2P1N3/PP3PPP/R3K2R w KQ - 0 19",
                "d5-f6 g7-f6 f5-f6 h8-g8 e3-f5 f8-e8 f6-g7",
                "1. e4 c5 2. Nf3 Nc6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 e5 6. Ndb5 d6 7. Bg5 a6 8. Bxf6 gxf6 9. Na3 b5 10. Nd5 f5 11. c3 Bg7 12. exf5 Bxf5 13. Qf3 Bd7 14. Bd3 Rc8 15. Nc2 O-O 16. Bf5 Bxf5 17. Qxf5 Kh8 18. Nce3 Qa5 19. Nf6 Bxf6 20. Qxf6+ Kg8 21. Nf5 1-0",
                41, "35, 36, 40", "d5f6, f5h7, f6g7",
                mContext.getString(R.string.victory_combination)));

        // A nine-pair line with three items in each comma-separated argument. Its last pair,
        // h6-g7, is the game's closing 24. Qg7#, and its first, f4-f6, is 20. Rxf6, matching the
        // FEN fullmove number 20.
        list.add(buildChelyabinskVariationNotLockedExercise(408L,
                "2r1r1k1/3bbppp/p2p1n2/qp1P4/2PB1R2/2N5/PP1QB1PP/5RK1 w - - 0 20",
                "f4-f6 e7-f6 f1-f6 g7-f6 d4-f6 d7-f5 d2-h6 f5-g6 h6-g7",
                "1. e4 c5 2. Nf3 Nc6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 e5 6. Ndb5 d6 7. Nd5 Nxd5 8. exd5 Nb8 9. c4 Be7 10. Be2 O-O 11. O-O Nd7 12. Qc2 a6 13. Nc3 Nf6 14. Be3 Bd7 15. f4 exf4 16. Rxf4 Rc8 17. Qd2 Re8 18. Raf1 Qa5 19. Bd4 b5 20. Rxf6 Bxf6 21. Rxf6 gxf6 22. Bxf6 Bf5 23. Qh6 Bg6 24. Qg7# 1-0",
                47, "37, 42, 44", "f4f6, d2g5, g7",
                mContext.getString(R.string.advantage_or_victory)));

        // The shortest line in the list, three pairs: d1-a4, c8-d7 and b5-d6. Together they are
        // the whole game tail from 10. Qa4 to 11. Nxd6#.
        list.add(buildChelyabinskVariationNotLockedExercise(409L,
                "r1bqkb1r/1p2nppp/p2p4/1N1Pp3/2P5/8/PP3PPP/R1BQKB1R w KQkq - 0 10",
                "d1-a4 c8-d7 b5-d6",
                "1. e4 c5 2. Nf3 Nc6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 e5 6. Ndb5 d6 7. Nd5 Nxd5 8. exd5 Ne7 9. c4 a6 10. Qa4 Bd7 11. Nxd6# 1-0",
                21, "17", "d1a4",
                mContext.getString(R.string.advantage_or_victory)));

        // The only entry labelled checkmate_in_3_moves. Its five-pair line has exactly three White
        // moves, e4-f6, f5-c8 and c8-d8, and ends on the game's 21. Qxd8#.
        list.add(buildChelyabinskVariationNotLockedExercise(410L,
                "4kb1r/1p2qp1p/p1r2p2/4pQ2/4N3/8/PP3PPP/3R1RK1 w k - 0 19",
                "e4-f6 c6-f6 f5-c8 e7-d8 c8-d8",
                "1. e4 c5 2. Nf3 Nc6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 e5 6. Ndb5 d6 7. Bg5 a6 8. Na3 Be6 9. Bc4 Rc8 10. Bxf6 gxf6 11. Qh5 Bxc4 12. Nxc4 Nd4 13. Ne3 d5 14. O-O dxe4 15. Nxe4 Nxc2 16. Nxc2 Rxc2 17. Rad1 Qe7 18. Qf5 Rc6 19. Nxf6+ Rxf6 20. Qc8+ Qd8 21. Qxd8# 1-0",
                41, "35", "e4f6",
                mContext.getString(R.string.checkmate_in_3_moves)));

        // The line opens with d1-g4, the game's 16. Qg4+. The game ends after 18. Qe4, so the
        // final pair, e4-h7, goes one move past the record.
        list.add(buildChelyabinskVariationNotLockedExercise(411L,
                "rn1q1rk1/4bp1p/p2p4/1p1PpP2/8/N2B4/PP3PPP/R2Q1RK1 w - - 0 16",
                "d1-g4 g8-h8 f5-f6 e7-f6 g4-e4 h8-g8 e4-h7",
                "1. e4 c5 2. Nf3 Nc6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 e5 6. Ndb5 d6 7. Bg5 a6 8. Na3 b5 9. Nd5 Be7 10. Bxf6 gxf6 11. Bd3 O-O 12. O-O Be6 13. c4 f5 14. exf5 Bxd5 15. cxd5 Nb8 16. Qg4+ Kh8 17. f6 Bxf6 18. Qe4 1-0",
                35, "29, 34", "d1g4, e4h7",
                mContext.getString(R.string.advantage_or_victory)));

        // The first pair, d5-f7, is 21. Bxf7+, and the last pair, h7-f7, is the game's final 23.
        // Qxf7, so line and record end together.
        list.add(buildChelyabinskVariationNotLockedExercise(412L,
                "1rb1k1r1/4np1Q/p5qp/1p1Bp3/8/N7/1PP2PPP/2KR3R w - - 0 21",
                "d5-f7 g6-f7 d1-d8 e8-d8 h7-f7",
                "1. e4 c5 2. Nf3 Nc6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 e5 6. Ndb5 d6 7. Bg5 a6 8. Na3 b5 9. Nd5 Be7 10. Nxe7 Nxe7 11. Bd3 d5 12. exd5 Qxd5 13. Qd2 Ne4 14. Qe3 Nxg5 15. Qxg5 h6 16. Qxg7 Rg8 17. Qh7 Rb8 18. O-O-O Qxa2 19. Be4 Qe6 20. Bd5 Qg6 21. Bxf7+ Qxf7 22. Rd8+ Kxd8 23. Qxf7 1-0",
                45, "39", "d5f7",
                mContext.getString(R.string.achieving_advantage)));

        // The closing pair, e7-c6, is the game's 21. Nxc6. It recaptures on the square where the
        // queen was traded two moves earlier.
        list.add(buildChelyabinskVariationNotLockedExercise(413L,
                "r4rk1/1q3ppp/p1npb3/3Np3/Qp2P3/2PB4/PP3PPP/R4RK1 w - - 0 19",
                "a4-c6 b7-c6 d5-e7 g8-h8 e7-c6",
                "1. e4 c5 2. Nf3 Nc6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 e5 6. Ndb5 d6 7. Bg5 a6 8. Na3 b5 9. Bxf6 Qxf6 10. Nd5 Qd8 11. c3 Be7 12. Bd3 O-O 13. Nc2 Bg5 14. Nce3 Bxe3 15. Nxe3 Be6 16. O-O b4 17. Qa4 Qb6 18. Nd5 Qb7 19. Qxc6 Qxc6 20. Ne7+ Kh8 21. Nxc6 1-0",
                41, "35, 38", "a4c6, g8c6",
                mContext.getString(R.string.winning_material)));

        // Unlike most entries, the line opens with a pawn push, h4-h5 (the game's 21. h5), rather
        // than a capture. It ends on g4-g7, which is 23. Qxg7#.
        list.add(buildChelyabinskVariationNotLockedExercise(414L,
                "1r2r1k1/5pbp/p2p1pn1/2qPpN2/1pP4P/3B1Q2/PP3PP1/R4RK1 w - - 0 21",
                "h4-h5 g6-f4 f3-g4 f4-d3 g4-g7",
                "1. e4 c5 2. Nf3 Nc6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 e5 6. Ndb5 d6 7. Bg5 a6 8. Na3 b5 9. Bxf6 gxf6 10. Nd5 Bg7 11. Bd3 O-O 12. c3 Be6 13. Qf3 Rb8 14. Nc2 Bxd5 15. exd5 Ne7 16. O-O b4 17. c4 Qc8 18. Ne3 Ng6 19. Nf5 Qc5 20. h4 Rfe8 21. h5 Nf4 22. Qg4 Nxd3 23. Qxg7# 1-0",
                45, "39, 42", "h4h5, g7",
                mContext.getString(R.string.advantage_or_victory)));

        // The FEN gives the White king on c1 with no castling rights, matching the record's
        // earlier Kd1 and Kc1. The line's last pair, d1-d5, follows the game's closing 23. Kxc2.
        list.add(buildChelyabinskVariationNotLockedExercise(415L,
                "2r5/3k1p1p/p4p2/bp1qp3/8/P7/1PQ2PPP/R1K2B1R w - - 0 21",
                "f1-b5 a6-b5 h1-d1 c8-c2 c1-c2 d7-e6 d1-d5",
                "1. e4 c5 2. Nf3 Nc6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 e5 6. Ndb5 d6 7. Bg5 a6 8. Na3 Be6 9. Nc4 Rc8 10. Nd5 Bxd5 11. Bxf6 gxf6 12. Qxd5 Nb4 13. Qd2 d5 14. exd5 Nxc2+ 15. Qxc2 Bb4+ 16. Kd1 b5 17. a3 Qxd5+ 18. Kc1 Ba5 19. Nd6+ Kd7 20. Nxc8 Rxc8 21. Bxb5+ axb5 22. Rd1 Rxc2+ 23. Kxc2 1-0",
                45, "39, 44", "f1b5, d7d5",
                mContext.getString(R.string.achieving_advantage)));

        // The game record stops at 20. Qd5+, which is the pair d1-d5. The line adds g8-h8 and
        // d5-a8 beyond it.
        list.add(buildChelyabinskVariationNotLockedExercise(416L,
                "r4rk1/4q1pp/p2p4/4pbb1/R7/2PB4/1PN2PPP/3Q1RK1 w - - 0 19",
                "d3-f5 f8-f5 d1-d5 g8-h8 d5-a8",
                "1. e4 c5 2. Nf3 Nc6 3. d4 cxd4 4. Nxd4 Nf6 5. Nc3 e5 6. Ndb5 d6 7. Bg5 a6 8. Na3 b5 9. Nd5 Be7 10. Bxf6 Bxf6 11. Bd3 O-O 12. c3 Bg5 13. O-O Ne7 14. Nxe7+ Qxe7 15. Nc2 f5 16. a4 bxa4 17. Rxa4 Be6 18. exf5 Bxf5 19. Bxf5 Rxf5 20. Qd5+ 1-0",
                39, "35, 38", "d3f5, g8a8",
                mContext.getString(R.string.winning_a_piece)));


        // Locked entries pass only an id and a label, so no position, solution line or game
        // reaches the builder for these ids. Whatever such an Exercise holds in those fields
        // depends on buildChelyabinskVariationLockedExercise alone. The blank lines that group
        // these calls, mostly in fours, are layout only.
        list.add(buildChelyabinskVariationLockedExercise(417L,
                mContext.getString(R.string.achieving_advantage)));

        list.add(buildChelyabinskVariationLockedExercise(418L,
                mContext.getString(R.string.advantage_or_victory)));

        list.add(buildChelyabinskVariationLockedExercise(419L,
                mContext.getString(R.string.achieving_advantage)));

        list.add(buildChelyabinskVariationLockedExercise(420L,
                mContext.getString(R.string.winning_material)));


        list.add(buildChelyabinskVariationLockedExercise(421L,
                mContext.getString(R.string.achieving_advantage)));

        list.add(buildChelyabinskVariationLockedExercise(422L,
                mContext.getString(R.string.advantage_or_victory)));

        list.add(buildChelyabinskVariationLockedExercise(423L,
                mContext.getString(R.string.winning_material)));

        list.add(buildChelyabinskVariationLockedExercise(424L,
                mContext.getString(R.string.advantage_or_victory)));


        list.add(buildChelyabinskVariationLockedExercise(425L,
                mContext.getString(R.string.achieving_advantage)));

        list.add(buildChelyabinskVariationLockedExercise(426L,
                mContext.getString(R.string.winning_material)));

        list.add(buildChelyabinskVariationLockedExercise(428L,
                mContext.getString(R.string.advantage_or_victory)));

        list.add(buildChelyabinskVariationLockedExercise(429L,
                mContext.getString(R.string.achieving_advantage)));


        list.add(buildChelyabinskVariationLockedExercise(430L,
                mContext.getString(R.string.advantage_or_victory)));

        list.add(buildChelyabinskVariationLockedExercise(431L,
                mContext.getString(R.string.winning_a_piece)));

        list.add(buildChelyabinskVariationLockedExercise(432L,
                mContext.getString(R.string.winning_material)));

        list.add(buildChelyabinskVariationLockedExercise(433L,
                mContext.getString(R.string.advantage_or_victory)));


        list.add(buildChelyabinskVariationLockedExercise(434L,
                mContext.getString(R.string.advantage_or_victory)));

        list.add(buildChelyabinskVariationLockedExercise(435L,
                mContext.getString(R.string.advantage_or_victory)));

        list.add(buildChelyabinskVariationLockedExercise(436L,
                mContext.getString(R.string.victory_combination)));

        list.add(buildChelyabinskVariationLockedExercise(437L,
                mContext.getString(R.string.victory_combination)));


        list.add(buildChelyabinskVariationLockedExercise(438L,
                mContext.getString(R.string.winning_a_piece)));

        list.add(buildChelyabinskVariationLockedExercise(439L,
                mContext.getString(R.string.advantage_or_victory)));

        list.add(buildChelyabinskVariationLockedExercise(440L,
                mContext.getString(R.string.advantage_or_victory)));

        list.add(buildChelyabinskVariationLockedExercise(441L,
                mContext.getString(R.string.winning_material)));


        list.add(buildChelyabinskVariationLockedExercise(442L,
                mContext.getString(R.string.advantage_or_victory)));

        list.add(buildChelyabinskVariationLockedExercise(443L,
                mContext.getString(R.string.achieving_advantage)));

        // The only entry in the list that uses the exchange_gain label.
        list.add(buildChelyabinskVariationLockedExercise(444L,
                mContext.getString(R.string.exchange_gain)));

        list.add(buildChelyabinskVariationLockedExercise(445L,
                mContext.getString(R.string.achieving_advantage)));


        list.add(buildChelyabinskVariationLockedExercise(446L,
                mContext.getString(R.string.achieving_advantage)));

        list.add(buildChelyabinskVariationLockedExercise(447L,
                mContext.getString(R.string.winning_a_piece)));

        list.add(buildChelyabinskVariationLockedExercise(448L,
                mContext.getString(R.string.advantage_or_victory)));

        list.add(buildChelyabinskVariationLockedExercise(449L,
                mContext.getString(R.string.winning_a_piece)));


        list.add(buildChelyabinskVariationLockedExercise(450L,
                mContext.getString(R.string.victory_combination)));

        list.add(buildChelyabinskVariationLockedExercise(451L,
                mContext.getString(R.string.advantage_or_victory)));

        list.add(buildChelyabinskVariationLockedExercise(452L,
                mContext.getString(R.string.advantage_or_victory)));

        list.add(buildChelyabinskVariationLockedExercise(453L,
                mContext.getString(R.string.achieving_advantage)));


        list.add(buildChelyabinskVariationLockedExercise(454L,
                mContext.getString(R.string.victory_combination)));

        list.add(buildChelyabinskVariationLockedExercise(455L,
                mContext.getString(R.string.achieving_advantage)));

        list.add(buildChelyabinskVariationLockedExercise(456L,
                mContext.getString(R.string.achieving_advantage)));

        list.add(buildChelyabinskVariationLockedExercise(457L,
                mContext.getString(R.string.winning_material)));


        list.add(buildChelyabinskVariationLockedExercise(458L,
                mContext.getString(R.string.achieving_advantage)));

        list.add(buildChelyabinskVariationLockedExercise(459L,
                mContext.getString(R.string.achieving_advantage)));

        list.add(buildChelyabinskVariationLockedExercise(460L,
                mContext.getString(R.string.advantage_or_victory)));

        list.add(buildChelyabinskVariationLockedExercise(461L,
                mContext.getString(R.string.achieving_advantage)));


        list.add(buildChelyabinskVariationLockedExercise(462L,
                mContext.getString(R.string.advantage_or_victory)));

        list.add(buildChelyabinskVariationLockedExercise(463L,
                mContext.getString(R.string.advantage_or_victory)));

        list.add(buildChelyabinskVariationLockedExercise(464L,
                mContext.getString(R.string.achieving_advantage)));

        list.add(buildChelyabinskVariationLockedExercise(465L,
                mContext.getString(R.string.victory_combination)));


        list.add(buildChelyabinskVariationLockedExercise(466L,
                mContext.getString(R.string.achieving_advantage)));

        list.add(buildChelyabinskVariationLockedExercise(467L,
                mContext.getString(R.string.winning_a_piece)));

        list.add(buildChelyabinskVariationLockedExercise(468L,
                mContext.getString(R.string.achieving_advantage)));

        list.add(buildChelyabinskVariationLockedExercise(469L,
                mContext.getString(R.string.advantage_or_victory)));


        list.add(buildChelyabinskVariationLockedExercise(470L,
                mContext.getString(R.string.advantage_or_victory)));

        list.add(buildChelyabinskVariationLockedExercise(471L,
                mContext.getString(R.string.achieving_advantage)));

        list.add(buildChelyabinskVariationLockedExercise(472L,
                mContext.getString(R.string.winning_material)));


        // The returned list holds the unlocked entries 401 to 416 first, then every locked entry,
        // in the order added.
        return list;
    }

}
