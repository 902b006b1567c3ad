package com.talrinex.assist.data.local

import a5.b_2

/**
 * Persists the expanded state of the sat-info effect section.
 */
suspend fun b_2.setSatInfoEffectExpanded(value: Boolean) {
    d(PreferencesManager.Keys.SAT_INFO_EFFECT_EXPANDED, value)
}
