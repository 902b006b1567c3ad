/*
 * Forwards the sat info risk-expanded flag from every Preferences snapshot downstream, reading
 * false when the key has never been written.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class SatInfoRiskExpandedCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferencesManager.Keys.SAT_INFO_RISK_EXPANDED] ?: false)
    }
}
