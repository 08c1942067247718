package com.brarelin.beauty.di

import com.brarelin.beauty.App

import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

/**
 * Root graph. Its implementation is the checked-in DaggerApplicationComponent; App builds it in
 * onCreate and injects itself.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ContributorsModule::class,
        ContextModule::class,
        DataModule::class,
        ImplementationsModule::class
    ]
)
interface ApplicationComponent {

    fun inject(app: App)

    @Component.Builder
    interface Builder {

        fun contextModule(contextModule: ContextModule): Builder

        fun dataModule(dataModule: DataModule): Builder

        fun build(): ApplicationComponent
    }
}
