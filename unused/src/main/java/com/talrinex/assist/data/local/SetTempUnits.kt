package com.talrinex.assist.data.local

import a5.b_2
import com.talrinex.assist.model.TempUnits

/**
 * Saves units.value rather than the enum itself, so readers must map back.
 */
suspend fun b_2.setTempUnits(units: TempUnits) {
    d(PreferencesManager.Keys.TEMP_UNITS, units.value)
}
