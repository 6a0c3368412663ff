package unnamed;

/** The fields of a registration request: their indexes into KEYS, the keys a request file uses. */
public class RegistrationFields {
    public static final int FIRST_NAME = 0;
    
    public static final int LAST_NAME = 1;
    
    public static final int COMPANY_NAME = 2;
    
    public static final int ADDRESS = 3;
    
    public static final int SUITE_APT = 4;
    
    public static final int CITY = 5;
    
    public static final int STATE = 6;
    
    public static final int ZIP = 7;
    
    public static final int COUNTRY = 8;
    
    public static final int PHONE = 9;
    
    public static final int EMAIL = 10;
    
    /**
     * Must stay in the order of the index constants, e.g. KEYS[EMAIL] is "EMAIL"; a new field
     * needs both.
     */
    public static final String[] KEYS = {"FIRST_NAME", "LAST_NAME", "COMPANY_NAME", "ADDRESS", "SUITE_APT", "CITY", "STATE", "ZIP", "COUNTRY", "PHONE", "EMAIL"};
}
