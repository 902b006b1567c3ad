/*
 * Stores the given integer unchanged under the ELEVATION_RADIUS key of the mutable preferences
 * passed to invoke.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class SetElevationRadiusAction(
    private val value: Int,
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs.set(PreferencesManager.Keys.ELEVATION_RADIUS, value)
    }
}
