package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the Preferences flow to the sat info effect-expanded state, false when unset.
 */
internal class SatInfoEffectExpandedFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    /**
     * Each Preferences emission maps to one Boolean, including repeats of the same value.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SatInfoEffectExpandedCollector(collector))
    }
}
