package com.zerog.ia.api.pub;

import java.util.Map;

/**
 * The proxy handed to uninstall; it reads and writes the same variable store as InstallerProxy.
 */
public class UninstallerProxy extends InstallerProxy {
    /**
     * Shares whatever maps it is given, like CustomCodePanelProxy.
     */
    public UninstallerProxy(Map<String, Object> variables, Map<Class<?>, Object> services) {
        super(variables, services);
    }
}
