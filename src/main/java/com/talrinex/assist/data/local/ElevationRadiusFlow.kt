package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps the preferences flow to the elevation radius
 */
class ElevationRadiusFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int?> {
    /**
     * A separate collector per subscriber keeps each collection independent; this call suspends
     * until the upstream completes or is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Int?>) {
        val downstream = ElevationRadiusFlowCollector(collector)
        upstream.collect(downstream)
    }
}
