/*
 * Serializable weather condition text, icon reference and numeric code, with defaults for missing
 * fields.
 */
package com.talrinex.assist.model

import kotlinx.serialization.Serializable

@Serializable
data class Condition(
    val text: String = "",
    val icon: String = "",
    val code: Int = 0
) {
    val iconUrl: String
        get() = if (icon.startsWith("http")) icon else "https:$icon"
}
