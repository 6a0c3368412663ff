/*
 * Panel that runs the database setup while it is being set up. setupUI reads the database,
 * install-directory and JBoss settings from installer variables, picks a key by database type, and
 * calls InstallOD.start(). Its widgets are built only when start() reports failure; the text area
 * then shows InstallOD's static error message, and the OK button aborts the installation. setupUI
 * returns true only in that failure case and false after a successful start.
 */
package com.garlevel.omni.jts.install;

import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

public class CustomCodeInstallODPanel extends CustomCodePanel {
    /**
     * Null until setupUI runs, and the OK handler depends on it being set.
     */
    private CustomCodePanelProxy ccpp = null;
    private JButton jButton1;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;
    
    public String getTitle() {
        return "QuaveMex";
    }
    
    public boolean okToContinue() {
        return true;
    }
    /**
     * Called only on the failure path of setupUI, so on success the panel never gets any
     * components.
     */
    private void initComponents() {

        jButton1 = new JButton();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();

        jButton1.setText("OK");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(96, 96, 96)
                        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 166, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 99, Short.MAX_VALUE)
                .addComponent(jButton1)
                .addGap(71, 71, 71))
        );
    }
    private void jButton1ActionPerformed(ActionEvent evt) {
        // Clicking OK aborts the whole installation, passing 0 to abortInstallation.
        ccpp.abortInstallation(0);
    }
    
    public boolean setupUI(CustomCodePanelProxy customcodepanelproxy) {
        ccpp = customcodepanelproxy;
        
        // Each value is cast to String, so a variable that holds any other type throws
        // ClassCastException here.
        String cabinetName = (String) ccpp.getVariable("$USER_INPUT_SQL_DBNAME$");
        String dataBaseIP = (String) ccpp.getVariable("$USER_INPUT_SQL_IP$");
        String databasePort = (String) ccpp.getVariable("$USER_INPUT_SQL_PORT$");
        String userName = (String) ccpp.getVariable("$USER_INPUT_SQL_USER$");
        String userPassWord = (String) ccpp.getVariable("$USER_INPUT_SQL_PASSWORD$");
        Object installpath = ccpp.getVariable("$USER_INSTALL_DIR$");
        // The install directory's string form gets "/jboss-5.0.1" appended, so "/opt/app" becomes
        // "/opt/app/jboss-5.0.1", and a null install directory throws NullPointerException.
        String jbossPath=installpath.toString()+"/jboss-5.0.1";
        String jbossInstanceName = (String) ccpp.getVariable("$JBOSS_INSTANCE_NAME$");
        String databaseType = (String) ccpp.getVariable("USER_INPUT_DATABASE_TYPE");
        String cdKey;
        // The type is trimmed and compared without regard to case, so " mssql " selects the MSSQL
        // key, any other type gets an empty key, and a null type throws at trim.
        if (databaseType.trim().equalsIgnoreCase("MSSQL"))
            cdKey = "YOUR_MSSQL_CD_KEY";
        else if (databaseType.trim().equalsIgnoreCase("POSTGRES"))
            cdKey = "YOUR_POSTGRES_CD_KEY";
        else 
            cdKey = "";
        
        InstallOD installod = new InstallOD(cabinetName, dataBaseIP, databasePort, userName, userPassWord, jbossPath, cdKey,jbossInstanceName,databaseType);
        // A false from start() means failure, and only then is the message built from
        // InstallOD.errormessage plus " at " and the install path.
        if(installod.start() == false){
            initComponents();
            // Word wrapping keeps a long error message inside the text area's width instead of
            // running off to the side.
            jTextArea1.setLineWrap(true);
            jTextArea1.setWrapStyleWord(true);
            jTextArea1.setText(InstallOD.errormessage+" at "+installpath.toString());
            return true;           
        }else{
            return false;
        }
    }
    
}
