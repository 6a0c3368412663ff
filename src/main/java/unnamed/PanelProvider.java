/*
 * Declares one accessor through which implementers supply an EditorPanel.
 */
package unnamed;

public abstract interface PanelProvider
{
  public abstract EditorPanel getPanel();
}
