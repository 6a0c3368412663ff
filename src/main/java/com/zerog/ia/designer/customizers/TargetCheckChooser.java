/*
 * Combo box of file-overwrite policy labels that converts between the selected row and an integer
 * policy value. The constructor flag picks one of two static label lists. getTargetCheckValue and
 * setTargetCheckValue apply the offset for that list, so a value set and then read back is
 * unchanged in either mode.
 */
package com.zerog.ia.designer.customizers;

import java.util.Vector;

import unnamed.ChoiceComboBox;
import unnamed.LocalizedStrings;

public class TargetCheckChooser extends ChoiceComboBox {

	public static final String respectInstallerOption = LocalizedStrings.get("Designer.Customizer.TargetCheckChooser.respectInstaller");

	public static final String dontCheckOption = LocalizedStrings.get("Designer.Customizer.TargetCheckChooser.dontCheck");
	public static final String neverOverwriteOption = LocalizedStrings.get("Designer.Customizer.TargetCheckChooser.neverOverwrite");
	public static final String overwriteIfTargetOlderOption = LocalizedStrings.get("Designer.Customizer.TargetCheckChooser.overwriteIfTargeOlder");
	public static final String askForTargetNewerOption = LocalizedStrings.get("Designer.Customizer.TargetCheckChooser.askForTargetNewer");
	public static final String promptIfTargetOlderOption = LocalizedStrings.get("Designer.Customizer.TargetCheckChooser.promptIfTargetOlderOrSameDontOverwriteTargetNewer");
	public static final String askUserOption = LocalizedStrings.get("Designer.Customizer.TargetCheckChooser.askUser");

	/**
	 * Six labels. With the flag set the combo shows these, and value = index + 1, giving values 1
	 * to 6.
	 */
	public static String[] overwriteChoices = new String[] { dontCheckOption, neverOverwriteOption, overwriteIfTargetOlderOption, askForTargetNewerOption, promptIfTargetOlderOption, askUserOption };

	/**
	 * Eight rows: index 0 maps to value 0, index 1 is a separator with no value, and indices 2 to
	 * 7 map to values 1 to 6.
	 */
	public static String[] allChoices = new String[] { respectInstallerOption, "------", dontCheckOption, neverOverwriteOption, overwriteIfTargetOlderOption, askForTargetNewerOption, promptIfTargetOlderOption,
			askUserOption };

	private boolean includesRespectInstaller;

	public TargetCheckChooser(boolean includeRespectInstaller) {
		super(overwriteChoices);
		includesRespectInstaller = includeRespectInstaller;
		// The initial six items are replaced by allChoices only when the flag is false.
		if (!includeRespectInstaller) {
			Vector elements = new Vector();
			for (int i = 0; i < allChoices.length; i++) {
				elements.addElement(allChoices[i]);
			}
			setItems(elements);
		}
	}

	/**
	 * With the flag set, index 3 gives 4 and index -1 gives 0. Without it, index 0 gives 0, index
	 * 4 gives 3, and index 1 or any index outside 0 to 7 throws.
	 */
	public int getTargetCheckValue() {
		int index = getSelectedIndex();
		if (includesRespectInstaller) {
			return index + 1;
		} else {
			if (index == 0) {
				return 0;
			} else if (index == 1) {
				throw new UnsupportedOperationException("tried to set to separator");
			} else if (index > 1 && index < allChoices.length) {
				return index - 1;
			} else {
				throw new UnsupportedOperationException("tried to choose target kind out of bounds");
			}
		}
	}

	/**
	 * Inverse of getTargetCheckValue: value 3 selects index 2 with the flag set, or index 4
	 * without it. Only the flag-off path range-checks, accepting 0 to 6.
	 */
	public void setTargetCheckValue(int value) {
		if (includesRespectInstaller) {
			setSelectedIndex(value - 1);
		} else {
			if (value == 0) {
				setSelectedIndex(0);
			} else if (value >= 1 && value <= 6) {
				setSelectedIndex(value + 1);
			} else {
				throw new UnsupportedOperationException("tried to choose target kind out of bounds");
			}
		}
	}
}
