/*
 * Connects an i5OSObject action to an i5OSObjectView, as the licensed program controller does for
 * its action. populateView copies the stored values into the view, and substitutes a hint message
 * in hint colour for an empty source library. Each setter upper-cases the edited text and stores
 * it through view.setProperty under the matching i5OSObject property key. clearEmptySourceLibrary
 * removes the hint while the source library is still empty.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.i5OSObject;

import unnamed.ZeroGColors;

public class i5OSObjectController
{
    private i5OSObject object;
    private i5OSObjectView view;

    /**
     * Placeholder text. setSourceLibrary compares against it, so the placeholder is never stored.
     */
    public static String emptySourceLibraryMessage = "<Source library field cannot be empty>";

    public i5OSObjectController(i5OSObject object, i5OSObjectView view)
    {
        this.object = object;
        this.view = view;
    }

    public void populateView()
    {
        // For an empty source library, the hint colour is set first and then the hint text.
        if(this.object.getSourceLibrary().equals(""))
        {
            this.view.setSourceLibraryForeground(ZeroGColors.getHintTextColor());
            this.view.setSourceLibrary(emptySourceLibraryMessage);
        }
        else
        {
            this.view.setSourceLibrary(this.object.getSourceLibrary());
        }

        // The view's setter names differ from the action's getters. getTargetLibrary feeds
        // setDestinationLibrary, and the additional parameters feed setSaveParameters and
        // setRestoreParameters.
        this.view.setSourceObject(this.object.getSourceObjects());
        this.view.setObjectType(this.object.getObjectType());
        this.view.setDestinationLibrary(this.object.getTargetLibrary());
        this.view.setTargetRelease(this.object.getTargetRelease());
        this.view.setSaveParameters(this.object.getAdditionalSaveParameters());
        this.view.setRestoreParameters(this.object.getAdditionalRestoreParameters());
    }

    public void setSourceObjects(String sourceObjects)
    {
        this.view.setProperty(this.object, i5OSObject.sourceObjectsProperty, null, sourceObjects.toUpperCase());
    }

    public void setSourceLibrary(String sourceLibrary)
    {
        // The empty-field message shown in the field is not a value.
        if (sourceLibrary.equals(emptySourceLibraryMessage)) {
            return;
        }
        // qgpl is stored as QGPL. A null argument throws NullPointerException, as in every setter
        // here.
        this.view.setProperty(this.object, i5OSObject.sourceLibraryProperty, null, sourceLibrary.toUpperCase());
    }

    public void setObjectType(String objectType)
    {
        this.view.setProperty(this.object, i5OSObject.objectTypeProperty, null, objectType.toUpperCase());
    }

    public void setTargetLibrary(String targetLibrary)
    {
        this.view.setProperty(this.object, i5OSObject.targetLibraryProperty, null, targetLibrary.toUpperCase());
    }

    public void setTargetRelease(String targetRelease)
    {
        this.view.setProperty(this.object, i5OSObject.targetReleaseProperty, null, targetRelease.toUpperCase());
    }

    public void setAdditionalSaveParameters(String saveParameters)
    {
        this.view.setProperty(this.object, i5OSObject.additionalSaveParametersProperty, null, saveParameters.toUpperCase());
    }

    public void setAdditionalRestoreParameters(String restoreParameters)
    {
        this.view.setProperty(this.object, i5OSObject.additionalRestoreParametersProperty, null, restoreParameters.toUpperCase());
    }

    public void clearEmptySourceLibrary()
    {
        // Does nothing when a source library is already stored, so real text survives when the
        // field is entered.
        if(this.object.getSourceLibrary().equals(""))
        {
            this.view.setSourceLibrary("");
            this.view.setSourceLibraryForeground(ZeroGColors.getTextColor());
        }
    }
}
