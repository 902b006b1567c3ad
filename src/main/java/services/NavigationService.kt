package services

import androidx.compose.runtime.mutableStateListOf

/**
 * The back stack of routes as Compose state; the last entry is shown.
 */
class NavigationService {
    private val backStack = mutableStateListOf(MAIN_ROUTE)

    val currentRoute: String
        get() = backStack.last()

    fun navigate(route: String) {
        backStack.add(route)
    }

    fun back() {
        if (backStack.size > 1) backStack.removeAt(backStack.lastIndex)
    }

    companion object {
        const val MAIN_ROUTE = "main"
        const val REMOVE_ADS_ROUTE = "remove_ads"
    }
}
