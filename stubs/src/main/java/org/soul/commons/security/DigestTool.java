// Stand-in for the in-house framework's digest helper (hex digests of texts).
package org.soul.commons.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestTool {

    /** Lower-case hex MD5 of the text, with the salt (if any) appended. */
    public static String getMD5(String text, String salt) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((salt == null ? text : text + salt).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
