package com.talrinex.assist.data.local

import a5.b_2

/**
 * Overwrites the stored count; any incrementing happens at the call site.
 */
suspend fun b_2.setLaunchCount(value: Int) {
    d(PreferencesManager.Keys.LAUNCH_COUNT, value)
}
