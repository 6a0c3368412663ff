/*
 * Shared helpers for installer panels: a registry-key probe, a modal OK dialog, and a directory
 * chooser reached through one lazily created instance. The chooser and its creation flag are
 * static, so every caller of ShowFileChooser gets the same chooser object once it has been built.
 * Callers obtain the instance with GetInstance and then call ShowFileChooser on it, while exists
 * and getOkWindow are called statically.
 */
package com.garlevel.omni.jts.gui;

import com.zerog.awt.ZGStandardDialog;
import com.zerog.ia.api.pub.SimpleRegistryManager;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;

public class GenericMethods {
    /**
     * Shared by all callers and assigned only on the first ShowFileChooser call, so its current
     * directory and last selection carry over between uses.
     */
    public static JFileChooser jFileChooser1 ;
    private static GenericMethods singleton = null;
    /**
     * Stays true after the first chooser is built, which makes every later ShowFileChooser call
     * return the existing chooser.
     */
    public static boolean bCreated=false;
    private GenericMethods() {

    }
    // Probes for the key by writing and then deleting a temporary value under it.
    public static boolean exists( String keyPath, SimpleRegistryManager srm    )
    {
        boolean registryExists = false;
        String tempValueName = "ZGKeyTestEntry199x";
        try
        {
            // The key only counts as present when the write succeeds, and any exception, including
            // one from a null srm, also yields false.
            if ( srm.setRegistryKeyValue( keyPath, tempValueName, "" ) )
            {
                registryExists = true;
                 // The result of the delete is ignored, so the key is reported as existing even if
                 // the test value cannot be removed.
                 srm.deleteRegistryKeyValue( keyPath, tempValueName );

            }
            else
            {
                registryExists = false;
            }
        }
        catch ( Exception e )
        {
            registryExists = false;
            
        }
        return registryExists;
    }
    /**
     * The dialog is modal, so show() blocks until the user closes it, and the caller resumes only
     * afterwards.
     */
    public static void getOkWindow(Frame f,String message,String dialogTitle){
        ZGStandardDialog zgDialog = new ZGStandardDialog(f,message,"");
		zgDialog.setTitle(dialogTitle);
		zgDialog.setDefaultButtonLabel("OK");
		zgDialog.setModal(true);
		zgDialog.show();
		int sel = zgDialog.getLastButtonPressed();
		// The dialog is disposed only when the last button pressed is reported as 1.
		if(sel == 1){
			zgDialog.dispose();
			}
    }
    public JFileChooser ShowFileChooser(){
        
            if (bCreated==false)    {
                System.out.println("Object creati");
                jFileChooser1 = new JFileChooser();
                System.out.println("Object creating ");
                // Only folders can be picked, and the chooser starts in the C:\ root.
                jFileChooser1.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                jFileChooser1.setBounds(0, 100, 490, 220);
                jFileChooser1.setCurrentDirectory(new File("C:\\"));
                bCreated=true;
                return jFileChooser1;
                
            }else{
                return jFileChooser1; 
            }
    }
    public static GenericMethods GetInstance() {
        // The first call creates the instance and every later call returns that same object.
        if (null == singleton) {
            System.out.println("Creating singelton" );
            singleton = new GenericMethods();
        }
        return singleton;
    }
}
