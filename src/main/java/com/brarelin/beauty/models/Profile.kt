/*
 * Holds the user's session tokens, profile fields and app settings in one object that is saved
 * with Hawk under the key "PROFILE". The companion loads that saved object once into a shared
 * cached copy. The update methods copy sign-in data onto a profile and save it again. Some
 * instance methods change the cached copy instead of the receiver.
 */
package com.brarelin.beauty.models

import android.util.Log
import com.android.billingclient.api.Purchase
import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.network.response.SignInResponse

class Profile {

    var accessToken: String? = null
    var refreshToken: String? = null
    var firebaseToken: String? = null
    var name: String? = null
    var accountImageUrl: String? = null
    var id: String? = null
    var subscriptionPurchase: Purchase? = null
    var currencySymbol: String? = null
    var phoneNumbers: List<String>? = null
    var instagramUrl: String? = null
    var gender: String? = null
    var birthDate: String? = null
    var lastBackupInfo: String? = null
    var appointmentStartNotificationMinutes = 60
    var appointmentStartNotificationEnabled = true
    var isShowAds = true
    var adsCountries: String = "ru"

    companion object {
        /**
         * Stays null while nothing is saved under "PROFILE", so each getInstance call reads Hawk
         * again until a profile is found.
         */
        private var cached: Profile? = null

        /**
         * Property form of getInstance() for Kotlin callers.
         */
        @get:JvmName("instance")
        val instance: Profile? get() = getInstance()

        fun getInstance(): Profile? {
            if (cached == null) {
                synchronized(Profile::class) {
                    cached = Hawk.get("PROFILE")
                }
            }
            return cached
        }

        /**
         * Copies the tokens and seven profile fields from the response onto the cached profile,
         * then saves it. If no profile is saved, every assignment is skipped. A null response sets
         * those nine fields to null, and settings, currency and purchase are kept.
         */
        fun update(signInResponse: SignInResponse?) {
            getInstance()?.accessToken = signInResponse?.accessToken
            getInstance()?.refreshToken = signInResponse?.refreshToken
            getInstance()?.name = signInResponse?.user?.profile?.name
            getInstance()?.accountImageUrl = signInResponse?.user?.profile?.avatarUrl
            getInstance()?.id  = signInResponse?.user?.profile?.id
            getInstance()?.phoneNumbers = signInResponse?.user?.profile?.phoneNumbers
            getInstance()?.instagramUrl = signInResponse?.user?.profile?.instagramUrl
            getInstance()?.gender = signInResponse?.user?.profile?.gender
            getInstance()?.birthDate = signInResponse?.user?.profile?.birthDate
            Hawk.put("PROFILE", getInstance())
        }
    }
    /**
     * Does the same copy onto this object, then saves and returns it; the cached copy is not
     * replaced.
     */
    fun update(signInResponse: SignInResponse?): Profile {
        accessToken = signInResponse?.accessToken
        refreshToken = signInResponse?.refreshToken
        name = signInResponse?.user?.profile?.name
        accountImageUrl = signInResponse?.user?.profile?.avatarUrl
        id  = signInResponse?.user?.profile?.id
        phoneNumbers = signInResponse?.user?.profile?.phoneNumbers
        instagramUrl = signInResponse?.user?.profile?.instagramUrl
        gender = signInResponse?.user?.profile?.gender
        birthDate = signInResponse?.user?.profile?.birthDate

        Hawk.put("PROFILE", this)
        return this
    }

    /**
     * Changes the cached profile, not the receiver.
     */
    fun updateCurrencySymbol(symbol: String) {
        getInstance()?.currencySymbol = symbol
        Hawk.put("PROFILE", getInstance())
    }

    fun updateSubscriptionPurchase(purchase: Purchase?) {
        Log.e("SubscriptionPurchase", purchase.toString())
        getInstance()?.subscriptionPurchase = purchase
        Hawk.put("PROFILE", getInstance())
    }

    /**
     * A null access token and an empty one both count as signed out.
     */
    fun isAuth(): Boolean {
        return accessToken != null && accessToken != ""
    }

    /**
     * Clears only the tokens; name, settings and purchase stay saved.
     */
    fun signOut() {
        accessToken = null
        refreshToken = null
        Hawk.put("PROFILE", this)
    }
}
