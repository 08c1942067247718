/*
 * Shows a bottom sheet with two actions: picking a client from contacts or creating a new one.
 * Each click first dismisses the sheet, then runs the matching callback. The callbacks default to
 * no-ops, so the host must assign them after newInstance and before the user taps.
 */
package com.brarelin.beauty.ui.clients.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brarelin.beauty.databinding.FragmentCreateClientBottomBinding

class CreateClientBottomFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentCreateClientBottomBinding

    var selectFromContactsClick: () -> Unit = {}
    var createClientClick: () -> Unit = {}

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated without the container. The binding is set here so the listeners in
        // onViewCreated can use it.
        binding = FragmentCreateClientBottomBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fromContacts.setOnClickListener {
            dismiss()
            selectFromContactsClick()
        }

        binding.createClient.setOnClickListener {
            dismiss()
            createClientClick()
        }

    }

    companion object {
        const val TAG = "CreateClientBottomFragment"

        fun newInstance(): CreateClientBottomFragment {
            return CreateClientBottomFragment()
        }

        const val CLIENT_TAG = "CLIENT_TAG"
    }

}
