/*
 * Writes the passed flag under SAT_INFO_EFFECT_EXPANDED, replacing any value stored earlier.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.setSatInfoEffectExpanded(value: Boolean) {
    set(PreferencesManager.Keys.SAT_INFO_EFFECT_EXPANDED, value)
}
