/*
 * Serializable holder for a predictions list and a status; both default to null when absent.
 */
package com.talrinex.assist.model

import kotlinx.serialization.Serializable

@Serializable
data class PlacesLocationPredictions(
    val predictions: List<Prediction>?=null,
    val status: String? = null
)
