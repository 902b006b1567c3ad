// Stand-in for the Adapty SDK (billing service), which no registry here serves. Only the calls the app makes.
// By default it sells nothing: the profile has no active access, and paywalls and purchases answer "unavailable".
// Only a test's own call may set another state: the products the paywall offers (with their price text) and the
// profile a purchase brings. A purchase that goes through makes that profile the current one, which getProfile
// answers from then on and the profile-updated listener is called with. Its state lasts one activation, as the
// SDK's lasts one process.
package com.adapty

import android.app.Activity
import android.content.Context
import com.adapty.errors.AdaptyError
import com.adapty.listeners.OnProfileUpdatedListener
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ErrorCallback
import com.adapty.utils.ResultCallback

object Adapty {
    private val unavailable get() = AdaptyError("Billing is unavailable in this build")
    private var profileUpdatedListener: OnProfileUpdatedListener? = null
    private var profile = AdaptyProfile(accessLevels = emptyMap())

    /** The products the paywall offers; none unless a test sets them. */
    @JvmStatic
    var paywallProducts: List<AdaptyPaywallProduct> = emptyList()

    /** The profile a purchase brings; none unless a test sets it, so a purchase answers "unavailable". */
    @JvmStatic
    var purchaseProfile: AdaptyProfile? = null

    @JvmStatic
    fun activate(context: Context, config: AdaptyConfig) {
        paywallProducts = emptyList()
        purchaseProfile = null
        profile = AdaptyProfile(accessLevels = emptyMap())
    }

    @JvmStatic
    fun setIntegrationIdentifier(key: String, value: String, callback: ErrorCallback) {
        // Reports success at once and keeps neither key nor value; the SDK sends them to its
        // server.
        callback.onResult(null)
    }

    @JvmStatic
    fun setOnProfileUpdatedListener(listener: OnProfileUpdatedListener?) {
        profileUpdatedListener = listener
    }

    @JvmStatic
    fun getProfile(callback: ResultCallback<AdaptyProfile>) {
        callback.onResult(AdaptyResult.Success(profile))
    }

    @JvmStatic
    fun getPaywall(placementId: String, callback: ResultCallback<AdaptyPaywall>) {
        callback.onResult(if (paywallProducts.isEmpty()) AdaptyResult.Error(unavailable) else AdaptyResult.Success(AdaptyPaywall()))
    }

    @JvmStatic
    fun getPaywallProducts(paywall: AdaptyPaywall, callback: ResultCallback<List<AdaptyPaywallProduct>>) {
        callback.onResult(if (paywallProducts.isEmpty()) AdaptyResult.Error(unavailable) else AdaptyResult.Success(paywallProducts))
    }

    @JvmStatic
    fun makePurchase(activity: Activity, product: AdaptyPaywallProduct, callback: ResultCallback<AdaptyPurchaseResult>) {
        val bought = purchaseProfile ?: return callback.onResult(AdaptyResult.Error(unavailable))
        profile = bought
        profileUpdatedListener?.onProfileReceived(bought)
        callback.onResult(AdaptyResult.Success(AdaptyPurchaseResult(bought)))
    }
}
