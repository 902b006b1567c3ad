package com.talrinex.assist.data.local

import a5.b_2

/**
 * Stores the welcome-finished flag as given, allowing it to be cleared.
 */
suspend fun b_2.setWelcomeEnd(value: Boolean) {
    d(PreferencesManager.Keys.IS_WELCOME_END, value)
}
