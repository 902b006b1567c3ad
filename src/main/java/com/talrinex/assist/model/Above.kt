package com.talrinex.assist.model

// Сущность "над вами" (информация о спутнике над пользователем)
@kotlinx.serialization.Serializable
data class Above(
    @kotlinx.serialization.SerialName("satid") val satId : Int = 0, // ID спутника
    @kotlinx.serialization.SerialName("satname") val satName : String? = null, // Название спутника
    @kotlinx.serialization.SerialName("intDesignator") val intDesignator : String? = null, // Международное обозначение
    @kotlinx.serialization.SerialName("launchDate") val launchDate : String? = null, // Дата запуска
    @kotlinx.serialization.SerialName("satlat") val satLat : Double = 0.0, // Широта спутника
    @kotlinx.serialization.SerialName("satlng") val satLng : Double = 0.0, // Долгота спутника
    @kotlinx.serialization.SerialName("satalt") val satAlt : Double = 0.0 // Высота спутника
)
