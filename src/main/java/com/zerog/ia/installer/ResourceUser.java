package com.zerog.ia.installer;

/** An install piece that takes a resource (a file of the installer archive) with it. */
public interface ResourceUser {
}
