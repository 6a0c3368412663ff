/*
 * Builds a preferences page with an automatic update check box, an HTTP proxy address and port,
 * and an opt-in check box beside a link that opens a web page. The constructor creates the
 * widgets, attaches the proxy listener and lays everything out before loading stored values, since
 * loading writes into widgets that must already exist. Toggling the proxy box goes through the
 * static onProxyToggled helper to updateProxyEnabled, which enables or disables the proxy rows
 * together. savePreferences writes back under the same five keys that loadPreferences reads, so
 * the two key lists must stay matched.
 */
package unnamed;

import com.zerog.ia.installer.util.Preferences;

import edu.stanford.cs.ejalbert.BrowserLauncher;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

public class UpdatePreferencesPanel extends PreferencesPanel
{
  private static final String usesUpdateServiceText = Messages.get("Designer.Preferences.UpdatePanel.iaUsesUpdateService");
  private StyledCheckBox autoCheckBox = null;

  private StyledCheckBox proxyCheckBox = null;

  private StyledCheckBox ceipCheckBox = null;

  private StyledTextField addressField = null;

  private StyledTextField portField = null;
  private TextLabel usesUpdateLabel;
  private FieldLabel addressBox;
  private FieldLabel portBox;
  private JTextPane ceipPane;

  public UpdatePreferencesPanel()
  {
    initComponents();
    addListeners();
    layoutComponents();

    // Loading also calls updateProxyEnabled, so with a stored proxy flag of false the address and
    // port rows open disabled.
    loadPreferences();
  }

  private void initComponents()
  {
    this.autoCheckBox = new StyledCheckBox(Messages.get("Designer.Preferences.UpdatePanel.iaAutoChecksForUpdates"));
    this.proxyCheckBox = new StyledCheckBox(Messages.get("Designer.Preferences.UpdatePanel.useHTTPsetting"));
    this.addressField = new StyledTextField();
    this.portField = new StyledTextField();
    this.usesUpdateLabel = new TextLabel(usesUpdateServiceText);
    this.addressBox = new FieldLabel(Messages.get("Designer.Preferences.UpdatePanel.address"));
    this.portBox = new FieldLabel(Messages.get("Designer.Preferences.UpdatePanel.port"));
    this.usesUpdateLabel.setFont(Fonts.labelFont);

    this.ceipCheckBox = new StyledCheckBox(Messages.get("Designer.Preferences.UpdatePanel.ceipOptIn"));
    this.ceipPane = createCeipPane();
  }

  /**
   * Builds a read-only HTML pane holding a single link, with style rules copying the size and
   * family of Fonts.textFont so the link matches the nearby text. Clicks go through the mouse
   * listener rather than hyperlink events, so a click anywhere on the pane opens the page.
   */
  private JTextPane createCeipPane() {
    final JTextPane pane = new JTextPane();
    pane.setContentType("text/html");
    pane.setEditable(false);
    StyleSheet styleSheet = ((HTMLEditorKit)pane.getEditorKit()).getStyleSheet();
    Font font = Fonts.textFont;
    styleSheet.addRule("body {font-size: " + font.getSize() + "pt; }");
    styleSheet.addRule("body {font-family: " + font.getFamily() + "; }");
    pane.addMouseListener(new MouseListener() {
    	public void mouseClicked(MouseEvent e) {
    		// A failed browser launch is only printed to standard error, and the panel carries on.
    		try { 
                String url = "http://www.program-info.example/ceip";
                BrowserLauncher.openURL(url);
            } catch(Exception sysE) {
                sysE.printStackTrace(System.err);
            }    	
        }
    	public void mousePressed(MouseEvent e) {}
    	public void mouseReleased(MouseEvent e) {}
    	// The cursor is set on the top-level ancestor, which assumes the pane is already inside a
    	// window; mouseExited puts back the default cursor.
    	public void mouseEntered(MouseEvent e) {
    		pane.getTopLevelAncestor().setCursor(new Cursor(Cursor.HAND_CURSOR));
    	}
    	public void mouseExited(MouseEvent e) {
    		pane.getTopLevelAncestor().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    	 }

    });
    // The empty href only makes the text render as a link; the actual target comes from the click
    // handler and the tool tip.
    pane.setText("<html><a href=\"\">" + Messages.get("Designer.Preferences.UpdatePanel.ceipLinkText") + "</a></html>");
    // Non-opaque so the group panel background shows behind the link.
    pane.setOpaque( false );
    pane.setToolTipText( "http://www.program-info.example/ceip" );
    return pane;
  }

  private void addListeners()
  {
    // Keeps the proxy rows in step with the check box each time the user toggles it.
    this.proxyCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        UpdatePreferencesPanel.onProxyToggled(UpdatePreferencesPanel.this);
      }
    });
  }

  /**
   * Applies the check box state to both labels and both fields, so the four proxy widgets are
   * always enabled or disabled together.
   */
  private void updateProxyEnabled() {
    boolean enabledState = this.proxyCheckBox.isSelected();

    this.addressBox.setEnabled(enabledState);
    this.portBox.setEnabled(enabledState);
    this.addressField.setEnabled(enabledState);
    this.portField.setEnabled(enabledState);
  }

  /**
   * Rows are numbered by y, which advances after each finished row; the address and port labels
   * reuse the current y so the field that follows them lands on the same row.
   */
  private void layoutComponents() {
    int y = 0;
    addComponent(this.usesUpdateLabel, 
      0, y++, 
      0, 1, 2, 
      new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
    addComponent(this.autoCheckBox, 
      0, y++, 
      0, 1, 0, 
      new Insets(10, 10, 0, 10), 17, 0.0D, 0.0D);
    addComponent(this.proxyCheckBox, 
      0, y++, 
      0, 1, 0, 
      new Insets(10, 10, 0, 10), 17, 0.0D, 0.0D);
    // The left inset of 30, against 10 for the other rows, indents the proxy rows under their
    // check box.
    addComponent(this.addressBox, 
      0, y, 
      1, 1, 0, 
      new Insets(10, 30, 0, 0), 17, 0.0D, 0.0D);
    addComponent(this.addressField, 
      1, y++, 
      0, 1, 2, 
      new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
    addComponent(this.portBox, 
      0, y, 
      1, 1, 0, 
      new Insets(10, 30, 0, 0), 17, 0.0D, 0.0D);
    addComponent(this.portField, 
      1, y++, 
      0, 1, 2, 
      new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);

    // The opt-in controls sit in a nested panel with a titled border whose etched shadow follows
    // ThemedEtchedBorder.
    GridBagPanel instrGroupPanel = new GridBagPanel();
    instrGroupPanel.setBorder(BorderFactory.createTitledBorder(new ThemedEtchedBorder(), " " + Messages.get("Designer.Preferences.UpdatePanel.ceipTitle") + " ", 1, 2, Fonts.titleFont));

    TextLabel ceipLabel = new TextLabel(Messages.get("Designer.Update.Instrumentation.ceipText"));
    ceipLabel.setFont(Fonts.labelFont);
    
    instrGroupPanel.addComponent(ceipLabel, 0, 0, 0, 1, 2, new Insets(0, 5, 5, 5), 17, 1.0D, 0.0D);
    instrGroupPanel.addComponent(this.ceipPane, 0, 1, 1, 1, 0, new Insets(5, 5, 5, 5), 17, 1.0D, 0.0D);
    instrGroupPanel.addComponent(this.ceipCheckBox, 0, 2, 0, 1, 2, new Insets(5, 5, 5, 5), 17, 1.0D, 0.0D);
    
    addComponent(instrGroupPanel,
        0, y++,
        0, 1, 2, 
        new Insets(10, 10, 0, 10), 17, 0.0D, 0.0D);

    // This empty panel is the only component given 1.0 for both trailing values, so it takes up
    // leftover space below the rows above it.
    JPanel glue = new JPanel();
    addComponent(glue, 
      0, y++, 
      0, 1, 1, 
      new Insets(10, 10, 10, 10), 17, 1.0D, 1.0D);
  }

  /**
   * When a key is missing, the defaults are: update check on, proxy off, empty address and port,
   * and opt-in off.
   */
  private void loadPreferences() {
    Preferences pref = Preferences.getInstance();

    this.autoCheckBox.setSelected(pref.getBoolean("designer.update.check", true));
    this.proxyCheckBox.setSelected(pref.getBoolean("designer.update.proxy.enabled", false));
    this.addressField.setText(pref.getString("designer.update.proxy.address", ""));
    this.portField.setText(pref.getString("designer.update.proxy.port", ""));
    this.ceipCheckBox.setSelected(pref.getBoolean("designer.update.ceipoptin", false));

    // Called directly so the proxy rows match the loaded flag without waiting for a user toggle.
    updateProxyEnabled();
  }

  /**
   * Stores the current widget states; the port is saved exactly as typed, as text.
   */
  public void savePreferences(Preferences pref) {
    pref.setBoolean("designer.update.check", this.autoCheckBox.isSelected());
    pref.setBoolean("designer.update.proxy.enabled", this.proxyCheckBox.isSelected());
    pref.setString("designer.update.proxy.address", this.addressField.getText());
    pref.setString("designer.update.proxy.port", this.portField.getText());
    pref.setBoolean("designer.update.ceipoptin", this.ceipCheckBox.isSelected());
  }

  // Called by the proxy check box listener to refresh the proxy fields.
  public static void onProxyToggled(UpdatePreferencesPanel this_)
  {
    // The static form gives the anonymous listener a route to the private method through an
    // explicit instance.
    this_.updateProxyEnabled();
  }
}
