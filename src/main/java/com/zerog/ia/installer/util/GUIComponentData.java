/*
 * Holds one Get User Input component as four strings and exposes three of them by index through
 * the ItemTemplate methods getFields, setField and copy. All four fields start empty rather than
 * null.
 */
package com.zerog.ia.installer.util;

import com.zerog.ia.script.AbstractScriptObject;

import unnamed.ItemTemplate;

/** One component of a Get User Input group: its label, default value and the variable it sets. */
public class GUIComponentData extends AbstractScriptObject implements ItemTemplate {
    private String label = "", defaultValue = "", variableName = "", bidiOption = "";
    
    public String getLabel() { return label; }
    
    public void setLabel(String theLabel) { label = theLabel; }
    
    public String getDefaultValue() { return defaultValue; }
    
    public void setDefaultValue(String theValue) { defaultValue = theValue; }
    
    public String getVariableName() { return variableName; }
    
    public void setVariableName(String theName) { variableName = theName; }
    
    public String getBidiOption() { return bidiOption; }
    
    public void setBidiOption(String theOption) { bidiOption = theOption; }
    
    /**
     * Index order is variable name, label, default value, unlike the declared order; setField uses
     * the same indexes, and bidiOption is left out.
     */
    public String[] getFields() {
        return new String[] {variableName, label, defaultValue};
    }
    
    /**
     * Any index other than 0 or 1, such as 2, 5 or -1, sets defaultValue.
     */
    public void setField(int theIndex, String theValue) {
        if (theIndex == 0) {
            variableName = theValue;
        } else if (theIndex == 1) {
            label = theValue;
        } else {
            defaultValue = theValue;
        }
    }
    
    /**
     * Copies all four fields, bidiOption too, into a new object, so edits to the copy leave this
     * one as it was.
     */
    public ItemTemplate copy() {
        GUIComponentData aCopy = new GUIComponentData();
        aCopy.label = label;
        aCopy.defaultValue = defaultValue;
        aCopy.variableName = variableName;
        aCopy.bidiOption = bidiOption;
        return aCopy;
    }
}
