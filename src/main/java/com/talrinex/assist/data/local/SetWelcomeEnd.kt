/*
 * Writes the passed flag under IS_WELCOME_END, replacing any value already stored.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.setWelcomeEnd(value: Boolean) {
    set(PreferencesManager.Keys.IS_WELCOME_END, value)
}
