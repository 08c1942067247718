/*
 * Binds ProfileMenuItem rows into a RecyclerView, showing each row's title, description and icon,
 * and passes the tapped item to itemClick. The list is public and mutable, so callers that change
 * it must notify the adapter themselves.
 */
package com.brarelin.beauty.ui.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brarelin.beauty.databinding.ItemRecyclerProfileMenuBinding

class ProfileMenuAdapter(
    var data: MutableList<ProfileMenuItem>,
    var itemClick: (ProfileMenuItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind uses it to load an
     * icon.
     */
    lateinit var context: Context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return EntityHolder(
            ItemRecyclerProfileMenuBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int =
        data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EntityHolder).showEntity(data[position])
    }

    inner class EntityHolder(var binding: ItemRecyclerProfileMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun showEntity(profileMenuItem: ProfileMenuItem) {
            binding.menuName.text = profileMenuItem.title
            binding.menuDescription.text = profileMenuItem.description
            binding.menuIcon.setImageDrawable(
                ContextCompat.getDrawable(context, profileMenuItem.iconRes)
            )
            // The item is looked up by adapterPosition at click time rather than captured at bind,
            // so a tap resolves against the current list contents.
            itemView.setOnClickListener { itemClick(data[adapterPosition]) }
        }
    }
}
