/*
 * Advances the info view's animation frame on each event and shows that frame on the progress
 * label. The index wraps modulo the frame count: with 4 frames, index 3 becomes (3 + 1) % 4 = 0.
 */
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
        DPIReaderInfoView.setFrameIndex(infoView,
                (DPIReaderInfoView.getFrameIndex(infoView) + 1) % DPIReaderInfoView.getFrameIcons(infoView).length);
        DPIReaderInfoView.getProgressLabel(infoView).setIcon(
                DPIReaderInfoView.getFrameIcons(infoView)[DPIReaderInfoView.getFrameIndex(infoView)]);
    }
}
