/*
 * Hosts NewServicesFragment and, in mode 2, lets the user pick services and send them back to the
 * caller. The mode and any preselected services come from the launching intent, built by the
 * newIntent helpers. In mode 2 the fragment reports its selection through onServiceSelected, which
 * updates selectedServices and the save card. Pressing the card returns the list under
 * AppointmentEditActivity.CHANGE_SERVICE_TAG with RESULT_OK and closes the activity.
 */
package com.brarelin.beauty.ui.newservice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.brarelin.beauty.R
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.databinding.ActivityNewServicesBinding
import com.brarelin.beauty.ui.appointments.edit.AppointmentEditActivity

class NewServicesActivity : AppCompatActivity(), LifecycleOwner {

    private lateinit var binding: ActivityNewServicesBinding


    /**
     * Starts empty, is filled from the intent extra, and is replaced on each selection callback.
     */
    var selectedServices: List<NewService> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewServicesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The list arrives under SELECTED_SERVICES_TAG but goes back under CHANGE_SERVICE_TAG.
        intent.getParcelableArrayListExtra<NewService>(SELECTED_SERVICES_TAG)?.let {
            selectedServices = it.toMutableList()
        }

        // A missing extra gives mode 0.
        val mode = intent.getIntExtra("MODE_TAG", 0)
        // After a recreation the restored fragment is reused, so it gets the callback below too.
        val fragment = supportFragmentManager.findFragmentByTag(NewServicesFragment.TAG) as NewServicesFragment?
            ?: NewServicesFragment.newInstance(mode)
        // mode 2: services are picked here and returned through the save button
        if (mode == 2) {
            // The callback's list may be null or hold nulls; both are dropped, and an empty result
            // leaves the save card shown but disabled.
            fragment.onServiceSelected = {
                selectedServices = it.orEmpty().filterNotNull()
                showSaveButton(selectedServices.isNotEmpty())
            }
        }

        // On recreation the fragment manager already holds the restored fragment, so adding it
        // again would put a second copy in the container.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                fragment,
                NewServicesFragment.TAG
            )
            .commit()
    }

    fun showSaveButton(isEnabled: Boolean = false) {
        binding.saveCard.visibility = View.VISIBLE
        binding.saveCard.isEnabled = isEnabled
        // The listener reads selectedServices when clicked, so it returns the latest selection,
        // not the one at the time the card was shown.
        binding.saveCard.setOnClickListener {
            val intent = Intent()
            // putParcelableArrayListExtra takes an ArrayList, so the List is copied into one.
            val arrayList: ArrayList<NewService> = ArrayList()
            selectedServices.toCollection(arrayList)
            intent.putParcelableArrayListExtra(
                AppointmentEditActivity.CHANGE_SERVICE_TAG,
                arrayList
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        val SELECT_CLIENT_REQUEST_CODE = 14

        val IS_CHANGE_APPOINTMENT = "IS_CHANGE_APPOINTMENT"
        val SELECTED_SERVICES_TAG = "SELECTED_SERVICES_TAG"

        /**
         * Opens the screen with no preselected services, so the SELECTED_SERVICES_TAG extra is
         * absent.
         */
        fun newIntent(context: Context?, mode: Int = 0): Intent {
            val intent = Intent(context, NewServicesActivity::class.java)
            intent.putExtra("MODE_TAG", mode)
            return intent
        }

        /**
         * Same as the first overload, plus the given services sent as a parcelable list, read back
         * in onCreate.
         */
        fun newIntent(
            context: Context?,
            mode: Int = 0,
            selectedServices: List<NewService>
        ): Intent {
            val intent = Intent(context, NewServicesActivity::class.java)
            intent.putExtra("MODE_TAG", mode)

            val arrayList: ArrayList<NewService> = ArrayList()
            selectedServices.toCollection(arrayList)
            intent.putParcelableArrayListExtra(SELECTED_SERVICES_TAG, arrayList)
            return intent
        }
    }
}
