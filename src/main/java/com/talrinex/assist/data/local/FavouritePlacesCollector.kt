/*
 * Decodes each Preferences snapshot into the stored list of favourite places and forwards it
 * downstream, using the manager's shared json instance.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import com.talrinex.assist.model.PlaceInfo
import kotlinx.coroutines.flow.FlowCollector

internal class FavouritePlacesCollector(
    private val downstream: FlowCollector<List<PlaceInfo>>,
    private val manager: PreferencesManager
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Missing, empty or undecodable JSON all yield an empty list, so a collector cannot tell a
        // stored "[]" from a corrupt value.
        val places = value[PreferencesManager.Keys.FAVOURITE_PLACES]
            ?.takeIf { it.isNotEmpty() }
            ?.let { json ->
                runCatching {
                    manager.json.decodeFromString<List<PlaceInfo>>(json)
                }.getOrNull()
            }
            ?: emptyList()
        downstream.emit(places)
    }
}
