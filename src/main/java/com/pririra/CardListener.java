package com.pririra;

import java.util.EventListener;

/**
 * Receives the card events of a {@link CardReader}.
 */
public interface CardListener extends EventListener {

    void handleCardEvent(CardEvent cardEvent);
}
