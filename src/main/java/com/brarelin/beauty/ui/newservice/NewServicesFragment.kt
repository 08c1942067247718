/*
 * Shows services in a RecyclerView built in code, loaded through NewServicesViewModel and fed to
 * NewServicesAdapter. The mode argument decides whether a create button appears. It also decides
 * whether taps open the details screen or change a selection reported through onServiceSelected.
 * Create and edit launches share one request code. A result carrying a create or remove extra
 * reloads the observed list.
 */
package com.brarelin.beauty.ui.newservice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brarelin.beauty.R
import com.brarelin.beauty.database.tables.NewService
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Mode 0 lists services and opens them for editing; modes 1 (appointment wizard) and 2
 * (NewServicesActivity, preselected from SELECTED_SERVICES_TAG) toggle a selection.
 */
class NewServicesFragment : Fragment() {

    @Inject
    lateinit var vmFactory: NewServicesViewModel.Factory

    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    lateinit var viewModel: NewServicesViewModel

    /**
     * Hosts replace this no-op to receive the current selection.
     */
    var onServiceSelected: (List<NewService?>?) -> Unit = {}

    /**
     * Falls back to mode 0 when the fragment was built without arguments.
     */
    private val mode by lazy { arguments?.getInt(MODE_TAG) ?: 0 }

    private val adapter by lazy {
        // The selection callback wraps onServiceSelected in a lambda, so a host can assign it
        // after the adapter is built and still be called. Click type 0 opens the tapped service
        // for editing; other types do nothing here.
        NewServicesAdapter(mode, ArrayList(), { onServiceSelected(it) }) { service, typeClick ->
            if (typeClick == 0) {
                startActivityForResult(NewServiceDetailsActivity.newIntent(context, service), SERVICE_DETAILS_REQUEST_CODE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets vmFactory, which onViewCreated needs to build the view model.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        root.addView(recyclerView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (mode == 0) {
            val createButton = FloatingActionButton(context)
            createButton.setImageResource(android.R.drawable.ic_input_add)
            createButton.contentDescription = getString(R.string.create_new_service)
            createButton.setOnClickListener {
                startActivityForResult(NewServiceDetailsActivity.newIntent(context), SERVICE_DETAILS_REQUEST_CODE)
            }
            // Converts 16dp to pixels, truncated: at density 2.75 this is 44 px, and at 1.5 it is
            // 24.
            val margin = (16 * resources.displayMetrics.density).toInt()
            root.addView(createButton, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END).apply {
                setMargins(margin, margin, margin, margin)
            })
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, vmFactory)[NewServicesViewModel::class.java]
        if (mode == 2) {
            // Preselected services come from the host activity's intent, not from this fragment's
            // arguments; with no extra, nothing is preselected.
            requireActivity().intent.getParcelableArrayListExtra<NewService>(NewServicesActivity.SELECTED_SERVICES_TAG)?.let {
                adapter.selectedServices.addAll(it)
            }
        }
        // getVisibleServices always returns the same mediator, so it is observed once and reloads
        // only add sources to it.
        viewModel.getVisibleServices().observe(viewLifecycleOwner) { result ->
            result.data?.let {
                viewModel.services = it
                // The adapter gets its own mutable copy, while the view model keeps the list as
                // received.
                adapter.setNewData(it.toMutableList())
                adapter.notifyDataSetChanged()
            }
            // An error is only logged, and the last shown list stays.
            result.error?.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, including OK without a create or remove extra, leaves the list
        // unchanged.
        if (requestCode == SERVICE_DETAILS_REQUEST_CODE && resultCode == Activity.RESULT_OK &&
            (data?.hasExtra("CREATE_SERVICE_TAG") == true || data?.hasExtra("REMOVE_SERVICE_TAG") == true)) {
            viewModel.getVisibleServices()
        }
    }

    companion object {
        const val TAG = "NewServicesFragment"
        const val MODE_TAG = "MODE_TAG"

        /**
         * The create and edit launches share this code, so onActivityResult treats them alike.
         */
        const val SERVICE_DETAILS_REQUEST_CODE = 1

        /**
         * The mode travels in the arguments bundle so it can still be read after the fragment is
         * recreated.
         */
        fun newInstance(mode: Int): NewServicesFragment {
            val fragment = NewServicesFragment()
            val bundle = Bundle()
            bundle.putInt(MODE_TAG, mode)
            fragment.arguments = bundle
            return fragment
        }
    }
}
