/*
 * Maps each DataStore Preferences emission to a DroneModel decoded from the JSON string under
 * Keys.USER_DRONE_MODEL with the manager's shared json instance. A missing or empty string gives
 * null without any decoding.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import com.talrinex.assist.data.local.PreferencesManager.Keys
import com.talrinex.assist.model.DroneModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Модель дрона из настроек (null — не указано или битый JSON). */
fun Flow<Preferences>.droneModel(manager: PreferencesManager): Flow<DroneModel?> =
    map { prefs ->
        prefs[Keys.USER_DRONE_MODEL].takeIf { it?.isNotEmpty() == true }?.let { jsonString ->
            runCatching {
                // runCatching turns any decoding exception into null, so a corrupted stored value
                // yields null instead of ending the flow with an error.
                manager.json.decodeFromString(DroneModel.serializer(), jsonString)
            }.getOrNull()
        }
    }
