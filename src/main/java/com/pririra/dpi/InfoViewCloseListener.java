/*
 * Forwards the info view's window-closed event to its onWindowClosing handler; other window events
 * fall through to the adapter's empty methods.
 */
package com.pririra.dpi;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class InfoViewCloseListener extends WindowAdapter {
    final DPIReaderInfoView infoView;

    InfoViewCloseListener(DPIReaderInfoView infoView) {
        super();
        this.infoView = infoView;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        DPIReaderInfoView.onWindowClosing(infoView, e);
    }
}
