/*
 * Shows expenses as RecyclerView rows, each with its cost negated and joined with the currency
 * symbol by StringsUtils.initSmallerString, an optional description and the creation date.
 * onCreateViewHolder stores the parent's context and inflates the row binding. onBindViewHolder
 * passes the expense at that position to EntityHolder.showEntity. A row click reports the expense
 * at the holder's current position through onItemClick, and removeExpense removes one entry from
 * data and animates only that row out.
 */
package com.brarelin.beauty.ui.expense.expensesList

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brarelin.beauty.database.tables.Expense
import com.brarelin.beauty.databinding.ItemRecyclerExpenseBinding
import com.brarelin.beauty.utils.StringsUtils
import com.brarelin.beauty.utils.toMoney
import java.text.SimpleDateFormat
import java.util.Locale

class ExpensesRecyclerAdapter(
    var data: MutableList<Expense>,
    var currencySymbol: String? = "",
    var onItemClick: ((expense: Expense) -> Unit) = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Assigned in onCreateViewHolder, so it cannot be read before the first holder exists.
    lateinit var context: Context

    // One formatter is shared by every row and gives day.month.four-digit-year text.
    val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return EntityHolder(
            ItemRecyclerExpenseBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EntityHolder).showEntity(data[position])
    }

    fun removeExpense(expense: Expense) {
        // The expense must be in data, since removeAt is handed whatever indexOf returns; the
        // first equal element is the one removed.
        val index = data.indexOf(expense)
        data.removeAt(index)
        notifyItemRemoved(index)
    }

    inner class EntityHolder(var binding: ItemRecyclerExpenseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun showEntity(expense: Expense) {
            binding.costTextView.text =
                StringsUtils.initSmallerString(
                    ("-" + expense.cost?.toMoney()),
                    " " + currencySymbol
                )

            // The description view is hidden when the description is null or empty.
            binding.commentTextView.isVisible = !expense.description.isNullOrEmpty()
            binding.commentTextView.text = expense.description

            // When createdAt is null the date text is cleared, because a recycled holder would
            // otherwise keep the previous row's date.
            expense.createdAt?.let {
                binding.dateTextView.text = simpleDateFormat.format(it)
            } ?: kotlin.run { binding.dateTextView.text = "" }

            // The click reads data at adapterPosition instead of keeping the bound expense, so it
            // still matches the row after removals shift positions.
            binding.container.setOnClickListener {
                onItemClick.invoke(data[adapterPosition])
            }
        }
    }
}
