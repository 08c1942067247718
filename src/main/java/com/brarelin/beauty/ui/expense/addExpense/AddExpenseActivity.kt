/*
 * Hosts the add-expense screen: the activity places an AddExpenseFragment in its container, and
 * the companion gives the result extra key and a launch intent.
 */
package com.brarelin.beauty.ui.expense.addExpense

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.brarelin.beauty.R

class AddExpenseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_expense)
        // After recreation the fragment manager restores the existing fragment, so adding only on
        // first creation avoids a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment_container,
                AddExpenseFragment.newInstance(),
                AddExpenseFragment.TAG,
            ).commit()
    }

    companion object {
        const val ADDED_EXPENSE = "ADDED_EXPENSE"

        fun newIntent(context: Context) = Intent(context, AddExpenseActivity::class.java)
    }
}
