/*
 * Maps each preferences snapshot to the temperature unit whose value equals the stored number,
 * then forwards it downstream.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import com.talrinex.assist.model.TempUnits
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that maps the preferences collector to the Units value.
 */
class TempUnitsFlowCollector(
    private val downstream: FlowCollector<TempUnits?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key reads as 0, and a number that no entry matches falls back to Celsius, so
        // null is never emitted.
        val unit = TempUnits.entries.find { enumEntry ->
            val key = value[PreferencesManager.Keys.TEMP_UNITS] ?: 0
            enumEntry.value == key
        } ?: TempUnits.Celsius

        downstream.emit(unit)
    }
}
