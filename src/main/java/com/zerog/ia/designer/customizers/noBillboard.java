/*
 * Shows an empty placeholder panel with a raised border titled " No Billboard Selected ". Its
 * reported size keeps the current width but uses a fixed height that depends on the host platform.
 */
package com.zerog.ia.designer.customizers;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import unnamed.ZeroGColors;
import unnamed.ZeroGFonts;
import unnamed.ZeroGPlatform;
import unnamed.ZeroGRaisedBorder;

public class noBillboard extends JPanel {

  /**
   * Set once when the class loads: 275 on Windows and Mac OS X, and 385 everywhere else.
   */
  private static int panelHeight;
  static{
    if (ZeroGPlatform.IS_WINDOWS||ZeroGPlatform.IS_MAC_OS_X||ZeroGPlatform.IS_MAC_OS_X_INTEL){
      panelHeight = 275;
    }
    else{
      panelHeight = 385;
    }
  }

  public noBillboard() {

    setBackground(ZeroGColors.PANEL_BACKGROUND);
    Border raisedBorder =new ZeroGRaisedBorder();
    TitledBorder titledBorder = BorderFactory.createTitledBorder(raisedBorder, " No Billboard Selected ", TitledBorder.LEFT, TitledBorder.TOP, ZeroGFonts.TITLE_FONT);
    this.setBorder(titledBorder);
  }

  /**
   * The minimum, maximum and preferred sizes all return this value, so layouts can change only the
   * width; the width is 0 until the panel has been laid out.
   */
  public Dimension getSize() {
    return new Dimension(super.getSize().width, panelHeight);
  }

  public Dimension getMaximumSize() {
    return getSize();
  }

  public Dimension getMinimumSize() {
    return getSize();
  }

  public Dimension getPreferredSize() {
    return getSize();
  }
}
