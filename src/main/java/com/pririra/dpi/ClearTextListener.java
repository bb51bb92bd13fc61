/*
 * Clears the status label of the info view it was built with each time its action event fires.
 */
package com.pririra.dpi;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearTextListener implements ActionListener {
    final DPIReaderInfoView infoView;

    ClearTextListener(DPIReaderInfoView infoView) {
        this.infoView = infoView;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        DPIReaderInfoView.getStatusLabel(this.infoView).setText("");
    }
}
