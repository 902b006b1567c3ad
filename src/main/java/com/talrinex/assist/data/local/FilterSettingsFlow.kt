/*
 * Turns each Preferences emission into a complete on/off map over every PlaceTypes entry. It first
 * decodes the JSON map stored under Keys.FILTER_SETTINGS with the manager's json, then fills in
 * defaults for types that have no stored value.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import com.talrinex.assist.data.local.PreferencesManager.Keys
import com.talrinex.assist.model.PlaceTypes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Реактивный [Map] фильтров [PlaceTypes] из [Keys.FILTER_SETTINGS].
 * Каждый тип всегда присутствует (по умолчанию включён), даже если JSON неполный.
 */
fun Flow<Preferences>.filterSettings(manager: PreferencesManager): Flow<Map<PlaceTypes, Boolean>> =
    map { prefs ->
        val stored = prefs[Keys.FILTER_SETTINGS]
            ?.takeIf { it.isNotEmpty() }
            ?.let { raw ->
                runCatching {
                    // If decoding fails, this gives null, which is treated like an absent setting,
                    // so every type falls back to enabled.
                    manager.json.decodeFromString(
                        MapSerializer(PlaceTypes.serializer(), Boolean.serializer()),
                        raw
                    )
                }.getOrNull()
            }
        // Only an explicit stored false disables a type. Missing keys and a null map both give
        // true; for example, stored {A=false} with entries A and B yields {A=false, B=true}.
        PlaceTypes.entries.associateWith { type -> stored?.get(type) != false }
    }
