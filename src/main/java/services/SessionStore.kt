package services

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.talrinex.assist.data.local.PreferencesManager
import kotlinx.coroutines.flow.first

/**
 * The user's access state as Compose state, so the screens follow it.
 */
class SessionStore(private val preferencesManager: PreferencesManager) {
    var hasPremiumAccess by mutableStateOf(false)
        private set

    // Set once the billing service has answered; its answer is newer than any cached one.
    private var updated = false

    /** Starts from the access state cached by the last refresh, until the billing service answers. */
    suspend fun restore() {
        val cached = preferencesManager.cachedPremiumAccess.first() ?: false
        if (!updated) hasPremiumAccess = cached
    }

    fun update(premium: Boolean) {
        updated = true
        hasPremiumAccess = premium
    }
}
