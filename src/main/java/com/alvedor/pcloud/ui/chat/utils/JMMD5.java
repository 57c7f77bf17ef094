/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex characters.
 */
package com.alvedor.pcloud.ui.chat.utils;

import java.security.MessageDigest;

/**
 * MD5（小写十六进制），密码只以 MD5 发给服务器
 */
public class JMMD5 {

    public static String getStringMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns a signed byte into 0-255, so byte -1 prints as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // A null text also ends here, wrapped unchecked.
            throw new IllegalStateException(e);
        }
    }
}
