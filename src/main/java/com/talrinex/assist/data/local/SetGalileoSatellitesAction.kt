/*
 * Stores the given boolean under the IS_GALILEO_SATELLITES key of the mutable preferences passed
 * to invoke, replacing any earlier value.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class SetGalileoSatellitesAction(
    private val value: Boolean,
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs.set(PreferencesManager.Keys.IS_GALILEO_SATELLITES, value)
    }
}
