package com.pririra.commons.exception;

/**
 * Checked exception of the program's own layers.
 */
public class SLException extends Exception {

    public SLException(String message) {
        super(message);
    }
}
