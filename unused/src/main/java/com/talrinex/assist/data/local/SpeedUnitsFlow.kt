/*
 * Maps each upstream Preferences snapshot to the first SpeedUnits entry whose value equals the
 * stored integer.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import com.talrinex.assist.model.SpeedUnits
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpeedUnitsFlow ( val upstream: Flow<Preferences>
) : Flow<SpeedUnits>
{
	override suspend fun collect (collector: FlowCollector<SpeedUnits>)
	{
		upstream.collect { value : Preferences ->
			
			collector
				.emit(
						SpeedUnits.entries
						.find { it.value == (value[PreferencesManager.Keys.SPEED_UNITS] ?: 0) } ?: SpeedUnits.KmInHours
					 )
		}
	}
}
