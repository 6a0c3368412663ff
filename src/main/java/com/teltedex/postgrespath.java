/*
 * Shows an installer wizard panel where the user types or browses to a PostgreSQL home folder,
 * which is accepted only if bin/postgres.exe exists under it. setupUI builds the Swing controls in
 * initComponents, then ShowControls fills their localized texts and fetches GUIAccess.
 * panelIsDisplayed restores the remembered folder and the parent frame. The folder is kept in a
 * static field, so every instance and every redisplay see the same value. On Next, okToContinue
 * either publishes the folder as strPostgresHomeFolderVariable or shows a localized error and
 * keeps the panel open.
 */
package com.teltedex;

import com.garlevel.omni.jts.gui.GenericMethods;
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
import org.jdesktop.layout.LayoutStyle;

public class postgrespath extends CustomCodePanel
{

    /**
     * Set after the first setupUI, so a later call clears the old components before building new
     * ones.
     */
    private boolean isSetup = false;
    private CustomCodePanelProxy ccpp;
    /**
     * Static, so the folder survives leaving and re-entering the panel and is shared by all
     * instances; written by okToContinue and EnableButton, read back by panelIsDisplayed.
     */
    private static String strpostgreshomeFolder;
    /**
     * Separator from $prop.file.separator$, set in ShowControls; IsValidFolder joins path parts
     * with it.
     */
    String strPathpost;
    private JFileChooser jFileChooser1;
    private GenericMethods obj;
    GUIAccess gui;
    String strTextAreaMessage;
    /**
     * Installer window taken from GUIAccess in panelIsDisplayed; parent of the file chooser and
     * the error window.
     */
    Frame f;

    @Override
    public boolean okToGoPrevious()
    {
        gui.setNextButtonEnabled(true);
        System.out.println("previous button called now");
        return true;
    }

    @Override
    public String getAccessibleDescription()
    {
        return super.getAccessibleDescription();
    }

    @Override
    public boolean setupUI(CustomCodePanelProxy customcodepanelproxy)
    {

        // On repeat setup the existing children are removed, otherwise initComponents would add a
        // second set of controls.
        if (isSetup)
        {
            removeAll();
        }

        ccpp = customcodepanelproxy;

        // Must precede ShowControls, which sets texts on the components created here; the
        // component fields are null until then.
        initComponents();
        ShowControls();
        isSetup = true;

        return true;
    }

    private void ShowControls()
    {
        strPathpost = (String) ccpp.getVariable("$prop.file.separator$");
        // Label, description and button texts are looked up by resource key for
        // SetInitialForCode.locale.
        postgresjLabel.setText(ccpp.getValue("GetPostgresHomeFolderCustomPanel.LabelText", SetInitialForCode.locale));
        postgresTextArea.setText(ccpp.getValue("GetPostgresHomeFolderCustomPanel.TextArea", SetInitialForCode.locale));
        postgresjButton.setText(ccpp.getValue("GetBrowseCustomPanel.Button", SetInitialForCode.locale));
        gui = (GUIAccess) ccpp.getService(GUIAccess.class);
        gui.setNextButtonEnabled(true);
    }

    @Override
    public boolean okToContinue()
    {

        // Stored before validation, so even a rejected entry reappears when the panel is shown
        // again.
        strpostgreshomeFolder = postgresjTextField.getText();

        // Valid means non-empty and the postgres.exe file exists: with separator / the folder
        // /opt/pg passes only if /opt/pg/bin/postgres.exe exists.
        if (postgresjTextField.getText() != null && postgresjTextField.getText().length() > 0 && IsValidFolder(strpostgreshomeFolder))
        {
            ccpp.setVariable("strPostgresHomeFolderVariable", strpostgreshomeFolder);
            System.out.println("Valid path postgres home path");
            return true;
        }
        // substitute resolves installer variable references inside the localized message;
        // returning false keeps the user on this panel.
        String value = ccpp.getValue("GetPostgresHomeFolderCustomPanel.NotValidPath", SetInitialForCode.locale);
        String s = ccpp.substitute(value);
        GenericMethods.getOkWindow(f, s, "QuaveMex");
        return false;
    }

    private void callFileChosser()
    {
        System.out.println("File chooser event called");
        obj = GenericMethods.GetInstance();
        jFileChooser1 = obj.ShowFileChooser();
        // Only an approved selection changes the field; cancelling leaves the text and the Next
        // state untouched.
        if (jFileChooser1.showDialog(f, "Open") == JFileChooser.APPROVE_OPTION)
        {
            postgresjTextField.setText(jFileChooser1.getSelectedFile().toString());

            EnableButton();

        }
    }

    /*
     * This method is used to check the valid postgres path
     */
    private boolean IsValidFolder(String strpostgreshomeFolder)
    {
        try
        {
            System.out.println(strpostgreshomeFolder + strPathpost + "bin" + strPathpost + "postgres.exe");
            if (!new File(strpostgreshomeFolder + strPathpost + "bin" + strPathpost + "postgres.exe").exists())
            {
                return false;
            }

            return true;
        } catch (Exception exception)
        {
            // Any exception while building or probing the path counts as an invalid folder.
            return false;
        }
    }

    private void EnableButton()
    {
        // Also updates the static folder; Next is enabled for any non-empty text, leaving the real
        // check to okToContinue.
        strpostgreshomeFolder = postgresjTextField.getText();
        if (strpostgreshomeFolder.length() > 0)
        {
            gui.setNextButtonEnabled(true);

        } else
        {
            System.out.println("Disabling button A ");
            gui.setNextButtonEnabled(false);
        }
    }

    @Override
    public String getTitle()
    {

        return super.getTitle();
    }

    @Override
    public void panelIsDisplayed()
    {
        // On the first display the static field is null, and setText(null) leaves the field empty,
        // so the check below disables Next.
        postgresjTextField.setText(strpostgreshomeFolder);
        gui = (GUIAccess) ccpp.getService(GUIAccess.class);
        f = gui.getFrame();
        gui.setNextButtonEnabled(true);
        // Next ends up enabled only when the field has text, whatever the line above set.
        if (postgresjTextField.getText() != null && postgresjTextField.getText().length() > 0)
        {
            gui.setNextButtonEnabled(true);
        } else
        {
            System.out.println("Disabling button B ");
            gui.setNextButtonEnabled(false);
        }
    }

    /**
     * Creates the panel's components, their listeners and the layout.
     */
    @SuppressWarnings("unchecked")
    private void initComponents()
    {

        jScrollPane1 = new JScrollPane();
        postgresTextArea = new JTextArea();
        postgresjTextField = new JTextField();
        postgresjButton = new JButton();
        postgresjLabel = new JLabel();

        postgresTextArea.setColumns(20);
        postgresTextArea.setRows(5);
        jScrollPane1.setViewportView(postgresTextArea);

        postgresjTextField.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent evt)
            {
                postgresjTextFieldFocusLost(evt);
            }
        });
        postgresjTextField.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent evt)
            {
                postgresjTextFieldKeyPressed(evt);
            }
        });

        // A click and a key press on the button each open the chooser; the action handler is
        // empty, so one click opens it once.
        postgresjButton.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent evt)
            {
                postgresjButtonMouseClicked(evt);
            }
        });
        postgresjButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                postgresjButtonActionPerformed(evt);
            }
        });
        postgresjButton.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent evt)
            {
                postgresjButtonKeyPressed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally the 362-wide description sits above the stacked label and field (field
        // preferred 326), an 18-pixel gap and the 62-wide browse button.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 362, GroupLayout.PREFERRED_SIZE)
                .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                .add(GroupLayout.LEADING, postgresjLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, postgresjTextField, GroupLayout.DEFAULT_SIZE, 326, Short.MAX_VALUE))
                .add(18, 18, 18)
                .add(postgresjButton, GroupLayout.DEFAULT_SIZE, 62, Short.MAX_VALUE)))
                .addContainerGap()));
        // Vertically: 106-high description, then the 20-high label over the field, the 20-high
        // button aligned with their bottom, and a bottom gap of at least 63.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                .add(layout.createSequentialGroup()
                .add(postgresjLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(postgresjTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(postgresjButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(63, Short.MAX_VALUE)));
    }

    private void postgresjButtonActionPerformed(ActionEvent evt)
    {

    }

    private void postgresjButtonKeyPressed(KeyEvent evt)
    {

        callFileChosser();
    }

    private void postgresjButtonMouseClicked(MouseEvent evt)
    {

        callFileChosser();
    }

    private void postgresjTextFieldKeyPressed(KeyEvent evt)
    {
        // Any key enables Next, even one that empties the field; okToContinue still rejects empty
        // or invalid folders.
        gui.setNextButtonEnabled(true);

    }

    private void postgresjTextFieldFocusLost(FocusEvent evt)
    {
        System.out.println("Focus lost event called");
    }

    /**
     * Created in initComponents; null until setupUI runs.
     */
    private JScrollPane jScrollPane1;
    private JTextArea postgresTextArea;
    private JButton postgresjButton;
    private JLabel postgresjLabel;
    private JTextField postgresjTextField;

}
