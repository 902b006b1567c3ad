package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.MutablePreferences
import com.talrinex.assist.model.DroneModel

// Stores the model as JSON, or an empty string when no model is set
suspend fun MutablePreferences.setUserDroneModel(manager: PreferencesManager, model: DroneModel?) {
    // A null model becomes "", so readers must treat empty as no model.
    set(PreferencesManager.Keys.USER_DRONE_MODEL, model?.let { manager.json.encodeToString(DroneModel.serializer(), it) } ?: "")
}
