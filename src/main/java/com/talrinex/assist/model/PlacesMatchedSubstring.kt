/*
 * Serializable length and offset pair; missing fields decode to zero.
 */
package com.talrinex.assist.model

import kotlinx.serialization.Serializable

@Serializable
data class PlacesMatchedSubstring(
    val length: Int = 0,
    val offset: Int = 0
)
