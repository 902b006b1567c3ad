/*
 * Supplies the AppMetrica UUID for a request header and keeps it both in memory and in private
 * SharedPreferences, so later launches can skip the network. Construction starts a startup-params
 * request when nothing is stored yet. uuidForHeader returns the cached value, or waits up to 1.5 s
 * on the latch of the pending request. The lock keeps at most one request in flight, and each
 * callback stores any non-blank UUID, then releases and clears the latch so a later call can start
 * a new request.
 */
package com.talrinex.assist.data.remote

import android.content.Context
import android.content.SharedPreferences
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.StartupParamsCallback
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class AppMetricaDeviceIdProvider(context: Context) {
    private val appContext = context.applicationContext
    private val preferences: SharedPreferences =
        appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val lock = Any()

    @Volatile
    private var cachedUuid: String? = preferences.getString(KEY_UUID, null)

    @Volatile
    private var inFlightLatch: CountDownLatch? = null

    init {
        requestUuidIfNeeded()
    }

    fun uuidForHeader(): String? {
        cachedUuid?.takeIf { it.isNotBlank() }?.let { return it }

        // Give the startup params request a short time to deliver the UUID.
        val latch = requestUuidIfNeeded()
        if (latch != null) {
            // The await result is ignored, so on timeout this falls through and returns null if no
            // UUID has arrived.
            latch.await(STARTUP_PARAMS_WAIT_MS, TimeUnit.MILLISECONDS)
        }

        return cachedUuid?.takeIf { it.isNotBlank() }
    }

    private fun requestUuidIfNeeded(): CountDownLatch? {
        // Lock-free fast path; the check is repeated inside the lock because another thread may
        // have cached a UUID in between.
        if (!cachedUuid.isNullOrBlank()) return null

        synchronized(lock) {
            if (!cachedUuid.isNullOrBlank()) return null

            inFlightLatch?.let { return it }
            val latch = CountDownLatch(1)
            inFlightLatch = latch

            // If requestStartupParams throws, the latch is released at once, so waiters don't
            // block for the full timeout.
            val requestResult = runCatching {
                AppMetrica.requestStartupParams(
                    appContext,
                    object : StartupParamsCallback {
                        override fun onReceive(result: StartupParamsCallback.Result?) {
                            result?.uuid
                                ?.takeIf { it.isNotBlank() }
                                ?.let(::cacheUuid)
                            latch.countDown()
                            inFlightLatch = null
                        }

                        override fun onRequestError(
                            reason: StartupParamsCallback.Reason,
                            result: StartupParamsCallback.Result?
                        ) {
                            result?.uuid
                                ?.takeIf { it.isNotBlank() }
                                ?.let(::cacheUuid)
                            latch.countDown()
                            inFlightLatch = null
                        }
                    },
                    listOf(StartupParamsCallback.APPMETRICA_UUID)
                )
            }

            if (requestResult.isFailure) {
                latch.countDown()
                inFlightLatch = null
            }

            return latch
        }
    }

    private fun cacheUuid(uuid: String) {
        cachedUuid = uuid
        // apply persists asynchronously, while the in-memory value is already updated for callers.
        preferences.edit().putString(KEY_UUID, uuid).apply()
    }

    private companion object {
        const val STARTUP_PARAMS_WAIT_MS = 1_500L
        const val PREFERENCES_NAME = "appmetrica_device_id"
        const val KEY_UUID = "uuid"
    }
}
