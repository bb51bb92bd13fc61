/*
 * Runs the reader against the card process started by StandInCard. Inserting the card must bring
 * one event that sees the card present, and removing it must bring one event that sees it absent,
 * with nothing after. An unknown reader name must make the constructor fail.
 */
package com.pririra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.smartcardio.CardException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CardReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void tellsItsListenersWhenACardIsInsertedAndRemoved() throws Exception {
        final CardReader reader = new CardReader(StandInCard.READER);
        final BlockingQueue<Boolean> events = new LinkedBlockingQueue<Boolean>();
        reader.addCardListener(new CardListener() {
            @Override
            public void handleCardEvent(CardEvent cardEvent) {
                try {
                    // Runs on the watcher thread, and the queue hands each presence reading to the
                    // test thread. A CardException queues null, which fails assertEquals just as a
                    // timeout would.
                    events.add(((CardReader) cardEvent.getSource()).getTerminal().isCardPresent());
                } catch (CardException ex) {
                    events.add(null);
                }
            }
        });
        try {
            StandInCard card = new StandInCard(folder.getRoot());
            try {
                assertEquals(Boolean.TRUE, events.poll(20, TimeUnit.SECONDS));
            } finally {
                card.close();
            }
            assertEquals(Boolean.FALSE, events.poll(20, TimeUnit.SECONDS));
            // A second event within one second would mean a change was reported twice.
            assertNull(events.poll(1, TimeUnit.SECONDS));
        } finally {
            // Stops the watcher loop so it does not keep running after the test.
            reader.close();
        }
    }

    @Test(expected = CardException.class)
    public void refusesAReaderThatIsNotThere() throws Exception {
        new CardReader("No Such Reader 00 00");
    }
}
