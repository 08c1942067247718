/*
 * Application entry point that starts the Mobile Ads SDK, subscribes to the "all" messaging topic
 * and initialises Hawk storage. It then builds the Dagger component and injects itself, so
 * androidInjector() can return the dispatching injector to activities and fragments.
 */
package com.brarelin.beauty

import android.app.Application
import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.di.ContextModule
import com.brarelin.beauty.di.DaggerApplicationComponent
import com.brarelin.beauty.di.DataModule
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class App : Application(), HasAndroidInjector {

    /**
     * Filled by inject(this) in onCreate; being lateinit, reading it before then throws.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this)
        initFcm()
        Hawk.init(this).build()
        DaggerApplicationComponent.builder()
            .contextModule(ContextModule(this))
            .dataModule(DataModule(this))
            .build()
            .inject(this)


    }

    /**
     * The subscription is asynchronous, and the listener only logs the outcome, so a failure does
     * not stop startup.
     */
    private fun initFcm() {
        FirebaseMessaging.getInstance().subscribeToTopic("all")
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.e("AppCloudMessaging", "Successfully Subscribed to Notification Service")
                } else {
                    Log.e("AppCloudMessaging", "Subscription  Notification Service failed")
                }
            }
    }

    /**
     * Dagger's Android support calls this to inject components, so it depends on onCreate having
     * run the inject step first.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }
}
