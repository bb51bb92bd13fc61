package com.pririra.dpi;

import com.pririra.commons.exception.SLException;
import com.pririra.dpi.ws.InformationServer;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The main class of the application.
 */
public class DPIReaderApp extends SingleFrameApplication {
    static final Logger logger = LoggerFactory.getLogger(DPIReaderApp.class);

    /** Loads the log configuration, starts the web service and shows the main frame. */
    @Override
    protected void startup() {
        try {
            ConfigLoader.loadLogConfig("/log4j.xml");
        } catch (SLException ex) {
            logger.error(ex.getMessage(), ex);
        }
        try {
            new InformationServer().startServer();
        } catch (RuntimeException ex) {
            logger.error("The web service could not be started", ex);
        }
        setMainFrame(new DPIReaderMainFrame(getContext()));
        show(getMainFrame());
    }

    /** A convenient static getter for the application instance. */
    public static DPIReaderApp getApplication() {
        return Application.getInstance(DPIReaderApp.class);
    }

    /** Main method launching the application. */
    public static void main(String[] args) {
        launch(DPIReaderApp.class, args);
    }
}
