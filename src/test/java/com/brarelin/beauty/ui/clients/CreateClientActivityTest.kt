/*
 * Tests the client form in create and edit modes. Saving cleans the phone, stores the client and
 * returns it to the caller. An empty name or a phone containing letters is refused with a
 * snackbar. Deleting, once the dialog is confirmed, removes the client from a freshly opened list
 * screen. open() builds the activity from the given intent, and edit mode passes the existing
 * client in it.
 */
package com.brarelin.beauty.ui.clients

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brarelin.beauty.R
import com.brarelin.beauty.ScreenKit
import com.brarelin.beauty.ScreenKit.assertSnackbar
import com.brarelin.beauty.TestSupport.context
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.io
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.ui.clients.create.CreateClientActivity
import com.brarelin.beauty.ui.clients.list.ClientsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CreateClientActivityTest {

    private lateinit var screen: CreateClientActivity

    @Before
    fun setUp() {
        initHost()
        ScreenKit.reset()
    }

    private fun open(intent: Intent = CreateClientActivity.newIntent(context)) {
        screen = Robolectric.buildActivity(CreateClientActivity::class.java, intent).setup().get()
    }

    /**
     * setText fires any text watchers, just as typing would.
     */
    private fun type(id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)
    private fun save() = screen.findViewById<View>(R.id.saveCard).performClick()

    @Test
    fun formSavesClientWithCleanedPhone() {
        open()
        type(R.id.nameEditText, "Anna")
        // Expected to be stored as "+4855512345", with spaces, parentheses and hyphen removed.
        type(R.id.phoneEditText, "+48 (555) 123-45")
        type(R.id.instaEditText, "anna")
        save()
        waitUntil { screen.isFinishing }

        val stored = io { clientDao.getAll() }.single()
        assertEquals(listOf("Anna", "+4855512345", "anna"), listOf(stored.name, stored.phone, stored.instaLink))
        // The result intent carries the saved client, id included, under "CREATE_CLIENT_TAG".
        assertEquals(stored.id, (shadowOf(screen).resultIntent.getSerializableExtra("CREATE_CLIENT_TAG") as Client).id)
    }

    @Test
    fun saveWithEmptyNameShowsEmptyClientName() {
        open()
        // Nothing has been typed, so the name check refuses the save.
        save()
        assertSnackbar(screen, screen.getString(R.string.empty_client_name))
    }

    @Test
    fun editRefusesBadPhoneThenStoresTheNewName() {
        val anna = ScreenKit.client("Anna", "+111")
        open(CreateClientActivity.newIntent(context, anna))
        // Letters in the phone trigger error_phone, and the form stays open for the next attempt.
        type(R.id.phoneEditText, "12ab")
        save()
        assertSnackbar(screen, screen.getString(R.string.error_phone))

        // The same screen accepts new input after the refused save.
        type(R.id.phoneEditText, "+112")
        type(R.id.nameEditText, "Anna K")
        save()
        waitUntil { screen.isFinishing }

        // Reading by the original id shows that the edit updated the row rather than inserting a
        // new one.
        val stored = io { clientDao.get(anna.id) }!!
        assertEquals(listOf("Anna K", "+112"), listOf(stored.name, stored.phone))
    }

    @Test
    fun deleteHidesClientFromTheList() {
        val anna = ScreenKit.client("Anna", "+111")
        ScreenKit.client("Bob", "+222")
        open(CreateClientActivity.newIntent(context, anna))
        // Delete opens a confirmation dialog; its positive button confirms the deletion.
        screen.findViewById<View>(R.id.deleteButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { screen.isFinishing }
        // The result flags the deletion with a true boolean extra.
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra(CreateClientActivity.DELETE_CLIENT_TAG, false))

        // A new list activity reads storage afresh, so only the remaining client should be listed.
        val list = Robolectric.buildActivity(ClientsActivity::class.java, ClientsActivity.newIntent(context)).setup().get()
            .findViewById<RecyclerView>(R.id.clientsRecyclerView)
        // Rows load asynchronously, so this waits for at least one.
        waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals(listOf("Bob"), ScreenKit.rows(list).map { it.findViewById<TextView>(R.id.name).text.toString() })
    }
}
