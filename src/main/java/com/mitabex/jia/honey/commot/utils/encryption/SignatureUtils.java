/*
 * getSignature builds the string to be signed and md5 hashes it. Because the keys are sorted, the
 * map's insertion order does not matter. The server only needs the same keys, values and nonce to
 * get the same hash.
 */
package com.mitabex.jia.honey.commot.utils.encryption;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The "sign" header of every request: the parameters with non-null values sorted by key and joined
 * as "k1=v1&k2=v2", followed by "&notice=" and the request's nonce, then MD5 in lower-case hex.
 * Values are written with String.valueOf (JSON objects as their JSON text).
 */
public class SignatureUtils {

    public static String getSignature(LinkedHashMap<String, Object> params, String nonceStr) {
        List<String> keys = new ArrayList<>(params.keySet());
        // Natural String order compares UTF-16 codes, so upper-case keys sort before lower-case
        // ones: "Zid" comes before "age".
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            Object value = params.get(key);
            // A null value drops its key entirely, but an empty string stays in as "key=&".
            if (value == null) continue;
            builder.append(key).append("=").append(value).append("&");
        }
        builder.append("notice=").append(nonceStr);
        // Example: {b=2, a=1} with nonce x hashes the text "a=1&b=2&notice=x".
        return md5(builder.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from being sign-extended. Each byte gives
                // two digits, so the 16-byte digest gives 32.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
