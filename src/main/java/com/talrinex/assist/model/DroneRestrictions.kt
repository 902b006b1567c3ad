/*
 * Holds optional weather limits for flying, serializable with kotlinx.serialization and all null
 * by default; a null model gives that all-null instance.
 */
package com.talrinex.assist.model

import kotlinx.serialization.Serializable

@Serializable
data class DroneRestrictions(
    val maxWindMs: Int? = null,
    val maxTempC: Int? = null,
    val minTempC: Int? = null,
    val maxPrecipMm: Double? = null,
    val minVisibilityKm: Double? = null,
    val maxKpIndex: Int? = null
) {
    companion object {
        fun fromDroneModel(model: DroneModel?): DroneRestrictions {
            if (model == null) {
                return DroneRestrictions()
            }

            return DroneRestrictions(
                maxWindMs = model.maxWindMs,
                maxTempC = model.maxTempC,
                minTempC = model.minTempC,
                maxPrecipMm = null,
                minVisibilityKm = null,
                maxKpIndex = null
            )
        }
    }
}
