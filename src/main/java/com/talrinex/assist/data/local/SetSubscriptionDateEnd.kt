package com.talrinex.assist.data.local

import a5.b_2

/**
 * Stores the raw Long as given; no range or sign check here.
 */
suspend fun b_2.setSubscriptionDateEnd(value: Long) {
    d(PreferencesManager.Keys.SUBSCRIPTION_DATE_END, value)
}
