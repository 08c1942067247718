/*
 * A four-step wizard for creating an appointment, with pages for services, client, date and time
 * in a ViewPager and one bottom card that acts as "next" or "save". The pager adapter's callbacks
 * store each choice in the view model, refresh the card for the current page and ask the view
 * model for a summary, which is observed into the total title. Each enable…NextCard method acts
 * only when its own page is current, so both selection callbacks and page changes can call it
 * safely. On the last page the card saves through the view model and either finishes with
 * RESULT_OK or shows a snackbar leading back to the page with the missing value.
 */
package com.brarelin.beauty.ui.appointments.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.brarelin.beauty.R
import com.brarelin.beauty.base.hideKeyboard
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.databinding.ActivityCreateAppointmentBinding
import com.brarelin.beauty.exceptions.EmptyClientException
import com.brarelin.beauty.exceptions.EmptyDateException
import com.brarelin.beauty.exceptions.EmptyServiceException
import com.brarelin.beauty.exceptions.EmptyTimeException
import dagger.android.AndroidInjection
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class CreateAppointmentActivity : FragmentActivity(), LifecycleOwner {

    private lateinit var binding: ActivityCreateAppointmentBinding

    @Inject
    lateinit var vmFactory: CreateAppointmentViewModel.Factory

    lateinit var viewModel: CreateAppointmentViewModel

    companion object {
        const val DATE_FORMAT = "yyyyMMdd"
        val SELECT_CLIENT_REQUEST_CODE = 14
        val DATE_TAG = "DATE_TAG"

        /**
         * Copies the LocalDate into a Calendar and formats it as yyyyMMdd; monthValue is reduced
         * by one because Calendar months count from zero, so monthValue 3 becomes Calendar month
         * 2. The time fields keep the current time but are not part of the format.
         */
        fun newIntent(context: Context?, date: LocalDate): Intent {
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, date.year)
            cal.set(Calendar.MONTH, date.monthValue - 1)
            cal.set(Calendar.DAY_OF_MONTH, date.dayOfMonth)
            val intent = Intent(context, CreateAppointmentActivity::class.java)
            intent.putExtra(DATE_TAG, SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(cal.time))
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the view model is created below, since vmFactory is
        // lateinit and reading it earlier throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        binding = ActivityCreateAppointmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProviders.of(this, vmFactory).get(CreateAppointmentViewModel::class.java)
        initViews()
        viewModel.selectionState.observe(this) {
            binding.totalTitle.text = it
        }
    }

    override fun onStart() {
        super.onStart()
    }

    private fun initViews() {
        binding.backButton.setOnClickListener {
            finish()
        }
        // May be null when the caller did not use newIntent; it is passed to the adapter
        // unchanged.
        val suggestedDate = intent.getStringExtra(DATE_TAG)
        val mAdapter = OldAppointmentPagerAdapter(
            suggestedDate,
            supportFragmentManager,
            { services: List<NewService?>? ->
                Log.e("AppointmentPagerAdapter", services.toString())
                // A null list becomes empty and null entries are dropped, so the card check on
                // page 0 sees only real services.
                viewModel.selectedServices = services.orEmpty().filterNotNull()
                enableServiceSelectNextCard()
                viewModel.showTotalSelection()
            },
            { client: Client? ->
                Log.e("AppointmentPagerAdapter", client.toString())
                viewModel.selectedClient = client
                enableClientSelectNextCard()
                viewModel.showTotalSelection()
            },
            { year: Int, month: Int, day: Int ->
                viewModel.setDate(year, month, day)
                enableDateSelectNextCard()
                viewModel.showTotalSelection()
            },
            { hour: Int, minute: Int ->
                viewModel.setTime(hour, minute)
                enableTimeSelectNextCard()
                viewModel.showTotalSelection()
            })

        // Keeps up to three pages on each side of the current one alive, so with the four
        // positions handled below no page fragment is destroyed while the user moves between
        // steps.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = mAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Rebinds the card whenever the page changes, so its text, enabled state and click
            // action always match the step on screen.
            override fun onPageSelected(position: Int) {
                Log.e("onPageSelected", position.toString())
                when (position) {
                    0 -> {
                        enableServiceSelectNextCard()
                    }
                    1 -> {
                        enableClientSelectNextCard()
                    }
                    2 -> {
                        enableDateSelectNextCard()
                    }
                    3 -> {
                        enableTimeSelectNextCard()
                    }
                }
            }
        })
        // The card starts disabled; the first page shown does not trigger onPageSelected, so it
        // stays disabled until the services callback enables it.
        binding.nextCreateAppointmentCard.isEnabled = false
    }

    private fun enableTimeSelectNextCard() {
        if (binding.viewPager.currentItem == 3) {
            binding.nextCardText.text = getString(R.string.save)
            // hours is -1 until a time has been picked, so saving is blocked until then.
            binding.nextCreateAppointmentCard.isEnabled = viewModel.hours != -1
            binding.nextCreateAppointmentCard.setOnClickListener {
                // Every click calls saveService and observes the LiveData it returns. Data means
                // the save succeeded; an error is shown as a snackbar or a toast instead.
                viewModel.saveService().observe(this) {
                    if (it.data != null) {
                        finishWithResult()
                    }
                    it.error?.let { e ->
                        e.printStackTrace()
                        val snackBar = Snackbar.make(binding.viewPager, e.message ?: "", Snackbar.LENGTH_LONG)
                        // Lets longer error messages wrap onto a second line instead of being cut
                        // off after one.
                        snackBar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 2
                        // Anchoring places the snackbar above the bottom card so the card stays
                        // visible.
                        snackBar.anchorView = binding.nextCreateAppointmentCard
                        // Each empty-value exception maps to the page index where that value is
                        // chosen, from 0 for services to 3 for time, and the Select action jumps
                        // there. Any other error is shown as a toast.
                        when (e) {
                            is EmptyServiceException -> {
                                snackBar.setAction(getString(R.string.select)) {
                                    binding.viewPager.currentItem = 0
                                    snackBar.dismiss()
                                }
                                snackBar.show()
                            }
                            is EmptyClientException -> {
                                snackBar.setAction(getString(R.string.select)) {
                                    binding.viewPager.currentItem = 1
                                    snackBar.dismiss()
                                }
                                snackBar.show()
                            }
                            is EmptyDateException -> {
                                snackBar.setAction(getString(R.string.select)) {
                                    binding.viewPager.currentItem = 2
                                    snackBar.dismiss()
                                }
                                snackBar.show()
                            }
                            is EmptyTimeException -> {
                                snackBar.setAction(getString(R.string.select)) {
                                    binding.viewPager.currentItem = 3
                                    snackBar.dismiss()
                                }
                                snackBar.show()
                            }
                            else -> {
                                Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun enableDateSelectNextCard() {
        if (binding.viewPager.currentItem == 2) {
            binding.nextCardText.text = getString(R.string.next)
            // year is -1 until a date has been set, which keeps the card disabled.
            binding.nextCreateAppointmentCard.isEnabled = viewModel.year != -1
            binding.nextCreateAppointmentCard.setOnClickListener {
                // Moving forward fires onPageSelected, which rebinds the card for the next step.
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        }
    }

    private fun enableClientSelectNextCard() {
        if (binding.viewPager.currentItem == 1) {
            binding.nextCardText.text = getString(R.string.next)
            // Enabled only once a client has been chosen through the adapter callback.
            binding.nextCreateAppointmentCard.isEnabled = viewModel.selectedClient != null
            binding.nextCreateAppointmentCard.setOnClickListener {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
            // Closes the soft keyboard when the client step is bound, both on reaching the page
            // and after a client is picked.
            hideKeyboard()
        }
    }

    private fun enableServiceSelectNextCard() {
        if (binding.viewPager.currentItem == 0) {
            binding.nextCardText.text = getString(R.string.next)
            // Requires at least one non-null service before the user can continue.
            binding.nextCreateAppointmentCard.isEnabled = viewModel.selectedServices.isNotEmpty()
            binding.nextCreateAppointmentCard.setOnClickListener {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
            hideKeyboard()
        }
    }

    private fun finishWithResult() {
        // Tells a caller that started this screen for a result that an appointment was saved.
        // Leaving through the back button only calls finish, so no result is set.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
