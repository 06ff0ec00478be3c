// Stand-in for the unserved library com.github.bhlangonijr.chesslib, written for this app: it
// keeps only the members the app calls and hands the chess rules on to org.alcibiade:chess.
package com.github.bhlangonijr.chesslib.move;

/** Thrown when the legal moves of a position cannot be worked out. */
public class MoveGeneratorException extends Exception {
    public MoveGeneratorException(String message, Throwable cause) {
        super(message, cause);
    }
}
