/*
 * Reads the bundled drone_models.json asset and decodes it into a list of DroneModel with
 * kotlinx.serialization, returning an empty list when anything fails.
 */
package com.talrinex.assist.data.local

import android.content.Context

import com.talrinex.assist.model.DroneModel

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class FileHelper(private val context: Context) {

    /**
     * Unknown keys in the JSON are skipped instead of failing the whole decode, so the asset may
     * carry fields that DroneModel does not declare.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
    }

    fun loadDronesFromJson(): List<DroneModel> {
        return try {
            val text = context.assets.open("drone_models.json")
                .bufferedReader()
                .use { it.readText() }
                .trimStart('\uFEFF')  // Strip UTF-8 BOM if present
            val list = json.decodeFromString(ListSerializer(DroneModel.serializer()), text)
            list
        } catch (e: Exception) {
            android.util.Log.e(TAG, "Failed to load drones from JSON", e)
            emptyList()
        }
    }

    companion object {
        private const val TAG = "FileHelper"
    }
}
