/*
 * Shows a bottom sheet with a wheel of five fixed reminder lead times and hands the chosen one to
 * onTimeIntervalPicked when OK is pressed. timeInterval tracks the wheel's current entry. It is
 * seeded from the preselected index and updated on every scroll. The caller sets the callback
 * after newInstance and before show.
 */
package com.brarelin.beauty.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brarelin.beauty.databinding.FragmentPickerBinding
import com.brarelin.beauty.utils.MetricsUtils

class NotificationsTimePickerFragment : BottomSheetDialogFragment() {

    private var timeInterval: TimeInterval? = null

    private lateinit var binding: FragmentPickerBinding

    /**
     * The default does nothing, so if no callback is assigned, OK only dismisses the sheet.
     */
    var onTimeIntervalPicked: (timeInterval: TimeInterval) -> Unit = {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPickerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Minutes run from 15 up to 1440, which is one day, and each label comes from
        // MetricsUtils.
        val times = listOf(
            TimeInterval(15, MetricsUtils.getDurationLabel(15, requireContext())),
            TimeInterval(30, MetricsUtils.getDurationLabel(30, requireContext())),
            TimeInterval(60, MetricsUtils.getDurationLabel(60, requireContext())),
            TimeInterval(120, MetricsUtils.getDurationLabel(120, requireContext())),
            TimeInterval(1440, MetricsUtils.getDurationLabel(1440, requireContext())))
        // Labels keep the order of times, so wheel index i always means times[i].
        val data = times.map { it.timeLabel }.toTypedArray()

        binding.picker.apply {
            // With minValue left at 0, valid indices are 0..4.
            maxValue = times.size - 1
            wrapSelectorWheel = false
            displayedValues = data
            // Index 2 preselects the 60 minute entry, so OK without scrolling saves 60 minutes.
            value = 2
            // This is set by hand because the listener below is attached after value is assigned.
            timeInterval = times[value]
            setOnValueChangedListener { _, _, newVal: Int ->
                timeInterval = times[newVal]
            }
        }

        binding.okButton.run {
            setOnClickListener {
                timeInterval?.let {
                    onTimeIntervalPicked.invoke(it)
                }
                this@NotificationsTimePickerFragment.dismiss()
            }
        }

    }

    companion object {
        const val TAG = "NotificationsTimePicker"
        fun newInstance() = NotificationsTimePickerFragment()
    }

    data class TimeInterval(var timeIntervalMinutes: Int, var timeLabel: String)
}
