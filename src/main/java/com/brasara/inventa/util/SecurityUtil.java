/*
 * Turns a password into a fixed-length hex digest, so the digest can be stored and compared
 * instead of the password itself.
 */
package com.brasara.inventa.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityUtil {

    /**
     * SHA-256 of the UTF-8 bytes as lowercase hex. The same password always gives the same hash,
     * so the hash stored at an online login can be compared at an offline login.
     */
    public static String getPasswordHash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes exactly two lowercase hex digits, so the 32-byte digest always
                // yields 64 characters; for example byte 10 gives "0a" and byte -1 gives "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
