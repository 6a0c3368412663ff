package unnamed;

/** A progress display: a value from 0 to 100. */
public interface ProgressDisplay {
    int getValue();
    
    /**
     * Setting a value ends an activity-only display, so the bar shows the value.
     */
    void setValue(int theValue);
}
