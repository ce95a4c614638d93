/*
 * Hashes the password joined with its salt by SM3 over UTF-8 bytes and returns lowercase hex.
 */
package com.yd.common.utils;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.jcajce.provider.digest.SM3;
import org.bouncycastle.util.encoders.Hex;

public class SM3Util {

    public static String hashWithSalt(String password, String salt) {
        // No separator is used, so ("ab", "c") and ("a", "bc") give the same digest.
        return Hex.toHexString(new SM3.Digest().digest((password + salt).getBytes(StandardCharsets.UTF_8)));
    }
}
