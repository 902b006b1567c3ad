package com.talrinex.assist

import com.facebook.FacebookSdk

/**
 * The app as the tests' host starts it. On a device, the Facebook library's content provider
 * initialises its SDK before Application.onCreate; Robolectric creates no providers before it,
 * so this does that part of the host.
 */
class TestDroneAssistApp : DroneAssistApp() {
    @Suppress("DEPRECATION")
    override fun onCreate() {
        FacebookSdk.sdkInitialize(this)
        // The SDK is initialised before the app's own start code runs.
        super.onCreate()
    }
}
