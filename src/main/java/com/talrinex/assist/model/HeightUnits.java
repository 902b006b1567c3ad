/*
 * Two height units, each carrying a fixed integer code, plus an entries list built once from
 * values() when the class loads.
 */
package com.talrinex.assist.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum HeightUnits {
    Meters(0),
    Feet(1);

    private static final EnumEntries<HeightUnits> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    HeightUnits(int value) {
        this.value = value;
    }

    public static EnumEntries<HeightUnits> getEntries() {
        return $ENTRIES;
    }

    /**
     * Meters gives 0 and Feet gives 1.
     */
    public final int getValue() {
        return value;
    }
}
