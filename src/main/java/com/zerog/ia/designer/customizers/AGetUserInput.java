/*
 * Edits a GetUserInput action in the designer. The screen has a title field, a prompt area and a
 * table that lists the action's GUI groups, with buttons to add, configure, reorder, remove and
 * preview groups. The table model reads rows straight from installAction.getGuiGroups(). Because
 * of that, changes to the group list edit that Vector in place, call notifyChange and then
 * setup(), which reloads the fields, refreshes the table and reselects selectedRow. Configuring a
 * row dispatches on its group type to one of four dialog builders, whose OK listeners copy the
 * dialog fields back into the group and its first component. Anonymous listeners reach the panel's
 * private state through the static accessors near the end of the class.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.installer.AAMgr;
import com.zerog.ia.installer.actions.GetUserInput;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.installpanels.GetUserInputPanel;
import com.zerog.ia.installer.util.GUIComponentData;
import com.zerog.ia.installer.util.GUIGroupData;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.BidiKeyedData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.AbstractTableModel;

import unnamed.BasePanel;
import unnamed.ChoiceBox;
import unnamed.ComponentsEditor;
import unnamed.Colors;
import unnamed.ConfigDialog;
import unnamed.DialogButton;
import unnamed.EditField;
import unnamed.FieldEvent;
import unnamed.FieldLabel;
import unnamed.FieldListener;
import unnamed.FileChooserField;
import unnamed.Fonts;
import unnamed.GridBagForm;
import unnamed.GridBagPanel;
import unnamed.ItemTemplate;
import unnamed.LayoutUtil;
import unnamed.Messages;
import unnamed.PreviewDialogs;
import unnamed.Resources;
import unnamed.TextArea;

/**
 * Acts as ActionListener for all nine buttons and as FieldListener for the title field and the
 * prompt area, so both handlers start by telling sources apart by identity.
 */
public class AGetUserInput extends InstallPanelActionDashboard implements ActionListener, FieldListener {

  /**
   * Row to select on the next setup(); -1 means none chosen yet, which setup() turns into 0. Add,
   * move, remove and edit set it before calling setup(), so the row just changed stays selected.
   */
  private int selectedRow = -1;
  private DialogButton addTextFieldButton;
  private DialogButton addChoiceGroupButton;
  private DialogButton addLabelButton;
  private DialogButton addFileChooserButton;
  private DialogButton configureSelectionButton;
  private DialogButton moveUpButton;
  private DialogButton moveDownButton;
  private DialogButton removeSelectionButton;
  private DialogButton previewPanelButton;
  private FieldLabel titleLabel;
  private FieldLabel promptLabel;
  private EditField titleField;
  private TextArea promptArea;
  private DisplayTable table;
  private JScrollPane scrollPane;
  /**
   * The add and remove property-change listener methods below do nothing while this is null.
   */
  private PropertyChangeSupport changeSupport = null;
  /**
   * One hint text shared by the scroll pane, its viewport and, through
   * DisplayTable.getToolTipText, every table cell.
   */
  private static final String tooltipText = Messages.get("Designer.Customizer.AGetUserInput.clickConfigurationSelection");
  /**
   * Cached cast of getAction(). It is filled by setup(), and actionPerformed loads it itself if a
   * button is clicked while it is still null.
   */
  private GetUserInput installAction;
  public FieldLabel bidiLabel;
  /**
   * Bidi option selector placed in the text field, label and choice group dialogs.
   * resetChoiceCombo replaces it with a new box before each of those dialogs is built.
   */
  public ChoiceBox choiceCombo;
  /**
   * Editor and dialog from the most recent editChoiceGroup call, kept in fields so its OK and
   * cancel controllers can reach them through getComponentsEditor and getComponentsDialog.
   */
  private ComponentsEditor componentsEditor = null;
	private ConfigDialog componentsDialog = null;
	/**
	 * Lazily filled class caches: editChoiceGroup and resetChoiceCombo fill each one through
	 * loadClass on first use and reuse it afterwards.
	 */
	public static Class guiComponentDataClass, actionListenerClass;


  /**
   * The widgets must exist before layoutComponents places them and addListeners wires them, and
   * LayoutUtil.finish runs last on the inherited form once every row has been added.
   */
  public AGetUserInput() {
    super(GetUserInput.DESCRIPTOR);
    setFont(Fonts.DEFAULT);
    createComponents();
    layoutComponents();
    addListeners();
    LayoutUtil.finish(form);
  }

  /**
   * Builds all widgets and the table model but reads nothing from the action; the displayed values
   * first come from setup().
   */
  private void createComponents() {
    addTextFieldButton = new DialogButton(Messages.get("Designer.Customizer.AGetUserInput.addTextfield"));
    addChoiceGroupButton = new DialogButton(Messages.get("Designer.Customizer.AGetUserInput.addChoiceGroup"));
    addLabelButton = new DialogButton(Messages.get("Designer.Customizer.AGetUserInput.addLabel"));
    addFileChooserButton = new DialogButton(Messages.get("Designer.Customizer.AGetUserInput.addFileChooser"));
    configureSelectionButton = new DialogButton(Messages.get("Designer.Customizer.AGetUserInput.configureSelection"));
    // The move buttons carry only an arrow icon, so their tooltips are the only text that names
    // them.
    moveUpButton = new DialogButton(new ImageIcon(Resources.loadIcon("com/zerog/ia/designer/images/arrow_up.gif")));
    moveUpButton.setToolTipText(Messages.get("Designer.Customizer.AGetUserInput.moveSelectionUp"));
    moveUpButton.setHorizontalAlignment(SwingConstants.CENTER);
    moveUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
    moveDownButton = new DialogButton(new ImageIcon(Resources.loadIcon("com/zerog/ia/designer/images/arrow_down.gif")));
    moveDownButton.setToolTipText(Messages.get("Designer.Customizer.AGetUserInput.moveSelectionDown"));
    moveDownButton.setHorizontalAlignment(SwingConstants.CENTER);
    moveDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
    removeSelectionButton = new DialogButton(Messages.get("Designer.Customizer.AGetUserInput.removeSelection"));
    previewPanelButton = new DialogButton(Messages.get("Designer.Customizer.AGetUserInput.previewPanel"));

    titleLabel = new FieldLabel(Messages.get("Designer.Customizer.title"));
    promptLabel = new FieldLabel(Messages.get("Designer.Customizer.prompt"));
    titleField = new EditField();
    promptArea = new TextArea();

    table = new DisplayTable();
    // Read-only model over the live group Vector: one row per group, with columns for type,
    // component count and caption. Nothing is cached here, so firing a change event is enough to
    // show edits made to the Vector.
    AbstractTableModel tableModel = new AbstractTableModel() {

      public int getColumnCount() {
        return 3;
      }

      public int getRowCount() {
        // Reports zero rows while no action or no group list is set, so the table can be painted
        // before setup() has run.
        if ((AGetUserInput.this == null) || (getInstallAction(AGetUserInput.this) == null) || (getInstallAction(AGetUserInput.this).getGuiGroups() == null)) {
          return 0;
        }
        return getInstallAction(AGetUserInput.this).getGuiGroups().size();
      }

      public Object getValueAt(int i, int j) {
        if (getInstallAction(AGetUserInput.this) == null) {
          return "";
        }
        GUIGroupData guiData = (GUIGroupData) getInstallAction(AGetUserInput.this).getGuiGroups().elementAt(i);
        switch (j) {
          case 0:
            String tag = "";
            // Group type 2 is what the choice group button creates, and only those rows get the
            // localized choice prefix. For example, a fresh choice group shows the prefix followed
            // by COMPONENT_TYPE_NAMES[3].
            if (guiData.getGroupType() == 2) {
              tag += Messages.get("Designer.Installer.GUIGroupData.choice") + ": ";
            }
            return tag + GUIGroupData.COMPONENT_TYPE_NAMES[guiData.getComponentType()];
          case 1:
            // The count column shows the number of components for choice groups only; every other
            // row shows a dash.
            if (guiData.getGroupType() == 2) {
              return new Integer(guiData.getComponents().size());
            }
            return "-";
          case 2:
            String caption = guiData.getCaption();
            // A non-choice row with a blank caption shows its first component's label instead, and
            // a placeholder message if that label is blank too. Choice rows always show the
            // caption, even when it is blank. Groups built by addGroup always have one component,
            // so elementAt(0) exists for them.
            if ((guiData.getGroupType() != 2) && ((caption == null) || (caption.trim().equals("")))) {
              Object value = ((GUIComponentData) guiData.getComponents().elementAt(0)).getLabel();
              if ((value == null) || (((String) value).trim().equals(""))) {
                value = Messages.get("Designer.Customizer.AGetUserInput.noCaptionOrLabelSpecified");
              }
              return value;
            }
            return caption;
        }
        return "";
      }

      public String getColumnName(int i) {
        switch (i) {
          case 0:
            return Messages.get("Designer.Customizer.AGetUserInput.componentType");
          case 1:
            return Messages.get("Designer.Customizer.AGetUserInput.poundSymbol");
          case 2:
            return Messages.get("Designer.Customizer.AGetUserInput.captionLabel");
        }
        return "";
      }
    };
    // Selection is limited to a single whole row, matching the single selected-row index that the
    // buttons act on.
    table.setModel(tableModel);
    table.setColumnSelectionAllowed(false);
    table.setRowSelectionAllowed(true);
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    table.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
		// The table and its header both end up using Fonts.DEFAULT.
		Font font = table.getFont();
		font = Fonts.DEFAULT;
    table.setFont(font);
    table.getTableHeader().setFont(font);
    scrollPane = new JScrollPane((Component) table);
    scrollPane.getViewport().setBackground(Color.white);
    // Keeping the vertical scroll bar always shown stops the table's visible width from changing
    // as rows are added or removed.
    scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    // Created once and re-added to each dialog that uses it. Adding a Swing component to a new
    // container removes it from its previous one.
    bidiLabel = new FieldLabel(Messages.get("Designer.Customizer.bidiLabel"));
  }

  private void layoutComponents() {
    BasePanel rightButtonPanel = new BasePanel();
    // Holds the two arrow buttons side by side, so together they take up a single cell of the
    // action button grid.
    rightButtonPanel.setLayout(new GridLayout(1, 2, 5, 0));
    rightButtonPanel.add(moveUpButton);
    rightButtonPanel.add(moveDownButton);

    BasePanel rightActionButtonPanel = new BasePanel();
    // GridLayout fills row by row, so the eight cells pair up as: add text field and the arrow
    // pair; add choice group and configure; add label and remove; add file chooser and preview.
    rightActionButtonPanel.setLayout(new GridLayout(4, 2, 5, 5));
    rightActionButtonPanel.add(addTextFieldButton);
    rightActionButtonPanel.add(rightButtonPanel);
    rightActionButtonPanel.add(addChoiceGroupButton);
    rightActionButtonPanel.add(configureSelectionButton);
    rightActionButtonPanel.add(addLabelButton);
    rightActionButtonPanel.add(removeSelectionButton);
    rightActionButtonPanel.add(addFileChooserButton);
    rightActionButtonPanel.add(previewPanelButton);

    GridBagPanel displayAndRightButtonPanel = new GridBagPanel();
    // The scroll pane takes all spare width in its row, and the button grid takes none beside it.
    displayAndRightButtonPanel.addComponent(scrollPane, 0, 0, 1, 0, 1, new Insets(0, 0, 0, 0), 17, 1.0D, 1.0D);
    displayAndRightButtonPanel.addComponent(rightActionButtonPanel, 1, 0, 0, 0, 1, new Insets(0, 10, 0, 0), 17, 0.0D, 1.0D);
    int row = 0;
    form.addComponent(titleLabel, 0, row, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
    form.addComponent(titleField, 1, row, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0D, 0.0D);
    row++;
    // Anchor 18 (GridBagConstraints.NORTHWEST) keeps the prompt label at the top of the taller
    // prompt area row instead of centring it.
    form.addComponent(promptLabel, 0, row, 1, 1, 0, new Insets(5, 10, 0, 0), 18, 0.0D, 0.0D);
    form.addComponent(promptArea, 1, row, 0, 1, 1, new Insets(5, 5, 0, 10), 17, 1.0D, 1.0D);
    row++;
    // The table and button block spans the full form width below the title and prompt rows.
    form.addComponent(displayAndRightButtonPanel, 0, row, 0, 1, 1, new Insets(5, 10, 10, 10), 17, 1.0D, 0.0D);
  }

  private void addListeners() {
    addTextFieldButton.addActionListener(this);
    addChoiceGroupButton.addActionListener(this);
    addLabelButton.addActionListener(this);
    addFileChooserButton.addActionListener(this);
    configureSelectionButton.addActionListener(this);
    removeSelectionButton.addActionListener(this);
    previewPanelButton.addActionListener(this);
    moveUpButton.addActionListener(this);
    moveDownButton.addActionListener(this);
    // Typed title and prompt changes reach the action through onFieldChanged.
    titleField.addFieldListener(this);
    // The default title is shown greyed, not as text to edit: entering the field while the action
    // has no title empties it, and leaving it empty shows the default again.
    titleField.addFocusListener(new FocusAdapter() {
      // Clears the field only when the action has no stored title, so that the greyed default text
      // is not left in front of what the user types. A real title stays in place for editing.
      public void focusGained(FocusEvent focusevent) {
        String s = installAction.getTitle();
        if (s == null || s.trim().equals("")) {
          titleField.setText("");
          titleField.setForeground(Colors.getTextColor());
        }
      }

      public void focusLost(FocusEvent focusevent) {
        // A title made only of spaces counts as empty and is replaced by the greyed default.
        if (titleField.getText().trim().equals("")) {
          titleField.setText(InstallPanelAction.DEFAULT_TITLE);
          titleField.setForeground(Colors.getHintColor());
        }
      }
    });
    promptArea.addFieldListener(this);
    // One listener shared by the table, the scroll pane and its viewport.
    MouseAdapter mouseAdapter = new MouseAdapter() {
    	private final AGetUserInput owner;

    	
    	{
    	  // The enclosing panel is captured once here and used through the static helpers.
    	  owner = AGetUserInput.this;
    	}

      public void mouseClicked(MouseEvent mouseevent) {
        // A double-click opens the configure dialog for the selected row. A single click copies
        // the table's current selection into selectedRow so that the next setup() keeps it.
        if (mouseevent.getClickCount() >= 2) {
          AGetUserInput.editSelected(owner);
        } else {
          AGetUserInput.setSelectedIndex(owner, AGetUserInput.getTable(owner).getSelectedRow());
        }
      }

    };
    // Registering on the scroll pane and its viewport as well as the table means clicks on the
    // empty area below the last row are handled too. There getSelectedRow gives the current
    // selection, or -1 if there is none.
    scrollPane.addMouseListener(mouseAdapter);
    table.addMouseListener(mouseAdapter);
    scrollPane.getViewport().addMouseListener(mouseAdapter);
    scrollPane.setToolTipText(tooltipText);
    scrollPane.getViewport().setToolTipText(tooltipText);
  }

  /**
   * Reloads everything shown from the action. Each path that changes the group list calls it
   * afterwards, so the table and its selection match the Vector.
   */
  public void setup() {
    super.setup();
    installAction = (GetUserInput) getAction();
    String s = installAction.getTitle();
    // A blank stored title shows the default in the hint color, the same state the focus listener
    // restores when the field is left empty.
    if (s == null || s.trim().equals("")) {
      titleField.setText(InstallPanelAction.DEFAULT_TITLE);
      titleField.setForeground(Colors.getHintColor());
    } else {
      titleField.setText(s);
      titleField.setForeground(Colors.getTextColor());
    }
    promptArea.setText(installAction.getPrompt());
    ((AbstractTableModel) table.getModel()).fireTableDataChanged();
    ((AbstractTableModel) table.getModel()).fireTableStructureChanged();
    // The structure-changed event above can rebuild the column objects, so the widths are set
    // again after it on every setup(). The count column is pinned to 15 pixels, and the type
    // column may range from 105 to 150.
    table.getColumnModel().getColumn(1).setMaxWidth(15);
    table.getColumnModel().getColumn(1).setMinWidth(15);
    table.getColumnModel().getColumn(1).setPreferredWidth(15);
    table.getColumnModel().getColumn(0).setMaxWidth(150);
    table.getColumnModel().getColumn(0).setMinWidth(105);
    table.getColumnModel().getColumn(0).setPreferredWidth(105);
    // The first setup() with nothing chosen selects row 0.
    if (selectedRow == -1) {
      selectedRow = 0;
    }
    Vector vector = installAction.getGuiGroups();
    // A row is selected only if it exists. For example, selectedRow 3 with three groups selects
    // nothing, and neither does an empty list.
    if ((vector != null) && (selectedRow < vector.size())) {
      table.setRowSelectionInterval(selectedRow, selectedRow);
      table.scrollToRow(selectedRow);
    }
  }

  /**
   * Builds a GetUserInputPanel from the current action state and shows its panel with the
   * installer's frame settings, ordered install labels and this action's label index.
   */
  public void showPreview() {
    ZGInstallPanelProxy p = new GetUserInputPanel(installAction);
    String resourceString = AAMgr.getResourceString(installAction);
    PreviewDialogs.show(this, Messages.get("Designer.Customizer.AGetUserInput.getUserInputDialogPreview"), getInstaller().getInstallFrameConfigurator(), p.getPanel(), resourceString, getInstaller().getOrderedInstallLabels(), installAction.getLabelIndex());
  }

  /**
   * Commits any pending title and prompt text first, then dispatches on the clicked button.
   */
  public void actionPerformed(ActionEvent actionevent) {
    Component source = (Component) actionevent.getSource();
    if (installAction == null) {
      installAction = (GetUserInput) getAction();
    }
    // The title and prompt typed before the click are taken first: they may lose the focus only
    // after the click, and setup() shows the action's title and prompt again.
    titleField.postActionEvent();
    // The prompt is compared with the stored value, so clicking a button without editing the
    // prompt sends no prompt change.
    if (!promptArea.getText().equals(installAction.getPrompt())) {
      notifyChange(installAction, "prompt", null, promptArea.getText());
    }
    // Each add button builds a group with an empty caption and the group and component type pair
    // that the matching dialog expects: text field 0/0, choice group 2/3, label 1/1, file chooser
    // 3/7.
    if (source == addTextFieldButton) {
      GUIGroupData groupData = new GUIGroupData();
      groupData.setGroupType(0);
      groupData.setComponentType(0);
      groupData.setCaption("");
      addGroup(groupData);
    } else if (source == addChoiceGroupButton) {
      GUIGroupData groupData = new GUIGroupData();
      groupData.setGroupType(2);
      // Component type 3 makes editChoiceGroup preselect the first component type, since it
      // subtracts 3 to get the index.
      groupData.setComponentType(3);
      groupData.setCaption("");
      addGroup(groupData);
    } else if (source == addLabelButton) {
      GUIGroupData groupData = new GUIGroupData();
      groupData.setGroupType(1);
      groupData.setComponentType(1);
      groupData.setCaption("");
      addGroup(groupData);
    } else if (source == addFileChooserButton) {
      GUIGroupData groupData = new GUIGroupData();
      groupData.setGroupType(3);
      groupData.setComponentType(7);
      // The file chooser group starts with a MagicFolder in its additional value, which
      // editFileChooser loads into its folder field.
      groupData.setAdditional(MagicFolder.get(157));
      groupData.setCaption("");
      addGroup(groupData);
    } else if (source == configureSelectionButton) {
      editSelectedGroup();
    } else if (source == removeSelectionButton) {
      removeGroup();
    } else if (source == previewPanelButton) {
      showPreview();
    } else if (source == moveUpButton) {
      // Moves the selected group one place up; row 0 and no selection (-1) are rejected. For
      // example, row 2 is removed and reinserted at 1, and selectedRow becomes 1 so setup() keeps
      // it highlighted.
      Vector groups = installAction.getGuiGroups();
      int row = table.getSelectedRow();
      if ((groups != null) && (row < groups.size()) && (row > 0)) {
        Object group = groups.elementAt(row);
        if (group != null) {
          groups.removeElementAt(row);
          groups.insertElementAt(group, row - 1);
          notifyChange(installAction, null, null, null);
          selectedRow = row - 1;
          setup();
        }
      }
    } else if (source == moveDownButton) {
      // Moves the selected group one place down; the last row and no selection are rejected. For
      // example, with four groups row 3 fails row < 3, while row 1 moves to 2.
      Vector groups = installAction.getGuiGroups();
      int row = table.getSelectedRow();
      if ((groups != null) && (row > -1) && (row < groups.size() - 1)) {
        Object group = groups.elementAt(row);
        if (group != null) {
          groups.removeElementAt(row);
          groups.insertElementAt(group, row + 1);
          notifyChange(installAction, null, null, null);
          selectedRow = row + 1;
          setup();
        }
      }
    }
  }

  /**
   * Adds the group just below the selected row, or at the end, stores the list back on the action,
   * notifies the change and redisplays with the new row selected.
   */
  private void addGroup(GUIGroupData guigroupdata) {
    Vector groups = installAction.getGuiGroups();
    // With no list yet, a new Vector is created and stored on the action by setGuiGroups below.
    if (groups == null) {
      groups = new Vector();
    }
    // Every new group gets exactly one empty component, which the table model and the edit dialogs
    // read as elementAt(0).
    GUIComponentData componentData = new GUIComponentData();
    Vector components = new Vector();
    components.addElement(componentData);
    guigroupdata.setComponents(components);
    int i = table.getSelectedRow();
    // For example, with three groups and row 0 selected, the group goes in at index 1. With row 2
    // selected, 3 is not less than 3, so it is appended at index 3. With no selection, it is also
    // appended.
    if ((i > -1) && (i + 1 < groups.size())) {
      groups.insertElementAt(guigroupdata, i + 1);
      selectedRow = i + 1;
    } else {
      groups.addElement(guigroupdata);
      selectedRow = groups.size() - 1;
    }
    installAction.setGuiGroups(groups);
    notifyChange(installAction, null, null, null);
    setup();
  }

  /**
   * Removes the selected group and keeps the selection on the same index, or on the new last row.
   * For example, removing row 2 of three leaves two groups, and selectedRow drops from 2 to 1.
   */
  private void removeGroup() {
    int i = table.getSelectedRow();
    if (i > -1) {
      selectedRow = i;
      Vector vector = installAction.getGuiGroups();
      vector.removeElementAt(i);
      if (selectedRow > vector.size() - 1) {
        // Removing the only group makes selectedRow -1, which setup() turns into 0, and then
        // selects nothing because the list is empty.
        selectedRow--;
      }
      notifyChange(installAction, null, null, null);
      setup();
    }
  }

  /**
   * Opens the dialog for the selected group according to its group type, 0 through 3. Any other
   * type opens nothing, but the view is still refreshed.
   */
  private void editSelectedGroup() {
    int i = table.getSelectedRow();
    if (i > -1) {
      selectedRow = i;
      GUIGroupData data = (GUIGroupData) installAction.getGuiGroups().elementAt(i);
      switch (data.getGroupType()) {
        case 0:
          editTextField(i);
          break;

        case 1:
          editLabel(i);
          break;

        case 2:
          editChoiceGroup(i);
          break;

        case 3:
          editFileChooser(i);
          break;

      }
      // Redisplays after the dialog call so the row text can reflect any edits and selectedRow
      // stays highlighted.
      setup();
    }
  }

  /**
   * Dialog over group i's caption and its first component's label, default value and variable
   * name. Fields are written back only by OK, except the bidi option, which the combo listener
   * writes on each selection.
   */
  private void editTextField(int i) {
    if (i > -1) {
      GUIGroupData guigroupdata = (GUIGroupData) installAction.getGuiGroups().elementAt(i);
      GUIComponentData guicomponentdata = (GUIComponentData) guigroupdata.getComponents().elementAt(0);
      final TextArea captionArea = new TextArea(guigroupdata.getCaption());
      final EditField labelField = new EditField(guicomponentdata.getLabel());
      final EditField defaultValueField = new EditField(guicomponentdata.getDefaultValue());
      final EditField variableNameField = new EditField(guicomponentdata.getVariableName());
      final ChoiceBox typeBox = new ChoiceBox();
      typeBox.addItem(Messages.get("Designer.Customizer.AGetUserInput.normal"));
      typeBox.addItem(Messages.get("Designer.Customizer.AGetUserInput.shadowed"));
      // Component type 0 selects the first echo choice and any other type selects the second. OK
      // maps index 0 back to 0 and index 1 to 9, so a type 9 group round-trips as 9.
      typeBox.setSelectedIndex(guigroupdata.getComponentType() == 0 ? 0 : 1);
      final DialogButton okButton = new DialogButton(Messages.get("Designer.Customizer.ok"));
      final DialogButton cancelButton = new DialogButton(Messages.get("Designer.Customizer.cancel"));
      final ConfigDialog dialog = new ConfigDialog(Resources.getOwnerFrame(this), Messages.get("Designer.Customizer.AGetUserInput.configureTextfield"), true);
      // A fresh selector is made first and loaded with the component's stored bidi option before
      // the write-back listener below is attached.
      resetChoiceCombo();
      choiceCombo.setBidiData(guicomponentdata.getBidiOption());
      okButton.addActionListener(new ActionListener() {

      	  // The group, its component and the panel are copied into fields of the listener when it
      	  // is created.
      	  private final GUIGroupData data;
      	  private final GUIComponentData component;
      	  private final AGetUserInput owner;

      	  
      	  {
      	    owner = AGetUserInput.this;
      	    data = guigroupdata;
      	    component = guicomponentdata;
      	  }

        public void actionPerformed(ActionEvent event) {
          data.setCaption(captionArea.getText());
          data.setComponentType(typeBox.getSelectedIndex() == 0 ? 0 : 9);
          component.setLabel(labelField.getText());
          component.setDefaultValue(defaultValueField.getText());
          component.setVariableName(variableNameField.getText());
          // notifyChange is called with null property details for group edits, as it is for every
          // group list change in this class.
          owner.notifyChange(AGetUserInput.getInstallAction(owner), null, null, null);
          dialog.setVisible(false);
        }

      });
      cancelButton.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent event) {
          dialog.setVisible(false);
        }

      });
      // Writes the chosen bidi option into the component as soon as it is selected, so Cancel does
      // not undo it.
      choiceCombo.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent event) {
          guicomponentdata.setBidiOption(choiceCombo.getSelectedItem().toString());
        }

      });
      BasePanel buttonPanel = new BasePanel();
      buttonPanel.setLayout(new GridLayout(1, 2, 10, 0));
      // Cancel is added before OK, so it sits on the left.
      buttonPanel.add((Component) cancelButton);
      buttonPanel.add((Component) okButton);
      GridBagForm dialogForm = new GridBagForm();
      int k = 0;
      FieldLabel captionLabel = new FieldLabel(Messages.get("Designer.Customizer.AGetUserInput.captionOptional"));
      dialogForm.addComponent(captionLabel, 0, k, 0, 1, 0, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
      k++;
      dialogForm.addComponent(captionArea, 0, k, 0, 1, 1, new Insets(0, 10, 0, 10), 17, 1.0D, 1.0D);
      k++;
      FieldLabel echoCharLabel = new FieldLabel(Messages.get("Designer.Customizer.AGetUserInput.inputEchoCharacter"));
      dialogForm.addComponent(echoCharLabel, 0, k, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
      dialogForm.addComponent(typeBox, 1, k, 0, 1, 0, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
      k++;
      dialogForm.addComponent(bidiLabel, 0, k, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
      dialogForm.addComponent(choiceCombo, 1, k, 0, 1, 0, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
      k++;
      FieldLabel labelLabel = new FieldLabel(Messages.get("Designer.Customizer.AGetUserInput.labelOptional"));
      dialogForm.addComponent(labelLabel, 0, k, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
      dialogForm.addComponent(labelField, 1, k, 0, 1, 2, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
      k++;
      FieldLabel defaultValueLabel = new FieldLabel(Messages.get("Designer.Customizer.AGetUserInput.defaultValueOptional"));
      dialogForm.addComponent(defaultValueLabel, 0, k, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
      dialogForm.addComponent(defaultValueField, 1, k, 0, 1, 2, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
      k++;
      FieldLabel variableNameLabel = new FieldLabel(Messages.get("Designer.Customizer.AGetUserInput.resultVariable"));
      dialogForm.addComponent(variableNameLabel, 0, k, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
      dialogForm.addComponent(variableNameField, 1, k, 0, 1, 2, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
      LayoutUtil.finish(dialogForm);
      k++;
      dialogForm.addComponent(buttonPanel, 0, k, 0, 0, 0, new Insets(10, 10, 10, 10), 14, 1.0D, 0.0D);
      dialog.setContentPane(dialogForm);
      // The dialog has a fixed size of 500 by 330 and cannot be resized.
      dialog.setSize(500, 330);
      dialog.setResizable(false);
      dialog.setVisible(true);
    }
  }

  /**
   * Dialog over group i's caption, its chooser kind, its default folder and its first component's
   * label, default value and variable name. Everything is written back by OK only.
   */
  private void editFileChooser(int i) {
    if (i > -1) {
      GUIGroupData guigroupdata = (GUIGroupData) installAction.getGuiGroups().elementAt(i);
      GUIComponentData guicomponentdata = (GUIComponentData) guigroupdata.getComponents().elementAt(0);
      final TextArea captionArea = new TextArea(guigroupdata.getCaption());
      final EditField labelField = new EditField(guicomponentdata.getLabel());
      final EditField variableNameField = new EditField(guicomponentdata.getVariableName());
      final FileChooserField fileChooserField = new FileChooserField();
      fileChooserField.setFolderType(139023);
      fileChooserField.setFont(Fonts.DEFAULT);
      // If the additional value is not a MagicFolder, null included, the folder field falls back
      // to its entry at index 1.
      if (guigroupdata.getAdditional() instanceof MagicFolder) {
        fileChooserField.setFolder((MagicFolder) guigroupdata.getAdditional());
      } else {
        fileChooserField.setSelectedIndex(1);
      }
      final EditField defaultValueField = new EditField(guicomponentdata.getDefaultValue());
      final ChoiceBox typeBox = new ChoiceBox();
      typeBox.addItem(Messages.get("Designer.Customizer.AGetUserInput.directory"));
      typeBox.addItem(Messages.get("Designer.Customizer.AGetUserInput.file"));
      // Component type 7 selects the first chooser kind and any other type selects the second. OK
      // writes 7 or 8 back.
      typeBox.setSelectedIndex(guigroupdata.getComponentType() == 7 ? 0 : 1);
      final DialogButton okButton = new DialogButton(Messages.get("Designer.Customizer.ok"));
      final DialogButton cancelButton = new DialogButton(Messages.get("Designer.Customizer.cancel"));
      final ConfigDialog dialog = new ConfigDialog(Resources.getOwnerFrame(this), Messages.get("Designer.Customizer.AGetUserInput.configureFileChooserField"), true);
      okButton.addActionListener(new ActionListener() {

        private final GUIGroupData data;
        private final FileChooserField fileChooser;
        private final GUIComponentData component;
        private final AGetUserInput owner;

        
        {
          owner = AGetUserInput.this;
          data = guigroupdata;
          fileChooser = fileChooserField;
          component = guicomponentdata;
        }

        public void actionPerformed(ActionEvent event) {
          data.setCaption(captionArea.getText());
          data.setComponentType(typeBox.getSelectedIndex() == 0 ? 7 : 8);
          // OK replaces the group's additional value with the folder chosen in the field.
          data.setAdditional(fileChooser.getFolder());
          component.setLabel(labelField.getText());
          component.setDefaultValue(defaultValueField.getText());
          component.setVariableName(variableNameField.getText());
          owner.notifyChange(AGetUserInput.getInstallAction(owner), null, null, null);
          dialog.setVisible(false);
        }

      });
      cancelButton.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent event) {
          dialog.setVisible(false);
        }

      });
      BasePanel buttonPanel = new BasePanel();
      buttonPanel.setLayout(new GridLayout(1, 2, 10, 0));
      buttonPanel.add((Component) cancelButton);
      buttonPanel.add((Component) okButton);
      GridBagForm dialogForm = new GridBagForm();
      int k = 0;
      FieldLabel fcLabel = new FieldLabel(Messages.get("Designer.Customizer.AGetUserInput.captionOptional"));
      dialogForm.addComponent(fcLabel, 0, k, 0, 1, 0, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
      k++;
      dialogForm.addComponent(captionArea, 0, k, 0, 1, 1, new Insets(0, 10, 0, 10), 17, 1.0D, 1.0D);
      k++;
      FieldLabel fctLabel = new FieldLabel(Messages.get("Designer.Customizer.AGetUserInput.fileChooserType"));
      dialogForm.addComponent(fctLabel, 0, k, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
      dialogForm.addComponent(typeBox, 1, k, 0, 1, 0, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
      k++;
      FieldLabel labelLabel = new FieldLabel(Messages.get("Designer.Customizer.AGetUserInput.labelOptional"));
      dialogForm.addComponent(labelLabel, 0, k, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
      dialogForm.addComponent(labelField, 1, k, 0, 1, 2, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
      k++;
      FieldLabel fendLabel = new FieldLabel(Messages.get("Designer.Customizer.AGetUserInput.defaultLocation"));
      dialogForm.addComponent(fendLabel, 0, k, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
      // The default location row reads as folder field, then File.separator, then the default
      // value field, so the default value is shown as a name under the chosen folder.
      dialogForm.addComponent(fileChooserField, 1, k, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
      FieldLabel sLabel = new FieldLabel(File.separator);
      dialogForm.addComponent(sLabel, 2, k, 1, 1, 0, new Insets(10, 5, 0, 0), 17, 0.0D, 0.0D);
      dialogForm.addComponent(defaultValueField, 3, k, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0D, 0.0D);
      k++;
      FieldLabel variableLabel = new FieldLabel(Messages.get("Designer.Customizer.AGetUserInput.resultVariable"));
      dialogForm.addComponent(variableLabel, 0, k, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
      dialogForm.addComponent(variableNameField, 1, k, 0, 1, 2, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
      LayoutUtil.finish(dialogForm);
      k++;
      dialogForm.addComponent(buttonPanel, 0, k, 0, 0, 0, new Insets(10, 10, 10, 10), 14, 1.0D, 0.0D);
      dialog.setContentPane(dialogForm);
      dialog.setSize(500, 330);
      dialog.setResizable(false);
      dialog.setVisible(true);
    }
  }

  /**
   * Dialog over a label group's caption, label kind, bidi option and label text.
   */
  private void editLabel(int i) {
    if (i > -1) {
      final GUIGroupData data = (GUIGroupData) installAction.getGuiGroups().elementAt(i);
      final GUIComponentData component = (GUIComponentData) data.getComponents().elementAt(0);
      final TextArea captionArea = new TextArea(data.getCaption());
      final EditField labelField = new EditField(component.getLabel());
      final ChoiceBox typeBox = new ChoiceBox();
      typeBox.addItem(Messages.get("Designer.Customizer.AGetUserInput.plainLabel"));
      typeBox.addItem(Messages.get("Designer.Customizer.AGetUserInput.wrappingLabel"));
      // Component type 1 selects the first label kind and any other type selects the second. OK
      // writes 1 or 2 back.
      typeBox.setSelectedIndex(data.getComponentType() == 1 ? 0 : 1);
      final DialogButton okButton = new DialogButton(Messages.get("Designer.Customizer.ok"));
      final DialogButton cancelButton = new DialogButton(Messages.get("Designer.Customizer.cancel"));
      resetChoiceCombo();
      choiceCombo.setBidiData(component.getBidiOption());
      final ConfigDialog dialog = new ConfigDialog(Resources.getOwnerFrame(this), Messages.get("Designer.Customizer.AGetUserInput.configureLabel"), true);
      okButton.addActionListener(new ActionListener() {

        private final AGetUserInput owner;

       
        {
          owner = AGetUserInput.this;
        }

        public void actionPerformed(ActionEvent event) {
          data.setCaption(captionArea.getText());
          data.setComponentType(typeBox.getSelectedIndex() == 0 ? 1 : 2);
          component.setLabel(labelField.getText());
          // OK clears the default value and variable name, so a label group never keeps values
          // from an earlier edit.
          component.setDefaultValue("");
          component.setVariableName("");
          owner.notifyChange(AGetUserInput.getInstallAction(owner), null, null, null);
          dialog.setVisible(false);
        }

      });
      cancelButton.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent event) {
          dialog.setVisible(false);
        }

      });
      // As in the text field dialog, the bidi option is written to the component on each
      // selection, whether or not OK is pressed.
      choiceCombo.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent event) {
          component.setBidiOption(choiceCombo.getSelectedItem().toString());
        }

      });
      BasePanel buttonPanel = new BasePanel();
      buttonPanel.setLayout(new GridLayout(1, 2, 10, 0));
      buttonPanel.add((Component) cancelButton);
      buttonPanel.add((Component) okButton);
      GridBagForm dialogForm = new GridBagForm();
      int k = 0;
      FieldLabel captionLabel = new FieldLabel(Messages.get("Designer.Customizer.AGetUserInput.captionOptional"));
      dialogForm.addComponent(captionLabel, 0, k, 0, 1, 0, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
      k++;
      dialogForm.addComponent(captionArea, 0, k, 0, 1, 1, new Insets(0, 10, 0, 10), 17, 1.0D, 1.0D);
      k++;
      FieldLabel labelTypeLabel = new FieldLabel(Messages.get("Designer.Customizer.AGetUserInput.labelType"));
      dialogForm.addComponent(labelTypeLabel, 0, k, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
      // The label kind box, the bidi label and its selector share one row here, unlike the text
      // field dialog, which gives bidi its own row.
      dialogForm.addComponent(typeBox, 1, k, 1, 1, 0, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
      dialogForm.addComponent(bidiLabel, 2, k, 1, 1, 0, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
      dialogForm.addComponent(choiceCombo, 3, k, 1, 1, 0, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
      k++;
      FieldLabel labelTextLabel = new FieldLabel(Messages.get("Designer.Customizer.AGetUserInput.label"));
      dialogForm.addComponent(labelTextLabel, 0, k, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
      dialogForm.addComponent(labelField, 1, k, 0, 1, 2, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
      LayoutUtil.finish(dialogForm);
      k++;
      dialogForm.addComponent(buttonPanel, 0, k, 0, 0, 0, new Insets(10, 10, 10, 10), 14, 1.0D, 0.0D);
      dialog.setContentPane(dialogForm);
      // The dialog is 275 pixels tall, shorter than the others because it has fewer rows.
      dialog.setSize(500, 275);
      dialog.setResizable(false);
      dialog.setVisible(true);
    }
  }



  
  /**
   * Opens the components editor dialog for a choice group. Its caption, type, orientation and
   * component list are written back by okController, and the bidi option is written on each
   * selection.
   */
  private void editChoiceGroup(int componentIndex)
  {
		if (componentIndex > -1)
		{
			GUIGroupData component = (GUIGroupData) installAction.getGuiGroups().elementAt(componentIndex);
			// The caption area reports a minimum size of 100 by 65 pixels, so the layout keeps
			// room for it.
			TextArea captionArea = new TextArea(component.getCaption(), 3, 3)
			{ 
				public Dimension getMinimumSize()
				{
					return new Dimension(100, 65);
				}
			};
			resetChoiceCombo();
			choiceCombo.setBidiData(component.getBidiOption());


			ChoiceBox typeBox = new ChoiceBox();
			// Choice component types start at 3, so subtracting 3 gives the type box index. For
			// example, type 5 selects the third entry, and orientation is then disabled.
			int typeSelection = component.getComponentType() - 3;
			typeBox.addItem(Messages.get("Designer.Customizer.AGetUserInput.checkBox"));
			typeBox.addItem(Messages.get("Designer.Customizer.AGetUserInput.radioButton"));
			typeBox.addItem(Messages.get("Designer.Customizer.AGetUserInput.popupMenu"));
      typeBox.addItem(Messages.get("Designer.Customizer.AGetUserInput.list"));
		 typeBox.setSelectedIndex(typeSelection);
	
			ChoiceBox orientationBox = new ChoiceBox();
			orientationBox.addItem(Messages.get("Designer.Customizer.AGetUserInput.vertical"));	
			orientationBox.addItem(Messages.get("Designer.Customizer.AGetUserInput.horizontal"));	
			// The additional value holds the orientation index as an Integer, and okController
			// stores it back in the same form.
			orientationBox.setSelectedIndex(((Integer) component.getAdditional()).intValue());
			
			// Orientation only applies to check boxes and radio buttons
			boolean disableOrientation = (typeSelection == 0 || typeSelection == 1) ? true : false;
			// Orientation is enabled only for the first two component types. The item listener
			// below keeps it in step when the type changes.
			orientationBox.setEnabled(disableOrientation);

			typeBox.addItemListener(new ItemListener()
			{
				private final AGetUserInput owner;
				{
				  owner = AGetUserInput.this;
				}
        
        public void itemStateChanged(ItemEvent itemevent)
        {
          int selected = typeBox.getSelectedIndex();
          boolean ctrlState = (selected == 0 || selected == 1) ? true : false;
          orientationBox.setEnabled(ctrlState);
        }
        
			});


			GridBagForm configForm = new GridBagForm();
			int y = 0;
			FieldLabel captionLabel = new FieldLabel(Messages.get("Designer.Customizer.AGetUserInput.captionOptional"));
			configForm.addComponent(captionLabel, 0, y++, 0, 1, 0, new Insets(0,0,0,0), GridBagConstraints.WEST, 1.0, 0.0);
			configForm.addComponent(captionArea, 0, y++, 0, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0, 1.0);
			FieldLabel typeLabel = new FieldLabel(Messages.get("Designer.Customizer.AGetUserInput.componentType") + ":");
			configForm.addComponent(typeLabel, 0, y, 1, 1, 0, new Insets(10, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
			configForm.addComponent(typeBox, 1, y, 1, 1, 0, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
			// Set up the Presence of the BIDI components
			configForm.addComponent(bidiLabel, 2, y, 1, 1, 0, new Insets(10, 10, 0, 0), GridBagConstraints.CENTER, 1.0, 0.0);
			configForm.addComponent(choiceCombo, 3, y, 1, 1, 0, new Insets(10, 10, 0, 0), GridBagConstraints.CENTER, 1.0, 0.0);
			y++;
			FieldLabel buttonsVisibleLabel = new FieldLabel(Messages.get("Designer.Customizer.AGetUserInput.orientation"));
			configForm.addComponent(buttonsVisibleLabel, 0, y, 1, 1, 0, new Insets(10, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
			configForm.addComponent(orientationBox, 1, y, 0, 1, 0, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
			LayoutUtil.finish(configForm);

			//Creating componentseditor
      componentsEditor = new ComponentsEditor(guiComponentDataClass == null ? guiComponentDataClass = loadClass("com.zerog.ia.installer.util.GUIComponentData") : guiComponentDataClass);
			// New entries in the editor are modelled on an empty GUIComponentData. The validator
			// reports a missing or duplicate variable name with the two messages set below.
			componentsEditor.getValidator().setItemTemplate((ItemTemplate) new GUIComponentData());
			// The editor receives the group's current component Vector, and okController later
			// stores whatever list the editor returns.
			componentsEditor.setComponents(component.getComponents());
			componentsEditor.getValidator().setRequiredNameMessage(Messages.get("Designer.Customizer.AGetUserInput.mustEnterVariableName"));
			componentsEditor.getValidator().setUniqueNameMessage(Messages.get("Designer.Customizer.AGetUserInput.componentMustHaveUniqueName"));
			ActionListener okController = new ActionListener()
			{
				private final GUIGroupData data;
				private final AGetUserInput owner;
				{
				  owner = AGetUserInput.this;
					this.data = component;
				}
				public void actionPerformed(ActionEvent e)
				{
          // Hides the dialog first, then writes the caption, type, orientation and components. A
          // null list from the editor becomes an empty Vector, so the count column can always call
          // size().
          getComponentsDialog(owner).setVisible(false);  
					data.setCaption(captionArea.getText());
					// For example, choosing the third type entry (index 2) stores component type
					// 5.
					data.setComponentType(3 + typeBox.getSelectedIndex());
         		data.setAdditional(new Integer(orientationBox.getSelectedIndex()));
		 			Vector compos = getComponentsEditor(owner).getComponents();
					if(compos == null) {compos = new Vector();}
					data.setComponents(compos);
					owner.notifyChange(getInstallAction(owner), null, null, null);
          // This controller calls setup() itself, so the table's count and caption columns update
          // as soon as OK is pressed.
          owner.setup();
				}
			};
			ActionListener cancelController = new ActionListener()
			{
				private final AGetUserInput owner;
				{
				  owner = AGetUserInput.this;
				}
				public void actionPerformed(ActionEvent e)
				{
					getComponentsDialog(owner).setVisible(false);
				}
			};
			// The bidi option is written into the group as soon as it is selected, independent of
			// OK or Cancel.
			choiceCombo.addActionListener(new ActionListener() {
		        private final GUIGroupData data;
		        private final AGetUserInput owner;
		        {
		            owner = AGetUserInput.this;
		            data = component;
		        }
		        public void actionPerformed(ActionEvent e) {
		        	data.setBidiOption(owner.choiceCombo.getSelectedItem().toString());
		        }
		    });

			// createDialog combines the components editor with the configuration form and the two
			// controllers. The result is stored in a field so the controllers can hide it.
			componentsDialog = ComponentsEditor.createDialog(this, Messages.get("Designer.Customizer.AGetUserInput.configureComponents"), componentsEditor, configForm, okController, cancelController);
			componentsDialog.setTitle(Messages.get("Designer.Customizer.AGetUserInput.configureChoiceGroup"));
			componentsDialog.setSize(650, 600);
			componentsDialog.setVisible(true);
	}
  }

  /**
   * A prompt edit sends a prompt change. A title edit sends a title change, switches the field to
   * the normal text color and refreshes the view.
   */
  public void onFieldChanged(FieldEvent fieldevent) {
    Component source = (Component) fieldevent.getSource();
    if (source == promptArea) {
      notifyChange(installAction, "prompt", null, promptArea.getText());
    } else if (source == titleField) {
      notifyChange(installAction, "title", null, titleField.getText());
      titleField.setForeground(Colors.getTextColor());
      refreshView();
    }
  }

  /**
   * Listeners are registered only when changeSupport exists; otherwise the call is ignored.
   */
  public void addPropertyChangeListener(PropertyChangeListener propertychangelistener) {
    if (changeSupport != null) {
      changeSupport.addPropertyChangeListener(propertychangelistener);
    }
  }

  public void removePropertyChangeListener(PropertyChangeListener propertychangelistener) {
    if (changeSupport != null) {
      changeSupport.removePropertyChangeListener(propertychangelistener);
    }
  }

  public void propertyChange(PropertyChangeEvent propertychangeevent) {
  }
	/**
	 * Gives each dialog a new bidi selector, so listeners added for an earlier group cannot write
	 * into the group being edited. The first ActionListener the new box reports is then removed,
	 * leaving only the listeners the edit methods add afterwards.
	 */
	public void resetChoiceCombo() {
    choiceCombo = null;
    choiceCombo = new ChoiceBox(BidiKeyedData.getBidiChoices());
    ActionListener[] listeners = (ActionListener[]) choiceCombo.getListeners(actionListenerClass == null ? actionListenerClass = loadClass("java.awt.event.ActionListener") : actionListenerClass);
    choiceCombo.removeActionListener(listeners[0]);
  }

/**
 * Static accessors through which the anonymous listeners, holding the panel as owner, reach
 * private fields and methods.
 */
public static GetUserInput getInstallAction(AGetUserInput aget) {
    return aget.installAction;
  }

  public static String getTooltipText() {
    return tooltipText;
  }

  public static void editSelected(AGetUserInput aget) {
    aget.editSelectedGroup();
  }

  /**
   * Stores i as the row for the next setup() and returns it unchanged.
   */
  public static int setSelectedIndex(AGetUserInput aget, int i) {
    aget.selectedRow = i;
    return i;
  }

  public static DisplayTable getTable(AGetUserInput aget) {
    return aget.table;
  }


  /**
   * Resolves a class by name for the static caches. A ClassNotFoundException becomes a
   * NoClassDefFoundError, which callers need not catch.
   */
  public static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
  
  /**
   * Table used for the group list: it borders its scroll pane, gives every cell the same tooltip
   * and can scroll a given row into view.
   */
  private class DisplayTable extends JTable
  {
    /**
     * Gives the enclosing scroll pane an etched border.
     */
    public void configureEnclosingScrollPane()
    {
      super.configureEnclosingScrollPane();
      // Acts only when the table is the direct view of a JScrollPane's viewport; otherwise the
      // border is left as it is.
      Component view = this.getParent();
      if (view instanceof JViewport)
      {
        Container scrollPanels = view.getParent();
        if (scrollPanels instanceof JScrollPane)
        {
          JScrollPane scrollPane = (JScrollPane) scrollPanels;
          JViewport viewport = scrollPane.getViewport();
          if (viewport == null || viewport.getView() != this)
          {
            return;
          }
          scrollPane.setBorder(new EtchedBorder());
        }
      }
    }
    
    /**
     * Created only by the enclosing panel.
     */
    private DisplayTable()
    {
    }
    // Shows the same hint for every cell.
    /**
     * @see javax.swing.JTable#getToolTipText(MouseEvent)
     */
    public String getToolTipText(MouseEvent event)
    {
      return getTooltipText();
    }
    
    /**
     * Scroll one or more rows until the entire specified row is visible
     */
    public void scrollToRow(int row)
    {
      // Scrolls the least distance that shows the whole row, and does nothing if it is already
      // visible or the table is not inside a scroll pane.
      Component view = this.getParent();
      if (view instanceof JViewport)
      {
        Container scrollPanels = view.getParent();
        if (scrollPanels instanceof JScrollPane)
        {
          JScrollPane scrollPane = (JScrollPane) scrollPanels;
          JViewport viewport = scrollPane.getViewport();
          if (viewport == null || viewport.getView() != this)
          {
            return;
          }
          // getCellRect with spacing included covers the row's full height, gridlines included.
          Rectangle rectOfRow = this.getCellRect(row, 0, true);
          Rectangle topLevelRect = viewport.getViewRect();
          if (topLevelRect.contains(rectOfRow))
          {
            // The row we want to go to is already visible
            return;
          }
          
          Rectangle result = topLevelRect.union(rectOfRow);
          int x = 0;
          int y;
          // A row above the view is aligned to the top. Otherwise the bottom is aligned. For
          // example, with a view at y 0 and height 100 and a row at y 150 and height 20, the union
          // has height 170, so the view moves to y 70 and the row's bottom meets the view's
          // bottom.
          if (rectOfRow.getY() <= topLevelRect.getY())
          {
            y = (int) rectOfRow.getY();
          }
          else
          {
            y = (int) ((result.getY() + result.getHeight()) - topLevelRect.getHeight());
          }
          Point p = new Point(x, y);
          
          viewport.setViewPosition(p);
        }
      }
    }
  }
  
  /**
   * Returns null until editChoiceGroup has run once. After that it returns the most recent choice
   * group dialog.
   */
  public static ConfigDialog getComponentsDialog(AGetUserInput aget)
  {
	  return aget.componentsDialog;
  }
  
  public static ComponentsEditor getComponentsEditor(AGetUserInput aget)
  {
    return aget.componentsEditor;
  }

	
}
