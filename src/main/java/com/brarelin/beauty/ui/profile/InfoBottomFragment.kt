/*
 * Shows a bottom sheet with a title and one or two buttons, configured only through the arguments
 * bundle that newInstance builds. onViewCreated reads those arguments, applies cancelability and
 * hides the negative button when no text for it was given. Both buttons post a fragment result
 * under the request key TAG and then dismiss the sheet. The result carries POSITIVE_CLICK or
 * NEGATIVE_CLICK set to true, so a listener registered for TAG tells the two clicks apart by which
 * key is present.
 */
package com.brarelin.beauty.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brarelin.beauty.databinding.FragmentInfoBottomBinding
import java.text.SimpleDateFormat
import java.util.Locale

class InfoBottomFragment : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "InfoBottomFragment"
        const val TITLE = "TITLE"
        const val POSITIVE_BUTTON_TEXT = "POSITIVE_BUTTON_TEXT"
        const val NEGATIVE_BUTTON_TEXT = "NEGATIVE_BUTTON_TEXT"
        const val IS_CANCELABLE = "IS_CANCELABLE"
        const val POSITIVE_CLICK = "POSITIVE_CLICK"
        const val NEGATIVE_CLICK = "NEGATIVE_CLICK"

        /**
         * Null button texts are stored as null entries. A null positive text leaves the layout's
         * own button text, and a null negative text hides that button.
         */
        fun newInstance(
            title: String, positiveButtonText: String? = null,
            negativeButtonText: String? = null, isCancelable: Boolean = true
        ) = InfoBottomFragment().apply {
            arguments = bundleOf(
                TITLE to title, POSITIVE_BUTTON_TEXT to positiveButtonText,
                NEGATIVE_BUTTON_TEXT to negativeButtonText, IS_CANCELABLE to isCancelable
            )
        }
    }

    private lateinit var binding: FragmentInfoBottomBinding
    var title: String? = null
    var okClick: (() -> Unit) = {}
    var simpleDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    var timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Lazy, so the arguments are first read when onViewCreated uses these.
     */
    val positiveButtonText by lazy { arguments?.getString(POSITIVE_BUTTON_TEXT) }
    val negativeButtonText by lazy { arguments?.getString(NEGATIVE_BUTTON_TEXT) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentInfoBottomBinding.inflate(inflater).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to cancelable when the arguments or the flag are missing.
        isCancelable = arguments?.getBoolean(IS_CANCELABLE, true) ?: true
        title = arguments?.getString(TITLE, "")
        binding.titleText.text = title

        positiveButtonText?.let {
            binding.positiveButton.text = it
        }
        // For example, newInstance("Delete?") gives a sheet with only the positive button, while
        // adding negativeButtonText = "No" shows both.
        negativeButtonText?.let {
            binding.negativeButton.visibility = View.VISIBLE
            binding.negativeButtonText.text = it
        } ?: run {
            binding.negativeButton.visibility = View.GONE
        }

        binding.positiveButton.setOnClickListener {
            // Only the clicked button's key is put in the bundle. Closing a cancelable sheet
            // without pressing a button posts no result at all.
            setFragmentResult(TAG, bundleOf(POSITIVE_CLICK to true))
            dismiss()
        }
        binding.negativeButton.setOnClickListener {
            setFragmentResult(TAG, bundleOf(NEGATIVE_CLICK to true))
            dismiss()
        }
    }

}
