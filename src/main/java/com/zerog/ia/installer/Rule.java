package com.zerog.ia.installer;

/**
 * A condition the installer evaluates before running a piece.
 */
public abstract class Rule extends InstallPiece {
    public abstract boolean evaluateRule();
}
