package com.talrinex.assist.model;

import nm.a_2;

import u9.g_2;

/**
 * The int value is the stable code for each unit, from KmInHours 0 to MetersInSeconds 2.
 */
public enum SpeedUnits {
    KmInHours(0),
    MilesInHour(1),
    MetersInSeconds(2);


    private static final a_2 $ENTRIES = g_2.o(values());
    private final int value;

    SpeedUnits(int value) {
        this.value = value;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
