/*
 * Configures log4j from an XML file found as a class-path resource. The path is resolved relative
 * to this class's package unless it starts with a slash, and the resulting URL is handed to the
 * DOM configurator. When no resource is found, an SLException is thrown whose message puts the
 * path between two fixed texts.
 */
package com.pririra.dpi;

import com.pririra.commons.exception.SLException;

import java.net.URL;

import org.apache.log4j.xml.DOMConfigurator;

public class ConfigLoader {
    private static final String[] TEXTS;

    // Decodes the XOR-masked string table.
    static {
        String[] encoded = { "", "" };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int key;
                // Each character uses the key for its position modulo 5, so position 3 uses 115
                // and position 5 starts again at 123.
                switch (pos % 5) {
                    case 0:
                        key = 123;
                        break;
                    case 1:
                        key = 57;
                        break;
                    case 2:
                        key = 21;
                        break;
                    case 3:
                        key = 115;
                        break;
                    default:
                        key = 78;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
            }
            decoded[index] = new String(chars).intern();
        }
        TEXTS = decoded;
    }

    public static void loadLogConfig(String logConfigURL) throws SLException {
        URL log4jResource = ConfigLoader.class.getResource(logConfigURL);
        if (log4jResource != null) {
            DOMConfigurator.configure(log4jResource);
            return;
        }
        throw new SLException(TEXTS[1] + logConfigURL + TEXTS[0]);
    }
}
