/*
 * Holds hourly series decoded with kotlinx.serialization: each property is one list per measured
 * quantity, and the SerialName annotations map the snake_case JSON keys onto camelCase properties.
 */
package com.talrinex.assist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to an empty list, so a key absent from the input decodes to an empty
 * list, not an error. Measurement lists take null elements, while time holds only non-null Int
 * values.
 */
@Serializable
data class Hourly(
    @SerialName("windspeed_180m")
    val windspeed180m: List<Double?> = emptyList(),

    @SerialName("freezinglevel_height")
    val freezinglevelHeight: List<Double?> = emptyList(),

    @SerialName("winddirection_120m")
    val winddirection120m: List<Float?> = emptyList(),

    val time: List<Int> = emptyList(),

    @SerialName("windspeed_80m")
    val windspeed80m: List<Double?> = emptyList(),

    @SerialName("winddirection_10m")
    val winddirection10m: List<Float?> = emptyList(),

    @SerialName("temperature_2m")
    val temperature2m: List<Double?> = emptyList(),

    @SerialName("windgusts_10m")
    val windgusts10m: List<Double?> = emptyList(),

    @SerialName("windspeed_120m")
    val windspeed120m: List<Double?> = emptyList(),

    @SerialName("winddirection_180m")
    val winddirection180m: List<Float?> = emptyList(),

    val cloudcover: List<Double?> = emptyList(),

    @SerialName("winddirection_80m")
    val winddirection80m: List<Float?> = emptyList(),

    @SerialName("windspeed_10m")
    val windspeed10m: List<Double?> = emptyList(),
)
