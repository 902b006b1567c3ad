/*
 * Stores the given boolean under the IS_COMPASS_CARDINALS_FIXED key of the mutable preferences
 * passed to invoke, replacing any earlier value.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class SetCompassCardinalsFixedAction(
    private val value: Boolean,
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs.set(PreferencesManager.Keys.IS_COMPASS_CARDINALS_FIXED, value)
    }
}
