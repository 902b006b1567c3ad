/*
 * Holds display data for a place, with flags that tell whether optional text fields have content.
 * fromArea fills only the title, description and coordinates, so every other field stays at its
 * default and the matching flags read false.
 */
package com.talrinex.assist.model

data class AreaDescriptionModel(
    val title: String? = null,
    val shortDescription: String? = null,
    val areaType: PlaceTypes = PlaceTypes.Common,
    val description: String? = null,
    val iata: String? = null,
    val faaId: String? = null,
    val phone: String? = null,
    val url: String? = null,
    val lat: Double = 0.0,
    val lon: Double = 0.0,
) {

    /**
     * Each flag below treats null and empty strings alike, as absent.
     */
    val isDescriptionExist: Boolean
        get() = !description.isNullOrEmpty()

    val isFaaIdExist: Boolean
        get() = !faaId.isNullOrEmpty()

    val isIATA: Boolean
        get() = !iata.isNullOrEmpty()

    val isPhoneExist: Boolean
        get() = !phone.isNullOrEmpty()

    val isUrlExist: Boolean
        get() = !url.isNullOrEmpty()

    companion object {
        // Area's lng maps to lon. IATA, FAA id, phone and url are left null, and areaType is left
        // Common.
        fun fromArea(area: Area): AreaDescriptionModel {

            return AreaDescriptionModel(
                title = area.name,
                description = area.description,
                lat = area.lat,
                lon = area.lng
            )
        }
    }
}
