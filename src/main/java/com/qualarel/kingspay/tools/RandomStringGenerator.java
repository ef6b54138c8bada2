package com.qualarel.kingspay.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.x;

public final class RandomStringGenerator {


    // Builds a 16-character string of letters picked at random from a fixed alphabet.
    public final String generate() {
        // The bounds 1 and 16 fix how many characters are drawn.
        Iterable<Integer> range = new kotlin.t.d(1, 16);
        Collection characters = new ArrayList<>(kotlin.collections.k_2.a(range, 10));
        Iterator<Integer> iterator = range.iterator();
        while (iterator.hasNext()) {
            ((x) iterator).b();
            characters.add(kotlin.text.g_2.a("ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz", kotlin.s.c.b_3));
        }
        // The joiner uses an empty separator, so the characters are concatenated directly.
        return kotlin.collections.k_2.a(characters, "", null, null, 0, null, null, 62, null);
    }
}
