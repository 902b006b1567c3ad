package com.talrinex.assist.model

import kotlinx.serialization.Serializable

@Serializable
data class Forecastday(val astro: Astro = Astro())
