package com.zerog.ia.api.pub;

/**
 * The Windows registry, handed to actions through getService(SimpleRegistryManager.class). Keys
 * are full paths such as HKEY_LOCAL_MACHINE\SOFTWARE\X; setting a value under a missing key
 * fails.
 */
public interface SimpleRegistryManager {
    boolean createRegistryKey(String key);

    boolean deleteRegistryKey(String key);

    /**
     * The key must exist first, else this fails; create it with createRegistryKey.
     */
    boolean setRegistryKeyValue(String key, String name, Object value);

    boolean deleteRegistryKeyValue(String key, String name);
}
