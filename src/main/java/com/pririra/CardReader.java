/*
 * Watches one named PC/SC reader on its own daemon thread and tells every registered listener, on
 * that thread, each time a card arrives or leaves. The constructor looks the reader up and starts
 * the watcher at once. addCardListener may be called from any thread, and close stops the loop
 * within about one wait period.
 */
package com.pririra;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.smartcardio.CardException;
import javax.smartcardio.CardTerminal;
import javax.smartcardio.TerminalFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A PC/SC card reader, watched on a daemon thread: its listeners are told each time a
 * card is inserted or removed.
 */
public class CardReader {
    static final Logger logger = LoggerFactory.getLogger(CardReader.class);
    private static final long WAIT_MILLIS = 500;

    private final CardTerminal terminal;
    /**
     * Copy-on-write, so listeners can be added from other threads while the watcher iterates over
     * them.
     */
    private final List<CardListener> listeners = new CopyOnWriteArrayList<CardListener>();
    private volatile boolean watching = true;

    public CardReader(String readerName) throws CardException {
        this.terminal = TerminalFactory.getDefault().terminals().getTerminal(readerName);
        if (this.terminal == null) {
            throw new CardException("No card reader named " + readerName);
        }
        Thread watcher = new Thread(new Runnable() {
            @Override
            public void run() {
                watch();
            }
        }, "CardReader " + readerName);
        watcher.setDaemon(true);
        watcher.start();
    }

    /**
     * Keeps the last known presence and waits up to WAIT_MILLIS for the opposite state. A true
     * result flips it and fires one event that does not say which way the change went, so
     * listeners ask the terminal. A CardException ends the thread after logging, and no further
     * events come.
     */
    private void watch() {
        try {
            boolean present = this.terminal.isCardPresent();
            while (this.watching) {
                boolean changed = present
                        ? this.terminal.waitForCardAbsent(WAIT_MILLIS)
                        : this.terminal.waitForCardPresent(WAIT_MILLIS);
                // Checking watching again drops a change seen after close was called.
                if (changed && this.watching) {
                    present = !present;
                    CardEvent event = new CardEvent(this);
                    for (CardListener listener : this.listeners) {
                        listener.handleCardEvent(event);
                    }
                }
            }
        } catch (CardException ex) {
            logger.error("Watching the card reader failed", ex);
        }
    }

    public CardTerminal getTerminal() {
        return this.terminal;
    }

    public void addCardListener(CardListener listener) {
        this.listeners.add(listener);
    }

    /** Ends the watch of the reader. */
    public void close() {
        this.watching = false;
    }
}
