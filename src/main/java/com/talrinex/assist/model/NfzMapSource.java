package com.talrinex.assist.model;

import nm.a_2;

import u9.g_2;

/**
 * No explicit code here, so ordinal order is the only ordering: DJI, DRONE_ASSIST,
 * DRONE_FORECAST_NFZ2.
 */
public enum NfzMapSource {
    DJI,
    DRONE_ASSIST,
    DRONE_FORECAST_NFZ2;

    private static final a_2 $ENTRIES = g_2.o(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
