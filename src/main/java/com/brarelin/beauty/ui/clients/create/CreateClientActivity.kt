/*
 * Runs the screen for creating a new client or editing one passed in the launch intent under
 * CLIENT_TAG. onCreate injects the factory, binds the layout, gets the view model and hands it to
 * the binding, then initViews picks create or edit mode from whether that extra is present. Save
 * and delete go to the view model's saveClient, updateClient or hideClient; each returns an
 * observable result. Its data finishes the activity with RESULT_OK and an intent, and its error
 * shows a Snackbar. The view model's progress flags drive the save card, progress bar and a
 * loading dialog.
 */
package com.brarelin.beauty.ui.clients.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.brarelin.beauty.R
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.databinding.ActivityCreateClientBinding
import com.brarelin.beauty.utils.ProgressAlertDialog

import dagger.android.AndroidInjection

import javax.inject.Inject

class CreateClientActivity : AppCompatActivity(), LifecycleOwner {

    @Inject
    lateinit var vmFactory: CreateClientViewModel.Factory

    lateinit var viewModel: CreateClientViewModel

    lateinit var activityCreateClientBinding: ActivityCreateClientBinding

    /**
     * Built on first use, the first time progressDialog emits, so creation waits until the
     * activity exists.
     */
    val progressAlert: ProgressAlertDialog by lazy {
        ProgressAlertDialog(this, R.style.TransparentDialogTheme, getString(R.string.loading))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        this.activityCreateClientBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_create_client
        )
        this.viewModel = ViewModelProviders.of(this, vmFactory)[CreateClientViewModel::class.java]
        // Runs after viewModel is assigned, since initObservers copies this.viewModel into the
        // binding.
        initObservers(this.activityCreateClientBinding)
        initViews()
    }

    private fun initViews() {
        // Edit mode loads the passed client into the view model and starts with save enabled.
        // Create mode hides delete and starts with save disabled until a name is typed.
        if (intent.getSerializableExtra(CLIENT_TAG) != null) {
            viewModel.initClient((intent.getSerializableExtra(CLIENT_TAG) as Client))
            // Observing with a no-op lambda keeps the returned LiveData active for this activity's
            // lifecycle. The safe call skips this when the repository returns null.
            viewModel.clientRepository.getClientWithServices(false, (intent.getSerializableExtra(
                CLIENT_TAG) as Client).id)?.observe(this) {}
            activityCreateClientBinding.titleView.setText(R.string.client_title)
            activityCreateClientBinding.saveCard.isEnabled = true
        } else {
            activityCreateClientBinding.deleteButton.visibility = View.GONE
            activityCreateClientBinding.titleView.setText(R.string.create_new_client)
            activityCreateClientBinding.saveCard.isEnabled = false
        }
        activityCreateClientBinding.deleteButton.setOnClickListener {
            showRemoveDialog()
        }
        activityCreateClientBinding.backButton.setOnClickListener {
            finish()
        }
        // Enables save only while the name field is non-empty, in both modes: typing "A" enables
        // it and clearing the field disables it again.
        activityCreateClientBinding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                activityCreateClientBinding.saveCard.isEnabled =
                    !activityCreateClientBinding.nameEditText.text.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        activityCreateClientBinding.saveCard.setOnClickListener {
            // Re-reads the same extra at click time, so the button always follows the mode chosen
            // in initViews.
            if (intent.getSerializableExtra(CLIENT_TAG) != null) {
                updateClient()
            } else {
                saveClient()
            }
        }
        // While work runs, save is disabled so it cannot be pressed twice. When progress ends,
        // save is enabled again and the bar is hidden.
        viewModel.progress.observe(this) {
            if(it) {
                activityCreateClientBinding.saveCard.isEnabled = false
                activityCreateClientBinding.progressBar.visibility = View.VISIBLE
            } else {
                activityCreateClientBinding.saveCard.isEnabled = true
                activityCreateClientBinding.progressBar.visibility = View.GONE
            }
        }
        viewModel.progressDialog.observe(this) {
            if(it) progressAlert.show() else progressAlert.dismiss()
        }
    }

    private fun saveClient() {
        // On success the created client from the result goes back to the caller under
        // "CREATE_CLIENT_TAG". An error with a null message shows nothing, and the screen stays
        // open.
        viewModel.saveClient().observe(this) {
            it.data?.let { client ->
                val intent = Intent()
                intent.putExtra("CREATE_CLIENT_TAG", client)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            it.error?.let { error ->
                error.message?.let { msg ->
                    activityCreateClientBinding?.let { binding ->
                        val snackbar = Snackbar.make(binding.root,
                            msg,
                            Snackbar.LENGTH_LONG)
                        val snackbarView: View = snackbar.view
                        // Allows longer error messages to wrap to two lines instead of one.
                        snackbarView.findViewById<TextView>(R.id.snackbar_text).maxLines = 2
                        snackbar.show()
                    }
                }
            }
        }
    }

    private fun updateClient() {
        viewModel.updateClient().observe(this) {
            it.data?.let { client ->
                val intent = Intent()
                // Returns the view model's client rather than the emitted data. The emitted data
                // serves only as the success signal here.
                intent.putExtra("CREATE_CLIENT_TAG", viewModel.client)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            it.error?.let { error ->
                error.message?.let { msg ->
                    activityCreateClientBinding?.let { binding ->
                        val snackbar = Snackbar.make(binding.root,
                            msg,
                            Snackbar.LENGTH_LONG)
                        val snackbarView: View = snackbar.view
                        snackbarView.findViewById<TextView>(R.id.snackbar_text).maxLines = 2
                        snackbar.show()
                    }
                }
            }
        }
    }

    /**
     * Gives layout expressions the view model and a lifecycle owner so bound LiveData values
     * refresh the views. A null binding is skipped.
     */
    private fun initObservers(activityCreateClientBinding: ActivityCreateClientBinding?) {
        activityCreateClientBinding?.let {
            it.viewModel = this.viewModel
            it.lifecycleOwner = this
        }
    }

    private fun showRemoveDialog() {

        // The message is formatted with the current client's name. Confirming starts hideClient
        // and dismisses the dialog at once, before any result arrives. Success returns
        // DELETE_CLIENT_TAG = true, and an error shows its message, or an empty string when the
        // message is null.
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.remove_client_title))
            .setMessage(String.format(getString(R.string.remove_client), viewModel.client.name))
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(android.R.string.yes) { dialog, _ ->
                viewModel.hideClient().observe(this) {
                    if (it.data != null) {
                        val intent = Intent()
                        intent.putExtra(DELETE_CLIENT_TAG, true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    if (it.error != null) {
                        val snackbar = Snackbar.make(activityCreateClientBinding.root,
                            it.error?.message ?: "",
                            Snackbar.LENGTH_LONG)
                        val snackbarView: View = snackbar.view
                        snackbarView.findViewById<TextView>(R.id.snackbar_text).maxLines = 2
                        snackbar.show()
                    }
                }
                dialog.dismiss()
            }.show().findViewById<TextView>(android.R.id.message)?.typeface =
            ResourcesCompat.getFont(this, R.font.montserrat_alternates_medium)
    }

    companion object {
        /**
         * Launches in create mode, because no CLIENT_TAG extra is set.
         */
        fun newIntent(context: Context?): Intent {
            return Intent(context, CreateClientActivity::class.java)
        }

        /**
         * Launches in edit mode; the client is stored as a Serializable extra, which initViews
         * reads back with getSerializableExtra.
         */
        fun newIntent(context: Context?, client: Client): Intent {
            val intent = Intent(context, CreateClientActivity::class.java)
            intent.putExtra(CLIENT_TAG, client)
            return intent
        }

        /**
         * Intent extra keys shared by the launch intents and the result intents.
         */
        val CLIENT_TAG = "CLIENT_TAG"
        val DELETE_CLIENT_TAG = "DELETE_CLIENT_TAG"
    }


}
