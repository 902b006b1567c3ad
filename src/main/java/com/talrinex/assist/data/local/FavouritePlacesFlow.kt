package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import com.talrinex.assist.model.PlaceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the Preferences flow to the stored list of favourite places.
 *
 * Emits an empty list when the value is missing, empty or cannot be decoded.
 */
internal class FavouritePlacesFlow(
    private val upstream: Flow<Preferences>,
    private val manager: PreferencesManager
) : Flow<List<PlaceInfo>> {

    /**
     * Delegates to FavouritePlacesCollector, so each Preferences emission produces exactly one
     * list.
     */
    override suspend fun collect(collector: FlowCollector<List<PlaceInfo>>) {
        upstream.collect(FavouritePlacesCollector(collector, manager))
    }
}
