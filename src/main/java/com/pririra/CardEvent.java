package com.pririra;

import java.util.EventObject;

/**
 * Tells that a card was inserted into or removed from the reader.
 */
public class CardEvent extends EventObject {

    public CardEvent(CardReader source) {
        super(source);
    }
}
