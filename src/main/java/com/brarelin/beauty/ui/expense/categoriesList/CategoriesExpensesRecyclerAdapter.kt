/*
 * Binds a list of CategoryUiModel rows to item views with a single holder type. onCreateViewHolder
 * inflates a row binding and records the parent's context, and onBindViewHolder passes the model
 * at that position to the holder. The holder fills the text views and sets a click listener that
 * reports the model at the holder's position at the moment of the click.
 */
package com.brarelin.beauty.ui.expense.categoriesList

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarelin.beauty.databinding.ItemRecyclerCategoryExpenseBinding
import com.brarelin.beauty.utils.StringsUtils
import com.brarelin.beauty.utils.toMoney

class CategoriesExpensesRecyclerAdapter(
    var data: List<CategoryUiModel>,
    var onItemClick: (model: CategoryUiModel) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Set on the first onCreateViewHolder call, so reading it earlier throws.
    lateinit var context: Context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        val binding = ItemRecyclerCategoryExpenseBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return EntityHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EntityHolder).showEntity(data[position])
    }

    open inner class EntityHolder(var binding: ItemRecyclerCategoryExpenseBinding) : RecyclerView.ViewHolder(binding.root) {

        fun showEntity(category: CategoryUiModel) {
            // The cost is shown negated as money, with the currency symbol passed separately to
            // StringsUtils.initSmallerString.
            binding.costTextView.text = StringsUtils.initSmallerString("-${category.cost.toMoney()}", category.currencySymbol)
            binding.categoryTextView.text = category.name
            binding.percentTextView.text = category.percent
            binding.countTextView.text = category.count

            binding.container.setOnClickListener {
                // The item is looked up by the holder's current position, not by the category
                // bound here.
                onItemClick(data[adapterPosition])
            }
        }


    }

}
