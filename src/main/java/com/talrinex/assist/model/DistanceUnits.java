/*
 * Two distance units, each carrying a fixed integer code, plus an entries list built once from
 * values() when the class loads.
 */
package com.talrinex.assist.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum DistanceUnits {
    Km(0),
    Miles(1);

    private static final EnumEntries<DistanceUnits> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    DistanceUnits(int value) {
        this.value = value;
    }

    public static EnumEntries<DistanceUnits> getEntries() {
        return $ENTRIES;
    }

    /**
     * Km gives 0 and Miles gives 1.
     */
    public final int getValue() {
        return value;
    }
}
