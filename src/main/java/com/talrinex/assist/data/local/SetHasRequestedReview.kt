/*
 * Marks in these mutable preferences that a review has been requested.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.setHasRequestedReview() {
    set(PreferencesManager.Keys.HAS_REQUESTED_REVIEW, true)
}
