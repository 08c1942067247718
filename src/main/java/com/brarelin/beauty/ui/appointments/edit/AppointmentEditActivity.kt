/*
 * Edits an existing appointment whose id arrives as an intent extra, binding the edit layout to an
 * AppointmentDetailsViewModel shared by every handler here. initData loads the appointment into
 * viewModel.fullAppointment, fills the price, tips and comment fields, and only then attaches text
 * listeners that push edits back to the view model. Service, date and client changes open other
 * activities for a result; onActivityResult routes each reply by request code to a view model
 * change method. System back, the back button and the save card all end in closeWithSaving, while
 * deleting goes through a confirmation dialog and then closeWithRemoving; both report the outcome
 * through setResult before finishing.
 */
package com.brarelin.beauty.ui.appointments.edit

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.brarelin.beauty.R
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.databinding.ActivityEditAppointmentDetailsBinding
import com.brarelin.beauty.ui.appointments.create.calendar.CalendarActivity
import com.brarelin.beauty.ui.appointments.details.AppointmentDetailsActivity
import com.brarelin.beauty.ui.appointments.details.AppointmentDetailsViewModel
import com.brarelin.beauty.ui.appointments.list.AppointmentServicesRecyclerAdapter
import com.brarelin.beauty.ui.clients.list.ClientsActivity
import com.brarelin.beauty.ui.newservice.NewServicesActivity
import com.brarelin.beauty.utils.toImageUri
import dagger.android.AndroidInjection
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

/**
 * The activity relies on onCreate running injection, view model creation, binding setup, click
 * wiring and data loading in that order, because later steps read fields that earlier steps set.
 */
class AppointmentEditActivity : AppCompatActivity() {

    /**
     * Filled by AndroidInjection.inject in onCreate; it must be set before ViewModelProvider uses
     * it, or the lateinit read throws.
     */
    @Inject
    lateinit var vmFactory: AppointmentDetailsViewModel.Factory
    /**
     * Obtained through ViewModelProvider with this activity as owner, so the same instance
     * outlives configuration changes while the activity is not finished.
     */
    lateinit var viewModel: AppointmentDetailsViewModel
    lateinit var activityEditAppointmentDetailsBinding: ActivityEditAppointmentDetailsBinding

    /**
     * Request codes 0, 1 and 2 tell onActivityResult which launched screen is replying; the
     * CHANGE_*_TAG strings are the extra keys read from the reply intents.
     */
    companion object {
        val APPOINTMENT_ID = "APPOINTMENT_ID"
        val CHANGE_SERVICE_TAG = "CHANGE_SERVICE_TAG"
        val CHANGE_CLIENT_TAG = "CHANGE_CLIENT_TAG"
        val CHANGE_DATE_TAG = "CHANGE_DATE_TAG"
        val CHANGE_SERVICE_ACTIVITY_RESULT = 0
        val CHANGE_DATE_ACTIVITY_RESULT = 1
        val CHANGE_CLIENT_ACTIVITY_RESULT = 2

        /**
         * A null appointmentId is still stored; initData then finds no id and loads nothing, which
         * leaves fullAppointment unset.
         */
        fun newIntent(context: Context, appointmentId: String?): Intent {
            val intent = Intent(context, AppointmentEditActivity::class.java)
            intent.putExtra(APPOINTMENT_ID, appointmentId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the ViewModelProvider call below, since vmFactory is a
        // lateinit field populated only by this call.
        AndroidInjection.inject(this)

        activityEditAppointmentDetailsBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_edit_appointment_details
        )
        viewModel =
            ViewModelProvider(
                this, vmFactory
            ).get(AppointmentDetailsViewModel::class.java)
        // Binding variables are set before data loads so that layout expressions already see the
        // view model when the first results arrive.
        initObservers(activityEditAppointmentDetailsBinding)
        initViews()
        initData()
    }

    private fun initViews() {
        // The callback is created enabled, so every system back press is intercepted and goes
        // through the save path instead of simply closing the activity.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeWithSaving()
                }
            }
        )

        // Routes the on-screen back button through the same dispatcher, so it also reaches
        // closeWithSaving.
        activityEditAppointmentDetailsBinding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        activityEditAppointmentDetailsBinding.deleteButton.setOnClickListener {
            showRemoveDialog()
        }

        // Passes the currently selected services, or an empty list when nothing is loaded yet; the
        // reply comes back under CHANGE_SERVICE_ACTIVITY_RESULT.
        activityEditAppointmentDetailsBinding.serviceCard.setOnClickListener {
            startActivityForResult(
                NewServicesActivity.newIntent(
                    this,
                    2,
                    viewModel.fullAppointment?.manyServices ?: ArrayList<NewService>()
                ), CHANGE_SERVICE_ACTIVITY_RESULT
            )
        }

        activityEditAppointmentDetailsBinding.dateCard.setOnClickListener {
            startActivityForResult(
                CalendarActivity.newIntent(this),
                CHANGE_DATE_ACTIVITY_RESULT
            )
        }

        activityEditAppointmentDetailsBinding.timeCard.setOnClickListener {
            showTimePicker()
        }

        // The chosen client comes back as a Serializable extra under CHANGE_CLIENT_TAG and is
        // handled in onActivityResult.
        activityEditAppointmentDetailsBinding.clientCard.setOnClickListener {
            startActivityForResult(
                ClientsActivity.newIntent(this, 2),
                CHANGE_CLIENT_ACTIVITY_RESULT
            )
        }

        activityEditAppointmentDetailsBinding.saveCard.setOnClickListener {
            closeWithSaving()
        }
    }

    /**
     * The picker opens at the device's current time in 24-hour mode, not at the appointment's
     * stored time; the picked hour and minute go straight to viewModel.changeTime.
     */
    fun showTimePicker() {
        val currentTime = Calendar.getInstance()
        val startHour = currentTime.get(Calendar.HOUR_OF_DAY)
        val startMinute = currentTime.get(Calendar.MINUTE)
        TimePickerDialog(this@AppointmentEditActivity, { _, hour, minute ->
            viewModel.changeTime(hour, minute)
        }, startHour, startMinute, true).show()
    }

    private fun showRemoveDialog() {
        this.let {
            // show() returns the dialog, so the message view can only be looked up after it is
            // shown; if no such view is found, the safe call leaves the font unchanged.
            val messageView = MaterialAlertDialogBuilder(it)
                .setTitle(getString(R.string.remove_dialog))
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(android.R.string.yes) { dialog, _ ->
                    dialog.dismiss()
                    closeWithRemoving()
                }
                .show().findViewById<TextView>(android.R.id.message)

            messageView?.typeface = ResourcesCompat.getFont(it, R.font.montserrat_alternates_medium)
        }
    }

    /**
     * saveService returns LiveData observed with this activity's lifecycle; an emission with data
     * sets the result and finishes, while an emission with an error only shows a snackbar and
     * keeps the screen open.
     */
    private fun closeWithSaving() {
        viewModel.saveService()
            .observe(this, Observer {
                Log.e("saveService", "saveService")
                it.data?.let {
                    // When the view model reports no change, the caller receives RESULT_CANCELED;
                    // otherwise RESULT_OK carries EDIT_APPOINTMENT_TAG set to true.
                    if (!viewModel.isAppointmentChanged.get()) setResult(
                        Activity.RESULT_CANCELED,
                        Intent()
                    )
                    else {
                        val data = Intent()
                        data.putExtra(AppointmentDetailsActivity.EDIT_APPOINTMENT_TAG, true)
                        setResult(Activity.RESULT_OK, data)
                    }
                    this.finish()
                }
                it.error?.let {
                    Snackbar.make(
                        activityEditAppointmentDetailsBinding.root,
                        it.message ?: "", Snackbar.LENGTH_LONG
                    )
                        .apply {
                            // Allows the snackbar message to wrap onto a second line instead of
                            // being cut off after the first.
                            view.findViewById<TextView>(R.id.snackbar_text).maxLines = 2
                        }.show()
                }
            })
    }

    private fun closeWithRemoving() {
        // Requires that the appointment has already loaded; a null fullAppointment makes the !!
        // throw a NullPointerException.
        viewModel.appointmentRepository.deleteAppointment(viewModel.fullAppointment!!)
            .observe(this, Observer {
                Log.e("Removing", "Removing")
                it.data?.let {
                    // A data value of 0 yields RESULT_CANCELED; any other value yields RESULT_OK
                    // with REMOVE_APPOINTMENT_TAG set to true. Error emissions are not handled
                    // here, so the activity stays open when they occur.
                    if (it == 0) setResult(Activity.RESULT_CANCELED, Intent())
                    else {
                        val data = Intent()
                        data.putExtra(AppointmentDetailsActivity.REMOVE_APPOINTMENT_TAG, true)
                        setResult(Activity.RESULT_OK, data)
                    }
                    this.finish()
                }
            })
    }

    /**
     * Setting lifecycleOwner lets LiveData used in layout expressions update the views while this
     * activity is active.
     */
    private fun initObservers(activityEditAppointmentDetailsBinding: ActivityEditAppointmentDetailsBinding?) {
        activityEditAppointmentDetailsBinding?.apply {
            viewModel = this@AppointmentEditActivity.viewModel
            lifecycleOwner = this@AppointmentEditActivity
        }
    }

    private fun initData() {
        // Without an APPOINTMENT_ID extra nothing is requested, and the text fields stay empty.
        intent.getStringExtra(APPOINTMENT_ID)?.let {
            viewModel.retrieveAppointment(it).observe(this, Observer {
                it.data?.let { fullAppointment ->
                    viewModel.fullAppointment = fullAppointment

                    // The fields are filled before the listeners are attached, so these initial
                    // values are not sent back through changePrice, changeTips or changeComment.
                    activityEditAppointmentDetailsBinding.priceEditText.setText(viewModel.initPrice())
                    activityEditAppointmentDetailsBinding.commentEditText.setText(viewModel.fullAppointment?.appointment?.comment)
                    activityEditAppointmentDetailsBinding.tipsEditText.setText(viewModel.initTips())

                    // From here on every keystroke calls the matching view model setter, including
                    // text set programmatically later, as in onActivityResult.
                    activityEditAppointmentDetailsBinding.priceEditText.addTextChangedListener(
                        afterTextChanged = { text -> viewModel.changePrice(text.toString()) }
                    )
                    activityEditAppointmentDetailsBinding.tipsEditText.addTextChangedListener(
                        afterTextChanged = { text -> viewModel.changeTips(text.toString()) }
                    )
                    activityEditAppointmentDetailsBinding.commentEditText.addTextChangedListener(
                        afterTextChanged = { text -> viewModel.changeComment(text.toString()) }
                    )
                    showServices(fullAppointment)
                }
                it.error?.let {
                    // An error without a message shows nothing.
                    if (it.message != null) {
                        Snackbar.make(
                            activityEditAppointmentDetailsBinding.root,
                            it.message!!, Snackbar.LENGTH_LONG
                        )
                            .apply {
                                view.findViewById<TextView>(R.id.snackbar_text).maxLines = 2
                            }.show()
                    }
                }

            })
        }
    }

    /**
     * A non-empty services list takes precedence over manyServices, and only its first entry is
     * shown. For manyServices of size 1, the layout shows the singular title and a name; for size
     * 3, it shows the plural title and all three in the list, with the image taken from the first.
     */
    private fun showServices(fullAppointment: FullAppointment) {
        when {
            !fullAppointment.services.isNullOrEmpty() -> {
                activityEditAppointmentDetailsBinding.servicesRecycler.visibility = View.GONE
                activityEditAppointmentDetailsBinding.serviceName.visibility = View.VISIBLE
                activityEditAppointmentDetailsBinding.serivceTitle.setText(R.string.service_title)
                activityEditAppointmentDetailsBinding.serviceName.text = fullAppointment.services!![0].name
                initImage(fullAppointment.services!![0].imageUrl)
            }
            !fullAppointment.manyServices.isNullOrEmpty() -> {
                initImage(fullAppointment.manyServices!![0].imageUrl)
                if (fullAppointment.manyServices != null && fullAppointment.manyServices?.size == 1) {
                    activityEditAppointmentDetailsBinding.servicesRecycler.visibility = View.GONE
                    activityEditAppointmentDetailsBinding.serivceTitle.setText(R.string.service_title)
                    activityEditAppointmentDetailsBinding.serviceName.visibility = View.VISIBLE
                    activityEditAppointmentDetailsBinding.serviceName.text = fullAppointment.manyServices!![0].name
                } else {
                    activityEditAppointmentDetailsBinding.serivceTitle.setText(R.string.services_title)
                    activityEditAppointmentDetailsBinding.servicesRecycler.visibility = View.VISIBLE
                    activityEditAppointmentDetailsBinding.servicesRecycler.layoutManager = LinearLayoutManager(this)
                    activityEditAppointmentDetailsBinding.servicesRecycler.adapter =
                        AppointmentServicesRecyclerAdapter(
                            fullAppointment.manyServices!!,
                            R.layout.item_recycler_appointment_edit_services
                        )
                    // Suppressing layout freezes the list's layout and scrolling, so the rows stay
                    // static inside the card.
                    activityEditAppointmentDetailsBinding.servicesRecycler.suppressLayout(true)
                    activityEditAppointmentDetailsBinding.serviceName.visibility = View.GONE
                }

            }
            else -> {
                // With no services, only the name is cleared; the title and image keep whatever an
                // earlier call set.
                activityEditAppointmentDetailsBinding.serviceName.text = ""
                activityEditAppointmentDetailsBinding.servicesRecycler.visibility = View.GONE
                activityEditAppointmentDetailsBinding.serviceName.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Loads the service image with a cross-fade and fades the image view in for every url,
     * including null. The gradient overlay fades in when a url exists, and otherwise fades out and
     * is removed.
     */
    private fun initImage(url: String?) {
        val crossFadeFactory = DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true)
            .build()
        Glide.with(activityEditAppointmentDetailsBinding.serviceImage)
            .load(url.toImageUri(this))
            .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
            .into(activityEditAppointmentDetailsBinding.serviceImage)
        AnimationUtils.loadAnimation(this, R.anim.fade_in).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // Visibility is switched at the start of the animation so the view is visible
                    // while it fades in.
                    activityEditAppointmentDetailsBinding.serviceImage.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }.also {
            activityEditAppointmentDetailsBinding.serviceImage.startAnimation(it)
        }

        if (url != null) {
            AnimationUtils.loadAnimation(
                activityEditAppointmentDetailsBinding.serviceImageGradient.context,
                R.anim.fade_in
            ).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        activityEditAppointmentDetailsBinding.serviceImageGradient.visibility =
                            View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }.also {
                activityEditAppointmentDetailsBinding.serviceImageGradient.startAnimation(it)
            }
        } else {
            AnimationUtils.loadAnimation(
                this,
                R.anim.fade_out
            ).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // GONE is applied only when the animation ends, so the fade-out is seen
                        // before the gradient disappears from the layout.
                        activityEditAppointmentDetailsBinding.serviceImageGradient.visibility =
                            View.GONE
                    }

                    override fun onAnimationStart(animation: Animation?) {
                    }
                })
            }.also {
                activityEditAppointmentDetailsBinding.serviceImageGradient.startAnimation(it)
            }
        }
    }

    /**
     * Each branch ignores replies that are not RESULT_OK or that carry no intent, leaving the
     * appointment untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHANGE_SERVICE_ACTIVITY_RESULT) {
            if (resultCode == RESULT_OK && data != null) {
                data.getParcelableArrayListExtra<NewService>(CHANGE_SERVICE_TAG)
                    ?.let { manyServices ->
                        viewModel.changeService(manyServices)
                        // After the services change, the display is rebuilt and the price is reset
                        // to the sum of the service prices, with a null price counting as 0. For
                        // example, prices 10 and 15.5 give 25.5, which formatPrice turns into
                        // text. Setting that text also fires the price listener, so changePrice
                        // receives it.
                        viewModel.fullAppointment?.let { fullAppointment ->
                            showServices(fullAppointment)
                            activityEditAppointmentDetailsBinding.priceEditText.setText(
                                viewModel.formatPrice(fullAppointment.manyServices?.fold(0.0) { acc, newService -> acc + (newService.price?.toDouble() ?: 0.0) }?.toFloat() ?: 0F)
                            )
                        }
                    }
            }
        } else if (requestCode == CHANGE_DATE_ACTIVITY_RESULT) {
            if (resultCode == RESULT_OK && data != null) {
                data.getStringExtra(CHANGE_DATE_TAG)
                    ?.let {
                        // The date string is passed to the view model as received, without parsing
                        // here.
                        viewModel.changeDate(it)
                    }

            }
        } else if (requestCode == CHANGE_CLIENT_ACTIVITY_RESULT) {
            if (resultCode == RESULT_OK && data != null) {
                data.getSerializableExtra(CHANGE_CLIENT_TAG)
                    ?.let {
                        // The cast assumes the extra is a Client; any other Serializable would
                        // throw ClassCastException.
                        viewModel.changeClient(it as Client)
                    }
            }
        }
    }
}
