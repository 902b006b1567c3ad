/*
 * Writes the passed flag under HAS_SEEN_NFZ2_INTRO, replacing any value stored earlier.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.setHasSeenNfz2Intro(value: Boolean) {
    set(PreferencesManager.Keys.HAS_SEEN_NFZ2_INTRO, value)
}
