/*
 * Stores the app's settings in a Jetpack DataStore preferences file and exposes each one as a
 * suspend setter plus a Flow. Booleans, ints and longs are written directly. Enums are stored by
 * constant name and turned back into constants by the String extensions at the bottom. Structured
 * values (drone model, filter maps, favourite places, restrictions) are stored as JSON strings
 * through the shared json instance. Each flow maps dataStore.data, so it emits again whenever the
 * stored preferences change. The read-modify-write operations on the launch count and the
 * favourites run entirely inside one edit block.
 */
package com.talrinex.assist.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.talrinex.assist.model.AppLanguage
import com.talrinex.assist.model.DistanceUnits
import com.talrinex.assist.model.DroneModel
import com.talrinex.assist.model.DroneRestrictions
import com.talrinex.assist.model.HeightUnits
import com.talrinex.assist.model.PlaceInfo
import com.talrinex.assist.model.PlaceTypes
import com.talrinex.assist.model.SpeedUnits
import com.talrinex.assist.model.TempUnits
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Declared at top level so that every PreferencesManager built from the same Context reuses the
 * single DataStore the delegate creates for the "settings" file, since DataStore does not allow
 * two active instances on one file.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

class PreferencesManager(private val context: Context) {
    private val dataStore: DataStore<Preferences> = context.dataStore
    // ignoreUnknownKeys lets stored JSON that carries properties a model class no longer declares
    // still decode, instead of landing in the null or empty fallbacks below.
    internal val json = Json { ignoreUnknownKeys = true }

    // These strings are the names persisted in the file, so renaming one leaves values saved under
    // the old name unreachable.
    object Keys {
        val IS_CHECKLIST_INIT = booleanPreferencesKey("IsChecklistInit")
        val ELEVATION_RADIUS = intPreferencesKey("ElevationRadius")
        val IS_SIMPLE_COMPASS = booleanPreferencesKey("IsSimpleCompass")
        val IS_GPS_SATELLITES = booleanPreferencesKey("IsGpsSatellites")
        val IS_GLONASS_SATELLITES = booleanPreferencesKey("IsGlonassSatellites")
        val IS_GALILEO_SATELLITES = booleanPreferencesKey("IsGalileoSatellites")
        val IS_BEIDOU_SATELLITES = booleanPreferencesKey("IsBeidouSatellites")
        val IS_COMPASS_ENABLED = booleanPreferencesKey("IsCompasEnabled")
        val IS_WELCOME_END = booleanPreferencesKey("IsWelcomeEnd")
        val SUBSCRIPTION_DATE_END = longPreferencesKey("SubscriptionDateEnd")

        val SPEED_UNITS = stringPreferencesKey("SpeedUnits")
        val TEMP_UNITS = stringPreferencesKey("TempUnits")
        val DISTANCE_UNITS = stringPreferencesKey("DistanceUnits")
        val SELECTED_HEIGHT_UNITS = stringPreferencesKey("SelectedHeightUnits")
        val LAUNCH_COUNT = intPreferencesKey("LaunchCount")
        val USER_DRONE_MODEL = stringPreferencesKey("UserDroneModel")
        /**
         * FILTER_SETTINGS, FAVOURITE_PLACES, DRONE_RESTRICTIONS and both NFZ2 filter keys hold
         * JSON text produced by json, not plain strings.
         */
        val FILTER_SETTINGS = stringPreferencesKey("FilterSettings")
        val FAVOURITE_PLACES = stringPreferencesKey("FavouritePlaces")
        val DRONE_RESTRICTIONS = stringPreferencesKey("DroneRestrictions")
        val HAS_REQUESTED_REVIEW = booleanPreferencesKey("HasRequestedReview")
        val SAT_INFO_EFFECT_EXPANDED = booleanPreferencesKey("SatInfoEffectExpanded")
        val SAT_INFO_RISK_EXPANDED = booleanPreferencesKey("SatInfoRiskExpanded")
        val HAS_DECLINED_ONBOARDING_OFFER = booleanPreferencesKey("HasDeclinedOnboardingOffer")
        val IS_COMPASS_CARDINALS_FIXED = booleanPreferencesKey("IsCompassCardinalsFixed")
        val APP_LANGUAGE = stringPreferencesKey("AppLanguage")
        val HAS_SEEN_NFZ2_INTRO = booleanPreferencesKey("HasSeenNfz2Intro")
        val NFZ2_TYPE_FILTERS = stringPreferencesKey("Nfz2TypeFilters")
        val NFZ2_LOCATION_FILTERS = stringPreferencesKey("Nfz2LocationFilters")

        val CACHED_PREMIUM_ACCESS = booleanPreferencesKey("CachedPremiumAccess")
    }

    suspend fun setChecklistInit(value: Boolean) {
        dataStore.edit { it[Keys.IS_CHECKLIST_INIT] = value }
    }

    // A key that has never been written reads as null, so callers can tell "unset" apart from
    // false; the other nullable flows in this class behave the same way.
    val isChecklistInit: Flow<Boolean?> = dataStore.data.map { p -> p[Keys.IS_CHECKLIST_INIT] }

    suspend fun setElevationRadius(value: Int) {
        dataStore.edit { it[Keys.ELEVATION_RADIUS] = value }
    }

    val elevationRadius: Flow<Int?> = dataStore.data.map { p -> p[Keys.ELEVATION_RADIUS] }

    suspend fun setSimpleCompass(value: Boolean) {
        dataStore.edit { it[Keys.IS_SIMPLE_COMPASS] = value }
    }

    val isSimpleCompass: Flow<Boolean?> = dataStore.data.map { p -> p[Keys.IS_SIMPLE_COMPASS] }

    suspend fun setGpsSatellites(value: Boolean) {
        dataStore.edit { it[Keys.IS_GPS_SATELLITES] = value }
    }

    val isGpsSatellites: Flow<Boolean?> = dataStore.data.map { p -> p[Keys.IS_GPS_SATELLITES] }

    suspend fun setGlonassSatellites(value: Boolean) {
        dataStore.edit { it[Keys.IS_GLONASS_SATELLITES] = value }
    }

    val isGlonassSatellites: Flow<Boolean?> = dataStore.data.map { p -> p[Keys.IS_GLONASS_SATELLITES] }

    suspend fun setGalileoSatellites(value: Boolean) {
        dataStore.edit { it[Keys.IS_GALILEO_SATELLITES] = value }
    }

    val isGalileoSatellites: Flow<Boolean?> = dataStore.data.map { p -> p[Keys.IS_GALILEO_SATELLITES] }

    suspend fun setBeidouSatellites(value: Boolean) {
        dataStore.edit { it[Keys.IS_BEIDOU_SATELLITES] = value }
    }

    val isBeidouSatellites: Flow<Boolean?> = dataStore.data.map { p -> p[Keys.IS_BEIDOU_SATELLITES] }

    suspend fun setCompassEnabled(value: Boolean) {
        dataStore.edit { it[Keys.IS_COMPASS_ENABLED] = value }
    }

    val isCompassEnabled: Flow<Boolean?> = dataStore.data.map { p -> p[Keys.IS_COMPASS_ENABLED] }

    suspend fun setCompassCardinalsFixed(value: Boolean) {
        dataStore.edit { it[Keys.IS_COMPASS_CARDINALS_FIXED] = value }
    }

    val isCompassCardinalsFixed: Flow<Boolean?> = dataStore.data.map { p -> p[Keys.IS_COMPASS_CARDINALS_FIXED] }

    suspend fun setAppLanguage(value: AppLanguage) {
        // Only the constant's name is saved, so renaming an enum constant makes the previously
        // stored value read back as null.
        dataStore.edit { it[Keys.APP_LANGUAGE] = value.name }
    }

    // The safe call gives null both for a missing key and for a stored name that matches no
    // constant.
    val appLanguage: Flow<AppLanguage?> = dataStore.data.map { p -> p[Keys.APP_LANGUAGE]?.toAppLanguage() }

    suspend fun setHasSeenNfz2Intro(value: Boolean) {
        dataStore.edit { it[Keys.HAS_SEEN_NFZ2_INTRO] = value }
    }

    val hasSeenNfz2Intro: Flow<Boolean?> = dataStore.data.map { p -> p[Keys.HAS_SEEN_NFZ2_INTRO] }

    suspend fun setWelcomeEnd(value: Boolean) {
        dataStore.edit { it[Keys.IS_WELCOME_END] = value }
    }

    val isWelcomeEnd: Flow<Boolean?> = dataStore.data.map { p -> p[Keys.IS_WELCOME_END] }

    suspend fun setSubscriptionDateEnd(value: Long) {
        dataStore.edit { it[Keys.SUBSCRIPTION_DATE_END] = value }
    }

    val subscriptionDateEnd: Flow<Long?> = dataStore.data.map { p -> p[Keys.SUBSCRIPTION_DATE_END] }

    suspend fun setSpeedUnits(value: SpeedUnits) {
        dataStore.edit { it[Keys.SPEED_UNITS] = value.name }
    }

    val speedUnits: Flow<SpeedUnits?> = dataStore.data.map { p -> p[Keys.SPEED_UNITS]?.toSpeedUnits() }

    suspend fun setTempUnits(value: TempUnits) {
        dataStore.edit { it[Keys.TEMP_UNITS] = value.name }
    }

    val tempUnits: Flow<TempUnits?> = dataStore.data.map { p -> p[Keys.TEMP_UNITS]?.toTempUnits() }

    suspend fun setDistanceUnits(value: DistanceUnits) {
        dataStore.edit { it[Keys.DISTANCE_UNITS] = value.name }
    }

    val distanceUnits: Flow<DistanceUnits?> = dataStore.data.map { p -> p[Keys.DISTANCE_UNITS]?.toDistanceUnits() }

    suspend fun setSelectedHeightUnits(value: HeightUnits) {
        dataStore.edit { it[Keys.SELECTED_HEIGHT_UNITS] = value.name }
    }

    val selectedHeightUnits: Flow<HeightUnits?> = dataStore.data.map { p -> p[Keys.SELECTED_HEIGHT_UNITS]?.toHeightUnits() }

    // This overwrites the count outright, so reading launchCount and then calling this is not
    // atomic the way incrementLaunchCount is.
    suspend fun setLaunchCount(value: Int) {
        dataStore.edit { it[Keys.LAUNCH_COUNT] = value }
    }

    val launchCount: Flow<Int?> = dataStore.data.map { p -> p[Keys.LAUNCH_COUNT] }
    // The read and the write happen in one edit transaction, so concurrent calls cannot lose an
    // increment. An unset count starts from 0, so the first call stores and returns 1, and a
    // stored 4 becomes 5. newCount is captured by the lambda and returned only after edit
    // completes; if edit throws, the exception propagates and nothing is returned.
    suspend fun incrementLaunchCount(): Int {
        var newCount = 0
        dataStore.edit { prefs ->
            newCount = (prefs[Keys.LAUNCH_COUNT] ?: 0) + 1
            prefs[Keys.LAUNCH_COUNT] = newCount
        }
        return newCount
    }


    // Unlike most flags here, an unset key defaults to false rather than null.
    val hasRequestedReview: Flow<Boolean> = dataStore.data.map { p -> p[Keys.HAS_REQUESTED_REVIEW] ?: false }

    // The flag can only be set to true; this class offers no way to clear it.
    suspend fun setHasRequestedReview() {
        dataStore.edit { it[Keys.HAS_REQUESTED_REVIEW] = true }
    }

    suspend fun setSatInfoEffectExpanded(value: Boolean) {
        dataStore.edit { it[Keys.SAT_INFO_EFFECT_EXPANDED] = value }
    }

    val satInfoEffectExpanded: Flow<Boolean?> = dataStore.data.map { p -> p[Keys.SAT_INFO_EFFECT_EXPANDED] }

    suspend fun setSatInfoRiskExpanded(value: Boolean) {
        dataStore.edit { it[Keys.SAT_INFO_RISK_EXPANDED] = value }
    }

    val satInfoRiskExpanded: Flow<Boolean?> = dataStore.data.map { p -> p[Keys.SAT_INFO_RISK_EXPANDED] }

    val hasDeclinedOnboardingOffer: Flow<Boolean?> = dataStore.data.map { p -> p[Keys.HAS_DECLINED_ONBOARDING_OFFER] }

    suspend fun setHasDeclinedOnboardingOffer(value: Boolean) {
        dataStore.edit { it[Keys.HAS_DECLINED_ONBOARDING_OFFER] = value }
    }

    suspend fun setCachedPremiumAccess(value: Boolean) {
        dataStore.edit { it[Keys.CACHED_PREMIUM_ACCESS] = value }
    }

    val cachedPremiumAccess: Flow<Boolean?> = dataStore.data.map { p -> p[Keys.CACHED_PREMIUM_ACCESS] }

    suspend fun setUserDroneModel(value: DroneModel) {
        // The whole model is replaced by a fresh JSON encoding on each call.
        dataStore.edit { it[Keys.USER_DRONE_MODEL] = json.encodeToString(DroneModel.serializer(), value) }
    }

    val userDroneModel: Flow<DroneModel?> = dataStore.data.map { p ->
        p[Keys.USER_DRONE_MODEL]?.let {
            // Any Exception from decoding, such as corrupt or incompatible JSON, yields null
            // instead of failing the flow.
            try { json.decodeFromString(DroneModel.serializer(), it) } catch (e: Exception) { null }
        }
    }

    suspend fun setFilterSettings(settings: Map<PlaceTypes, Boolean>) {
        dataStore.edit {
            // The entire map is replaced, so any PlaceTypes entry missing from settings is dropped
            // from storage rather than kept.
            it[Keys.FILTER_SETTINGS] = json.encodeToString(MapSerializer(PlaceTypes.serializer(), Boolean.serializer()), settings)
        }
    }

    // A missing key and undecodable JSON both produce an empty map, so callers cannot tell "never
    // saved" from "saved empty".
    val filterSettings: Flow<Map<PlaceTypes, Boolean>> = dataStore.data.map { p ->
        p[Keys.FILTER_SETTINGS]?.let {
            try { json.decodeFromString(MapSerializer(PlaceTypes.serializer(), Boolean.serializer()), it) } catch (e: Exception) { null }
        } ?: emptyMap()
    }

    suspend fun setNfz2TypeFilters(settings: Map<String, Boolean>) {
        dataStore.edit {
            // Keys are free-form strings here, unlike the PlaceTypes keys of filterSettings, so
            // any string key is accepted without checks.
            it[Keys.NFZ2_TYPE_FILTERS] = json.encodeToString(MapSerializer(String.serializer(), Boolean.serializer()), settings)
        }
    }

    val nfz2TypeFilters: Flow<Map<String, Boolean>> = dataStore.data.map { p ->
        p[Keys.NFZ2_TYPE_FILTERS]?.let {
            // Uses the same empty-map fallback on missing or undecodable data as filterSettings.
            try { json.decodeFromString(MapSerializer(String.serializer(), Boolean.serializer()), it) } catch (e: Exception) { null }
        } ?: emptyMap()
    }

    suspend fun setNfz2LocationFilters(settings: Map<String, Boolean>) {
        dataStore.edit {
            it[Keys.NFZ2_LOCATION_FILTERS] = json.encodeToString(MapSerializer(String.serializer(), Boolean.serializer()), settings)
        }
    }

    val nfz2LocationFilters: Flow<Map<String, Boolean>> = dataStore.data.map { p ->
        p[Keys.NFZ2_LOCATION_FILTERS]?.let {
            // Type filters and location filters are stored separately, so writing one never
            // touches the other.
            try { json.decodeFromString(MapSerializer(String.serializer(), Boolean.serializer()), it) } catch (e: Exception) { null }
        } ?: emptyMap()
    }

    suspend fun setFavouritePlaces(places: List<PlaceInfo>) {
        // Replaces the stored list wholesale; addFavourite and removeFavourite are the incremental
        // alternatives.
        dataStore.edit { it[Keys.FAVOURITE_PLACES] = json.encodeToString(ListSerializer(PlaceInfo.serializer()), places) }
    }

    // Missing or undecodable data reads as an empty list.
    val favouritePlaces: Flow<List<PlaceInfo>> = dataStore.data.map { p ->
        p[Keys.FAVOURITE_PLACES]?.let {
            try {
                json.decodeFromString(ListSerializer(PlaceInfo.serializer()), it)
            } catch (e: Exception) { null }
        } ?: emptyList()
    }

    suspend fun addFavourite(place: PlaceInfo) {
        dataStore.edit { prefs ->
            val list = prefs[Keys.FAVOURITE_PLACES]?.takeIf { it.isNotEmpty() }?.let {
                runCatching { json.decodeFromString(ListSerializer(PlaceInfo.serializer()), it) }.getOrNull()
            } ?: emptyList()
            // There is no duplicate check. If [A] is stored, adding A again stores [A, A], and
            // adding B stores [A, B].
            prefs[Keys.FAVOURITE_PLACES] = json.encodeToString(ListSerializer(PlaceInfo.serializer()), list + place)
        }
    }

    // Decoding, filtering and rewriting happen in one transaction, so a concurrent addFavourite
    // cannot be lost between the read and the write.
    suspend fun removeFavourite(placeId: Long) {
        dataStore.edit { prefs ->
            val list = prefs[Keys.FAVOURITE_PLACES]?.takeIf { it.isNotEmpty() }?.let {
                runCatching { json.decodeFromString(ListSerializer(PlaceInfo.serializer()), it) }.getOrNull()
            } ?: emptyList()
            prefs[Keys.FAVOURITE_PLACES] =
                json.encodeToString(ListSerializer(PlaceInfo.serializer()), list.filter { it.placeId != placeId })
        }
    }

    val droneRestrictions: Flow<DroneRestrictions?> = dataStore.data.map { p ->
        p[Keys.DRONE_RESTRICTIONS]?.let {
            // Gives null on a missing key or on decode failure, the same way userDroneModel does.
            try { json.decodeFromString(DroneRestrictions.serializer(), it) } catch (e: Exception) { null }
        }
    }

    suspend fun setDroneRestrictions(restrictions: DroneRestrictions) {
        // Overwrites any previously stored restrictions in full.
        dataStore.edit { it[Keys.DRONE_RESTRICTIONS] = json.encodeToString(DroneRestrictions.serializer(), restrictions) }
    }
}

// Enum values are stored by name; a name that matches no constant reads as null.
internal fun String.toAppLanguage(): AppLanguage? = AppLanguage.entries.firstOrNull { it.name == this }

/**
 * Matching compares names exactly, so a name stored with different capitalisation also reads as
 * null.
 */
internal fun String.toSpeedUnits(): SpeedUnits? = SpeedUnits.entries.firstOrNull { it.name == this }

internal fun String.toTempUnits(): TempUnits? = TempUnits.entries.firstOrNull { it.name == this }

internal fun String.toDistanceUnits(): DistanceUnits? = DistanceUnits.entries.firstOrNull { it.name == this }

internal fun String.toHeightUnits(): HeightUnits? = HeightUnits.entries.firstOrNull { it.name == this }
