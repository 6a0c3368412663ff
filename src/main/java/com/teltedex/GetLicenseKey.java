package com.teltedex;

import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.GUIAccess;

import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Wizard panel of the licence-key step: it asks for the key and, on Next, stores it in
 * USER_LISENCE_KEY, where SetInstallFeatureValues and the other key actions judge it; it judges
 * nothing itself, and an empty key does not continue. Its wizard access is kept in gui, which
 * DisableExit reads.
 */
public class GetLicenseKey extends CustomCodePanel {
    /**
     * Static so DisableExit can reach it; it holds the wizard access of the last panel set up.
     */
    public static GUIAccess gui;
    private CustomCodePanelProxy ccpp;
    private JTextField keyTextField;

    @Override
    public boolean setupUI(CustomCodePanelProxy customcodepanelproxy) {
        // setupUI may be called repeatedly; removeAll keeps one set of components.
        removeAll();
        ccpp = customcodepanelproxy;
        keyTextField = new JTextField(30);
        // A null SetInitialForCode.locale gives the default texts.
        add(new JTextArea(ccpp.getValue("GetLicenseKeyCustomPanel.TextArea", SetInitialForCode.locale)));
        add(keyTextField);
        gui = (GUIAccess) ccpp.getService(GUIAccess.class);
        return true;
    }

    @Override
    public boolean okToContinue() {
        // Only an empty key is refused; a key of spaces passes.
        if (keyTextField.getText().length() == 0) {
            return false;
        }
        // Stored as typed, untrimmed; the later actions judge it.
        ccpp.setVariable("USER_LISENCE_KEY", keyTextField.getText());
        return true;
    }
}
