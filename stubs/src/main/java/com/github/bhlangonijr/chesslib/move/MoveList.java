// Stand-in for the unserved library com.github.bhlangonijr.chesslib, written for this app: it
// keeps only the members the app calls and hands the chess rules on to org.alcibiade:chess.
package com.github.bhlangonijr.chesslib.move;

import com.github.bhlangonijr.chesslib.Board;
import com.github.bhlangonijr.chesslib.Piece;
import com.github.bhlangonijr.chesslib.Side;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A list of moves that can also be filled from a game written in SAN. */
public class MoveList extends ArrayList<Move> {
    private static final Pattern SAN_MOVE =
            Pattern.compile("([NBRQK])?([a-h])?([1-8])?x?([a-h][1-8])(?:=?([NBRQ]))?");

    /**
     * Replaces the contents with the moves of a game read from the standard start position, such
     * as "1. e4 c5 2. Nf3 d6 ... 14.Rhe1 O-O ... 22. Rxh8# 1-0". Move numbers, check and mate
     * marks, annotation marks and a result token are skipped.
     */
    public void loadFromSan(String san) throws MoveConversionException {
        clear();
        Board board = new Board();
        for (String token : san.replaceAll("\\d+\\.+", " ").trim().split("\\s+")) {
            if (token.isEmpty() || token.equals("1-0") || token.equals("0-1")
                    || token.equals("1/2-1/2") || token.equals("*")) {
                continue;
            }
            Move move = decode(board, token);
            add(move);
            board.doMove(move);
        }
    }

    /** Finds the one legal move that the SAN token names. */
    private static Move decode(Board board, String token) throws MoveConversionException {
        String text = token.replaceAll("[+#!?]+$", "").replace("e.p.", "");
        MoveList legal;
        try {
            legal = MoveGenerator.generateLegalMoves(board);
        } catch (MoveGeneratorException e) {
            throw new MoveConversionException("Cannot read '" + token + "': " + e.getMessage());
        }
        String side = board.getSideToMove() == Side.WHITE ? "WHITE" : "BLACK";
        String pieceLetter;
        String fromFile = null;
        String fromRank = null;
        String to;
        String promotionLetter = null;
        if (text.equals("O-O") || text.equals("0-0") || text.equals("O-O-O") || text.equals("0-0-0")) {
            pieceLetter = "K";
            fromFile = "e";
            to = (text.length() == 3 ? "g" : "c") + (side.equals("WHITE") ? "1" : "8");
        } else {
            Matcher m = SAN_MOVE.matcher(text);
            if (!m.matches()) {
                throw new MoveConversionException("Cannot read '" + token + "' as a SAN move");
            }
            pieceLetter = m.group(1) == null ? "P" : m.group(1);
            fromFile = m.group(2);
            fromRank = m.group(3);
            to = m.group(4);
            promotionLetter = m.group(5);
        }
        Piece piece = Piece.valueOf(side + "_" + pieceName(pieceLetter));
        // A promotion written without a piece is taken as a queen.
        Piece promotion = promotionLetter == null ? null
                : Piece.valueOf(side + "_" + pieceName(promotionLetter));
        Move found = null;
        for (Move move : legal) {
            String from = move.getFrom().name().toLowerCase();
            boolean matches = board.getPiece(move.getFrom()) == piece
                    && move.getTo().name().toLowerCase().equals(to)
                    && (fromFile == null || from.startsWith(fromFile))
                    && (fromRank == null || from.endsWith(fromRank))
                    && (promotion != null ? move.getPromotion() == promotion
                    : move.getPromotion() == Piece.NONE
                    || move.getPromotion() == Piece.valueOf(side + "_QUEEN"));
            if (matches) {
                if (found != null) {
                    throw new MoveConversionException("'" + token + "' is ambiguous in "
                            + board.getFen());
                }
                found = move;
            }
        }
        if (found == null) {
            throw new MoveConversionException("'" + token + "' is not a legal move in "
                    + board.getFen());
        }
        return found;
    }

    private static String pieceName(String letter) {
        switch (letter) {
            case "N":
                return "KNIGHT";
            case "B":
                return "BISHOP";
            case "R":
                return "ROOK";
            case "Q":
                return "QUEEN";
            case "K":
                return "KING";
            default:
                return "PAWN";
        }
    }
}
