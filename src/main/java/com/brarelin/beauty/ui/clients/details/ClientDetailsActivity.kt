/*
 * Shows one client's details screen. It reads a client id from the launching intent and asks the
 * view model for the client with its appointments. It then chains a second query for the full
 * appointments, which it splits into upcoming and past lists and uses for a count and an income
 * total. A MediatorLiveData links the two queries: the first source's observer adds the second
 * source, and the activity observes only the mediator. The avatar comes from the contacts
 * provider, and editing goes through CreateClientActivity for a result that reloads or closes the
 * screen.
 */
package com.brarelin.beauty.ui.clients.details

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract.Contacts
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.brarelin.beauty.R
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.ClientWithAppointments
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.databinding.ActivityClientDetailsBinding
import com.brarelin.beauty.ui.appointments.details.AppointmentDetailsActivity
import com.brarelin.beauty.ui.appointments.list.AppointmentsRecyclerAdapter
import com.brarelin.beauty.ui.clients.create.CreateClientActivity
import com.brarelin.beauty.utils.toMoney
import dagger.android.AndroidInjection
import java.io.FileNotFoundException
import java.util.Date
import javax.inject.Inject

class ClientDetailsActivity : AppCompatActivity(), LifecycleOwner {

    @Inject
    lateinit var vmFactory: ClientDetailsViewModel.Factory

    lateinit var activityClientDetailsBinding: ActivityClientDetailsBinding
    lateinit var viewModel: ClientDetailsViewModel

    /**
     * Each RecyclerView gets its own manager because one LayoutManager instance can be attached to
     * only one RecyclerView at a time.
     */
    private val pastLinearLayoutManager = LinearLayoutManager(this)
    private val futureLinearLayoutManager = LinearLayoutManager(this)

    /**
     * Only the second query writes into this mediator's value; the client result from the first
     * query is handled inside its source observer and never stored here.
     */
    val mediatorData = MediatorLiveData<Result<List<FullAppointment>>>()

    companion object {
        val CLIENT_ID = "CLIENT_ID"
        // clientId may be null; retrieveClient then skips everything, and the screen stays
        // unfilled.
        fun newIntent(context: Context, clientId: String?): Intent {
            val intent = Intent(context, ClientDetailsActivity::class.java)
            intent.putExtra(CLIENT_ID, clientId)
            return intent
        }

        // EDIT_CLIENT_REQUEST_CODE is passed to startActivityForResult in the edit click handler
        // and matched again in onActivityResult.
        val EDIT_CLIENT_TAG = "EDIT_CLIENT_TAG"
        val EDIT_CLIENT_REQUEST_CODE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before vmFactory is read on the ViewModelProviders line, since the
        // field is lateinit and would throw if unset.
        AndroidInjection.inject(this)
        this.activityClientDetailsBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_client_details
        )
        this.viewModel = ViewModelProviders.of(this, vmFactory).get(ClientDetailsViewModel::class.java)

        // Binding setup and adapters come before retrieveClient so the first results land in views
        // that are already wired.
        initObservers(activityClientDetailsBinding)
        initViews()

        val clientId = intent.getStringExtra(CLIENT_ID)
        retrieveClient(clientId)
    }

    private fun retrieveClient(id: String?) {
        // If the view model returns null for the client query, the `?: return` exits the whole
        // function, so no mediator observer is attached either.
        id?.let { clientId ->
            mediatorData.addSource(viewModel.retrieveClient(clientId) ?: return) {
                    result: Result<ClientWithAppointments?> ->
                val ids = mutableListOf<String>()
                // The loaded client is kept on the view model because the click listeners and
                // showClientAvatar read it from there. If data is null, ids stays empty and the
                // appointment query still runs with an empty list.
                result.data?.let {
                    viewModel.clientWithAppointments = it
                    viewModel.clientWithAppointments?.appointments?.forEach {
                        ids.add(it.id)
                    }
                    this.showClientAvatar()
                }
                result.error?.let {
                    it.message?.let { message ->
                        val snack = Snackbar.make(activityClientDetailsBinding.root, message, Snackbar.LENGTH_LONG)
                        snack.view.findViewById<TextView>(R.id.snackbar_text).apply {
                            maxLines = 2
                        }
                        snack.show()
                    }
                }
                // call second query
                mediatorData.addSource(viewModel.retrieveAppointments(ids)) {
                    newResult -> mediatorData.value = newResult
                }
            }

            // A reload after an edit replaces the observer instead of adding a second one.
            mediatorData.removeObservers(this)
            mediatorData.observe(this) {
                result: Result<List<FullAppointment>> ->
                result.data?.toMutableList()?.let {
                    // Sorting is skipped for zero or one item, where order cannot change.
                    if (it.size > 1) {
                        // Sorts a copy of the received list, newest first. Appointments with no
                        // date have a null key and end up last. The filters below keep this order,
                        // so both lists stay newest-first.
                        it.sortByDescending {
                                appointment ->
                            appointment.appointment?.date?.time
                        }
                    }
                    // The time is read separately for each filter. A missing date counts as 0, so
                    // an undated appointment fails the future test. Example: with now at 1000, a
                    // date of 1500 goes to the future list.
                    val futureAppointments = it.filter {
                        (it.appointment?.date?.time ?: 0) > System.currentTimeMillis()
                    }.toMutableList()
                    // With now at 1000, a date of 500 or a missing date (0) goes to the past list.
                    // A time exactly equal to now matches neither filter.
                    val passedAppointments = it.filter {
                        (it.appointment?.date?.time ?: 0) < System.currentTimeMillis()
                    }.toMutableList()

                    // Each section title is hidden when its list is empty, so an empty heading
                    // never shows.
                    if (futureAppointments.isNotEmpty()) {
                        activityClientDetailsBinding.futureTitle.visibility = View.VISIBLE
                    } else {
                        activityClientDetailsBinding.futureTitle.visibility = View.GONE
                    }
                    if (passedAppointments.isNotEmpty()) {
                        activityClientDetailsBinding.pastTitle.visibility = View.VISIBLE
                    } else {
                        activityClientDetailsBinding.pastTitle.visibility = View.GONE
                    }
                    futureAdapter.data = futureAppointments
                    futureAdapter.notifyDataSetChanged()
                    pastAdapter.data = passedAppointments
                    pastAdapter.notifyDataSetChanged()

                    // The count covers every returned appointment, including any that fell into
                    // neither list.
                    activityClientDetailsBinding.servicesCount.text = (it.size).toString()

                    // Income counts only appointments dated before now, and unlike the past list
                    // it skips undated ones because `before` is never reached. A missing price or
                    // tip adds 0. Example: price 30 with tips 5, plus price 20 with no tips, gives
                    // 55.
                    var totalIncome = 0f
                    it.forEach { appointment ->
                        appointment.appointment?.let { app: Appointment ->
                            if (app.date?.before(Date()) == true) {
                                totalIncome += (app.price ?: 0f) + (app.tips ?: 0f)
                            }
                        }
                    }
                    // The label appends the profile's currency symbol in parentheses after the
                    // income string.
                    activityClientDetailsBinding.incomeTitle.text = getString(R.string.income) + " (${this.viewModel.profile?.currencySymbol})"
                    activityClientDetailsBinding.incomeCount.text = totalIncome.toDouble().toMoney()
                }

                result.error?.let {
                    it.message?.let { message ->
                        val snack = Snackbar.make(activityClientDetailsBinding.root, message, Snackbar.LENGTH_LONG)
                        snack.view.findViewById<TextView>(R.id.snackbar_text).apply {
                            maxLines = 2
                        }
                        snack.show()
                    }
                }
            }
        }
    }

    /**
     * imageUrl is treated as a contact Uri. The full-size photo path is tried first, and a
     * FileNotFoundException switches to the contact's thumbnail, shown in its own container with
     * the logo hidden. An empty or null imageUrl shows nothing.
     */
    private fun showClientAvatar() {
        try {
            if (viewModel.clientWithAppointments?.client?.imageUrl?.isNotEmpty() == true) {
                val imageUri = Uri.parse(viewModel.clientWithAppointments?.client?.imageUrl)
                val contactPhotoUri = Uri.withAppendedPath(imageUri, Contacts.Photo.DISPLAY_PHOTO)
                val fd = contentResolver.openAssetFileDescriptor(contactPhotoUri, "r")
                activityClientDetailsBinding.clientImage.setImageBitmap(fd?.createInputStream()?.use { BitmapFactory.decodeStream(it) })
                activityClientDetailsBinding.clientImage.visibility = View.VISIBLE
            }
        } catch (e: FileNotFoundException) {
            // fall back to the contact's thumbnail photo
            try {
                val imageUri = Uri.parse(viewModel.clientWithAppointments?.client?.imageUrl)
                val contactPhotoUri: Uri = Uri.withAppendedPath(imageUri, Contacts.Photo.CONTENT_DIRECTORY)
                val fd = contentResolver.openAssetFileDescriptor(contactPhotoUri, "r")
                activityClientDetailsBinding.thumbImage.setImageBitmap(fd?.createInputStream()?.use { BitmapFactory.decodeStream(it) })
                activityClientDetailsBinding.logoImage.visibility = View.GONE
                activityClientDetailsBinding.thumbContainer.visibility = View.VISIBLE
            } catch (e2: FileNotFoundException) {
                e2.printStackTrace()
            }
        }
    }

    private fun initViews() {
        // Both lists have nested scrolling turned off, so they do not scroll on their own.
        activityClientDetailsBinding.pastServicesRecyclerView.isNestedScrollingEnabled = false
        activityClientDetailsBinding.futureServicesRecyclerView.isNestedScrollingEnabled = false
        activityClientDetailsBinding.pastServicesRecyclerView.layoutManager = pastLinearLayoutManager
        activityClientDetailsBinding.pastServicesRecyclerView.adapter = pastAdapter
        activityClientDetailsBinding.futureServicesRecyclerView.layoutManager = futureLinearLayoutManager
        activityClientDetailsBinding.futureServicesRecyclerView.adapter = futureAdapter

        activityClientDetailsBinding.instaContainer.setOnClickListener {
            openInstagram(viewModel.clientWithAppointments?.client?.instaLink)
        }
        activityClientDetailsBinding.phoneContainer.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", viewModel.clientWithAppointments?.client?.phone, null))
            startActivity(intent)
        }
        activityClientDetailsBinding.editButton.setOnClickListener {
            // Until the client has loaded, the edit button does nothing.
            viewModel.clientWithAppointments?.client?.let {
                startActivityForResult(
                    CreateClientActivity.newIntent(this, it),
                    EDIT_CLIENT_REQUEST_CODE
                )
            }
        }
        activityClientDetailsBinding.backButton.setOnClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For a successful edit, a CHANGE_CLIENT_TAG result is set first so the caller learns of
        // the change even if this screen then finishes. A returned client is reloaded by its id,
        // and the delete flag closes the screen.
        if (requestCode == EDIT_CLIENT_REQUEST_CODE && resultCode == RESULT_OK) {
            val returnIntent = Intent()
            returnIntent.putExtra("CHANGE_CLIENT_TAG", true)
            setResult(Activity.RESULT_OK, returnIntent)
            data?.getSerializableExtra("CREATE_CLIENT_TAG")?.let {
                val newClient = it as Client
                retrieveClient(newClient.id)
            }
            if (data?.getBooleanExtra(CreateClientActivity.DELETE_CLIENT_TAG, false) == true) {
                finish()
            }
        }
    }

    /**
     * The URL is first offered to the Instagram app through setPackage. If that app is absent,
     * ActivityNotFoundException is caught and the same URL is opened without a package, so another
     * handler such as a browser can take it.
     */
    fun openInstagram(instaUserName: String?) {
        val uri = Uri.parse("https://www.instagram.com/$instaUserName")
        val profileIntent = Intent(Intent.ACTION_VIEW, uri)
        profileIntent.setPackage("com.instagram.android")
        try {
            startActivity(profileIntent)
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.instagram.com/$instaUserName")
                )
            )
        }
    }

    /**
     * Giving the binding the view model and a lifecycle owner lets LiveData expressions in the
     * layout update on their own.
     */
    private fun initObservers(activityClientDetailsBinding: ActivityClientDetailsBinding?) {
        activityClientDetailsBinding?.viewModel = this.viewModel
        activityClientDetailsBinding?.lifecycleOwner = this
    }

    /**
     * Property initializers run during construction, before onCreate, so this adapter exists by
     * the time initViews assigns it even though it is declared later. Tapping a row opens
     * AppointmentDetailsActivity for that appointment id; the other callback does nothing.
     */
    private val pastAdapter = AppointmentsRecyclerAdapter(
        mutableListOf(), true,
        { }, { appointmentId ->
            startActivity(
                AppointmentDetailsActivity.newIntent(
                    this@ClientDetailsActivity,
                    appointmentId
                )
            )
        }
    )

    /**
     * The future list uses the same settings and callbacks as the past list and differs only in
     * the data assigned to it.
     */
    private val futureAdapter = AppointmentsRecyclerAdapter(
        mutableListOf(), true,
        { }, { appointmentId ->
            startActivity(
                AppointmentDetailsActivity.newIntent(
                    this@ClientDetailsActivity,
                    appointmentId
                )
            )
        }
    )
}
