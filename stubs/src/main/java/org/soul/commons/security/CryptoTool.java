// Stand-in for the in-house framework's crypto tool: triple DES (DESede/ECB/PKCS5Padding, Base64 text) with a text key.
package org.soul.commons.security;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoTool {

    private static final String ALGORITHM = "DESede";
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

    /** The text encrypted with the key, as Base64; null when it cannot be encrypted. */
    public static String encryptDES3(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    /** The Base64 text decrypted with the key; null when it cannot be decrypted (wrong key or not a cipher text). */
    public static String decryptDES3(String crypt, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
            return new String(cipher.doFinal(Base64.getDecoder().decode(crypt)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The key's UTF-8 bytes cut or zero-padded to the 24 bytes of a triple DES key. */
    private static SecretKeySpec secretKey(String key) {
        return new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24), ALGORITHM);
    }
}
