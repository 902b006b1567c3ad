/*
 * Carries one decoded prediction record: description, place identifiers, matched substrings, terms
 * and type strings.
 */
package com.talrinex.assist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so any absent JSON key decodes as null.
 */
@Serializable
data class Prediction(
    val id: String? = null,
    val description: String? = null,
    @SerialName("matched_substrings")
    val matchedSubstrings: List<PlacesMatchedSubstring>? = null,
    @SerialName("place_id")
    val placeId: String? = null,
    val reference: String? = null,
    val terms: List<PlacesTerm>? = null,
    val types: List<String>? = null
)
