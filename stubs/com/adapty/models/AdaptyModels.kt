// Stand-in for the Adapty SDK: the configuration and the models its calls return.
package com.adapty.models

class AdaptyConfig private constructor() {
    class Builder(apiKey: String) {
        fun build() = AdaptyConfig()
    }
}

class AdaptyProfile(val accessLevels: Map<String, AccessLevel>) {
    class AccessLevel(val isActive: Boolean)
}

class AdaptyPaywall

class AdaptyPaywallProduct(val price: Price) {
    class Price(val localizedString: String)
}

class AdaptyPurchaseResult(val profile: AdaptyProfile)
