/*
 * Emits the compass-enabled flag per snapshot; comparing with != false makes an absent key read as
 * true, so the compass defaults on.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CompassEnabledFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferencesManager.Keys.IS_COMPASS_ENABLED] != false)
    }
}
