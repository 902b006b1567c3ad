// Stand-in for the Adapty SDK: the configuration and the models its calls return.
package com.adapty.models

class AdaptyConfig private constructor(val apiKey: String) {
    class Builder(private val apiKey: String) {
        fun build() = AdaptyConfig(apiKey)
    }
}

class AdaptyProfile(val accessLevels: Map<String, AccessLevel>) {
    class AccessLevel(val isActive: Boolean)
}

class AdaptyPaywall(val placementId: String)

class AdaptyPaywallProduct(val vendorProductId: String, val price: Price) {
    class Price(val localizedString: String)
}

class AdaptyPurchaseResult(val profile: AdaptyProfile)
