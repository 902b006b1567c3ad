/*
 * Place categories, each tied to a fixed integer code from 0 to 14.
 */
package com.talrinex.assist.model

import kotlinx.serialization.Serializable

@Serializable
enum class PlaceTypes(val value: Int) {
    Common(0),
    Airport(1),
    Helipad(2),
    RestrictedZone(3),
    Jammer(4),
    ServiceCenter(5),
    ControlledAirspace(6),
    SpecialUseAirspace(7),
    TemporaryFlightRestrictions(8),
    Wildfires(9),
    Parks(10),
    PowerPlants(11),
    Prisons(12),
    Schools(13),
    Hospitals(14);
}
