package com.zerog.ia.api.pub;

/**
 * The same registry service for the registries of the format's release 10 and older.
 */
public interface InstallShieldUniversal10AndOlderRegistry extends InstallShieldUniversalRegistry {
}
