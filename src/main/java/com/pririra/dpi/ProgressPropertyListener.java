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
        boolean flag = DPIReaderApp.stateFlag;
        String propertyName = e.getPropertyName();
        if (TEXTS[1].equals(propertyName)) {
            if (!this.infoView.iconTimer.isRunning()) {
                this.infoView.iconLabel.setIcon(this.infoView.icons[0]);
                this.infoView.iconCounter = 0;
                this.infoView.iconTimer.start();
            }
            this.infoView.progressBar.setVisible(true);
            this.infoView.progressBar.setIndeterminate(true);
            if (!flag) {
                return;
            }
        }

        if (TEXTS[2].equals(propertyName)) {
            this.infoView.iconTimer.stop();
            this.infoView.iconLabel.setIcon(this.infoView.initIcon);
            this.infoView.progressBar.setVisible(false);
            this.infoView.progressBar.setValue(0);
            if (!flag) {
                return;
            }
        }

        if (TEXTS[0].equals(propertyName)) {
            String newValue = (String) e.getNewValue();
            this.infoView.textArea.setText(newValue != null ? newValue : "");
            this.infoView.scrollTimer.restart();
            if (!flag) {
                return;
            }
        }

        if (TEXTS[3].equals(propertyName)) {
            int newValue = (Integer) e.getNewValue();
            this.infoView.progressBar.setVisible(true);
            this.infoView.progressBar.setIndeterminate(false);
            this.infoView.progressBar.setValue(newValue);
        }
    }
}
