package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import com.talrinex.assist.model.TempUnits
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps the preferences flow to the Units value.
 */
class TempUnitsFlow(
    private val upstream: Flow<Preferences>
) : Flow<TempUnits?> {
    /**
     * Each collect call wraps the collector anew, so every subscriber gets its own mapping
     * collector and the flow stays cold like the upstream.
     */
    override suspend fun collect(collector: FlowCollector<TempUnits?>) {
        val downstream = TempUnitsFlowCollector(collector)
        upstream.collect(downstream)
    }
}
