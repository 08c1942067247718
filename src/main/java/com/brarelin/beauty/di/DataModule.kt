/*
 * Provides the network service for BuildConfig.BASE_URL and the app database as singletons; open
 * so a subclass can replace either provider.
 */
package com.brarelin.beauty.di

import android.content.Context

import com.brarelin.beauty.BuildConfig
import com.brarelin.beauty.database.AppDatabase
import com.brarelin.beauty.network.NetworkService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
open class DataModule(context: Context) {

    /**
     * The database is opened when the module is built; a null result surfaces only when
     * providesDatabase runs.
     */
    private var database: AppDatabase? = AppDatabase.getAppDataBase(context)

    @Provides
    @Singleton
    open fun provideNetworkService(): NetworkService {
        return NetworkService.Factory.getAuthRetrofitService(BuildConfig.BASE_URL)!!
    }

    @Singleton
    @Provides
    open fun providesDatabase(): AppDatabase {
        return database!!
    }

}
