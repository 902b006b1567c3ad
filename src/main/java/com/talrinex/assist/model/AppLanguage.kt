package com.talrinex.assist.model

/**
 * Languages the app can be shown in; System follows the device's language.
 */
enum class AppLanguage(val code: String) {
    System("system"),
    English("en");

    companion object {
        // An unknown or missing code falls back to the device's language.
        fun fromCode(code: String?): AppLanguage = entries.firstOrNull { it.code == code } ?: System
    }
}
