package com.talrinex.assist.data.local

import a5.b_2

/**
 * Stores the simple-compass choice under the IS_SIMPLE_COMPASS key.
 */
suspend fun b_2.setSimpleCompass(value: Boolean) {
    d(PreferencesManager.Keys.IS_SIMPLE_COMPASS, value)
}
