/*
 * Shows a time picker in 24-hour mode and hands each hour and minute the user picks to the
 * onTimeSelected callback. onCreateView inflates the binding first, and onActivityCreated, which
 * runs after it, configures the picker and attaches the listener.
 */
package com.brarelin.beauty.ui.appointments.create.time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.brarelin.beauty.databinding.TimeFragmentBinding

class TimeFragment : Fragment() {
    private lateinit var binding: TimeFragmentBinding
    /**
     * Set by the host; the default ignores both values, so picks go nowhere until it is replaced.
     */
    var onTimeSelected: (Int, Int) -> Unit = {_, _ -> }
    private lateinit var viewModel: TimeViewModel

    companion object {
        fun newInstance(): TimeFragment {
            return TimeFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TimeFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(TimeViewModel::class.java)
        binding.timePicker.setIs24HourView(true)
        binding.timePicker.setOnTimeChangedListener { _, hour, minute ->
            onTimeSelected(hour, minute)
        }
    }
}
