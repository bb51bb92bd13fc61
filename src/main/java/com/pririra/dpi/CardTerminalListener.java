/*
 * Reacts to card events by reading a newly present card into the info view. It asks the view's
 * card reader for its terminal, and only when a terminal exists and reports a card present does it
 * clear the view's fields and then read the card. A CardException from the presence check or from
 * the read is logged rather than rethrown.
 */
package com.pririra.dpi;

import javax.smartcardio.CardException;
import javax.smartcardio.CardTerminal;

import com.pririra.CardEvent;
import com.pririra.CardListener;

class CardTerminalListener implements CardListener {
    final DPIReaderInfoView infoView;
    private static final String errorMessage;

    // Decodes the XOR-masked log message.
    static {
        char[] chars = "".toCharArray();
        for (int pos = 0; pos < chars.length; pos++) {
            int key;
            // The key cycles with period five: position 7 gives 7 % 5 = 2, so that character is
            // XORed with 56.
            switch (pos % 5) {
                case 0:
                    key = 53;
                    break;
                case 1:
                    key = 33;
                    break;
                case 2:
                    key = 56;
                    break;
                case 3:
                    key = 19;
                    break;
                default:
                    key = 9;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ key);
        }
        errorMessage = new String(chars).intern();
    }

    CardTerminalListener(DPIReaderInfoView infoView) {
        this.infoView = infoView;
    }

    @Override
    public void handleCardEvent(CardEvent cardEvent) {
        CardTerminal cardTerminal = DPIReaderInfoView.getCardReader(this.infoView).getTerminal();
        try {
            if (cardTerminal != null && cardTerminal.isCardPresent()) {
                DPIReaderInfoView.clearFields(this.infoView);
                this.infoView.readCard(DPIReaderInfoView.getCardReader(this.infoView).getTerminal());
            }
        } catch (CardException ex) {
            DPIReaderInfoView.logger.error(errorMessage, ex);
        }
    }
}
