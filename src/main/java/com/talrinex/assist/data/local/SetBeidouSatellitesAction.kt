/*
 * Stores the given boolean under the IS_BEIDOU_SATELLITES key of the mutable preferences passed to
 * invoke.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class SetBeidouSatellitesAction(
    private val value: Boolean,
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs.set(PreferencesManager.Keys.IS_BEIDOU_SATELLITES, value)
    }
}
