/*
 * Stores the passed Long under SUBSCRIPTION_DATE_END unchanged, with no conversion done here.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.setSubscriptionDateEnd(value: Long) {
    set(PreferencesManager.Keys.SUBSCRIPTION_DATE_END, value)
}
