/*
 * Plain data holder whose fields all default to empty, false or zero.
 */
package com.talrinex.assist.model

data class DroneStoreModel(
val name: String = "",
val imageUrl: String = "",
val isVisible:Boolean = false,
val id : Int = 0,
val link : String = ""
)
