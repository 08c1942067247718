/*
 * Shows one appointment, loaded by the id in the launching intent, and lets the user edit its
 * price, tips and comment in place before sending any change back to the caller. onCreate injects
 * the view model factory, binds the layout, wires the click listeners and then calls initData.
 * initData observes viewModel.retrieveAppointment through mediatorData; once data arrives it fills
 * the views, hooks the text fields to the view model and adds a second source for the client's
 * last appointment, whose comment it shows. The back button and system back both go through
 * finishWithChanging, which finishes only after viewModel.saveService() yields data. A result from
 * the edit screen either reloads the data or finishes with a remove flag.
 */
package com.brarelin.beauty.ui.appointments.details

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.google.android.material.snackbar.Snackbar
import com.brarelin.beauty.R
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.databinding.ActivityAppointmentDetailsBinding
import com.brarelin.beauty.ui.appointments.edit.AppointmentEditActivity
import com.brarelin.beauty.ui.appointments.list.AppointmentServicesRecyclerAdapter
import com.brarelin.beauty.ui.appointments.list.AppointmentsFragment
import com.brarelin.beauty.ui.clients.details.ClientDetailsActivity
import com.brarelin.beauty.utils.toImageUri
import dagger.android.AndroidInjection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class AppointmentDetailsActivity : AppCompatActivity() {

    companion object {
        /**
         * Extra key for the appointment id; initData and onNewIntent read it, and
         * finishWithChanging sends the same value back under CHANGE_APPOINTMENT_TAG.
         */
        const val APPOINTMENT_ID = "APPOINTMENT_ID"
        /**
         * Request code for the edit screen, matched in onActivityResult.
         */
        val EDIT_APPOINTMENT = 1
        /**
         * Boolean result extra from the edit screen; when true, onActivityResult reloads the
         * appointment.
         */
        val EDIT_APPOINTMENT_TAG = "EDIT_APPOINTMENT_TAG"
        /**
         * Boolean extra read from the edit screen's result and also set by finishWithRemoving in
         * this screen's own result to its caller.
         */
        val REMOVE_APPOINTMENT_TAG = "REMOVE_APPOINTMENT_TAG"

        /**
         * A null appointmentId is stored as a null extra, so initData loads nothing.
         */
        fun newIntent(context: Context?, appointmentId: String?): Intent {
            val intent = Intent(context, AppointmentDetailsActivity::class.java)
            intent.putExtra(APPOINTMENT_ID, appointmentId)
            return intent
        }
    }

    /**
     * Its fullAppointment stays null until the first successful load in initData, and the click
     * listeners read it.
     */
    lateinit var viewModel: AppointmentDetailsViewModel
    lateinit var activityAppointmentDetailsBinding: ActivityAppointmentDetailsBinding

    @Inject
    lateinit var vmFactory: AppointmentDetailsViewModel.Factory

    /**
     * Formats both the start and end times in showTime, in 24-hour hours and minutes.
     */
    val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Merges the last-client-appointment results that initData adds as sources; initData also
     * observes it.
     */
    val mediatorData = MediatorLiveData<Result<Appointment?>>()

    /**
     * setIntent must come before initData, since initData reads the id from the activity's current
     * intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null){
            val appointmentId = intent.getStringExtra(APPOINTMENT_ID)
            Log.e("inputData NI", appointmentId ?: "")
            setIntent(intent)
            initData()
        }
    }

    /**
     * Injection must run before vmFactory is used, and the binding must exist before initObservers
     * and initViews use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        activityAppointmentDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_details)
        viewModel = ViewModelProvider(this, vmFactory)[AppointmentDetailsViewModel::class.java]
        initObservers(activityAppointmentDetailsBinding)
        initViews()
        initData()
    }

    private fun initViews() {
        // The callback is enabled, so system back no longer finishes directly; it waits for the
        // save in finishWithChanging.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithChanging()
            }
        })
        activityAppointmentDetailsBinding.backButton.setOnClickListener {
            // Dispatching through onBackPressedDispatcher sends the on-screen back button down the
            // same save-then-finish path.
            onBackPressedDispatcher.onBackPressed()
        }
        activityAppointmentDetailsBinding.phoneCard.setOnClickListener {
            // Uses the first client's phone; ACTION_DIAL only opens the dialer with the number
            // filled in and does not place the call.
            val uri: Uri = Uri.fromParts("tel", viewModel.fullAppointment?.clients!![0].phone, null)
            val call = Intent(Intent.ACTION_DIAL, uri)
            startActivity(call)
        }
        activityAppointmentDetailsBinding.instaCard.setOnClickListener{
            openInstagram(viewModel.fullAppointment?.clients!![0].instaLink)
        }
        activityAppointmentDetailsBinding.editButton.setOnClickListener {
            // The edit screen's answer comes back in onActivityResult under EDIT_APPOINTMENT.
            startActivityForResult(AppointmentEditActivity.newIntent(
                this,
                viewModel.fullAppointment?.appointment?.id
            ),
                EDIT_APPOINTMENT
            )
        }
        activityAppointmentDetailsBinding.lastCommentText.setOnClickListener {
            copyText(activityAppointmentDetailsBinding.lastCommentText)
        }
        // A long press copies too; returning true consumes it, so no click fires after the copy.
        activityAppointmentDetailsBinding.lastCommentText.setOnLongClickListener {
            copyText(activityAppointmentDetailsBinding.lastCommentText)
            return@setOnLongClickListener true
        }
        activityAppointmentDetailsBinding.clientText.setOnClickListener {
            // Does nothing when there are no clients or the appointment has not loaded yet.
            if (viewModel.fullAppointment?.clients.isNullOrEmpty()) return@setOnClickListener
            startActivity(ClientDetailsActivity
                .newIntent(this, viewModel.fullAppointment!!.clients!![0].id))
        }
    }

    /**
     * Puts the text on the clipboard labelled with the last_comment string and confirms it with a
     * short snackbar.
     */
    private fun copyText(textView: AppCompatTextView) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(getString(R.string.last_comment), textView.text)
        clipboard.setPrimaryClip(clip)
        Snackbar.make(activityAppointmentDetailsBinding.rootView, getString(R.string.copied), Snackbar.LENGTH_SHORT)
            .show()
    }

    /**
     * Each call observes the LiveData returned by saveService(). The screen finishes only when the
     * result carries data; on an error it shows the message and stays open, so the user can press
     * back again.
     */
    private fun finishWithChanging() {
        viewModel.saveService().observe(this) { (data, error) ->
            data?.let {
                Log.e("saveService", data.toString())
                // RESULT_OK with the id is set only when the view model marks the appointment as
                // changed; otherwise the caller gets the default result.
                if (viewModel.isAppointmentChanged.get()) {
                    val intent = Intent()
                    intent.putExtra(
                        AppointmentsFragment.CHANGE_APPOINTMENT_TAG,
                        getIntent().getStringExtra(
                            APPOINTMENT_ID
                        )
                    )
                    setResult(RESULT_OK, intent)
                }
                finish()
            }
            // A null error message still shows the snackbar, with an empty text.
            if (error != null) {
                val snackbar = Snackbar
                    .make(activityAppointmentDetailsBinding.root, error.message ?: "", Snackbar.LENGTH_LONG)
                val snackBarView = snackbar.view
                val textView = snackBarView
                    .findViewById<TextView>(R.id.snackbar_text)
                textView.maxLines = 2
                snackbar.show()
            }
        }
    }

    /**
     * Gives the layout the view model and a lifecycle owner so its binding expressions can follow
     * the view model's observable data; a null binding is skipped.
     */
    private fun initObservers(activityAppointmentDetailsBinding: ActivityAppointmentDetailsBinding?) {
        if (activityAppointmentDetailsBinding != null) {
            activityAppointmentDetailsBinding.viewModel = viewModel
            activityAppointmentDetailsBinding.lifecycleOwner = this
        }
    }

    private fun initData() {
        val appointmentId = intent.getStringExtra(APPOINTMENT_ID)
        Log.e("inputData ID", appointmentId ?: "")
        // Without an id, no source or observer is added and the screen stays empty.
        intent.getStringExtra(APPOINTMENT_ID)?.let { appId ->
            mediatorData.addSource(viewModel.retrieveAppointment(appId)) { (data, error) ->
                data?.let {
                    viewModel.fullAppointment = it
                    showServices(it)
                    showTime(it)
                    // The fields are filled before the text listeners are attached, so filling
                    // them does not feed back into changePrice, changeTips or changeComment.
                    activityAppointmentDetailsBinding.priceText.setText(viewModel.initPrice())
                    activityAppointmentDetailsBinding.commentText.setText(viewModel.fullAppointment?.appointment?.comment)
                    activityAppointmentDetailsBinding.tipsText.setText(viewModel.initTips())
                    activityAppointmentDetailsBinding.priceText.addTextChangedListener { text ->
                        viewModel.changePrice(text.toString())
                    }
                    activityAppointmentDetailsBinding.tipsText.addTextChangedListener { text ->
                        viewModel.changeTips(text.toString())
                    }
                    activityAppointmentDetailsBinding.commentText.addTextChangedListener { text ->
                        viewModel.changeComment(text.toString())
                    }
                    val appointment = it.appointment
                    appointment?.let { _ ->
                        val serviceId = if (appointment.serviceId.isNullOrEmpty())
                            if (it.manyServices.isNullOrEmpty()) null else it.manyServices!![0].id
                        else appointment.serviceId
                        // The last comment of this client for the service is passed on to mediatorData
                        mediatorData.addSource(
                            viewModel.retrieveLastClientService(
                                serviceId ?: "",
                                appointment.clientId ?: "",
                                appointment.date!!.time
                            ), Observer { lastAppointment ->
                                mediatorData.value = lastAppointment
                            })
                        // This return leaves the addSource lambda, so when data with an
                        // appointment arrived, the error handling below is skipped for that
                        // emission.
                        return@addSource
                    }
                }

                // An error is shown only when it has a message, in a snackbar allowing two lines.
                error?.let {
                    error.message?.let {
                            val snackbar = Snackbar.make(activityAppointmentDetailsBinding.root,
                                it, Snackbar.LENGTH_LONG)
                            val snackBarView = snackbar.view
                            val textView = snackBarView
                                .findViewById<TextView>(R.id.snackbar_text)
                            textView.maxLines = 2
                        snackbar.show()
                    }
                }
            }

            // Non-empty last comments show both the title and the text; an empty or null comment
            // hides both. Emissions without data leave visibility unchanged, and errors are only
            // printed.
            mediatorData.observe(this) { lastAppointment ->
                lastAppointment?.data?.let { last ->
                    val comment = last.comment
                    Log.e("Last service", comment ?: "empty comment")
                    if (!TextUtils.isEmpty(last.comment)) {
                        activityAppointmentDetailsBinding.lastCommentText.visibility =
                            View.VISIBLE
                        activityAppointmentDetailsBinding.lastCommentTitle.visibility = View.VISIBLE
                        activityAppointmentDetailsBinding.lastCommentText.text =
                            last.comment
                    } else {
                        activityAppointmentDetailsBinding.lastCommentText.visibility = View.GONE
                        activityAppointmentDetailsBinding.lastCommentTitle.visibility = View.GONE
                    }
                }
                lastAppointment?.error?.printStackTrace()
            }
        }
    }

    /**
     * Prefers services over manyServices. The end time is the start plus the summed durations,
     * with a null duration counted as 0, added to milliseconds. Example: start 10:00 and durations
     * adding up to 5,400,000 give "10:00 - 11:30". When both lists are null, timeText is left
     * unchanged.
     */
    private fun showTime(it: FullAppointment) {
        val services = if (it.services.isNullOrEmpty()) it.manyServices else it.services
        services?.let { list ->
            activityAppointmentDetailsBinding.timeText.text = "${dateFormat.format(it.appointment?.date!!)} - ${dateFormat.format(Date(it.appointment?.date!!.time + list.sumOf { service -> service.duration ?: 0L }))}"
        }
    }

    /**
     * With services, only the first one's name and image are shown. With exactly one of
     * manyServices, its name is shown; with several, the list replaces the title. With neither,
     * the title is blank. The image comes from the first service in both lists.
     */
    private fun showServices(it: FullAppointment) {
        if (!it.services.isNullOrEmpty()) {
            activityAppointmentDetailsBinding.servicesRecycler.visibility = View.GONE
            activityAppointmentDetailsBinding.titleView.visibility = View.VISIBLE
            activityAppointmentDetailsBinding.titleView.text = it.services!![0].name
            initImage(it.services!![0].imageUrl)
        } else if (!it.manyServices.isNullOrEmpty()) {
            initImage(it.manyServices!![0].imageUrl)
            if (it.manyServices?.size == 1) {
                activityAppointmentDetailsBinding.servicesRecycler.visibility = View.GONE
                activityAppointmentDetailsBinding.titleView.visibility = View.VISIBLE
                activityAppointmentDetailsBinding.titleView.text = it.manyServices!![0].name
            } else {
                activityAppointmentDetailsBinding.servicesRecycler.visibility = View.VISIBLE
                activityAppointmentDetailsBinding.servicesRecycler.layoutManager =
                    LinearLayoutManager(this)
                activityAppointmentDetailsBinding.servicesRecycler.adapter =
                    AppointmentServicesRecyclerAdapter(
                        it.manyServices!!,
                        R.layout.item_recycler_appointment_details_services
                    )
                // Suppresses later layout and scroll handling in the list, so the services show as
                // a fixed block.
                activityAppointmentDetailsBinding.servicesRecycler.suppressLayout(true)
                activityAppointmentDetailsBinding.titleView.visibility = View.GONE
            }
        } else {
            activityAppointmentDetailsBinding.titleView.text = ""
            activityAppointmentDetailsBinding.servicesRecycler.visibility = View.GONE
            activityAppointmentDetailsBinding.titleView.visibility = View.VISIBLE
        }
    }

    /**
     * Loads the image into serviceImage with a cross-fade and fades the view in, making it visible
     * when the animation starts. The gradient overlay fades in when there is a url and fades out,
     * then becomes GONE, when there is none.
     */
    private fun initImage(url: String?) {
        val factory = DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true)
            .build()
        Glide.with(activityAppointmentDetailsBinding.serviceImage)
            .load(url.toImageUri(this))
            .transition(DrawableTransitionOptions.withCrossFade(factory))
            .into(activityAppointmentDetailsBinding.serviceImage)
        val animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                activityAppointmentDetailsBinding.serviceImage.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        activityAppointmentDetailsBinding.serviceImage.startAnimation(animation)
        if (url != null) {
            val animation: Animation = AnimationUtils.loadAnimation(
                activityAppointmentDetailsBinding.serviceImageGradient.context,
                R.anim.fade_in
            )
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    activityAppointmentDetailsBinding.serviceImageGradient.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            activityAppointmentDetailsBinding.serviceImageGradient.startAnimation(animation)
        } else {
            val animation: Animation = AnimationUtils.loadAnimation(this,
                R.anim.fade_out
            )
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    activityAppointmentDetailsBinding.serviceImageGradient.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            activityAppointmentDetailsBinding.serviceImageGradient.startAnimation(animation)
        }
    }

    /**
     * First tries the Instagram app by restricting the intent to its package; if no activity
     * handles that, the same URL is opened by any app that handles it.
     */
    fun openInstagram(instaUserName: String?) {
        val url = "https://www.instagram.com/$instaUserName"
        val uri = Uri.parse(url)
        val instagramIntent = Intent(Intent.ACTION_VIEW, uri)
        instagramIntent.setPackage("com.instagram.android")
        try {
            startActivity(instagramIntent)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /**
     * The edit flag is checked first, so a result carrying both flags reloads and does not finish.
     * Other request codes, non-OK results and a missing data intent do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EDIT_APPOINTMENT && resultCode == RESULT_OK) {
            if (data != null && data.getBooleanExtra(EDIT_APPOINTMENT_TAG, false))
                // Reloading goes through initData again, which adds new sources to mediatorData
                // and observes it again.
                initData()
            else if (data != null && data.getBooleanExtra(REMOVE_APPOINTMENT_TAG, false))
                finishWithRemoving()
        }
    }

    /**
     * Ends without calling saveService, telling the caller through REMOVE_APPOINTMENT_TAG with
     * RESULT_OK.
     */
    private fun finishWithRemoving() {
        val i = Intent()
        i.putExtra(REMOVE_APPOINTMENT_TAG, true)
        setResult(Activity.RESULT_OK, i)
        finish()
    }
}
