/*
 * Three map sources with no stored codes; getEntries returns one shared list that is built from
 * values() when the class loads.
 */
package com.talrinex.assist.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum NfzMapSource {
    DJI,
    DRONE_ASSIST,
    DRONE_FORECAST_NFZ2;

    private static final EnumEntries<NfzMapSource> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NfzMapSource> getEntries() {
        return $ENTRIES;
    }
}
