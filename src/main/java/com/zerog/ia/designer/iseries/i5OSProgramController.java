/*
 * Mediates between an i5OSProgram model and an i5OSProgramView in the same way as the PTF
 * controller. refreshView shows fixed messages in the error colour for an empty program name or
 * library. The set methods forward edits through updateField, and the clear methods blank those
 * messages.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.i5OSProgram;

import unnamed.DesignerColors;

public class i5OSProgramController {

    /**
     * Plain literals rather than Localizer lookups; setPgmName and setPgmLib compare incoming text
     * with them exactly, so any text equal to a message is ignored.
     */
    public static String pgmNameEmptyError = "<Program name cannot be empty>";
    public static String pgmLibEmptyError = "<Program library cannot be empty>";

    private i5OSProgram program;
    private i5OSProgramView view;

    public i5OSProgramController(i5OSProgram program, i5OSProgramView view) {
        this.program = program;
        this.view = view;
    }

    /**
     * Program name and library must be non-null, since equals is called on them; the parameter
     * list and target release are shown as stored, with no empty check.
     */
    public void refreshView() {
        String pgmName = program.getPgmName();
        String pgmLib = program.getPgmLib();
        String parmList = program.getParmList();
        String targetRelease = program.getTargetRelease();

        if (pgmName.equals("")) {
            view.setPgmNameForeground(DesignerColors.getErrorColor());
            view.setPgmName(pgmNameEmptyError);
        } else {
            view.setPgmName(pgmName);
        }

        if (pgmLib.equals("")) {
            view.setPgmLibForeground(DesignerColors.getErrorColor());
            view.setPgmLib(pgmLibEmptyError);
        } else {
            view.setPgmLib(pgmLib);
        }

        view.setParmList(parmList);
        view.setTargetRelease(targetRelease);
    }

    public void setTargetRelease(String targetRelease) {
        // Upper-cased before storing, so abc becomes ABC; a null argument would throw at
        // toUpperCase.
        view.updateField(program, i5OSProgram.TARGET_RELEASE_PROPERTY, null, targetRelease.toUpperCase());
    }

    public void setPgmName(String pgmName) {
        // The empty-field message shown in the field is not a value.
        if (pgmName.equals(pgmNameEmptyError)) {
            return;
        }
        view.updateField(program, i5OSProgram.PGM_NAME_PROPERTY, null, pgmName.toUpperCase());
    }

    public void setParmList(String parmList) {
        // The parameter list is stored as entered, so mixed-case arguments keep their case.
        view.updateField(program, i5OSProgram.PARM_LIST_PROPERTY, null, parmList);
    }

    public void setPgmLib(String pgmLib) {
        // The empty-field message shown in the field is not a value.
        if (pgmLib.equals(pgmLibEmptyError)) {
            return;
        }
        view.updateField(program, i5OSProgram.PGM_LIB_PROPERTY, null, pgmLib.toUpperCase());
    }

    /**
     * Acts only while the model name is empty, so a real name already in the field is left alone.
     */
    public void clearPgmNameError() {
        String pgmName = program.getPgmName();
        if (pgmName.equals("")) {
            view.setPgmName("");
            view.setPgmNameForeground(DesignerColors.getNormalColor());
        }
    }

    public void clearPgmLibError() {
        String pgmLib = program.getPgmLib();
        if (pgmLib.equals("")) {
            view.setPgmLib("");
            view.setPgmLibForeground(DesignerColors.getNormalColor());
        }
    }

}
