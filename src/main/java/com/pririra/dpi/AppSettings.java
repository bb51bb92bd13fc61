/*
 * Holds the chosen reader name and the list of available reader names in one lazily created shared
 * instance, so every caller of getInstance reads and writes the same values.
 */
package com.pririra.dpi;

import java.util.List;

public class AppSettings {
    private static AppSettings instance = null;

    private String readerName;
    private List<String> readers;

    private AppSettings() {}

    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    public String getReaderName() {
        return this.readerName;
    }

    public void setReaderName(String readerName) {
        this.readerName = readerName;
    }

    public List<String> getReaders() {
        return this.readers;
    }

    /**
     * The list is kept by reference; DPIReaderOptionsView.loadReaders reads it back.
     */
    public void setReaders(List<String> readers) {
        this.readers = readers;
    }
}
