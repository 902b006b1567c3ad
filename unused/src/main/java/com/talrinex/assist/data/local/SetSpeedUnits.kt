/*
 * Saves the chosen speed units as their value property under SPEED_UNITS, not the object itself.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences
import com.talrinex.assist.model.SpeedUnits

suspend fun MutablePreferences.setSpeedUnits(units: SpeedUnits) {
    set(PreferencesManager.Keys.SPEED_UNITS, units.value)
}
