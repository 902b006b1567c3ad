/*
 * Saves the chosen temperature units as their value property under TEMP_UNITS, not the object
 * itself.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences
import com.talrinex.assist.model.TempUnits

suspend fun MutablePreferences.setTempUnits(units: TempUnits) {
    set(PreferencesManager.Keys.TEMP_UNITS, units.value)
}
