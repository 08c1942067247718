/*
 * Covers the clients list screen: search by name or phone, pick mode returning the tapped client,
 * the info sheet's call action, and creating a client from a contact. PhoneRows is registered
 * under the contacts authority and answers every query with one fixed row, so whatever URI the
 * picker result carries resolves to that row. The last test then calls the view model directly to
 * check that a phone already in use is refused.
 */
package com.brarelin.beauty.ui.clients

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarelin.beauty.R
import com.brarelin.beauty.ScreenKit
import com.brarelin.beauty.TestSupport.context
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.io
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.ui.clients.list.ClientActionBottomFragment
import com.brarelin.beauty.ui.clients.list.ClientsActivity
import com.brarelin.beauty.ui.clients.list.ClientsFragment
import com.brarelin.beauty.ui.clients.list.CreateClientBottomFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClientsFragmentTest {

    @Before
    fun setUp() {
        initHost()
        ScreenKit.reset()
    }

    /**
     * The default intent opens the plain list; a test passes its own intent to open pick mode.
     */
    private fun open(intent: Intent = ClientsActivity.newIntent(context)) =
        Robolectric.buildActivity(ClientsActivity::class.java, intent).setup().get()

    private fun list(screen: Activity) = screen.findViewById<RecyclerView>(R.id.clientsRecyclerView)

    @Test
    fun searchFiltersByNameOrPhone() {
        ScreenKit.client("Anna", "+111")
        ScreenKit.client("Bob", "+222")
        val screen = open()
        // Filtering only starts once both rows have loaded.
        waitUntil { list(screen).adapter!!.itemCount == 2 }

        // "22" matches the second client's phone and neither name, so one row should remain.
        screen.findViewById<EditText>(R.id.searchEditText).setText("22")

        assertEquals(listOf("Bob"), ScreenKit.rows(list(screen)).map { it.findViewById<TextView>(R.id.name).text.toString() })
    }

    @Test
    fun pickModeReturnsTheTappedClient() {
        val bob = ScreenKit.client("Bob", "+222")
        // Passing 2 opens the mode in which a tap finishes the screen with a result, as the
        // asserts show.
        val screen = open(ClientsActivity.newIntent(context, 2))

        ScreenKit.tapRow(list(screen), 0)

        assertTrue(screen.isFinishing)
        // The tapped client comes back as a Serializable extra under CHANGE_CLIENT_TAG.
        assertEquals(bob.id, (shadowOf(screen).resultIntent.getSerializableExtra(ClientsFragment.CHANGE_CLIENT_TAG) as Client).id)
    }

    @Test
    fun callFromTheInfoSheetOfAClientWithoutPhoneOpensAnEmptyDialer() {
        // Seeded without a phone.
        ScreenKit.client("Bob")
        val screen = open()
        val fragment = screen.supportFragmentManager.findFragmentByTag(ClientsFragment.TAG) as ClientsFragment
        waitUntil { list(screen).adapter!!.itemCount == 1 }

        ScreenKit.rows(list(screen)).single().findViewById<View>(R.id.info).performClick()
        // The sheet is a child fragment of the list fragment, so it is looked up through
        // childFragmentManager.
        waitUntil { fragment.childFragmentManager.findFragmentByTag(ClientActionBottomFragment.TAG)?.view != null }
        fragment.childFragmentManager.findFragmentByTag(ClientActionBottomFragment.TAG)!!.requireView()
            .findViewById<View>(R.id.phoneCard).performClick()

        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // A client without a phone gives a bare "tel:" URI.
        assertEquals("tel:", dial.data.toString())
    }

    /** The contacts app's phone rows, as its picker hands one back. */
    class PhoneRows : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the URI, selection, args and sort order. It returns one row holding just the
         * requested columns, in projection order, with null for any column not in the map; a null
         * projection makes projection!! throw.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply {
                // The number carries spaces, parentheses and a hyphen so the test can check that
                // they are stripped.
                val eve = mapOf(Phone.CONTACT_ID to 42L, Phone.DISPLAY_NAME to "Eve", Phone.NUMBER to "+48 (555) 12-34")
                addRow(projection!!.map { eve[it] })
            }
        /**
         * Writes and type lookups are inert; only query is used.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun pickedContactBecomesClientWithCleanedPhoneAndContactUriAndKnownPhoneIsRefused() {
        ScreenKit.client("Anna", "+111")
        // Registering under ContactsContract.AUTHORITY routes this test's contact queries to
        // PhoneRows.
        Robolectric.setupContentProvider(PhoneRows::class.java, ContactsContract.AUTHORITY)
        val screen = open()
        val fragment = screen.supportFragmentManager.findFragmentByTag(ClientsFragment.TAG) as ClientsFragment
        // The list must be loaded before creating, so the later duplicate check has the existing
        // client to compare against.
        waitUntil { fragment.viewModel.clients != null }

        screen.findViewById<View>(R.id.createBottomButton).performClick()
        waitUntil { fragment.childFragmentManager.findFragmentByTag(CreateClientBottomFragment.TAG)?.view != null }
        fragment.childFragmentManager.findFragmentByTag(CreateClientBottomFragment.TAG)!!.requireView()
            .findViewById<View>(R.id.fromContacts).performClick()
        // peek leaves the record in place; its intent's data is the URI the picker was opened
        // with.
        val pick = shadowOf(screen).peekNextStartedActivityForResult().intent
        // Appends "7" as a row id; PhoneRows ignores it and returns its fixed row.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(pick.data, "7")))
        waitUntil { io { clientDao.getAll() }.any { it.name == "Eve" } }

        val eve = io { clientDao.getAll() }.single { it.name == "Eve" }
        // "+48 (555) 12-34" becomes "+485551234": spaces, parentheses and hyphen are dropped and
        // the plus is kept.
        assertEquals("+485551234", eve.phone)
        // The image URI is built from CONTACT_ID 42 in the row, not from the picked row id 7.
        assertEquals(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 42).toString(), eve.imageUrl)

        val results = mutableListOf<Result<Client>>()
        // "+1 11" matches the existing "+111" once its space is dropped, so the result should
        // carry client_exist.
        fragment.viewModel.createClient("Anna again", "+1 11", null).observe(fragment.viewLifecycleOwner) { results += it }
        waitUntil { results.size == 1 }
        assertEquals(context.getString(R.string.client_exist), results.single().errorMessage)
    }
}
