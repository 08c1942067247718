/*
 * Checks the appointment-start reminder scheduled through WorkManager as unique work named by the
 * appointment id. setUp stores a default Profile under "PROFILE" and creates the appointment
 * through CreateAppointmentActivity, which enqueues the reminder. The tests then read the work's
 * state and WorkSpec to check its delay, its cancellation by deleting the appointment or turning
 * reminders off, and the notification the worker posts. appointmentId must be read only after
 * setUp has finished creating the appointment.
 */
package com.brarelin.beauty.notifications

import android.app.NotificationManager
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.brarelin.beauty.R
import com.brarelin.beauty.ScreenKit
import com.brarelin.beauty.TestSupport.context
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.ui.appointments.create.CreateAppointmentActivity
import com.brarelin.beauty.ui.appointments.details.AppointmentDetailsActivity
import com.brarelin.beauty.ui.notifications.NotificationsActivity
import com.google.common.util.concurrent.Futures
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.util.Calendar
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AppointmentReminderTest {

    private lateinit var creation: CreateAppointmentActivity
    /**
     * Read from the view model on each access; the unique work is looked up by this id.
     */
    private val appointmentId get() = creation.viewModel.appointment.id

    /** Creates an appointment two hours ahead, the lead being Profile's default 60 minutes. */
    @Before
    fun setUp() {
        initHost()
        Hawk.put("PROFILE", Profile())
        val client = ScreenKit.client("Anna")
        val service = ScreenKit.service("Manicure")
        val start = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }
        creation = Robolectric.buildActivity(
            CreateAppointmentActivity::class.java, CreateAppointmentActivity.newIntent(context, LocalDate.now())
        ).setup().get()
        creation.viewModel.apply {
            selectedServices = listOf(service)
            selectedClient = client
            setDate(start[Calendar.YEAR], start[Calendar.MONTH], start[Calendar.DAY_OF_MONTH])
            setTime(start[Calendar.HOUR_OF_DAY], start[Calendar.MINUTE])
        }
        // Jumps straight to pager page 3 so the next-card click acts on it; the wait below
        // requires that click to finish the activity.
        creation.findViewById<ViewPager>(R.id.viewPager).currentItem = 3
        creation.findViewById<View>(R.id.nextCreateAppointmentCard).performClick()
        waitUntil { creation.isFinishing }
    }

    /**
     * get blocks until WorkManager answers, so callers receive the work infos synchronously.
     */
    private fun reminders(): List<WorkInfo> = WorkManager.getInstance(context).getWorkInfosForUniqueWork(appointmentId).get()

    /**
     * Reads the internal WorkSpec on the IO dispatcher, away from the test thread; single asserts
     * that exactly one reminder is stored for the appointment.
     */
    private fun reminderSpec(): WorkSpec = runBlocking(Dispatchers.IO) {
        WorkManagerImpl.getInstance(context).workDatabase.workSpecDao().getWorkSpec(reminders().single().id.toString())
    }

    @Test
    fun reminderIsDueAnHourAheadAndDeletingTheAppointmentCancelsIt() {
        assertEquals(WorkInfo.State.ENQUEUED, reminders().single().state)
        // initialDelay is in milliseconds, so dividing by 60000 gives minutes: two hours ahead
        // minus the 60-minute lead is about 60. The 1.5-minute tolerance absorbs the time between
        // computing the start and enqueueing the work.
        assertEquals(60.0, reminderSpec().initialDelay / 60_000.0, 1.5)

        // The repository's result exposes a value that is null until the deletion completes; the
        // reminder is then expected to remain listed with state CANCELLED.
        val deleted = creation.viewModel.appointmentRepository.deleteAppointment(FullAppointment().apply { appointment = creation.viewModel.appointment })
        waitUntil { deleted.value != null }

        assertEquals(WorkInfo.State.CANCELLED, reminders().single().state)
    }

    @Test
    fun turningRemindersOffCancelsThem() {
        // Clicking the switch must both cancel the reminder and store the flag as false in the
        // Hawk profile.
        val settings = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()

        settings.findViewById<View>(R.id.appointmentStartSwitcher).performClick()
        waitUntil { reminders().single().state == WorkInfo.State.CANCELLED }

        assertFalse(Hawk.get<Profile>("PROFILE").appointmentStartNotificationEnabled)
    }

    @Test
    fun reminderWorkPostsNotificationOpeningTheAppointment() {
        val spec = reminderSpec()
        // Direct executors run every task inline, so doWork below runs synchronously on the test
        // thread; the progress and foreground updaters just return completed futures.
        val parameters = WorkerParameters(
            UUID.fromString(spec.id), spec.input, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            { it.run() }, WorkManagerTaskExecutor { it.run() }, WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() }
        )
        // The default factory builds the worker class named in the stored spec by reflection, with
        // the spec's input data, so this runs the same worker WorkManager would.
        val worker = WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(context, spec.workerClassName, parameters) as Worker

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Robolectric's pending-intent shadow keeps the intents that would be sent; the last one
        // must open the details screen with this appointment's id.
        val opened = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(AppointmentDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(appointmentId, opened.getStringExtra(AppointmentDetailsActivity.APPOINTMENT_ID))
    }
}
