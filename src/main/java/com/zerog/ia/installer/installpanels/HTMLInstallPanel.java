/*
 * Shows an HTMLPanelAction's page in a read-only, scrolling editor pane. When the source file type
 * is 1, the existing file path is loaded as a page URL. Otherwise the initial page is read from a
 * zip archive at the resource path and name and set as UTF-8 HTML. An IOException becomes the
 * pane's text instead of escaping.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.installer.actions.HTMLPanelAction;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/** The HTML panel: the archive's initial page, or the page at the existing URL. */
public class HTMLInstallPanel implements ZGInstallPanelProxy {
    private final HTMLPanelAction action;
    
    public HTMLInstallPanel(HTMLPanelAction theAction) {
        action = theAction;
    }
    
    public Component getPanel() {
        JEditorPane aPane = new JEditorPane();
        aPane.setEditable(false);
        try {
            if (action.getSourceFileType() == 1) {
                aPane.setPage(action.getExistingFilePath());
            } else {
                try (ZipFile aArchive = new ZipFile(new File(action.getResourcePath(), action.getResourceName()))) {
                    ZipEntry aPage = aArchive.getEntry(action.getInitialPage());
                    aPane.setContentType("text/html");
                    // A page missing from the archive gives a message naming it rather than an
                    // error.
                    aPane.setText(aPage == null ? action.getInitialPage() + ": not in the archive" : new String(aArchive.getInputStream(aPage).readAllBytes(), "UTF-8"));
                }
            }
        } catch (IOException e) {
            aPane.setText(String.valueOf(e));
        }
        return new JScrollPane(aPane);
    }
}
