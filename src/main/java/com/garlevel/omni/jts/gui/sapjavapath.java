/*
 * Installer panel that asks for a Java home folder, offers a directory browser, and accepts only
 * folders that contain bin/java or bin/java.exe, storing the accepted path in USER_JAVA_HOME.
 * setupUI builds the widgets and then fills their text from localized resources using
 * SetInitialForCode.locale. panelIsDisplayed restores the last entered folder from a static field,
 * fetches the frame used as the dialog parent, and enables Next only when the field is non-empty.
 * okToContinue runs the final check and keeps the user on the panel when it fails.
 */
package com.garlevel.omni.jts.gui;

import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.GUIAccess;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;

public class sapjavapath extends CustomCodePanel {
    private boolean isSetup = false;
    private CustomCodePanelProxy ccpp;
    /**
     * Static, so the last entered path outlives this panel instance and is written back into the
     * field by panelIsDisplayed; okToContinue and EnableButton update it.
     */
    private static String strjavahomeFolder;
    /**
     * Read from the installer's file.separator in ShowControls, and IsValidFolder builds its
     * bin/java path from it.
     */
    String strPathSep;
    private JFileChooser jFileChooser1;
    private GenericMethods obj;
    GUIAccess gui;
    String strTextAreaMessage;
    /**
     * Dialog parent, which stays null until panelIsDisplayed sets it from the GUI service.
     */
    Frame f;
    private JTextArea SapjavaTextArea;
    private JButton SapjavajButton;
    private JLabel SapjavajLabel;
    private JScrollPane jScrollPane1;
    private JTextField sapjavajTextField;

 /**
  * Going back always succeeds and re-enables Next, which relies on gui having been set in
  * ShowControls.
  */
 public boolean okToGoPrevious() { 
    {
        gui.setNextButtonEnabled(true);
        System.out.println("previous button called now");
    }   return true;
}   
public String getAccessibleDescription() {
    return super.getAccessibleDescription();
}
public boolean setupUI(CustomCodePanelProxy customCodePanelProxy) {
    if(isSetup){
        // initComponents creates fresh widgets on every call, so the old ones are removed first to
        // stop a second setup from adding a duplicate set.
        removeAll();
    }
    this.ccpp = customCodePanelProxy;
    initComponents();
    // Has to come after initComponents, because it sets text on the components created there.
    ShowControls();
    isSetup = true;
    return true;
}
private void ShowControls(){
	 strPathSep = (String) ccpp.getVariable("$prop.file.separator$");	
	SapjavajLabel.setText(ccpp.getValue("GetJavaHomeFolderCustomPanel.LabelText",SetInitialForCode.locale));
	SapjavaTextArea.setText(ccpp.getValue("GetJavaHomeFolderCustomPanel.TextArea",SetInitialForCode.locale));
	SapjavajButton.setText(ccpp.getValue("GetBrowseCustomPanel.Button",SetInitialForCode.locale));
	// The GUI service is fetched here as well, so okToGoPrevious and the key handler have gui
	// before panelIsDisplayed runs.
	gui = (GUIAccess) ccpp.getService(GUIAccess.class);
	gui.setNextButtonEnabled(true);
}

public boolean okToContinue() { // user is trying to move to next panel
// check form data, verify completeness
	strjavahomeFolder = sapjavajTextField.getText();
	if (sapjavajTextField.getText()==null || sapjavajTextField.getText().length() <= 0 || IsValidFolder(strjavahomeFolder) == false) {
    	String strMessage =	ccpp.getValue("GetJavaHomeFolderCustomPanel.NotValidPath",SetInitialForCode.locale);
	 	// substitute resolves installer variables inside the localized message before it is shown
	 	// in the modal OK dialog.
	 	strMessage = ccpp.substitute(strMessage);
		GenericMethods.getOkWindow(f,strMessage,"QuaveMex");            
        return false;
    }
	// Only a folder that passed IsValidFolder reaches this point.
	ccpp.setVariable("USER_JAVA_HOME", strjavahomeFolder );
	System.out.println("Valid path java home path");
	return true;
}

private void callFileChosser(){
    System.out.println("File chooser event called");
    obj= GenericMethods.GetInstance();
    // Uses the shared chooser, so the folder browsed to last time is where the dialog opens next.
    jFileChooser1=obj.ShowFileChooser();
    int i = jFileChooser1.showDialog(f,"Open");
    // The field changes only when the user confirms; cancelling or closing the dialog leaves it as
    // it was.
    if (i == JFileChooser.APPROVE_OPTION) {
        sapjavajTextField.setText(jFileChooser1.getSelectedFile().toString());
        EnableButton();
    }
}
/**
 * Checks for "<path><sep>bin<sep>java" or java.exe, e.g. "C:\jdk" gives "C:\jdk\bin\java"; any exception
 * counts as invalid.
 */
private boolean IsValidFolder(String pPath){
    try {
        System.out.println(pPath + strPathSep + "bin"+strPathSep +"java");
        File myFile = new File(pPath + strPathSep + "bin"+strPathSep +"java");
        // Accepting either the bare name or the .exe name lets the same check pass for both
        // Unix-style and Windows JDK layouts.
        if(!myFile.exists() && !new File(myFile.getPath() + ".exe").exists()){
            return false;// file did not exist
        }else{
            return true;// file exists
        }
    } catch (Exception e) {
        return false;
    }
}
private void EnableButton(){
    strjavahomeFolder = sapjavajTextField.getText();
    // Next is enabled whenever the field holds any text at all, since the full folder check is
    // left to okToContinue.
    if  (strjavahomeFolder.length() > 0) { gui.setNextButtonEnabled(true); }    
    else { 
        System.out.println("Disabling button A ");
        gui.setNextButtonEnabled(false); }
}   
    public String getTitle() {
        String retValue = super.getTitle();
        return retValue; }
    
    
public void panelIsDisplayed(){
    // Restores the static value, which is empty on the first display because no path has been
    // stored yet.
    sapjavajTextField.setText(strjavahomeFolder);
    gui = (GUIAccess)ccpp.getService(GUIAccess.class);
    f = gui.getFrame();
    // The GUI service and frame are fetched again on every display, and this enable is then
    // replaced by the result of the empty-text check below.
    gui.setNextButtonEnabled(true);
    if (sapjavajTextField.getText() == null || sapjavajTextField.getText().length() <= 0 ) {
        System.out.println("Disabling button B ");
         gui.setNextButtonEnabled(false); }
    else{
        gui.setNextButtonEnabled(true);
    }
}
    private void initComponents() {

    jScrollPane1 = new JScrollPane();
    SapjavaTextArea = new JTextArea();
    sapjavajTextField = new JTextField();
    SapjavajButton = new JButton();
    SapjavajLabel = new JLabel();

    SapjavaTextArea.setColumns(20);
    SapjavaTextArea.setRows(5);
    jScrollPane1.setViewportView(SapjavaTextArea);

    // Losing focus only logs, so typed text is not checked until okToContinue.
    sapjavajTextField.addFocusListener(new FocusAdapter() {
        public void focusLost(FocusEvent evt) {
            sapjavajTextFieldFocusLost(evt);
        }
    });
    sapjavajTextField.addKeyListener(new KeyAdapter() {
        public void keyPressed(KeyEvent evt) {
            sapjavajTextFieldKeyPressed(evt);
        }
    });

    // A mouse click and any key pressed on the button both open the chooser, and because the
    // action listener is empty a click does not open it twice.
    SapjavajButton.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent evt) {
            SapjavajButtonMouseClicked(evt);
        }
    });
    SapjavajButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
            SapjavajButtonActionPerformed(evt);
        }
    });
    SapjavajButton.addKeyListener(new KeyAdapter() {
        public void keyPressed(KeyEvent evt) {
            SapjavajButtonKeyPressed(evt);
        }
    });

    // Uses the org.jdesktop swing-layout GroupLayout: a 362-wide text area on top, with the label
    // and the field stacked to the left of the browse button below it.
    org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
        layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
        .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 362, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(layout.createSequentialGroup()
                    .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                        .add(org.jdesktop.layout.GroupLayout.LEADING, SapjavajLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(org.jdesktop.layout.GroupLayout.LEADING, sapjavajTextField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 326, Short.MAX_VALUE))
                    .add(18, 18, 18)
                    .add(SapjavajButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 62, Short.MAX_VALUE)))
            .addContainerGap())
    );
    layout.setVerticalGroup(
        layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
        .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 106, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                .add(layout.createSequentialGroup()
                    .add(SapjavajLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                    .add(sapjavajTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(SapjavajButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addContainerGap(63, Short.MAX_VALUE))
    );

    }
private void SapjavajButtonActionPerformed(ActionEvent evt) {
        

}

private void SapjavajButtonKeyPressed(KeyEvent evt) {
    callFileChosser();
}

private void SapjavajButtonMouseClicked(MouseEvent evt) {
    callFileChosser();
}

private void sapjavajTextFieldKeyPressed(KeyEvent evt) {
    // Any key, including one that empties the field, enables Next, and okToContinue still rejects
    // an empty or invalid folder.
    gui.setNextButtonEnabled(true);
}

private void sapjavajTextFieldFocusLost(FocusEvent evt) {
        System.out.println("Focus lost event called");

}

}
