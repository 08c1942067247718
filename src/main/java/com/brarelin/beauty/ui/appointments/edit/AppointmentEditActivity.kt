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
 * Edits one appointment, loaded by the id in the APPOINTMENT_ID extra. Leaving the screen always
 * saves first, and the caller learns through the result whether anything changed or was removed.
 */
class AppointmentEditActivity : AppCompatActivity() {

    @Inject
    lateinit var vmFactory: AppointmentDetailsViewModel.Factory
    lateinit var viewModel: AppointmentDetailsViewModel
    lateinit var activityAppointmentDetailsBinding: ActivityEditAppointmentDetailsBinding

    companion object {
        val APPOINTMENT_ID = "APPOINTMENT_ID"
        val CHANGE_SERVICE_TAG = "CHANGE_SERVICE_TAG"
        val CHANGE_CLIENT_TAG = "CHANGE_CLIENT_TAG"
        val CHANGE_DATE_TAG = "CHANGE_DATE_TAG"
        val CHANGE_SERVICE_ACTIVITY_RESULT = 0
        val CHANGE_DATE_ACTIVITY_RESULT = 1
        val CHANGE_CLIENT_ACTIVITY_RESULT = 2

        /**
         * Without the APPOINTMENT_ID extra, initData loads nothing and the form stays empty.
         */
        fun newIntent(context: Context, appointmentId: String?): Intent {
            val intent = Intent(context, AppointmentEditActivity::class.java)
            intent.putExtra(APPOINTMENT_ID, appointmentId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call, which reads the lateinit
        // vmFactory and would throw if it were unset.
        AndroidInjection.inject(this)

        activityAppointmentDetailsBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_edit_appointment_details
        )
        viewModel =
            ViewModelProvider(
                this, vmFactory
            ).get(AppointmentDetailsViewModel::class.java)
        initObservers(activityAppointmentDetailsBinding)
        initViews()
        initData()
    }

    private fun initViews() {
        // The callback is created enabled, so system back never finishes the screen directly and
        // always goes through the save path.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeWithSaving()
                }
            }
        )

        // Routing through the dispatcher makes the on-screen back button take the same
        // save-on-exit path as system back.
        activityAppointmentDetailsBinding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        activityAppointmentDetailsBinding.deleteButton.setOnClickListener {
            showRemoveDialog()
        }

        // Passes the current services, or an empty list when the appointment has not loaded yet.
        activityAppointmentDetailsBinding.serviceCard.setOnClickListener {
            startActivityForResult(
                NewServicesActivity.newIntent(
                    this,
                    2,
                    viewModel.fullAppointment?.manyServices ?: ArrayList<NewService>()
                ), CHANGE_SERVICE_ACTIVITY_RESULT
            )
        }

        activityAppointmentDetailsBinding.dateCard.setOnClickListener {
            startActivityForResult(
                CalendarActivity.newIntent(this),
                CHANGE_DATE_ACTIVITY_RESULT
            )
        }

        activityAppointmentDetailsBinding.timeCard.setOnClickListener {
            showTimePicker()
        }

        activityAppointmentDetailsBinding.clientCard.setOnClickListener {
            startActivityForResult(
                ClientsActivity.newIntent(this, 2),
                CHANGE_CLIENT_ACTIVITY_RESULT
            )
        }

        activityAppointmentDetailsBinding.saveCard.setOnClickListener {
            closeWithSaving()
        }
    }

    fun showTimePicker() {
        // The picker opens at the current clock time in 24-hour format, not at the appointment's
        // time.
        val currentTime = Calendar.getInstance()
        val startHour = currentTime.get(Calendar.HOUR_OF_DAY)
        val startMinute = currentTime.get(Calendar.MINUTE)
        TimePickerDialog(this@AppointmentEditActivity, { _, hour, minute ->
            viewModel.changeTime(hour, minute)
        }, startHour, startMinute, true).show()
    }

    private fun showRemoveDialog() {
        this.let {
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

            // The message view exists only after show(), and the lookup may return null, hence the
            // safe call.
            messageView?.typeface = ResourcesCompat.getFont(it, R.font.montserrat_alternates_medium)
        }
    }

    /**
     * Finishes only once the save emits data. An error keeps the screen open and shows the message
     * in a snackbar.
     */
    private fun closeWithSaving() {
        viewModel.saveService()
            .observe(this, Observer {
                Log.e("saveService", "saveService")
                it.data?.let {
                    // An unchanged appointment returns RESULT_CANCELED. Otherwise RESULT_OK with
                    // EDIT_APPOINTMENT_TAG tells the caller to refresh.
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
                        activityAppointmentDetailsBinding.root,
                        it.message ?: "", Snackbar.LENGTH_LONG
                    )
                        .apply {
                            view.findViewById<TextView>(R.id.snackbar_text).maxLines = 2
                        }.show()
                }
            })
    }

    private fun closeWithRemoving() {
        // A result of 0 is treated as nothing removed and returns RESULT_CANCELED. Any other value
        // reports removal through REMOVE_APPOINTMENT_TAG.
        viewModel.appointmentRepository.deleteAppointment(viewModel.fullAppointment!!)
            .observe(this, Observer {
                Log.e("Removing", "Removing")
                it.data?.let {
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
     * Binding the view model and a lifecycle owner lets layout expressions observe LiveData. The
     * view model must already be created, which onCreate guarantees by ordering.
     */
    private fun initObservers(activityAppointmentDetailsBinding: ActivityEditAppointmentDetailsBinding?) {
        activityAppointmentDetailsBinding?.apply {
            viewModel = this@AppointmentEditActivity.viewModel
            lifecycleOwner = this@AppointmentEditActivity
        }
    }

    private fun initData() {
        intent.getStringExtra(APPOINTMENT_ID)?.let {
            viewModel.retrieveAppointment(it).observe(this, Observer {
                it.data?.let { fullAppointment ->
                    viewModel.fullAppointment = fullAppointment

                    // Fields are filled before the text listeners are attached, so the loaded
                    // values are not sent back through changePrice, changeTips or changeComment.
                    activityAppointmentDetailsBinding.priceEditText.setText(viewModel.initPrice())
                    activityAppointmentDetailsBinding.commentEditText.setText(viewModel.fullAppointment?.appointment?.comment)
                    activityAppointmentDetailsBinding.tipsEditText.setText(viewModel.initTips())

                    // From here on, every edit, including setText from code, reaches the view
                    // model.
                    activityAppointmentDetailsBinding.priceEditText.addTextChangedListener(
                        afterTextChanged = { text -> viewModel.changePrice(text.toString()) }
                    )
                    activityAppointmentDetailsBinding.tipsEditText.addTextChangedListener(
                        afterTextChanged = { text -> viewModel.changeTips(text.toString()) }
                    )
                    activityAppointmentDetailsBinding.commentEditText.addTextChangedListener(
                        afterTextChanged = { text -> viewModel.changeComment(text.toString()) }
                    )
                    showServices(fullAppointment)
                }
                it.error?.let {
                    if (it.message != null) {
                        Snackbar.make(
                            activityAppointmentDetailsBinding.root,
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
     * The single-service field takes precedence over manyServices. One entry shows just its name.
     * Several show a list, and the empty case clears the name.
     */
    private fun showServices(fullAppointment: FullAppointment) {
        when {
            !fullAppointment.services.isNullOrEmpty() -> {
                activityAppointmentDetailsBinding.servicesRecycler.visibility = View.GONE
                activityAppointmentDetailsBinding.serviceName.visibility = View.VISIBLE
                activityAppointmentDetailsBinding.serivceTitle.setText(R.string.service_title)
                activityAppointmentDetailsBinding.serviceName.text = fullAppointment.services!![0].name
                // The image comes from the first service, even when several are listed.
                initImage(fullAppointment.services!![0].imageUrl)
            }
            !fullAppointment.manyServices.isNullOrEmpty() -> {
                initImage(fullAppointment.manyServices!![0].imageUrl)
                if (fullAppointment.manyServices != null && fullAppointment.manyServices?.size == 1) {
                    activityAppointmentDetailsBinding.servicesRecycler.visibility = View.GONE
                    activityAppointmentDetailsBinding.serivceTitle.setText(R.string.service_title)
                    activityAppointmentDetailsBinding.serviceName.visibility = View.VISIBLE
                    activityAppointmentDetailsBinding.serviceName.text = fullAppointment.manyServices!![0].name
                } else {
                    activityAppointmentDetailsBinding.serivceTitle.setText(R.string.services_title)
                    activityAppointmentDetailsBinding.servicesRecycler.visibility = View.VISIBLE
                    activityAppointmentDetailsBinding.servicesRecycler.layoutManager = LinearLayoutManager(this)
                    activityAppointmentDetailsBinding.servicesRecycler.adapter =
                        AppointmentServicesRecyclerAdapter(
                            fullAppointment.manyServices!!,
                            R.layout.item_recycler_appointment_edit_services
                        )
                    // Suppressing layout stops further layout and scroll calls, so the list stays
                    // as first laid out.
                    activityAppointmentDetailsBinding.servicesRecycler.suppressLayout(true)
                    activityAppointmentDetailsBinding.serviceName.visibility = View.GONE
                }

            }
            else -> {
                activityAppointmentDetailsBinding.serviceName.text = ""
                activityAppointmentDetailsBinding.servicesRecycler.visibility = View.GONE
                activityAppointmentDetailsBinding.serviceName.visibility = View.VISIBLE
            }
        }

    }

    /**
     * The service image always fades in. The gradient overlay fades in only when there is a URL,
     * and with no URL it fades out and is hidden when the animation ends.
     */
    private fun initImage(url: String?) {
        val crossFadeFactory = DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true)
            .build()
        Glide.with(activityAppointmentDetailsBinding.serviceImage)
            .load(url.toImageUri(this))
            .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
            .into(activityAppointmentDetailsBinding.serviceImage)
        AnimationUtils.loadAnimation(this, R.anim.fade_in).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // Visibility is switched at animation start so the view does not appear before
                    // the fade begins.
                    activityAppointmentDetailsBinding.serviceImage.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }.also {
            activityAppointmentDetailsBinding.serviceImage.startAnimation(it)
        }

        if (url != null) {
            AnimationUtils.loadAnimation(
                activityAppointmentDetailsBinding.serviceImageGradient.context,
                R.anim.fade_in
            ).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        activityAppointmentDetailsBinding.serviceImageGradient.visibility =
                            View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }.also {
                activityAppointmentDetailsBinding.serviceImageGradient.startAnimation(it)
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
                        activityAppointmentDetailsBinding.serviceImageGradient.visibility =
                            View.GONE
                    }

                    override fun onAnimationStart(animation: Animation?) {
                    }
                })
            }.also {
                activityAppointmentDetailsBinding.serviceImageGradient.startAnimation(it)
            }
        }
    }

    /**
     * The request codes are the *_RESULT constants 0, 1 and 2. Results other than RESULT_OK, or
     * with no data, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHANGE_SERVICE_ACTIVITY_RESULT) {
            if (resultCode == RESULT_OK && data != null) {
                data.getParcelableArrayListExtra<NewService>(CHANGE_SERVICE_TAG)
                    ?.let { manyServices ->
                        viewModel.changeService(manyServices)
                        // This runs after changeService, so the list shown and the total come from
                        // whatever changeService leaves in fullAppointment.
                        viewModel.fullAppointment?.let { fullAppointment ->
                            showServices(fullAppointment)
                            // Setting this text fires the price listener, so the view model gets
                            // the new total. Prices are summed as doubles with null counted as 0;
                            // for example 10.5 and 20 give 30.5, which then goes through
                            // formatPrice.
                            activityAppointmentDetailsBinding.priceEditText.setText(
                                viewModel.formatPrice(fullAppointment.manyServices?.fold(0.0) { acc, newService -> acc + (newService.price?.toDouble() ?: 0.0) }?.toFloat() ?: 0F)
                            )
                        }
                    }
            }
        } else if (requestCode == CHANGE_DATE_ACTIVITY_RESULT) {
            if (resultCode == RESULT_OK && data != null) {
                data.getStringExtra(CHANGE_DATE_TAG)
                    ?.let {
                        viewModel.changeDate(it)
                    }

            }
        } else if (requestCode == CHANGE_CLIENT_ACTIVITY_RESULT) {
            if (resultCode == RESULT_OK && data != null) {
                data.getSerializableExtra(CHANGE_CLIENT_TAG)
                    ?.let {
                        // The cast throws if the extra is a Serializable of another type.
                        viewModel.changeClient(it as Client)
                    }
            }
        }
    }
}
