/*
 * Writes the passed flag under SAT_INFO_RISK_EXPANDED, replacing any value stored earlier.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.setSatInfoRiskExpanded(value: Boolean) {
    set(PreferencesManager.Keys.SAT_INFO_RISK_EXPANDED, value)
}
