/*
 * Runs the account screen, where the user signs in with Google, signs out, syncs services or
 * leaves without signing in. The sign-in button starts the GoogleSignInClient intent under
 * SIGN_IN_REQUEST, onActivityResult turns a RESULT_OK reply into an account Task, and
 * handleSignInResult hands the account to AccountViewModel.signIn and shows its LiveData result in
 * a Snackbar. onCreate must inject, bind and create the view model before initViews, because the
 * click handlers and observers set up there read all three. Both the skip button and the back key
 * return RESULT_OK with IS_AUTH set to false.
 */
package com.brarelin.beauty.ui.profile.account

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.brarelin.beauty.R
import com.brarelin.beauty.databinding.ActivityAccountBinding
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.ui.profile.ProfileFragment.Companion.SIGN_IN_REQUEST
import com.brarelin.beauty.utils.ProgressAlertDialog

import dagger.android.AndroidInjection

import javax.inject.Inject

class AccountActivity : AppCompatActivity(), LifecycleOwner {

    private lateinit var binding: ActivityAccountBinding
    lateinit var viewModel: AccountViewModel

    @Inject
    lateinit var vmFactory: AccountViewModel.Factory


    /**
     * Built on the first progressSignIn emission and not cancelable, so the user cannot dismiss it
     * while sign-in is running.
     */
    val progressAlert by lazy {
        ProgressAlertDialog(
            this,
            R.style.TransparentDialogTheme,
            getString(R.string.loading)
        ).apply {
            setCancelable(false)
        }
    }

    /**
     * Asks for the email, profile, ID token and server auth code, plus People API scopes for phone
     * numbers, gender and birthday. The lazy client below is built from these options the first
     * time a button uses it.
     */
    val gso: GoogleSignInOptions =
        GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestScopes(
                Scope("https://www.googleapis.com/auth/user.phonenumbers.read")
            )
            .requestScopes(Scope("https://www.googleapis.com/auth/user.gender.read"))
            .requestScopes(Scope("https://www.googleapis.com/auth/user.birthday.read"))
            .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()

    val client: GoogleSignInClient by lazy {
        GoogleSignIn.getClient(this, gso)
    }

    private val REQUEST_CODE_GOOGLE_SIGN_IN = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidInjection.inject(this)

        binding = ActivityAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The provider is scoped to this activity, so the same AccountViewModel survives
        // configuration changes.
        viewModel = ViewModelProvider(this, vmFactory).get(AccountViewModel::class.java)

        initViews()
    }

    private fun initViews() = binding.run {
        signInButton.setOnClickListener {
            val signInIntent: Intent = client.signInIntent
            // The request code must match the branch in onActivityResult that parses the account.
            startActivityForResult(signInIntent, SIGN_IN_REQUEST)
        }
        signOutButton.setOnClickListener {
            signOutFromGoogle()
        }
        backButton.setOnClickListener {
            finish()
        }
        withoutSignInButton.setOnClickListener {
            // AccountActivityContract.parseResult reads this extra, so the caller gets false.
            setResult(RESULT_OK, Intent().putExtra(AccountActivityContract.IS_AUTH, false))
            finish()
        }

        // True shows the dialog with the Google icon and false dismisses it.
        viewModel.progressSignIn.observe(this@AccountActivity) {
            if (it) {
                progressAlert.show()
                progressAlert.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AccountActivity,
                        R.drawable.ic_google_blue
                    )
                )
            } else {
                progressAlert.dismiss()
            }
        }

        syncButton.setOnClickListener {
            viewModel.syncServices()
        }

        // Data and error are checked separately, so a result carrying both would show two
        // Snackbars, one after the other.
        viewModel.syncServicesData.observe(this@AccountActivity) { result ->
            result.data?.let {
                Snackbar.make(
                    binding.container,
                    "Sync services success",
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            result.error?.let {
                it.printStackTrace()
                Snackbar.make(
                    binding.container,
                    it.message.toString(),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Revoking access and signing out run in parallel, and each shows its own Snackbar when it
     * completes. Only the signOut completion clears the local Profile singleton, and the safe call
     * skips that step when there is no instance.
     */
    private fun signOutFromGoogle() {
        client.revokeAccess().addOnCompleteListener(this) {
            Snackbar.make(
                binding.container,
                "Google sign out",
                Snackbar.LENGTH_SHORT
            ).show()
        }
        client.signOut().addOnCompleteListener(this) {
            Snackbar.make(
                binding.container,
                "Google sign out",
                Snackbar.LENGTH_SHORT
            ).show()
            Profile.getInstance()?.signOut()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled picker, is only logged and never
        // reaches handleSignInResult.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                SIGN_IN_REQUEST -> {
                    val signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(data)
                    handleSignInResult(signedInAccountFromIntent)
                }
            }
        } else {
            Log.e(
                TAG,
                data?.toString() ?: "хуй"
            )
        }
    }

    /**
     * getResult throws ApiException when sign-in failed, and the catch block shows its status
     * code. On success, viewModel.signIn returns LiveData that is observed with this activity as
     * owner, so each sign-in adds a new observer.
     */
    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account = task.getResult(ApiException::class.java)


            // Logs only whether an ID token is present, not the token itself.
            Log.e(TAG, "idToken received: ${account.idToken != null}")

            viewModel.signIn(account).observe(this) { result ->
                result?.data?.let {
                    Log.e("signIn", it.toString())

                    Snackbar.make(
                        binding.container,
                        "Auth success: ${it.name}",
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                result?.error?.let {
                    it.printStackTrace()
                    Snackbar.make(
                        binding.container,
                        "Auth failed: ${it.message}",
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            Log.e(TAG, "signInResult:failed code=" + e.statusCode)
            Snackbar.make(binding.container, e.statusCode.toString(), Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun signIn() {
        val signInRequest = GetSignInIntentRequest.builder()
            .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()
        val signInIntent = Identity.getSignInClient(this)
            .getSignInIntent(signInRequest)
        signInIntent
            .addOnSuccessListener { pendingIntent ->
                try {
                    startIntentSenderForResult(
                        pendingIntent.intentSender,
                        REQUEST_CODE_GOOGLE_SIGN_IN, null, 0, 0, 0, null
                    )
                } catch (e: IntentSender.SendIntentException) {
                    Log.e(TAG, "Google Sign-in failed")
                }
            }
            .addOnFailureListener { e -> Log.e(TAG, "Google Sign-in failed", e) }
    }

    override fun onBackPressed() {
        // Sets the same IS_AUTH=false result as the skip button. It must come before super,
        // because super finishes the activity.
        setResult(RESULT_OK, Intent().putExtra(AccountActivityContract.IS_AUTH, false))
        super.onBackPressed()
    }

    companion object {
        const val TAG = "AccountActivity"
        /**
         * AccountActivityContract.createIntent builds its intent here.
         */
        fun newIntent(context: Context) = Intent(context, AccountActivity::class.java)
    }
}
