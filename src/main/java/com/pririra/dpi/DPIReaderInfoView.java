/*
 * Swing dialog that opens a card reader named in AppSettings, starts a background Task to read the
 * inserted card, and shows the result in read-only text fields, check boxes and a scaled photo.
 * The constructor builds the whole widget tree in initComponents, then sets colours, timers,
 * icons, default buttons and @Action bindings, and connects the reader only at the end, so every
 * later step finds its widgets already created. Listener and task classes elsewhere in the package
 * receive this view and reach its private state through the static accessors at the end. These
 * accessors cover the status label, the progress widgets, both timers, the animation frames, and
 * the clearFields and showCardData operations. Most visible text, component names and resource
 * keys come from a string table decoded once when the class loads.
 */
package com.pririra.dpi;

import com.pririra.CardReader;
import com.pririra.commons.gui.AppHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;
import javax.smartcardio.CardException;
import javax.smartcardio.CardTerminal;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ApplicationContext;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.application.TaskMonitor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dialog that shows the data read from a DPI card.
 */
public class DPIReaderInfoView extends javax.swing.JDialog {

    /**
     * One logger shared by all instances; the constructor and showCardData write to it through
     * this.logger, which resolves to this same static field.
     */
    static final Logger logger = LoggerFactory.getLogger(DPIReaderInfoView.class);
    /**
     * Set by connectCardReader and left null if the CardReader constructor throws; closeDPIInfoBox
     * tests it for null before closing, while readCardAction dereferences it directly, so reading
     * may only start after a successful connection.
     */
    private CardReader cardReader;
    /**
     * Holds Application.getInstance(); the constructor, initTimersAndIcons and bindActions each
     * assign it again from the same call before using its context.
     */
    private org.jdesktop.application.Application application;
    /**
     * The widget fields from here down to the last text field are created by initComponents and
     * stay null until it runs, so every other method that touches them, including
     * setForegroundColors and the timer setup, must be called after it.
     */
    private javax.swing.JCheckBox dataCheckBox;
    private javax.swing.JCheckBox exCheckBox;
    private javax.swing.JCheckBox fingerIndexCheckBox;
    private javax.swing.JCheckBox activatedFingerCheckBox;
    private javax.swing.JCheckBox identificationCheckBox;
    private javax.swing.JCheckBox canReadCheckBox;
    private javax.swing.JCheckBox missingCardCheckBox;
    private javax.swing.JCheckBox numberedCardCheckBox;
    private javax.swing.JCheckBox legalInstructionCheckBox;
    private javax.swing.JCheckBox unknownCardCheckBox;
    private javax.swing.JCheckBox cancelledCheckBox;
    private javax.swing.JCheckBox activeOfficerCheckBox;
    private javax.swing.JCheckBox canWriteCheckBox;
    private javax.swing.JButton closeButton;
    private javax.swing.JPanel flagsPanel;
    private javax.swing.JPanel extraFlagsPanel;
    private javax.swing.JLabel secondSurnameLabel;
    private javax.swing.JLabel marriedSurnameLabel;
    private javax.swing.JLabel nationalityLabel;
    private javax.swing.JLabel cardNumberLabel;
    private javax.swing.JLabel dateOfBirthLabel;
    private javax.swing.JLabel dateOfIssueLabel;
    private javax.swing.JLabel placeOfBirthLabel;
    private javax.swing.JLabel documentStateLabel;
    private javax.swing.JLabel documentTypeLabel;
    private javax.swing.JLabel occupationLabel;
    private javax.swing.JLabel issueDateLabel;
    private javax.swing.JLabel expiryDateLabel;
    private javax.swing.JLabel fatherNameLabel;
    private javax.swing.JLabel cedulaMunicipalityLabel;
    private javax.swing.JLabel genderLabel;
    private javax.swing.JLabel cedulaNumberLabel;
    private javax.swing.JLabel stateLabel;
    private javax.swing.JLabel logoLabel;
    private javax.swing.JLabel notesLabel;
    private javax.swing.JLabel districtLabel;
    private javax.swing.JLabel provinceLabel;
    private javax.swing.JLabel cityLabel;
    private javax.swing.JLabel birthPlaceLabel;
    private javax.swing.JLabel firstNameLabel;
    private javax.swing.JLabel middleNameLabel;
    private javax.swing.JLabel reserveLabel;
    private javax.swing.JLabel surnameLabel;
    private javax.swing.JLabel cedulaDepartmentLabel;
    private javax.swing.JLabel photoLabel;
    private javax.swing.JLabel validityLabel;
    private javax.swing.JLabel remarksLabel;
    private javax.swing.JLabel issuerLabel;
    private javax.swing.JLabel documentValidityLabel;
    private javax.swing.JLabel documentNumberLabel;
    private javax.swing.JLabel titleLabel;
    /**
     * Made the root pane's default button in configureDefaultButton, so Enter triggers whatever
     * action bindActions attached to it.
     */
    private javax.swing.JButton okButton;
    /**
     * Fully built and laid out by initComponents, then taken out of tabbedPane by the constructor;
     * clearFields still resets its fields and showCardData still writes remarksField, but the tab
     * itself is not offered to the user.
     */
    private javax.swing.JPanel secondTab;
    private javax.swing.JPanel issuePanel;
    private javax.swing.JPanel footerPanel;
    private javax.swing.JPanel addressPanel;
    private javax.swing.JPanel identityPanel;
    private javax.swing.JPanel etchedPanel;
    private javax.swing.JPanel documentPanel;
    private javax.swing.JPanel notePanel;
    private javax.swing.JPanel photoPanel;
    private javax.swing.JPanel cardTab;
    private javax.swing.JPanel flagsContainer;
    private javax.swing.JPanel nameDetailsPanel;
    private javax.swing.JPanel personalPanel;
    private javax.swing.JPanel detailsTab;
    private javax.swing.JPanel checkBoxPanel;
    private javax.swing.JPanel datesPanel;
    /**
     * Hidden by initTimersAndIcons once the icons are loaded; this class never makes it visible
     * again, so only code holding it through getProgressBar can.
     */
    private javax.swing.JProgressBar progressBar;
    /**
     * Starts out showing defaultIcon; other classes receive it through getProgressLabel together
     * with frameIcons and iconTimer.
     */
    private javax.swing.JLabel progressLabel;
    /**
     * Handed out through getStatusLabel; nothing in this class sets its text after initComponents.
     */
    private javax.swing.JLabel statusLabel;
    private javax.swing.JPanel statusBarPanel;
    private javax.swing.JSeparator statusSeparator;
    private javax.swing.JTabbedPane tabbedPane;
    private javax.swing.JTextField secondSurnameField;
    private javax.swing.JTextField marriedSurnameField;
    private javax.swing.JTextField nationalityField;
    private javax.swing.JTextField cardNumberField;
    private javax.swing.JTextField dateOfBirthField;
    private javax.swing.JTextField dateOfIssueField;
    private javax.swing.JTextField placeOfBirthField;
    private javax.swing.JTextField documentStateField;
    private javax.swing.JTextField occupationField;
    private javax.swing.JTextField issueDateField;
    private javax.swing.JTextField expiryDateField;
    private javax.swing.JTextField fatherNameField;
    /**
     * Receives the joined status names at the end of showCardData; clearFields does not reset it,
     * so its text stays until the next record with a status list replaces it.
     */
    private javax.swing.JTextField remarksField;
    private javax.swing.JTextField cedulaMunicipalityField;
    private javax.swing.JTextField genderField;
    private javax.swing.JTextField cedulaNumberField;
    private javax.swing.JTextField stateField;
    /**
     * Together with notesLine2Field, shows the machine-readable zone text, split by showCardData
     * when it is longer than 45 characters; both fields get an 11-point font in initComponents.
     */
    private javax.swing.JTextField notesLine1Field;
    private javax.swing.JTextField notesLine2Field;
    private javax.swing.JTextField districtField;
    private javax.swing.JTextField provinceField;
    private javax.swing.JTextField cityField;
    private javax.swing.JTextField birthPlaceField;
    private javax.swing.JTextField firstNameField;
    private javax.swing.JTextField middleNameField;
    private javax.swing.JTextField reserveField;
    private javax.swing.JTextField surnameField;
    private javax.swing.JTextField cedulaDepartmentField;
    private javax.swing.JTextField validityField;
    private javax.swing.JTextField issuerField;
    private javax.swing.JTextField issuerPositionField;
    private javax.swing.JTextField issuerNameField;
    private javax.swing.JTextField documentTypeField;
    private javax.swing.JTextField documentValidityField;
    private javax.swing.JTextField documentNumberField;
    private javax.swing.JTextField titleField;
    //================= Animation Stuff ==========================================
    private Timer animTimer = null;
    /**
     * Built in initTimersAndIcons with the waiting-cursor delay from the resource map and an
     * IconCycleListener that is given this view; nothing in this class starts it, getIconTimer
     * hands it out.
     */
    private Timer iconTimer = null;
    /**
     * Loaded from the resource map and put on progressLabel at startup; also handed out through
     * getDefaultIcon.
     */
    private Icon defaultIcon = null;
    /**
     * Fixed at 15 slots; initTimersAndIcons fills slot n from the resource key made of
     * STRINGS[190] followed by n, for n from 0 to 14, so changing the length changes which keys
     * are looked up.
     */
    private Icon[] frameIcons = new Icon[15];
    /**
     * Current position in frameIcons, read and written only through getFrameIndex and
     * setFrameIndex; nothing here checks it against the array length, so callers must keep it
     * within 0 to 14.
     */
    private int frameIndex = 0;
    /**
     * Decoded text table, filled once by the static initializer below before any constructor can
     * run; most labels, titles, component names, resource keys and messages in this class are read
     * from it by index.
     */
    private static final String[] STRINGS;

    static {
        // UI strings are stored encoded and decoded with a repeating XOR pattern
        String[] encoded = {
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", ""
        };
        // Same length as the source, so each decoded entry keeps the index of its encoded form and
        // the indexes used elsewhere in the class stay valid.
        String[] decoded = new String[encoded.length];
        // The highest index read in this class is 192, so the table must keep at least 193
        // entries; otherwise the first read beyond its end throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < encoded.length; index++) {
            // toCharArray returns a new array, so the XOR below edits that copy and leaves the
            // source literal untouched.
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int mask;
                // The mask depends only on the character position, cycling with period five, and
                // not on which string is being decoded; positions 0, 5 and 10 share the first
                // mask, and position 7 gives 7 % 5 = 2, which selects the third.
                switch (pos % 5) {
                    case 0:
                        mask = 117;
                        break;
                    case 1:
                        mask = 48;
                        break;
                    case 2:
                        mask = 3;
                        break;
                    case 3:
                        mask = 57;
                        break;
                    // Covers remainder 4, the only value left, because pos starts at zero and only
                    // grows.
                    default:
                        mask = 66;
                        break;
                }
                // XOR with the same mask is its own inverse, so running this loop over decoded
                // text would produce the stored form again; the cast back to char keeps the result
                // in the 16-bit range.
                chars[pos] = (char) (chars[pos] ^ mask);
            }
            // Interning makes identical decoded texts share one pooled String instance.
            decoded[index] = new String(chars).intern();
        }
        // The final static field is assigned once, after the whole table is decoded, so no code
        // can observe a partly decoded array.
        STRINGS = decoded;
    }

    //====================================================================
    /** Creates the dialog and connects the card reader. */
    public DPIReaderInfoView(Frame parent, boolean modal) {
        // Sets up the JDialog with its owner and modality before any widget exists.
        super(parent, modal);
        // Must come first: each of the following steps reads widget fields that only this call
        // creates, and it ends with pack, which gives the components their sizes.
        initComponents();
        setForegroundColors();
        application = org.jdesktop.application.Application.getInstance();
        // Needs progressLabel and progressBar from initComponents and reads delays and icons
        // through the application context.
        initTimersAndIcons();
        // Needs okButton and closeButton to exist already, because it hooks Enter and Escape to
        // them.
        configureDefaultButton();
        // Swing's setAction copies properties such as the action's name and enabled state onto the
        // button, so the button text set in initComponents can be replaced at this point.
        bindActions();
        // Only the tab is taken out of the pane; its components remain and are still written by
        // clearFields and showCardData, so the user sees just the card and details tabs.
        tabbedPane.remove(secondTab); // don't show the second tab

        // Connect the card reader
        final String logMessage = STRINGS[187];
        // Connecting last means that any immediate card read and the reader's listener start only
        // once the dialog is fully wired.
        try {
            this.connectCardReader();
        } catch (Exception ex) {
            this.logger.error(logMessage, ex);
            // The error dialog is parented to the application's main frame from DPIReaderApp, not
            // to this dialog.
            AppHelper.showErrorMessage(DPIReaderApp.getApplication().getMainFrame(), STRINGS[186], logMessage, ex);
        }
    }

    //--------------------------------------------------------------------
    private void bindActions() {
        // Stores the same singleton the constructor already stored.
        this.application = org.jdesktop.application.Application.getInstance();
        ApplicationContext context = application.getContext();
        // The application framework's map for this object includes actions built from the @Action
        // methods declared in this class, closeDPIInfoBox and readCardAction.
        ActionMap actionMap = context.getActionMap(this);

        // The looked-up keys must match those action names; a key with no action makes get return
        // null, leaving the button with no action bound.
        closeButton.setAction(actionMap.get(STRINGS[185]));
        okButton.setAction(actionMap.get(STRINGS[184]));
    }

    //--------------------------------------------------------------------
    private void initTimersAndIcons() {
        this.application = org.jdesktop.application.Application.getInstance();
        ApplicationContext ctx = this.application.getContext();
        // Delays and icon keys come from the context's default resource map, not from a map
        // specific to this dialog.
        ResourceMap resMap = ctx.getResourceMap();

        //initialize timers and icons
        int animationDelay = resMap.getInteger(STRINGS[191]);
        // Its listener is given this view; the delay is the value read just above.
        this.animTimer = new Timer(animationDelay, new ClearTextListener(this)); // clear status line
        // Non-repeating, so each start fires its listener exactly once after animationDelay
        // milliseconds.
        this.animTimer.setRepeats(false); //once

        // Like animationDelay, this is unboxed straight into an int, so if getInteger returns null
        // the unboxing throws NullPointerException and the constructor fails before the reader is
        // connected.
        int waitingCursorDelay = resMap.getInteger(STRINGS[188]);
        for (int n = 0; n < this.frameIcons.length; n++) {
            // Key is STRINGS[190] followed by n in decimal; for example, slot 12 reads the key
            // that ends in 12.
            this.frameIcons[n] = resMap.getIcon(STRINGS[190] + n + ""); //fetch flipping icons
        }
        // Keeps Swing's default of repeating, unlike animTimer, so once started its listener fires
        // every waitingCursorDelay milliseconds until it is stopped.
        this.iconTimer = new Timer(waitingCursorDelay, new IconCycleListener(this));
        this.defaultIcon = resMap.getIcon(STRINGS[189]);
        this.progressLabel.setIcon(this.defaultIcon); // initial icon
        // The bar starts hidden; code outside the class that obtains it through getProgressBar is
        // the only way it can be shown.
        this.progressBar.setVisible(false);

        // Register a listener for the task events
        TaskMonitor taskMonitor = new TaskMonitor(DPIReaderApp.getApplication().getContext());
        // ProgressPropertyListener, which is given this view, receives property-change events from
        // a TaskMonitor built on DPIReaderApp's application context.
        taskMonitor.addPropertyChangeListener(new ProgressPropertyListener(this));
    }

    //--------------------------------------------------------------------
    private void configureDefaultButton() { // okButton mapped on ENTER button
        // With okButton as the default button, Enter activates it from any component in the dialog
        // that does not consume the key itself.
        this.getRootPane().setDefaultButton(okButton);
        AppHelper.setCancelOnEscape(this, closeButton);
    }

    //--------------------------------------------------------------------
    private void connectCardReader() throws CardException {
        try {
            // Opened by the reader name stored in AppSettings; if this throws, cardReader keeps
            // its previous value (null on first use) and the listener below is never attached.
            this.cardReader = new CardReader(AppSettings.getInstance().getReaderName());
            // A card that is already inserted when the dialog opens is read at once, without
            // waiting for a reader event.
            if (this.cardReader.getTerminal().isCardPresent()) {
                this.readCard(this.cardReader.getTerminal());
            }
        } catch (CardException ex) {
            // Rethrown unchanged, so the constructor's catch block logs it and shows the error
            // dialog, and the listener registration below is skipped.
            throw ex;
        }
        // Listen for card reader events
        this.cardReader.addCardListener(new CardTerminalListener(this));
    }

    /**
     * Starts the task that reads the card and makes it the foreground task.
     */
    public void readCard(CardTerminal terminal) {
        // Calling the @Action method directly yields a fresh ReadCardTask bound to the terminal of
        // cardReader.
        Task task = readCardAction();
        ApplicationContext context = Application.getInstance().getContext();
        TaskMonitor taskMonitor = context.getTaskMonitor();
        // The context's task service runs the Task in the background under the application
        // framework's Task model, so readCard returns at once instead of blocking the caller while
        // the card is read.
        context.getTaskService().execute(task);
        // Marks the task as foreground on the context's TaskMonitor, which reports progress and
        // messages for its foreground task.
        taskMonitor.setForegroundTask(task);
    }

    @Action
    public Task readCardAction() {
        // Dereferences cardReader without a check, so it throws NullPointerException if the
        // connection in the constructor failed.
        return new ReadCardTask(this,
                org.jdesktop.application.Application.getInstance(),
                this.cardReader.getTerminal());
    }
    //--------------------------------------------------------------------

    private void clearFields() {
        // Resets the text fields, check boxes and photo that showCardData fills, plus the
        // second-tab fields, so the next read starts from empty values; remarksField is not
        // touched. Other classes reach it through the static clearFields accessor.
        cardNumberField.setText("");
        firstNameField.setText("");
        middleNameField.setText("");
        surnameField.setText("");
        secondSurnameField.setText("");
        marriedSurnameField.setText("");
        nationalityField.setText("");
        notesLine1Field.setText("");
        notesLine2Field.setText("");
        genderField.setText("");
        provinceField.setText("");
        districtField.setText("");
        cityField.setText("");
        fatherNameField.setText("");
        issueDateField.setText("");
        expiryDateField.setText("");
        occupationField.setText("");
        titleField.setText("");
        documentNumberField.setText("");
        birthPlaceField.setText("");
        reserveField.setText("");
        stateField.setText("");
        // These boxes have to be cleared here because showCardData only ever selects check boxes;
        // without this step a flag from an earlier card would stay ticked.
        this.canReadCheckBox.setSelected(false);
        this.canWriteCheckBox.setSelected(false);
        this.activeOfficerCheckBox.setSelected(false);
        cedulaNumberField.setText("");
        cedulaMunicipalityField.setText("");
        cedulaDepartmentField.setText("");
        issuerPositionField.setText("");
        issuerNameField.setText("");
        documentTypeField.setText("");
        issuerField.setText("");
        documentValidityField.setText("");
        documentStateField.setText("");
        validityField.setText("");
        placeOfBirthField.setText("");
        dateOfIssueField.setText("");
        dateOfBirthField.setText("");
        // The icon is removed before the placeholder text is set, so the label shows the text on
        // its own.
        this.photoLabel.setIcon(null); //clear photo icon
        this.photoLabel.setText(STRINGS[192]); // no photo text
        this.identificationCheckBox.setSelected(false);
        this.dataCheckBox.setSelected(false);
        this.fingerIndexCheckBox.setSelected(false);
        this.activatedFingerCheckBox.setSelected(false);
        this.exCheckBox.setSelected(false);
        this.cancelledCheckBox.setSelected(false);
        this.missingCardCheckBox.setSelected(false);
        this.legalInstructionCheckBox.setSelected(false);
        this.unknownCardCheckBox.setSelected(false);
        this.numberedCardCheckBox.setSelected(false);

    }

    /**
     * Shows the data of a card record in the dialog.
     */
    private void showCardData(DpiRecord record) {
        // A null record ends the update after an error dialog and leaves every widget unchanged,
        // so the fields keep whatever clearFields or an earlier card left in them.
        if (record == null) {
            JOptionPane.showMessageDialog(this, STRINGS[4], STRINGS[5], JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Removes the placeholder text that clearFields put on the photo label before any image is
        // known.
        this.photoLabel.setText(""); // clear photo text

        //------------------ Card tab  ------------------------------
        cardNumberField.setText(record.getCui());

        // first name, middle name and last name
        firstNameField.setText(record.getNombre1());
        middleNameField.setText(record.getNombre2());
        surnameField.setText(record.getApellido1());

        secondSurnameField.setText(record.getApellido2());
        marriedSurnameField.setText(record.getApellidoDeCasada());
        nationalityField.setText(record.getNacionalidad());

        // Widget names and record getters do not pair up by meaning on every line; the widget a
        // value lands in is decided by these calls alone, so change a mapping here and do not rely
        // on the names.
        genderField.setText(record.getGenero());
        provinceField.setText(record.getVecindadDepartamento());
        districtField.setText(record.getVecindadMunicipio());
        cityField.setText(record.getNacimientoPais());
        fatherNameField.setText(record.getPartida());
        issueDateField.setText(record.getFechaEmision());
        expiryDateField.setText(record.getFechaVencimiento());
        occupationField.setText(record.getProfesion());
        titleField.setText(record.getLibro());
        documentNumberField.setText(record.getFolio());
        birthPlaceField.setText(record.getNacimientoMunicipio());
        reserveField.setText(record.getLimitacionesFisicas());
        stateField.setText(record.getEstadoCivil());
        if (record.getSabeLeer().trim().equals("")) {
            this.canReadCheckBox.setSelected(true);
        }
        if (record.getSabeEscribir().trim().equals("")) {
            this.canWriteCheckBox.setSelected(true);
        }
        if (record.getOficialActivo().trim().equals("")) {
            this.activeOfficerCheckBox.setSelected(true);
        }

        //--------------- Details tab ----------------------------
        cedulaNumberField.setText(record.getCedulaNumero());
        cedulaMunicipalityField.setText(record.getCedulaMunicipio());
        cedulaDepartmentField.setText(record.getCedulaDepartamento());
        validityField.setText(record.getSerialNumber());
        placeOfBirthField.setText(record.getNacimientoDepartamento());
        dateOfBirthField.setText(record.getNacimientoFecha());
        // Must not be null, since its length is read without a check.
        String maxFieldData = record.getMachineReadableZone();
        // Split rule: above 45 characters, line one takes indexes 0 to 43 (44 characters) and line
        // two takes the rest. A 90-character zone gives 44 and 46 characters. Exactly 45
        // characters all go on line one, and line two keeps its previous text because the else
        // branch does not set it.
        if (maxFieldData.length() > 45) {
            notesLine1Field.setText(maxFieldData.substring(0, 44)); //first line
            notesLine2Field.setText(maxFieldData.substring(44, maxFieldData.length())); //second line
        } else {
            notesLine1Field.setText(maxFieldData);
        }

        //--------------------------------Photo--------------------------------------
        boolean showPhoto = true;
        // A missing photo shows an error dialog, but the rest of the method, including the status
        // flags, still runs.
        if (record.getFoto() == null) {
            JOptionPane.showMessageDialog(this, STRINGS[3], STRINGS[0], JOptionPane.ERROR_MESSAGE);
            showPhoto = false;
        }
        if (showPhoto) {
            this.photoLabel.setText("");

            // The bytes are decoded by whichever ImageIO reader recognises their format.
            ByteArrayInputStream bais = new ByteArrayInputStream(record.getFoto());
            BufferedImage bufImage;
            try {
                bufImage = ImageIO.read(bais);
                if (bufImage != null) { // null when no decoder reads the photo's format
                    // Scales to the label's current width and height (nominally 150 by 200 from
                    // the photo panel layout), so the source aspect ratio is not kept;
                    // Image.getScaledInstance rejects a zero width or height, so the label must
                    // already be laid out, which the pack in initComponents ensures.
                    Image smallImg = // scale the photo to the size of the label
                            bufImage.getScaledInstance(this.photoLabel.getWidth(), this.photoLabel.getHeight(),
                            Image.SCALE_SMOOTH);
                    ImageIcon imageIcon = new ImageIcon(smallImg);
                    this.photoLabel.setIcon(imageIcon);
                }
            } catch (IOException ex) {
                this.logger.error(STRINGS[1], ex);
            }
        }
        //----------------------------- card status flags --------------------

        List<CardStatus> statuses = record.getStatusList();
        if (statuses != null) {
            for (CardStatus status : statuses) {
                // Statuses without a case leave every box unchanged, and a status that appears
                // twice just selects the same box again.
                switch (status) {

                    case CARD_STATUS_IDENTIFICATION_COMPLETED:
                        this.identificationCheckBox.setSelected(true);
                        break;
                    case CARD_STATUS_BIOMETRY_DATA:
                        this.dataCheckBox.setSelected(true);
                        break;
                    case CARD_STATUS_FINGER_INDEX:
                        this.fingerIndexCheckBox.setSelected(true);
                        break;
                    case CARD_STATUS_ACTIVATED_FINGER:
                        this.activatedFingerCheckBox.setSelected(true);
                        break;
                    case CARD_STATUS_EXCHANGE_COMPLETED:
                        this.exCheckBox.setSelected(true);
                        break;
                    case CARD_STATUS_APPLICATION_CANCELLED:
                        this.cancelledCheckBox.setSelected(true);
                        break;
                    case CARD_STATUS_MISSING_CARD:
                        this.missingCardCheckBox.setSelected(true);
                        break;
                    case CARD_STATUS_LEGAL_INSTRUCTION_EXISTENCE:
                        this.legalInstructionCheckBox.setSelected(true);
                        break;
                    case CARD_STATUS_UNKNOWN_CARD:
                        this.unknownCardCheckBox.setSelected(true);
                        break;
                    case CARD_STATUS_ENTERED_NUMBERED_CARD:
                        this.numberedCardCheckBox.setSelected(true);
                        break;


                }
            }
            // set the message
            String flagString = "";
            // Each status name is followed by the STRINGS[2] separator, including the last one;
            // two statuses give name one, separator, name two, separator.
            for (CardStatus status : statuses) {
                flagString += status.toString() + STRINGS[2];
            }
            // remarksField sits on the second tab, which the constructor removes from the tab
            // pane.
            this.remarksField.setText(flagString);
        }
    }

    /**
     * Gives the read-only check boxes black text; it must run after initComponents, because before
     * that every box field is still null.
     */
    private void setForegroundColors() {
        this.canReadCheckBox.setForeground(Color.BLACK);
        this.activeOfficerCheckBox.setForeground(Color.BLACK);
        this.canWriteCheckBox.setForeground(Color.BLACK);
        this.canWriteCheckBox.setBackground(Color.red);

        this.identificationCheckBox.setForeground(Color.BLACK);
        this.dataCheckBox.setForeground(Color.BLACK);
        this.fingerIndexCheckBox.setForeground(Color.BLACK);
        this.activatedFingerCheckBox.setForeground(Color.BLACK);
        this.exCheckBox.setForeground(Color.BLACK);
        this.cancelledCheckBox.setForeground(Color.BLACK);
        this.missingCardCheckBox.setForeground(Color.BLACK);
        this.legalInstructionCheckBox.setForeground(Color.BLACK);
        this.unknownCardCheckBox.setForeground(Color.BLACK);
        this.numberedCardCheckBox.setForeground(Color.BLACK);
    }

    //--------------------------------------------------------------------
    @Action
    public void closeDPIInfoBox() {
        // cardReader is null when connecting failed, so the close step is skipped in that case.
        if (this.cardReader != null) {
            this.cardReader.close();
        }
        // onWindowClosing also ends here, so any window-closing handler that calls it releases the
        // reader before the dialog is disposed.
        this.dispose();
    }

    //--------------------GUI Definition -----------------------------------
    private void initComponents() {

        // Creates every component first, then configures each one and builds the nested
        // GroupLayouts from the inside out: status bar, footer buttons, card tab panels, details
        // tab panels, second tab panels, the footer, and finally the content pane.
        statusBarPanel = new javax.swing.JPanel();
        statusSeparator = new javax.swing.JSeparator();
        statusLabel = new javax.swing.JLabel();
        progressLabel = new javax.swing.JLabel();
        progressBar = new javax.swing.JProgressBar();
        footerPanel = new javax.swing.JPanel();
        closeButton = new javax.swing.JButton();
        okButton = new javax.swing.JButton();
        tabbedPane = new javax.swing.JTabbedPane();
        cardTab = new javax.swing.JPanel();
        photoPanel = new javax.swing.JPanel();
        photoLabel = new javax.swing.JLabel();
        identityPanel = new javax.swing.JPanel();
        cardNumberLabel = new javax.swing.JLabel();
        cardNumberField = new javax.swing.JTextField();
        issueDateLabel = new javax.swing.JLabel();
        issueDateField = new javax.swing.JTextField();
        expiryDateLabel = new javax.swing.JLabel();
        expiryDateField = new javax.swing.JTextField();
        firstNameLabel = new javax.swing.JLabel();
        firstNameField = new javax.swing.JTextField();
        middleNameLabel = new javax.swing.JLabel();
        middleNameField = new javax.swing.JTextField();
        surnameLabel = new javax.swing.JLabel();
        surnameField = new javax.swing.JTextField();
        secondSurnameLabel = new javax.swing.JLabel();
        secondSurnameField = new javax.swing.JTextField();
        marriedSurnameLabel = new javax.swing.JLabel();
        marriedSurnameField = new javax.swing.JTextField();
        nationalityLabel = new javax.swing.JLabel();
        nationalityField = new javax.swing.JTextField();
        notesLabel = new javax.swing.JLabel();
        nameDetailsPanel = new javax.swing.JPanel();
        notesLine1Field = new javax.swing.JTextField();
        notesLine2Field = new javax.swing.JTextField();
        addressPanel = new javax.swing.JPanel();
        genderLabel = new javax.swing.JLabel();
        genderField = new javax.swing.JTextField();
        occupationLabel = new javax.swing.JLabel();
        occupationField = new javax.swing.JTextField();
        birthPlaceLabel = new javax.swing.JLabel();
        birthPlaceField = new javax.swing.JTextField();
        reserveLabel = new javax.swing.JLabel();
        reserveField = new javax.swing.JTextField();
        validityLabel = new javax.swing.JLabel();
        validityField = new javax.swing.JTextField();
        stateLabel = new javax.swing.JLabel();
        stateField = new javax.swing.JTextField();
        checkBoxPanel = new javax.swing.JPanel();
        canReadCheckBox = new javax.swing.JCheckBox();
        canWriteCheckBox = new javax.swing.JCheckBox();
        activeOfficerCheckBox = new javax.swing.JCheckBox();
        detailsTab = new javax.swing.JPanel();
        issuePanel = new javax.swing.JPanel();
        placeOfBirthLabel = new javax.swing.JLabel();
        placeOfBirthField = new javax.swing.JTextField();
        dateOfIssueLabel = new javax.swing.JLabel();
        dateOfIssueField = new javax.swing.JTextField();
        dateOfBirthLabel = new javax.swing.JLabel();
        dateOfBirthField = new javax.swing.JTextField();
        datesPanel = new javax.swing.JPanel();
        titleLabel = new javax.swing.JLabel();
        titleField = new javax.swing.JTextField();
        documentNumberLabel = new javax.swing.JLabel();
        documentNumberField = new javax.swing.JTextField();
        personalPanel = new javax.swing.JPanel();
        fatherNameLabel = new javax.swing.JLabel();
        fatherNameField = new javax.swing.JTextField();
        provinceLabel = new javax.swing.JLabel();
        provinceField = new javax.swing.JTextField();
        districtLabel = new javax.swing.JLabel();
        districtField = new javax.swing.JTextField();
        cityLabel = new javax.swing.JLabel();
        cityField = new javax.swing.JTextField();
        cedulaNumberLabel = new javax.swing.JLabel();
        cedulaNumberField = new javax.swing.JTextField();
        cedulaMunicipalityLabel = new javax.swing.JLabel();
        cedulaMunicipalityField = new javax.swing.JTextField();
        cedulaDepartmentLabel = new javax.swing.JLabel();
        cedulaDepartmentField = new javax.swing.JTextField();
        flagsContainer = new javax.swing.JPanel();
        flagsPanel = new javax.swing.JPanel();
        identificationCheckBox = new javax.swing.JCheckBox();
        dataCheckBox = new javax.swing.JCheckBox();
        fingerIndexCheckBox = new javax.swing.JCheckBox();
        activatedFingerCheckBox = new javax.swing.JCheckBox();
        exCheckBox = new javax.swing.JCheckBox();
        extraFlagsPanel = new javax.swing.JPanel();
        cancelledCheckBox = new javax.swing.JCheckBox();
        missingCardCheckBox = new javax.swing.JCheckBox();
        legalInstructionCheckBox = new javax.swing.JCheckBox();
        unknownCardCheckBox = new javax.swing.JCheckBox();
        numberedCardCheckBox = new javax.swing.JCheckBox();
        secondTab = new javax.swing.JPanel();
        documentPanel = new javax.swing.JPanel();
        documentTypeLabel = new javax.swing.JLabel();
        documentTypeField = new javax.swing.JTextField();
        issuerLabel = new javax.swing.JLabel();
        issuerField = new javax.swing.JTextField();
        remarksLabel = new javax.swing.JLabel();
        etchedPanel = new javax.swing.JPanel();
        issuerPositionField = new javax.swing.JTextField();
        issuerNameField = new javax.swing.JTextField();
        documentValidityLabel = new javax.swing.JLabel();
        documentValidityField = new javax.swing.JTextField();
        documentStateLabel = new javax.swing.JLabel();
        documentStateField = new javax.swing.JTextField();
        notePanel = new javax.swing.JPanel();
        remarksField = new javax.swing.JTextField();
        logoLabel = new javax.swing.JLabel();

        // DISPOSE_ON_CLOSE disposes the dialog when the title-bar close is used; the window
        // listener added below receives this view.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(STRINGS[66]);
        setName(STRINGS[140]);
        // Not resizable, so the fixed sizes in the layouts below, such as the 459-pixel tab pane
        // height, are the sizes the user sees.
        setResizable(false);
        addWindowListener(new InfoViewCloseListener(this));

        statusBarPanel.setName(STRINGS[181]);

        statusSeparator.setName(STRINGS[172]);

        statusLabel.setName(STRINGS[12]);

        progressLabel.setName(STRINGS[33]);

        progressBar.setName(STRINGS[149]);

        // Status bar: a separator across the full width, then the status text on the left, with
        // the progress bar and the icon label pushed to the right by a stretchable gap.
        GroupLayout statusBarPanelLayout = new GroupLayout(statusBarPanel);
        statusBarPanel.setLayout(statusBarPanelLayout);
        statusBarPanelLayout.setHorizontalGroup(
            statusBarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(statusSeparator)
            .addGroup(statusBarPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(statusLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(progressLabel)
                .addContainerGap())
        );
        statusBarPanelLayout.setVerticalGroup(
            statusBarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(statusBarPanelLayout.createSequentialGroup()
                .addComponent(statusSeparator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(statusBarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(progressLabel)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The footer panel holds the tabbed pane as well as the logo and the buttons, so this
        // background shows around all of them.
        footerPanel.setBackground(new Color(125, 125, 125));
        footerPanel.setName(STRINGS[100]);

        closeButton.setText(STRINGS[157]);
        closeButton.setName(STRINGS[42]);

        okButton.setText(STRINGS[177]);
        okButton.setName(STRINGS[17]);

        tabbedPane.setName(STRINGS[134]);

        cardTab.setName(STRINGS[83]);

        photoPanel.setBorder(BorderFactory.createTitledBorder(STRINGS[152]));
        photoPanel.setName(STRINGS[94]);

        // Centred text acts as a placeholder until showCardData sets a photo icon.
        photoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        photoLabel.setText(STRINGS[121]);
        photoLabel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        photoLabel.setName(STRINGS[43]);

        GroupLayout photoPanelLayout = new GroupLayout(photoPanel);
        photoPanel.setLayout(photoPanelLayout);
        // Width is fixed at 150 pixels, because the minimum and maximum both equal the 150-pixel
        // preferred size.
        photoPanelLayout.setHorizontalGroup(
            photoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(photoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(photoLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Height prefers 200 pixels and cannot exceed it; showCardData scales the photo to
        // whatever size this produces.
        photoPanelLayout.setVerticalGroup(
            photoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, photoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(photoLabel, GroupLayout.DEFAULT_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        identityPanel.setBorder(BorderFactory.createTitledBorder(STRINGS[65]));
        identityPanel.setName(STRINGS[11]);

        cardNumberLabel.setText(STRINGS[86]);
        cardNumberLabel.setName(STRINGS[72]);

        // Same pattern for each text field in this method: disabled and non-editable so the user
        // can neither change nor focus it, with the disabled text colour set to black so the
        // values are not greyed out.
        cardNumberField.setBackground(new Color(255, 255, 254));
        cardNumberField.setEditable(false);
        // Right-aligned, as are reserveField and the three cedula fields.
        cardNumberField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        cardNumberField.setDisabledTextColor(new Color(0, 0, 0));
        cardNumberField.setEnabled(false);
        cardNumberField.setName(STRINGS[57]);

        issueDateLabel.setText(STRINGS[39]);
        issueDateLabel.setName(STRINGS[92]);

        issueDateField.setBackground(new Color(255, 255, 254));
        issueDateField.setEditable(false);
        issueDateField.setDisabledTextColor(new Color(0, 0, 0));
        issueDateField.setEnabled(false);
        issueDateField.setName(STRINGS[88]);

        expiryDateLabel.setText(STRINGS[128]);
        expiryDateLabel.setName(STRINGS[118]);

        expiryDateField.setBackground(new Color(255, 255, 254));
        expiryDateField.setEditable(false);
        expiryDateField.setDisabledTextColor(new Color(0, 0, 0));
        expiryDateField.setEnabled(false);
        expiryDateField.setName(STRINGS[52]);

        firstNameLabel.setText(STRINGS[29]);
        firstNameLabel.setName(STRINGS[183]);

        firstNameField.setBackground(new Color(255, 255, 254));
        firstNameField.setEditable(false);
        firstNameField.setDisabledTextColor(new Color(0, 0, 0));
        firstNameField.setEnabled(false);
        firstNameField.setName(STRINGS[137]);

        middleNameLabel.setText(STRINGS[176]);
        middleNameLabel.setName(STRINGS[62]);

        middleNameField.setBackground(new Color(255, 255, 254));
        middleNameField.setEditable(false);
        middleNameField.setDisabledTextColor(new Color(0, 0, 0));
        middleNameField.setEnabled(false);
        middleNameField.setName(STRINGS[9]);

        surnameLabel.setText(STRINGS[74]);
        surnameLabel.setName(STRINGS[143]);

        surnameField.setBackground(new Color(255, 255, 254));
        surnameField.setEditable(false);
        surnameField.setDisabledTextColor(new Color(0, 0, 0));
        surnameField.setEnabled(false);
        surnameField.setName(STRINGS[178]);

        secondSurnameLabel.setText(STRINGS[21]);
        secondSurnameLabel.setName(STRINGS[14]);

        secondSurnameField.setBackground(new Color(255, 255, 254));
        secondSurnameField.setEditable(false);
        secondSurnameField.setDisabledTextColor(new Color(0, 0, 0));
        secondSurnameField.setEnabled(false);
        secondSurnameField.setName(STRINGS[89]);

        marriedSurnameLabel.setText(STRINGS[68]);
        marriedSurnameLabel.setName(STRINGS[127]);

        marriedSurnameField.setBackground(new Color(255, 255, 254));
        marriedSurnameField.setEditable(false);
        marriedSurnameField.setDisabledTextColor(new Color(0, 0, 0));
        marriedSurnameField.setEnabled(false);
        marriedSurnameField.setName(STRINGS[20]);

        nationalityLabel.setText(STRINGS[162]);
        nationalityLabel.setName(STRINGS[106]);

        nationalityField.setBackground(new Color(255, 255, 254));
        nationalityField.setEditable(false);
        nationalityField.setDisabledTextColor(new Color(0, 0, 0));
        nationalityField.setEnabled(false);
        nationalityField.setName(STRINGS[35]);

        notesLabel.setText(STRINGS[63]);
        notesLabel.setName(STRINGS[64]);

        nameDetailsPanel.setName(STRINGS[182]);

        notesLine1Field.setBackground(new Color(255, 255, 254));
        notesLine1Field.setEditable(false);
        // Both note lines use an 11-point plain font named by the string table in place of the
        // look-and-feel default.
        notesLine1Field.setFont(new Font(STRINGS[58], Font.PLAIN, 11));
        notesLine1Field.setDisabledTextColor(new Color(0, 0, 0));
        notesLine1Field.setEnabled(false);
        notesLine1Field.setName(STRINGS[138]);

        notesLine2Field.setBackground(new Color(255, 255, 254));
        notesLine2Field.setEditable(false);
        notesLine2Field.setFont(new Font(STRINGS[78], Font.PLAIN, 11));
        notesLine2Field.setDisabledTextColor(new Color(0, 0, 0));
        notesLine2Field.setEnabled(false);
        notesLine2Field.setName(STRINGS[51]);

        GroupLayout nameDetailsPanelLayout = new GroupLayout(nameDetailsPanel);
        nameDetailsPanel.setLayout(nameDetailsPanelLayout);
        nameDetailsPanelLayout.setHorizontalGroup(
            nameDetailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(notesLine1Field, GroupLayout.DEFAULT_SIZE, 384, Short.MAX_VALUE)
            .addComponent(notesLine2Field)
        );
        // The zero gap stacks the two note lines with no space between them, so they read as one
        // two-line block.
        nameDetailsPanelLayout.setVerticalGroup(
            nameDetailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(nameDetailsPanelLayout.createSequentialGroup()
                .addComponent(notesLine1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(notesLine2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout identityPanelLayout = new GroupLayout(identityPanel);
        identityPanel.setLayout(identityPanelLayout);
        // Rows are nested sequential groups; most fields in the number, date and name rows are
        // held at 123 pixels wide, the expiry field at 119, and surnameField takes its default
        // width.
        identityPanelLayout.setHorizontalGroup(
            identityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(identityPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(identityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(identityPanelLayout.createSequentialGroup()
                        .addGroup(identityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(identityPanelLayout.createSequentialGroup()
                                .addComponent(secondSurnameField, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(marriedSurnameField, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE))
                            .addGroup(identityPanelLayout.createSequentialGroup()
                                .addComponent(secondSurnameLabel)
                                .addGap(63, 63, 63)
                                .addComponent(marriedSurnameLabel)))
                        .addGap(11, 11, 11)
                        .addGroup(identityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(nationalityLabel)
                            .addComponent(nationalityField)))
                    .addGroup(identityPanelLayout.createSequentialGroup()
                        .addGroup(identityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cardNumberField, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cardNumberLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(identityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(issueDateLabel)
                            .addComponent(issueDateField, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE))
                        .addGroup(identityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(identityPanelLayout.createSequentialGroup()
                                .addGap(11, 11, 11)
                                .addComponent(expiryDateLabel)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, identityPanelLayout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 10, Short.MAX_VALUE)
                                .addComponent(expiryDateField, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE))))
                    .addComponent(notesLabel)
                    .addGroup(identityPanelLayout.createSequentialGroup()
                        .addGroup(identityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(firstNameField, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
                            .addComponent(firstNameLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(identityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(middleNameField, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
                            .addComponent(middleNameLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(identityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(identityPanelLayout.createSequentialGroup()
                                .addComponent(surnameLabel)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addComponent(surnameField)))
                    .addComponent(nameDetailsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Label rows and field rows alternate on shared baselines, and the fields are fixed at 17
        // pixels tall except expiryDateField, which keeps its default height.
        identityPanelLayout.setVerticalGroup(
            identityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, identityPanelLayout.createSequentialGroup()
                .addGroup(identityPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cardNumberLabel)
                    .addComponent(issueDateLabel)
                    .addComponent(expiryDateLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(identityPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cardNumberField, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addComponent(issueDateField, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addComponent(expiryDateField))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(identityPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(firstNameLabel)
                    .addComponent(middleNameLabel)
                    .addComponent(surnameLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(identityPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(firstNameField, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addComponent(middleNameField, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addComponent(surnameField, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(identityPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(secondSurnameLabel)
                    .addComponent(marriedSurnameLabel)
                    .addComponent(nationalityLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(identityPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(secondSurnameField, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addComponent(marriedSurnameField, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nationalityField, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(notesLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(nameDetailsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        addressPanel.setBorder(BorderFactory.createTitledBorder(STRINGS[48]));
        addressPanel.setName(STRINGS[53]);

        genderLabel.setText(STRINGS[77]);
        genderLabel.setName(STRINGS[61]);

        genderField.setBackground(new Color(255, 255, 254));
        genderField.setEditable(false);
        genderField.setDisabledTextColor(new Color(0, 0, 0));
        genderField.setEnabled(false);
        genderField.setName(STRINGS[147]);

        occupationLabel.setText(STRINGS[44]);
        occupationLabel.setName(STRINGS[16]);

        occupationField.setBackground(new Color(255, 255, 254));
        occupationField.setEditable(false);
        occupationField.setDisabledTextColor(new Color(0, 0, 0));
        occupationField.setEnabled(false);
        occupationField.setName(STRINGS[122]);

        birthPlaceLabel.setText(STRINGS[95]);
        birthPlaceLabel.setName(STRINGS[19]);

        birthPlaceField.setBackground(new Color(255, 255, 254));
        birthPlaceField.setEditable(false);
        birthPlaceField.setDisabledTextColor(new Color(0, 0, 0));
        birthPlaceField.setEnabled(false);
        birthPlaceField.setName(STRINGS[126]);

        reserveLabel.setText(STRINGS[165]);
        reserveLabel.setName(STRINGS[71]);

        reserveField.setBackground(new Color(255, 255, 254));
        reserveField.setEditable(false);
        reserveField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        reserveField.setDisabledTextColor(new Color(0, 0, 0));
        reserveField.setEnabled(false);
        reserveField.setName(STRINGS[109]);

        validityLabel.setText(STRINGS[23]);
        validityLabel.setName(STRINGS[123]);

        validityField.setBackground(new Color(255, 255, 254));
        validityField.setEditable(false);
        validityField.setDisabledTextColor(new Color(0, 0, 0));
        validityField.setEnabled(false);
        validityField.setName(STRINGS[36]);

        stateLabel.setText(STRINGS[8]);
        stateLabel.setName(STRINGS[24]);

        stateField.setBackground(new Color(255, 255, 254));
        stateField.setEditable(false);
        stateField.setDisabledTextColor(new Color(0, 0, 0));
        stateField.setEnabled(false);
        stateField.setName(STRINGS[166]);

        GroupLayout addressPanelLayout = new GroupLayout(addressPanel);
        addressPanel.setLayout(addressPanelLayout);
        // Top row: gender and occupation at 80 pixels, birth place and reserve at 90. Second row:
        // validity at 262 and state at 154, after a fixed 10-pixel left gap.
        addressPanelLayout.setHorizontalGroup(
            addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(addressPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(addressPanelLayout.createSequentialGroup()
                        .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(genderField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(genderLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(occupationLabel)
                            .addComponent(occupationField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(birthPlaceLabel)
                            .addComponent(birthPlaceField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(reserveLabel)
                            .addComponent(reserveField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(addressPanelLayout.createSequentialGroup()
                        .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(validityLabel)
                            .addComponent(validityField, GroupLayout.PREFERRED_SIZE, 262, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(stateLabel)
                            .addComponent(stateField, GroupLayout.PREFERRED_SIZE, 154, GroupLayout.PREFERRED_SIZE))))
                .addGap(0, 0, Short.MAX_VALUE))
        );
        addressPanelLayout.setVerticalGroup(
            addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(addressPanelLayout.createSequentialGroup()
                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(genderLabel)
                    .addComponent(occupationLabel)
                    .addComponent(birthPlaceLabel)
                    .addComponent(reserveLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(genderField)
                    .addComponent(occupationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(birthPlaceField)
                    .addComponent(reserveField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(validityLabel)
                    .addComponent(stateLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(stateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(validityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(14, 14, 14))
        );

        // A one-space title keeps the titled-border frame without any visible heading text.
        checkBoxPanel.setBorder(BorderFactory.createTitledBorder(" "));
        checkBoxPanel.setName(STRINGS[98]);

        canReadCheckBox.setText(STRINGS[79]);
        // Disabled and not focusable, so the box only displays what showCardData sets;
        // setOpaque(false) lets the panel behind it paint through.
        canReadCheckBox.setEnabled(false);
        canReadCheckBox.setFocusable(false);
        canReadCheckBox.setName(STRINGS[153]);
        canReadCheckBox.setOpaque(false);

        canWriteCheckBox.setText(STRINGS[82]);
        canWriteCheckBox.setEnabled(false);
        canWriteCheckBox.setFocusable(false);
        canWriteCheckBox.setName(STRINGS[154]);
        canWriteCheckBox.setOpaque(false);

        activeOfficerCheckBox.setText(STRINGS[179]);
        activeOfficerCheckBox.setEnabled(false);
        activeOfficerCheckBox.setFocusable(false);
        activeOfficerCheckBox.setName(STRINGS[113]);
        activeOfficerCheckBox.setOpaque(false);

        // A stretchable leading container gap pushes the three boxes to the right, followed by a
        // fixed 31-pixel gap.
        GroupLayout checkBoxPanelLayout = new GroupLayout(checkBoxPanel);
        checkBoxPanel.setLayout(checkBoxPanelLayout);
        checkBoxPanelLayout.setHorizontalGroup(
            checkBoxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, checkBoxPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(checkBoxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(canReadCheckBox)
                    .addComponent(canWriteCheckBox)
                    .addComponent(activeOfficerCheckBox))
                .addGap(31, 31, 31))
        );
        checkBoxPanelLayout.setVerticalGroup(
            checkBoxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(checkBoxPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(canReadCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(canWriteCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(activeOfficerCheckBox)
                .addContainerGap(24, Short.MAX_VALUE))
        );

        // Card tab: photo and identity panels side by side on top, address and check-box panels
        // below. The top pair share one height, because their parallel group is not resizable and
        // both may stretch to fill it.
        GroupLayout cardTabLayout = new GroupLayout(cardTab);
        cardTab.setLayout(cardTabLayout);
        cardTabLayout.setHorizontalGroup(
            cardTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(cardTabLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(cardTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(cardTabLayout.createSequentialGroup()
                        .addComponent(photoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(identityPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(cardTabLayout.createSequentialGroup()
                        .addComponent(addressPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(checkBoxPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        cardTabLayout.setVerticalGroup(
            cardTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(cardTabLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(cardTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(identityPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(photoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(cardTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(addressPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkBoxPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(46, Short.MAX_VALUE))
        );

        // Added first, so it is the tab selected when the dialog opens.
        tabbedPane.addTab(STRINGS[46], cardTab);

        detailsTab.setName(STRINGS[54]);

        issuePanel.setBorder(BorderFactory.createTitledBorder(STRINGS[160]));
        issuePanel.setName(STRINGS[31]);

        placeOfBirthLabel.setText(STRINGS[90]);
        placeOfBirthLabel.setName(STRINGS[60]);

        placeOfBirthField.setBackground(new Color(255, 255, 254));
        placeOfBirthField.setEditable(false);
        placeOfBirthField.setDisabledTextColor(new Color(0, 0, 0));
        placeOfBirthField.setEnabled(false);
        placeOfBirthField.setName(STRINGS[144]);

        dateOfIssueLabel.setText(STRINGS[84]);
        dateOfIssueLabel.setName(STRINGS[159]);

        dateOfIssueField.setBackground(new Color(255, 255, 254));
        dateOfIssueField.setEditable(false);
        dateOfIssueField.setDisabledTextColor(new Color(0, 0, 0));
        dateOfIssueField.setEnabled(false);
        dateOfIssueField.setName(STRINGS[93]);

        dateOfBirthLabel.setText(STRINGS[104]);
        dateOfBirthLabel.setName(STRINGS[37]);

        dateOfBirthField.setBackground(new Color(255, 255, 254));
        dateOfBirthField.setEditable(false);
        dateOfBirthField.setDisabledTextColor(new Color(0, 0, 0));
        dateOfBirthField.setEnabled(false);
        dateOfBirthField.setName(STRINGS[59]);

        GroupLayout issuePanelLayout = new GroupLayout(issuePanel);
        issuePanel.setLayout(issuePanelLayout);
        issuePanelLayout.setHorizontalGroup(
            issuePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(issuePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(issuePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(placeOfBirthField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addComponent(placeOfBirthLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(issuePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dateOfIssueField, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateOfIssueLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(issuePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dateOfBirthField, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateOfBirthLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // linkSize gives all three fields the width of the widest: 130, 123 and 129 pixels resolve
        // to 130 for each.
        issuePanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {dateOfBirthField, dateOfIssueField, placeOfBirthField});

        issuePanelLayout.setVerticalGroup(
            issuePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(issuePanelLayout.createSequentialGroup()
                .addGroup(issuePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(issuePanelLayout.createSequentialGroup()
                        .addComponent(dateOfIssueLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(issuePanelLayout.createSequentialGroup()
                        .addGroup(issuePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(placeOfBirthLabel)
                            .addComponent(dateOfBirthLabel, GroupLayout.Alignment.TRAILING))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(issuePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(placeOfBirthField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateOfIssueField)
                            .addComponent(dateOfBirthField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        datesPanel.setBorder(BorderFactory.createTitledBorder(STRINGS[99]));
        datesPanel.setName(STRINGS[55]);

        titleLabel.setText(STRINGS[171]);
        titleLabel.setName(STRINGS[169]);

        titleField.setBackground(new Color(255, 255, 254));
        titleField.setEditable(false);
        titleField.setDisabledTextColor(new Color(0, 0, 0));
        titleField.setEnabled(false);
        titleField.setName(STRINGS[85]);

        documentNumberLabel.setText(STRINGS[119]);
        documentNumberLabel.setName(STRINGS[163]);

        documentNumberField.setBackground(new Color(255, 255, 254));
        documentNumberField.setEditable(false);
        documentNumberField.setDisabledTextColor(new Color(0, 0, 0));
        documentNumberField.setEnabled(false);
        documentNumberField.setName(STRINGS[81]);

        GroupLayout datesPanelLayout = new GroupLayout(datesPanel);
        datesPanel.setLayout(datesPanelLayout);
        datesPanelLayout.setHorizontalGroup(
            datesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(datesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(datesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(titleField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addComponent(titleLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(datesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(documentNumberLabel)
                    .addComponent(documentNumberField, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Links fields of 130 and 123 pixels, so both end up 130 pixels wide.
        datesPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {documentNumberField, titleField});

        datesPanelLayout.setVerticalGroup(
            datesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(datesPanelLayout.createSequentialGroup()
                .addGroup(datesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(titleLabel)
                    .addComponent(documentNumberLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(datesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(titleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(documentNumberField))
                .addContainerGap())
        );

        personalPanel.setBorder(BorderFactory.createTitledBorder(STRINGS[103]));
        personalPanel.setName(STRINGS[111]);

        fatherNameLabel.setText(STRINGS[30]);
        fatherNameLabel.setName(STRINGS[114]);

        fatherNameField.setBackground(new Color(255, 255, 254));
        fatherNameField.setEditable(false);
        fatherNameField.setDisabledTextColor(new Color(0, 0, 0));
        fatherNameField.setEnabled(false);
        fatherNameField.setName(STRINGS[96]);

        provinceLabel.setText(STRINGS[45]);
        provinceLabel.setName(STRINGS[173]);

        provinceField.setBackground(new Color(255, 255, 254));
        provinceField.setEditable(false);
        provinceField.setDisabledTextColor(new Color(0, 0, 0));
        provinceField.setEnabled(false);
        provinceField.setName(STRINGS[6]);

        districtLabel.setText(STRINGS[112]);
        districtLabel.setName(STRINGS[170]);

        districtField.setBackground(new Color(255, 255, 254));
        districtField.setEditable(false);
        districtField.setDisabledTextColor(new Color(0, 0, 0));
        districtField.setEnabled(false);
        districtField.setName(STRINGS[148]);

        cityLabel.setText(STRINGS[120]);
        cityLabel.setName(STRINGS[102]);

        cityField.setBackground(new Color(255, 255, 254));
        cityField.setEditable(false);
        cityField.setDisabledTextColor(new Color(0, 0, 0));
        cityField.setEnabled(false);
        cityField.setName(STRINGS[76]);

        cedulaNumberLabel.setText(STRINGS[34]);
        cedulaNumberLabel.setName(STRINGS[80]);

        cedulaNumberField.setBackground(new Color(255, 255, 254));
        cedulaNumberField.setEditable(false);
        cedulaNumberField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        cedulaNumberField.setDisabledTextColor(new Color(0, 0, 0));
        cedulaNumberField.setEnabled(false);
        cedulaNumberField.setName(STRINGS[151]);

        cedulaMunicipalityLabel.setText(STRINGS[146]);
        cedulaMunicipalityLabel.setName(STRINGS[32]);

        cedulaMunicipalityField.setBackground(new Color(255, 255, 254));
        cedulaMunicipalityField.setEditable(false);
        cedulaMunicipalityField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        cedulaMunicipalityField.setDisabledTextColor(new Color(0, 0, 0));
        cedulaMunicipalityField.setEnabled(false);
        cedulaMunicipalityField.setName(STRINGS[161]);

        cedulaDepartmentLabel.setText(STRINGS[75]);
        cedulaDepartmentLabel.setName(STRINGS[27]);

        cedulaDepartmentField.setBackground(new Color(255, 255, 254));
        cedulaDepartmentField.setEditable(false);
        cedulaDepartmentField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        cedulaDepartmentField.setDisabledTextColor(new Color(0, 0, 0));
        cedulaDepartmentField.setEnabled(false);
        cedulaDepartmentField.setName(STRINGS[115]);

        GroupLayout personalPanelLayout = new GroupLayout(personalPanel);
        personalPanel.setLayout(personalPanelLayout);
        personalPanelLayout.setHorizontalGroup(
            personalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(personalPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(personalPanelLayout.createSequentialGroup()
                        .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(fatherNameLabel)
                            .addComponent(fatherNameField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(provinceField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addComponent(provinceLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(districtField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addComponent(districtLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cityField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cityLabel)))
                    .addGroup(personalPanelLayout.createSequentialGroup()
                        .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cedulaNumberLabel)
                            .addComponent(cedulaNumberField, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cedulaMunicipalityField, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cedulaMunicipalityLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cedulaDepartmentLabel)
                            .addComponent(cedulaDepartmentField, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(71, Short.MAX_VALUE))
        );

        // Links the three cedula fields, sized 55, 54 and 58, so each becomes 58 pixels wide.
        personalPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cedulaMunicipalityField, cedulaNumberField, cedulaDepartmentField});

        personalPanelLayout.setVerticalGroup(
            personalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(personalPanelLayout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(districtLabel)
                    .addComponent(cityLabel)
                    .addComponent(provinceLabel)
                    .addComponent(fatherNameLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(districtField)
                        .addComponent(cityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(provinceField)
                        .addComponent(fatherNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cedulaNumberLabel)
                    .addComponent(cedulaMunicipalityLabel)
                    .addComponent(cedulaDepartmentLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cedulaNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cedulaMunicipalityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cedulaDepartmentField))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        flagsContainer.setBorder(BorderFactory.createTitledBorder(STRINGS[87]));
        flagsContainer.setName(STRINGS[41]);

        flagsPanel.setBorder(BorderFactory.createTitledBorder(STRINGS[110]));
        flagsPanel.setName(STRINGS[10]);

        // Disabled so the box serves only as an indicator set by showCardData; unlike the three
        // card-tab boxes, these keep the default focus and opacity settings.
        identificationCheckBox.setText(STRINGS[116]);
        identificationCheckBox.setEnabled(false);
        identificationCheckBox.setName(STRINGS[131]);

        dataCheckBox.setText(STRINGS[97]);
        dataCheckBox.setEnabled(false);
        dataCheckBox.setName(STRINGS[145]);

        fingerIndexCheckBox.setText(STRINGS[124]);
        fingerIndexCheckBox.setEnabled(false);
        fingerIndexCheckBox.setName(STRINGS[142]);

        activatedFingerCheckBox.setText(STRINGS[49]);
        activatedFingerCheckBox.setEnabled(false);
        activatedFingerCheckBox.setName(STRINGS[26]);

        exCheckBox.setText(STRINGS[168]);
        exCheckBox.setEnabled(false);
        exCheckBox.setName(STRINGS[136]);

        GroupLayout flagsPanelLayout = new GroupLayout(flagsPanel);
        flagsPanel.setLayout(flagsPanelLayout);
        // The five flag boxes sit in one row, packed from the left by a trailing flexible
        // container gap.
        flagsPanelLayout.setHorizontalGroup(
            flagsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, flagsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(identificationCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dataCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(fingerIndexCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(activatedFingerCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exCheckBox)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // No container gaps vertically; flagsContainer fixes this panel at 43 pixels tall.
        flagsPanelLayout.setVerticalGroup(
            flagsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(flagsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(exCheckBox)
                .addComponent(activatedFingerCheckBox)
                .addComponent(fingerIndexCheckBox)
                .addComponent(dataCheckBox)
                .addComponent(identificationCheckBox))
        );

        extraFlagsPanel.setBorder(BorderFactory.createTitledBorder(STRINGS[174]));
        extraFlagsPanel.setName(STRINGS[156]);

        cancelledCheckBox.setText(STRINGS[130]);
        cancelledCheckBox.setEnabled(false);
        cancelledCheckBox.setName(STRINGS[132]);

        missingCardCheckBox.setText(STRINGS[13]);
        missingCardCheckBox.setEnabled(false);
        missingCardCheckBox.setName(STRINGS[155]);

        legalInstructionCheckBox.setText(STRINGS[135]);
        legalInstructionCheckBox.setEnabled(false);
        legalInstructionCheckBox.setName(STRINGS[101]);

        unknownCardCheckBox.setText(STRINGS[164]);
        unknownCardCheckBox.setEnabled(false);
        unknownCardCheckBox.setName(STRINGS[175]);

        numberedCardCheckBox.setText(STRINGS[73]);
        numberedCardCheckBox.setEnabled(false);
        numberedCardCheckBox.setName(STRINGS[105]);

        GroupLayout extraFlagsPanelLayout = new GroupLayout(extraFlagsPanel);
        extraFlagsPanel.setLayout(extraFlagsPanelLayout);
        // Starts with a fixed 4-pixel gap, and uses a wider unrelated-component gap after the
        // first box than between the others.
        extraFlagsPanelLayout.setHorizontalGroup(
            extraFlagsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(extraFlagsPanelLayout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addComponent(cancelledCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(missingCardCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(legalInstructionCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(unknownCardCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(numberedCardCheckBox)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        extraFlagsPanelLayout.setVerticalGroup(
            extraFlagsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(extraFlagsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(cancelledCheckBox)
                .addComponent(missingCardCheckBox)
                .addComponent(legalInstructionCheckBox)
                .addComponent(numberedCardCheckBox)
                .addComponent(unknownCardCheckBox))
        );

        GroupLayout flagsContainerLayout = new GroupLayout(flagsContainer);
        flagsContainer.setLayout(flagsContainerLayout);
        flagsContainerLayout.setHorizontalGroup(
            flagsContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(flagsContainerLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(flagsContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(flagsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(extraFlagsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // flagsPanel is held at 43 pixels, while extraFlagsPanel takes its preferred height.
        flagsContainerLayout.setVerticalGroup(
            flagsContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(flagsContainerLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(flagsPanel, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(extraFlagsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout detailsTabLayout = new GroupLayout(detailsTab);
        detailsTab.setLayout(detailsTabLayout);
        detailsTabLayout.setHorizontalGroup(
            detailsTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailsTabLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(detailsTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(datesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(personalPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(flagsContainer, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(issuePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Stacks the issue (69 pixels), dates (67) and personal (125) panels at fixed heights
        // above the flags container, which takes its preferred height.
        detailsTabLayout.setVerticalGroup(
            detailsTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailsTabLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(issuePanel, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(datesPanel, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(personalPanel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(flagsContainer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Second tab, and the last one still shown after the constructor removes secondTab.
        tabbedPane.addTab(STRINGS[139], detailsTab);

        // Built and filled with panels here, though the constructor removes it from the pane as
        // soon as initComponents returns.
        secondTab.setName(STRINGS[91]);

        documentPanel.setBorder(BorderFactory.createTitledBorder(STRINGS[133]));
        documentPanel.setName(STRINGS[69]);

        documentTypeLabel.setText(STRINGS[167]);
        documentTypeLabel.setName(STRINGS[47]);

        documentTypeField.setBackground(new Color(255, 255, 254));
        documentTypeField.setEditable(false);
        documentTypeField.setDisabledTextColor(new Color(0, 0, 0));
        documentTypeField.setEnabled(false);
        documentTypeField.setName(STRINGS[7]);

        issuerLabel.setText(STRINGS[67]);
        issuerLabel.setName(STRINGS[50]);

        issuerField.setBackground(new Color(255, 255, 254));
        issuerField.setEditable(false);
        issuerField.setDisabledTextColor(new Color(0, 0, 0));
        issuerField.setEnabled(false);
        issuerField.setName(STRINGS[141]);

        remarksLabel.setText(STRINGS[129]);
        remarksLabel.setName(STRINGS[125]);

        etchedPanel.setBorder(BorderFactory.createEtchedBorder());
        etchedPanel.setName(STRINGS[40]);

        issuerPositionField.setBackground(new Color(255, 255, 254));
        issuerPositionField.setEditable(false);
        issuerPositionField.setDisabledTextColor(new Color(0, 0, 0));
        issuerPositionField.setEnabled(false);
        issuerPositionField.setName(STRINGS[108]);

        issuerNameField.setBackground(new Color(255, 255, 254));
        issuerNameField.setEditable(false);
        issuerNameField.setDisabledTextColor(new Color(0, 0, 0));
        issuerNameField.setEnabled(false);
        issuerNameField.setName(STRINGS[56]);

        GroupLayout etchedPanelLayout = new GroupLayout(etchedPanel);
        etchedPanel.setLayout(etchedPanelLayout);
        etchedPanelLayout.setHorizontalGroup(
            etchedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(etchedPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(etchedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(issuerNameField, GroupLayout.DEFAULT_SIZE, 265, Short.MAX_VALUE)
                    .addComponent(issuerPositionField))
                .addContainerGap())
        );
        etchedPanelLayout.setVerticalGroup(
            etchedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, etchedPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(issuerPositionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(issuerNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        documentValidityLabel.setText(STRINGS[28]);
        documentValidityLabel.setName(STRINGS[180]);

        documentValidityField.setBackground(new Color(255, 255, 254));
        documentValidityField.setEditable(false);
        documentValidityField.setDisabledTextColor(new Color(0, 0, 0));
        documentValidityField.setEnabled(false);
        documentValidityField.setName(STRINGS[38]);

        documentStateLabel.setText(STRINGS[158]);
        documentStateLabel.setName(STRINGS[117]);

        documentStateField.setBackground(new Color(255, 255, 254));
        documentStateField.setEditable(false);
        documentStateField.setDisabledTextColor(new Color(0, 0, 0));
        documentStateField.setEnabled(false);
        documentStateField.setName(STRINGS[70]);

        GroupLayout documentPanelLayout = new GroupLayout(documentPanel);
        documentPanel.setLayout(documentPanelLayout);
        // Three columns: type label and the etched issuer box, then the type, issuer and validity
        // column, then the state and remarks column, with an 18-pixel gap between the last two.
        documentPanelLayout.setHorizontalGroup(
            documentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(documentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(documentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(documentTypeLabel)
                    .addComponent(etchedPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(documentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(documentValidityField, GroupLayout.DEFAULT_SIZE, 107, Short.MAX_VALUE)
                    .addComponent(documentValidityLabel)
                    .addComponent(issuerLabel)
                    .addComponent(documentTypeField))
                .addGap(18, 18, 18)
                .addGroup(documentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(documentStateLabel)
                    .addComponent(remarksLabel)
                    .addComponent(documentStateField, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE)
                    .addComponent(issuerField))
                .addContainerGap(56, Short.MAX_VALUE))
        );
        documentPanelLayout.setVerticalGroup(
            documentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(documentPanelLayout.createSequentialGroup()
                .addGroup(documentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(documentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(issuerLabel)
                        .addComponent(remarksLabel))
                    .addComponent(documentTypeLabel, GroupLayout.Alignment.TRAILING))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(documentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(documentPanelLayout.createSequentialGroup()
                        .addGroup(documentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(documentTypeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(issuerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(documentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(documentValidityLabel)
                            .addComponent(documentStateLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(documentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(documentValidityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(documentStateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(etchedPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(18, Short.MAX_VALUE))
        );

        notePanel.setBorder(BorderFactory.createTitledBorder(STRINGS[15]));
        notePanel.setName(STRINGS[107]);

        remarksField.setBackground(new Color(255, 255, 254));
        remarksField.setEditable(false);
        remarksField.setDisabledTextColor(new Color(0, 0, 0));
        remarksField.setEnabled(false);
        remarksField.setName(STRINGS[25]);

        GroupLayout notePanelLayout = new GroupLayout(notePanel);
        notePanel.setLayout(notePanelLayout);
        notePanelLayout.setHorizontalGroup(
            notePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, notePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(remarksField)
                .addContainerGap())
        );
        notePanelLayout.setVerticalGroup(
            notePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(notePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(remarksField)
                .addContainerGap())
        );

        GroupLayout secondTabLayout = new GroupLayout(secondTab);
        secondTab.setLayout(secondTabLayout);
        secondTabLayout.setHorizontalGroup(
            secondTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, secondTabLayout.createSequentialGroup()
                .addGroup(secondTabLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(notePanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(documentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        secondTabLayout.setVerticalGroup(
            secondTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(secondTabLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(documentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(notePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(216, Short.MAX_VALUE))
        );

        // Added third, so removing it later leaves the card and details tabs at their original
        // positions.
        tabbedPane.addTab(STRINGS[18], secondTab);

        // getResource resolves the name relative to this class's package unless it starts with a
        // slash, and returns null when nothing is found there, so the logo image must be shipped
        // with the classes.
        logoLabel.setIcon(new ImageIcon(getClass().getResource(STRINGS[22])));
        logoLabel.setName(STRINGS[150]);

        GroupLayout footerPanelLayout = new GroupLayout(footerPanel);
        footerPanel.setLayout(footerPanelLayout);
        // Two rows: the logo on the left with the close and OK buttons (81 and 79 pixels wide)
        // pushed right, and the tabbed pane on a row of its own.
        footerPanelLayout.setHorizontalGroup(
            footerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(footerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(logoLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(closeButton, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(footerPanelLayout.createSequentialGroup()
                .addComponent(tabbedPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        // Tab pane fixed at 459 pixels tall above the button row; the bottom gap prefers 12 pixels
        // but can shrink to zero or grow.
        footerPanelLayout.setVerticalGroup(
            footerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(footerPanelLayout.createSequentialGroup()
                .addComponent(tabbedPane, GroupLayout.PREFERRED_SIZE, 459, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(footerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, footerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(okButton)
                        .addComponent(closeButton))
                    .addComponent(logoLabel))
                .addGap(0, 12, Short.MAX_VALUE))
        );

        // Content pane: the footer panel, which holds the tabs, sits above the full-width status
        // bar.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(statusBarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(footerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(footerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(statusBarPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // pack sizes the non-resizable dialog from these preferred sizes and gives photoLabel the
        // bounds that showCardData later scales photos to.
        pack();
    }

    /**
     * Private target of the static onWindowClosing accessor; it delegates to closeDPIInfoBox, so a
     * window close releases the reader and disposes the dialog.
     */
    private void onWindowClosing(WindowEvent evt) {
        this.closeDPIInfoBox();
    }

    // Accessors used by the dialog's listener and task classes

    static JLabel getStatusLabel(DPIReaderInfoView view) {
        // These static package accessors let the separate listener and task classes, which hold a
        // view instance, reach its private widgets and state without widening the fields'
        // visibility.
        return view.statusLabel;
    }

    static int setFrameIndex(DPIReaderInfoView view, int frameIndex) {
        // Returns the value just stored, so a caller can set the index and use it in one
        // expression; no range check against frameIcons is made.
        view.frameIndex = frameIndex;
        return frameIndex;
    }

    static int getFrameIndex(DPIReaderInfoView view) {
        // Reads the index last written through setFrameIndex, zero before any write.
        return view.frameIndex;
    }

    static Icon[] getFrameIcons(DPIReaderInfoView view) {
        // Returns the view's own array, so writes by a caller change the icons this view holds.
        return view.frameIcons;
    }

    static JLabel getProgressLabel(DPIReaderInfoView view) {
        // The label that initTimersAndIcons set to defaultIcon.
        return view.progressLabel;
    }

    static Timer getIconTimer(DPIReaderInfoView view) {
        // Null only if this is called before initTimersAndIcons has run in the constructor.
        return view.iconTimer;
    }

    static JProgressBar getProgressBar(DPIReaderInfoView view) {
        // The bar starts hidden; making it visible is left to code holding this reference.
        return view.progressBar;
    }

    static Icon getDefaultIcon(DPIReaderInfoView view) {
        // The icon loaded at startup and first shown on progressLabel.
        return view.defaultIcon;
    }

    static Timer getAnimTimer(DPIReaderInfoView view) {
        // The one-shot timer; each start fires its listener once.
        return view.animTimer;
    }

    static CardReader getCardReader(DPIReaderInfoView view) {
        // May be null if the connection in the constructor failed, so callers must check before
        // use.
        return view.cardReader;
    }

    static void clearFields(DPIReaderInfoView view) {
        // The widgets it resets are Swing components, which Swing requires to be used on the event
        // dispatch thread, so a background caller has to hand this call to that thread.
        view.clearFields();
    }

    static void showCardData(DPIReaderInfoView view, DpiRecord record) {
        // The same threading rule applies; a null record is handled inside showCardData with an
        // error dialog and no field changes.
        view.showCardData(record);
    }

    static void onWindowClosing(DPIReaderInfoView view, WindowEvent evt) {
        // Entry point for a window-closing handler; the path ends in closeDPIInfoBox, which closes
        // the reader if present and disposes the dialog.
        view.onWindowClosing(evt);
    }
}
