package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the Preferences flow to the simple-compass flag, false when unset.
 */
internal class SimpleCompassFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    /**
     * Each Preferences emission maps to one Boolean, including repeats of the same value.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SimpleCompassCollector(collector))
    }
}
