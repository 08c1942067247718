package com.brarelin.beauty.ui.clients

import android.app.Activity
import android.content.Intent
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
import com.brarelin.beauty.ui.clients.list.ClientsActivity
import com.brarelin.beauty.ui.clients.list.ClientsFragment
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

    private fun open(intent: Intent = ClientsActivity.newIntent(context)) =
        Robolectric.buildActivity(ClientsActivity::class.java, intent).setup().get()

    private fun list(screen: Activity) = screen.findViewById<RecyclerView>(R.id.clientsRecyclerView)

    @Test
    fun searchFiltersByNameOrPhone() {
        ScreenKit.client("Anna", "+111")
        ScreenKit.client("Bob", "+222")
        val screen = open()
        waitUntil { list(screen).adapter!!.itemCount == 2 }

        screen.findViewById<EditText>(R.id.searchEditText).setText("22")

        assertEquals(listOf("Bob"), ScreenKit.rows(list(screen)).map { it.findViewById<TextView>(R.id.name).text.toString() })
    }

    @Test
    fun pickModeReturnsTheTappedClient() {
        val bob = ScreenKit.client("Bob", "+222")
        val screen = open(ClientsActivity.newIntent(context, 2))

        ScreenKit.tapRow(list(screen), 0)

        assertTrue(screen.isFinishing)
        assertEquals(bob.id, (shadowOf(screen).resultIntent.getSerializableExtra(ClientsFragment.CHANGE_CLIENT_TAG) as Client).id)
    }

    @Test
    fun contactBecomesClientWithCleanedPhoneAndKnownPhoneIsRefused() {
        ScreenKit.client("Anna", "+111")
        val fragment = open().supportFragmentManager.findFragmentByTag(ClientsFragment.TAG) as ClientsFragment
        waitUntil { fragment.viewModel.clients != null }

        val results = mutableListOf<Result<Client>>()
        fragment.viewModel.createClient("Eve", "+48 (555) 12-34", null).observe(fragment.viewLifecycleOwner) { results += it }
        fragment.viewModel.createClient("Anna again", "+1 11", null).observe(fragment.viewLifecycleOwner) { results += it }
        waitUntil { results.size == 2 }

        assertEquals("+485551234", io { clientDao.getAll() }.single { it.name == "Eve" }.phone)
        assertEquals(context.getString(R.string.client_exist), results.single { it.data == null }.errorMessage)
    }
}
