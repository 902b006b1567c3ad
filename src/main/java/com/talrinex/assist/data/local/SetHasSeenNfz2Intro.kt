package com.talrinex.assist.data.local

import a5.b_2

/**
 * Stores the given flag as is under the NFZ2 intro key.
 */
suspend fun b_2.setHasSeenNfz2Intro(value: Boolean) {
    d(PreferencesManager.Keys.HAS_SEEN_NFZ2_INTRO, value)
}
