package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import com.talrinex.assist.model.DistanceUnits
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps the preferences flow to the Units value.
 */
class DistanceUnitsFlow(
    private val upstream: Flow<Preferences>
) : Flow<DistanceUnits?> {
    /**
     * A fresh collector per collect call keeps subscribers independent; collection ends only when
     * the upstream preferences flow completes or is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<DistanceUnits?>) {
        val downstream = DistanceUnitsFlowCollector(collector)
        upstream.collect(downstream)
    }
}
