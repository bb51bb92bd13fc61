/*
 * Writes card files into a folder, reads them from the card process through ReadCardTask, and
 * checks every part of the resulting record. The first test uses every kind of file, and the
 * second uses only the personal data file.
 */
package com.pririra.dpi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pririra.StandInCard;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReadCardTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static byte[] personalData() throws Exception {
        // Thirty lines, one per text field, so the field at index i reads "value i" unless it is
        // set below. The accented names check the UTF-8 decoding.
        String[] lines = new String[30];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = "value " + i;
        }
        lines[0] = "2587412360101";
        lines[1] = "María";
        lines[3] = "Pérez";
        lines[28] = "IDGTM2587412368<<<<<<<<<<<<<<<9001011M3001012GTM<<<<<<<<<<<";
        lines[29] = "SN0042";
        return String.join("\n", lines).getBytes("UTF-8");
    }

    private DpiRecord read(File cardFolder) throws Exception {
        try (StandInCard card = new StandInCard(cardFolder)) {
            // Calls doInBackground directly on the test thread, so succeeded never runs and the
            // null view is never used. Closing the card afterwards waits for it to leave the
            // reader.
            return new ReadCardTask(null, DPIReaderApp.getApplication(), card.inserted()).doInBackground();
        }
    }

    @Test
    public void readsEveryFileOfTheCard() throws Exception {
        File cardFolder = folder.getRoot();
        // 512 bytes are exactly two full 256-byte blocks, so the read loop must go past the first
        // block and stop after a third read at offset 512.
        byte[] photo = new byte[512];
        for (int i = 0; i < photo.length; i++) {
            photo[i] = (byte) (i * 7);
        }
        StandInCard.write(cardFolder, "0101", personalData());
        StandInCard.write(cardFolder, "0102", photo);
        // Status bytes 0 and 9 pick, by position, the two constants asserted below.
        StandInCard.write(cardFolder, "0103", new byte[] { 0, 9 });
        StandInCard.write(cardFolder, "0201", new byte[] { 1, 2, 3 });
        // Only two fingerprint files exist, so the other fingers are skipped and the list holds
        // these two, in Finger order.
        StandInCard.write(cardFolder, "0206", new byte[] { 6, 6 });

        DpiRecord record = read(cardFolder);

        assertEquals("2587412360101", record.getCui());
        assertEquals("María", record.getNombre1());
        assertEquals("Pérez", record.getApellido1());
        assertEquals("value 27", record.getOficialActivo());
        assertEquals("IDGTM2587412368<<<<<<<<<<<<<<<9001011M3001012GTM<<<<<<<<<<<", record.getMachineReadableZone());
        assertEquals("SN0042", record.getSerialNumber());
        assertArrayEquals(photo, record.getFoto());
        assertEquals(Arrays.asList(CardStatus.CARD_STATUS_IDENTIFICATION_COMPLETED,
                CardStatus.CARD_STATUS_ENTERED_NUMBERED_CARD), record.getStatusList());
        assertEquals(2, record.getFingerPrints().size());
        assertArrayEquals(new byte[] { 1, 2, 3 }, record.getFingerPrints().get(0));
        assertArrayEquals(new byte[] { 6, 6 }, record.getFingerPrints().get(1));
    }

    @Test
    public void leavesOutTheFilesTheCardDoesNotHave() throws Exception {
        StandInCard.write(folder.getRoot(), "0101", personalData());

        DpiRecord record = read(folder.getRoot());

        assertEquals("2587412360101", record.getCui());
        assertNull(record.getFoto());
        assertTrue(record.getFingerPrints().isEmpty());
        assertTrue(record.getStatusList().isEmpty());
    }
}
