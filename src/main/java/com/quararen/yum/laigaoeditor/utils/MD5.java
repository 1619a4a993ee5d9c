/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as lowercase hex text.
 */
package com.quararen.yum.laigaoeditor.utils;

import java.security.MessageDigest;

public class MD5 {

    /**
     * 32 位小写 MD5，例如 "abc" -> "900150983cd24fb0d6963f7d28e17f72"
     */
    public static String get32MD5Str(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so a byte of -112 becomes 144 and
                // prints as "90"; 16 bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // The checked exceptions from getInstance and getBytes are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
