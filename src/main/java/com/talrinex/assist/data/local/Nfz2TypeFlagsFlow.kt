package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import com.talrinex.assist.data.local.PreferencesManager.Keys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Фильтры NFZ по типу из [Keys.NFZ2_TYPE_FILTERS]: сохранённые флаги «как есть».
 * Пустой Map, если значение не задано или JSON не разобран.
 */
fun Flow<Preferences>.nfz2TypeFlags(manager: PreferencesManager): Flow<Map<String, Boolean>> =
    map { prefs ->
        prefs[Keys.NFZ2_TYPE_FILTERS]
            ?.takeIf { it.isNotEmpty() }
            ?.let { raw ->
                runCatching {
                    // Keys stay raw strings, so flags for types this build does not know are kept
                    // rather than failing the decode. Any parse error falls through to the empty
                    // map and does not throw.
                    manager.json.decodeFromString(
                        MapSerializer(String.serializer(), Boolean.serializer()),
                        raw
                    )
                }.getOrNull()
            }
            ?: emptyMap()
    }
