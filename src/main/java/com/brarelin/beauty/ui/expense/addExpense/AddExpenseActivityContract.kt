/*
 * Launches AddExpenseActivity with no input and reads back the Expense returned under the
 * ADDED_EXPENSE extra.
 */
package com.brarelin.beauty.ui.expense.addExpense

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.result.contract.ActivityResultContract

import com.brarelin.beauty.database.tables.Expense

class AddExpenseActivityContract : ActivityResultContract<Unit, Expense>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, AddExpenseActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Expense {
        // The typed getParcelableExtra exists from API 33, and older versions use the untyped one.
        // A missing intent or extra yields Expense.empty(), and since resultCode is not read, a
        // cancelled launch also gives the empty expense.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(AddExpenseActivity.ADDED_EXPENSE, Expense::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<Expense>(AddExpenseActivity.ADDED_EXPENSE)
        } ?: Expense.empty()
    }
}
