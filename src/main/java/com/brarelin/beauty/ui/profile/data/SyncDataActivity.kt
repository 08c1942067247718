/*
 * Lets the user back up app data to Google Drive or restore it from there, driving the screen from
 * LiveData exposed by SyncDataViewModel. An upload first checks the network, has the view model
 * write a local file, then starts Google sign-in. When sign-in returns OK, the account is stored
 * on the view model, a spinner runs, and the upload result switches the screen to a success or
 * failure state. A download skips the local file step and goes straight to sign-in. After a
 * successful transfer the account is signed out, and a successful download also sets RESULT_OK for
 * the caller.
 */
package com.brarelin.beauty.ui.profile.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.brarelin.beauty.R
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.databinding.ActivitySyncDataBinding
import com.brarelin.beauty.network.NetworkUtil
import com.brarelin.beauty.ui.profile.InfoBottomFragment
import dagger.android.AndroidInjection
import javax.inject.Inject

class SyncDataActivity : AppCompatActivity(), LifecycleOwner {

    /**
     * Filled by AndroidInjection.inject in onCreate, so nothing may read it before that call.
     */
    @Inject
    lateinit var vmFactory: SyncDataViewModel.Factory

    lateinit var viewModel: SyncDataViewModel

    private lateinit var binding: ActivitySyncDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the ViewModelProvider line below, otherwise the lateinit vmFactory
        // throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        binding = ActivitySyncDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Scoped to this activity, so the same view model instance and its googleAccount survive
        // configuration changes.
        viewModel = ViewModelProvider(this, vmFactory)[SyncDataViewModel::class.java]
        initViews()
        initData()
    }

    private fun initData() {
        viewModel.initLastBackup()
    }

    private fun initViews() {
        with(binding) {
            uploadContainer.setOnClickListener { uploadData() }
            downloadContainer.setOnClickListener { downloadData() }
            okButton.setOnClickListener { finish() }
            exitText.setOnClickListener { finish() }
            // Retrying repeats the whole upload path, including the local file save and a new
            // sign-in.
            repeatButton.setOnClickListener { uploadData() }
            exitDownloadText.setOnClickListener { finish() }
            backButton.setOnClickListener { finish() }
            repeatDownloadButton.setOnClickListener { downloadData() }
            backupButton.setOnClickListener {
                // If showLastBackup has no value yet, the info sheet gets an empty message instead
                // of failing on null.
                showInfo(viewModel.showLastBackup.value.orEmpty())
            }
        }
        // When the file is missing, the account is signed out and the screen returns to the two
        // choices, so a fresh sign-in can start.
        viewModel.showFileNotFound.observe(this) {
            Toast.makeText(
                this,
                getString(R.string.file_not_found),
                Toast.LENGTH_SHORT
            ).show()
            viewModel.signOut(this)
            restoreUI()
        }
        // The backup button is shown only while a non-null last-backup value is held.
        viewModel.showLastBackup.observe(this) {
            with(binding) {
                if (it != null) {
                    backupButton.isVisible = true
                } else {
                    backupButton.isGone = true
                }
            }
        }
    }

    fun showInfo(infoMessage: String) {
        InfoBottomFragment.newInstance(infoMessage).show(supportFragmentManager, "InfoBottomFragment")
    }

    /**
     * Undoes the progress and result states: it stops the spinner, shows both choices again, hides
     * every result container and resets the title.
     */
    private fun restoreUI() {
        with(binding) {
            driveIcon.clearAnimation()
            uploadContainer.isVisible = true
            downloadContainer.isVisible = true
            successDataContainer.isGone = true
            failedUploadDataContainer.isGone = true
            failedDownloadDataContainer.isGone = true
            titleView.text = getString(R.string.export_data_title)
        }


    }

    private fun uploadData() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Each tap adds a new observer to the LiveData returned here, tied to this activity's
            // lifecycle. Sign-in starts only when data arrives. An error is only printed, and the
            // screen stays as it was.
            viewModel.saveDataToLocalFile().observe(this) {
                if (it?.data != null) {
                    initGoogleClient(true)
                }
                if (it?.error != null) {
                    it.error?.printStackTrace()
                }
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.no_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Error and data are checked separately, so a Result carrying both runs the failure branch and
     * then the success branch, and the success state wins.
     */
    fun showUploadedData(isUploaded: Result<Boolean>) {
        if (isUploaded.error != null) {
            isUploaded.error?.printStackTrace()
            hideUploadProgress(false)
        }
        if (isUploaded.data != null) {
            hideUploadProgress(true)
            viewModel.signOut(this)
        }
    }

    /**
     * No local file is prepared here; the download flow goes directly to sign-in with the download
     * launcher.
     */
    private fun downloadData() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            initGoogleClient(false)
        } else {
            Toast.makeText(
                this,
                getString(R.string.no_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun showDownloadedData(isDownloaded: Result<Boolean>) {
        if (isDownloaded.error != null) {
            isDownloaded.error?.printStackTrace()
            hideDownloadProgress(false)
        }
        if (isDownloaded.data != null) {
            hideDownloadProgress(true)
            viewModel.signOut(this)
            // The caller receives this result, with the DATA_ARE_DOWNLOADED extra set to true,
            // once the activity finishes through one of the finish buttons.
            setResult(Activity.RESULT_OK, Intent().putExtra("DATA_ARE_DOWNLOADED", true))
        }
    }

    private fun hideUploadProgress(isSuccess: Boolean) {
        with(binding) {
            if (isSuccess) {
                // googleAccount is assigned in the launcher callback before the upload starts, so
                // the name shown is the account that was just signed in.
                titleView.text = getString(R.string.upload_data_success) + " '${viewModel.googleAccount?.displayName}'"
                successDataContainer.isVisible = true
                failedUploadDataContainer.isGone = true
            } else {
                titleView.text = getString(R.string.upload_data_failed)
                successDataContainer.isGone = true
                failedUploadDataContainer.isVisible = true
            }
            driveIcon.clearAnimation()
        }
    }

    private fun hideDownloadProgress(isSuccess: Boolean) {
        with(binding) {
            if (isSuccess) {
                titleView.text = getString(R.string.download_data_success) + " '${viewModel.googleAccount?.displayName}'"
                successDataContainer.isVisible = true
                failedDownloadDataContainer.isGone = true
            } else {
                titleView.text = getString(R.string.download_data_failed)
                successDataContainer.isGone = true
                failedDownloadDataContainer.isVisible = true
            }
            driveIcon.clearAnimation()
        }
    }

    /**
     * The spin pivots on the icon's centre (0.5 of its own width and height) and makes one full
     * turn every 900 ms. It repeats until clearAnimation is called in hideUploadProgress or
     * restoreUI.
     */
    private fun showUploadProgress() {
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 900L
            repeatCount = Animation.INFINITE
            binding.driveIcon.startAnimation(this)
        }
        with(binding) {
            uploadContainer.isGone = true
            downloadContainer.isGone = true
            successDataContainer.isGone = true
            failedUploadDataContainer.isGone = true

            titleView.text = getString(R.string.upload_progress) + " '${viewModel.googleAccount?.displayName}'"
        }
    }

    private fun showDownloadProgress() {
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 900L
            repeatCount = Animation.INFINITE
            binding.driveIcon.startAnimation(this)
        }
        with(binding) {
            uploadContainer.isGone = true
            downloadContainer.isGone = true
            successDataContainer.isGone = true
            failedUploadDataContainer.isGone = true
            failedDownloadDataContainer.isGone = true
            titleView.text =
                getString(R.string.download_progress) + " '${viewModel.googleAccount?.displayName}'"
        }
    }

    /**
     * Registered as a property initializer so registration happens while the activity is being
     * constructed, before it is started, which the Activity Result API requires.
     */
    private val googleUploadLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->

        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // getResult throws ApiException if the sign-in task failed. It is not caught here,
                // so it escapes from this callback.
                val account =
                    GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(
                        ApiException::class.java
                    )
                // Stored before showUploadProgress, because the progress title reads displayName
                // from it.
                viewModel.googleAccount = account
                showUploadProgress()

                viewModel.uploadDataToGoogleDrive(account).observe(this) {
                    showUploadedData(it)
                }
            }
            else -> {
                // Any result other than OK, such as a cancelled sign-in, is only logged, and the
                // screen keeps showing the choices.
                val exception = result.data?.toString() ?: "хуй"
                Log.e("ProfileFragment", exception)
            }
        }
    }

    private val googleDownloadLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->

        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val account =
                    GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(
                        ApiException::class.java
                    )
                // Set before showDownloadProgress and hideDownloadProgress read displayName from
                // it.
                viewModel.googleAccount = account
                showDownloadProgress()

                viewModel.downloadDataFromGoogleDrive(account).observe(this) {
                    showDownloadedData(it)
                }
            }
            else -> {
                val exception = result.data?.toString() ?: "хуй"
                Log.e("ProfileFragment", exception)
            }
        }
    }

    /**
     * Builds fresh sign-in options on every call. The drive.file scope lets the app reach only
     * Drive files it created or opened. The flag chooses the launcher, so the sign-in result
     * reaches the flow that started it.
     */
    private fun initGoogleClient(isUpload: Boolean) {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build()
        val client = GoogleSignIn.getClient(this, gso)
        val signInIntent: Intent = client.signInIntent
        if (isUpload) googleUploadLauncher.launch(signInIntent)
        else googleDownloadLauncher.launch(signInIntent)
    }

    companion object {
        /**
         * Callers start this screen through this intent. The result needed to see
         * DATA_ARE_DOWNLOADED comes back only when it is launched for a result.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, SyncDataActivity::class.java)
        }
    }
}
