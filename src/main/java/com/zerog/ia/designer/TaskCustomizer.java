package com.zerog.ia.designer;

import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.InstallPiece;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.IllegalComponentStateException;
import java.awt.Point;

import unnamed.CustomizerStyle;
import unnamed.ZeroGFrameUtil;
import unnamed.ZeroGMessageDialog;
import unnamed.CustomizerBase;
import unnamed.ZeroGTreeModel;
import unnamed.ZeroGTree;

/**
 * An abstract class used to implement the UI for a particular task button class. 
 *
 */
public abstract class TaskCustomizer extends CustomizerBase {

	/**
	 * The task button this customizer belongs to; paintComponent reads its on-screen position, so
	 * it must be set before the panel is painted.
	 */
	public ZGTaskButton taskButton;

	public DesignerHost host;

	public abstract void createUI();

	/** Loads the controls from the project; called after setObject and whenever the task is shown. */
	public void setup() {
	}

	public void applyStyle(CustomizerStyle theStyle) {
		setBackground(theStyle.getBackground());
		setFont(theStyle.getFont());
	}

	public ZGTaskButton getTaskButton(){
		return taskButton;
	}
	
	public DesignerHost getHost(){
		return host;
	}

	// Returns this customizer's tree. If there isn't one, returns null.
	
	public ZeroGTree getTree(){
		// Default has no tree, so removeSelectedTreeNode does nothing unless a subclass overrides
		// this.
		return null;
	}

	// Removes the selected node from the tree associated with this task
	// customizer.
	
	public void removeSelectedTreeNode(){
		ZeroGTree zgTree = getTree();
		if (zgTree != null) {
			Object o = zgTree.getSelectedNode();
			if (o != null) {
				// The node is removed from the model first and the tree is told afterwards.
				ZeroGTreeModel model = (ZeroGTreeModel) zgTree.getModel();
				model.removeNode(o);
				zgTree.nodeRemoved(o);
			}
		}
	}

	
	/**
	 * Paints a 3-pixel strip in the background colour along the left edge, level with the task
	 * button, so the panel appears joined to the button.
	 */
	public void paintComponent(Graphics g){
		super.paintComponent(g);

		// getLocationOnScreen throws IllegalComponentStateException while either component is not
		// showing; then the strip is skipped and only the normal paint happens.
		try {
			Point taskButtonScreenLoc = taskButton.getLocationOnScreen();
			Point myScreenLoc = this.getLocationOnScreen();

			// Button top relative to this panel. For example, button at screen y 140 and panel at
			// screen y 100 give y = 40; a button 24 high makes ylength 64.
			int y = taskButtonScreenLoc.y - myScreenLoc.y;
			int ylength = y + taskButton.getSize().height;
			g.setColor(this.getBackground());
			g.fillRect(0, y, 3, ylength - y);
			// The second, narrower rectangle reaches one pixel above and one below the button's
			// span, from y - 1 to ylength + 1.
			g.fillRect(1, y - 1, 2, ylength - y + 2);
		} catch (IllegalComponentStateException icse) {
		}
	}

	/**
	 * Called when this customizer is shown.
	 */
	public void onShow() {
	}

	/**
	 * Called when this customizer is hidden.
	 */
	public void onHide() {
	}

	/**
	 * Called when the user chooses to apply changes to the settings in the
	 * customizer UI.
	 */
	public void onApply() {
	}

	/**
	 * Called when the user chooses to cancel any changes.
	 */
	public void onCancel() {
	}

	/**
	 * Called when the UI state should be reset to the settings
	 * saved in the underlying script object.
	 */
	public void onReset() {
	}

	/**
	 * Called when an underlying tree of the settings is opened.
	 */
	public void onOpen() {
	}

	/**
	 * Called when an underlying tree of the settings is closed.
	 */
	public void onClose() {
	}

	/**
	 * Called when the customizer should validate its entries.
	 */
	public void onValidate() {

	}

	/**
	 * Called when the customizer should refresh its UI.
	 */
	public void onRefresh() {

	}

	/**
	 * Enables this customizer's UI.
	 */
	public void onEnable() {

	}

	/**
	 * Disables this customizer's UI.
	 */
	public void onDisable() {

	}

	/**
	 * Called when the customizer is disposed of.
	 */
	public void onDispose() {

	}

	/** 
	 * Returns true if the object should be associated with this customizer. 
	 */
	public boolean acceptsPiece(InstallPiece obj) {
		// By default no install piece is associated with a customizer.
		return false;
	}

	/** 
	 * Displays a message dialog. 
	 */
	public void showMessage(String title, String message, String viewMoreFileName) {
		showDialogWithOption(title, message, viewMoreFileName, null);
	}

	/** 
	 * Displays a message dialog, with a checkbox when an option message is given. 
	 */
	public boolean showDialogWithOption(String title, String message, String viewMoreFileName, String dontShowAgainMessage) {
		ZeroGMessageDialog blockDialog = new ZeroGMessageDialog(ZeroGFrameUtil.getFrame(this), title, message, viewMoreFileName);
		if (dontShowAgainMessage != null) {
			blockDialog.setCheckboxVisible(true);
			blockDialog.setCheckboxText(dontShowAgainMessage);
		}
		blockDialog.show();
		// Returns the checkbox state after the dialog is shown; with no option message the
		// checkbox stays hidden.
		return blockDialog.isCheckboxSelected();
	}

	/**
	 * Walks up the parent chain from the control, not including the control itself, and returns
	 * the nearest TaskCustomizer ancestor, or null if there is none.
	 */
	public synchronized static TaskCustomizer findCustomizer(Component ctrl){
		Component parent = ctrl.getParent();

		while (parent != null && !(parent instanceof TaskCustomizer)) {
			parent = parent.getParent();
		}

		// Return without error if null
		
		return (TaskCustomizer) parent;
	}

	public TaskCustomizer(ZGTaskButton taskButton_, DesignerHost host_) {
		taskButton = taskButton_;
		host = host_;
	}
	
	/**
	 * Lazily cached Class objects for the constructor signature used by create.
	 */
	public static Class taskButtonClass, hostClass;

	/**
	 * Subclasses must declare a public (ZGTaskButton, DesignerHost) constructor. Any failure,
	 * including a bad class name, comes back as a RuntimeException carrying only the cause's
	 * message.
	 */
	public static TaskCustomizer create(String taskCustomizerClassName, ZGTaskButton taskButton, DesignerHost host){
		try {
			Class taskCustomizerClass = Class.forName(taskCustomizerClassName);
			return (TaskCustomizer) taskCustomizerClass.getConstructor(
					new Class[] { taskButtonClass == null ? (taskButtonClass = classForName("com.zerog.ia.designer.gui.zgbutton.ZGTaskButton")) : taskButtonClass, 
					hostClass == null ? (hostClass = classForName("com.zerog.ia.designer.DesignerHost")) : hostClass }).newInstance(
							new Object[] { taskButton, host });
		}
		catch (Throwable ex) {
			throw new RuntimeException(ex.getMessage());
		}
	}

	public static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex) {
			// A missing class is reported as an Error, so callers cannot handle it as a checked
			// exception.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
