/*
 * Sets up the app's single activity. It keeps a splash screen up until a flag is set, draws edge
 * to edge with a fixed bar colour, restores the session, and publishes a feedback shortcut that
 * opens a mail composer. It then hands the injected services to the composable NavGraph. A
 * "remove_ads" extra on the launch intent or any new intent sets a request state that the
 * composition reads. Resume refreshes drawer offering and user state, and pause stops the compass
 * service.
 */
package com.talrinex.assist

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope

import com.talrinex.assist.data.local.PreferencesManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import main.RemoveAdsRequest

import services.CompassService
import services.DrawerService
import services.NavigationService
import services.SessionStore

/**
 * Main activity — Jetpack Compose single-Activity architecture.
 *
 * Hilt injects the services used by the composable tree into this activity.
 */
@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    /**
     * Hilt injects these fields during the super.onCreate call, so nothing in onCreate may read
     * them before that call.
     */
    @Inject lateinit var preferencesManager: PreferencesManager
    @Inject lateinit var compassService: CompassService
    @Inject lateinit var navigationService: NavigationService
    @Inject lateinit var drawerService: DrawerService
    @Inject lateinit var sessionStore: SessionStore

    // Set when the activity is opened through the "remove_ads" deep link.
    private val removeAdsState: MutableState<RemoveAdsRequest?> = mutableStateOf(null)
    private val uiState: MutableState<Any?> = mutableStateOf(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen polls this condition and stays visible while isReady is false. The
        // flag is only flipped by the coroutine launched after super.onCreate.
        val splashScreen = installSplashScreen()
        var isReady = false
        splashScreen.setKeepOnScreenCondition { !isReady }
        // Both bars use the same colour for their light and dark variants. The call runs before
        // super.onCreate, and the insets controller call further down overrides its choice of
        // status bar icon appearance.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(SYSTEM_BAR_COLOR, SYSTEM_BAR_COLOR),
            navigationBarStyle = SystemBarStyle.auto(SYSTEM_BAR_COLOR, SYSTEM_BAR_COLOR)
        )
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { isReady = true }
        lifecycleScope.launch { sessionStore.restore() }
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        val feedbackEmail = "feedback@app.example"
        val feedbackSubject = getString(R.string.feedbackemailsubject)
        // Uri.encode percent-encodes the subject so spaces and symbols survive in the mailto
        // query; for example, a space becomes %20.
        val sendMailUri = "mailto:$feedbackEmail?subject=${Uri.encode(feedbackSubject)}"

        val sendMailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(sendMailUri)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // The shortcut id stays fixed, so pushing it again on each onCreate replaces the existing
        // dynamic shortcut instead of adding another.
        val feedbackShortcut = ShortcutInfoCompat.Builder(this, "feedback")
            .setShortLabel(getString(R.string.whatswrong))
            .setLongLabel(getString(R.string.leavefeedback))
            .setIcon(IconCompat.createWithResource(this, R.mipmap.ic_launcher))
            .setIntent(sendMailIntent)
            .build()
        try {
            ShortcutManagerCompat.pushDynamicShortcut(this, feedbackShortcut)
        } catch (e: Throwable) {
            // Publishing the feedback shortcut is best-effort.
        }

        // The deep link is read before setContent, so the first composition already sees any
        // pending request.
        handleDeepLink(intent)

        if (savedInstanceState == null) {
            // Only on a fresh start, not on configuration changes.
            lifecycleScope.launch { drawerService.initialize() }
        }

        setContent {
            // The MutableState itself is passed, not its value, so later writes from onNewIntent
            // reach the composition.
            NavGraph(
                navigationService = navigationService,
                drawerService = drawerService,
                sessionStore = sessionStore,
                preferencesManager = preferencesManager,
                removeAdsState = removeAdsState,
                compassService = compassService,
            )
        }
    }

    private fun handleDeepLink(intent: Intent?) {
        // A null intent or any other extra value leaves the state untouched.
        if (intent?.getStringExtra("deep_link") == "remove_ads") {
            removeAdsState.value = RemoveAdsRequest(null, "android_push")
            // Consume the extra so the deep link is handled only once.
            intent?.removeExtra("deep_link")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes getIntent return the new one, whose extra is then
        // consumed by handleDeepLink.
        setIntent(intent)
        handleDeepLink(intent)
    }

    override fun onResume() {
        super.onResume()
        // The two refreshes run as separate coroutines, so neither waits for the other. Both are
        // cancelled if the activity is destroyed.
        lifecycleScope.launch { drawerService.refreshCurrentOffering() }
        lifecycleScope.launch { drawerService.refreshCurrentUserState() }
    }

    override fun onPause() {
        super.onPause()
        // Stops the compass whenever the activity leaves the foreground.
        compassService.stop()
    }

    companion object {
        val HANDLED_CODES: Set<Int> = setOf(2, 3, 5)
        val SYSTEM_BAR_COLOR: Int = Color.parseColor("#006FB0")
    }
}
