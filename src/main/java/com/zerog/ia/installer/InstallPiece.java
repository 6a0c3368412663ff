package com.zerog.ia.installer;

import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.ia.script.AbstractScriptObject;

import java.util.Vector;

import unnamed.ZeroGhj;

/**
 * A piece of the installer (an action, a rule) that the installer runs: it knows its installer
 * and the component it belongs to, and records what it installed for the uninstaller.
 */
public class InstallPiece extends AbstractScriptObject {
    /** The installer variables; both names are used. */
    public static VariableFacade a = VariableFacade.getInstance();
    
    public static VariableFacade variables = a;
    
    /** The installer this piece belongs to; both names are used. */
    protected Installer installer;
    
    protected Installer e;
    
    private InstallComponent installComponent;
    
    private final Vector uninstallRecords = new Vector();
    
    public Installer getInstaller() {
        return installer;
    }
    
    public void setInstaller(Installer theInstaller) {
        installer = theInstaller;
        e = theInstaller;
    }
    
    public InstallComponent getInstallComponent() {
        return installComponent;
    }
    
    public IAStatus installSelf() throws Exception {
        return new IAStatus(this, 95);
    }
    
    /** Records an installed item for the uninstaller. */
    public void a(ZeroGhj theRecord) {
        uninstallRecords.addElement(theRecord);
    }
}
