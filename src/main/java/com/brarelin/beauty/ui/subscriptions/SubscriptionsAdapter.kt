/*
 * Shows a list of SubsItem rows, each with an icon, title, description and in-progress state. Taps
 * on a row are passed to the itemClick callback with that row's item.
 */
package com.brarelin.beauty.ui.subscriptions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarelin.beauty.databinding.ItemRecyclerSubscriptionBinding

class SubscriptionsAdapter(
        var data: List<SubsItem>,
        var itemClick: (SubsItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, so reading it before any holder exists throws.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return EntityHolder(ItemRecyclerSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = data.size

    /**
     * The cast holds because onCreateViewHolder only creates EntityHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EntityHolder).showEntity(data[position])
    }

    inner class EntityHolder(var binding: ItemRecyclerSubscriptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun showEntity(subsItem: SubsItem) {
            binding.let {
                // A row in progress shows its label and disables its title and description.
                it.inProgressLabel.visibility = if (subsItem.inProgress) View.VISIBLE else View.GONE
                it.title.isEnabled = !subsItem.inProgress
                it.description.isEnabled = !subsItem.inProgress
                it.title.text = subsItem.title
                it.description.text = subsItem.description
                it.icon.setImageResource(subsItem.iconRes)
                // The item is looked up by position at click time, not captured at bind.
                itemView.setOnClickListener {
                    itemClick(data[absoluteAdapterPosition])
                }
            }
        }
    }

}
