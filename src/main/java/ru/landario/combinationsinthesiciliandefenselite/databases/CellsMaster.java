/*
 * Turns a FEN string into piece assignments on a 64-element list of Cell objects, and finds a cell
 * flagged as a move source. updatePosition builds a default list ordered A8 to H1 when given null.
 * It expands the FEN piece-placement field to one character per square, writes the piece for each
 * square into the matching cell, and handles lists stored in reverse (H1 first) by reversing them
 * around the fill. loadCellFromWhichMoveCanBeDone scans for the first cell whose flag is set.
 */
package ru.landario.combinationsinthesiciliandefenselite.databases;

import com.github.bhlangonijr.chesslib.Piece;
import com.github.bhlangonijr.chesslib.Square;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.landario.combinationsinthesiciliandefenselite.models.Cell;

public class CellsMaster {

    /**
     * Order runs rank 8 down to rank 1, and file a to h within each rank, which is the order FEN
     * lists squares, so index i lines up with the i-th character of the expanded FEN.
     */
    private List<Cell> initializeCells() {
        List<Cell> cells = new ArrayList<>();
        cells.add(new Cell(Square.A8));
        cells.add(new Cell(Square.B8));
        cells.add(new Cell(Square.C8));
        cells.add(new Cell(Square.D8));
        cells.add(new Cell(Square.E8));
        cells.add(new Cell(Square.F8));
        cells.add(new Cell(Square.G8));
        cells.add(new Cell(Square.H8));

        cells.add(new Cell(Square.A7));
        cells.add(new Cell(Square.B7));
        cells.add(new Cell(Square.C7));
        cells.add(new Cell(Square.D7));
        cells.add(new Cell(Square.E7));
        cells.add(new Cell(Square.F7));
        cells.add(new Cell(Square.G7));
        cells.add(new Cell(Square.H7));

        cells.add(new Cell(Square.A6));
        cells.add(new Cell(Square.B6));
        cells.add(new Cell(Square.C6));
        cells.add(new Cell(Square.D6));
        cells.add(new Cell(Square.E6));
        cells.add(new Cell(Square.F6));
        cells.add(new Cell(Square.G6));
        cells.add(new Cell(Square.H6));

        cells.add(new Cell(Square.A5));
        cells.add(new Cell(Square.B5));
        cells.add(new Cell(Square.C5));
        cells.add(new Cell(Square.D5));
        cells.add(new Cell(Square.E5));
        cells.add(new Cell(Square.F5));
        cells.add(new Cell(Square.G5));
        cells.add(new Cell(Square.H5));

        cells.add(new Cell(Square.A4));
        cells.add(new Cell(Square.B4));
        cells.add(new Cell(Square.C4));
        cells.add(new Cell(Square.D4));
        cells.add(new Cell(Square.E4));
        cells.add(new Cell(Square.F4));
        cells.add(new Cell(Square.G4));
        cells.add(new Cell(Square.H4));

        cells.add(new Cell(Square.A3));
        cells.add(new Cell(Square.B3));
        cells.add(new Cell(Square.C3));
        cells.add(new Cell(Square.D3));
        cells.add(new Cell(Square.E3));
        cells.add(new Cell(Square.F3));
        cells.add(new Cell(Square.G3));
        cells.add(new Cell(Square.H3));

        cells.add(new Cell(Square.A2));
        cells.add(new Cell(Square.B2));
        cells.add(new Cell(Square.C2));
        cells.add(new Cell(Square.D2));
        cells.add(new Cell(Square.E2));
        cells.add(new Cell(Square.F2));
        cells.add(new Cell(Square.G2));
        cells.add(new Cell(Square.H2));

        cells.add(new Cell(Square.A1));
        cells.add(new Cell(Square.B1));
        cells.add(new Cell(Square.C1));
        cells.add(new Cell(Square.D1));
        cells.add(new Cell(Square.E1));
        cells.add(new Cell(Square.F1));
        cells.add(new Cell(Square.G1));
        cells.add(new Cell(Square.H1));

        return cells;
    }

    /**
     * Mutates the given cells in place and returns the same list. The list is expected to hold 64
     * cells in either A8-first or H1-first order.
     */
    public List<Cell> updatePosition(List<Cell> cells, String fenString) {
        if (cells == null) cells = initializeCells();

        // Expand the FEN board part so that every empty square becomes a single "1"
        String resultFenString = "";
        // Worked example: "rnbqkbnr/pp1ppppp/8/..." becomes "rnbqkbnrpp1ppppp11111111...", with
        // slashes dropped and "1" kept through the else branch. The loop stops at the first space,
        // so side-to-move, castling and other FEN fields are ignored. If the expansion is shorter
        // than 64 characters, substring in the fill loop throws StringIndexOutOfBoundsException.
        for (int i = 0, len = fenString.length(); i < len; i++) {
            String element = fenString.substring(i, i + 1);

            if (element.equals(" ")) break;
            else if (element.equals("8")) resultFenString += "11111111";
            else if (element.equals("7")) resultFenString += "1111111";
            else if (element.equals("6")) resultFenString += "111111";
            else if (element.equals("5")) resultFenString += "11111";
            else if (element.equals("4")) resultFenString += "1111";
            else if (element.equals("3")) resultFenString += "111";
            else if (element.equals("2")) resultFenString += "11";
            else if (element.equals("/")) continue;
            else resultFenString += element;
        }

        // A board flipped for black starts at H1; bring it to A8 order while filling
        boolean shouldReverse = cells.get(0).getSquare() == Square.H1;
        // Only the first cell is checked. If it is H1, the list is reversed so that index 0 is A8
        // and matches FEN order during the fill.
        if (shouldReverse) Collections.reverse(cells);

        for (int i = 0; i < 64; i++) {
            // Any character that is not one of the twelve piece letters, including each "1" for an
            // empty square, falls to default and clears the cell's piece to null.
            String string = resultFenString.substring(i, i + 1);
            switch (string) {
                case "q":
                    cells.get(i).setPiece(Piece.BLACK_QUEEN);
                    break;
                case "Q":
                    cells.get(i).setPiece(Piece.WHITE_QUEEN);
                    break;
                case "r":
                    cells.get(i).setPiece(Piece.BLACK_ROOK);
                    break;
                case "R":
                    cells.get(i).setPiece(Piece.WHITE_ROOK);
                    break;
                case "n":
                    cells.get(i).setPiece(Piece.BLACK_KNIGHT);
                    break;
                case "N":
                    cells.get(i).setPiece(Piece.WHITE_KNIGHT);
                    break;
                case "b":
                    cells.get(i).setPiece(Piece.BLACK_BISHOP);
                    break;
                case "B":
                    cells.get(i).setPiece(Piece.WHITE_BISHOP);
                    break;
                case "k":
                    cells.get(i).setPiece(Piece.BLACK_KING);
                    break;
                case "K":
                    cells.get(i).setPiece(Piece.WHITE_KING);
                    break;
                case "p":
                    cells.get(i).setPiece(Piece.BLACK_PAWN);
                    break;
                case "P":
                    cells.get(i).setPiece(Piece.WHITE_PAWN);
                    break;
                default:
                    cells.get(i).setPiece(null);
            }
        }

        // Restores the caller's H1-first order, so a board shown from Black's side keeps its
        // layout.
        if (shouldReverse) Collections.reverse(cells);
        return cells;
    }

    /**
     * Returns the first cell, in list order, whose move flag is set. Returns null when the list is
     * null or when no cell is flagged.
     */
    public Cell loadCellFromWhichMoveCanBeDone(List<Cell> cells) {
        Cell result = null;
        if (cells != null)
            for (Cell tempCell : cells)
                if (tempCell.isMoveCanBeDoneFromThisCell()) {
                    result = tempCell;
                    break;
                }
        return result;
    }
}
