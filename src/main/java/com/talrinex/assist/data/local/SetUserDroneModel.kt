package com.talrinex.assist.data.local

import a5.b_2
import com.talrinex.assist.model.DroneModel

// Stores the model as JSON, or an empty string when no model is set
suspend fun b_2.setUserDroneModel(manager: PreferencesManager, model: DroneModel?) {
    // A null model becomes "", so readers must treat empty as no model.
    d(PreferencesManager.Keys.USER_DRONE_MODEL, model?.let { manager.json.b(DroneModel.serializer(), it) } ?: "")
}
