/*
 * Shows a wizard panel for choosing a Java home folder, by typing or through a file chooser. The
 * folder is accepted when bin/java or bin/java.exe exists under it. setupUI creates the controls
 * in initComponents before ShowControls applies localized texts and obtains GUIAccess.
 * panelIsDisplayed restores the remembered folder and the installer frame. The folder lives in a
 * static field shared by all instances, and okToContinue publishes a valid one as the installer
 * variable USER_JAVA_HOME, or shows a localized error and stays.
 */
package com.teltedex;

import com.garlevel.omni.jts.gui.GenericMethods;
import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.GUIAccess;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;

public class sapjavapath extends CustomCodePanel {

    /**
     * Becomes true after the first setupUI, so later calls first remove the previously built
     * components.
     */
    private boolean isSetup = false;
    private CustomCodePanelProxy ccpp;
    /**
     * Static: keeps the last entered or chosen folder across redisplays and instances;
     * panelIsDisplayed copies it back into the text field.
     */
    private static String strjavahomeFolder;
    /**
     * Filled from $prop.file.separator$ in ShowControls; IsValidFolder relies on it being set
     * first.
     */
    String strPathSep;
    private JFileChooser jFileChooser1;
    private GenericMethods obj;
    GUIAccess gui;
    String strTextAreaMessage;
    /**
     * Parent frame for the chooser and the error window, obtained in panelIsDisplayed.
     */
    Frame f;
    @Override
    public boolean okToGoPrevious() {
        // Going back is always allowed; Next is switched on before leaving.
        gui.setNextButtonEnabled(true);
        System.out.println("previous button called now");
        return true;
    }

    @Override
    public String getAccessibleDescription() {
        return super.getAccessibleDescription();
    }

    @Override
    public boolean setupUI(CustomCodePanelProxy customcodepanelproxy) {

        if (isSetup) {
            removeAll();
        }

        ccpp = customcodepanelproxy;

        // Components must exist before ShowControls writes their texts, hence this order.
        initComponents();
        ShowControls();
        isSetup = true;

        return true;
    }

    private void ShowControls() {
        strPathSep = (String) ccpp.getVariable("$prop.file.separator$");
        // Texts come from resource keys resolved for SetInitialForCode.locale.
        SapjavajLabel.setText(ccpp.getValue("GetJavaHomeFolderCustomPanel.LabelText", SetInitialForCode.locale));
        SapjavaTextArea.setText(ccpp.getValue("GetJavaHomeFolderCustomPanel.TextArea", SetInitialForCode.locale));
        SapjavajButton.setText(ccpp.getValue("GetBrowseCustomPanel.Button", SetInitialForCode.locale));
        // gui is also refreshed in panelIsDisplayed; the key handler on the text field needs it
        // set.
        gui = (GUIAccess) ccpp.getService(GUIAccess.class);
        gui.setNextButtonEnabled(true);
    }

    @Override
    public boolean okToContinue() {

        // Saved even when invalid, so the rejected text is shown again on return.
        strjavahomeFolder = sapjavajTextField.getText();

        // The check looks for bin/java or bin/java.exe. For example, "/opt/jdk" passes only if
        // "/opt/jdk/bin/java" exists.
        if (sapjavajTextField.getText() != null && sapjavajTextField.getText().length() > 0 && IsValidFolder(strjavahomeFolder)) {
            // Returning true lets the wizard move on with USER_JAVA_HOME set to the typed folder.
            ccpp.setVariable("USER_JAVA_HOME", strjavahomeFolder);
            System.out.println("Valid path java home path");

            return true;
        }
        String value = ccpp.getValue("GetJavaHomeFolderCustomPanel.NotValidPath", SetInitialForCode.locale);
        // Variable references in the localized message are resolved before display; false keeps
        // the panel open.
        String s = ccpp.substitute(value);
        GenericMethods.getOkWindow(f, s, "QuaveMex");
        return false;
    }

    private void callFileChosser() {
        System.out.println("File chooser event called");
        obj = GenericMethods.GetInstance();
        // GenericMethods supplies the chooser; showDialog uses Open as the approve button text.
        jFileChooser1 = obj.ShowFileChooser();
        // Cancelling the dialog changes neither the field nor the Next button.
        if (jFileChooser1.showDialog(f, "Open") == JFileChooser.APPROVE_OPTION) {
            sapjavajTextField.setText(jFileChooser1.getSelectedFile().toString());

            EnableButton();

        }
    }

    /*
     * This method is used to check the valid java home path
     */
    private boolean IsValidFolder(String strjavahomeFolder) {
        try {
            System.out.println(strjavahomeFolder+strPathSep+"bin"+strPathSep+"java");
            // False only when both candidates are missing, so one folder check covers Windows and
            // other systems.
            if (!new File(strjavahomeFolder+strPathSep+"bin"+strPathSep+"java").exists() && !new File(strjavahomeFolder+strPathSep+"bin"+strPathSep+"java.exe").exists()) {
                return false;
            }

            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    private void EnableButton() {
        // Copies the text into the static field; Next follows emptiness only, and validity is
        // judged in okToContinue.
        strjavahomeFolder= sapjavajTextField.getText();
        if (strjavahomeFolder.length() > 0) {
            gui.setNextButtonEnabled(true);

        } else {
            System.out.println("Disabling button A ");
            gui.setNextButtonEnabled(false);
        }
    }

    @Override
    public String getTitle() {

        return super.getTitle();
    }

    @Override
    public void panelIsDisplayed() {
       // First display: the static field is null, setText(null) empties the field, and the branch
       // below disables Next.
       sapjavajTextField.setText(strjavahomeFolder);
        gui = (GUIAccess) ccpp.getService(GUIAccess.class);
        f=gui.getFrame();
        gui.setNextButtonEnabled(true);
        // The final Next state depends only on whether the field has text.
        if(sapjavajTextField.getText() !=null && sapjavajTextField.getText().length()>0) {
            gui.setNextButtonEnabled(true);

        } else {
            System.out.println("Disabling button B ");
            gui.setNextButtonEnabled(false);
        }
    }

    /** Creates the panel's components, their listeners and the layout.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        SapjavaTextArea = new javax.swing.JTextArea();
        sapjavajTextField = new javax.swing.JTextField();
        SapjavajButton = new javax.swing.JButton();
        SapjavajLabel = new javax.swing.JLabel();

        // Description area of 20 columns by 5 rows, scrollable.
        SapjavaTextArea.setColumns(20);
        SapjavaTextArea.setRows(5);
        jScrollPane1.setViewportView(SapjavaTextArea);

        sapjavajTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                sapjavajTextFieldFocusLost(evt);
            }
        });
        sapjavajTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                sapjavajTextFieldKeyPressed(evt);
            }
        });

        // Both a mouse click and any key pressed on the button open the chooser; the action
        // handler stays empty, so a click opens it only once.
        SapjavajButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                SapjavajButtonMouseClicked(evt);
            }
        });
        SapjavajButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                SapjavajButtonActionPerformed(evt);
            }
        });
        SapjavajButton.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                SapjavajButtonKeyPressed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        // Horizontal: 362-wide description above the label/field column (field preferred 326), an
        // 18-pixel gap, then the 62-wide button.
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
        // Vertical: 106-high description, the 20-high label above the field, the 20-high button
        // level with their bottom, and at least 63 below.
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

    /**
     * Intentionally empty; browsing is driven by the mouse and key listeners.
     */
    private void SapjavajButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void SapjavajButtonKeyPressed(java.awt.event.KeyEvent evt) {
       callFileChosser();
    }

    private void SapjavajButtonMouseClicked(java.awt.event.MouseEvent evt) {
       callFileChosser();
    }

    private void sapjavajTextFieldKeyPressed(java.awt.event.KeyEvent evt) {
        // Typing enables Next even if the field becomes empty; okToContinue rejects that case.
        gui.setNextButtonEnabled(true);
       
    }

    private void sapjavajTextFieldFocusLost(java.awt.event.FocusEvent evt) {
       // Only logs; no validation happens on focus loss.
       System.out.println("Focus lost event called");

}


    /**
     * Built in initComponents and null before setupUI.
     */
    private javax.swing.JButton SapjavajButton;
    private javax.swing.JTextArea SapjavaTextArea;
    private javax.swing.JLabel SapjavajLabel;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField sapjavajTextField;

}
