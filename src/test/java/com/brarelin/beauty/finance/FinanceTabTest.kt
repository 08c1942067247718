/*
 * Opens the finance tab of the main screen and checks its income, appointment, client and expense
 * figures for the current month against the previous one, then the income breakdown sheet.
 * Appointments and an expense are placed at fractions of the time elapsed since the month began,
 * so they are always in the past and within the current month whenever the test runs. Last month's
 * entries exist only as the basis for comparison.
 */
package com.brarelin.beauty.finance

import android.view.View
import android.widget.TextView
import com.brarelin.beauty.R
import com.brarelin.beauty.ScreenKit
import com.brarelin.beauty.ScreenKit.at
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.ui.finance.income.IncomeBottomFragment
import com.brarelin.beauty.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FinanceTabTest {

    @Before
    fun setUp() {
        initHost()
        ScreenKit.reset()
    }

    @Test
    fun pastAppointmentsAndExpensesOfTheMonthGiveItsFiguresAndIncomeSheet() {
        val monthStart = at(LocalDate.now().withDayOfMonth(1), 0).time
        val now = System.currentTimeMillis()
        val lastMonth = at(LocalDate.now().minusMonths(1).withDayOfMonth(15), 12)
        val anna = ScreenKit.client("Anna")
        ScreenKit.appointment(anna, lastMonth, price = 100f)
        // Income this month is 100 + 10 tip + 200 = 310 against 100 last month, so (310 - 100) /
        // 100 gives 210% more. The sheet's price alone is 300, giving 200% more, and its tips 10.
        // Anna already had an appointment last month, so only Olga counts as a new client.
        ScreenKit.appointment(anna, Date(monthStart + (now - monthStart) / 3), price = 100f, tips = 10f)
        ScreenKit.appointment(ScreenKit.client("Olga"), Date(monthStart + (now - monthStart) * 2 / 3), price = 200f)
        val materials = ScreenKit.category("Materials")
        ScreenKit.expense(materials, 50f, Date(monthStart + (now - monthStart) / 2))
        // The 70 expense last month is expected to be left out, so the tab shows only -50.
        ScreenKit.expense(materials, 70f, lastMonth)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.finance
        fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
        // Both texts fill in asynchronously, so the assertions wait for them.
        waitUntil { text(R.id.clientsInfo).isNotEmpty() && text(R.id.expenseValueText).isNotEmpty() }

        assertEquals("310 USD", text(R.id.incomeValueText))
        assertEquals("210% more than last month", text(R.id.incomeInfo))
        assertEquals("2 ", text(R.id.appointmentsValueText))
        assertEquals("2 Clients", text(R.id.clientsValueText))
        assertEquals("New clients: 1", text(R.id.clientsInfo))
        assertEquals("-50 USD", text(R.id.expenseValueText))

        main.findViewById<View>(R.id.incomeContainer).performClick()
        // The sheet's fields read as empty until the fragment and its view exist, so the wait
        // below can poll without a null check.
        fun sheetText(id: Int) = (main.supportFragmentManager.findFragmentByTag("IncomeBottomFragment") as IncomeBottomFragment?)
            ?.view?.findViewById<TextView>(id)?.text?.toString().orEmpty()
        waitUntil { sheetText(R.id.priceValueText).isNotEmpty() }
        assertEquals("300 USD", sheetText(R.id.priceValueText))
        assertEquals("200% more than last month", sheetText(R.id.priceInfo))
        assertEquals("10 USD", sheetText(R.id.tipsValueText))
    }
}
