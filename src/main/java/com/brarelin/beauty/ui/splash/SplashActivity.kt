/*
 * Picks the first screen on launch. On the first run, when Hawk has no "PROFILE" entry, it saves a
 * new Profile holding the device locale's currency code. It then opens MainActivity if the
 * "IS_CATEGORIES_SELECTED" key is present, or the categories screen otherwise, and finishes
 * itself.
 */
package com.brarelin.beauty.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.R
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.ui.categories.CategoriesActivity
import com.brarelin.beauty.ui.main.MainActivity
import com.brarelin.beauty.ui.profile.account.AccountActivityContract
import java.util.Currency
import java.util.Locale

class SplashActivity : AppCompatActivity() {

    private val accountActivityLauncher: ActivityResultLauncher<Unit> = registerForActivityResult(AccountActivityContract()) {
        launchMain()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Only the key's presence is checked, so later launches never overwrite an existing
        // profile.
        if (!Hawk.contains("PROFILE")) {
            val profile = Profile()
            val defaultCurrency = Currency.getInstance(Locale.US)
            // Currency.getInstance throws for a locale without a supported country, such as a
            // language-only locale; the US dollar code is used then.
            fun getCurrencyCodeByDefaultLocale(): String = try {
                Currency.getInstance(Locale.getDefault()).currencyCode
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("Currency error")
                defaultCurrency.currencyCode
            }

            profile.currencySymbol = getCurrencyCodeByDefaultLocale()
            Hawk.put("PROFILE", profile)
        }
        launchMain()
    }

    private fun launchMain() {
        // Both branches finish the splash, so Back does not return to it.
        if (Hawk.contains("IS_CATEGORIES_SELECTED")) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
            finish()
        } else {
            val intent = CategoriesActivity.newIntent(this, true)
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
            finish()
        }
    }
}
