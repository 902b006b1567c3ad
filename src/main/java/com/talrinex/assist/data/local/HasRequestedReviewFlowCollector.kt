package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that maps the preferences collector to
 * whether a user has been requested for a review.
 */
class HasRequestedReviewFlowCollector(
    private val downstream: FlowCollector<Boolean?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Before the key is first written the value reads as false, so downstream receives a
        // Boolean and never null.
        val hasRequestedReview = value[PreferencesManager.Keys.HAS_REQUESTED_REVIEW] ?: false
        downstream.emit(hasRequestedReview)
    }
}
