package com.talrinex.assist.model;

import nm.a_2;

import u9.g_2;

/**
 * The int value is the stable code for each unit; Km is 0 and Miles is 1.
 */
public enum DistanceUnits {
    Km(0),
    Miles(1);

    private static final a_2 $ENTRIES = g_2.o(values());
    private final int value;

    DistanceUnits(int value) {
        this.value = value;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
