package com.talrinex.assist.data.remote

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.appmetrica.analytics.internal.AppMetricaService
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// AppMetrica is the real SDK, activated by the app's start with its UUID-form placeholder key. It keeps
// the first app it was activated with for the whole JVM, so each case stands in a class of its own
// (Surefire forks a JVM per class).

private val app: Context get() = ApplicationProvider.getApplicationContext()
/**
 * The provider caches the uuid here; the second ask depends on it.
 */
private val stored get() = app.getSharedPreferences("appmetrica_device_id", Context.MODE_PRIVATE)

/** Asks as request headers are built, off the main thread, while the main looper runs; the answer and its wait in ms. */
private fun ask(provider: AppMetricaDeviceIdProvider): Pair<String?, Long> {
    val started = System.nanoTime()
    // The call blocks, so it runs on its own thread while this one drives the main looper.
    val answer = Executors.newSingleThreadExecutor().submit<String?> { provider.uuidForHeader() }
    while (!answer.isDone) {
        // Robolectric's main looper runs only when idled; without this, nothing posted to it would
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
    // Nanoseconds to ms: 1_500_000_000 ns gives 1500.
    return answer.get() to (System.nanoTime() - started) / 1_000_000
}

@RunWith(RobolectricTestRunner::class)
class AppMetricaDeviceIdProviderTest {
    @Test
    fun uuidFromStartupParamsIsCachedAndThenReturnedAtOnce() {
        // The host's part: AppMetrica's service bound for the test, as a device binds it.
        val service = Robolectric.setupService(AppMetricaService::class.java)
        shadowOf(app as Application).setComponentNameAndServiceForBindService(
            ComponentName(app, AppMetricaService::class.java), service.onBind(Intent(app, AppMetricaService::class.java))
        )
        // The first call waits for AppMetrica's startup answer and then stores the uuid.
        val (uuid, waited) = ask(AppMetricaDeviceIdProvider_Factory.newInstance(app))
        assertFalse("no uuid after $waited ms", uuid.isNullOrBlank())
        assertEquals(uuid, stored.getString("uuid", null))

        // A fresh provider, so the quick answer comes from the stored uuid, not from an earlier
        // instance's memory.
        val (again, waitedAgain) = ask(AppMetricaDeviceIdProvider(app))
        assertEquals(uuid, again)
        assertTrue("waited $waitedAgain ms", waitedAgain < 500)
    }
}

@RunWith(RobolectricTestRunner::class)
class AppMetricaWithoutAnswerTest {
    @Test
    fun withoutAnAnswerTheWaitEndsWithNull() {
        val (uuid, waited) = ask(AppMetricaDeviceIdProvider(app))
        assertNull(uuid)
        // With no service bound, no answer comes; the provider gives up after a bounded wait,
        // between 1.4 and 3 s here.
        assertTrue("waited $waited ms", waited in 1_400..3_000)
        // A null answer is not stored.
        assertNull(stored.getString("uuid", null))
    }
}
