package com.elrinor.lbnblotter.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringCipherTest {

    @Test
    public void readsBackWhatItWrote() {
        StringCipher cipher = new StringCipher("prefs-key");
        String text = "user.name=Zoë Smith & co; 100% \u20ac";
        String written = cipher.encrypt(text);
        assertNotEquals(text, written);
        // survives a properties file and a cookie
        assertTrue(written, written.matches("[0-9a-f]*"));
        assertEquals(text, cipher.decrypt(written));
        assertEquals("", cipher.decrypt(cipher.encrypt("")));
        assertNotEquals(text, new StringCipher("other").decrypt(written));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesWhatItDidNotWrite() {
        new StringCipher("prefs-key").decrypt("zz");
    }
}
