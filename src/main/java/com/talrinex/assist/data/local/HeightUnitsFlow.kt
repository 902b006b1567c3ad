package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import com.talrinex.assist.model.HeightUnits
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps the preferences flow to the Units value.
 */
class HeightUnitsFlow(
    private val upstream: Flow<Preferences>
) : Flow<HeightUnits?> {
    /**
     * Each subscriber gets its own wrapping collector, and this collect suspends for as long as
     * the upstream preferences flow keeps emitting.
     */
    override suspend fun collect(collector: FlowCollector<HeightUnits?>) {
        val downstream = HeightUnitsFlowCollector(collector)
        upstream.collect(downstream)
    }
}
