/*
 * Robolectric tests for the expense screens: the per-category summary of a date range, drilling
 * into a category to delete an expense, and adding expenses and categories. Each test seeds data
 * through ScreenKit or the DAOs after initHost and ScreenKit.reset, opens an activity, then polls
 * the views with waitUntil because data loads asynchronously. Rows are compared as the texts of
 * every TextView in each list item, in layout order. The range tests share start and the openRange
 * helper, so their seeded dates are chosen relative to the range it opens.
 */
package com.brarelin.beauty.expense

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brarelin.beauty.R
import com.brarelin.beauty.ScreenKit
import com.brarelin.beauty.ScreenKit.assertSnackbar
import com.brarelin.beauty.ScreenKit.at
import com.brarelin.beauty.TestSupport.context
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.io
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.ui.expense.ExpensesActivity
import com.brarelin.beauty.ui.expense.ExpensesActivityContract
import com.brarelin.beauty.ui.expense.ExpensesInput
import com.brarelin.beauty.database.tables.Expense
import com.brarelin.beauty.ui.expense.addExpense.AddExpenseActivity
import com.brarelin.beauty.ui.expense.addExpense.AddExpenseFragment
import com.brarelin.beauty.ui.expense.categoriesList.ExpenseCategoriesFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ExpensesTest {

    /**
     * Every range test is anchored here; the seeded expenses use day offsets from this date, and
     * openRange covers start through start plus 15 days.
     */
    private val start = LocalDate.now().minusMonths(1).withDayOfMonth(1)

    @Before
    fun setUp() {
        initHost()
        ScreenKit.reset()
    }

    /**
     * Walks the view tree depth-first in child order; any TextView subclass such as a Button
     * contributes its text, and views that are neither a TextView nor a group add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    /**
     * Only the item views the RecyclerView currently has attached are read, so each call returns
     * one text list per visible row, top to bottom.
     */
    private fun rows(activity: Activity, list: Int) =
        activity.findViewById<RecyclerView>(list).children.map { texts(it) }.toList()

    /**
     * Waits until the fragment with this tag exists and has a view, because bottom sheets are
     * shown through asynchronous fragment transactions; requireView then cannot fail.
     */
    private fun FragmentActivity.sheet(tag: String): View {
        waitUntil { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /**
     * setup drives the activity to resumed, so the list begins loading before the caller starts
     * waiting.
     */
    private fun openRange(): ExpensesActivity {
        val input = ExpensesInput(at(start, 0), at(start.plusDays(15), 0))
        val intent = ExpensesActivityContract().createIntent(context, input)
        return Robolectric.buildActivity(ExpensesActivity::class.java, intent).setup().get()
    }

    @Test
    fun expensesOfARangeAreGroupedPerCategoryWithSumsAndShares() {
        val materials = ScreenKit.category("Materials")
        val rent = ScreenKit.category("Rent")
        ScreenKit.expense(materials, 30f, at(start.plusDays(1), 10))
        ScreenKit.expense(materials, 20f, at(start.plusDays(4), 10))
        ScreenKit.expense(rent, 150f, at(start.plusDays(9), 10))
        ScreenKit.expense(rent, 500f, at(start.plusDays(20), 10))

        val screen = openRange()
        waitUntil { rows(screen, R.id.categoriesRecyclerView).size == 2 }

        assertEquals(
            listOf(listOf("Rent", "Expenses: 1", "-150 USD", "75%"), listOf("Materials", "Expenses: 2", "-50 USD", "25%")),
            rows(screen, R.id.categoriesRecyclerView)
        )
        assertEquals("Expenses \n-200 USD", screen.findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).title.toString())
    }

    @Test
    fun aRangeWhoseExpensesCostNothingListsItsCategory() {
        // With a total of zero, the category is still listed and its share is expected to read "<
        // 1%" rather than a computed percentage.
        ScreenKit.expense(ScreenKit.category("Materials"), 0f, at(start.plusDays(1), 10))

        val screen = openRange()
        waitUntil { rows(screen, R.id.categoriesRecyclerView).size == 1 }

        assertEquals(listOf(listOf("Materials", "Expenses: 1", "-0 USD", "< 1%")), rows(screen, R.id.categoriesRecyclerView))
    }

    @Test
    fun anExpenseWithoutACategoryIsListedUnderANamelessRow() {
        ScreenKit.expense(ScreenKit.category("Rent"), 150f, at(start.plusDays(9), 10))
        // Inserted straight through the DAO with a null category id, because the ScreenKit helper
        // is given a category; such an expense is expected to form a row with an empty name.
        io { expenseDao.insertOrUpdate(Expense(UUID.randomUUID().toString(), null, at(start.plusDays(2), 10), 50f)) }

        val screen = openRange()
        waitUntil { rows(screen, R.id.categoriesRecyclerView).size == 2 }

        assertEquals(
            listOf(listOf("Rent", "Expenses: 1", "-150 USD", "75%"), listOf("", "Expenses: 1", "-50 USD", "25%")),
            rows(screen, R.id.categoriesRecyclerView)
        )
    }

    @Test
    fun aPickedRangeKeepsItsDaysEitherSideOfUtc() {
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
            val rent = ScreenKit.category("Rent")
            ScreenKit.expense(rent, 30f, at(start.minusDays(1), 12))
            ScreenKit.expense(rent, 150f, at(start.plusDays(15), 12))
            for (picked in listOf("America/New_York", "Europe/Berlin")) {
                TimeZone.setDefault(TimeZone.getTimeZone(picked))
                val screen = openRange()
                waitUntil { screen.findViewById<View>(R.id.emptyText).visibility == View.VISIBLE }

                screen.findViewById<View>(R.id.dateTitle).performClick()
                // Waits for a date picker that has a view; single then also asserts that exactly
                // one picker was added. confirm_button is the Material date picker's own button
                // id.
                waitUntil { screen.supportFragmentManager.fragments.any { it is MaterialDatePicker<*> && it.view != null } }
                screen.supportFragmentManager.fragments.single { it is MaterialDatePicker<*> }.requireView()
                    .findViewById<View>(R.id.confirm_button).performClick()

                waitUntil { rows(screen, R.id.categoriesRecyclerView).size == 1 }
                assertEquals(listOf(listOf("Rent", "Expenses: 1", "-150 USD", "100%")), rows(screen, R.id.categoriesRecyclerView))
                val day = SimpleDateFormat("dd MMMM", Locale.getDefault())
                assertEquals(
                    day.format(at(start, 0)) + " - " + day.format(at(start.plusDays(15), 0)),
                    screen.findViewById<TextView>(R.id.dateTitle).text.toString()
                )
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun recreatedExpenseScreensKeepOneFragmentEach() {
        val intent = ExpensesActivityContract().createIntent(context, ExpensesInput(at(start, 0), at(start.plusDays(15), 0)))
        val list = Robolectric.buildActivity(ExpensesActivity::class.java, intent).setup().recreate().get()
        val add = Robolectric.buildActivity(AddExpenseActivity::class.java).setup().recreate().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, list.supportFragmentManager.fragments.count { it is ExpenseCategoriesFragment })
        assertEquals(1, add.supportFragmentManager.fragments.count { it is AddExpenseFragment })
    }

    @Test
    fun aCategoryListDeletesAnExpenseOnlyOnYes() {
        val materials = ScreenKit.category("Materials")
        val kept = ScreenKit.expense(materials, 30f, at(start.plusDays(1), 10))
        ScreenKit.expense(materials, 20f, at(start.plusDays(4), 10))
        ScreenKit.expense(ScreenKit.category("Rent"), 150f, at(start.plusDays(9), 10))
        val screen = openRange()
        waitUntil { rows(screen, R.id.categoriesRecyclerView).size == 2 }

        screen.findViewById<RecyclerView>(R.id.categoriesRecyclerView).getChildAt(1).performClick()
        waitUntil { screen.findViewById<RecyclerView>(R.id.expensesRecyclerView)?.childCount == 2 }
        val expenses = screen.findViewById<RecyclerView>(R.id.expensesRecyclerView)
        expenses.getChildAt(0).performClick()
        screen.sheet("InfoBottomFragment").findViewById<View>(R.id.negativeButton).performClick()
        waitUntil { screen.supportFragmentManager.findFragmentByTag("InfoBottomFragment") == null }
        // The widest bounds are used so the count covers every stored expense.
        assertEquals(3, io { expenseDao.getExpenses(0, Long.MAX_VALUE) }.size)

        expenses.getChildAt(0).performClick()
        screen.sheet("InfoBottomFragment").findViewById<View>(R.id.positiveButton).performClick()
        waitUntil { io { expenseDao.getExpenses(0, Long.MAX_VALUE) }.size == 2 }
        assertEquals(listOf(kept.id), io { expenseDao.getExpenses(0, Long.MAX_VALUE, materials.id) }.map { it.id })
        waitUntil { expenses.childCount == 1 }

        screen.onBackPressedDispatcher.onBackPressed()
        // getOrNull tolerates the moment when the list has fewer rows while it reloads after
        // returning from the detail list.
        waitUntil { rows(screen, R.id.categoriesRecyclerView).getOrNull(1)?.get(2) == "-30 USD" }
    }

    @Test
    fun addingAnExpenseNeedsACategoryAndACostThenStoresItUnderTheLastPickedCategory() {
        val screen = Robolectric.buildActivity(AddExpenseActivity::class.java).setup().get()
        val chips = screen.findViewById<ChipGroup>(R.id.categoriesChipGroup)
        waitUntil { chips.childCount > 0 }
        val save = screen.findViewById<View>(R.id.saveCard)

        save.performClick()
        assertSnackbar(screen, context.getString(R.string.empty_expense_category))

        // Switching the single-selection chips keeps the last picked one.
        val chip = chips.children.single { (it as Chip).text == "Materials" }
        // Picks Tools first, so the stored category proves the later click on Materials replaced
        // the earlier choice.
        chips.children.single { (it as Chip).text == "Tools" }.performClick()
        chip.performClick()
        save.performClick()
        assertSnackbar(screen, context.getString(R.string.empty_expense_cost))
        assertFalse(screen.isFinishing)

        screen.findViewById<EditText>(R.id.costText).setText("25.5")
        screen.findViewById<EditText>(R.id.commentText).setText("gel")
        save.performClick()
        waitUntil { screen.isFinishing }

        val stored = io { expenseDao.getExpenses(0, Long.MAX_VALUE) }.single()
        assertEquals(listOf<Any?>(25.5f, "gel", chip.tag), listOf(stored.cost, stored.description, stored.categoryId))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun aNewCategoryIsStoredAndSelected() {
        val screen = Robolectric.buildActivity(AddExpenseActivity::class.java).setup().get()
        val chips = screen.findViewById<ChipGroup>(R.id.categoriesChipGroup)
        waitUntil { chips.childCount > 0 }

        screen.findViewById<View>(R.id.categoryTitle).performClick()
        val sheet = screen.sheet("AddExpenseCategoryBottomFragment")
        val ok = sheet.findViewById<View>(R.id.okButton)
        assertFalse(ok.isEnabled)
        sheet.findViewById<EditText>(R.id.nameText).setText("Cleaning")
        assertTrue(ok.isEnabled)
        ok.performClick()

        waitUntil { chips.children.any { (it as Chip).text == "Cleaning" && it.isChecked } }
        val created = io { expenseCategoryDao.getAll() }.single { it.name == "Cleaning" }
        screen.findViewById<EditText>(R.id.costText).setText("40")
        screen.findViewById<View>(R.id.saveCard).performClick()
        waitUntil { screen.isFinishing }
        assertEquals(created.id, io { expenseDao.getExpenses(0, Long.MAX_VALUE) }.single().categoryId)
    }
}
