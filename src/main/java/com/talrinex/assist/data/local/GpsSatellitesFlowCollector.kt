/*
 * Emits the GPS flag per snapshot; the != false test turns an absent key into true, so GPS, unlike
 * the other constellations, defaults on.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class GpsSatellitesFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferencesManager.Keys.IS_GPS_SATELLITES] != false)
    }
}
