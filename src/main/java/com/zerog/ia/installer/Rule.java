package com.zerog.ia.installer;

/** A condition on an install piece (InstallPiece.addRule): a piece is installed when its rules hold. */
public abstract class Rule extends InstallPiece {
}
