/*
 * Stores the passed launch count under LAUNCH_COUNT as given, without incrementing it.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.setLaunchCount(value: Int) {
    set(PreferencesManager.Keys.LAUNCH_COUNT, value)
}
