/*
 * Adds one to the stored launch count in the given mutable preferences and hands the new value
 * back through the shared int reference.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.internal.Ref

internal class IncrementLaunchCountAction(
    private val newCount: Ref.IntRef,
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        val num = prefs.get(PreferencesManager.Keys.LAUNCH_COUNT)
        // A missing key counts as zero, so the first call stores 1.
        val v = (num ?: 0) + 1
        this.newCount.element = v
        prefs.set(PreferencesManager.Keys.LAUNCH_COUNT, this.newCount.element)
    }
}
