/*
 * Drives the settings store against the DataStore behind the app context. Each setter is followed
 * by reading the first value of the matching flow, so every case checks one round trip from write
 * to stored form to decoded value. Units, the drone model, filters and favourites are held as
 * text. Several cases therefore write raw entries through the Keys table to check how stored text
 * is decoded and what undecodable text falls back to. Cases that count or append set their
 * starting value first, so they don't rest on what an earlier write left behind.
 */
package com.talrinex.assist.data.local

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.talrinex.assist.model.AppLanguage
import com.talrinex.assist.model.DistanceUnits
import com.talrinex.assist.model.DroneModel
import com.talrinex.assist.model.DroneRestrictions
import com.talrinex.assist.model.HeightUnits
import com.talrinex.assist.model.PlaceInfo
import com.talrinex.assist.model.PlaceTypes
import com.talrinex.assist.model.SpeedUnits
import com.talrinex.assist.model.TempUnits
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = PreferencesManager_Factory.newInstance(context)
    /**
     * The same model feeds both setUserDroneModel and DroneRestrictions.fromDroneModel, so the
     * restrictions read back below must carry exactly its wind and temperature limits.
     */
    private val model = DroneModel(brand = "DJI", name = "Mini 4 Pro", maxWindMs = 10, maxTempC = 40, minTempC = -10)

    @Test
    fun everySettingIsReadBackAsSet() = runBlocking {
        prefs.setCompassEnabled(false)
        prefs.setElevationRadius(250)
        prefs.setSubscriptionDateEnd(1_800_000_000_000L)
        prefs.setCachedPremiumAccess(true)
        prefs.setHasRequestedReview()
        prefs.setSpeedUnits(SpeedUnits.MetersInSeconds)
        prefs.setTempUnits(TempUnits.Fahrenheit)
        prefs.setDistanceUnits(DistanceUnits.Miles)
        prefs.setSelectedHeightUnits(HeightUnits.Feet)
        prefs.setAppLanguage(AppLanguage.English)
        prefs.setUserDroneModel(model)
        prefs.setFilterSettings(mapOf(PlaceTypes.Airport to false, PlaceTypes.Parks to true))
        prefs.setNfz2TypeFilters(mapOf("no_fly" to true))
        prefs.setDroneRestrictions(DroneRestrictions.fromDroneModel(model))

        // Each read takes the first value its flow emits, which must already reflect the write
        // made above.
        assertEquals(false, prefs.isCompassEnabled.first())
        assertEquals(250, prefs.elevationRadius.first())
        assertEquals(1_800_000_000_000L, prefs.subscriptionDateEnd.first())
        assertEquals(true, prefs.cachedPremiumAccess.first())
        assertTrue(prefs.hasRequestedReview.first())
        assertEquals(SpeedUnits.MetersInSeconds, prefs.speedUnits.first())
        assertEquals(TempUnits.Fahrenheit, prefs.tempUnits.first())
        assertEquals(DistanceUnits.Miles, prefs.distanceUnits.first())
        assertEquals(HeightUnits.Feet, prefs.selectedHeightUnits.first())
        assertEquals(AppLanguage.English, prefs.appLanguage.first())
        // Units are stored by name, not by their Int code.
        assertEquals("MetersInSeconds", context.dataStore.data.first()[PreferencesManager.Keys.SPEED_UNITS])
        assertEquals(model, prefs.userDroneModel.first())
        // The map mixes false and true values, which checks that a disabled filter is kept rather
        // than dropped on the way through the store.
        assertEquals(mapOf(PlaceTypes.Airport to false, PlaceTypes.Parks to true), prefs.filterSettings.first())
        assertEquals(mapOf("no_fly" to true), prefs.nfz2TypeFilters.first())
        assertEquals(DroneRestrictions(maxWindMs = 10, maxTempC = 40, minTempC = -10), prefs.droneRestrictions.first())
    }

    @Test
    fun launchCounterIncrementsFromTheStoredCount() = runBlocking {
        // Starting from a stored zero, each increment returns the new count (0 to 1, then 1 to 2),
        // and the stored count then reads 2, so the returned value matches what was saved.
        prefs.setLaunchCount(0)
        assertEquals(1, prefs.incrementLaunchCount())
        assertEquals(2, prefs.incrementLaunchCount())
        assertEquals(2, prefs.launchCount.first())
    }

    @Test
    fun favouritesAreAddedAndRemovedById() = runBlocking {
        val home = PlaceInfo(placeId = 1, city = "Riga")
        val field = PlaceInfo(placeId = 2, city = "Jurmala")
        prefs.setFavouritePlaces(emptyList())
        prefs.addFavourite(home)
        prefs.addFavourite(field)
        // Adding the same id again keeps both entries in insertion order, so adding does not
        // deduplicate. Removing by id 1 then drops every entry with that id and leaves only id 2.
        prefs.addFavourite(home)
        assertEquals(listOf(home, field, home), prefs.favouritePlaces.first())
        prefs.removeFavourite(1)
        assertEquals(listOf(field), prefs.favouritePlaces.first())
    }

    @Test
    fun undecodableStoredValuesFallBack() = runBlocking {
        // Raw text goes straight into the store, past the setters, to reproduce values that no
        // setter would write.
        context.dataStore.edit {
            it[PreferencesManager.Keys.USER_DRONE_MODEL] = "{broken"
            it[PreferencesManager.Keys.FILTER_SETTINGS] = "[1]"
            it[PreferencesManager.Keys.FAVOURITE_PLACES] = "nope"
            it[PreferencesManager.Keys.DRONE_RESTRICTIONS] = "{\"maxWindMs\":\"x\"}"
            it[PreferencesManager.Keys.SPEED_UNITS] = "Knots"
        }
        // Each undecodable entry reads as an empty value instead of failing: null for single
        // objects and units, and an empty map or list for collections. An unknown unit name such
        // as Knots also reads as null.
        assertNull(prefs.userDroneModel.first())
        assertEquals(emptyMap<PlaceTypes, Boolean>(), prefs.filterSettings.first())
        assertEquals(emptyList<PlaceInfo>(), prefs.favouritePlaces.first())
        assertNull(prefs.droneRestrictions.first())
        assertNull(prefs.speedUnits.first())
        // An undecodable favourites list is replaced by the new entry alone.
        prefs.addFavourite(PlaceInfo(placeId = 3))
        assertEquals(listOf(PlaceInfo(placeId = 3)), prefs.favouritePlaces.first())
        // fromCode maps a missing code to System and the code en to English.
        assertEquals(AppLanguage.System, AppLanguage.fromCode(null))
        assertEquals(AppLanguage.English, AppLanguage.fromCode("en"))
    }
}
