package app

import android.app.Application
import com.talrinex.assist.data.local.PreferencesManager
import com.talrinex.assist.data.local.PreferencesManager_Factory
import dagger.internal.InstanceFactory
import services.CompassService
import services.DrawerService
import services.NavigationService
import services.SessionStore

/**
 * Stands where Hilt's generated application base would: creates the app's single instances once,
 * before the app's own onCreate body runs.
 */
abstract class DroneAssistAppBase : Application() {
    lateinit var preferencesManager: PreferencesManager
    lateinit var sessionStore: SessionStore
    lateinit var drawerService: DrawerService
    lateinit var navigationService: NavigationService
    lateinit var compassService: CompassService

    override fun onCreate() {
        super.onCreate()
        preferencesManager = PreferencesManager_Factory.create(InstanceFactory.create(this)).get()
        sessionStore = SessionStore(preferencesManager)
        drawerService = DrawerService(sessionStore, preferencesManager)
        navigationService = NavigationService()
        compassService = CompassService(this)
    }
}
