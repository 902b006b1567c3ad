/*
 * Stores the units' value property, not the enum itself, under the DISTANCE_UNITS key of the
 * mutable preferences passed to invoke.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences
import com.talrinex.assist.model.DistanceUnits

internal class SetDistanceUnitsAction(
    private val units: DistanceUnits,
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs.set(PreferencesManager.Keys.DISTANCE_UNITS, units.value)
    }
}
