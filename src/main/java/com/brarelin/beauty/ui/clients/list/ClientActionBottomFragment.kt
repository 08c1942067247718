/*
 * Shows a bottom sheet with one client's phone and Instagram handle and opens the dialer or an
 * Instagram profile when their cards are tapped. The client travels as a serialized argument set
 * by newInstance and read back in onViewCreated, where the labels are filled in and the click
 * handlers are attached.
 */
package com.brarelin.beauty.ui.clients.list

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.databinding.FragmentClientBottomBinding

class ClientActionBottomFragment : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "ClientActionBottomFragment"
        const val CLIENT_TAG = "CLIENT_TAG"

        /**
         * Passing the client through arguments instead of a field keeps it after the system
         * re-creates the fragment; Client has to be Serializable for putSerializable.
         */
        fun newInstance(client: Client): ClientActionBottomFragment {
            return ClientActionBottomFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(CLIENT_TAG, client)
                }
            }
        }
    }

    private lateinit var binding: FragmentClientBottomBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClientBottomBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the fragment was built without newInstance; the labels then keep their layout
        // visibility.
        val client = arguments?.getSerializable(CLIENT_TAG) as Client?
        with(binding) {
            phoneCard.setOnClickListener {
                // A null phone becomes an empty number, so the dialer opens with nothing filled
                // in.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", client?.phone.orEmpty(), null)))
            }
            instaCard.setOnClickListener {
                openInstagram(client?.instaLink)
            }
            client?.let { client ->
                if (!client.instaLink.isNullOrEmpty()) {
                    insta.visibility = View.VISIBLE
                    insta.text = client.instaLink
                } else insta.visibility = View.GONE
                if (!client.phone.isNullOrEmpty()) {
                    phone.visibility = View.VISIBLE
                    phone.text = client.phone
                } else phone.visibility = View.GONE
            }
        }
    }

    fun openInstagram(instaUserName: String?) {
        val page = "https://www.instagram.com/$instaUserName"

        val uri = Uri.parse(page)
        val profileIntent = Intent(Intent.ACTION_VIEW, uri)
        // Pinning the package makes startActivity throw ActivityNotFoundException when the
        // Instagram app is absent, which the catch below handles.
        profileIntent.setPackage("com.instagram.android")
        try {
            startActivity(profileIntent)
        } catch (e: ActivityNotFoundException) {
            // Same URL without a package, so any installed app that views web links can take it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        }
    }

}
