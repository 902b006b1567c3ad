package com.talrinex.assist

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.NotificationClickHandler
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import services.NavigationService
import services.SessionStore

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: DroneAssistApp = ApplicationProvider.getApplicationContext()
    private val unpaidAnswer = "Billing is unavailable in this build"

    private fun launch(deepLink: String? = null): ActivityScenario<MainActivity> =
        ActivityScenario.launch<MainActivity>(
            Intent(app, MainActivity::class.java).apply { deepLink?.let { putExtra("deep_link", it) } }
        ).also { compose.waitForIdle() }

    /** A push click as OneSignal hands it to the listener, with the given additional data. */
    private fun pushClick(data: JSONObject?): INotificationClickEvent {
        val notification = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INotification::class.java)) { _, method, _ ->
            if (method.name == "getAdditionalData") data else null
        } as INotification
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INotificationClickEvent::class.java)) { _, method, _ ->
            if (method.name == "getNotification") notification else null
        } as INotificationClickEvent
    }

    @Test
    fun startShowsTheMainRouteWithTheAppsServicesAndTheUnpaidState() {
        runBlocking { app.preferencesManager.setCachedPremiumAccess(true) }
        launch().onActivity { activity ->
            assertSame(app.preferencesManager, activity.preferencesManager)
            assertSame(app.sessionStore, activity.sessionStore)
            assertSame(app.drawerService, activity.drawerService)
            assertSame(app.navigationService, activity.navigationService)
            assertSame(app.compassService, activity.compassService)
        }
        compose.onNodeWithText("Drone Assist").assertExists()
        compose.onNodeWithText("Heading unknown").assertExists()
        // The resume refresh replaced the cached access with the billing service's unpaid answer.
        compose.onNodeWithText("Menu").performClick()
        compose.onNodeWithText("Free version").assertExists()
        compose.onNodeWithText("Unavailable").assertExists()
        assertFalse(app.sessionStore.hasPremiumAccess)
        assertEquals(false, runBlocking { app.preferencesManager.cachedPremiumAccess.first() })
        assertEquals(unpaidAnswer, app.drawerService.lastError)
    }

    @Test
    fun sessionRestoreBringsTheCachedAccessState() = runBlocking {
        app.preferencesManager.setCachedPremiumAccess(true)
        val session = SessionStore(app.preferencesManager)
        session.restore()
        assertTrue(session.hasPremiumAccess)
    }

    @Test
    fun feedbackShortcutMailsTheEncodedSubject() {
        launch()
        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(app).single { it.id == "feedback" }
        assertEquals("What's wrong?", shortcut.shortLabel)
        assertEquals("Leave feedback", shortcut.longLabel)
        assertEquals(Intent.ACTION_SENDTO, shortcut.intent.action)
        assertEquals("mailto:feedback@app.example?subject=Drone%20Assist%20feedback", shortcut.intent.dataString)
    }

    @Test
    fun pushClickOpensTheRemoveAdsOfferWhichAnswersUnpaidAndCloses() {
        NotificationClickHandler(app).onClick(pushClick(JSONObject().put("deep_link", "remove_ads")))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)

        val scenario = ActivityScenario.launch<MainActivity>(started).also { compose.waitForIdle() }
        compose.onNodeWithText("One purchase removes all ads from the app.").assertExists()
        scenario.onActivity { assertNull(it.intent.getStringExtra("deep_link")) }

        compose.onNodeWithText("Buy").performClick()
        compose.onNodeWithText(unpaidAnswer).assertExists()
        assertFalse(app.sessionStore.hasPremiumAccess)

        compose.onNodeWithText("Close").performClick()
        compose.onNodeWithText("One purchase removes all ads from the app.").assertDoesNotExist()
        assertEquals(NavigationService.MAIN_ROUTE, app.navigationService.currentRoute)
    }

    @Test
    fun buyingThroughTheOfferBringsPremiumWhichTheResumeRefreshKeeps() {
        Adapty.paywallProducts = listOf(AdaptyPaywallProduct(AdaptyPaywallProduct.Price("€2.99")))
        Adapty.purchaseProfile = AdaptyProfile(mapOf("premium" to AdaptyProfile.AccessLevel(isActive = true)))
        val scenario = launch(deepLink = "remove_ads")
        compose.onNodeWithText("€2.99").assertExists()
        compose.onNodeWithText("Buy").performClick()
        // The purchase answers once the access state is cached, on DataStore's own thread.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Thank you! Ads are removed.").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Close").performClick()
        compose.onNodeWithText("Menu").performClick()
        compose.onNodeWithText("Premium, no ads").assertExists()
        compose.onNodeWithText("€2.99").assertExists()
        assertEquals(true, runBlocking { app.preferencesManager.cachedPremiumAccess.first() })

        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()
        compose.onNodeWithText("Premium, no ads").assertExists()
        assertTrue(app.sessionStore.hasPremiumAccess)
    }

    @Test
    fun newIntentWithTheDeepLinkShowsTheOffer() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.waitForIdle()
        compose.onNodeWithText("One purchase removes all ads from the app.").assertDoesNotExist()
        val intent = Intent(app, MainActivity::class.java).putExtra("deep_link", "remove_ads")
        controller.newIntent(intent)
        compose.waitForIdle()
        compose.onNodeWithText("One purchase removes all ads from the app.").assertExists()
        assertNull(controller.get().intent.getStringExtra("deep_link"))
    }

    @Test
    fun otherDeepLinksAndPushesWithoutOneDoNothing() {
        NotificationClickHandler(app).onClick(pushClick(JSONObject().put("title", "Good flying weather")))
        NotificationClickHandler(app).onClick(pushClick(null))
        assertNull(shadowOf(app).nextStartedActivity)

        launch(deepLink = "weather").onActivity { assertEquals("weather", it.intent.getStringExtra("deep_link")) }
        assertEquals(NavigationService.MAIN_ROUTE, app.navigationService.currentRoute)
        compose.onNodeWithText("One purchase removes all ads from the app.").assertDoesNotExist()
    }

    @Test
    fun compassRunsWhileShownShowsTheNearestDegreeAndPauseStopsIt() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR).also { shadowOf(sensors).addSensor(it) }
        val scenario = launch()
        assertTrue(shadowOf(sensors).hasListener(app.compassService))
        // Rotation vectors (x, y, z) about the vertical axis: due east, then a hair west of north.
        for ((z, shown) in listOf(-0.70710677f to "Heading 90°", 0.0000005f to "Heading 0°")) {
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(0f, 0f, z)).build()
            )
            compose.onNodeWithText(shown).assertExists()
        }
        scenario.moveToState(Lifecycle.State.STARTED)
        assertFalse(shadowOf(sensors).hasListener(app.compassService))
    }
}
