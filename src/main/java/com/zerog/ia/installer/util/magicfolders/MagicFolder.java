package com.zerog.ia.installer.util.magicfolders;

import java.util.HashMap;
import java.util.Map;

import unnamed.LocaleStrings;

/**
 * A named folder of the target system (install folder, shortcuts folder, ...), known by its id;
 * get(id) returns the one shared folder of that id. Its name is the string
 * Designer.MagicFolder.&lt;id&gt;.
 */
public class MagicFolder {
    /**
     * One folder per id for the life of the process; read and written only under get's lock.
     */
    private static final Map<Integer, MagicFolder> folders = new HashMap<Integer, MagicFolder>();
    
    private final int id;
    
    private MagicFolder win32MagicFolder;
    
    private String win32MagicFolderPath = "";
    
    protected MagicFolder(int theId) {
        id = theId;
    }
    
    public static synchronized MagicFolder get(int theId) {
        MagicFolder aFolder = folders.get(theId);
        if (aFolder == null) {
            // Ids 155 and 158 get their own subclasses, any other id a plain MagicFolder; folders
            // of the same id are always the same object, so == compares them.
            aFolder = theId == 155 ? new InstallDirMF() : theId == 158 ? new ShortcutsMF() : new MagicFolder(theId);
            folders.put(theId, aFolder);
        }
        return aFolder;
    }
    
    public int getId() {
        return id;
    }
    
    /** The folder this one stands for on Windows, below which its Windows path lies. */
    public MagicFolder getWin32MagicFolder() {
        return win32MagicFolder;
    }
    
    public void setWin32MagicFolder(MagicFolder theFolder) {
        win32MagicFolder = theFolder;
    }
    
    public String getWin32MagicFolderPath() {
        return win32MagicFolderPath;
    }
    
    public void setWin32MagicFolderPath(String thePath) {
        win32MagicFolderPath = thePath;
    }
    
    public String toString() {
        // The name follows the language of the locale strings; don't use it as a key.
        return LocaleStrings.get("Designer.MagicFolder." + id);
    }
    
    /** The folder's name as short lists show it. */
    public String getShortVisualName() {
        return toString();
    }
    
    /** The installer variable holding the folder's path on the target system; null when it has none. */
    public String getVariableName() {
        // Only ids 155 and 158 have a variable here.
        return id == 155 ? "$USER_INSTALL_DIR$" : id == 158 ? "$USER_SHORTCUTS$" : null;
    }
}
