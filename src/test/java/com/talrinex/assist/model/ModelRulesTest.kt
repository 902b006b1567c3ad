/*
 * Checks the rules the model classes apply when they are built or decoded: time reformatting,
 * number-or-string decoding, derived ids, coordinate fallbacks and compass arithmetic. JSON cases
 * use a Json that ignores unknown keys, and the class runs under Robolectric.
 */
package com.talrinex.assist.model

import com.google.android.gms.maps.model.LatLng
import java.util.GregorianCalendar
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelRulesTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun astroTimesAndMoonIllumination() {
        val astro = Astro(sunrise = "07:45 AM", sunset = "07:45 PM", moonrise = "No moonrise")
        assertEquals("07:45", astro.localSunrise)
        // 07:45 PM becomes 19:45, so 12-hour times are turned into 24-hour ones. Text that is not
        // a time, such as n/a, passes through unchanged.
        assertEquals("19:45", astro.localSunset)
        assertEquals("n/a", Astro(sunset = "n/a").localSunset)

        // moon_illumination is read as text whether the JSON gives the number 42 or the string
        // "57".
        assertEquals("42", json.decodeFromString(Astro.serializer(), """{"moon_illumination": 42}""").moonIllumination)
        assertEquals("57", json.decodeFromString(Astro.serializer(), """{"moon_illumination": "57"}""").moonIllumination)
        // A string's escapes are decoded and its own quotes kept; a null carries no value.
        assertEquals("a\\b \"57\"", json.decodeFromString(Astro.serializer(), """{"moon_illumination": "a\\b \"57\""}""").moonIllumination)
        assertEquals("", json.decodeFromString(Astro.serializer(), """{"moon_illumination": null}""").moonIllumination)
        assertTrue(json.encodeToString(Astro.serializer(), Astro(moonIllumination = "42")).contains("\"moon_illumination\":\"42\""))
        val weather = json.decodeFromString(WeatherResponse.serializer(),
            """{"forecast":{"forecastday":[{"astro":{"sunrise":"06:01 AM","moon_illumination":3}}]}}""")
        // The same decoding applies when Astro is nested inside a full forecast response.
        assertEquals("3", weather.forecast.forecastday.single().astro.moonIllumination)
    }

    @Test
    fun conditionIconUrl() {
        // An icon path starting with // gets https: put in front, while a path that already names
        // its scheme is left unchanged.
        assertEquals("https://cdn.example/64x64/day/113.png", Condition(icon = "//cdn.example/64x64/day/113.png").iconUrl)
        assertEquals("http://cdn.example/a.png", Condition(icon = "http://cdn.example/a.png").iconUrl)
    }

    @Test
    fun windStateTimeDateAndCompassDirections() {
        val wind = WindStateModel(
            windDirection10 = 90f,
            dateTime = GregorianCalendar(2026, 11, 12, 21, 5).time,
            compassDirection = 30.4
        )
        assertEquals("21:05", wind.getTime())
        // Calendar months count from zero, so month index 11 is printed as 12 in the
        // day.month.year form.
        assertEquals("12.12.2026", wind.getDate())
        // A heading of 30.4 rounds to 30 and comes back negated as -30.0.
        assertEquals(-30.0, wind.getRoundedCompassDirection(), 0.0)
        // The expected -120 is consistent with -(90 + 30): the wind direction plus the rounded
        // heading, negated.
        assertEquals((-120).toShort(), wind.getWindDirectionCompass10())
        // Without a wind direction only the heading counts.
        assertEquals((-30).toShort(), wind.getWindDirectionCompass80())
    }

    @Test
    fun droneRestrictionsFromDroneModel() {
        val model = DroneModel(maxWindMs = 12, maxTempC = 40, minTempC = -10, maxSpeedMs = 21)
        // Only the wind and temperature limits carry over, so maxSpeedMs is dropped. A null model
        // gives the default restrictions.
        assertEquals(DroneRestrictions(maxWindMs = 12, maxTempC = 40, minTempC = -10), DroneRestrictions.fromDroneModel(model))
        assertEquals(DroneRestrictions(), DroneRestrictions.fromDroneModel(null))
    }

    @Test
    fun nfz2MapObjectId() {
        val response = json.decodeFromString(DroneForecastNfz2Response.serializer(),
            """{"features":[{"id":"zone-1","properties":{"zone_type":"no_fly"}},{"id":7},{"properties":{"zone_type":"warning"}}]}""")
        // The three features have a string id, a numeric id and no id at all.
        val (named, numbered, unnamed) = response.features
        assertEquals(DroneForecastNfz2ZoneType.NO_FLY, named.properties.zoneType)
        assertEquals("zone-1", DroneForecastNfz2MapObject(named, emptyList(), null).id)
        // The numeric id 7 becomes the text "7".
        assertEquals("7", DroneForecastNfz2MapObject(numbered, emptyList(), null).id)
        val corner = LatLng(56.9, 24.1)
        // Without an id, the id is the upper-case zone type, a colon and the first polygon point.
        // With no points, that part reads null.
        assertEquals("WARNING:$corner", DroneForecastNfz2MapObject(unnamed, listOf(listOf(corner)), null).id)
        assertEquals("WARNING:null", DroneForecastNfz2MapObject(unnamed.copy(id = null), emptyList(), null).id)
        // An explicit id wins even when a third position argument is given.
        assertEquals("zone-1", DroneForecastNfz2MapObject(named.copy(id = JsonPrimitive("zone-1")), emptyList(), corner).id)
    }

    @Test
    fun nfzPlacePositionFallsBackWithoutBothCoordinates() {
        assertEquals(LatLng(56.9, 24.1), NfzPlaceInfo(lat = 56.9, lon = 24.1).position)
        // With only one coordinate present, the position falls back to (-1, -1).
        assertEquals(LatLng(-1.0, -1.0), NfzPlaceInfo(lat = 56.9).position)
    }

    @Test
    fun areaDescriptionFromArea() {
        // The area's name becomes the title and its lng becomes lon.
        val description = AreaDescriptionModel.fromArea(Area(name = "Old Town", description = "No drones", lat = 56.9, lng = 24.1))
        assertEquals(AreaDescriptionModel(title = "Old Town", description = "No drones", lat = 56.9, lon = 24.1), description)
        assertTrue(description.isDescriptionExist)
        assertFalse(description.isUrlExist)
        // An empty description counts as missing, and an area with no URL gives isUrlExist false.
        assertFalse(AreaDescriptionModel.fromArea(Area(description = "")).isDescriptionExist)
    }
}
