// Stand-in for the unserved library com.github.bhlangonijr.chesslib, written for this app: it
// keeps only the members the app calls and hands the chess rules on to org.alcibiade:chess.
package com.github.bhlangonijr.chesslib.move;

import com.github.bhlangonijr.chesslib.Board;
import com.github.bhlangonijr.chesslib.Piece;
import com.github.bhlangonijr.chesslib.Rank;
import com.github.bhlangonijr.chesslib.Side;
import com.github.bhlangonijr.chesslib.Square;

import org.alcibiade.chess.model.ChessBoardCoord;
import org.alcibiade.chess.model.ChessMovePath;
import org.alcibiade.chess.model.ChessPosition;
import org.alcibiade.chess.model.ChessSide;
import org.alcibiade.chess.persistence.FenMarshallerImpl;
import org.alcibiade.chess.rules.ChessRules;
import org.alcibiade.chess.rules.ChessRulesImpl;

/** Lists the legal moves of a position, taken from alcibiade's rules. */
public class MoveGenerator {
    private static final ChessRules RULES = new ChessRulesImpl();
    private static final FenMarshallerImpl FEN = new FenMarshallerImpl();

    private MoveGenerator() {
    }

    /**
     * The legal moves of the side to move. A promotion comes as four moves, one per piece, and
     * every other move has Piece.NONE as its promotion.
     */
    public static MoveList generateLegalMoves(Board board) throws MoveGeneratorException {
        try {
            ChessPosition position = FEN.convertStringToPosition(board.getFen());
            boolean white = board.getSideToMove() == Side.WHITE;
            MoveList moves = new MoveList();
            // alcibiade lists each promotion once, as a queen, and marks every move as a queen
            // promotion, so promotions are spelled out here from the squares and the pawn.
            for (ChessMovePath path : RULES.getAvailableMoves(position)) {
                Square from = square(path.getSource());
                Square to = square(path.getDestination());
                Piece piece = board.getPiece(from);
                if (piece == Piece.WHITE_PAWN && to.getRank() == Rank.RANK_8) {
                    addPromotions(moves, from, to, Piece.WHITE_QUEEN, Piece.WHITE_ROOK,
                            Piece.WHITE_BISHOP, Piece.WHITE_KNIGHT);
                } else if (piece == Piece.BLACK_PAWN && to.getRank() == Rank.RANK_1) {
                    addPromotions(moves, from, to, Piece.BLACK_QUEEN, Piece.BLACK_ROOK,
                            Piece.BLACK_BISHOP, Piece.BLACK_KNIGHT);
                } else {
                    moves.add(new Move(from, to));
                }
            }
            addQueensideCastling(board, position, moves, white);
            return moves;
        } catch (RuntimeException e) {
            throw new MoveGeneratorException("Cannot generate moves for " + board.getFen(), e);
        }
    }

    /**
     * alcibiade leaves out queenside castling whenever b1 (b8) is attacked, which is no bar to
     * castling, so the move is added when the right, the king and rook, empty b/c/d squares and
     * unattacked c/d/e squares allow it.
     */
    private static void addQueensideCastling(Board board, ChessPosition position, MoveList moves,
                                             boolean white) {
        String rank = white ? "1" : "8";
        Square kingSquare = white ? Square.E1 : Square.E8;
        Square target = white ? Square.C1 : Square.C8;
        for (Move move : moves) {
            if (move.getFrom() == kingSquare && move.getTo() == target) {
                return;
            }
        }
        ChessSide side = white ? ChessSide.WHITE : ChessSide.BLACK;
        if (!position.isCastlingAvailable(side, false)
                || board.getPiece(kingSquare) != (white ? Piece.WHITE_KING : Piece.BLACK_KING)
                || board.getPiece(white ? Square.A1 : Square.A8)
                != (white ? Piece.WHITE_ROOK : Piece.BLACK_ROOK)) {
            return;
        }
        for (String file : new String[]{"b", "c", "d"}) {
            if (board.getPiece(Square.valueOf(file.toUpperCase() + rank)) != Piece.NONE) {
                return;
            }
        }
        for (String file : new String[]{"c", "d", "e"}) {
            // getAttackingPieces lists the attackers belonging to the side that is not to move.
            if (!RULES.getAttackingPieces(position, new ChessBoardCoord(file + rank)).isEmpty()) {
                return;
            }
        }
        moves.add(new Move(kingSquare, target));
    }

    private static void addPromotions(MoveList moves, Square from, Square to, Piece... pieces) {
        for (Piece piece : pieces) {
            moves.add(new Move(from, to, piece));
        }
    }

    private static Square square(ChessBoardCoord coord) {
        return Square.valueOf(coord.getPgnCoordinates().toUpperCase());
    }
}
