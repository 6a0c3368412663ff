package com.zerog.ia.designer.gui;

import javax.swing.DefaultListCellRenderer;

/** Shows the plug-ins of the Add Action dialog's plug-in list by their names (toString). */
public class PlugInCellRenderer extends DefaultListCellRenderer {
}
