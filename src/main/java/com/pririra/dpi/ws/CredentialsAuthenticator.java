/*
 * Checks HTTP Basic credentials for the web service against two accounts, read from a nine-entry
 * string table that is built once when the class loads. The static initializer steps through the
 * table slot by slot. checkCredentials then reads fixed slots and passes the hashing to
 * InformationServer.hexDigest. InformationServer attaches an instance to its HTTP context, so
 * requests to the service pass through checkCredentials.
 */
package com.pririra.dpi.ws;

import com.sun.net.httpserver.BasicAuthenticator;

class CredentialsAuthenticator extends BasicAuthenticator {
    /**
     * Nine entries. Slots 3 and 7 are the user names, 1 and 6 are digest algorithm names, 2 and 5
     * are appended after the password, 0 and 4 are the expected hex digests, and 8 is the error
     * log message.
     */
    private static final String[] strings;

    // Decodes the XOR-masked string table
    static {
        String[] names = new String[9];
        String[] target = names;
        int index = 0;
        String encoded = "";
        // Starting at -1 takes the default branch, so slot 0 is filled first; steps 0 through 7
        // then fill slots 1 through 8 in order.
        int step = -1;

        while (true) {
            int current = step;
            char[] chars = encoded.toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                // Each character is XORed with one of five keys chosen by its position modulo 5.
                // For example, position 7 gives 7 % 5 = 2, so it is XORed with 84.
                switch (pos % 5) {
                    case 0:
                        chars[pos] = (char) (chars[pos] ^ 106);
                        break;
                    case 1:
                        chars[pos] = (char) (chars[pos] ^ 87);
                        break;
                    case 2:
                        chars[pos] = (char) (chars[pos] ^ 84);
                        break;
                    case 3:
                        chars[pos] = (char) (chars[pos] ^ 113);
                        break;
                    default:
                        chars[pos] = (char) (chars[pos] ^ 49);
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
                case 2:
                    target[index] = decoded;
                    target = names;
                    index = 4;
                    encoded = "";
                    step = 3;
                    continue;
                case 3:
                    target[index] = decoded;
                    target = names;
                    index = 5;
                    encoded = "";
                    step = 4;
                    continue;
                case 4:
                    target[index] = decoded;
                    target = names;
                    index = 6;
                    encoded = "";
                    step = 5;
                    continue;
                case 5:
                    target[index] = decoded;
                    target = names;
                    index = 7;
                    encoded = "";
                    step = 6;
                    continue;
                case 6:
                    target[index] = decoded;
                    target = names;
                    index = 8;
                    encoded = "";
                    step = 7;
                    continue;
                // Only here is the filled array assigned to the final static field, so it is set
                // exactly once; the break after the switch then ends the loop.
                case 7:
                    target[index] = decoded;
                    strings = names;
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
    final InformationServer outer;

    /**
     * The realm goes to BasicAuthenticator, which sends it to clients in the authentication
     * challenge.
     */
    CredentialsAuthenticator(InformationServer outer, String realm) {
        super(realm);
        this.outer = outer;
    }

    @Override
    public boolean checkCredentials(String username, String password) {
        // Any exception, such as a NullPointerException for a null user name or a
        // NoSuchAlgorithmException for an unknown algorithm name, is logged and becomes a
        // rejection.
        try {
            // The password is checked by hashing user name + password + suffix and comparing the
            // hex text with the stored digest. The same password under another user name therefore
            // gives a different digest.
            if (username.equals(strings[3])) {
                return InformationServer.hexDigest(strings[1],
                        username + password + strings[2]).equals(strings[0]);
            }
            // Any other user name must equal the second account's name exactly, or false is
            // returned without hashing.
            return username.equals(strings[7])
                    && InformationServer.hexDigest(strings[6],
                    username + password + strings[5]).equals(strings[4]);

        } catch (Exception ex) {
            InformationServer.log.error(strings[8], ex);
            return false;
        }
    }
}
