package com.talrinex.assist.data.local

import a5.b_2

/**
 * Always writes true; nothing here resets the review-requested flag to false.
 */
suspend fun b_2.setHasRequestedReview() {
    d(PreferencesManager.Keys.HAS_REQUESTED_REVIEW, true)
}
