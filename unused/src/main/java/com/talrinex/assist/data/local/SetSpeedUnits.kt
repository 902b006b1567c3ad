package com.talrinex.assist.data.local

import a5.b_2
import com.talrinex.assist.model.SpeedUnits

/**
 * Saves units.value rather than the enum itself, so readers must map back.
 */
suspend fun b_2.setSpeedUnits(units: SpeedUnits) {
    d(PreferencesManager.Keys.SPEED_UNITS, units.value)
}
