package com.zerog.ia.api.pub;

import java.util.Map;

/**
 * The proxy handed to a panel's setupUI; it reads and writes the same variable store as
 * InstallerProxy.
 */
public class CustomCodePanelProxy extends InstallerProxy {
    /**
     * Shares the given maps with every proxy built on them.
     */
    public CustomCodePanelProxy(Map<String, Object> variables, Map<Class<?>, Object> services) {
        super(variables, services);
    }
}
