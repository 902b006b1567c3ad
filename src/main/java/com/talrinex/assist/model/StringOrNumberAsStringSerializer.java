package com.talrinex.assist.model;

import ea.u_2;

import gm.j_2;

import org.jetbrains.annotations.NotNull;

import rn.a_2;

import tn.e_2;

import un.c_2;
import un.d_2;

import xn.l;

/**
 * A serializer that reads a value as a string, whether it is actually a number or a string,
 * and writes it as a string.
 */
public final class StringOrNumberAsStringSerializer implements a_2 {
    public static final int $stable = 8;

    @NotNull
    private static final e_2 descriptor;

    @NotNull
    public static final StringOrNumberAsStringSerializer INSTANCE;

    static {
        StringOrNumberAsStringSerializer stringOrNumberAsStringSerializer = new StringOrNumberAsStringSerializer();
        INSTANCE = stringOrNumberAsStringSerializer;
        descriptor = u_2.b("StringOrNumberAsString");
    }

    private StringOrNumberAsStringSerializer() {
    }

    @Override
    @NotNull
    public e_2 getDescriptor() {
        return descriptor;
    }

    @Override 
    @NotNull
    public String deserialize(@NotNull c_2 decoder) {
        decoder.getClass();
        // A decoder that is not an l is read through n() with no quote trimming.
        if (!(decoder instanceof l)) {
            return decoder.n();
        }
        // The element's toString() keeps the quotes of a JSON string, so "abc" arrives with quotes
        // and 12 arrives bare.
        String string = ((l) decoder).d0().toString();
        char[] quoteChars = {'\"'};
        string.getClass();
        // Trim surrounding quote characters from both ends
        int end = string.length() - 1;
        boolean startFound = false;
        int start = 0;
        // The first phase advances start past leading quotes, and the second moves end back past
        // trailing ones. For a string of only quotes, start passes end and the result is empty.
        while (start <= end) {
            boolean isQuote = j_2.t(quoteChars, string.charAt(!startFound ? start : end));
            if (!startFound) {
                if (isQuote) {
                    start++;
                } else {
                    startFound = true;
                }
            } else {
                if (!isQuote) {
                    break;
                }
                end--;
            }
        }
        // Quotes inside the value are kept, so "a"b" becomes a"b.
        return string.subSequence(start, end + 1).toString();
    }

    public void serialize(@NotNull d_2 encoder, @NotNull String value) {
        encoder.r(value);
    }

    @Override
    public void serialize(d_2 encoder, Object value) {
        serialize(encoder, (String) value);
    }
}
