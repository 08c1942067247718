/*
 * Lets the user turn appointment start reminders on or off and choose how long before the
 * appointment they fire. The initial switch state and time label are read from viewModel.profile,
 * and each change the user makes is passed to the view model. The time row opens
 * NotificationsTimePickerFragment, whose callback both saves the minutes and rewrites the label.
 */
package com.brarelin.beauty.ui.notifications

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.brarelin.beauty.R
import com.brarelin.beauty.databinding.ActivityNotificationsBinding
import com.brarelin.beauty.utils.MetricsUtils
import dagger.android.AndroidInjection
import javax.inject.Inject

class NotificationsActivity : AppCompatActivity() {

    @Inject
    lateinit var vmFactory: NotificationsViewModel.Factory

    lateinit var viewModel: NotificationsViewModel
    lateinit var binding: ActivityNotificationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // viewModel has to exist before initViews, which reads viewModel.profile.
        viewModel = ViewModelProvider(this, vmFactory).get(NotificationsViewModel::class.java)

        initViews()

        binding.appointmentNotificationTime.setOnClickListener {
            NotificationsTimePickerFragment.newInstance().apply {
                onTimeIntervalPicked = {
                    viewModel.changeAppointmentStartTime(it.timeIntervalMinutes)
                    this@NotificationsActivity.binding.timeText.text = "${this@NotificationsActivity.getString(R.string.notificate)} ${it.timeLabel}"
                }
            }.show(supportFragmentManager, NotificationsTimePickerFragment.TAG)
        }
    }

    private fun initViews() {

        binding.timeText.text = "${getString(R.string.notificate)} ${MetricsUtils.getDurationLabel(viewModel.profile.appointmentStartNotificationMinutes, this)}"
        // The checked state is set before the listener is attached, so showing the stored value
        // does not call setupAppointmentStartNotifications.
        binding.appointmentStartSwitcher.isChecked = viewModel.profile.appointmentStartNotificationEnabled

        binding.appointmentStartSwitcher.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setupAppointmentStartNotifications(isChecked)
        }
        binding.appointmentStartContainer.setOnClickListener {
            binding.appointmentStartSwitcher.isChecked = !binding.appointmentStartSwitcher.isChecked
        }
    }
}
