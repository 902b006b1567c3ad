/*
 * Stores the chosen language's code, not the enum itself, under the APP_LANGUAGE key of the
 * mutable preferences passed to invoke.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences
import com.talrinex.assist.model.AppLanguage

internal class SetAppLanguageAction(
    private val language: AppLanguage,
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs.set(PreferencesManager.Keys.APP_LANGUAGE, language.code)
    }
}
