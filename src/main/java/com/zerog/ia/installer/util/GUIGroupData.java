package com.zerog.ia.installer.util;

import com.zerog.ia.script.AbstractScriptObject;

import java.util.Vector;

/**
 * One group of a Get User Input panel: its group type (0 text field, 1 label, 2 choice group, 3
 * file chooser), component type (an index of COMPONENT_TYPE_NAMES), caption, components
 * (GUIComponentData) and additional value (a choice group's orientation, a file chooser's folder).
 */
public class GUIGroupData extends AbstractScriptObject {
    /**
     * componentType indexes this array, from 0 (Text Field) to 9 (Password Field). A type outside
     * 0 to 9 has no name here.
     */
    public static final String[] COMPONENT_TYPE_NAMES = {"Text Field", "Label", "Wrapping Label", "Check Boxes", "Radio Buttons", "Popup Menu", "List", "Folder Chooser", "File Chooser", "Password Field"};
    
    private int groupType, componentType;
    
    private String caption = "", bidiOption = "";
    
    /**
     * Starts as Integer 0. It holds a number or a folder, depending on the group type.
     */
    private Object additional = Integer.valueOf(0);
    
    private Vector components = new Vector();
    
    public int getGroupType() { return groupType; }
    
    public void setGroupType(int theType) { groupType = theType; }
    
    public int getComponentType() { return componentType; }
    
    public void setComponentType(int theType) { componentType = theType; }
    
    public String getCaption() { return caption; }
    
    public void setCaption(String theCaption) { caption = theCaption; }
    
    public String getBidiOption() { return bidiOption; }
    
    public void setBidiOption(String theOption) { bidiOption = theOption; }
    
    public Object getAdditional() { return additional; }
    
    public void setAdditional(Object theValue) { additional = theValue; }
    
    public Vector getComponents() { return components; }
    
    /**
     * Keeps the given Vector itself, not a copy.
     */
    public void setComponents(Vector theComponents) { components = theComponents; }
}
