package com.zerog.ia.installer;

import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.ia.script.AbstractScriptObject;

import java.util.Vector;

import unnamed.ZeroGhj;
import unnamed.ClassDescriptors;

/**
 * A piece of the installer project (an action, a rule, a spec, a folder) that the installer holds
 * as a visual child and as an install child. It knows its installer and the component it belongs
 * to, holds the rules that decide whether it runs, and records what it installed for the
 * uninstaller.
 */
public class InstallPiece extends AbstractScriptObject {
    /** The installer variables; both names are used. */
    public static VariableFacade a = VariableFacade.getInstance();
    
    public static VariableFacade variables = a;
    
    /** The installer this piece belongs to; both names are used. */
    protected transient Installer installer;
    
    protected transient Installer e;
    
    private InstallComponent installComponent;
    
    private final Vector uninstallRecords = new Vector();
    
    private Vector rules = new Vector();
    
    /** The Add Action dialog lists a piece class that answers true. */
    public static boolean canBeDisplayed() {
        return true;
    }
    
    /** A piece class that answers false to these is listed on the Add Action dialog's install tab. */
    public static boolean canBePreAction() {
        return false;
    }
    
    public static boolean canBePostAction() {
        return false;
    }
    
    public static boolean canBePreUninstallAction() {
        return false;
    }
    
    public static boolean canBePostUninstallAction() {
        return false;
    }
    
    public Installer getInstaller() {
        return installer;
    }
    
    /** Sets the installer of this piece and of its rules. */
    public void setInstaller(Installer theInstaller) {
        installer = theInstaller;
        e = theInstaller;
        for (Object aRule : rules) {
            ((InstallPiece) aRule).setInstaller(theInstaller);
        }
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
    
    public Vector getRules() {
        return rules;
    }
    
    public void setRules(Vector theRules) {
        rules = theRules;
        setInstaller(installer);
    }
    
    public void addRule(Rule theRule) {
        rules.addElement(theRule);
        theRule.setInstaller(installer);
    }
    
    /** The name of the piece in the designer's trees: the kind of piece (its DISPLAY_NAME). */
    public String getVisualName() {
        return ClassDescriptors.forClass(getClass());
    }
    
    /** The piece's own name, without what it holds. */
    public String getVisualNameSelf() {
        return getVisualName();
    }
    
    public String toString() {
        return getVisualName();
    }
}
