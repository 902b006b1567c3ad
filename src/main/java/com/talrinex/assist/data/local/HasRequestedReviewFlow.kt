package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps the preferences flow to whether a user has been requested for a review.
 */
class HasRequestedReviewFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean?> {
    /**
     * Each collect builds a new mapping collector, so subscribers never share state and the flow
     * only runs while collected.
     */
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        val downstream = HasRequestedReviewFlowCollector(collector)
        upstream.collect(downstream)
    }
}
