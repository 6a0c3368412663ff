package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.iseries.i5OSBeanInfo;

/** Names the i5OSPrerequisitePTFAppliedCondition properties kept in project files. */
public class i5OSPrerequisitePTFAppliedConditionBeanInfo extends i5OSBeanInfo {
    /**
     * Property names come from the condition itself, keeping both in step.
     */
    public i5OSPrerequisitePTFAppliedConditionBeanInfo() {
        super(i5OSPrerequisitePTFAppliedCondition.getSerializableProperties());
    }
}
