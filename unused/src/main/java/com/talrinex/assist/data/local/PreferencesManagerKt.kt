/*
 * Exposes a lazily created preferences DataStore on any Context, stored under the name
 * drone_assist_prefs.
 */
@file:JvmName("PreferencesManagerKt")

package com.talrinex.assist.data.local

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

internal val Context.dataStore by preferencesDataStore(name = "drone_assist_prefs")
