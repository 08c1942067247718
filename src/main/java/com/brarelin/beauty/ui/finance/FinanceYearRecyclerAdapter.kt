/*
 * Renders each year string as a row. A tap parses the string at the holder's current adapter
 * position to an Int and passes it to selectYearClick.
 */
package com.brarelin.beauty.ui.finance

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarelin.beauty.databinding.ItemRecyclerFinanceYearBinding

class FinanceYearRecyclerAdapter(var data: MutableList<String>, var selectYearClick: (Int) -> Unit = {}) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding = ItemRecyclerFinanceYearBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EntityHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // The cast always succeeds because onCreateViewHolder only creates EntityHolder instances.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EntityHolder).showEntity(data[position])
    }

    inner class EntityHolder(var binding: ItemRecyclerFinanceYearBinding) : RecyclerView.ViewHolder(binding.root) {

        fun showEntity(year: String) {

            binding.yearText.text = year

            binding.yearText.setOnClickListener {
                // The year is read through adapterPosition at click time rather than from the
                // bound string, and toInt throws NumberFormatException on non-numeric entries.
                selectYearClick(data[adapterPosition].toInt())
            }

        }

    }
}
