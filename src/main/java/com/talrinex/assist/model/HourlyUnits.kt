/*
 * Holds one unit label per hourly measurement, decoded by kotlinx.serialization with each
 * snake_case JSON key mapped through @SerialName onto a camelCase property.
 */
package com.talrinex.assist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to an empty string, so a JSON object missing any of these keys still
 * decodes, and that property's unit reads as "".
 */
@Serializable
data class HourlyUnits(
    @SerialName("windspeed_180m") val windspeed180m: String = "",
    @SerialName("freezinglevel_height") val freezinglevelHeight: String = "",
    @SerialName("winddirection_120m") val winddirection120m: String = "",
    @SerialName("time") val time: String = "",
    @SerialName("windspeed_80m") val windspeed80m: String = "",
    @SerialName("winddirection_10m") val winddirection10m: String = "",
    @SerialName("windgusts_10m") val windgusts10m: String = "",
    @SerialName("cloudcover") val cloudcover: String = "",
    @SerialName("winddirection_180m") val winddirection180m: String = "",
    @SerialName("windspeed_120m") val windspeed120m: String = "",
    @SerialName("temperature_2m") val temperature2m: String = "",
    @SerialName("windspeed_10m") val windspeed10m: String = "",
    @SerialName("winddirection_80m") val winddirection80m: String = ""
)
