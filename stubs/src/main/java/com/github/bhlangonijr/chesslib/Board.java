// Stand-in for the unserved library com.github.bhlangonijr.chesslib, written for this app: it
// keeps only the members the app calls and hands the chess rules on to org.alcibiade:chess.
package com.github.bhlangonijr.chesslib;

import com.github.bhlangonijr.chesslib.move.Move;

import org.alcibiade.chess.model.ChessBoardCoord;
import org.alcibiade.chess.model.ChessBoardModel;
import org.alcibiade.chess.model.ChessMovePath;
import org.alcibiade.chess.model.ChessPiece;
import org.alcibiade.chess.model.ChessPieceType;
import org.alcibiade.chess.model.ChessSide;
import org.alcibiade.chess.persistence.FenMarshallerImpl;
import org.alcibiade.chess.rules.ChessHelper;
import org.alcibiade.chess.rules.ChessRules;
import org.alcibiade.chess.rules.ChessRulesImpl;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A position with an undo stack. The position itself is an alcibiade ChessBoardModel; moves are
 * applied by alcibiade's rules and the position before each move is kept for undoMove.
 */
public class Board {
    private static final String START_FEN =
            "rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq - 0 1";
    private static final String[] DEFAULT_FEN_FIELDS = {"8/8/8/8/8/8/8/8", "w", "-", "-", "0", "1"};
    private static final ChessRules RULES = new ChessRulesImpl();
    private static final FenMarshallerImpl FEN = new FenMarshallerImpl();

    private ChessBoardModel model;
    private final Deque<ChessBoardModel> history = new ArrayDeque<>();

    public Board() {
        loadFromFen(START_FEN);
    }

    /** Loads a FEN and forgets earlier moves. Missing trailing fields get their usual defaults. */
    public void loadFromFen(String fen) {
        // alcibiade's reader fails unless all six fields are present.
        String[] given = fen.trim().split("\\s+");
        String[] fields = DEFAULT_FEN_FIELDS.clone();
        System.arraycopy(given, 0, fields, 0, Math.min(given.length, fields.length));
        ChessBoardModel loaded = new ChessBoardModel();
        loaded.setPosition(FEN.convertStringToPosition(String.join(" ", fields)));
        dropImpossibleCastlingRights(loaded);
        model = loaded;
        history.clear();
    }

    /** The position as a six-field FEN. */
    public String getFen() {
        return FEN.convertPositionToString(model);
    }

    public Side getSideToMove() {
        return model.getNextPlayerTurn() == ChessSide.WHITE ? Side.WHITE : Side.BLACK;
    }

    /** The piece on the square, or Piece.NONE when it is empty. */
    public Piece getPiece(Square square) {
        ChessPiece piece = model.getPiece(coord(square));
        if (piece == null) {
            return Piece.NONE;
        }
        return Piece.valueOf(piece.getSide().name() + "_" + piece.getType().name());
    }

    /**
     * Plays the move without judging it. A king's two-square move castles, a pawn taking on the en
     * passant square removes the passed pawn, and a promotion puts the move's promotion piece
     * (a queen when the move names none).
     */
    public void doMove(Move move) {
        ChessBoardCoord from = coord(move.getFrom());
        ChessBoardCoord to = coord(move.getTo());
        ChessMovePath path = move.getPromotion() == Piece.NONE
                ? new ChessMovePath(from, to)
                : new ChessMovePath(from, to, pieceType(move.getPromotion()));
        ChessBoardModel next;
        try {
            next = ChessHelper.applyMoveAndSwitch(RULES, model, path);
        } catch (RuntimeException e) {
            // alcibiade refuses a few moves (such as one from an empty square); place it as given.
            next = new ChessBoardModel();
            next.setPosition(model);
            if (model.getPiece(from) != null) {
                next.movePiece(from, to);
                if (move.getPromotion() != Piece.NONE) {
                    next.setPiece(to, new ChessPiece(pieceType(move.getPromotion()),
                            model.getNextPlayerTurn()));
                }
            }
            next.setLastPawnDMove(null);
            next.setHalfMoveClock(model.getHalfMoveClock() + 1);
            if (model.getNextPlayerTurn() == ChessSide.BLACK) {
                next.setMoveNumber(model.getMoveNumber() + 1);
            }
            next.nextPlayerTurn();
        }
        dropImpossibleCastlingRights(next);
        history.push(model);
        model = next;
    }

    /** Goes back to the position before the last doMove; does nothing when there is none. */
    public void undoMove() {
        if (!history.isEmpty()) {
            model = history.pop();
        }
    }

    /** True when the side to move is in check and has no legal move. */
    public boolean isMated() {
        ChessSide side = model.getNextPlayerTurn();
        for (ChessBoardCoord square : ChessBoardCoord.getAllBoardCoords()) {
            ChessPiece piece = model.getPiece(square);
            if (piece != null && piece.getSide() == side && piece.getType() == ChessPieceType.KING) {
                // getAttackingPieces lists the attackers of the side that is not to move.
                return !RULES.getAttackingPieces(model, square).isEmpty()
                        && RULES.getAvailableMoves(model).isEmpty();
            }
        }
        return false;
    }

    /**
     * alcibiade trusts the FEN's castling field and would castle with whatever stands on the
     * corner, or from a king that has left its square, so a right is kept only while the king and
     * that rook are on their first squares.
     */
    private static void dropImpossibleCastlingRights(ChessBoardModel position) {
        for (ChessSide side : ChessSide.values()) {
            String rank = side == ChessSide.WHITE ? "1" : "8";
            boolean kingHome = isPiece(position, "e" + rank, side, ChessPieceType.KING);
            for (boolean kingside : new boolean[]{true, false}) {
                String corner = (kingside ? "h" : "a") + rank;
                if (position.isCastlingAvailable(side, kingside)
                        && !(kingHome && isPiece(position, corner, side, ChessPieceType.ROOK))) {
                    position.setCastlingAvailable(side, kingside, false);
                }
            }
        }
    }

    private static boolean isPiece(ChessBoardModel position, String square, ChessSide side,
                                   ChessPieceType type) {
        ChessPiece piece = position.getPiece(new ChessBoardCoord(square));
        return piece != null && piece.getSide() == side && piece.getType() == type;
    }

    private static ChessBoardCoord coord(Square square) {
        return new ChessBoardCoord(square.name().toLowerCase());
    }

    private static ChessPieceType pieceType(Piece piece) {
        return ChessPieceType.valueOf(piece.name().substring(piece.name().indexOf('_') + 1));
    }
}
