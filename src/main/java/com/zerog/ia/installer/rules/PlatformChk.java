package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;

import java.util.Vector;

/** Holds on the platforms named (a), and not on the platforms excluded (c). */
public class PlatformChk extends Rule {
    private final Vector platforms = new Vector();
    
    private final Vector excludedPlatforms = new Vector();
    
    public void a(String thePlatform) {
        platforms.add(thePlatform);
    }
    
    public void c(String thePlatform) {
        excludedPlatforms.add(thePlatform);
    }
    
    public Vector getPlatforms() {
        return platforms;
    }
    
    public Vector getExcludedPlatforms() {
        return excludedPlatforms;
    }
    
    public boolean evaluateRule() {
        String aPlatform = System.getProperty("os.name");
        return (platforms.isEmpty() || platforms.contains(aPlatform)) && !excludedPlatforms.contains(aPlatform);
    }
}
