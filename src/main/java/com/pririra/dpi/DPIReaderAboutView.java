/*
 * Builds a small dialog that cannot be resized, with the application title and version from the
 * application's resource map stacked above a close button, all centred in one column. The button's
 * action is the closeAboutBox method, found through its @Action annotation. Enter or Escape also
 * clicks it, which disposes the dialog.
 */
package com.pririra.dpi;

import com.pririra.commons.gui.AppHelper;

import java.awt.Frame;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ApplicationContext;
import org.jdesktop.application.ResourceMap;

/**
 * The program's About box.
 */
public class DPIReaderAboutView extends javax.swing.JDialog {
    private JButton closeButton;

    public DPIReaderAboutView(Frame parent, boolean modal) {
        super(parent, modal);
        ApplicationContext context = Application.getInstance().getContext();
        ResourceMap resourceMap = context.getResourceMap();
        JLabel titleLabel = new JLabel(resourceMap.getString("Application.title"));
        JLabel versionLabel = new JLabel(resourceMap.getString("Application.version"));
        // The action map built for this object holds the @Action method under its name, so
        // renaming closeAboutBox breaks this lookup.
        closeButton = new JButton(context.getActionMap(this).get("closeAboutBox"));

        setTitle(resourceMap.getString("Application.title"));
        setResizable(false);
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(titleLabel)
                .addComponent(versionLabel)
                .addComponent(closeButton));
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addComponent(titleLabel)
                .addComponent(versionLabel)
                .addComponent(closeButton));
        // pack sizes the dialog to the layout before it is shown, and because the dialog is not
        // resizable that size stays.
        pack();

        getRootPane().setDefaultButton(closeButton);
        AppHelper.setCancelOnEscape(this, closeButton);
    }

    @Action
    public void closeAboutBox() {
        dispose();
    }
}
