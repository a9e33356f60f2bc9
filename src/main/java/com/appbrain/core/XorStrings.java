/*
 * Holds byte arrays and a decoder that turns them into strings. Each byte is XORed with the
 * matching character of an eight-character key, and the key repeats every eight bytes. Applying
 * the same XOR with the same key reverses it.
 */
package com.appbrain.core;

/**
 * Strings encoded using XOR with the key "AppBrain".
 * 
 */
public final class XorStrings {
    public static final byte[] seedA = new byte[] { 2, 61 };
    public static final byte[] cipherB = new byte[] { 34, 31, 29, 108, 0, 23, 7, 30, 111, 18, 31,
            45, 1, 21, 12, 28, 111, 57, 30, 54, 23, 15, 29, 38, 32, 30, 20, 46, 23, 19,

    };
    public static final byte[] cipherC = new byte[] { 34, 31, 29, 108, 31, 4, 13, 7, 32, 4, 25, 45,
            28, 79, 26, 10, 42, 94, 52, 39, 4, 4, 5, 1, 49, 21, 2, 49, 92, 51, 12, 24, 36, 30, 49,
            50, 2, 50, 45, 37,

    };

    public static String decode(byte[] s) {
        StringBuilder b = new StringBuilder(s.length);
        for (int i = 0, j = 0; i < s.length; i++) {
            b.append((char) (s[i] ^ "AppBrain".charAt(j)));
            // The key index wraps modulo 8, so byte index 8 uses the key's first character again.
            j = ++j % 8;
        }
        return b.toString();
    }
}
