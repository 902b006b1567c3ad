/*
 * Serializable astronomy record that keeps times as the strings it receives. localSunrise and
 * localSunset turn twelve-hour "hh:mm a" text into twenty-four-hour "HH:mm" text.
 */
package com.talrinex.assist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Every field defaults to an empty string, so a missing key still decodes. moonIllumination goes
 * through a custom serializer.
 */
@Serializable
data class Astro(
    val sunrise: String = "",
    val sunset: String = "",
    val moonrise: String = "",
    val moonset: String = "",
    @SerialName("moon_phase")
    val moonPhase: String = "",
    @SerialName("moon_illumination")
    @Serializable(with = StringOrNumberAsStringSerializer::class)
    val moonIllumination: String= ""
) {
    val localSunrise: String
        get() {
            // For example, "07:05 PM" becomes "19:05". Text that fails to parse, such as the empty
            // default, throws, and the raw string is returned.
            try {
                // New formatters are built on every call, so no SimpleDateFormat instance is
                // shared between threads.
                val input = SimpleDateFormat("hh:mm a", Locale.US)
                val output = SimpleDateFormat("HH:mm", Locale.US)
                return output.format(input.parse(sunrise) ?: "")
            } catch (e: Exception) {
                return sunrise
            }
        }

    /**
     * Same conversion and fallback as localSunrise.
     */
    val localSunset: String
        get() {
            try {
                val input = SimpleDateFormat("hh:mm a", Locale.US)
                val output = SimpleDateFormat("HH:mm", Locale.US)
                return output.format(input.parse(sunset) ?: "")
            } catch (e: Exception) {
                return sunset
            }
        }
}
