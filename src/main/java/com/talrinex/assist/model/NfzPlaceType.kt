/*
 * Serializable place type whose id and name take defaults when absent.
 */
package com.talrinex.assist.model

import kotlinx.serialization.Serializable

@Serializable
data class NfzPlaceType(
    val id:Int = 0,
    val name: String? = null
)
