package com.pririra.commons.gui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * Helpers shared by the program's windows.
 */
public class AppHelper {

    private AppHelper() {}

    /** Shows an error message box. */
    public static void showErrorMessage(Component parent, String title, String message) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
    }

    /** Shows an error message box with the text of the exception that caused it. */
    public static void showErrorMessage(Component parent, String title, String message, Throwable ex) {
        showErrorMessage(parent, title, message + "\n" + ex);
    }

    /** Makes the Escape key click the given button of the dialog. */
    public static void setCancelOnEscape(JDialog dialog, final JButton cancelButton) {
        dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
        dialog.getRootPane().getActionMap().put("cancel", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancelButton.doClick();
            }
        });
    }
}
