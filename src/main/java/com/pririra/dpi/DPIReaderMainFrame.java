/*
 * Builds the main window of a reader application and starts its session. The constructor lays out
 * a header, a stretchable spacer and a footer with GroupLayout, binds the menu items to framework
 * actions and resource texts, then scans for devices and stores the first one found as the current
 * reader in AppSettings. If no device is found or the scan throws, an error dialog is shown and
 * the application is told to exit. The menu actions open three dialogs centred on this frame.
 * Every label, font name, resource path, action key and log message comes from a static string
 * table that a static initializer fills once through decode.
 */
package com.pririra.dpi;

import com.pririra.commons.gui.AppHelper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.Timer;

import org.jdesktop.application.Action;
import org.jdesktop.application.ApplicationContext;
import org.jdesktop.application.ResourceMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each text, key and path below is an index into strings, so changing an index changes which table
 * entry a component or message uses.
 */
public class DPIReaderMainFrame extends JFrame {

    /**
     * One logger shared by all instances: debug for the chosen reader, error (with the throwable
     * where there is one) for every failure path.
     */
    final static Logger logger = LoggerFactory.getLogger(DPIReaderMainFrame.class);

    private ApplicationContext appContext;
    private JMenuBar menuBar;
    private JLabel titleLabel;
    private JLabel subtitleLabel;
    private JLabel bottomRightIconLabel;
    private JLabel topIconLabel;
    private JLabel footerLabel;
    private JLabel bottomLeftIconLabel;
    private JLabel captionLabel;
    private JMenu fileMenu;
    private JMenu helpMenu;
    private JMenu settingsMenu;
    private JMenuItem aboutMenuItem;
    private JMenuItem infoBoxMenuItem;
    private JMenuItem exitMenuItem;
    private JMenuItem optionsMenuItem;
    private JPanel bottomPanel;
    private JPanel statusBarPanel;
    private JPanel versionPanel;
    private JPanel headerPanel;
    private JPanel spacerPanel;
    private Timer refreshTimer = null;
    private Timer animationTimer = null;
    private Icon currentIcon = null;
    private Icon[] frameIcons = new Icon[15];
    private int frameIndex = 0;

    /**
     * The order matters: buildComponents creates the fields that bindActionsAndTexts dereferences,
     * and initializeSession runs last so the window is fully built before the device scan, which
     * may end the application.
     */
    public DPIReaderMainFrame(ApplicationContext app) {
        this.appContext = app;
        buildComponents();
        bindActionsAndTexts();
        initializeSession();
    }

    /**
     * Replaces the placeholder texts set in buildComponents with values from the framework's
     * resource maps and hooks each menu item to an action.
     */
    private void bindActionsAndTexts() {
        ResourceMap resourceMap;
        ActionMap actionMap;
        // The framework builds this map from the @Action methods of this object, so each key
        // looked up below must match one of exit, showDPIReaderInfoBoxView,
        // showDPIReaderOptionsView or showDPIReaderAboutView.
        actionMap = appContext.getActionMap(this);
        // setAction copies the action's name into the item's text, which is why the setText calls
        // for the menu items come after all four setAction calls; reversing the order would lose
        // the resource texts.
        exitMenuItem.setAction(actionMap.get(strings[31]));
        infoBoxMenuItem.setAction(actionMap.get(strings[38]));
        optionsMenuItem.setAction(actionMap.get(strings[41]));
        aboutMenuItem.setAction(actionMap.get(strings[36]));
        // The application-wide resource map supplies the two header texts.
        resourceMap = appContext.getResourceMap();
        titleLabel.setText(resourceMap.getString(strings[29]));
        subtitleLabel.setText(resourceMap.getString(strings[30]));
        // The map for this class supplies the menu and menu item texts.
        resourceMap = appContext.getResourceMap(DPIReaderMainFrame.class);
        fileMenu.setText(resourceMap.getString(strings[33]));
        settingsMenu.setText(resourceMap.getString(strings[40]));
        helpMenu.setText(resourceMap.getString(strings[35]));
        exitMenuItem.setText(resourceMap.getString(strings[37]));
        infoBoxMenuItem.setText(resourceMap.getString(strings[32]));
        optionsMenuItem.setText(resourceMap.getString(strings[34]));
        aboutMenuItem.setText(resourceMap.getString(strings[39]));
    }

    /**
     * Scans for devices and records them in the AppSettings singleton; on any failure the user
     * sees an error and exit is requested.
     */
    private void initializeSession() {
        String message;
        List<String> readers;
        DeviceScanner scanner;
        AppSettings settings;
        try {
            scanner = new DeviceScanner();
            // A null result and an empty list are handled alike by the check below.
            readers = scanner.scan();
            if (readers != null && !readers.isEmpty()) {

                settings = AppSettings.getInstance();

                // The whole list is stored so it can be read from AppSettings later, and the first
                // entry becomes the default reader; e.g. a scan returning two readers selects the
                // one at index 0.
                settings.setReaders(readers);

                settings.setReaderName(readers.get(0));

                logger.debug(strings[2] + settings.getReaderName());
            } else {

                message = strings[3];

                logger.error(message);

                // The error dialog comes before exit so the user sees the reason before the
                // application is asked to shut down.
                AppHelper.showErrorMessage(DPIReaderApp.getApplication().getMainFrame(), strings[5], message);
                exit();
            }
        } catch (Exception ex) {
            // Any exception from the scan or from AppSettings takes this path, which also exits,
            // unlike the dialog actions below, which keep the frame running.
            message = strings[6];

            logger.error(message, ex);

            AppHelper.showErrorMessage(DPIReaderApp.getApplication().getMainFrame(), strings[4], message, ex);
            exit();
        }
    }

    /**
     * Bound to the exit menu item and called directly by initializeSession; it delegates shutdown
     * to the application instance.
     */
    @Action
    public void exit() {
        DPIReaderApp.getInstance().exit();
    }

    /**
     * Opens the options dialog positioned over this frame; a failure while creating or showing it
     * is logged and reported with this frame as parent, and the frame stays open.
     */
    @Action
    public void showDPIReaderOptionsView() {
        String message;
        DPIReaderOptionsView optionsView;
        try {
            optionsView = new DPIReaderOptionsView(this, true);
            optionsView.setLocationRelativeTo(this);
            optionsView.setVisible(true);
        } catch (Exception ex) {

            message = strings[10];

            logger.error(message, ex);

            AppHelper.showErrorMessage(this, strings[9], message, ex);
        }
    }

    /**
     * Same pattern as the options action, for the info dialog, with its own error texts.
     */
    @Action
    public void showDPIReaderInfoBoxView() {
        String message;
        DPIReaderInfoView infoBoxView;
        try {
            infoBoxView = new DPIReaderInfoView(this, true);
            infoBoxView.setLocationRelativeTo(this);
            infoBoxView.setVisible(true);
        } catch (Exception ex) {

            message = strings[8];

            logger.error(message, ex);

            AppHelper.showErrorMessage(this, strings[7], message, ex);
        }
    }

    /**
     * Same pattern again for the about dialog.
     */
    @Action
    public void showDPIReaderAboutView() {
        String message;
        DPIReaderAboutView aboutBox;
        try {
            aboutBox = new DPIReaderAboutView(this, true);
            aboutBox.setLocationRelativeTo(this);
            aboutBox.setVisible(true);
        } catch (Exception ex) {

            message = strings[0];

            logger.error(message, ex);

            AppHelper.showErrorMessage(this, strings[1], message, ex);
        }
    }

    /**
     * Creates every component and arranges them with nested GroupLayouts: a grey header at the
     * top, a spacer that takes all extra height, and a bottom panel holding two icons above a
     * status bar.
     */
    private void buildComponents() {

        headerPanel = new JPanel();
        topIconLabel = new JLabel();
        titleLabel = new JLabel();
        captionLabel = new JLabel();
        subtitleLabel = new JLabel();
        spacerPanel = new JPanel();
        bottomPanel = new JPanel();
        statusBarPanel = new JPanel();
        versionPanel = new JPanel();
        footerLabel = new JLabel();
        bottomLeftIconLabel = new JLabel();
        bottomRightIconLabel = new JLabel();
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        exitMenuItem = new JMenuItem();
        settingsMenu = new JMenu();
        infoBoxMenuItem = new JMenuItem();
        optionsMenuItem = new JMenuItem();
        helpMenu = new JMenu();
        aboutMenuItem = new JMenuItem();

        // Closing the window ends the JVM directly rather than going through the exit action.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setBackground(new Color(255, 255, 255));
        // Minimum and preferred sizes match, so pack opens the frame at 693 by 470 and it cannot
        // be shrunk below that.
        setMinimumSize(new Dimension(693, 470));
        setPreferredSize(new Dimension(693, 470));

        headerPanel.setBackground(new Color(125, 125, 125));

        // getResource returns null for a path not on the classpath, and the ImageIcon constructor
        // then throws, aborting construction of the frame; the same holds for the two bottom
        // icons.
        topIconLabel.setIcon(new ImageIcon(getClass().getResource(strings[21])));

        titleLabel.setFont(new Font(strings[25], Font.BOLD | Font.ITALIC, 24));
        titleLabel.setForeground(new Color(255, 255, 255));
        titleLabel.setText(strings[16]);

        captionLabel.setFont(new Font(strings[19], Font.PLAIN, 14));
        captionLabel.setForeground(new Color(255, 255, 255));
        captionLabel.setText(strings[26]);

        subtitleLabel.setFont(new Font(strings[27], Font.PLAIN, 14));
        subtitleLabel.setForeground(new Color(255, 255, 255));
        subtitleLabel.setText(strings[17]);

        // Horizontally the title sits above a row of caption and subtitle, indented 27 pixels, and
        // a gap that can grow without limit pushes the top icon to the right edge.
        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
                headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, headerPanelLayout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(titleLabel)
                .addGroup(headerPanelLayout.createSequentialGroup()
                .addComponent(captionLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(subtitleLabel)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(topIconLabel)
                .addContainerGap())
                );
        // Vertically the icon and the text column sit side by side; the text starts 20 pixels
        // down, and caption and subtitle share a baseline so different fonts still line up.
        headerPanelLayout.setVerticalGroup(
                headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(topIconLabel))
                .addGroup(headerPanelLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(titleLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(captionLabel)
                .addComponent(subtitleLabel))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

        // A gap from 0 to Short.MAX_VALUE on both axes gives the spacer no content of its own, so
        // it absorbs any height the header and bottom panel, both held at preferred size, do not
        // use.
        GroupLayout spacerPanelLayout = new GroupLayout(spacerPanel);
        spacerPanel.setLayout(spacerPanelLayout);
        spacerPanelLayout.setHorizontalGroup(
                spacerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
                );
        spacerPanelLayout.setVerticalGroup(
                spacerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
                );

        statusBarPanel.setBackground(new Color(125, 125, 125));

        versionPanel.setBackground(new Color(185, 139, 51));

        footerLabel.setFont(new Font(strings[11], Font.BOLD | Font.ITALIC, 14));
        footerLabel.setForeground(new Color(255, 255, 255));
        footerLabel.setText(strings[28]);

        // The footer label is pushed to the right edge with 7 pixels of right margin and 8 pixels
        // of bottom margin.
        GroupLayout versionPanelLayout = new GroupLayout(versionPanel);
        versionPanel.setLayout(versionPanelLayout);
        versionPanelLayout.setHorizontalGroup(
                versionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, versionPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(footerLabel)
                .addGap(7, 7, 7))
                );
        versionPanelLayout.setVerticalGroup(
                versionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, versionPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(footerLabel)
                .addGap(8, 8, 8))
                );

        // The version panel fills the status bar's width; above it a gap of at least 0, preferably
        // 28, pixels keeps it at the bottom of the bar.
        GroupLayout statusBarPanelLayout = new GroupLayout(statusBarPanel);
        statusBarPanel.setLayout(statusBarPanelLayout);
        statusBarPanelLayout.setHorizontalGroup(
                statusBarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(versionPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
        statusBarPanelLayout.setVerticalGroup(
                statusBarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, statusBarPanelLayout.createSequentialGroup()
                .addGap(0, 28, Short.MAX_VALUE)
                .addComponent(versionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                );

        bottomLeftIconLabel.setIcon(new ImageIcon(getClass().getResource(strings[20])));

        bottomRightIconLabel.setIcon(new ImageIcon(getClass().getResource(strings[24])));

        // The two icons sit at opposite ends with a preferred gap of 153 pixels that grows with
        // the width; the status bar below spans the full width.
        GroupLayout bottomPanelLayout = new GroupLayout(bottomPanel);
        bottomPanel.setLayout(bottomPanelLayout);
        bottomPanelLayout.setHorizontalGroup(
                bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(statusBarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(bottomPanelLayout.createSequentialGroup()
                .addComponent(bottomLeftIconLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 153, Short.MAX_VALUE)
                .addComponent(bottomRightIconLabel))
                );
        bottomPanelLayout.setVerticalGroup(
                bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, bottomPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(bottomPanelLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(bottomLeftIconLabel))
                .addComponent(bottomRightIconLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(statusBarPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                );

        // These texts and the ones on the items below are replaced in bindActionsAndTexts.
        fileMenu.setText(strings[12]);

        // Accelerators: Ctrl+Q for exit, Ctrl+L for the info box, Ctrl+O for options.
        exitMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_MASK));
        exitMenuItem.setText(strings[13]);
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        settingsMenu.setText(strings[14]);

        infoBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
        infoBoxMenuItem.setText(strings[15]);
        settingsMenu.add(infoBoxMenuItem);

        optionsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
        optionsMenuItem.setText(strings[23]);
        settingsMenu.add(optionsMenuItem);

        menuBar.add(settingsMenu);

        helpMenu.setText(strings[22]);

        // A modifier value of 0 makes F1 alone open the about dialog.
        aboutMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        aboutMenuItem.setText(strings[18]);
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        setJMenuBar(menuBar);

        // All three panels stretch to the frame's width; only the spacer stretches vertically.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(headerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(bottomPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(spacerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(headerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(spacerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bottomPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                );

        // pack sizes the frame to the preferred size set above.
        pack();
    }
    /**
     * Filled by the static initializer when the class is initialised, before any constructor runs,
     * so instance methods can use it even though it is declared after them.
     */
    private static final String[] strings;

    static {
        // The table has 42 entries, and the highest index the methods use is 41.
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", ""
        };
        // Each output slot holds the decoded form of the input at the same index, so the indices
        // used above refer to positions in this array.
        strings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            strings[index] = decode(encoded[index]);
        }
    }

    // XOR-decodes an entry of the string table with a repeating five-value key
    private static String decode(String encoded) {
        // toCharArray gives a fresh array, so the argument string is not altered while its
        // characters are rewritten in place.
        char[] chars = encoded.toCharArray();
        for (int pos = 0; pos < chars.length; pos++) {
            int key;
            // The key value depends only on the position modulo 5, so the five values repeat along
            // the string; for example positions 2, 7 and 12 all use the third value. Because XOR
            // is its own inverse, applying this method to its own output returns the input.
            switch (pos % 5) {
                case 0:
                    key = 16;
                    break;
                case 1:
                    key = 89;
                    break;
                case 2:
                    key = 101;
                    break;
                case 3:
                    key = 105;
                    break;
                default:
                    key = 90;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ key);
        }
        // intern returns the pooled instance, so equal entries in the table share one String
        // object.
        return new String(chars).intern();
    }
}
