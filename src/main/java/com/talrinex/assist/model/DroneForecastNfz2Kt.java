package com.talrinex.assist.model;

import vn.z_2;

import wn.c0_2;
import wn.m_2;
import wn.n_2;
import wn.v_2;

/**
 * Helpers for reading JSON elements as plain strings.
 */
public final class DroneForecastNfz2Kt {

    /**
     * Returns the content of the element if it is a non-null primitive, otherwise its
     * string representation.
     */
    static final String stableString(m_2 element) {
        // Anything other than a c0_2, or a v_2 among them, falls back to toString().
        c0_2 primitive = element instanceof c0_2 ? (c0_2) element : null;
        if (primitive != null) {
            z_2 unused = n_2.a;
            // A v_2 never yields raw content, so it takes the toString() path below.
            String content = primitive instanceof v_2 ? null : primitive.b();
            if (content != null) {
                return content;
            }
        }
        return element.toString();
    }
}
