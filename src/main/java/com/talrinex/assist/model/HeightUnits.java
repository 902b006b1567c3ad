package com.talrinex.assist.model;

import nm.a_2;

import u9.g_2;

/**
 * The int value is the stable code for each unit; Meters is 0 and Feet is 1.
 */
public enum HeightUnits {
    Meters(0),
    Feet(1);

    private static final a_2 $ENTRIES = g_2.o(values());
    private final int value;

    HeightUnits(int value) {
        this.value = value;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
