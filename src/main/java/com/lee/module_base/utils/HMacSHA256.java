/*
 * Computes an HMAC-SHA256 of src keyed by key, both as UTF-8 bytes, and returns lowercase hex; any
 * failure becomes a plain Exception "sign error" without its cause.
 */
package com.lee.module_base.utils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMacSHA256 {
    private static String CODE_SIGN_ERROR = "sign error";
    private static String ALGORITHM = "HmacSHA256";
    private static String UTF8 = "UTF-8";

    public static String generateSign(String src, String key) throws Exception {
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(key.getBytes(UTF8), ALGORITHM));
            byte[] bytes = mac.doFinal(src.getBytes(UTF8));

            StringBuilder signBuilder = new StringBuilder();
            for (byte b : bytes) {
                // OR with 0x100 forces three hex digits and substring keeps two, so byte 0x0A
                // gives "10a", then "0a".
                signBuilder.append(Integer.toHexString((b & 0x000000FF) | 0x100)
                .substring(1, 3));
            }
            return signBuilder.toString();
        } catch (Exception e) {
            throw new Exception(CODE_SIGN_ERROR);
        }
    }
}
