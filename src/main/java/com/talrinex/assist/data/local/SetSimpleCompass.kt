/*
 * Writes the passed flag under IS_SIMPLE_COMPASS, replacing any value already stored.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.setSimpleCompass(value: Boolean) {
    set(PreferencesManager.Keys.IS_SIMPLE_COMPASS, value)
}
