/*
 * Launches ExpensesActivity with an ExpensesInput stored as an extra and ignores whatever the
 * activity returns.
 */
package com.brarelin.beauty.ui.expense

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class ExpensesActivityContract : ActivityResultContract<ExpensesInput, Unit>() {

    override fun createIntent(context: Context, input: ExpensesInput): Intent {
        return Intent(context, ExpensesActivity::class.java).apply {
            putExtra(EXPENSE_PARAMS, input)
        }
    }

    /**
     * The result is always Unit, whatever the result code or intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = Unit

    companion object {
        /**
         * ExpensesActivity reads the extra back under this same key.
         */
        val EXPENSE_PARAMS = "EXPENSE_PARAMS"
    }
}
