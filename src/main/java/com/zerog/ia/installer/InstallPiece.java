package com.zerog.ia.installer;

import com.zerog.ia.installer.util.VariableFacade;

import java.util.Enumeration;
import java.util.Vector;

import unnamed.ClassDescriptors;
import unnamed.ZeroGhj;

/**
 * A piece of the installer (an action, a rule, a spec, a folder) that the installer holds as a
 * visual child and as an install child, and runs: it knows its installer and the component it
 * belongs to, holds the rules that decide whether it runs, and records what it installed for the
 * uninstaller.
 */
public class InstallPiece extends HierarchicalScriptObject {
    /** The installer variables; both names are used. */
    public static VariableFacade a = VariableFacade.getInstance();
    
    /**
     * Both names hold the same object when the class loads; they are public and not final, so
     * assigning one does not change the other.
     */
    public static VariableFacade variables = a;
    
    /** The installer this piece belongs to; both names are used. */
    protected Installer installer;
    
    /**
     * setInstaller keeps this equal to installer; assigning installer directly leaves it behind.
     */
    protected Installer e;
    
    private InstallComponent installComponent;
    
    private final Vector uninstallRecords = new Vector();
    
    private InstallPiece visualParent;
    
    private final Vector visualChildren = new Vector();
    
    private final Vector installChildren = new Vector();
    
    private Vector rules = new Vector();
    
    /**
     * Rules are combined with AND until this is set to false.
     */
    private boolean logically_AND_Rules = true;
    
    /** The Add Action dialog lists a piece class that answers true. */
    public static boolean canBeDisplayed() {
        // These are static, so a subclass hides them rather than overriding them, and they must be
        // asked of the class.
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
    
    /** Shows thePiece below this one in the project's tree. */
    public void addVisualChild(InstallPiece thePiece) {
        visualChildren.add(thePiece);
        // The child keeps only its latest parent; a parent it had before still lists it.
        thePiece.visualParent = this;
    }
    
    public Vector getAllVisualChildren() {
        // Returns the live vector, not a copy.
        return visualChildren;
    }
    
    /** The piece this one is shown below; the installer for a piece at the top of the project's tree. */
    public InstallPiece getVisualParent() {
        // Null only when the piece has neither a visual parent nor an installer.
        return visualParent != null ? visualParent : installer;
    }
    
    /** Installs theChild with this piece. */
    public void addInstallChild(HierarchicalScriptObject theChild) {
        // Tested with equals, so a child already held is not added again.
        if (!installChildren.contains(theChild)) {
            installChildren.add(theChild);
        }
    }
    
    public Enumeration getInstallChildren() {
        return installChildren.elements();
    }
    
    public void removeInstallChild(HierarchicalScriptObject theChild) { installChildren.remove(theChild); }
    
    /** Installs this piece with the piece it is shown below. */
    public void addToInstallTree() {
        // Does nothing for a piece with no visual parent and no installer.
        if (getVisualParent() != null) {
            getVisualParent().addInstallChild(this);
        }
    }
    
    /** The rules that decide whether the piece is installed. */
    public Vector getRules() {
        return rules;
    }
    
    public void setRules(Vector theRules) {
        // The vector is kept as given, not copied; setInstaller then hands this piece's installer
        // to each rule.
        rules = theRules;
        // setInstaller casts every rule to InstallPiece, so any other element throws
        // ClassCastException here.
        setInstaller(installer);
    }
    
    public void addRule(Rule theRule) {
        rules.addElement(theRule);
        // A rule added before the piece has an installer gets null; a later setInstaller passes
        // the right one on.
        theRule.setInstaller(installer);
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
    
    /** Sets the installer of this piece and of its rules. */
    public void setInstaller(Installer theInstaller) {
        installer = theInstaller;
        // Both fields are set together so that code using either name sees the same installer.
        e = theInstaller;
        for (Object aRule : rules) {
            ((InstallPiece) aRule).setInstaller(theInstaller);
        }
    }
    
    public InstallComponent getInstallComponent() {
        return installComponent;
    }
    
    public InstallComponent getResourceComponent() { return getInstallComponent(); }
    
    public IAStatus installSelf() throws Exception {
        // The base piece installs nothing and reports done (95).
        return new IAStatus(this, 95);
    }
    
    /** Records an installed item for the uninstaller. */
    public void a(ZeroGhj theRecord) {
        uninstallRecords.addElement(theRecord);
    }
    
    /** The name of the piece in the designer's trees: the kind of piece (its DISPLAY_NAME). */
    public String getVisualName() {
        // Subclasses with their own name (a bundle, a billboard, an install set) override this.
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
