/*
 * Emits the HAS_SEEN_NFZ2_INTRO flag once per upstream Preferences snapshot.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasSeenNfz2IntroFlow ( val upstream: Flow<Preferences>
) : Flow<Boolean>
{
	override suspend fun collect (collector: FlowCollector<Boolean>)
	{
		upstream.collect { value : Preferences ->
			
			collector.emit(value[PreferencesManager.Keys.HAS_SEEN_NFZ2_INTRO] ?: false)
		}
	}
}
