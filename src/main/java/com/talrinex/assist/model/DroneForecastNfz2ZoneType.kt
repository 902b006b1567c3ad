/*
 * Lists the zone types, each tied to one wire string used both as its SerialName and as its
 * apiValue. isApiRequestable defaults to true and marks which types may be asked for in requests.
 */
package com.talrinex.assist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DroneForecastNfz2ZoneType(
    val apiValue: String,
    val isApiRequestable: Boolean = true,
) {
    @SerialName("prohibited")
    PROHIBITED("prohibited"),

    @SerialName("no_fly")
    NO_FLY("no_fly"),

    /**
     * Still decodes from responses through its SerialName; only the flag marks it as not to be
     * requested.
     */
    @SerialName("authorization")
    AUTHORIZATION("authorization", isApiRequestable = false),

    @SerialName("warning")
    WARNING("warning"),

    /**
     * Five types in all are flagged non-requestable: authorization, this one, altitude,
     * recommended and informational.
     */
    @SerialName("enhanced_warning")
    ENHANCED_WARNING("enhanced_warning", isApiRequestable = false),

    @SerialName("altitude")
    ALTITUDE("altitude", isApiRequestable = false),

    @SerialName("recommended")
    RECOMMENDED("recommended", isApiRequestable = false),

    @SerialName("informational")
    INFORMATIONAL("informational", isApiRequestable = false),

    @SerialName("restricted")
    RESTRICTED("restricted"),

    @SerialName("danger")
    DANGER("danger"),

    @SerialName("uas_geozone")
    UAS_GEOZONE("uas_geozone"),

    @SerialName("advisory")
    ADVISORY("advisory"),

    @SerialName("moa")
    MOA("moa"),

    @SerialName("alert")
    ALERT("alert"),

    @SerialName("conditional")
    CONDITIONAL("conditional"),

    @SerialName("req_authorization")
    REQ_AUTHORIZATION("req_authorization"),

    @SerialName("temporary_restriction")
    TEMPORARY_RESTRICTION("temporary_restriction"),
}
