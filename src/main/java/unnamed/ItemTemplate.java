package unnamed;

/**
 * An item a ComponentsEditor edits: its fields as text, the first the name it must have, unique
 * among the items; a template is copied to make new items.
 */
public interface ItemTemplate {
    String[] getFields();
    
    /**
     * Indexes count from 0, and field 0 is the unique name.
     */
    void setField(int theIndex, String theValue);
    
    ItemTemplate copy();
}
