/*
 * Stores the given boolean under the IS_CHECKLIST_INIT key of the mutable preferences passed to
 * invoke.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class SetChecklistInitAction(
    private val value: Boolean,
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs.set(PreferencesManager.Keys.IS_CHECKLIST_INIT, value)
    }
}
