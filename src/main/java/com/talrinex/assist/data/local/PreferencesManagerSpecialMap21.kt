package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import com.talrinex.assist.data.local.PreferencesManager.Keys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Кэш факта активного платного доступа (по умолчанию `false`).
 */
val Flow<Preferences>.cachedPremiumAccess: Flow<Boolean>
    get() = map { prefs ->
        prefs[Keys.CACHED_PREMIUM_ACCESS] ?: false
    }
