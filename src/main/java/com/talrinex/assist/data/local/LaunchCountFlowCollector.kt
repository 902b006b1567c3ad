package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that maps the preferences collector to the launch count value.
 */
class LaunchCountFlowCollector(
    private val downstream: FlowCollector<Int?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A count never stored reads as 0, so downstream sees a number even though the flow's type
        // allows null.
        val launchCount = value[PreferencesManager.Keys.LAUNCH_COUNT] ?: 0
        downstream.emit(launchCount)
    }
}
