/*
 * Dialog that lets the user pick one card reader from the list held in AppSettings and store the
 * choice back there. The constructor builds the components and bindings, wires the Enter and
 * Escape keys, attaches the framework actions and resource texts, and finally copies the reader
 * names into an observable list bound to the combo box. Accepting writes the selected name to
 * AppSettings and closes the dialog. Cancelling, or closing the window, only disposes it.
 */
package com.pririra.dpi;

import com.pririra.commons.gui.AppHelper;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DPIReaderOptionsView extends javax.swing.JDialog {
    /**
     * Used by acceptOptions to record the reader name that ends up stored.
     */
    static final Logger log = LoggerFactory.getLogger(DPIReaderOptionsView.class);
    /**
     * Decoded text table of eleven entries: action keys, resource keys, title, label and button
     * texts, the binding expression and property name, and a log prefix.
     */
    private static final String[] TEXTS;
    private org.jdesktop.application.Application application;
    private JButton cancelButton;
    /**
     * Its items come only from the binding to readerNames, so a combo index is also a readerNames
     * index.
     */
    private JComboBox readerCombo;
    private JLabel infoLabel;
    private JPanel panel;
    private JButton okButton;
    /**
     * Observable list created in initComponents; the combo binding follows additions to it, which
     * is how loadReaders fills the combo.
     */
    private List<String> readerNames;
    /**
     * Groups the combo and property bindings so they are activated together at the end of
     * initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    // Decodes the XOR-masked string table.
    static {
        String[] encoded = { "", "", "", "", "", "", "", "", "", "", "" };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int key;
                // The key cycles with period five: position 9 gives 9 % 5 = 4, the default branch,
                // so 53 is used.
                switch (pos % 5) {
                    case 0:
                        key = 45;
                        break;
                    case 1:
                        key = 55;
                        break;
                    case 2:
                        key = 117;
                        break;
                    case 3:
                        key = 59;
                        break;
                    default:
                        key = 53;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
            }
            decoded[index] = new String(chars).intern();
        }
        TEXTS = decoded;
    }

    /** Creates new form DPIReaderOptionsView */
    public DPIReaderOptionsView(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Must run first, because the later steps use okButton, cancelButton, readerCombo and
        // readerNames, which it creates.
        initComponents();
        configureKeys();
        initActions();
        // Runs after the bindings are bound, so each added name reaches the combo before a saved
        // selection is applied.
        loadReaders();
    }

    private void configureKeys() {
        // Pressing Enter anywhere in the dialog triggers okButton.
        this.getRootPane().setDefaultButton(this.okButton);
        // Escape handling is delegated to AppHelper with cancelButton as its target.
        AppHelper.setCancelOnEscape(this, this.cancelButton);
    }

    private void initActions() {
        application = org.jdesktop.application.Application.getInstance();
        org.jdesktop.application.ApplicationContext appContext = this.application.getContext();
        // The action map is built from this object's @Action methods, cancelOptions and
        // acceptOptions, and the buttons pick them up by key.
        ActionMap appActionMap = appContext.getActionMap(this);
        this.cancelButton.setAction(appActionMap.get(TEXTS[2]));
        this.okButton.setAction(appActionMap.get(TEXTS[3]));
        org.jdesktop.application.ResourceMap resourceMap = appContext.getResourceMap(DPIReaderOptionsView.class);
        // Texts are set after setAction because setAction replaces a button's text with the
        // action's own; these resource strings then override it, along with the texts from
        // initComponents.
        this.cancelButton.setText(resourceMap.getString(TEXTS[0]));
        this.okButton.setText(resourceMap.getString(TEXTS[1]));
    }

    private void loadReaders() {
        AppSettings props = AppSettings.getInstance();
        // addAll fires list events that the combo binding turns into items. AppSettings.setReaders
        // must have supplied a list before the dialog is built.
        this.readerNames.addAll(props.getReaders());
        // A saved name that matches no item leaves the current selection unchanged.
        this.readerCombo.setSelectedItem(props.getReaderName());
    }

    @Action
    public void cancelOptions() {
        // Only releases the dialog; AppSettings keeps its earlier reader name.
        this.dispose();
    }

    @Action
    public void acceptOptions() {
        AppSettings props = AppSettings.getInstance();
        // A negative index means nothing is selected, and the stored name is left as it was.
        // Otherwise, for example, the third entry gives index 2 and stores readerNames.get(2).
        if (this.readerCombo.getSelectedIndex() >= 0) {
            props.setReaderName(this.readerNames.get(this.readerCombo.getSelectedIndex()));
        }
        // Logs the stored name even when this call did not change it.
        log.debug(TEXTS[10] + props.getReaderName());
        this.dispose();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // Observable, so the combo binding below is told of later additions; a plain ArrayList
        // would not notify it.
        readerNames = org.jdesktop.observablecollections.ObservableCollections.observableList(new ArrayList<String>());
        panel = new JPanel();
        infoLabel = new JLabel();
        readerCombo = new JComboBox();
        okButton = new JButton();
        cancelButton = new JButton();

        // With DISPOSE_ON_CLOSE, the window close button has the same effect as cancelOptions and
        // leaves the settings untouched.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(TEXTS[6]);
        setResizable(false);

        panel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

        infoLabel.setText(TEXTS[7]);

        // Two-way binding of the list to the combo's items; the last argument is the binding's
        // name.
        org.jdesktop.swingbinding.JComboBoxBinding jComboBoxBinding = org.jdesktop.swingbinding.SwingBindings.createJComboBoxBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, readerNames, readerCombo, "");
        bindingGroup.addBinding(jComboBoxBinding);
        org.jdesktop.beansbinding.ELProperty eLProperty = org.jdesktop.beansbinding.ELProperty.create(TEXTS[5]);
        // Two-way binding between a property of this dialog, given by an expression from the text
        // table, and a combo property named in the same table.
        org.jdesktop.beansbinding.AutoBinding autoBinding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, readerCombo, org.jdesktop.beansbinding.BeanProperty.create(TEXTS[9]));
        bindingGroup.addBinding(autoBinding);

        GroupLayout panelLayout = new GroupLayout(panel);
        panel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addComponent(infoLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(readerCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(infoLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(readerCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        okButton.setText(TEXTS[4]);

        cancelButton.setText(TEXTS[8]);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 228, Short.MAX_VALUE)
                        .addComponent(cancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Activates every binding in the group at once; before this call the combo does not follow
        // readerNames.
        bindingGroup.bind();

        // Sizes the dialog to the layouts' preferred sizes, and since it is not resizable, that
        // size stays.
        pack();
    }

}
