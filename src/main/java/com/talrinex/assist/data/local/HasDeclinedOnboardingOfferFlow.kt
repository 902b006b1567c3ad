package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import com.talrinex.assist.data.local.PreferencesManager.Keys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Сохранено «Не сейчас» на оффере онбординга. */
val Flow<Preferences>.hasDeclinedOnboardingOffer: Flow<Boolean>
    get() = map { prefs ->
        prefs[Keys.HAS_DECLINED_ONBOARDING_OFFER] ?: false
    }
