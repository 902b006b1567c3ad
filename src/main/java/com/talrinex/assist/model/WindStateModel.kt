/*
 * Holds wind direction and speed readings for four levels tagged 10, 80, 120 and 180, plus a
 * timestamp and a compass heading; its methods format the timestamp and shift each direction by
 * the heading.
 */
package com.talrinex.assist.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.round

data class WindStateModel (

    var windDirection10 : Float? = null,
    var windDirection80 : Float? = null,
    var windDirection120 : Float? = null,
    var windDirection180 : Float? = null,

    var windSpeed10 : Double? = null,
    var windSpeed80 : Double? = null,
    var windSpeed120 : Double? = null,
    var windSpeed180 : Double? = null,

    var dateTime: Date = Date(),
    var compassDirection: Double = 0.0
) {
    /**
     * Uses the default locale and time zone, so the output follows device settings.
     */
    fun getTime(): String {
        val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        return formatter.format(dateTime)
    }

    fun getDate(): String {
        return try {
            val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            formatter.format(dateTime)
        } catch (e: Exception) {
            "BAD_DATE"
        }

    }

    /**
     * Negates before rounding half to even, so a heading of 45.5 gives -46.0.
     */
    fun getRoundedCompassDirection(): Double {
        return round(-compassDirection)
    }

    /// преобразуем направление к направлению компаса
    fun getWindDirectionCompass10() : Short? = (-(windDirection10?.let { compassDirection + it } ?: compassDirection)).toInt().toShort()
    /**
     * A null direction falls back to the heading alone, so these never return null. Direction 30
     * with heading 90 gives -120. The result is not wrapped into 0..360, and toInt truncates
     * toward zero.
     */
    fun getWindDirectionCompass180() : Short? = (-(windDirection180?.let { compassDirection + it } ?: compassDirection)).toInt().toShort()
    fun getWindDirectionCompass80() : Short? = (-(windDirection80?.let { compassDirection + it } ?: compassDirection)).toInt().toShort()
    fun getWindDirectionCompass120() : Short? = (-(windDirection120?.let { compassDirection + it } ?: compassDirection)).toInt().toShort()
}
