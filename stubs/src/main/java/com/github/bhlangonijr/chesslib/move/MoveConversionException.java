// Stand-in for the unserved library com.github.bhlangonijr.chesslib, written for this app: it
// keeps only the members the app calls and hands the chess rules on to org.alcibiade:chess.
package com.github.bhlangonijr.chesslib.move;

/** Thrown when a move written in SAN cannot be read in its position. */
public class MoveConversionException extends Exception {
    public MoveConversionException(String message) {
        super(message);
    }
}
