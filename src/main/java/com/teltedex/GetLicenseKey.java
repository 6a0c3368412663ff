package com.teltedex;

import com.zerog.ia.api.pub.GUIAccess;

/**
 * The wizard access of the licence-key step, read by DisableExit; it stays null until that step
 * stores it.
 */
public class GetLicenseKey {
    public static GUIAccess gui;
}
