/*
 * Loads the designer's preferences once into a Properties table and serves typed reads with
 * defaults. The whole table is written back only when save or a() is called. getInstance builds
 * the single instance on first use, from the folder getDirectory picks. Every set goes through
 * setString, which changes the table in memory and then tells observers through a private
 * Observable. The one-letter a and b methods only forward to the named getters, setters, save and
 * observer calls.
 */
package com.zerog.ia.installer.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;

/**
 * The designer's preferences (designer.* keys), kept in preferences.properties in the designer's
 * preferences folder: the system property designer.preferences.dir, else .designer in the user's
 * home folder. Its observers are told of each value set (an ObservablePreferenceChange).
 */
public class Preferences {
    /**
     * Set once under getInstance's lock and never replaced, so later changes to
     * designer.preferences.dir are not seen.
     */
    private static Preferences instance;
    
    private final File file;
    
    private final Properties values = new Properties();
    
    /**
     * Observable notifies only after setChanged, which is protected, so this subclass sets it on
     * each call; without it no observer would hear of a change.
     */
    private final Observable notifier = new Observable() {
        public void notifyObservers(Object theChange) {
            setChanged();
            super.notifyObservers(theChange);
        }
    };
    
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
        // A missing file leaves the table empty, so every read returns its default; a read error
        // is printed, not thrown.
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
    
    /**
     * When the key is absent the default goes to text and back; a stored value that is not a whole
     * number, such as "abc" or "1.5", also gives the default.
     */
    public int b(String theKey, int theDefault) {
        try {
            return Integer.parseInt(getString(theKey, String.valueOf(theDefault)));
        } catch (NumberFormatException e) {
            return theDefault;
        }
    }
    
    public void a(String theKey, int theValue) {
        setString(theKey, String.valueOf(theValue));
    }
    
    public void a() {
        save();
    }
    
    /** True for the notifier of these preferences' changes. */
    public boolean a(Observable theObservable) {
        // Compares by identity, so an observer can tell these preferences' notifier from others it
        // watches.
        return theObservable == notifier;
    }
    
    public void a(Observer theObserver) {
        notifier.addObserver(theObserver);
    }
    
    public void b(Observer theObserver) {
        notifier.deleteObserver(theObserver);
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
        // Boolean.parseBoolean gives true only for "true" in any case, so "yes" or "1" read as
        // false; only an absent key yields the default.
        return aValue == null ? theDefault : Boolean.parseBoolean(aValue);
    }
    
    /**
     * Observers are told after the value is in the table, even when it is unchanged; nothing
     * reaches the file before save.
     */
    public void setString(String theKey, String theValue) {
        values.setProperty(theKey, theValue);
        notifier.notifyObservers(new ObservablePreferenceChange(theKey));
    }
    
    public void setBoolean(String theKey, boolean theValue) {
        setString(theKey, String.valueOf(theValue));
    }
    
    /** Writes the preferences file; false when it cannot be written. */
    public boolean save() {
        // The result of mkdirs is ignored; a folder that cannot be made shows up as the
        // IOException below, and save returns false.
        file.getParentFile().mkdirs();
        try (OutputStream aOut = new FileOutputStream(file)) {
            // Rewrites the whole file from the in-memory table, so edits made to the file after
            // loading are lost.
            values.store(aOut, "Designer preferences");
            return true;
        } catch (IOException e) {
            System.err.println("Cannot save the preferences " + file + ": " + e);
            return false;
        }
    }
}
