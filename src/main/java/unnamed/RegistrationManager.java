package unnamed;

import com.zerog.ia.installer.util.Preferences;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;

/**
 * The evaluation's trial countdown. The first run's date is kept in the designer's preferences
 * (designer.evaluation.firstRun, yyyy-mm-dd); the trial lasts TRIAL_DAYS days from it.
 */
public class RegistrationManager {
    public static final int TRIAL_DAYS = 30;
    
    static final String FIRST_RUN = "designer.evaluation.firstRun";
    
    private static RegistrationManager instance;
    
    private final LocalDate firstRun;
    
    /**
     * A failed construction leaves instance null, so the next call reads the preferences again.
     */
    public static synchronized RegistrationManager getInstance() throws CorruptedRegistrationException {
        if (instance == null) {
            instance = new RegistrationManager();
        }
        return instance;
    }
    
    private RegistrationManager() throws CorruptedRegistrationException {
        String aStored = Preferences.getInstance().getString(FIRST_RUN, null);
        LocalDate aToday = LocalDate.now();
        try {
            // Without a stored date the trial starts today; the date is stored only by save().
            firstRun = aStored == null ? aToday : LocalDate.parse(aStored);
        } catch (DateTimeParseException e) {
            throw new CorruptedRegistrationException("Unreadable first-run date: " + aStored);
        }
        // A date after today counts as damaged, so the days remaining never exceed TRIAL_DAYS.
        if (firstRun.isAfter(aToday)) {
            throw new CorruptedRegistrationException("First-run date after today: " + aStored);
        }
    }
    
    public int getDaysRemaining() {
        // A first run 10 days ago gives 20, today gives 30; after day 30 the result is negative.
        return TRIAL_DAYS - (int) ChronoUnit.DAYS.between(firstRun, LocalDate.now());
    }
    
    /** Keeps the first run's date, so the countdown goes on in later runs; a date that cannot be kept is damaged data. */
    public void save() throws CorruptedRegistrationException {
        Preferences aPrefs = Preferences.getInstance();
        aPrefs.setString(FIRST_RUN, firstRun.toString());
        if (!aPrefs.save()) {
            throw new CorruptedRegistrationException("Cannot keep the first-run date in " + Preferences.getDirectory());
        }
    }
}
