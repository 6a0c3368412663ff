package com.garlevel.excomp;

/**
 * Holder the port-reading actions keep as a public field; they put nothing in it.
 */
public class ComponentHolder {
}
