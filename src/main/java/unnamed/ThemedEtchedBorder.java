package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.border.EtchedBorder;

public class ThemedEtchedBorder extends EtchedBorder
{
  /**
   * The shadow is derived from the component's current background, so it follows whatever color
   * that component shows.
   */
  public Color getShadowColor(Component c)
  {
    // Some platforms and themes need a much darker shadow to stay visible.
    if ((PlatformInfo.useDeepShadows) && (ThemeSupport.supportsDeepShadows()))
      return c.getBackground().darker().darker().darker();

    return c.getBackground().darker();
  }
}
