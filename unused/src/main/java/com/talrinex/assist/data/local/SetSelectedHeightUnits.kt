package com.talrinex.assist.data.local

import a5.b_2
import com.talrinex.assist.model.HeightUnits

/**
 * Saves units.value rather than the enum itself, so readers must map back.
 */
suspend fun b_2.setSelectedHeightUnits(units: HeightUnits) {
    d(PreferencesManager.Keys.SELECTED_HEIGHT_UNITS, units.value)
}
