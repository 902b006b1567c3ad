/*
 * Two temperature units, each carrying a fixed integer code, plus an entries list built once from
 * values() when the class loads.
 */
package com.talrinex.assist.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum TempUnits {
    Celsius(0),
    Fahrenheit(1);

    private static final EnumEntries<TempUnits> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    TempUnits(int value) {
        this.value = value;
    }

    public static EnumEntries<TempUnits> getEntries() {
        return $ENTRIES;
    }

    /**
     * Celsius gives 0 and Fahrenheit gives 1.
     */
    public final int getValue() {
        return value;
    }
}
