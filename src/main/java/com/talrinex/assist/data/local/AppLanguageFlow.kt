/*
 * Turns each upstream Preferences snapshot into an AppLanguage, with one emission per snapshot.
 */
package com.talrinex.assist.data.local

import androidx.datastore.preferences.core.Preferences
import com.talrinex.assist.model.AppLanguage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppLanguageFlow ( val upstream: Flow<Preferences>
) : Flow<AppLanguage>
{
	override suspend fun collect (collector: FlowCollector<AppLanguage>)
	{
		upstream.collect { value : Preferences ->
			
			collector.emit(AppLanguage.fromCode(value[PreferencesManager.Keys.APP_LANGUAGE]))
		}
	}
}
