package com.zerog.ia.installer.util;

/** Where a plug-in may be added (install or uninstall sequence, ...); PlugInProvider filters by it. */
public class AvailabilityType {
}
