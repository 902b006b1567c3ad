package services

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.talrinex.assist.data.local.PreferencesManager
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The drawer's billing side: the remove-ads offering and the user's access state, both from
 * Adapty. Access comes only from the billing service's profile.
 */
class DrawerService(
    private val sessionStore: SessionStore,
    private val preferencesManager: PreferencesManager,
) {
    /** The remove-ads product, null while the offering is not (or cannot be) loaded. */
    var removeAdsOffering by mutableStateOf<AdaptyPaywallProduct?>(null)
        private set

    /** Why the last offering load or purchase failed, for the screens to show. */
    var lastError by mutableStateOf<String?>(null)
        private set

    /** Follows profile updates from the billing service for as long as the caller's scope lives. */
    suspend fun initialize() {
        callbackFlow {
            Adapty.setOnProfileUpdatedListener { trySend(it) }
            awaitClose { Adapty.setOnProfileUpdatedListener(null) }
        }.collect { updateAccess(it) }
    }

    suspend fun refreshCurrentOffering() {
        val products = adapty { callback -> Adapty.getPaywall(REMOVE_ADS_PLACEMENT, callback) }
            ?.let { paywall -> adapty { callback -> Adapty.getPaywallProducts(paywall, callback) } }
        removeAdsOffering = products?.firstOrNull()
    }

    suspend fun refreshCurrentUserState() {
        adapty { callback -> Adapty.getProfile(callback) }?.let { updateAccess(it) }
    }

    /** Buys the remove-ads product; true when the purchase went through. */
    suspend fun purchaseRemoveAds(activity: Activity): Boolean {
        if (removeAdsOffering == null) refreshCurrentOffering()
        val product = removeAdsOffering ?: return false
        val result = adapty<AdaptyPurchaseResult> { callback -> Adapty.makePurchase(activity, product, callback) }
            ?: return false
        updateAccess(result.profile)
        return true
    }

    private suspend fun updateAccess(profile: AdaptyProfile) {
        val premium = profile.accessLevels[PREMIUM_ACCESS_LEVEL]?.isActive == true
        sessionStore.update(premium)
        preferencesManager.setCachedPremiumAccess(premium)
    }

    /** Runs one Adapty call; its value, or null with lastError set. */
    private suspend fun <T> adapty(call: (ResultCallback<T>) -> Unit): T? =
        suspendCancellableCoroutine { continuation ->
            call { result ->
                when (result) {
                    is AdaptyResult.Success -> continuation.resume(result.value)
                    is AdaptyResult.Error -> {
                        lastError = result.error.message
                        continuation.resume(null)
                    }
                }
            }
        }

    companion object {
        const val REMOVE_ADS_PLACEMENT = "remove_ads"
        const val PREMIUM_ACCESS_LEVEL = "premium"
    }
}
