package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.ScrollPaneConstants;

/**
 * This class provides the UI for monitoring the build process.
 * Note that while this object is a Dialog, the actual build thread does not
 * run inside the AWT thread.
 * 
*/
public class BuildStatusDialog extends BaseDialog implements java.awt.event.ActionListener, Runnable
{
    // Display text
    private JLabel messageLabel = new JLabel("                                   ");

    // Action buttons
    private DialogButton actionButton;
    private Component progressBar;
    private GridBagPanel contentPanel;
    /**
     * Passed where addComponent accepts constraints; it is always null.
     */
    private static final GridBagConstraints nullConstraints = null;
    private final int padding = 5;

    private Frame parentFrame;

    private JLabel imageLabel;
    private Image image;
    private boolean showButtons;
    private boolean hasDetails;
    private BuildThread buildThread;

    // Progress monitor stuff

    // Variables. Note we transform the progress bar into progress indicator
    // if no reporting has been set up
    private int totalSteps = -1;
    private int completedSteps = 0;

    private int baseHeight = 125; // default size
    private int baseWidth = 460;

    private DialogButton detailsButton;

    private ImageIcon disclosedIcon = new ImageIcon(ResourceLoader.loadImage(
            "com/zerog/ia/designer/images/disclosed.png"));

    private ImageIcon undisclosedIcon = new ImageIcon(ResourceLoader.loadImage(
            "com/zerog/ia/designer/images/undisclosed.png"));

    private boolean detailsShown = false;
    
    private ScrollingTextArea detailsArea;
    
    private SummaryPanel summaryPanel;

    public int rowIndex = 0;
    
    /**
     * Constructor for the dialog box.
     * <p>
     * Sets if the dialog should be modal. Creates a full display for the dialog
     * box.
     * This is for if you know the total number of units of work you need to
     * complete beforehand.
     * </p>
     * 
     * @param parent -
     *            parent frame for modal dialogs
     * @param title -
     *            dialog box title
     * @param modal -
     *            should the dialog box be modal?
     * @param showButtons -
     *            should action buttons be displayed?
     *            (Cancel/OK)
     * @param details -
     *            should the details area be available?
     * @param numToDo -
     *            number of units of work if all goes well
     */
    public BuildStatusDialog(Frame parent, String title, boolean modal,
            boolean showButtons, boolean details, int numToDo)
    {
        super(parent, title, modal);

        // The wait cursor stays until removeProgressBar sets the default cursor back.
        this.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));

        // Base sizes by layout: no buttons and no details 250x105; no buttons with details
        // 460x125; buttons only 250x125; buttons with details 460x145.
        if (!showButtons)
        {
            if (!details)
            {
                baseHeight = 105;
                baseWidth = 250;
            }
            else
                baseHeight = 125;
        }
        else
        {
            if (!details)
            {
                baseHeight = 125;
                baseWidth = 250;
            }
            else
            {
                baseHeight = 145;
            }
        }
        hasDetails = details;
        totalSteps = numToDo;

        parentFrame = parent;
        this.showButtons = showButtons;

        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setFont(Fonts.DIALOG);
        setForeground(Color.black);
        setBackground(Colors.getBackground());

        // Do the basic layout and set it up
        buildLayout();

        // On platforms without a fixed dialog size, the size computed by buildLayout replaces the
        // table above, so the details toggle adds or removes 150 from the measured height.
        if (!Platform.usesFixedDialogSize || Platform.usesMeasuredDialogSize)
        {
            baseWidth = getSize().width;
            baseHeight = getSize().height;
            setSize(baseWidth, baseHeight);
        }
        
        setResizable(false);
    }

    /**
     * Do constraints and put everything in their place
     */
    private void buildLayout()
    {
        // Progress meter - if total number is known it's a progress bar
        // otherwise its a progress indicator
        if (totalSteps > 0)
            progressBar = (Component) ProgressDisplayFactory.create(1);
        else
            progressBar = (Component) ProgressDisplayFactory.create(0);
        // A 0 argument gives an indeterminate indicator when numToDo is 0 or negative; setSize is
        // only a hint because GridBag positions the component.
        progressBar.setSize(new Dimension(280, 16));

        // Content pane and layout
        contentPanel = new GridBagPanel();

        int indent2 = 4;
        if (Platform.usesWideIndent)
            indent2 = 6;

        // Status label
        rowIndex = 0;
        contentPanel.addComponent(messageLabel, 0, rowIndex, 0, 1,
                GridBagConstraints.HORIZONTAL,
                new java.awt.Insets(padding, padding, 0, padding),
                GridBagConstraints.NORTHWEST, 1.0, 0.0);
        rowIndex++;

        contentPanel
                .addComponent(
                        progressBar,
                        0,
                        rowIndex,
                        0,
                        1,
                        GridBagConstraints.HORIZONTAL,
                        new java.awt.Insets(padding, indent2 * padding, hasDetails ? 0
                                : 10, indent2 * padding),
                        GridBagConstraints.CENTER, 1.0, 0.0);
        rowIndex++;

        // Text Area for details
        if (hasDetails)
        {
            // Text Area for details
            detailsArea = new ScrollingTextArea();
            detailsArea.setFont(new java.awt.Font("Courier", java.awt.Font.PLAIN, 11));
            detailsArea.setEditable(false);
            detailsArea.setWrapping(false);
            detailsArea.setBackground(Color.black);
            detailsArea.setForeground(Color.green);

            detailsArea.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            detailsArea.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

            // Quick indicator to disclose details
            detailsButton = new DialogButton(Localizer.getString(
                    "Designer.Gui.DialogBuildStatus.clickArrowToDiscloseDetails"));
            detailsButton.setFont(Fonts.LABEL);
            detailsButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
            detailsButton.addActionListener(this);
            detailsButton.setIcon(undisclosedIcon);
            detailsButton.setPressedIcon(disclosedIcon);
            detailsButton.setBorderPainted(false);
            detailsButton.setFocusPainted(false);
            detailsButton.setContentAreaFilled(false);
            detailsButton.setOpaque(false);

            contentPanel
                    .addComponent(
                            detailsButton,
                            0,
                            rowIndex,
                            0,
                            1,
                            GridBagConstraints.NONE,
                            new java.awt.Insets(padding, 0, 0, padding),
                            GridBagConstraints.NORTHWEST, 1.0, 0.0);
            rowIndex++;

            contentPanel.addComponent(detailsArea, 0, rowIndex, 0, 1,
                    GridBagConstraints.BOTH, new java.awt.Insets(0, padding, padding,
                            padding),
                    GridBagConstraints.NORTHWEST, 1.0, 1.0);
            rowIndex++;
            // Details start hidden, and the summary panel occupies the same vertical space until
            // the arrow is clicked.
            detailsArea.setVisible(false);
        }

        summaryPanel = new SummaryPanel();
        // The summary panel shares the details area's row index only when there are no details;
        // otherwise it takes the next row.
        contentPanel.addComponent(summaryPanel, 0, rowIndex, 0, 1, GridBagConstraints.BOTH,
                new java.awt.Insets(padding, padding, padding, padding),
                GridBagConstraints.NORTHWEST, 1.0, 1.0);

        // Setup action listener for the buttons
        if (showButtons)
        {
            actionButton = new DialogButton(Localizer
                            .getString("Designer.Customizer.cancel"), new String[]
                    { Localizer.getString("Designer.Customizer.cancel"),
                            Localizer.getString("Designer.Customizer.ok") });
            actionButton.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            GridBagPanel tpanel = new GridBagPanel();
            tpanel.addComponent(actionButton, 0, 0, 1, 1,
                    GridBagConstraints.NONE, new java.awt.Insets(padding, 10,
                            10, 10),
                    GridBagConstraints.EAST, 1.0, 1.0);

            this.getContentPane().add("South", tpanel);

            // Set default action button (cancel)
            getRootPane().setDefaultButton(actionButton);
        }

        getContentPane().add("Center", contentPanel);

        // imageLabel is never assigned in this class, so the else branch sizes the dialog unless a
        // subclass sets it.
        if (imageLabel != null)
        {
            setSize(Math.max(image.getWidth(this) + 3, baseWidth), image
                    .getHeight(this) + 3 + baseHeight);
        }
        else
        {
            setSize(baseWidth, baseHeight);
        }

        // Show changes
        validate();
    }

    /**
     * Show details
     */
    private void expandDetails()
    {
        // Expand and collapse must alternate; each call changes baseHeight by a fixed 150 relative
        // to the current height.
        baseHeight += 150;
        setSize(baseWidth, baseHeight);
        detailsArea.setVisible(true);
        summaryPanel.setVisible(false);
        validate();
        this.repaint();
    }

    /**
     * Hide details
     */
    private void collapseDetails()
    {
        detailsArea.setVisible(false);
        summaryPanel.setVisible(true);
        baseHeight -= 150;
        setSize(baseWidth, baseHeight);
        validate();
        this.repaint();
    }

    /**
     * Appends a message to the details area if the details panel is displayed
     * 
     * @param msg
     *            text to append to details
     */
    public void appendDetail(String msg)
    {
        if (detailsArea != null)
        {
            detailsArea.append(msg);

            // Scroll down to ensure we see the latest output
            if (!detailsArea.getVerticalScrollBar().getValueIsAdjusting()
                    && !detailsArea.getHorizontalScrollBar().getValueIsAdjusting())
                detailsArea.getVerticalScrollBar().setValue(Integer.MAX_VALUE);
        }
    }

    /**
     * Event fired when the task starts
     */
    public void onStart()
    {
    }

    /**
     * Event fired when the task returns
     */
    public void onFinish()
    {
    }

    /**
     * Remove the progress bar from the display
     */
    public void removeProgressBar()
    {
        this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        // If the dialog box has detail then we won't change it
        if (!hasDetails)
        {
            // With details shown, the bar is left in place so the layout does not shift.
            contentPanel.remove(progressBar);
            contentPanel.repaint();
            contentPanel.validate();
            contentPanel.repaint();
        }
    }

    /**
     * Pass the thread in so we can cancel it
     */
    public void setBuildThread(BuildThread thread)
    {
        // Save
        buildThread = thread;

        // The cancel button only reacts once a thread is attached, which avoids a null buildThread
        // in actionPerformed.
        if (actionButton != null)
            actionButton.addActionListener(this);
    }

    // ActionListener implementation
    public void actionPerformed(ActionEvent e)
    {
        // Get the component that wants the event
        Object obj = e.getSource();

        // see who it was
        // Someone pressed the cancel button
        if (obj == actionButton)
        {
            String label = ((DialogButton) e.getSource()).getLabel();
            // The button's label is checked because the same button cycles between the cancel and
            // ok labels.
            if (label.equals(Localizer.getString("Designer.Customizer.cancel")))
            {
                // Ask the thread to stop if we haven't processed it
                if (((ProgressDisplay) progressBar).getValue() < 95)
                {
                    buildThread.requestCancel();
                    actionButton.setEnabled(false);
                    setStatusText(Localizer.getString("Designer.Gui.DialogBuildStatus.cancellingBuild"));
                }
            }
        }
        // User clicked on the expand details or collapse details button
        else if (obj == detailsButton)
        {
            DialogButton btn = (DialogButton) e.getSource();

            if (detailsShown)
            {
                detailsShown = false;
                detailsButton.setIcon(undisclosedIcon);
                detailsButton.setPressedIcon(disclosedIcon);
                // Resizing is deferred to the event queue; the Thread object is used only as a
                // Runnable and is never started.
                javax.swing.SwingUtilities
                        .invokeLater(new Thread()
                        {
                            public void run()
                            {
                                collapseLater(BuildStatusDialog.this);
                            }
                        });
                detailsButton
                        .setLabel(Localizer
                                .getString("Designer.Gui.DialogBuildStatus.clickArrowToDiscloseDetails"));
            }
            else
            {
                detailsShown = true;
                detailsButton.setIcon(disclosedIcon);
                detailsButton.setPressedIcon(undisclosedIcon);
                javax.swing.SwingUtilities
                        .invokeLater(new Thread()
                        {
                            public void run()
                            {
                                expandLater(BuildStatusDialog.this);
                            }
                        });
                detailsButton
                        .setLabel(Localizer
                                .getString("Designer.Gui.DialogBuildStatus.clickArrowToHideDetails"));
            }
        }
    }

    /**
     * @param msg -
     *            set the message that is displayed above the progress
     *            meter/indicator.
     */
    public void setStatusText(String msg)
    {
        messageLabel.setText(msg);
        messageLabel.invalidate();
        messageLabel.validate();
        messageLabel.repaint();
    }

    /**
     * Completes one step and, if the total number of steps is known,
     * sets the progress bar to the percentage done.
     */
    public void updateProgress()
    {
        if (totalSteps > 0)
        {
            // Pre-increment counts this step first. For example, with 4 total steps the third call
            // gives 3/4 and shows 75.
            float frac = (float) ++completedSteps / (float) totalSteps;
            ((ProgressDisplay) progressBar).setValue((int) (frac * 100.0f));
        }
    }

    /**
     * Increase the total number of steps by 1 and complete one step.
     * This is intended for when you can't know the total number of steps you'll
     * have to complete up front.
     */
    public void addStep()
    {
        // With an initial numToDo of -1, the first addStep makes the total 0, so updateProgress
        // skips it; reporting starts from the second call. For example, the third call gives 2/2,
        // which is 100.
        totalSteps++;
        updateProgress();
    }

    /**
     * signify that the sequence of steps are done. Can be used when initializing the class 
     * with a -1 for the numToDo and then only processes one file. 
     */
    public void completeProgress()
    {
        ((ProgressDisplay) progressBar).setValue(100);
    }

    /**
     * Returns the message label needed to update the text above the progress
     * bar.
     * 
     * @return JLabel message label
     */
    public JLabel getMessageLabel()
    {
        return messageLabel;
    }

    /**
     * Returns the cancel button that displays at the bottom of the dialog box
     * 
     * @return cancel button
     */
    public DialogButton getActionButton()
    {
        return actionButton;
    }

    /**
     * Show or hide the dialog
     * 
     * @param b
     *            if true, the dialog is shown and the progress bar is
     *            painted at once
     */
    public void setVisible(boolean b)
    {
        super.setVisible(b);
        if (b)
        {
            // Paints the bar immediately, because the repaint queued by showing may not happen
            // while a build keeps the UI thread busy.
            Graphics g = progressBar.getGraphics();
            if (g != null)
                progressBar.paint(g);
        }
    }

    /**
     * Need to show the dialog box ourselves because we are not running on the
     * UI
     * thread.
     */
    public void run()
    {
        // Intended to be run through the UI thread, so showing the dialog does not block the build
        // thread.
        setVisible(true);
        invalidate();
        validate();
        repaint();
    }

    public static void collapseLater(BuildStatusDialog selff)
    {
        selff.collapseDetails();
    }

    public static void expandLater(BuildStatusDialog selff)
    {
        selff.expandDetails();
    }
}
