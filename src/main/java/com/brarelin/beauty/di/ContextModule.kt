/*
 * Dagger module that exposes the supplied Application, and its baseContext as the Context binding,
 * as singletons.
 */
package com.brarelin.beauty.di

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ContextModule(private val application: Application) {

    @Singleton
    @Provides
    fun provideContext(): Context = application.baseContext

    @Singleton
    @Provides
    fun provideApplication(): Application = application
}
