package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that maps the preferences collector to the user's elevation radius
 */
class ElevationRadiusFlowCollector(
    private val downstream: FlowCollector<Int?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset radius is emitted as 0, so downstream receives 0 instead of null until a value
        // is stored.
        val elevationRadius = value[PreferencesManager.Keys.ELEVATION_RADIUS] ?: 0
        downstream.emit(elevationRadius)
    }
}
