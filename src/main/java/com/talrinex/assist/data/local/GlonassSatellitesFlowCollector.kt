/*
 * Emits the GLONASS satellites flag for each preferences snapshot; an unwritten key yields false,
 * so GLONASS starts disabled.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class GlonassSatellitesFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferencesManager.Keys.IS_GLONASS_SATELLITES] ?: false)
    }
}
