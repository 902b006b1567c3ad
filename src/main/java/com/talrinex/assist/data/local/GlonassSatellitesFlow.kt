/*
 * Adapts a preferences stream into the GLONASS satellites flag by collecting upstream through
 * GlonassSatellitesFlowCollector, one value per snapshot.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GlonassSatellitesFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(GlonassSatellitesFlowCollector(collector))
    }
}
