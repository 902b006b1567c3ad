/*
 * Turns a preferences stream into the compass-enabled flag; each collection wraps the downstream
 * collector in CompassEnabledFlowCollector.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompassEnabledFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CompassEnabledFlowCollector(collector))
    }
}
