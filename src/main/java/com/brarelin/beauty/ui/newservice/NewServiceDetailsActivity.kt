/*
 * Shows a form for editing the NewService passed in the intent extra, or a blank form for creating
 * one when the extra is absent. Data binding links the layout to NewServiceDetailsViewModel, which
 * holds the service being edited. Save and remove each return LiveData: a result with data hands
 * that data back to the caller through setResult and finishes the activity, and a result with an
 * error message shows a Snackbar. Choosing an image requires an active subscription; without one
 * the subscription screen opens instead. onCreate must inject dependencies before it builds the
 * view model, and it must build the view model before it sets up the views.
 */
package com.brarelin.beauty.ui.newservice

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.akexorcist.snaptimepicker.SnapTimePickerDialog
import com.akexorcist.snaptimepicker.TimeValue
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.brarelin.beauty.R
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.databinding.ActivityNewServiceDetailsBinding
import com.brarelin.beauty.models.isSubscriptionActive
import com.brarelin.beauty.ui.subscriptions.SubsActivityContract
import com.brarelin.beauty.ui.subscriptions.SubsInput
import com.brarelin.beauty.ui.subscriptions.SubsOutput
import com.brarelin.beauty.utils.ProgressAlertDialog
import dagger.android.AndroidInjection
import java.io.Serializable
import javax.inject.Inject

class NewServiceDetailsActivity : AppCompatActivity(), LifecycleOwner {

    lateinit var activityNewServiceDetailsBinding: ActivityNewServiceDetailsBinding

    @Inject
    lateinit var vmFactory: NewServiceDetailsViewModel.Factory

    lateinit var viewModel: NewServiceDetailsViewModel

    /**
     * Created on first use, which is the first progressDialog emission, whether that value is true
     * or false.
     */
    val progressAlert by lazy {
        ProgressAlertDialog(this, R.style.TransparentDialogTheme, getString(R.string.loading))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view model is built, because vmFactory is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        activityNewServiceDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_service_details)
        viewModel = ViewModelProviders.of(this, vmFactory)[NewServiceDetailsViewModel::class.java]
        // The binding gets the view model and lifecycle owner before the views and data are set
        // up, so layout expressions can observe its LiveData.
        initObservers(activityNewServiceDetailsBinding)
        initViews()
        initData()
    }

    private fun initData() {
        // A present extra means edit mode. Create mode has no service to remove, so the delete
        // button is hidden there.
        if (intent.getSerializableExtra(SERVICE_TAG) != null) {
            viewModel.initService(intent.getSerializableExtra(SERVICE_TAG) as NewService)
            // The observer ignores the emitted values. The call only registers an observation tied
            // to this activity's lifecycle. If the repository returns null, nothing is observed.
            viewModel.serviceRepository.getServiceWithAppointments(false, (intent.getSerializableExtra(SERVICE_TAG) as NewService).id)?.observe(this, Observer {
            })
            activityNewServiceDetailsBinding.titleView.setText(R.string.service_title)
        } else {
            activityNewServiceDetailsBinding.deleteButton.visibility = View.GONE
            activityNewServiceDetailsBinding.titleView.setText(R.string.create_new_service)
        }
    }

    private fun initViews() {
        initProModeElements()
        activityNewServiceDetailsBinding.deleteButton.setOnClickListener {
            showRemoveDialog()
        }
        activityNewServiceDetailsBinding.backButton.setOnClickListener {
            finish()
        }
        activityNewServiceDetailsBinding.imageButton.setOnClickListener {
            pickImage()
        }
        activityNewServiceDetailsBinding.serviceImageContainer.setOnClickListener {
            pickImage()
        }
        // Starts disabled. It is enabled later by the name watcher, the duration picker listener,
        // or a false progress emission.
        activityNewServiceDetailsBinding.saveCardService.isEnabled = false
        activityNewServiceDetailsBinding.saveCardService.setOnClickListener {
            Log.e("NewService", viewModel.service.toString())
            // Each click registers an observer on whatever saveService returns. Non-null data is
            // returned to the caller under CREATE_SERVICE_TAG. An error that has a message keeps
            // the activity open and shows the message.
            viewModel.saveService().observe(this, Observer {
                if (it.data != null) {
                    val intent = Intent()
                    intent.putExtra("CREATE_SERVICE_TAG", it.data as Serializable?)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                if (it.error != null && it.error!!.message != null) {
                    Snackbar.make(
                        activityNewServiceDetailsBinding.root,
                        it.error!!.message!!,
                        Snackbar.LENGTH_LONG
                    ).apply {
                        // Limits the Snackbar message to two lines.
                        view.findViewById<TextView>(R.id.snackbar_text).maxLines = 2
                        show()
                    }
                }
            })
        }
        activityNewServiceDetailsBinding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Re-checked only on name edits. Duration changes come through the picker
                // listener, which enables save when a name is set.
                activityNewServiceDetailsBinding.saveCardService.isEnabled =
                    (activityNewServiceDetailsBinding.nameEditText.text != null && activityNewServiceDetailsBinding.nameEditText.text!!.isNotEmpty()) &&
                            (activityNewServiceDetailsBinding.durationText.text != null && activityNewServiceDetailsBinding.durationText.text!!.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        activityNewServiceDetailsBinding.durationInput.setOnClickListener {
            // Passes the current duration in milliseconds so the picker opens preset to it.
            showDurationPicker(viewModel.service.duration)
        }
        // While progress is true, save is disabled and the bar shows. A false value re-enables
        // save, whatever the field contents are, and hides the bar.
        viewModel.progress.observe(this, Observer {
            if (it) {
                activityNewServiceDetailsBinding.saveCardService.isEnabled = false
                activityNewServiceDetailsBinding.progressBar.visibility = View.VISIBLE
            } else {
                activityNewServiceDetailsBinding.saveCardService.isEnabled = true
                activityNewServiceDetailsBinding.progressBar.visibility = View.GONE
            }
        })
        viewModel.progressDialog.observe(this, Observer {
            if (it) {
                progressAlert.show()
            } else {
                progressAlert.dismiss()
            }
        })
    }

    private fun initProModeElements() {
        // The pro-mode label is shown only while the subscription is inactive.
        val isProMode = viewModel.profile.isSubscriptionActive
        activityNewServiceDetailsBinding.proModeLabel.visibility = if (isProMode) { View.GONE } else { View. VISIBLE }
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires. A null result or an
     * unsubscribed result leaves the label unchanged.
     */
    private val subscriptionActivityLauncher = registerForActivityResult(SubsActivityContract()) { subsOutput: SubsOutput? ->
        if (subsOutput != null) {
            if (subsOutput.isSubscribed) {
                initProModeElements()
            }
        }
    }

    val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {
                Log.d("PhotoPicker", "Selected URI: $uri")
                // Keeps read access to the URI after the picker returns, so the stored string can
                // still be loaded later.
                contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                Glide.with(activityNewServiceDetailsBinding.serviceImage).load(uri).apply(RequestOptions().centerCrop()).transition(
                    DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())
                ).placeholder(R.drawable.empty_image).into(activityNewServiceDetailsBinding.serviceImage)
                // Only the URI string is written into the service here. It is persisted only when
                // the user saves.
                viewModel.service.imageUrl = uri.toString()
            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }
    fun pickImage() {
        // The subscription is checked at tap time, so a subscription gained through the launcher
        // below takes effect on the next tap.
        val isProMode = viewModel.profile.isSubscriptionActive
        if (isProMode) {
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            subscriptionActivityLauncher.launch(SubsInput(getString(R.string.bbeauty_pro_images_dialog)))
        }
    }

    fun showDurationPicker(duration: Long?) {
        val builder = SnapTimePickerDialog.Builder()
        builder.setTitle(R.string.duration_service)
        // Splits milliseconds into hours and minutes. For example, 5,400,000 / 3,600,000 gives 1
        // hour, and the remainder 1,800,000 / 60,000 gives 30 minutes, so the picker shows 1:30. A
        // null duration falls through the else branch and the elvis operator to 0:00.
        builder.setPreselectedTime(if (duration != null) { TimeValue((duration/(60*60*1000)).toInt(), (duration%(60*60*1000)/(60*1000)).toInt())
        .apply {  Log.e("changeDuration", "${(duration/(60*60*1000)).toInt().toString()}:${(duration%(60*60*1000)/(60*1000)).toInt().toString()} ${duration}") } } else { null } ?: TimeValue(0, 0))
        builder.setThemeColor(R.color.colorPrimary)
        builder.setTitleColor(android.R.color.white)

        builder.build().apply {
            setListener { hour, minute ->
                activityNewServiceDetailsBinding.saveCardService.isEnabled =
                    activityNewServiceDetailsBinding.nameEditText.text?.isNotEmpty() == true
                // The picked hour and minute go straight to the view model, which updates the
                // service duration.
                viewModel.changeDuration(hour, minute)
            }
        }.show(supportFragmentManager, "SnapTimePickerDialog")
    }

    private fun showRemoveDialog() {
        // The message typeface is set on the TextView found after show(), since the dialog's views
        // exist only once it is shown. The service name fills the placeholder in the confirmation
        // text.
        MaterialAlertDialogBuilder(this).setTitle(getString(R.string.remove_new_service_title))
            .setMessage(String.format(getString(R.string.remove_new_service), viewModel.service.name))
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                viewModel.hideService().observe(this@NewServiceDetailsActivity, Observer {
                    if (it.data != null) {
                        val intent = Intent()
                        intent.putExtra("REMOVE_SERVICE_TAG", it.data as Serializable?)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    if (it.error != null && it.error!!.message != null) {
                        Snackbar.make(
                            activityNewServiceDetailsBinding.root,
                            it.error!!.message ?: "",
                            Snackbar.LENGTH_LONG
                        ).apply {
                            view.findViewById<TextView>(R.id.snackbar_text).maxLines = 2
                            show()
                        }
                    }
                })
                dialog.dismiss()
            }.show().findViewById<TextView>(android.R.id.message)?.typeface = ResourcesCompat.getFont(this, R.font.montserrat_alternates_medium)
    }

    /**
     * The parameter is nullable, so both assignments use safe calls and do nothing when the
     * binding is null.
     */
    private fun initObservers(activityNewServiceDetailsBinding: ActivityNewServiceDetailsBinding?) {
        activityNewServiceDetailsBinding?.viewModel = viewModel
        activityNewServiceDetailsBinding?.lifecycleOwner = this
    }

    companion object {
        /**
         * Key under which newIntent stores the service and initData reads it back.
         */
        val SERVICE_TAG = "SERVICE_TAG"

        fun newIntent(context: Context?) = Intent(context, NewServiceDetailsActivity::class.java)
        /**
         * Use this overload to open the form in edit mode; the single-argument overload above
         * opens it in create mode.
         */
        fun newIntent(context: Context?, newService: NewService?) : Intent {
            val intent = Intent(context, NewServiceDetailsActivity::class.java)
            intent.putExtra(SERVICE_TAG, newService as Serializable)
            return intent
        }

        val SELECT_CLIENT_REQUEST_CODE = 14
    }
}
