/*
 * Publishes InformationImpl as a JAX-WS endpoint on the JDK's built-in HTTP server, protected by
 * HTTP Basic authentication through CredentialsAuthenticator. The realm, startup error message,
 * bind host and context path come from a four-entry string table. The static initializer fills
 * that table before creating the logger. startServer binds port 8080, attaches the authenticator
 * to the context and then publishes the endpoint. hexDigest is the shared helper
 * CredentialsAuthenticator uses to check passwords.
 */
package com.pririra.dpi.ws;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.xml.ws.Endpoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InformationServer {

    /**
     * Each server instance gets its own authenticator with realm strings[0]. The static
     * initializer has already filled the table by the time this field initializer runs.
     */
    private BasicAuthenticator authenticator = new CredentialsAuthenticator(this, strings[0]);

    /**
     * Assigned in the static initializer right after the string table, so both are ready before
     * any instance exists.
     */
    static final Logger log;

    // Hashes the input with the given algorithm and returns the bytes as hex text
    public static String hexDigest(String algorithm, String text) throws NoSuchAlgorithmException {
        // Throws NoSuchAlgorithmException for an unknown algorithm name; callers must handle it.
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        // getBytes uses the platform default charset, so the digest of non-ASCII text depends on
        // that setting.
        byte[] digest = messageDigest.digest(text.getBytes());

        final StringBuilder hex = new StringBuilder(digest.length);
        for (int i = 0, len = digest.length; i < len; i++) {
            // Masking with 0xFF turns a signed byte into 0..255. For example, byte -1 becomes 255
            // and renders as ff rather than ffffffff.
            int value = digest[i] & 0xFF;
            if (value < 16) {
                hex.append("")
                  .append(Integer.toHexString(value));
            } else {
                hex.append(Integer.toHexString(value));
            }
        }
        return hex.toString();
    }

    public void startServer() {
        HttpServer httpServer = null;
        try {
            // strings[2] is the bind host and the port is fixed at 8080. A backlog of 2 limits the
            // queue of pending connections.
            InetSocketAddress address = new InetSocketAddress(strings[2], 8080);
            httpServer = HttpServer.create(address, 2);
            httpServer.start();
            // A context can be added after start; the path serves requests once the endpoint is
            // published on it below.
            HttpContext context = httpServer.createContext(strings[3]);
            // Set before publish, so the endpoint's handler is reached only after checkCredentials
            // accepts a request.
            context.setAuthenticator(this.authenticator);
            Endpoint endpoint = Endpoint.create(new InformationImpl());
            // Publishing to an HttpContext serves the web service through that context instead of
            // opening a separate server.
            endpoint.publish(context);
        } catch (Exception ex) {
            log.error(strings[1], ex);
            // The server exists if the failure came after create, so it is stopped with zero delay
            // to free the port. The failure is then rethrown as an unchecked
            // IllegalStateException.
            if (httpServer != null) {
                httpServer.stop(0);
            }
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Four entries: 0 is the realm, 1 the startup error message, 2 the bind host and 3 the context
     * path.
     */
    private static final String[] strings;

    // Decodes the XOR-masked string table and sets up the logger
    static {
        String[] names = new String[4];
        String[] target = names;
        int index = 0;
        String encoded = "";
        // Starting at -1 takes the default branch to fill slot 0; steps 0, 1 and 2 then fill slots
        // 1 to 3.
        int step = -1;

        while (true) {
            int current = step;
            char[] chars = encoded.toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                // Uses the same five-key positional XOR as CredentialsAuthenticator but with
                // different keys. For example, position 6 gives 6 % 5 = 1, so it is XORed with
                // 119.
                switch (pos % 5) {
                    case 0:
                        chars[pos] = (char) (chars[pos] ^ 100);
                        break;
                    case 1:
                        chars[pos] = (char) (chars[pos] ^ 119);
                        break;
                    case 2:
                        chars[pos] = (char) (chars[pos] ^ 17);
                        break;
                    case 3:
                        chars[pos] = (char) (chars[pos] ^ 82);
                        break;
                    default:
                        chars[pos] = (char) (chars[pos] ^ 106);
                }
            }
            String decoded = new String(chars).intern();

            switch (current) {
                case 0:
                    target[index] = decoded;
                    target = names;
                    index = 2;
                    encoded = "";
                    step = 1;
                    continue;
                case 1:
                    target[index] = decoded;
                    target = names;
                    index = 3;
                    encoded = "";
                    step = 2;
                    continue;
                // The final slot assigns the table and creates the logger, and the break after the
                // switch ends the loop.
                case 2:
                    target[index] = decoded;
                    strings = names;
                    log = LoggerFactory.getLogger(InformationServer.class);
                    break;
                default:
                    target[index] = decoded;
                    target = names;
                    index = 1;
                    encoded = "";
                    step = 0;
                    continue;
            }
            break;
        }
    }
}
