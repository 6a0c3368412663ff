package com.zerog.ia.installer.actions;

/**
 * The action that marks installed files executable; z is the name of its Unix helper, taken
 * from the designer's home folder into the Unix installers.
 */
public class MakeExecutable {
    public static final String z = "MakeExecutable";
}
