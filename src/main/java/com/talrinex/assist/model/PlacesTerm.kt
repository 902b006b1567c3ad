/*
 * Serializable offset and value pair; missing offset decodes as 0, missing value as null.
 */
package com.talrinex.assist.model

import kotlinx.serialization.Serializable

@Serializable
data class PlacesTerm(
    val offset: Int = 0,
    val value: String? = null
)
