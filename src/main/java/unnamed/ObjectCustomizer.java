package unnamed;

/** An editor of one project object, which it also holds as editedObject and customizedObject. */
public class ObjectCustomizer extends CustomizerBase {
    public Object editedObject;
    
    public Object customizedObject;
    
    public void setObject(Object theObject) {
        super.setObject(theObject);
        editedObject = theObject;
        customizedObject = theObject;
    }
    
    public Object getEditedObject() {
        return editedObject;
    }
}
