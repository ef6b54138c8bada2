/*
 * Makes random letter strings by drawing one character per position and concatenating the results.
 */
package com.qualarel.kingspay.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.IntIterator;

public final class RandomStringGenerator {


    // Builds a 16-character string of letters picked at random from a fixed alphabet.
    public final String generate() {
        // The closed range 1 to 16 gives exactly 16 iterations.
        Iterable<Integer> range = new kotlin.ranges.IntRange(1, 16);
        // IntRange is not a Collection, so the default capacity of 10 is used and the list grows
        // past it.
        Collection characters = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> iterator = range.iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            // Each draw picks one character of the string using Kotlin's default Random.
            characters.add(kotlin.text.StringsKt.random("ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz", kotlin.random.Random.Default));
        }
        // An empty separator, prefix and postfix with a limit of -1 mean no truncation, so 16
        // picks give one 16-character string.
        return kotlin.collections.CollectionsKt.joinToString(characters, "", "", "", -1, "...", null);
    }
}
