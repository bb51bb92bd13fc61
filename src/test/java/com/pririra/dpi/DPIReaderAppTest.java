/*
 * Launches the whole application and checks that it shows a DPIReaderMainFrame, has recorded the
 * two readers found, and has chosen the first of them as the reader name.
 */
package com.pririra.dpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DPIReaderAppTest {

    @Test
    public void mainShowsTheMainFrameWithTheReadersFound() throws Exception {
        DPIReaderApp.main(new String[0]);
        final JFrame[] mainFrame = new JFrame[1];
        // Reads the frame on the event thread, where the launch runs. The value is carried out
        // through a one-element array because the Runnable cannot assign a local variable.
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                mainFrame[0] = DPIReaderApp.getApplication().getMainFrame();
            }
        });

        assertTrue(mainFrame[0] instanceof DPIReaderMainFrame);
        assertTrue(mainFrame[0].isShowing());
        assertEquals(Arrays.asList("Virtual PCD 00 00", "Virtual PCD 00 01"), AppSettings.getInstance().getReaders());
        assertEquals("Virtual PCD 00 00", AppSettings.getInstance().getReaderName());
    }
}
