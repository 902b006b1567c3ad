package com.talrinex.assist.data.local

import a5.b_2

/**
 * Persists the expanded state of the sat-info risk section.
 */
suspend fun b_2.setSatInfoRiskExpanded(value: Boolean) {
    d(PreferencesManager.Keys.SAT_INFO_RISK_EXPANDED, value)
}
