/*
 * Stores the given boolean under the CACHED_PREMIUM_ACCESS key of the mutable preferences passed
 * to invoke, replacing any earlier value.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class SetCachedPremiumAccessAction(
    private val value: Boolean,
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs.set(PreferencesManager.Keys.CACHED_PREMIUM_ACCESS, value)
    }
}
