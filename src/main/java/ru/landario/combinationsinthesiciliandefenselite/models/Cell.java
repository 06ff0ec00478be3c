package ru.landario.combinationsinthesiciliandefenselite.models;

import com.github.bhlangonijr.chesslib.Piece;
import com.github.bhlangonijr.chesslib.Side;
import com.github.bhlangonijr.chesslib.Square;

/**
 * One board square with its piece (null when empty) and the move flags the board screen draws.
 */
public class Cell {
    private final Square mSquare;
    private Piece mPiece;
    private boolean mMoveCanBeDoneFromThisCell;
    private boolean mMoveCanBeDoneToThisCell;
    private boolean mMoveWasDoneFromThisCell;
    private boolean mMoveWasDoneToThisCell;

    public Cell(Square square) {
        mSquare = square;
    }

    public Square getSquare() {
        return mSquare;
    }

    public Piece getPiece() {
        return mPiece;
    }

    public void setPiece(Piece piece) {
        mPiece = piece;
    }

    public boolean isMoveCanBeDoneFromThisCell() {
        return mMoveCanBeDoneFromThisCell;
    }

    public void setMoveCanBeDoneFromThisCell(boolean moveCanBeDoneFromThisCell) {
        mMoveCanBeDoneFromThisCell = moveCanBeDoneFromThisCell;
    }

    public boolean isMoveCanBeDoneToThisCell() {
        return mMoveCanBeDoneToThisCell;
    }

    public void setMoveCanBeDoneToThisCell(boolean moveCanBeDoneToThisCell) {
        mMoveCanBeDoneToThisCell = moveCanBeDoneToThisCell;
    }

    public boolean isMoveWasDoneFromThisCell() {
        return mMoveWasDoneFromThisCell;
    }

    public void setMoveWasDoneFromThisCell(boolean moveWasDoneFromThisCell) {
        mMoveWasDoneFromThisCell = moveWasDoneFromThisCell;
    }

    public boolean isMoveWasDoneToThisCell() {
        return mMoveWasDoneToThisCell;
    }

    public void setMoveWasDoneToThisCell(boolean moveWasDoneToThisCell) {
        mMoveWasDoneToThisCell = moveWasDoneToThisCell;
    }

    /**
     * A light square: a1 is dark and h1 light, so file plus rank is odd on light squares.
     */
    public boolean squareIsWhite() {
        String name = mSquare.name();
        return (name.charAt(0) - 'A' + name.charAt(1) - '1') % 2 == 1;
    }

    /**
     * True when the piece on this cell belongs to the given side; false on an empty cell.
     */
    public boolean pieceColorIsTheSameAsMoveSideColor(Side side) {
        return mPiece != null && mPiece.name().startsWith(side.name());
    }
}
