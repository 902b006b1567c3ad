/*
 * Stores the given boolean under the HAS_DECLINED_ONBOARDING_OFFER key of the mutable preferences
 * passed to invoke, replacing any earlier value.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class SetHasDeclinedOnboardingOfferAction(
    private val value: Boolean,
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs.set(PreferencesManager.Keys.HAS_DECLINED_ONBOARDING_OFFER, value)
    }
}
