package com.brasara.inventa.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class SecurityUtil {

    /**
     * PBKDF2 (HMAC-SHA1, which every supported Android version has, with 1,300,000 iterations) of
     * the password, salted with the account's e-mail address, as lowercase hex. The same e-mail
     * address and password always give the same hash, so the hash stored at an online login can be
     * compared at an offline login.
     */
    public static String getPasswordHash(String email, String password) {
        try {
            byte[] digest = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(
                    password.toCharArray(), email.getBytes(StandardCharsets.UTF_8), 1300000, 160)).getEncoded();
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
