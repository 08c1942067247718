/*
 * Shows the client list with a text filter, pull-to-refresh and ways to add clients, and routes a
 * tap by mode. Dagger injects vmFactory in onCreate. onViewCreated then builds the
 * ClientsViewModel and observes its clients once; retrieveClients asks the view model again, and
 * that same observer receives the result. Loaded clients are kept on the view model and filtered
 * in showClients. New clients come either from CreateClientActivity or from a picked contact,
 * which readContact turns into ContactData and createClient saves before a reload.
 */
package com.brarelin.beauty.ui.clients.list

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.databinding.FragmentClientsBinding
import com.brarelin.beauty.ui.clients.create.CreateClientActivity
import com.brarelin.beauty.ui.clients.details.ClientDetailsActivity
import com.brarelin.beauty.utils.ContactData
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Mode 0 browses clients, mode 1 picks one for the appointment wizard, mode 2 picks one for
 * AppointmentEditActivity and returns it as the host's result.
 */
class ClientsFragment : Fragment() {

    /**
     * Filled by AndroidSupportInjection in onCreate. Because it is lateinit, reading it any
     * earlier throws.
     */
    @Inject
    lateinit var vmFactory: ClientsViewModel.Factory

    lateinit var viewModel: ClientsViewModel
    private lateinit var binding: FragmentClientsBinding

    /**
     * Called with the tapped client in mode 1. The host sets it; the default does nothing.
     */
    var onClientSelected: (Client?) -> Unit = {}

    /**
     * Read once, on first use. With no arguments or no MODE_TAG it is 0, the browse mode.
     */
    private val mode by lazy { arguments?.getInt(MODE_TAG) ?: 0 }

    /**
     * Built lazily so that mode is read from the arguments only when first needed. The first
     * callback routes taps through onItemClick; the second opens the client action sheet for the
     * given client.
     */
    private val adapter by lazy {
        ClientsRecyclerAdapter(mode, ArrayList(), { client, typeClick ->
            onItemClick(client, typeClick)
        }, { client ->
            ClientActionBottomFragment.newInstance(client)
                .show(childFragmentManager, ClientActionBottomFragment.TAG)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before onViewCreated reads vmFactory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClientsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its cached clients outlive a rebuilt
        // view.
        viewModel = ViewModelProvider(this, vmFactory)[ClientsViewModel::class.java]
        initViews()
        // getClients always returns the same mediator, so it is observed once and later loads only
        // add sources to it.
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.getClients().observe(viewLifecycleOwner) { result ->
            binding.swipeRefreshLayout.isRefreshing = false
            // A result without data leaves the shown list as it was. An error is only printed.
            result.data?.let {
                viewModel.clients = it
                showClients()
            }
            result.error?.printStackTrace()
        }
    }

    private fun initViews() {
        binding.clientsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.clientsRecyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            retrieveClients()
        }
        // Filtering reruns on each text change against the cached list, with no new load.
        binding.searchEditText.doAfterTextChanged {
            showClients()
        }
        binding.createUpButton.setOnClickListener { showCreateClient() }
        binding.createBottomButton.setOnClickListener { showCreateClient() }
        binding.emptyButton.setOnClickListener { showCreateClient() }
    }

    private fun retrieveClients() {
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.getClients()
    }

    /**
     * Shows the loaded clients whose name or phone contains the search text.
     */
    private fun showClients() {
        val clients = viewModel.clients ?: return
        val query = binding.searchEditText.text?.toString()?.trim().orEmpty()
        // An empty query keeps every client. Matching ignores case, so the query ann matches Anna,
        // and the query 05 matches the phone 0501.
        val filtered = clients.filter {
            it.name?.contains(query, true) == true || it.phone?.contains(query, true) == true || query.isEmpty()
        }
        adapter.setNewData(filtered)
        adapter.notifyDataSetChanged()
        // Visibility follows the whole list, not the filtered one, so a search with no matches
        // shows an empty list without the empty view.
        binding.emptyContainer.visibility = if (clients.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun onItemClick(client: Client, typeClick: Int) {
        when (typeClick) {
            // Type 1 hands the client to the host. Type 2 returns the client to the calling
            // activity under CHANGE_CLIENT_TAG and closes that activity. Any other type opens the
            // details screen.
            1 -> onClientSelected(client)
            2 -> {
                val intent = Intent()
                intent.putExtra(CHANGE_CLIENT_TAG, client)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
            else -> startActivityForResult(
                ClientDetailsActivity.newIntent(requireContext(), client.id),
                CLIENT_DETAILS_REQUEST_CODE
            )
        }
    }

    private fun showCreateClient() {
        val fragment = CreateClientBottomFragment.newInstance()
        fragment.createClientClick = {
            startActivityForResult(CreateClientActivity.newIntent(context), CREATE_CLIENT_REQUEST_CODE)
        }
        fragment.selectFromContactsClick = {
            // Picking a phone row grants read access to that row, so no contacts permission is
            // needed.
            startActivityForResult(
                Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                PICK_CONTACT_REQUEST_CODE
            )
        }
        fragment.show(childFragmentManager, CreateClientBottomFragment.TAG)
    }

    private fun readContact(uri: Uri): ContactData? {
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        // If query returns null, the method falls through and returns null. use closes the cursor
        // on every path, including the early return.
        requireContext().contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Only the first row is read. Column indexes follow the projection order: 0 is the
                // contact id, 1 the name, 2 the number. The contact id also builds the contact URI
                // passed as the fourth argument.
                return ContactData(
                    cursor.getLong(0),
                    cursor.getString(1).orEmpty(),
                    listOfNotNull(cursor.getString(2)),
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(0))
                )
            }
        }
        return null
    }

    private fun createClient(contact: ContactData) {
        // A contact without a number is saved with an empty phone, and a missing avatar is passed
        // as null.
        viewModel.createClient(contact.name, contact.phoneNumber.firstOrNull().orEmpty(), contact.avatar?.toString())
            .observe(viewLifecycleOwner) { result ->
                if (result.data != null) {
                    retrieveClients()
                } else {
                    (result.errorMessage ?: result.error?.message)?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen or picker changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Details report CHANGE_CLIENT_TAG (also after a delete); the create form reports
            // CREATE_CLIENT_TAG. Either way the list is reloaded.
            CREATE_CLIENT_REQUEST_CODE, CLIENT_DETAILS_REQUEST_CODE -> retrieveClients()
            // The returned URI points at the chosen phone row, which fits the Phone columns that
            // readContact projects.
            PICK_CONTACT_REQUEST_CODE -> data?.data?.let { uri ->
                readContact(uri)?.let { createClient(it) }
            }
        }
    }

    companion object {
        const val TAG = "ClientsFragment"
        const val MODE_TAG = "MODE_TAG"
        const val CHANGE_CLIENT_TAG = "CHANGE_CLIENT_TAG"

        const val CREATE_CLIENT_REQUEST_CODE = 1
        const val CLIENT_DETAILS_REQUEST_CODE = 2
        const val PICK_CONTACT_REQUEST_CODE = 3

        /**
         * Pass the mode the host needs: 0, 1 or 2, as described on the class.
         */
        fun newInstance(mode: Int): ClientsFragment {
            val fragment = ClientsFragment()
            val bundle = Bundle()
            bundle.putInt(MODE_TAG, mode)
            fragment.arguments = bundle
            return fragment
        }
    }
}
