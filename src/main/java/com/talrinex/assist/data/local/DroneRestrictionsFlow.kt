package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import com.talrinex.assist.model.DroneRestrictions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the Preferences flow to the stored [DroneRestrictions].
 *
 * Emits default restrictions when the value is missing, empty or cannot be decoded.
 */
internal class DroneRestrictionsFlow(
    private val upstream: Flow<Preferences>,
    private val manager: PreferencesManager
) : Flow<DroneRestrictions> {

    /**
     * Delegates to DroneRestrictionsCollector, so collectors get defaults instead of an error for
     * bad data.
     */
    override suspend fun collect(collector: FlowCollector<DroneRestrictions>) {
        upstream.collect(DroneRestrictionsCollector(collector, manager))
    }
}
