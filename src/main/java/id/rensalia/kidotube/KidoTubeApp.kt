/*
 * Creates the Dagger application component when the process starts, injects the application into
 * it, then initializes the ad SDK. Other code reaches the component through getInstance, which
 * casts any context's application context to this class.
 */
package id.rensalia.kidotube

import android.app.Application
import android.content.Context
import id.rensalia.kidotube.ads.AdManager
import id.rensalia.kidotube.di.component.ApplicationComponent
import id.rensalia.kidotube.di.component.DaggerApplicationComponent
import id.rensalia.kidotube.di.module.ApplicationModule

/**
 * Main application class for this app.
 */
class KidoTubeApp : Application() {

    lateinit var applicationComponent: ApplicationComponent

    companion object {
        fun getInstance(context: Context): KidoTubeApp {
            return context.applicationContext as KidoTubeApp
        }
    }


    override fun onCreate() {
        super.onCreate()

        // The component is built first so that it exists before the injection below.
        applicationComponent = DaggerApplicationComponent.builder()
            .appModule(ApplicationModule(this))
            .build()

        applicationComponent.inject(this)


        AdManager.sdkInitializer.initialize(this)

    }

}
