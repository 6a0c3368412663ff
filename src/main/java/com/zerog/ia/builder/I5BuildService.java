package com.zerog.ia.builder;

/**
 * The IBM i build host an OS/400 build makes its save files on.
 */
public interface I5BuildService {
}
