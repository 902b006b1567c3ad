/*
 * Maps each preferences snapshot to the height unit whose value equals the stored number, then
 * forwards it downstream.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import com.talrinex.assist.model.HeightUnits
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that maps the preferences collector to the Units value.
 */
class HeightUnitsFlowCollector(
    private val downstream: FlowCollector<HeightUnits?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key reads as 0, and a number that no entry matches falls back to Meters, so
        // null is never emitted.
        val unit = HeightUnits.entries.find { enumEntry ->
            val key = value[PreferencesManager.Keys.SELECTED_HEIGHT_UNITS] ?: 0
            enumEntry.value == key
        } ?: HeightUnits.Meters

        downstream.emit(unit)
    }
}
