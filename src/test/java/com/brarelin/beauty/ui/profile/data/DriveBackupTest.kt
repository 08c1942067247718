/*
 * Round-trips a backup through DriveReplacement. Rows are stored in the tables that tables()
 * reads, and a snapshot is taken. The upload action sends them to anna's drive, then all tables
 * are cleared. The download action must restore data equal to the snapshot. runAction opens a
 * fresh SyncDataActivity for each action and answers its account picker with anna. A second test
 * downloads for an account with no backup and expects the file-not-found toast, with the download
 * entry still shown.
 */
package com.brarelin.beauty.ui.profile.data

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brarelin.beauty.R
import com.brarelin.beauty.TestSupport.context
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.io
import com.brarelin.beauty.TestSupport.online
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.Category
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.Expense
import com.brarelin.beauty.database.tables.ExpenseCategory
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.stubs.DriveReplacement
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.orhanobut.hawk.Hawk
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DriveBackupTest {

    private val drive = DriveReplacement()
    /**
     * The account has neither an id token nor a server auth code. The assertion on drive.drives
     * shows its drive is keyed by "token-" plus the email.
     */
    private val anna = GoogleSignInAccount("anna@example.com", "Anna", null, null)

    @Before
    fun setUp() {
        initHost()
        drive.start()
        Hawk.put("PROFILE", Profile())
        online()
    }

    @After
    fun tearDown() = drive.shutdown()

    /** Taps a Drive action on a fresh screen and signs in with the account, as the picker would. */
    private fun runAction(action: Int, account: GoogleSignInAccount): SyncDataActivity {
        val activity = Robolectric.buildActivity(SyncDataActivity::class.java).setup().get()
        activity.findViewById<View>(action).performClick()
        // The picker may be started after the click returns. peek does not take the queued start,
        // so the test waits for it here and then takes it with nextStartedActivityForResult.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        shadowOf(activity).receiveResult(
            shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, account)
        )
        return activity
    }

    private fun storeLocalRows() = io {
        // A single fixed millisecond timestamp is used for every date, so restored values can be
        // compared exactly with the stored ones.
        val second = Date(1_700_000_000_000)
        categoryDao.insertOrUpdate(Category("category-1").apply { name = "Nails" })
        val service = NewService("service-1").apply { name = "Manicure"; price = 30.0; duration = 3_600_000; createdAt = second; updatedAt = second }
        newServiceDao.insertOrUpdate(service)
        val client = Client("client-1").apply { name = "Olga"; phone = "+10000000001"; createdAt = second; updatedAt = second }
        clientDao.insertOrUpdate(client)
        appointmentDao.insertFullAppointment(FullAppointment().apply {
            appointment = Appointment("appointment-1").apply {
                clientId = client.id; date = second; price = 30f; comment = "first visit"; createdAt = second; updatedAt = second
            }
            manyServices = listOf(service)
        })
        expenseCategoryDao.insertOrUpdate(ExpenseCategory("rent", "Rent", second))
        expenseDao.insertOrUpdate(Expense("expense-1", "March", second, 250f, "rent"))
    }

    /**
     * Picks chosen columns from the first four tables. Rows of the last three are compared whole,
     * so equality there rests on how those row types define equals. Expenses are read over 0 to
     * Long.MAX_VALUE so that every one is included.
     */
    private fun tables() = io {
        listOf(
            categoryDao.getAll().map { listOf(it.id, it.name) },
            clientDao.getAll().map { listOf(it.id, it.name, it.phone, it.createdAt, it.updatedAt) },
            newServiceDao.getAll().map { listOf(it.id, it.name, it.price, it.duration, it.createdAt) },
            appointmentDao.getOnlyAppointments().map { listOf(it.id, it.clientId, it.date, it.price, it.comment, it.state) },
            appointmentServiceDao.getAll(),
            expenseCategoryDao.getAll(),
            expenseDao.getExpenses(0, Long.MAX_VALUE)
        )
    }

    @Test
    fun backupUploadedToDriveRestoresTheSameDataOnEmptyStorage() {
        storeLocalRows()
        val stored = tables()

        val upload = runAction(R.id.uploadContainer, anna)
        waitUntil { upload.findViewById<View>(R.id.successDataContainer).visibility == View.VISIBLE }
        // The upload must leave exactly one file in anna's drive, named bbeauty_backup.json.
        assertEquals(listOf("bbeauty_backup.json"), drive.drives["token-anna@example.com"]!!.values.map { it.name })
        assertNotNull(Hawk.get<Profile>("PROFILE").lastBackupInfo)
        // No log line may contain the client's phone number.
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("+10000000001") })

        // Empties every table, so anything tables() returns afterwards can only have come from the
        // download.
        io { clearAllTables() }
        val download = runAction(R.id.downloadContainer, anna)
        waitUntil { shadowOf(download).resultIntent != null }

        // The default false makes the check fail if the extra is missing as well as if it is
        // false.
        assertTrue(shadowOf(download).resultIntent.getBooleanExtra(SyncDataContract.DATA_ARE_DOWNLOADED, false))
        assertEquals(stored, tables())
    }

    @Test
    fun restoreForAnAccountWithoutBackupShowsFileNotFound() {
        // Nothing was uploaded in this test, so anna's drive holds no backup to find.
        val download = runAction(R.id.downloadContainer, anna)
        waitUntil { ShadowToast.getLatestToast() != null }

        assertEquals(context.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, download.findViewById<View>(R.id.downloadContainer).visibility)
    }
}
