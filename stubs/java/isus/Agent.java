package isus;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * STAND-IN for the update service's agent, an outside update client and server that cannot be had
 * here. The service is a local folder, the system property isus.server (the product's "Server"):
 * each subfolder holding an update.properties is one message (product, title, version, mediaType
 * 10 for a critical update, category, localSyncDir) whose files/ folder a synchronization copies.
 * A product's registered version is kept in registered.properties in that folder; a message is
 * listed while its version is newer, and a completed synchronization registers its version. Usage
 * data (transactions, profile values) is dropped.
 */
public class Agent {
    private final Map<String, String> properties = new HashMap<String, String>();
    
    private List<String> categories = new ArrayList<String>();
    
    /** The service can be reached when its folder is there. */
    public boolean IsConnected(String theProduct) {
        return new File(getProperty(theProduct, "Server")).isDirectory();
    }
    
    public String getProperty(String theProduct, String theName) {
        String aValue = properties.get(theProduct + "/" + theName);
        if (aValue == null && theName.equals("Server")) {
            aValue = System.getProperty("isus.server");
        } else if (aValue == null) {
            aValue = registrations(theProduct).getProperty(theProduct + "." + theName);
        }
        return aValue != null ? aValue : "";
    }
    
    public void setProperty(String theProduct, String theName, String theValue) {
        properties.put(theProduct + "/" + theName, theValue);
    }
    
    /** An empty filter lets every category through. */
    public void setMsgCategoryFilter(String[] theCategories) {
        categories = Arrays.asList(theCategories);
    }
    
    public IMessages GetMessages(String theProduct) {
        List<IMessage> aMessages = new ArrayList<IMessage>();
        File[] aFolders = new File(getProperty(theProduct, "Server")).listFiles(f -> new File(f, "update.properties").isFile());
        if (aFolders != null) {
            Arrays.sort(aFolders);
            for (File aFolder : aFolders) {
                Properties aUpdate = load(new File(aFolder, "update.properties"));
                if (theProduct.equals(aUpdate.getProperty("product")) && (categories.isEmpty() || categories.contains(aUpdate.getProperty("category")))
                        && isNewer(aUpdate.getProperty("version", ""), getProperty(theProduct, "Version"))) {
                    aMessages.add(new Message(this, theProduct, aFolder, aUpdate));
                }
            }
        }
        return new IMessages(aMessages);
    }
    
    /** Shows the titles of the product's messages. */
    public void DisplayMessages(String theProduct) {
        IMessages aMessages = GetMessages(theProduct);
        StringBuilder aText = new StringBuilder();
        for (int aI = 0; aI < aMessages.getlength(); aI++) {
            aText.append(aMessages.item(aI).getTitle()).append('\n');
        }
        System.out.print(aText);
        if (!GraphicsEnvironment.isHeadless()) {
            JOptionPane.showMessageDialog(null, aText.toString());
        }
    }
    
    public void uploadTransactionLog(String theProduct) {
    }
    
    public void synchProfiles(String theProduct) {
    }
    
    public void logTransaction(String theProduct, String theType, String theId, Integer theValue, String theComment) {
    }
    
    public void profileSetValue(String theProduct, String theName, String theValue, String theCategory) {
    }
    
    public void Register(String theProduct, String theVersion, String theLanguage) {
        File aFile = new File(getProperty(theProduct, "Server"), "registered.properties");
        Properties aRegistered = load(aFile);
        aRegistered.setProperty(theProduct + ".Version", theVersion);
        aRegistered.setProperty(theProduct + ".Language", theLanguage);
        try (OutputStream aOut = new FileOutputStream(aFile)) {
            aRegistered.store(aOut, "Products registered with the update service");
        } catch (IOException e) {
            System.err.println("Cannot register " + theProduct + ": " + e);
        }
    }
    
    private Properties registrations(String theProduct) {
        return load(new File(getProperty(theProduct, "Server"), "registered.properties"));
    }
    
    private static Properties load(File theFile) {
        Properties aProps = new Properties();
        try (InputStream aIn = new FileInputStream(theFile)) {
            aProps.load(aIn);
        } catch (IOException e) {
            // not there: empty
        }
        return aProps;
    }
    
    /**
     * Compares dotted versions part by part, numbers as numbers; an "_eval" suffix is no part of
     * the version, and nothing registered is older than any version.
     */
    static boolean isNewer(String theVersion, String theRegistered) {
        String[] aNew = theVersion.replace("_eval", "").split("\\.");
        String[] aOld = theRegistered.replace("_eval", "").split("\\.");
        for (int aI = 0; aI < Math.max(aNew.length, aOld.length); aI++) {
            String aA = aI < aNew.length ? aNew[aI] : "0";
            String aB = aI < aOld.length ? aOld[aI] : "0";
            int aCmp = aA.matches("\\d+") && aB.matches("\\d+") ? Long.compare(Long.parseLong(aA), Long.parseLong(aB)) : aA.compareTo(aB);
            if (aCmp != 0) {
                return aCmp > 0;
            }
        }
        return false;
    }
}
