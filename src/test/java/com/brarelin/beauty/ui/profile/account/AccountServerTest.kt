/*
 * Drives the account screen against a ServerReplacement that is started before each test and shut
 * down after it. An empty Profile is stored in Hawk under PROFILE first. signIn taps the sign-in
 * button and answers the started sign-in intent with a Google account carrying an id token the
 * server either accepts or refuses, then waits for the snackbar. sync taps the sync button and
 * waits for the view model's result. The tests then compare three things: the profile in Hawk, the
 * server's per-account records and call log, and the synced flags of the local rows.
 */
package com.brarelin.beauty.ui.profile.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.brarelin.beauty.R
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.io
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.stubs.ServerReplacement
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.orhanobut.hawk.Hawk
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountServerTest {

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own server
     * with empty accounts and an empty call list.
     */
    private val server = ServerReplacement()
    private lateinit var activity: AccountActivity

    @Before
    fun setUp() {
        initHost()
        server.start()
        // The profile is stored before the activity is created, so the screen starts with no
        // tokens; signInWorksWhileNoProfileIsStoredYet deletes it to cover the case where none
        // exists.
        Hawk.put("PROFILE", Profile())
        activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Read from Hawk on each access, so assertions see what the app last saved rather than a
     * cached copy.
     */
    private val profile get() = Hawk.get<Profile>("PROFILE")

    /**
     * Null until a snackbar is on screen; signIn uses this as its signal that sign-in has ended,
     * whether it succeeded or failed.
     */
    private fun snackbar() = activity.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

    /**
     * The default token comes from ServerReplacement.idToken for user 1001 named Anna; the refusal
     * test passes a plain string the server does not accept.
     */
    private fun signIn(idToken: String = ServerReplacement.idToken("1001", "Anna")) {
        activity.findViewById<View>(R.id.signInButton).performClick()
        val account = GoogleSignInAccount("anna@example.com", "Anna", idToken, "code-1")
        // The button starts an activity for a result. Its intent is taken from the queue and
        // answered with RESULT_OK and the account under GoogleSignIn.EXTRA_ACCOUNT, the way the
        // sign-in screen would answer.
        shadowOf(activity).receiveResult(
            shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, account)
        )
        waitUntil { snackbar() != null }
    }

    private fun sync() {
        activity.findViewById<View>(R.id.syncButton).performClick()
        // syncServicesData stays null until the sync ends, whether with data or with an error, so
        // the wait covers both outcomes.
        waitUntil { activity.viewModel.syncServicesData.value != null }
    }

    /**
     * Stores one service, one client and one appointment that points at the client and lists the
     * service, then returns all three so tests can look them up by id on the server.
     */
    private fun storeLocalRows(): Triple<NewService, Client, Appointment> {
        val service = NewService("service-1").apply { name = "Manicure"; price = 30.0; duration = 3_600_000 }
        val client = Client("client-1").apply { name = "Olga"; phone = "+10000000001" }
        val appointment = Appointment("appointment-1").apply { clientId = client.id; date = Date(); price = 30f }
        io {
            newServiceDao.insertOrUpdate(service)
            clientDao.insertOrUpdate(client)
            appointmentDao.insertFullAppointment(FullAppointment().apply {
                this.appointment = appointment
                manyServices = listOf(service)
            })
        }
        return Triple(service, client, appointment)
    }

    @Test
    fun signInStoresTheIssuedTokensAndName() {
        signIn()

        assertEquals("Auth success: Anna", snackbar())
        assertEquals("Anna", profile.name)
        // assertSame requires the stored access token to resolve to the very account object the
        // server keeps under the profile id, not just an equal one.
        assertSame(server.accounts[profile.id], server.accountOf(profile.accessToken!!))
        assertTrue(profile.refreshToken!!.isNotEmpty())
    }

    @Test
    fun signInWorksWhileNoProfileIsStoredYet() {
        Hawk.delete("PROFILE")

        signIn()

        assertEquals("Auth success: Anna", snackbar())
        assertEquals("Anna", profile.name)
    }

    @Test
    fun refusedSignInReportsFailureAndStoresNoTokens() {
        signIn(idToken = "not-a-google-token")

        assertTrue(snackbar()!!.startsWith("Auth failed"))
        assertNull(profile.accessToken)
    }

    @Test
    fun clientCreatedAfterSignInIsSentToTheServer() {
        signIn()

        // The client is created through the view model's repository instead of the UI. After
        // sign-in, this call must also send the client to the profile's account on the server and
        // mark the local row synced.
        val created = activity.viewModel.clientsRepository.createClient(Client("client-2").apply { name = "Vera" })
        waitUntil { created.value != null }

        assertEquals("Vera", server.accounts[profile.id]!!.customers["client-2"]?.name)
        io { assertTrue(clientDao.get("client-2")!!.isSynced) }
    }

    @Test
    fun syncSendsLocalServicesClientsAndAppointmentsAndMarksThemSynced() {
        signIn()
        val (service, client, appointment) = storeLocalRows()

        sync()

        assertEquals(true, activity.viewModel.syncServicesData.value!!.data)
        val account = server.accounts[profile.id]!!
        assertEquals("Manicure", account.services[service.id]!!.name)
        assertEquals("Olga", account.customers[client.id]!!.name)
        assertEquals(client.id, account.appointments[appointment.id]!!.clientId)
        // The appointment must arrive with the ids of its linked services, here only service-1.
        assertEquals(listOf(service.id), account.appointments[appointment.id]!!.servicesIds)
        io {
            assertTrue(newServiceDao.getAll().all { it.isSynced })
            assertTrue(clientDao.getAll().all { it.isSynced })
            assertTrue(appointmentDao.getOnlyAppointments().all { it.isSynced })
        }
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheCallRetried() {
        signIn()
        storeLocalRows()
        val expired = profile.accessToken!!
        // Only the access token is expired; the refresh token from sign-in stays valid.
        server.expire(expired)

        sync()

        assertEquals(true, activity.viewModel.syncServicesData.value!!.data)
        // The first services call with the expired token gets 401. That must lead to exactly one
        // refresh and a retry of the same call, after which customers and appointments succeed
        // with the new token. "POST auth" is the sign-in call.
        assertEquals(
            listOf(
                "POST auth 200", "PUT master/sync/services 401", "POST refresh-tokens 200",
                "PUT master/sync/services 200", "PUT master/sync/customers 200", "PUT master/sync/appointments 200"
            ), server.calls
        )
        assertNotEquals(expired, profile.accessToken)
        assertSame(server.accounts[profile.id], server.accountOf(profile.accessToken!!))
    }

    @Test
    fun rejectedRefreshTokenFailsTheSyncAndMarksNothing() {
        signIn()
        storeLocalRows()
        server.expire(profile.accessToken!!)
        // The profile is saved again with a refresh token the server does not know, so the refresh
        // after the 401 is refused and the sync ends with an error.
        Hawk.put("PROFILE", profile.apply { refreshToken = "refresh-unknown" })

        sync()

        assertEquals("Refresh token is failed", activity.viewModel.syncServicesData.value!!.error!!.message)
        io { assertFalse(clientDao.getAll().any { it.isSynced }) }
    }
}
