package com.zerog.ia.installer;

import com.zerog.ia.installer.util.VariableFacade;

import java.util.Enumeration;
import java.util.Vector;

import unnamed.ZeroGhj;

/**
 * A piece of the installer (an action, a rule, a spec, a folder) that the installer holds as a
 * visual child and as an install child, and runs: it knows its installer and the component it
 * belongs to, and records what it installed for the uninstaller.
 */
public class InstallPiece extends HierarchicalScriptObject {
    /** The installer variables; both names are used. */
    public static VariableFacade a = VariableFacade.getInstance();
    
    public static VariableFacade variables = a;
    
    /** The installer this piece belongs to; both names are used. */
    protected Installer installer;
    
    protected Installer e;
    
    private InstallComponent installComponent;
    
    private final Vector uninstallRecords = new Vector();
    
    private InstallPiece visualParent;
    
    private final Vector visualChildren = new Vector();
    
    private final Vector installChildren = new Vector();
    
    private final Vector rules = new Vector();
    
    private boolean logically_AND_Rules = true;
    
    /** Shows thePiece below this one in the project's tree. */
    public void addVisualChild(InstallPiece thePiece) {
        visualChildren.add(thePiece);
        thePiece.visualParent = this;
    }
    
    public Vector getAllVisualChildren() {
        return visualChildren;
    }
    
    /** Installs theChild with this piece. */
    public void addInstallChild(HierarchicalScriptObject theChild) {
        if (!installChildren.contains(theChild)) {
            installChildren.add(theChild);
        }
    }
    
    public Enumeration getInstallChildren() {
        return installChildren.elements();
    }
    
    /** Installs this piece with the piece it is shown below. */
    public void addToInstallTree() {
        if (visualParent != null) {
            visualParent.addInstallChild(this);
        }
    }
    
    /** The rules that decide whether the piece is installed. */
    public void addRule(Rule theRule) {
        rules.add(theRule);
    }
    
    public Vector getRules() {
        return rules;
    }
    
    /** True when every rule must hold, false when one is enough. */
    public void setLogically_AND_Rules(boolean theAnd) {
        logically_AND_Rules = theAnd;
    }
    
    public boolean getLogically_AND_Rules() {
        return logically_AND_Rules;
    }
    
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
