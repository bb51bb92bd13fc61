/*
 * Starts a separate Java process running stubs/DpiCard.java with a folder whose files the card
 * answers with, and ends that process on close. Tests write card files named by hex id with write,
 * wait for the card with inserted, and rely on close to wait until the reader sees the card gone.
 */
package com.pririra;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.smartcardio.CardException;
import javax.smartcardio.CardTerminal;
import javax.smartcardio.TerminalFactory;

/**
 * Inserts the stand-in DPI card (stubs/DpiCard.java) into the first vpcd reader for a test,
 * and removes it on close.
 */
public class StandInCard implements AutoCloseable {
    public static final String READER = "Virtual PCD 00 00";
    private static final long WAIT_MILLIS = 20000;

    private final Process process;

    public StandInCard(File folder) throws IOException {
        // The process inherits this process's streams, so its output appears with the test output.
        this.process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/DpiCard.java", "35963", folder.getPath()).inheritIO().start();
    }

    public static CardTerminal terminal() throws CardException {
        return TerminalFactory.getDefault().terminals().getTerminal(READER);
    }

    public static void write(File folder, String fileId, byte[] content) throws IOException {
        Files.write(new File(folder, fileId).toPath(), content);
    }

    /** Waits until the reader sees the card. */
    public CardTerminal inserted() throws CardException {
        // Waits up to 20 seconds, so a card that never appears fails here rather than in a later
        // read.
        if (!terminal().waitForCardPresent(WAIT_MILLIS)) {
            throw new CardException("The stand-in card was not inserted");
        }
        return terminal();
    }

    @Override
    public void close() throws Exception {
        this.process.destroy();
        this.process.waitFor();
        // The result is ignored, so a card still present after 20 seconds does not make close
        // fail.
        terminal().waitForCardAbsent(WAIT_MILLIS);
    }
}
