package com.talrinex.assist

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talrinex.assist.data.local.PreferencesManager
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import main.RemoveAdsRequest
import services.CompassService
import services.DrawerService
import services.NavigationService
import services.SessionStore

/**
 * The app's composable root: the main route with its drawer and compass, and the remove-ads
 * offer while removeAdsState is set.
 */
@Composable
fun NavGraph(
    navigationService: NavigationService,
    drawerService: DrawerService,
    sessionStore: SessionStore,
    preferencesManager: PreferencesManager,
    removeAdsState: MutableState<RemoveAdsRequest?>,
    compassService: CompassService,
) {
    val request = removeAdsState.value
    LaunchedEffect(request) {
        if (request != null && navigationService.currentRoute != NavigationService.REMOVE_ADS_ROUTE) {
            navigationService.navigate(NavigationService.REMOVE_ADS_ROUTE)
        }
    }
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {
            if (navigationService.currentRoute == NavigationService.REMOVE_ADS_ROUTE && request != null) {
                RemoveAdsOffer(drawerService) {
                    removeAdsState.value = null
                    navigationService.back()
                }
            } else {
                MainRoute(drawerService, sessionStore, preferencesManager, compassService) {
                    removeAdsState.value = RemoveAdsRequest(null, "drawer")
                }
            }
        }
    }
}

@Composable
private fun MainRoute(
    drawerService: DrawerService,
    sessionStore: SessionStore,
    preferencesManager: PreferencesManager,
    compassService: CompassService,
    onRemoveAds: () -> Unit,
) {
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // Unset means on, the same default as the stored compass flag's readers.
    val compassEnabled by preferencesManager.isCompassEnabled.collectAsState(initial = null)
    if (compassEnabled != false) {
        // Started while the compass shows; MainActivity.onPause stops it.
        DisposableEffect(Unit) {
            compassService.start()
            onDispose { compassService.stop() }
        }
    }
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet {
                Text(
                    stringResource(if (sessionStore.hasPremiumAccess) R.string.access_premium else R.string.access_free),
                    Modifier.padding(16.dp),
                    style = MaterialTheme.typography.titleMedium
                )
                NavigationDrawerItem(
                    label = { Text(stringResource(R.string.remove_ads)) },
                    badge = {
                        Text(drawerService.removeAdsOffering?.price?.localizedString
                            ?: stringResource(R.string.remove_ads_unavailable))
                    },
                    selected = false,
                    onClick = {
                        scope.launch { drawerState.close() }
                        onRemoveAds()
                    }
                )
            }
        }
    ) {
        Column(Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { scope.launch { drawerState.open() } }) { Text(stringResource(R.string.menu)) }
            Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
            if (compassEnabled != false) {
                val heading = compassService.heading
                Text(
                    if (heading == null) stringResource(R.string.compass_no_heading)
                    else stringResource(R.string.compass_heading, heading.roundToInt() % 360)
                )
            }
        }
    }
}

@Composable
private fun RemoveAdsOffer(drawerService: DrawerService, onClose: () -> Unit) {
    val activity = LocalContext.current as Activity
    val scope = rememberCoroutineScope()
    var answer by remember { mutableStateOf<String?>(null) }
    val purchasedText = stringResource(R.string.remove_ads_purchased)
    BackHandler(onBack = onClose)
    Column(Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.remove_ads), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.remove_ads_offer))
        Text(drawerService.removeAdsOffering?.price?.localizedString ?: stringResource(R.string.remove_ads_unavailable))
        Button(onClick = {
            scope.launch {
                val bought = drawerService.purchaseRemoveAds(activity)
                answer = if (bought) purchasedText else drawerService.lastError
            }
        }) { Text(stringResource(R.string.buy)) }
        answer?.let { Text(it) }
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
    }
}
