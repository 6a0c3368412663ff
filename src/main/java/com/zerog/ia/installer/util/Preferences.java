package com.zerog.ia.installer.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The designer's preferences (designer.* keys), kept in preferences.properties in the designer's
 * preferences folder: the system property designer.preferences.dir, else .designer in the user's
 * home folder.
 */
public class Preferences {
    private static Preferences instance;
    
    private final File file;
    
    private final Properties values = new Properties();
    
    public static synchronized Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences(new File(getDirectory(), "preferences.properties"));
        }
        return instance;
    }
    
    public static File getDirectory() {
        String aDir = System.getProperty("designer.preferences.dir");
        return aDir != null ? new File(aDir) : new File(System.getProperty("user.home"), ".designer");
    }
    
    private Preferences(File theFile) {
        file = theFile;
        if (file.isFile()) {
            try (InputStream aIn = new FileInputStream(file)) {
                values.load(aIn);
            } catch (IOException e) {
                System.err.println("Cannot read the preferences " + file + ": " + e);
            }
        }
    }
    
    public static Preferences b() {
        return getInstance();
    }
    
    public boolean b(String theKey, boolean theDefault) {
        return getBoolean(theKey, theDefault);
    }
    
    public String b(String theKey, String theDefault) {
        return getString(theKey, theDefault);
    }
    
    /** Developer mode (preference designer.developer.mode) shows the panels meant for the designer's developers. */
    public static boolean isDeveloperMode() {
        return getInstance().getBoolean("designer.developer.mode", false);
    }
    
    public String getString(String theKey, String theDefault) {
        return values.getProperty(theKey, theDefault);
    }
    
    public boolean getBoolean(String theKey) {
        return getBoolean(theKey, false);
    }
    
    public boolean getBoolean(String theKey, boolean theDefault) {
        String aValue = values.getProperty(theKey);
        return aValue == null ? theDefault : Boolean.parseBoolean(aValue);
    }
    
    public void setString(String theKey, String theValue) {
        values.setProperty(theKey, theValue);
    }
    
    public void setBoolean(String theKey, boolean theValue) {
        values.setProperty(theKey, String.valueOf(theValue));
    }
    
    public void save() {
        file.getParentFile().mkdirs();
        try (OutputStream aOut = new FileOutputStream(file)) {
            values.store(aOut, "Designer preferences");
        } catch (IOException e) {
            System.err.println("Cannot save the preferences " + file + ": " + e);
        }
    }
}
