package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one Boolean per upstream Preferences snapshot.
 */
class PreferencesManagerSpecialMap1 ( val upstream: Flow<Preferences>
) : Flow<Boolean>
{
	override suspend fun collect (collector: FlowCollector<Boolean>)
	{
		upstream.collect { value : Preferences ->
			
			val t : Boolean? = ( value[PreferencesManager.Keys.IS_CHECKLIST_INIT] )
			// An unset key emits false, so checklist setup counts as not done on first run.
			collector.emit(t ?: false )
		}
	}
}
