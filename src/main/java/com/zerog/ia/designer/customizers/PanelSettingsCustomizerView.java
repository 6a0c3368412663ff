package com.zerog.ia.designer.customizers;

/**
 * The Look and Feel task's panel additions (TPanelLF) as PanelSettingsController sees them: the
 * list of install step labels and its buttons.
 */
public interface PanelSettingsCustomizerView {
    void setAddEnabled(boolean enabled);
    
    void setEditEnabled(boolean enabled);
    
    void setMoveUpEnabled(boolean enabled);
    
    void setMoveDownEnabled(boolean enabled);
    
    void setRemoveEnabled(boolean enabled);
    
    void setAutoPopulateOnSave(boolean enabled);
    
    boolean isListMode();
    
    boolean hasSelectedLabel();
    
    boolean isLabelListEmpty();
    
    boolean isAutoPopulateSelected();
    
    /**
     * The controller turns this on only in list mode.
     */
    void setSelectionListening(boolean enabled);
    
    void setDoubleClickHintEnabled(boolean enabled);
    
    /**
     * The controller passes -1 when the list is left empty.
     */
    void setSelectedLabelIndex(int selectedIndex);
    
    void resetRefreshFlag();
    
    /**
     * After each change the controller calls this first, then resetRefreshFlag.
     */
    void refreshInstaller();
}
