/*
 * Loads a properties resource the first time any key is asked for, and answers every later lookup
 * from that table, giving the empty string for an absent key. Name, version and full name are
 * lookups of fixed keys.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The designer's product data, read from com/zerog/ia/designer/product.properties.
 */
public class ProductInfo {
    private static Properties product;
    
    public static synchronized String get(String theKey) {
        // Synchronized, so concurrent first calls load only once. A missing or unreadable resource
        // leaves an empty table, which is kept and never retried.
        if (product == null) {
            product = new Properties();
            try (InputStream aIn = ProductInfo.class.getResourceAsStream("/com/zerog/ia/designer/product.properties")) {
                if (aIn != null) {
                    product.load(aIn);
                }
            } catch (IOException e) {
                System.err.println("Cannot read the product data: " + e);
            }
        }
        return product.getProperty(theKey, "");
    }
    
    public static String getProductName() {
        return get("name");
    }
    
    public static String getVersion() {
        return get("version");
    }
    
    public static String getFullName() {
        return getProductName() + " " + getVersion();
    }
}
