package com.talrinex.assist.model;

import nm.a_2;

import u9.g_2;

/**
 * The int value is the stable code for each unit; Celsius is 0 and Fahrenheit is 1.
 */
public enum TempUnits {
    Celsius(0),
    Fahrenheit(1);

    private static final a_2 $ENTRIES = g_2.o(values());
    private final int value;

    TempUnits(int value) {
        this.value = value;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
