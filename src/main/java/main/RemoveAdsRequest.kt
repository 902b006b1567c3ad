package main

/**
 * Asks for the remove-ads offer; a null productId means the offering's default product.
 */
data class RemoveAdsRequest(val productId: String?, val source: String)
