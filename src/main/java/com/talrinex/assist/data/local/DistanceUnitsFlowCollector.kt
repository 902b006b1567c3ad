/*
 * Maps each preferences snapshot to the distance unit whose value equals the stored number, then
 * forwards it downstream.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import com.talrinex.assist.model.DistanceUnits
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that maps the preferences collector to the Units value.
 */
class DistanceUnitsFlowCollector(
    private val downstream: FlowCollector<DistanceUnits?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key reads as 0, and a number that no entry matches falls back to Km, so null
        // is never emitted.
        val unit = DistanceUnits.entries.find { enumEntry ->
            val key = value[PreferencesManager.Keys.DISTANCE_UNITS] ?: 0
            enumEntry.value == key
        } ?: DistanceUnits.Km

        downstream.emit(unit)
    }
}
