/*
 * Decodes the stored location filter JSON in each Preferences snapshot into a map from string keys
 * to Boolean flags and emits it downstream.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class LocationFiltersCollector(
    private val downstream: FlowCollector<Map<String, Boolean>>,
    private val manager: PreferencesManager
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key, an empty string or a decode failure all give emptyMap(), so consumers see
        // no filters instead of an error.
        val filters = value[PreferencesManager.Keys.NFZ2_LOCATION_FILTERS]
            ?.takeIf { it.isNotEmpty() }
            ?.let { json ->
                runCatching {
                    manager.json.decodeFromString<Map<String, Boolean>>(json)
                }.getOrNull()
            }
            ?: emptyMap()
        downstream.emit(filters)
    }
}
