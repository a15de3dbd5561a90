package com.elrinor.lbnblotter.util;

import java.nio.charset.StandardCharsets;

/**
 * Hides the values kept in the user's preference file and cookies: each UTF-8 byte is mixed with
 * the key's bytes and written as two hex digits, so the result survives a properties file and URL
 * encoding. decrypt reverses encrypt with the same key.
 */
public class StringCipher {

    private final byte[] key;

    public StringCipher(String key) {
        this.key = key.getBytes(StandardCharsets.UTF_8);
    }

    public String encrypt(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            int b = (bytes[i] ^ key[i % key.length] ^ i) & 0xff;
            result.append(Character.forDigit(b >> 4, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return result.toString();
    }

    /** @throws IllegalArgumentException if the text is not what encrypt writes */
    public String decrypt(String text) {
        if (text.length() % 2 != 0) {
            throw new IllegalArgumentException("not an encrypted value: odd length");
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int hi = Character.digit(text.charAt(2 * i), 16);
            int lo = Character.digit(text.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not an encrypted value: " + text);
            }
            bytes[i] = (byte) (((hi << 4) | lo) ^ key[i % key.length] ^ i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
