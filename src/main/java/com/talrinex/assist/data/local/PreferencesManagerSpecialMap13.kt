/*
 * Emits the SUBSCRIPTION_DATE_END value as a Long once per upstream Preferences snapshot.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesManagerSpecialMap13 ( val upstream: Flow<Preferences>
) : Flow<Long>
{
	override suspend fun collect (collector: FlowCollector<Long>)
	{
		upstream.collect { value : Preferences ->
			
			val t : Long? = ( value[PreferencesManager.Keys.SUBSCRIPTION_DATE_END] )
			// An unset end date becomes 0L, so collectors never receive null.
			collector.emit(t ?: 0L )
		}
	}
}
