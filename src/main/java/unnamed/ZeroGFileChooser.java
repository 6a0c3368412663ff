package unnamed;

/** The name some of the designer's files give FileChooserDialog. */
public class ZeroGFileChooser extends FileChooserDialog {
    public ZeroGFileChooser(String theTitle, int theMode) {
        super(theTitle, theMode);
    }
    
    public void setImagesOnly(boolean theImagesOnly) {
        // Images only means the chooser's file filter switched on.
        setFileFilterEnabled(theImagesOnly);
    }
}
