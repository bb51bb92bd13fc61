// Stand-in for the DPI card (a device): a virtual smart card for vpcd that serves the files of a folder.
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Run as {@code java stubs/DpiCard.java PORT FOLDER}. Connecting to vpcd on 127.0.0.1:PORT
 * inserts the card; ending the program removes it. Each file of FOLDER is a file of the card,
 * named by its file id in 4 upper-case hex digits (0101, 0102, ...).
 */
public class DpiCard {
    private static final byte[] ATR = { 0x3B, (byte) 0x80, (byte) 0x80, 0x01, 0x01 };
    private static final byte[] OK = { (byte) 0x90, 0x00 };
    private static final byte[] FILE_NOT_FOUND = { 0x6A, (byte) 0x82 };
    private static final byte[] WRONG_OFFSET = { 0x6B, 0x00 };
    private static final byte[] UNKNOWN_INSTRUCTION = { 0x6D, 0x00 };
    private static final int SEND_ATR = 4;

    private final File folder;
    private byte[] selected;

    DpiCard(File folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws IOException {
        DpiCard card = new DpiCard(new File(args[1]));
        try (Socket socket = new Socket("127.0.0.1", Integer.parseInt(args[0]))) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            while (true) {
                byte[] message = new byte[in.readUnsignedShort()];
                in.readFully(message);
                byte[] answer = card.answer(message);
                if (answer != null) {
                    out.writeShort(answer.length);
                    out.write(answer);
                    out.flush();
                }
            }
        } catch (EOFException closed) {
            // vpcd closed the connection
        }
    }

    /** Answers one vpcd message: a control byte, or a command APDU. */
    byte[] answer(byte[] message) throws IOException {
        if (message.length == 1) {
            return message[0] == SEND_ATR ? ATR : null;
        }
        if (message.length == 7 && message[0] == 0x00 && (message[1] & 0xFF) == 0xA4
                && message[2] == 0x02 && message[3] == 0x0C && message[4] == 0x02) {
            File file = new File(this.folder, String.format("%02X%02X", message[5], message[6]));
            if (!file.isFile()) {
                return FILE_NOT_FOUND;
            }
            this.selected = Files.readAllBytes(file.toPath());
            return OK;
        }
        if (message.length == 5 && message[0] == 0x00 && (message[1] & 0xFF) == 0xB0 && this.selected != null) {
            int offset = ((message[2] & 0xFF) << 8) | (message[3] & 0xFF);
            int length = message[4] == 0 ? 256 : message[4] & 0xFF;
            if (offset > this.selected.length) {
                return WRONG_OFFSET;
            }
            byte[] data = Arrays.copyOfRange(this.selected, offset, Math.min(offset + length, this.selected.length));
            byte[] response = Arrays.copyOf(data, data.length + 2);
            response[data.length] = OK[0];
            response[data.length + 1] = OK[1];
            return response;
        }
        return UNKNOWN_INSTRUCTION;
    }
}
