/*
 * Decodes each Preferences snapshot from upstream into a DroneRestrictions value and passes it to
 * the downstream collector, one emission per snapshot, using the manager's shared json instance.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import com.talrinex.assist.model.DroneRestrictions
import kotlinx.coroutines.flow.FlowCollector

internal class DroneRestrictionsCollector(
    private val downstream: FlowCollector<DroneRestrictions>,
    private val manager: PreferencesManager
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key, an empty string and JSON that fails to decode all fall back to
        // DroneRestrictions(), so decode errors never reach the collector.
        val restrictions = value[PreferencesManager.Keys.DRONE_RESTRICTIONS]
            ?.takeIf { it.isNotEmpty() }
            ?.let { json ->
                runCatching {
                    manager.json.decodeFromString<DroneRestrictions>(json)
                }.getOrNull()
            }
            ?: DroneRestrictions()
        downstream.emit(restrictions)
    }
}
