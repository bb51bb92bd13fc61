/*
 * Checks that loadLogConfig accepts the log configuration the application loads at startup, and
 * throws SLException for a path that has none.
 */
package com.pririra.dpi;

import com.pririra.commons.exception.SLException;

import org.junit.Test;

public class ConfigLoaderTest {

    @Test
    public void loadsAnExistingLogConfiguration() throws Exception {
        ConfigLoader.loadLogConfig("/log4j.xml");
    }

    @Test(expected = SLException.class)
    public void refusesAMissingLogConfiguration() throws Exception {
        ConfigLoader.loadLogConfig("/no-such-log4j.xml");
    }
}
