package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;

/** Compares two operands (installer variables or text) with an operation such as "equals". */
public class CompareVariable extends Rule {
    private String operandOne = "";
    
    private String operandTwo = "";
    
    private String operation = "equals";
    
    public void setOperandOne(String theOperand) {
        operandOne = theOperand;
    }
    
    public void setOperandTwo(String theOperand) {
        operandTwo = theOperand;
    }
    
    public void setOperation(String theOperation) {
        operation = theOperation;
    }
    
    public String getOperation() {
        return operation;
    }
    
    /** "equals" holds when the substituted operands are the same text, "does not equal" when they differ. */
    public boolean evaluateRule() {
        // Any operation other than "does not equal" is treated as "equals", unknown ones included.
        // The comparison is exact and case-sensitive.
        boolean aEqual = a.substitute(operandOne).equals(a.substitute(operandTwo));
        return "does not equal".equals(operation) ? !aEqual : aEqual;
    }
}
