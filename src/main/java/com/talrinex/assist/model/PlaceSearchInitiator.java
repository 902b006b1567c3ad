/*
 * Three initiators, each carrying a fixed integer code, plus an entries list built once from
 * values() when the class loads.
 */
package com.talrinex.assist.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum PlaceSearchInitiator {
    Weather(0),
    Map(1),
    AI(2);

    private static final EnumEntries<PlaceSearchInitiator> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    PlaceSearchInitiator(int value) {
        this.value = value;
    }

    public static EnumEntries<PlaceSearchInitiator> getEntries() {
        return $ENTRIES;
    }

    /**
     * Weather gives 0, Map gives 1 and AI gives 2.
     */
    public final int getValue() {
        return value;
    }
}
