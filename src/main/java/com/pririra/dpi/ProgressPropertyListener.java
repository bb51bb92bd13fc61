/*
 * Turns property-change events into updates of the info view's progress widgets. The event's
 * property name is compared against four decoded names. One starts the frame animation and shows
 * an indeterminate bar, and one stops the animation and hides and resets the bar. One copies a
 * text value into the status label and restarts the other timer, and one shows a determinate bar
 * at an integer value. Names that match none of them are ignored.
 */
package com.pririra.dpi;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ProgressPropertyListener implements PropertyChangeListener {
    final DPIReaderInfoView infoView;
    private static final String[] TEXTS;

    // Decodes the XOR-masked string table.
    static {
        String[] encoded = { "", "", "", "" };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int key;
                // The key index is the position modulo 5, so position 6 uses 33.
                switch (pos % 5) {
                    case 0:
                        key = 5;
                        break;
                    case 1:
                        key = 33;
                        break;
                    case 2:
                        key = 94;
                        break;
                    case 3:
                        key = 101;
                        break;
                    default:
                        key = 16;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
            }
            decoded[index] = new String(chars).intern();
        }
        TEXTS = decoded;
    }

    ProgressPropertyListener(DPIReaderInfoView infoView) {
        this.infoView = infoView;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        String propertyName = e.getPropertyName();
        if (TEXTS[1].equals(propertyName)) {
            // The frame reset is skipped while the icon timer is already running, so repeated
            // start events do not jump the animation back to frame 0.
            if (!DPIReaderInfoView.getIconTimer(this.infoView).isRunning()) {
                DPIReaderInfoView.getProgressLabel(this.infoView).setIcon(DPIReaderInfoView.getFrameIcons(this.infoView)[0]);
                DPIReaderInfoView.setFrameIndex(this.infoView, 0);
                DPIReaderInfoView.getIconTimer(this.infoView).start();
            }
            DPIReaderInfoView.getProgressBar(this.infoView).setVisible(true);
            DPIReaderInfoView.getProgressBar(this.infoView).setIndeterminate(true);
            return;
        }

        if (TEXTS[2].equals(propertyName)) {
            DPIReaderInfoView.getIconTimer(this.infoView).stop();
            DPIReaderInfoView.getProgressLabel(this.infoView).setIcon(DPIReaderInfoView.getDefaultIcon(this.infoView));
            DPIReaderInfoView.getProgressBar(this.infoView).setVisible(false);
            DPIReaderInfoView.getProgressBar(this.infoView).setValue(0);
            return;
        }

        if (TEXTS[0].equals(propertyName)) {
            String newValue = (String) e.getNewValue();
            // A null value is shown as an empty string. Restarting the timer cancels its pending
            // tick and counts its delay again from this latest message.
            DPIReaderInfoView.getStatusLabel(this.infoView).setText(newValue != null ? newValue : "");
            DPIReaderInfoView.getAnimTimer(this.infoView).restart();
            return;
        }

        if (TEXTS[3].equals(propertyName)) {
            // Unboxing requires a non-null Integer; a null or any other type throws here.
            int newValue = (Integer) e.getNewValue();
            DPIReaderInfoView.getProgressBar(this.infoView).setVisible(true);
            DPIReaderInfoView.getProgressBar(this.infoView).setIndeterminate(false);
            // Leaving indeterminate mode first lets the bar show this value; on the default 0 to
            // 100 range, 40 fills it to 40 percent.
            DPIReaderInfoView.getProgressBar(this.infoView).setValue(newValue);
        }
    }
}
