/*
 * Emits the checklist-init flag once per upstream Preferences snapshot, repeating unchanged
 * values.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChecklistInitFlow ( val upstream: Flow<Preferences>
) : Flow<Boolean>
{
	override suspend fun collect (collector: FlowCollector<Boolean>)
	{
		upstream.collect { value : Preferences ->
			
			collector.emit(value[PreferencesManager.Keys.IS_CHECKLIST_INIT] ?: false)
		}
	}
}
