/*
 * A Dagger component whose builder is given the Application and whose inject fills
 * SOVSApplication's injected members.
 */
package me.talvalio.sovs.base.di.component

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import me.talvalio.sovs.base.application.SOVSApplication

/**
 * The application's Dagger component; kapt generates DaggerApplicationComponent from it.
 */
@Component
interface ApplicationComponent {

    fun inject(application: SOVSApplication)

    @Component.Builder
    interface Builder {
        // Puts the given Application into the graph as a binding.
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): ApplicationComponent
    }
}
