package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps the preferences flow to the launch count value.
 */
class LaunchCountFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int?> {
    /**
     * Wraps the collector per collect call, so every subscriber maps the shared preferences stream
     * independently and keeps it cold.
     */
    override suspend fun collect(collector: FlowCollector<Int?>) {
        val downstream = LaunchCountFlowCollector(collector)
        upstream.collect(downstream)
    }
}
