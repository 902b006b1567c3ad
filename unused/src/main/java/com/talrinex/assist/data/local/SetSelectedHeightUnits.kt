/*
 * Saves the chosen height units as their value property under SELECTED_HEIGHT_UNITS, not as the
 * object itself.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences
import com.talrinex.assist.model.HeightUnits

suspend fun MutablePreferences.setSelectedHeightUnits(units: HeightUnits) {
    set(PreferencesManager.Keys.SELECTED_HEIGHT_UNITS, units.value)
}
