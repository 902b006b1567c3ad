/*
 * Emits the Galileo satellites flag for every preferences snapshot; an absent key falls back to
 * false, so Galileo defaults off.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class GalileoSatellitesFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferencesManager.Keys.IS_GALILEO_SATELLITES] ?: false)
    }
}
