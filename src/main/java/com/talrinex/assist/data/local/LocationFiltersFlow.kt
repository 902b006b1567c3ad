package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the Preferences flow to the stored location filters.
 *
 * Emits an empty map when the value is missing, empty or cannot be decoded.
 */
internal class LocationFiltersFlow(
    private val upstream: Flow<Preferences>,
    private val manager: PreferencesManager
) : Flow<Map<String, Boolean>> {

    /**
     * Collecting this flow collects the Preferences upstream, so each Preferences emission yields
     * one mapped value. Nothing is deduplicated, and equal values are emitted again.
     */
    override suspend fun collect(collector: FlowCollector<Map<String, Boolean>>) {
        upstream.collect(LocationFiltersCollector(collector, manager))
    }
}
