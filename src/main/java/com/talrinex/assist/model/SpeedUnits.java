/*
 * Three speed units, each carrying a fixed integer code, plus an entries list built once from
 * values() when the class loads.
 */
package com.talrinex.assist.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SpeedUnits {
    KmInHours(0),
    MilesInHour(1),
    MetersInSeconds(2);


    private static final EnumEntries<SpeedUnits> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    SpeedUnits(int value) {
        this.value = value;
    }

    public static EnumEntries<SpeedUnits> getEntries() {
        return $ENTRIES;
    }

    /**
     * KmInHours gives 0, MilesInHour gives 1 and MetersInSeconds gives 2.
     */
    public final int getValue() {
        return value;
    }
}
