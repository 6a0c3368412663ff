package com.zerog.ia.installer;

/**
 * A condition the installer evaluates before running a piece (InstallPiece.addRule): a piece is
 * installed when its rules hold.
 */
public abstract class Rule extends InstallPiece {
    /**
     * True when the piece may be installed; it is evaluated before the piece runs.
     */
    public abstract boolean evaluateRule();
}
