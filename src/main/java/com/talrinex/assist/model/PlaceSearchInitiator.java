package com.talrinex.assist.model;

import nm.a_2;

import u9.g_2;

/**
 * Records which screen started a place search, with codes Weather 0, Map 1 and AI 2.
 */
public enum PlaceSearchInitiator {
    Weather(0),
    Map(1),
    AI(2);

    private static final a_2 $ENTRIES = g_2.o(values());
    private final int value;

    PlaceSearchInitiator(int value) {
        this.value = value;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
