/*
 * Lists what i5OSPTFController calls on its editor: set each field's text, colour the PTF ID and
 * product ID fields, and report property changes through updateField.
 */
package com.zerog.ia.designer.iseries;

import java.awt.Color;

public interface i5OSPTFView {
    void setProductId(String productId);

    void setDelayApply(String delayApply);

    void setReleaseLevel(String releaseLevel);

    void setPtfId(String ptfId);

    void setTargetRelease(String targetRelease);

    void updateField(Object object, String fieldName, Object oldData, Object newData);

    void setProductIdForeground(Color color);

    void setPtfIdForeground(Color color);
}
