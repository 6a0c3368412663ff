package com.zerog.ia.installer;

import java.util.IdentityHashMap;
import java.util.Map;

/** The meta data of each installer, made once. */
public class InstallerMetaDataCache {
    public static final InstallerMetaDataCache instance = new InstallerMetaDataCache();
    
    /**
     * Keys are compared by reference, so two equal but distinct installers each get their own meta
     * data.
     */
    private final Map<Installer, InstallerMetaData> cache = new IdentityHashMap<Installer, InstallerMetaData>();
    
    /** The meta data of the piece's installer, or null for a piece outside an installer. */
    public synchronized InstallerMetaData get(InstallPiece thePiece) {
        Installer anInstaller = thePiece.getInstaller();
        // computeIfAbsent runs under the method's lock, so threads asking together still share one
        // meta data per installer.
        return anInstaller == null ? null : cache.computeIfAbsent(anInstaller, InstallerMetaData::new);
    }
}
