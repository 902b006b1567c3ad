/*
 * Maps a preferences stream to the fixed-cardinals compass flag by collecting upstream through
 * CompassCardinalsFixedFlowCollector, with one emission per snapshot.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompassCardinalsFixedFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CompassCardinalsFixedFlowCollector(collector))
    }
}
