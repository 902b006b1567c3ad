/*
 * Forwards the simple-compass flag from every Preferences snapshot downstream, reading false when
 * the key has never been written.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class SimpleCompassCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferencesManager.Keys.IS_SIMPLE_COMPASS] ?: false)
    }
}
