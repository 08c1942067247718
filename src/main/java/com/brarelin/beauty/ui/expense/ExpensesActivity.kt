/*
 * Hosts the expense category list: it reads the ExpensesInput date range that
 * ExpensesActivityContract puts in the launching intent and hands it to a new
 * ExpenseCategoriesFragment. The fragment is added only on the first creation of the activity.
 */
package com.brarelin.beauty.ui.expense

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brarelin.beauty.R
import com.brarelin.beauty.ui.expense.categoriesList.ExpenseCategoriesFragment

class ExpensesActivity : AppCompatActivity() {

    /**
     * Lazy, so the intent is read on first use inside onCreate. API 33 and later use the typed
     * overload, older versions the deprecated one, and both give null when the extra is absent.
     */
    val params by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra<ExpensesInput>(ExpensesActivityContract.EXPENSE_PARAMS, ExpensesInput::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<ExpensesInput>(ExpensesActivityContract.EXPENSE_PARAMS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expenses)

        // On recreation the fragment manager restores the existing fragment itself, so adding it
        // again would stack a second copy in the container.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .add(
                R.id.fragment_container,
                ExpenseCategoriesFragment.newInstance(params),
                ExpenseCategoriesFragment.TAG
            )
            .commit()
    }
}
