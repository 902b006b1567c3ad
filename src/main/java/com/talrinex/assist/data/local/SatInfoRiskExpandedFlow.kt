package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the Preferences flow to the sat info risk-expanded state, false when unset.
 */
internal class SatInfoRiskExpandedFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    /**
     * Each Preferences emission maps to one Boolean, including repeats of the same value.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SatInfoRiskExpandedCollector(collector))
    }
}
