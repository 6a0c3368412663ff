/*
 * Edits an i5OS primary-language install rule as two lists, languages to install on and languages
 * not to install on, by routing the platform-named hooks of its two-list base to language methods
 * that change the rule's lists. Those methods cast customizedObject to
 * i5OSPrimaryLanguageInstallCondition on every call, so the editor only works when bound to that
 * rule type. showAddLangDialog opens ArchitectureDialog, where the user types a language or fills
 * the field from the current architecture name. OK adds the trimmed text to the install list and
 * re-runs the outer setup, while Cancel just closes.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.RAbstractTwoListCustomizer;
import com.zerog.ia.installer.rules.i5OSPrimaryLanguageInstallCondition;
import com.zerog.ia.platform.Sys;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.ClassDescriptors;
import unnamed.DesignerButton;
import unnamed.DesignerDialog;
import unnamed.DesignerLabel;
import unnamed.DesignerTextField;
import unnamed.FieldEditEvent;
import unnamed.FieldEditListener;
import unnamed.FrameUtil;
import unnamed.GridBagPanel;
import unnamed.LocalizedStrings;
import unnamed.PlatformInfo;

public class Ri5OSPrimaryLanguageInstallCondition extends RAbstractTwoListCustomizer{

	public Ri5OSPrimaryLanguageInstallCondition() {
		super(ClassDescriptors.forClass(i5OSPrimaryLanguageInstallCondition.class));
	}

	/* The base's hooks under this editor's names. */
	public String getAddLabel() { return getMoreLangsLabel(); }
	public String getRemoveLabel() { return getRemoveLangsLabel(); }
	/**
	 * Both list getters copy the rule's lists into new String arrays via toArray, so an empty list
	 * yields a zero-length array.
	 */
	public String[] getIncludedPlatforms() { return getInstallOnLangs(); }
	public String[] getExcludedPlatforms() { return getDoNotInstallOnLangs(); }
	/**
	 * removePlatforms moves each language from the install list to the do-not-install list, and
	 * addPlatforms moves it back.
	 */
	public void removePlatforms(String[] langs) { addInstallLangs(langs); }
	public void addPlatforms(String[] langs) { removeInstallLangs(langs); }
	/**
	 * These two only remove: removeFromInstallList drops languages from the install list, and
	 * removeFromExcludeList drops them from the do-not-install list.
	 */
	public void removeFromInstallList(String[] langs) { removeDoNotInstallLangs(langs); }
	public void removeFromExcludeList(String[] langs) { addDoNotInstallLangs(langs); }
	public void showPlatformDialog() { showAddLangDialog(); }

	public String getMoreLangsLabel() {
		return LocalizedStrings.get("Designer.Customizer.Ri5OSPrimaryLanguageInstallCondition.moreLangs");
	}
	public String getRemoveLangsLabel() {
		return LocalizedStrings.get("Designer.Customizer.Ri5OSPrimaryLanguageInstallCondition.removeLangs");
	}
	public String[] getInstallOnLangs() {
		
		 return (String[])((i5OSPrimaryLanguageInstallCondition)this.customizedObject).getInstallOnList().toArray(new String[0]);
	        
	}
	public String[] getDoNotInstallOnLangs() {
	        return (String[])((i5OSPrimaryLanguageInstallCondition)this.customizedObject).getDoNotInstallOnList().toArray(new String[0]);
	}
	/**
	 * For each language, adds it to the do-not-install list and then removes it from the install
	 * list; an empty array changes nothing.
	 */
	public void addInstallLangs(String[] langs) {
		for(int i=0; i< langs.length; i++){
			((i5OSPrimaryLanguageInstallCondition)this.customizedObject).addDoNotInstallOn(langs[i]);	        
			((i5OSPrimaryLanguageInstallCondition)this.customizedObject).removeInstallOn(langs[i]);	        
		}
	}
	/**
	 * Reverse move: each language is added to the install list, then removed from the
	 * do-not-install list.
	 */
	public void removeInstallLangs(String[] langs) {
		for(int i=0; i< langs.length; i++){
			((i5OSPrimaryLanguageInstallCondition)this.customizedObject).addInstallOn(langs[i]);	        
			((i5OSPrimaryLanguageInstallCondition)this.customizedObject).removeDoNotInstallOn(langs[i]);
		}
	}
	/**
	 * Removes each language from the install list only; the do-not-install list is left as it is.
	 */
	public void removeDoNotInstallLangs(String[] langs) {
	    for (int i=0; i<langs.length; i++) {
	        ((i5OSPrimaryLanguageInstallCondition)this.customizedObject).removeInstallOn(langs[i]);
	    }
	}
	/**
	 * Removes each language from the do-not-install list only.
	 */
	public void addDoNotInstallLangs(String[] langs) {
	    for (int i=0; i<langs.length; i++) {
	        ((i5OSPrimaryLanguageInstallCondition)this.customizedObject).removeDoNotInstallOn(langs[i]);
	    }
	}
	public void showAddLangDialog() {
		// The dialog is not stored: its constructor lays it out and shows it, and its own handler
		// writes to the rule through the outer instance.
		new ArchitectureDialog(FrameUtil.findFrame(this));
		
	}
	class ArchitectureDialog extends DesignerDialog implements ActionListener{
		/**
		 * Holds the prompt at row 0, an empty spacer label at row 1, the text field and fill-in
		 * button at row 2, and the Cancel and OK row at row 3.
		 */
		public GridBagPanel layout = new GridBagPanel();
		public DesignerTextField langField;
		public DesignerButton thisLangButton = new DesignerButton(LocalizedStrings.get("Designer.Customizer.Ri5OSPrimaryLanguageInstallCondition.thisLang"));
		public DesignerButton cancelButton;
		public DesignerButton okButton;

		public ArchitectureDialog(Frame aFrame) {
			super(aFrame, LocalizedStrings.get("Designer.Customizer.Ri5OSPrimaryLanguageInstallCondition.addLanguages"), true);
          this.thisLangButton.addActionListener(this);
          this.cancelButton = new DesignerButton(LocalizedStrings.get("Designer.Customizer.cancel"));
          this.cancelButton.addActionListener(this);
          this.okButton = new DesignerButton(LocalizedStrings.get("Designer.Customizer.ok"));
          this.okButton.addActionListener(this);
          // OK starts disabled; updateOkEnabled turns it on only while the field text is
          // non-empty.
          this.okButton.setEnabled(false);
          this.langField = new DesignerTextField();
          // Every text edit re-checks whether OK may be enabled.
          this.langField.addFieldEditListener(new FieldEditListener() {
              public void onFieldEdited(FieldEditEvent sourceEvent) {
                  updateOkEnabled();
              }
          });
		    	
			getContentPane().add(this.layout);
			final JPanel panel = new JPanel();
			// One row and two columns, with a 5-pixel horizontal gap between Cancel and OK.
			panel.setLayout(new GridLayout(1, 2, 5, 0));
			panel.add(this.cancelButton);
			panel.add(this.okButton);
			final DesignerLabel langLabel = new DesignerLabel(LocalizedStrings.get("Designer.Customizer.Ri5OSPrimaryLanguageInstallCondition.enterLangToAdd"));
			this.layout.addConstrained(langLabel, 0, 0, 0, 1, 2, new Insets(10, 10, 0, 10), 18, 1.0, 0.0);
			this.layout.addConstrained(new JLabel(), 0, 1, 0, 1, 1, new Insets(0, 0, 0, 0), 17, 1.0, 1.0);
			this.layout.addConstrained(this.langField, 0, 2, 1, 1, 2, new Insets(5, 10, 0, 0), 17, 1.0, 0.0);
            this.layout.addConstrained(this.thisLangButton, 1, 2, 1, 1, 0, new Insets(5, 5, 0, 10), 17, 0.0, 0.0);
            
			this.layout.addConstrained(panel, 0, 3, 0, 1, 0, new Insets(10, 10, 10, 10), 14, 1.0, 0.0);
			this.setSize(400, 150);
			this.setResizable(false);
			// Shown only after every component is added and the size is fixed at 400 by 150.
			this.setVisible(true);
			
		}

		private void updateOkEnabled() {
            // Tests the raw text, so text of only spaces passes and enables OK; the OK handler
            // then trims it to an empty string and closes without adding anything.
            if (this.langField.getText().equals("")) {
                this.okButton.setEnabled(false);
            }
            else {
                this.okButton.setEnabled(true);
            }
        }

        public void actionPerformed(final ActionEvent e) {
            if (e.getSource() == this.thisLangButton) {
                if (PlatformInfo.isWindowsFamily && !PlatformInfo.isCurrentArchitectureNative()) {
                	
                    if (Sys.getNativeArchitecture().equals("IA64")) {
                        this.langField.setText(PlatformInfo.getArchitectureName(9, true));
                    }
                    else if (Sys.getNativeArchitecture().equals("AMD64")) {
                        this.langField.setText(PlatformInfo.getArchitectureName(10, true));
                    }
                    else if (Sys.getNativeArchitecture().equals("INTEL")) {
                        this.langField.setText(PlatformInfo.getArchitectureName(1, true));
                    }
                    else {
                        this.langField.setText(PlatformInfo.getArchitectureName(PlatformInfo.currentArchitecture, true));
                    }
                }
                this.langField.setText(PlatformInfo.getArchitectureName(PlatformInfo.currentArchitecture, true));
                // Re-checks OK after the field is filled in code, so a non-empty name enables it.
                this.updateOkEnabled();
            }
            else if (e.getSource() == this.cancelButton) {
                // Cancel closes the dialog without changing the rule.
                this.setVisible(false);
                this.dispose();
            }
            else if (e.getSource() == this.okButton || e.getSource() == this.langField) {
                // Trimming means ' X ' is stored as 'X'; the text is added to the install list
                // only and is not removed from the do-not-install list.
                final String trim = this.langField.getText().trim();
                if (!trim.equals("")) {
                    ((i5OSPrimaryLanguageInstallCondition)Ri5OSPrimaryLanguageInstallCondition.this.getCustomizedObject()).addInstallOn(trim);
                    // Re-runs the outer editor's setup after the rule changes.
                    Ri5OSPrimaryLanguageInstallCondition.this.setup();
                }
                this.setVisible(false);
                this.dispose();
            }
        }
	}
		
}
