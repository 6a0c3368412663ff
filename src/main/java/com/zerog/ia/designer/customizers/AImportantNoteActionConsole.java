/*
 * Console-mode dashboard for an important-note action, built on the license-agreement console
 * dashboard. After the parent's setup runs, setup overwrites the title, text-source and
 * existing-file displays from the target. A blank value is replaced by a default title or a
 * not-selected hint in hint colour, and the step prompt is copied as is.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ImportantNoteActionConsole;
import com.zerog.ia.installer.actions.InstallConsoleAction;

import java.io.File;

import unnamed.DesignerColors;
import unnamed.PathUtil;
import unnamed.ResourceStrings;

public class AImportantNoteActionConsole extends ALicenseAgrActionConsole
{
    private ImportantNoteActionConsole action;
    
    public AImportantNoteActionConsole(final String s) {
        super(s);
    }
    
    public AImportantNoteActionConsole() {
        // The no-argument constructor supplies the action's display name as the heading.
        this(ImportantNoteActionConsole.DISPLAY_NAME);
    }
    
    @Override
    public void createComponents() {
        super.createComponents();
        super.sourceFileHeading.setText(ResourceStrings.getString("Designer.Customizer.AImportantNoteAction.textSourceFile"));
    }
    
    @Override
    public void setup() {
        // The parent's setup runs first, so the values written below replace whatever it put in
        // the same fields.
        super.setup();
        // The target is cached again on each setup, so the field always holds the most recently
        // bound object.
        this.action = (ImportantNoteActionConsole)this.getTarget();
        final String title = this.action.getTitle();
        if (title != null && !title.trim().equals("")) {
            super.titleText.setText(title);
            super.titleText.setForeground(DesignerColors.getTextColor());
        }
        else {
            super.titleText.setText(InstallConsoleAction.DEFAULT_TITLE);
            super.titleText.setForeground(DesignerColors.getHintColor());
        }
        final String resourceName = this.action.getResourceName();
        if (resourceName != null && !"".equals(resourceName.trim())) {
            // The shown path joins resourcePath, the platform separator and resourceName, then
            // passes through toDisplayPath.
            super.resourceText.setText(PathUtil.toDisplayPath(this.action.getResourcePath() + File.separator + resourceName));
            super.resourceText.setForeground(DesignerColors.getTextColor());
        }
        else {
            super.resourceText.setText(ResourceStrings.getString("Designer.Customizer.AImportantNoteActionConsole.notTextFileSelected"));
            super.resourceText.setForeground(DesignerColors.getHintColor());
        }
        final String existingFilePath = this.action.getExistingFilePath();
        if (existingFilePath != null && !"".equals(existingFilePath.trim())) {
            super.existingFileText.setText(existingFilePath);
            super.existingFileText.setForeground(DesignerColors.getTextColor());
        }
        else {
            // The existing-file display uses the same not-selected hint key as the text-source
            // display.
            super.existingFileText.setText(ResourceStrings.getString("Designer.Customizer.AImportantNoteActionConsole.notTextFileSelected"));
            super.existingFileText.setForeground(DesignerColors.getHintColor());
        }
        // The step prompt is copied without a blank check, so no hint is substituted for it.
        super.stepPromptText.setText(this.action.getStepPrompt());
    }
}
