/*
 * Calls each Retrofit service interface against a local MockWebServer. Every case queues a canned
 * response, makes the call, then takes the recorded request and checks its method, path and query.
 * Calls suspend until answered, so each response must be queued before its call, and requests are
 * taken back in the order they were sent. JSON bodies are decoded by a Json that ignores unknown
 * keys, and plain-text bodies go through the scalars converter.
 */
package com.talrinex.assist.data.remote

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** The services as their callers create them: Retrofit against a server on this machine. */
class RemoteServicesTest {
    private val server = MockWebServer()
    /**
     * Retrofit asks converter factories in the order they were added, so the scalars factory
     * claims String bodies, like the AI reply, before the JSON factory sees them.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()

    /**
     * Shuts the server down after each test so that every case starts with an empty queue.
     */
    @After
    fun stop() = server.shutdown()

    /**
     * Queues one response. The status defaults to 200, and a case passes another code to make the
     * call fail.
     */
    private fun answer(body: String, code: Int = 200) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * Blocks until the next recorded request arrives, asserts its method and its full path
     * including the query, and returns it for header or body checks.
     */
    private fun request(method: String, path: String): RecordedRequest = server.takeRequest().also {
        assertEquals(method, it.method)
        assertEquals(path, it.path)
    }

    @Test
    fun weather() = runBlocking {
        answer("""{"forecast":{"forecastday":[{"astro":{"sunrise":"06:01 AM","moon_illumination":40}}]}}""")
        val forecast = retrofit.create(WeatherApiService::class.java).getForecast("key1", "Riga", 3, null, "no")
        // The null argument leaves its query key out entirely, so the path goes straight from days
        // to alerts.
        request("GET", "/v1/forecast.json?key=key1&q=Riga&days=3&alerts=no")
        // The raw time arrives as 06:01 AM, and localSunrise gives it back without the suffix.
        assertEquals("06:01", forecast.forecast.forecastday.single().astro.localSunrise)

        answer("""{"latitude":56.9,"hourly":{"time":[1700000000],"windspeed_10m":[4.5],"winddirection_10m":[null]}}""")
        val extended = retrofit.create(ExtendWeatherApiService::class.java)
            .getForecast(56.9, 24.1, "windspeed_10m,winddirection_10m", "unixtime", 2, "auto")
        // The comma inside the hourly value is percent-encoded as %2C in the query.
        request("GET", "/v1/forecast?latitude=56.9&longitude=24.1&hourly=windspeed_10m%2Cwinddirection_10m&timeformat=unixtime&forecast_days=2&timezone=auto")
        assertEquals(listOf(4.5), extended.hourly.windspeed10m)
        // A JSON null inside the direction array decodes to a null element rather than failing or
        // being skipped.
        assertEquals(listOf<Float?>(null), extended.hourly.winddirection10m)
    }

    @Test
    fun spaceWeather() = runBlocking {
        answer("""{"kpIndex":[[{"time":"2026-12-12T21:00","value":3.3}]],"gpsCount":11}""")
        val data = retrofit.create(SpaceWeatherApiService::class.java).getSpaceForecast(56.9, 24.1, 0.5, 25.0)
        // A POST with every parameter in the query string and no body.
        request("POST", "/api/SpaceWeather?latitude=56.9&longitude=24.1&altitude=0.5&elevationRadius=25.0")
        assertEquals(11, data.gpsCount)
        assertEquals(3.3, data.kpIndex[0][0].value, 0.0)
    }

    @Test
    fun noFlyZones() = runBlocking {
        answer("""{"status":"ok","areas":[{"name":"RIX","lat":56.92,"lng":23.97}]}""")
        // The arguments go longitude first, then latitude, matching the lng then lat order of the
        // query.
        val zone = retrofit.create(NoFlyZoneApiService::class.java).getZones(24.1, 56.9, 5000, "mini", "7", "all")
        request("GET", "/ru/api/geo/areas?lng=24.1&lat=56.9&search_radius=5000&drone=mini&level=7&zones_mode=all")
        assertEquals("RIX", zone.areas?.single()?.name)

        val nfz = retrofit.create(DroneAssistNfzApiService::class.java)
        answer("""[{"id":5,"placeType":{"id":1,"name":"Airport"},"lat":56.92,"lon":23.97}]""")
        assertEquals("Airport", nfz.getPlaces().single().placeType?.name)
        request("GET", "/nfz")
        answer("""[{"id":6,"name":"Spilve"}]""")
        assertEquals("Spilve", nfz.getNearPlaces(NearPlacesRequest(56.9, 24.1, 10.0)).single().name)
        // The request object is sent as a JSON body whose keys are capitalised as Lat, Lon and
        // DistanceInMiles.
        val body = request("POST", "/nfz/GetNearPlaces").body.readUtf8()
        assertEquals("""{"Lat":56.9,"Lon":24.1,"DistanceInMiles":10.0}""", body)

        val nfz2 = retrofit.create(DroneForecastNfz2ApiService::class.java)
        answer("""{"locations":[{"id":"EVRA","name":"Riga","longitude":23.97,"latitude":56.92,"distance_m":9100.5}]}""")
        val nearest = nfz2.getNearestLocations(lon = 24.1, lat = 56.9)
        // Only lon and lat are passed, so radius_m=10000 and limit=20 come from the interface's
        // own defaults.
        request("GET", "/v1/locations/nearest?lon=24.1&lat=56.9&radius_m=10000&limit=20")
        assertEquals(9100.5, nearest.locations.single().distanceMeters!!, 0.0)
        answer("""{"features":[{"id":12,"properties":{"zone_type":"prohibited"}}]}""")
        val zones = nfz2.getZones("23.9,56.8,24.3,57.0", "prohibited,no_fly", true, 50)
        request("GET", "/v1/zones?bbox=23.9,56.8,24.3,57.0&types=prohibited,no_fly&include_geom=true&limit=50")
        // The id is compared through toString, since the JSON gives it as the number 12.
        assertEquals("12", zones.features.single().id.toString())
    }

    @Test
    fun places() = runBlocking {
        answer("""[{"place_id":42,"display_name":"Riga, Latvia","lat":"56.95","lon":"24.10"}]""")
        val found = retrofit.create(GeocoderService::class.java).search("Riga", "json", 1, "lv")
        // The language travels as the Accept-Language header rather than as a query parameter.
        assertEquals("lv", request("GET", "/search?q=Riga&format=json&limit=1").getHeader("Accept-Language"))
        assertEquals("Riga, Latvia" to "56.95", found.single().displayName to found.single().lat)

        answer("""{"status":"OK","predictions":[{"description":"Riga","place_id":"ChIJ1"}]}""")
        val predictions = retrofit.create(GooglePlacesApiService::class.java).getPlacePredictions("key1", "Rig")
        request("GET", "/maps/api/place/autocomplete/json?key=key1&input=Rig")
        assertEquals("ChIJ1", predictions.predictions?.single()?.placeId)
        // A prediction without a types key decodes with types as null.
        assertNull(predictions.predictions?.single()?.types)
    }

    @Test
    fun aiAdvice() = runBlocking {
        answer("Keep below 120 m.")
        val reply = retrofit.create(AIApiService::class.java).userQuestion("Can I fly here?", "Mini 4 Pro", "en")
        // The query encodes spaces as %20 and the question mark as %3F.
        request("POST", "/DronesAI/GetRecomendation?prompt=Can%20I%20fly%20here%3F&droneModel=Mini%204%20Pro&userLocale=en")
        assertEquals("Keep below 120 m.", reply)
    }

    @Test
    fun errorStatusReachesTheCallerAsHttpException() = runBlocking {
        // A 503 reply makes the suspending call throw an HttpException that carries the status
        // code instead of returning a body.
        answer("down", code = 503)
        try {
            retrofit.create(AIApiService::class.java).getFlyRestriction("LV", "Mini 4 Pro", "en")
            fail("no exception")
        } catch (e: HttpException) {
            assertEquals(503, e.code())
        }
    }
}
