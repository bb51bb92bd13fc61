package com.pririra.dpi;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IconCycleListener implements ActionListener {
    final DPIReaderInfoView infoView;

    IconCycleListener(DPIReaderInfoView infoView) {
        this.infoView = infoView;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        infoView.iconCounter = (infoView.iconCounter + 1) % infoView.icons.length;
        infoView.iconLabel.setIcon(infoView.icons[infoView.iconCounter]);
    }
}
