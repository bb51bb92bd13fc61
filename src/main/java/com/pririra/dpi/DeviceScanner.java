package com.pririra.dpi;

import java.util.ArrayList;
import java.util.List;

import javax.smartcardio.CardException;
import javax.smartcardio.CardTerminal;
import javax.smartcardio.TerminalFactory;

/**
 * Finds the PC/SC card readers of this computer.
 */
public class DeviceScanner {

    /** Returns the names of the card readers. */
    public List<String> scan() throws CardException {
        List<String> names = new ArrayList<String>();
        for (CardTerminal terminal : TerminalFactory.getDefault().terminals().list()) {
            names.add(terminal.getName());
        }
        return names;
    }
}
