/*
 * Opens a country picker as a bottom sheet as soon as the activity is created and logs the
 * currency of whichever country the user picks. The companion holds the intent factory and two
 * constants keyed to this screen.
 */
package com.brarelin.beauty.ui.currency

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.mukesh.countrypicker.Country
import com.mukesh.countrypicker.CountryPicker
import com.mukesh.countrypicker.listeners.OnCountryPickerListener
import com.brarelin.beauty.R

class CurrencyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_currency)
        val countryPicker = CountryPicker.Builder().with(this)
            .listener(object : OnCountryPickerListener {
                override fun onSelectCountry(country: Country?) {
                    // The picker may hand back a null country, and a country may have no currency;
                    // either way the safe calls yield null and orEmpty logs an empty string.
                    val currency = country?.currency
                    Log.e("CountryPicker", currency.orEmpty())
                }
            }).theme(2)
            .build()

        // This runs on every onCreate, so the sheet is shown again when the activity is recreated.
        countryPicker.showBottomSheet(this)
    }

    companion object {
        const val CURRENCY_UPDATED_CODE = 3
        const val CURRENCY_UPDATED_TAG = "CURRENCY_UPDATED_TAG"

        /**
         * Builds an explicit intent with no extras.
         */
        fun newIntent(context: Context) = Intent(context, CurrencyActivity::class.java)
    }
}
