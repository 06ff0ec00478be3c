// Stand-in for the unserved library com.github.bhlangonijr.chesslib, written for this app: it
// keeps only the members the app calls and hands the chess rules on to org.alcibiade:chess.
package com.github.bhlangonijr.chesslib.move;

import com.github.bhlangonijr.chesslib.Piece;
import com.github.bhlangonijr.chesslib.Square;

/** A move from one square to another; castling is the king's two-square move. */
public class Move {
    private final Square from;
    private final Square to;
    private final Piece promotion;

    public Move(Square from, Square to) {
        this(from, to, Piece.NONE);
    }

    /** promotion is the piece a pawn becomes, or Piece.NONE for a move that does not promote. */
    public Move(Square from, Square to, Piece promotion) {
        this.from = from;
        this.to = to;
        this.promotion = promotion;
    }

    public Square getFrom() {
        return from;
    }

    public Square getTo() {
        return to;
    }

    public Piece getPromotion() {
        return promotion;
    }
}
