/*
 * Reads the card in the given terminal as a background Task. It connects, then selects and reads
 * the personal data file, the photo file, the status file and ten fingerprint files, reporting
 * progress over thirteen steps, and disconnects in every case once connected. On success, on the
 * event thread, the record is stored in DpiRecordHolder and handed to the view. A missing personal
 * data file ends the read with a null record, while any other missing file only leaves its part
 * empty.
 */
package com.pririra.dpi;

import com.pririra.dpi.ws.DpiRecordHolder;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

import javax.smartcardio.Card;
import javax.smartcardio.CardChannel;
import javax.smartcardio.CardException;
import javax.smartcardio.CardTerminal;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;

import org.jdesktop.application.Application;
import org.jdesktop.application.Task;

/**
 * Reads the data of the DPI card in the reader: the personal data, the photo, the
 * status flags and the fingerprints, each from its own file of the card.
 */
class ReadCardTask extends Task<DpiRecord, Void> {
    private static final int PERSONAL_DATA_FILE = 0x0101;
    private static final int PHOTO_FILE = 0x0102;
    private static final int STATUS_FILE = 0x0103;
    /**
     * Base id of the fingerprint files: each finger's file id is this value plus that finger's
     * entry in FingerOrdinalMap.
     */
    private static final int FINGERPRINT_FILES = 0x0200;
    /**
     * Number of bytes asked for in each READ BINARY. An answer shorter than this marks the end of
     * the file.
     */
    private static final int BLOCK_SIZE = 256;
    private static final int SW_OK = 0x9000;

    private final DPIReaderInfoView view;
    private final CardTerminal terminal;

    ReadCardTask(DPIReaderInfoView view, Application app, CardTerminal terminal) {
        super(app);
        this.view = view;
        this.terminal = terminal;
    }

    @Override
    protected DpiRecord doInBackground() throws CardException {
        // Three files plus one per finger gives 3 + 10 = 13, which is also the last progress
        // value, 4 + 9.
        int steps = 3 + Finger.values().length;
        Card card = this.terminal.connect("*");
        try {
            CardChannel channel = card.getBasicChannel();
            byte[] personalData = readFile(channel, PERSONAL_DATA_FILE);
            setProgress(1, 0, steps);
            if (personalData == null) {
                return null;
            }
            DpiRecord record = new DpiRecord();
            // The limit of -1 keeps trailing empty lines, so an empty last field still gets its
            // entry. With fewer than 30 lines, the indexing below throws
            // ArrayIndexOutOfBoundsException and no record is returned.
            String[] values = new String(personalData, Charset.forName("UTF-8")).split("\r?\n", -1);
            record.setCui(values[0]);
            record.setNombre1(values[1]);
            record.setNombre2(values[2]);
            record.setApellido1(values[3]);
            record.setApellido2(values[4]);
            record.setApellidoDeCasada(values[5]);
            record.setGenero(values[6]);
            record.setNacimientoMunicipio(values[7]);
            record.setNacimientoDepartamento(values[8]);
            record.setNacimientoPais(values[9]);
            record.setNacimientoFecha(values[10]);
            record.setFechaEmision(values[11]);
            record.setFechaVencimiento(values[12]);
            record.setEstadoCivil(values[13]);
            record.setVecindadMunicipio(values[14]);
            record.setVecindadDepartamento(values[15]);
            record.setNacionalidad(values[16]);
            record.setSabeLeer(values[17]);
            record.setSabeEscribir(values[18]);
            record.setLimitacionesFisicas(values[19]);
            record.setLibro(values[20]);
            record.setFolio(values[21]);
            record.setPartida(values[22]);
            record.setProfesion(values[23]);
            record.setCedulaNumero(values[24]);
            record.setCedulaMunicipio(values[25]);
            record.setCedulaDepartamento(values[26]);
            record.setOficialActivo(values[27]);
            record.setMachineReadableZone(values[28]);
            record.setSerialNumber(values[29]);

            record.setFoto(readFile(channel, PHOTO_FILE));
            setProgress(2, 0, steps);

            byte[] statuses = readFile(channel, STATUS_FILE);
            if (statuses != null) {
                for (byte status : statuses) {
                    // Each byte picks a CardStatus constant by position, so 0 gives the first. A
                    // byte outside that range throws.
                    record.getStatusList().add(CardStatus.values()[status]);
                }
            }
            setProgress(3, 0, steps);

            for (Finger finger : Finger.values()) {
                // Fingers whose file is missing are skipped, so the list holds only the prints
                // found, in Finger order.
                byte[] fingerPrint = readFile(channel, FINGERPRINT_FILES + FingerOrdinalMap.ordinalMap[finger.ordinal()]);
                if (fingerPrint != null) {
                    record.getFingerPrints().add(fingerPrint);
                }
                setProgress(4 + finger.ordinal(), 0, steps);
            }
            return record;
        } finally {
            card.disconnect(false);
        }
    }

    /** Selects a file of the card and reads it whole; null when the card has no such file. */
    private static byte[] readFile(CardChannel channel, int fileId) throws CardException {
        // Splits the id into its two bytes; for example, 0x0102 becomes 01 02.
        byte[] id = { (byte) (fileId >> 8), (byte) fileId };
        // SELECT by file identifier with P2 set to 0C, which asks for no file data back. Any
        // status word other than 9000 counts as no such file.
        if (channel.transmit(new CommandAPDU(0x00, 0xA4, 0x02, 0x0C, id)).getSW() != SW_OK) {
            return null;
        }
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        while (true) {
            int offset = content.size();
            // READ BINARY uses the current length as the offset, with the high byte in P1 and the
            // low byte in P2. A 512-byte file takes full blocks at offsets 0 and 256, then a third
            // read at 512 either fails or comes back short and ends the loop.
            ResponseAPDU answer = channel.transmit(new CommandAPDU(0x00, 0xB0, offset >> 8, offset & 0xFF, BLOCK_SIZE));
            if (answer.getSW() != SW_OK) {
                break;
            }
            byte[] block = answer.getData();
            content.write(block, 0, block.length);
            if (block.length < BLOCK_SIZE) {
                break;
            }
        }
        return content.toByteArray();
    }

    @Override
    protected void succeeded(DpiRecord record) {
        // Runs after doInBackground returns, even when it returns null, in which case null
        // replaces any earlier record in the holder.
        DpiRecordHolder.getInstance().setRecord(record);
        DPIReaderInfoView.showCardData(this.view, record);
    }
}
