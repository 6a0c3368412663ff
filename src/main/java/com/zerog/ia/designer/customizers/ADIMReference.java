/*
 * Builds a three-tab dashboard for viewing and editing the DIMReference returned by
 * getEditedObject(). The general tab shows a read-only name, source path, unique ID, version and
 * meta-tag table, an editable destination path, and a button that loads a replacement .dim file.
 * The other two tabs list build and runtime variables through one editor class set to mode 0 or 1.
 * The table models hold no rows and read the edited reference on every call, so setup() only fires
 * data-changed events to show a new or swapped reference. Value edits in the variable tables go
 * back to the matching DIMVariable, after which the selected tree node is refreshed and the
 * reference is marked dirty.
 */
package com.zerog.ia.designer.customizers;

import com.installshield.dim.factory.DimParseException;
import com.zerog.ia.installer.dim.DIMMetaTag;
import com.zerog.ia.installer.dim.DIMReference;
import com.zerog.ia.installer.dim.DIMVariable;
import com.zerog.ia.installer.util.IAStatement;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import unnamed.BrowseCellEditor;
import unnamed.ComponentStyler;
import unnamed.DIMReferenceLoader;
import unnamed.DesignerButton;
import unnamed.DesignerColors;
import unnamed.DesignerFileChooser;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerTabbedPane;
import unnamed.DesignerTextField;
import unnamed.DesignerTree;
import unnamed.DesignerTreeModel;
import unnamed.GridBagHelper;
import unnamed.GridBagPanel;
import unnamed.LocaleStrings;
import unnamed.MessageDialog;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.WindowUtil;

/**
 * The inherited mainPanel holds the tab pane, and the inherited getEditedObject() supplies the
 * DIMReference that every inner editor and model reads.
 */
public class ADIMReference extends ActionDashboard
{
	// Main container
	private DesignerTabbedPane tabbedPane;

	private GridBagPanel generalPanel;
	private DIMReferenceGeneralInfoEditor generalInfoEditor;

	/**
	 * The build and runtime editors are the same class built with modes 0 and 1; the runtime
	 * editor goes into runtimeVariablesPanel, declared below.
	 */
	private GridBagPanel buildVariablesPanel;
	private DIMReferenceVariableEditor buildVariablesEditor;
	private DIMReferenceVariableEditor runtimeVariablesEditor;

	private GridBagPanel runtimeVariablesPanel;

	// Cached String class returned by the table models
	public static Class stringClass;

	//=============================================================
	// Constructors.
	//=============================================================
	public ADIMReference() {
		super(LocaleStrings.get("Designer.DIMReference.VisualName"));
		setFont(DesignerFonts.defaultFont);
		// The super call has already created mainPanel, whose background the new panels copy.
		// createComponents must run before layoutComponents, because the layout adds the panels
		// and editors created there.
		createComponents();
		layoutComponents();
		ComponentStyler.apply(this);
	}

	//=============================================================
	// Private methods.
	//=============================================================
	private void layoutComponents() {
		//General panel
		this.generalPanel.addComponent(this.generalInfoEditor, 0, 0, GridBagHelper.constraints.REMAINDER, 1, GridBagHelper.constraints.BOTH, new Insets(0, 5, 0, 5), GridBagHelper.constraints.WEST, 1.0, 1.0);

		//Build variables panel
		this.buildVariablesPanel.addComponent(this.buildVariablesEditor, 0, 0, GridBagHelper.constraints.REMAINDER, 1, GridBagHelper.constraints.BOTH, new Insets(0, 5, 0, 5), GridBagHelper.constraints.WEST, 1.0, 1.0);

		//Runtime variables panel
		this.runtimeVariablesPanel.addComponent(this.runtimeVariablesEditor, 0, 0, GridBagHelper.constraints.REMAINDER, 1, GridBagHelper.constraints.BOTH, new Insets(0, 5, 0, 5), GridBagHelper.constraints.WEST, 1.0, 1.0);

		//Main panel
		this.tabbedPane.addTab(LocaleStrings.get("Designer.Customizer.ADIMReference.general"), this.generalPanel);
		this.tabbedPane.addTab(LocaleStrings.get("Designer.Customizer.ADIMReference.buildVariables"), this.buildVariablesPanel);
		this.tabbedPane.addTab(LocaleStrings.get("Designer.Customizer.ADIMReference.runtimeVariables"), this.runtimeVariablesPanel);

		// The tab pane is the only child of mainPanel and takes all extra space in both directions
		// through weights 1.0, 1.0.
		super.mainPanel.addComponent(this.tabbedPane, 0, 0, GridBagHelper.constraints.REMAINDER, 1, GridBagHelper.constraints.BOTH, new Insets(5, 0, 0, 0), GridBagHelper.constraints.CENTER, 1.0, 1.0);
	}

	private void createComponents() {
		this.tabbedPane = new DesignerTabbedPane();
		// Each panel copies mainPanel's background when it is created; updateColors later sets all
		// of them to the parent's background.
		this.tabbedPane.setBackground(super.mainPanel.getBackground());

		this.generalPanel = new GridBagPanel();
		this.generalPanel.setBackground(super.mainPanel.getBackground());
		this.generalInfoEditor = new DIMReferenceGeneralInfoEditor();

		this.buildVariablesPanel = new GridBagPanel();
		this.buildVariablesPanel.setBackground(super.mainPanel.getBackground());
		// Mode 0 selects build variables and mode 1 runtime variables, both in the editor and in
		// its table model.
		this.buildVariablesEditor = new DIMReferenceVariableEditor(0);

		this.runtimeVariablesPanel = new GridBagPanel();
		this.runtimeVariablesPanel.setBackground(super.mainPanel.getBackground());
		this.runtimeVariablesEditor = new DIMReferenceVariableEditor(1);
	}

	//=============================================================
	// Public methods.
	//=============================================================
	public void updateColors() {
		// This requires a parent, because getParent() is dereferenced. The colours then pass down
		// to the three editors, and each editor copies its own parent's background.
		setBackground(getParent().getBackground());
		super.mainPanel.setBackground(getParent().getBackground());

		this.tabbedPane.setBackground(getParent().getBackground());

		this.generalPanel.setBackground(getParent().getBackground());

		this.buildVariablesPanel.setBackground(getParent().getBackground());

		this.runtimeVariablesPanel.setBackground(getParent().getBackground());

		this.generalInfoEditor.updateColors();
		this.buildVariablesEditor.updateColors();
		this.runtimeVariablesEditor.updateColors();
	}

	public DesignerTree getTree2() {
		DesignerTree tree = super.getTree2();
		// Falls back to the customizer's own tree when the dashboard has none and the customizer
		// is a TDIMReferences; otherwise the result can be null.
		if ((tree == null) && (getCustomizer() instanceof TDIMReferences)) {
			tree = ((TDIMReferences) getCustomizer()).getTree();
		}
		return tree;
	}

	public void refreshTree() {
		DesignerTree tree = getTree2();
		if (tree != null) {
			// Only the selected object is refreshed: the model is told that it changed, and then
			// it is selected again. With no tree or no selection nothing happens.
			Object obj = tree.getSelectedObject();
			if (obj != null) {
				((DesignerTreeModel) tree.getModel()).objectChanged(obj);
				tree.selectObject(obj);
			}
		}
	}

	public void setup() {
		// The table models read the reference live, so these three refreshes re-read every field
		// and table, for example after the reference was replaced by browsing.
		this.generalInfoEditor.refresh();
		this.buildVariablesEditor.refresh();
		this.runtimeVariablesEditor.refresh();
	}

	public static Class class$(String s) {
		try {
			// Resolves a class by name and turns a ClassNotFoundException into a
			// NoClassDefFoundError, so callers need no checked handling; both table models use it
			// to fill stringClass.
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	//=============================================================
	// Private class.
	//=============================================================
	private class DIMReferenceGeneralInfoEditor extends GridBagPanel implements ActionListener, TextChangeListener
	{
		//Components
		private DesignerLabel nameLabel;
		private DesignerLabel srcPathLabel;
		private DesignerLabel destPathLabel;
		private DesignerLabel uniqueIdLabel;
		private DesignerLabel versionLabel;
		private DesignerLabel metaInfoLabel;

		/**
		 * Only destPathField stays editable; createComponents makes the other four read-only.
		 */
		private DesignerTextField nameField;
		private DesignerTextField srcPathField;
		private DesignerTextField destPathField;
		private DesignerTextField uniqueIdField;
		private DesignerTextField versionField;

		private JTable metaInfoTable;
		private DIMMetaInfoTableModel metaInfoModel;
		private JScrollPane metaInfoScrollPane;

		private DesignerButton browseButton;

		//=============================================================
		// Constructor.
		//=============================================================
		public DIMReferenceGeneralInfoEditor() {
			super();
			setFont(DesignerFonts.defaultFont);
			createComponents();
			layoutComponents();
			// getEditedObject() may still be null here, in which case refresh changes nothing
			// until setup() calls it again.
			refresh();
			ComponentStyler.apply(this);
		}

		//=============================================================
		// Public methods.
		//=============================================================
		public void updateColors() {
			// The panel must already be in a container, because getParent() is dereferenced.
			setBackground(getParent().getBackground());
		}

		public void actionPerformed(ActionEvent ae) {
			if (ae.getSource().equals(this.browseButton)) {
				// Only the browse button is handled. A null file name means the chooser was not
				// approved, so the current reference stays as it is.
				String fileName = chooseDimFile(WindowUtil.getFrame(this));

				if (fileName != null) {
					// After a successful load, replaceWith is called on the edited reference with
					// the loaded one. setup() then re-reads all three tabs from it, and the tree
					// is repainted.
					DIMReference theNewRef = null;
					try {
						// On a parse failure an error dialog is shown, and the method returns
						// before replaceWith, so the edited reference is untouched.
						theNewRef = DIMReferenceLoader.load(fileName);
					} catch (DimParseException dpe) {
						showParseError(fileName, dpe, WindowUtil.getFrame(this));
						return;
					}

					//Swap the references
					((DIMReference) getEditedObject()).replaceWith(theNewRef);

					//Refresh the dashboard
					setup();

					//Refresh the tree
					getTree2().repaint();
				}
			}
		}

		public void refresh() {
			// With no edited object nothing is updated, and the fields keep their previous text.
			if (getEditedObject() != null) {
				DIMReference ref = (DIMReference) getEditedObject();

				this.nameField.setText(ref.getDimName());

				// A null or whitespace-only source path, such as "  ", which trims to length 0,
				// shows a localized placeholder in the unspecified colour. Any other path is shown
				// as it is, in the value colour.
				if ((ref.getSourcePath() == null) || (ref.getSourcePath().trim().length() == 0)) {
					this.srcPathField.setText(LocaleStrings.get("Designer.Customizer.ADIMReference.dimName.noValSpecified"));
					this.srcPathField.setForeground(DesignerColors.getUnspecifiedColor());
				} else {
					this.srcPathField.setText(ref.getSourcePath());
					this.srcPathField.setForeground(DesignerColors.getValueColor());
				}

				this.destPathField.setText(ref.getDestinationPath());
				this.uniqueIdField.setText(ref.getUuid());
				this.versionField.setText(ref.getVersion());

				// The meta-tag model reads tags from the reference on demand, so firing a data
				// change is enough to show the current ones.
				this.metaInfoModel.fireTableDataChanged();
			}
		}

		public void onDestPathChanged(TextChangeEvent tfce) {
			// Only changes from destPathField are stored; the text is written as the
			// destinationPath property of the edited object through setPropertyValue.
			if (tfce.getSource() == this.destPathField) {
				setPropertyValue(getEditedObject(), "destinationPath", null, this.destPathField.getText());
			}
		}

		private void showParseError(String dimFileName, DimParseException dpe, Frame dp) {
			IAStatement helpDlgMessage = new IAStatement(LocaleStrings.get("Designer.Customizer.TDIMReferences.dimParseErrDlg.desc"));
			// The #DIM_FILE# and #ERR_MESSAGE# tokens in the localized text are replaced with the
			// chosen path and the parser's message before the dialog is built.
			helpDlgMessage.replaceToken("#DIM_FILE#", dimFileName);
			helpDlgMessage.replaceToken("#ERR_MESSAGE#", dpe.getMessage());
			MessageDialog helpDlg = new MessageDialog(dp, LocaleStrings.get("Designer.Customizer.installAnywhere"), LocaleStrings.get("Designer.Customizer.TDIMReferences.dimParseErrDlg.title"), helpDlgMessage.toString());

			helpDlg.setVisible(true);
		}

		private String chooseDimFile(Frame parent) {
			DesignerFileChooser jfc = new DesignerFileChooser(LocaleStrings.get("Designer.Customizer.TDIMReferences.addDIMRefTitle"), 0);
			jfc.addExtensionFilter(".dim", LocaleStrings.get("Designer.Customizer.TDIMReferences.dimExtFilter"));
			// With the accept-all filter turned off, the chooser offers only the .dim extension
			// filter.
			jfc.setAcceptAllFileFilterUsed(false);
			String returnVal = null;
			if (jfc.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) {
				returnVal = jfc.getSelectedFileName();
				if (returnVal != null) {
					// The result is the selected directory string followed directly by the file
					// name. Null is returned when the dialog is not approved or no name is
					// selected.
					returnVal = jfc.getSelectedDirectory() + returnVal;
				}
			}
			return returnVal;
		}

		//=============================================================
		// Private methods.
		//=============================================================
		private void createComponents() {
			//Browse Button
			this.browseButton = new DesignerButton(LocaleStrings.get("Designer.Customizer.ADIMReferences.chooseDIMReference"));
			// This panel is the listener, which is why actionPerformed checks the event source.
			this.browseButton.addActionListener(this);

			//Labels
			this.nameLabel = new DesignerLabel(LocaleStrings.get("Designer.Customizer.ADIMReference.general.name"));
			this.srcPathLabel = new DesignerLabel(LocaleStrings.get("Designer.Customizer.ADIMReference.general.srcPath"));
			this.destPathLabel = new DesignerLabel(LocaleStrings.get("Designer.Customizer.ADIMReference.general.destPath"));
			this.uniqueIdLabel = new DesignerLabel(LocaleStrings.get("Designer.Customizer.ADIMReference.general.uniqueID"));
			this.versionLabel = new DesignerLabel(LocaleStrings.get("Designer.Customizer.ADIMReference.general.version"));
			this.metaInfoLabel = new DesignerLabel(LocaleStrings.get("Designer.Customizer.ADIMReference.general.metaInfo"));

			//Fields
			this.nameField = new DesignerTextField();
			// Name, source path, unique ID and version are display only. Only destPathField gets a
			// text-change listener, which feeds onDestPathChanged.
			this.nameField.setEditable(false);
			this.srcPathField = new DesignerTextField();
			this.srcPathField.setEditable(false);
			this.destPathField = new DesignerTextField();
			this.destPathField.addTextChangeListener(this);
			this.uniqueIdField = new DesignerTextField();
			this.uniqueIdField.setEditable(false);
			this.versionField = new DesignerTextField();
			this.versionField.setEditable(false);

			//Build and configure the table
			this.metaInfoTable = new JTable(this.metaInfoModel = new DIMMetaInfoTableModel());
			// All three meta-tag columns use the gray renderer, in line with the model, which
			// allows no edits.
			this.metaInfoTable.getColumnModel().getColumn(0).setCellRenderer(new DisabledValueEditor());
			this.metaInfoTable.getColumnModel().getColumn(1).setCellRenderer(new DisabledValueEditor());
			this.metaInfoTable.getColumnModel().getColumn(2).setCellRenderer(new DisabledValueEditor());
			// In this model column 2 is the description column; it keeps at least 350 pixels.
			this.metaInfoTable.getColumnModel().getColumn(2).setMinWidth(350);
			this.metaInfoScrollPane = new JScrollPane(this.metaInfoTable);
			this.metaInfoScrollPane.getViewport().setBackground(Color.white);
		}

		private void layoutComponents() {
			// Rows advance through y: the name; the source path with the browse button; the unique
			// ID beside the version; the destination path; the meta label; then the table, which
			// fills the remaining width and height.
			int y = 0;

			this.addComponent(this.nameLabel, 0, y, 1, 1, GridBagHelper.constraints.NONE, new Insets(5, 10, 0, 0), GridBagHelper.constraints.WEST, 0.0, 0.0);
			this.addComponent(this.nameField, 1, y, GridBagHelper.constraints.REMAINDER, 1, GridBagHelper.constraints.HORIZONTAL, new Insets(5, 5, 0, 10), GridBagHelper.constraints.WEST, 1.0, 0.0);
			y++;

			this.addComponent(this.srcPathLabel, 0, y, 1, 1, GridBagHelper.constraints.NONE, new Insets(5, 10, 0, 0), GridBagHelper.constraints.WEST, 0.0, 0.0);
			this.addComponent(this.srcPathField, 1, y, 1, 1, GridBagHelper.constraints.HORIZONTAL, new Insets(5, 5, 0, 5), GridBagHelper.constraints.WEST, 1.0, 0.0);
			this.addComponent(this.browseButton, 2, y, GridBagHelper.constraints.REMAINDER, 1, GridBagHelper.constraints.NONE, new Insets(5, 5, 0, 10), GridBagHelper.constraints.EAST, 0.0, 0.0);
			y++;

			this.addComponent(this.uniqueIdLabel, 0, y, 1, 1, GridBagHelper.constraints.NONE, new Insets(5, 10, 0, 0), GridBagHelper.constraints.WEST, 0.0, 0.0);
			this.addComponent(this.uniqueIdField, 1, y, 1, 1, GridBagHelper.constraints.HORIZONTAL, new Insets(5, 5, 0, 5), GridBagHelper.constraints.WEST, 1.0, 0.0);
			this.addComponent(this.versionLabel, 2, y, 1, 1, GridBagHelper.constraints.NONE, new Insets(5, 5, 0, 0), GridBagHelper.constraints.WEST, 0.0, 0.0);
			// versionField has weightx 0.0, so the extra width in this row goes to uniqueIdField.
			this.addComponent(this.versionField, 3, y, GridBagHelper.constraints.REMAINDER, 1, GridBagHelper.constraints.HORIZONTAL, new Insets(5, 5, 0, 10), GridBagHelper.constraints.WEST, 0.0, 0.0);
			y++;

			this.addComponent(this.destPathLabel, 0, y, 1, 1, GridBagHelper.constraints.NONE, new Insets(5, 10, 0, 0), GridBagHelper.constraints.WEST, 0.0, 0.0);
			this.addComponent(this.destPathField, 1, y, GridBagHelper.constraints.REMAINDER, 1, GridBagHelper.constraints.HORIZONTAL, new Insets(5, 5, 0, 10), GridBagHelper.constraints.WEST, 1.0, 0.0);
			y++;

			this.addComponent(this.metaInfoLabel, 0, y, 1, 1, GridBagHelper.constraints.NONE, new Insets(5, 10, 0, 0), GridBagHelper.constraints.WEST, 0.0, 0.0);
			y++;

			this.addComponent(this.metaInfoScrollPane, 0, y, GridBagHelper.constraints.REMAINDER, GridBagHelper.constraints.REMAINDER, GridBagHelper.constraints.BOTH, new Insets(1, 10, 10, 10), GridBagHelper.constraints.CENTER, 1.0, 1.0);
		}
	}

	/**
	 * Shows either build or runtime variables of the edited reference, chosen by mode, and writes
	 * value-column edits back to it.
	 */
	private class DIMReferenceVariableEditor extends GridBagPanel implements TableModelListener
	{
		//Constants
		//(0 means build variables)
		//(1 means runtime variables)
		private int mode = 0;

		//Components
		private DesignerLabel label;
		private JTable table;
		private DIMVariableTableModel tableModel;
		private JScrollPane scrollPane;

		//=============================================================
		// Constructor.
		//=============================================================
		public DIMReferenceVariableEditor(int buildOrRuntimeMode) {
			super();
			// mode must be set before createTable, which reads it to choose the description, the
			// model's mode and the editor for column 2.
			this.mode = buildOrRuntimeMode;
			createTable();
			layoutTable();
			refresh();
			ComponentStyler.apply(this);
		}

		//=============================================================
		// Private methods.
		//=============================================================
		private void createTable() {
			String tableDescription = this.mode == 0 ? LocaleStrings.get("Designer.DIMBuildVariables.desc") : LocaleStrings.get("Designer.DIMRuntimeVariables.desc");

			this.label = new DesignerLabel(tableDescription);

			//Build table
			this.table = new JTable(this.tableModel = new DIMVariableTableModel(this.mode));
			// The editor listens to its own model, so every setValueAt that the model receives
			// ends in tableChanged below.
			this.table.getModel().addTableModelListener(this);

			// Add editors
			this.table.getColumnModel().getColumn(0).setCellRenderer(new DisabledValueEditor());
			this.table.getColumnModel().getColumn(1).setCellRenderer(new DisabledValueEditor());

			// Only build variables get the browse cell editor and the placeholder renderer on the
			// value column; runtime values use JTable's default editor and renderer for that
			// column.
			if (this.mode == 0) {
				BrowseCellEditor editor = new BrowseCellEditor(LocaleStrings.get("Designer.Customizer.BuildVariable.browseTitle"), 1);
				this.table.getColumnModel().getColumn(2).setCellEditor(editor);
				this.table.getColumnModel().getColumn(2).setCellRenderer(new UnspecifiedValueEditor());
			}

			//Build scroll pane
			this.scrollPane = new JScrollPane(this.table);
			this.scrollPane.getViewport().setBackground(Color.white);
		}

		private void layoutTable() {
			//Layout table panel
			this.addComponent(this.label, 0, 0, 1, 1, GridBagHelper.constraints.NONE, new Insets(10, 5, 5, 5), GridBagHelper.constraints.WEST, 1.0, 0.0);
			this.addComponent(this.scrollPane, 0, 1, GridBagHelper.constraints.REMAINDER, 1, GridBagHelper.constraints.BOTH, new Insets(5, 5, 10, 5), GridBagHelper.constraints.WEST, 1.0, 1.0);
		}

		//=============================================================
		// Public methods.
		//=============================================================
		public void refresh() {
			// A full data-changed event reaches tableChanged with column
			// TableModelEvent.ALL_COLUMNS (-1), so the c == 2 check there ignores it.
			this.tableModel.fireTableDataChanged();
		}

		public void updateColors() {
			setBackground(getParent().getBackground());
		}

		public void tableChanged(TableModelEvent tme) {
			TableModel tm = (TableModel) tme.getSource();

			// For an edit to row 3 of the value column, r is 3 and c is 2. The new value is read
			// back from the model and then stored in the matching variable.
			int r = tme.getFirstRow();
			int c = tme.getColumn();

			String newVal = (String) tm.getValueAt(r, c);

			//A DIM variable value changed
			if (c == 2 && getEditedObject() != null) {
				// The same mode picks build or runtime variables here as in the model, so row r
				// indexes the vector that the table shows.
				DIMReference thisRef = (DIMReference) getEditedObject();

				((DIMVariable) (this.mode == 0 ? thisRef.getBuildVariables() : thisRef.getRuntimeVariables()).elementAt(r)).setValue(newVal);

				// The selected tree node is refreshed before the reference is flagged dirty.
				refreshTree();

				//Set dirty flag to true
				thisRef.setDirtyFlags();
			}
		}
	}

	/**
	 * Maps rows to DIMVariable objects of the edited reference, with the columns name, description
	 * and value; it stores no rows itself.
	 */
	private class DIMVariableTableModel extends AbstractTableModel
	{
		private final String[] columnNames = new String[] { LocaleStrings.get("Designer.DIMVariable.colName"), LocaleStrings.get("Designer.DIMVariable.colDesc"), LocaleStrings.get("Designer.DIMVariable.colValue") };

		//Constants
		//(0 means build variables)
		//(1 means runtime variables)
		private int buildMode = 0;

		//=============================================================
		// Constructor.
		//=============================================================
		public DIMVariableTableModel(int buildOrRuntimeMode) {
			super();
			this.buildMode = buildOrRuntimeMode;
		}

		//=============================================================
		// Public methods.
		//=============================================================
		public int getColumnCount() {
			return this.columnNames.length;
		}

		public String getColumnName(int columnIndex) {
			return this.columnNames[columnIndex];
		}

		public boolean isCellEditable(int rowIndex, int columnIndex) {
			//Only one column is editable, that's the value
			return (columnIndex == 2);
		}

		public Class getColumnClass(int column) {
			// Every column reports String. The class is resolved on the first call, stored in the
			// shared static field, and returned from there on later calls.
			return ADIMReference.stringClass == null ? (ADIMReference.stringClass = ADIMReference.class$("java.lang.String")) : ADIMReference.stringClass;
		}

		public Object getValueAt(int row, int column) {
			if (getEditedObject() != null) {
				DIMReference ref = (DIMReference) getEditedObject();

				// row must be below the chosen vector's size, or elementAt throws
				// ArrayIndexOutOfBoundsException. A column outside 0 to 2, or no edited object,
				// gives null.
				Vector theVector = this.buildMode == 0 ? ref.getBuildVariables() : ref.getRuntimeVariables();

				if (column == 1) {
					return ((DIMVariable) theVector.elementAt(row)).getDescription();
				} else if (column == 0) {
					return ((DIMVariable) theVector.elementAt(row)).getName();
				} else if (column == 2) {
					return ((DIMVariable) theVector.elementAt(row)).getValue();
				}
				return null;
			}
			return null;
		}

		/**
		 * Casts obj to String for the chosen column, then fires a cell update that the variable
		 * editor's tableChanged receives. Without an edited object nothing is written or fired.
		 */
		public void setValueAt(Object obj, int row, int column) {
			if (getEditedObject() != null) {
				DIMReference ref = (DIMReference) getEditedObject();

				Vector theVector = this.buildMode == 0 ? ref.getBuildVariables() : ref.getRuntimeVariables();

				if (column == 1) {
					((DIMVariable) theVector.elementAt(row)).setDescription((String) obj);
				} else if (column == 0) {
					((DIMVariable) theVector.elementAt(row)).setName((String) obj);
				} else if (column == 2) {
					((DIMVariable) theVector.elementAt(row)).setValue((String) obj);
				}
				fireTableCellUpdated(row, column);
			}
		}

		public int getRowCount() {
			if (getEditedObject() != null) {
				DIMReference ref = (DIMReference) getEditedObject();
				// Reports zero rows when there is no edited object, so the table stays empty until
				// one is set.
				return this.buildMode == 0 ? ref.getBuildVariables().size() : ref.getRuntimeVariables().size();
			}
			return 0;
		}
	}

	//=============================================================
	// Private class.
	//=============================================================
	private class DIMMetaInfoTableModel extends AbstractTableModel
	{
		/**
		 * The column order here is name, value, description, unlike the variable model's name,
		 * description, value; getValueAt and setValueAt follow this order.
		 */
		private final String[] columnNames = new String[] { LocaleStrings.get("Designer.DIMMetaInfo.colName"), LocaleStrings.get("Designer.DIMMetaInfo.colValue"), LocaleStrings.get("Designer.DIMMetaInfo.colDesc") };

		//=============================================================
		// Constructor.
		//=============================================================
		private DIMMetaInfoTableModel() {
			super();
		}

		//=============================================================
		// Public methods.
		//=============================================================
		public int getColumnCount() {
			return this.columnNames.length;
		}

		public String getColumnName(int columnIndex) {
			return this.columnNames[columnIndex];
		}

		public boolean isCellEditable(int rowIndex, int columnIndex) {
			//Everything here is read only
			return false;
		}

		public Class getColumnClass(int column) {
			// Shares the cached String class in stringClass with the variable model.
			return ADIMReference.stringClass == null ? (ADIMReference.stringClass = ADIMReference.class$("java.lang.String")) : ADIMReference.stringClass;
		}

		public Object getValueAt(int row, int column) {
			if (getEditedObject() != null) {
				DIMReference ref = (DIMReference) getEditedObject();

				// Rows map by index to the reference's DIMMetaTags vector, and elementAt throws
				// for a row past its size.
				Vector theVector = ref.getDIMMetaTags();

				if (column == 1) {
					return ((DIMMetaTag) theVector.elementAt(row)).getValue();
				} else if (column == 0) {
					return ((DIMMetaTag) theVector.elementAt(row)).getName();
				} else if (column == 2) {
					return ((DIMMetaTag) theVector.elementAt(row)).getDescription();
				}
				return null;
			}
			return null;
		}

		/**
		 * Table edits never reach this, because isCellEditable returns false; a direct call writes
		 * the field for the column in getValueAt's order and fires a cell update.
		 */
		public void setValueAt(Object obj, int row, int column) {
			if (getEditedObject() != null) {
				DIMReference ref = (DIMReference) getEditedObject();

				Vector theVector = ref.getDIMMetaTags();

				if (column == 1) {
					((DIMMetaTag) theVector.elementAt(row)).setValue((String) obj);
				} else if (column == 0) {
					((DIMMetaTag) theVector.elementAt(row)).setName((String) obj);
				} else if (column == 2) {
					((DIMMetaTag) theVector.elementAt(row)).setDescription((String) obj);
				}
				fireTableCellUpdated(row, column);
			}
		}

		public int getRowCount() {
			// Reports zero rows when there is no edited object.
			return getEditedObject() != null ? ((DIMReference) getEditedObject()).getDIMMetaTags().size() : 0;
		}
	}

	/**
	 * One instance serves every cell of its column; each value is cast to String.
	 */
	private class DisabledValueEditor extends JLabel implements TableCellRenderer
	{
		//=============================================================
		// Public methods.
		//=============================================================
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
			//Disabled editor simply renders the value in gray
			setForeground(Color.gray);
			setText((String) value);
			// isSelected and hasFocus are not used, so every cell gets the same gray text in the
			// table's font.
			setFont(table.getFont());
			return this;
		}
	}

	/**
	 * A null or whitespace-only value, such as " ", shows the localized placeholder in the
	 * unspecified colour; any other value is shown in the value colour.
	 */
	private class UnspecifiedValueEditor extends JLabel implements TableCellRenderer
	{
		//=============================================================
		// Public methods.
		//=============================================================
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
			//Renders the value, or a placeholder text when no value is specified
			if (((String) value != null) && (((String) value).trim().length() != 0)) {
				setText((String) value);
				setForeground(DesignerColors.getValueColor());
			} else {
				setText(LocaleStrings.get("Designer.Customizer.ADIMReference.variables.noValSpecified"));
				setForeground(DesignerColors.getUnspecifiedColor());
			}
			// Both branches use the table's font.
			setFont(table.getFont());
			return this;
		}
	}
}
