/*
 * Emits the BeiDou satellites flag for each preferences snapshot; a missing key yields false, so
 * the flag defaults off.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BeidouSatellitesFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferencesManager.Keys.IS_BEIDOU_SATELLITES] ?: false)
    }
}
