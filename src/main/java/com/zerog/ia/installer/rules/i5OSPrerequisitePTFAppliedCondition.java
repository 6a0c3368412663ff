/*
 * Decides an install rule from whether a PTF is applied on an IBM i. evaluateRule passes ptfID,
 * productID and releaseLvl through a.substitute and upper-cases them. It asks a Toolbox PTF built
 * on the system from i5OSServiceFactory for its loaded status. The result is then compared with
 * trueIfFileExistsOnTarget. The five fields are those getSerializableProperties names for the
 * matching BeanInfo.
 */
package com.zerog.ia.installer.rules;

import com.ibm.as400.access.PTF;
import com.zerog.ia.installer.Rule;
import com.zerog.ia.installer.iseries.service.i5OSServiceFactory;

import unnamed.ErrorLog;

/**
 * True when the PTF of the licensed program's release is applied on the IBM i, permanently if
 * applyType is *PERM (or, with trueIfFileExistsOnTarget false, when it is not). A system that
 * cannot be asked makes it false.
 */
public class i5OSPrerequisitePTFAppliedCondition extends Rule {
    private String productID = "";
    
    private String ptfID = "";
    
    private String releaseLvl = "";
    
    /**
     * Read trimmed and ignoring case, and not passed through a.substitute; only *PERM turns away a
     * temporarily applied PTF, and any other value accepts one.
     */
    private String applyType = "*TEMP";
    
    private boolean trueIfFileExistsOnTarget = true;
    
    public static String[] getSerializableProperties() {
        return new String[] {"productID", "ptfID", "releaseLvl", "applyType", "trueIfFileExistsOnTarget"};
    }
    
    public String getProductID() {
        return productID;
    }
    
    public void setProductID(String theId) {
        productID = theId;
    }
    
    public String getPtfID() {
        return ptfID;
    }
    
    public void setPtfID(String theId) {
        ptfID = theId;
    }
    
    public String getReleaseLvl() {
        return releaseLvl;
    }
    
    public void setReleaseLvl(String theRelease) {
        releaseLvl = theRelease;
    }
    
    public String getApplyType() {
        return applyType;
    }
    
    public void setApplyType(String theType) {
        applyType = theType;
    }
    
    public boolean getTrueIfFileExistsOnTarget() {
        return trueIfFileExistsOnTarget;
    }
    
    public void setTrueIfFileExistsOnTarget(boolean theExists) {
        trueIfFileExistsOnTarget = theExists;
    }
    
    public boolean evaluateRule() {
        try {
            String aStatus = new PTF(i5OSServiceFactory.newInstance().geti5(), a.substitute(ptfID).toUpperCase(),
                    a.substitute(productID).toUpperCase(), a.substitute(releaseLvl).toUpperCase()).getLoadedStatus();
            // A permanent application always counts and a temporary one counts unless applyType is
            // *PERM: status applied with "*TEMP" gives true, with " *perm " false; any other
            // status gives false.
            boolean anApplied = PTF.STATUS_APPLIED_PERMANENT.equals(aStatus)
                    || (PTF.STATUS_APPLIED.equals(aStatus) && !"*PERM".equalsIgnoreCase(applyType.trim()));
            return anApplied == trueIfFileExistsOnTarget;
        } catch (Exception e) {
            // Any exception yields false whatever trueIfFileExistsOnTarget says; the message uses
            // the fields as stored.
            ErrorLog.log("Cannot check PTF " + ptfID + " of " + productID + ": " + e.getMessage(), e);
            return false;
        }
    }
}
