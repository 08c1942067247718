/*
 * Binds a list of Client rows, with mode deciding how selection behaves. In mode 1 a tap selects
 * one client and clears the previous one. In mode 2 checkmarks are shown but taps do not change
 * them, and any other mode hides them. Selection is kept in each Client's selected flag plus
 * selectedClient, and setNewData re-applies it to a replacement list.
 */
package com.brarelin.beauty.ui.clients.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brarelin.beauty.R
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.databinding.ItemRecyclerClientBinding

class ClientsRecyclerAdapter(
    var mode : Int,
    var data: List<Client>,
    var itemClick: (client: Client, typeClick: Int) -> Unit,
    var infoClick: (client: Client) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set when the first holder is created; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Last client picked in mode 1; used to clear its checkmark and to restore the selection after
     * setNewData.
     */
    var selectedClient : Client? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding = DataBindingUtil.inflate<ItemRecyclerClientBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_recycler_client,
                parent,
                false)
        return EntityHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates EntityHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EntityHolder).showEntity(data[position])
    }

    inner class EntityHolder(var binding: ItemRecyclerClientBinding) : RecyclerView.ViewHolder(binding.root) {
        fun showEntity(client: Client) {
            binding.viewModel = client
            binding.executePendingBindings()
            itemView.setOnClickListener {
                // Order matters: the old selection is looked up through selectedClient before it
                // is overwritten. For example, if A is selected and B is tapped, B becomes true,
                // A's row is found by id, set false and refreshed, and then selectedClient becomes
                // B. Tapping an already selected row only reports the click.
                if (!client.selected && mode == 1){
                    client.selected = !client.selected
                    changeSelectedView(client)
                    notifyPreviousSelectedClient(client)
                    selectedClient = client
                }
                // The current mode is passed as the click type.
                itemClick.invoke(data[adapterPosition], mode)
            }
            binding.info.setOnClickListener {
                infoClick.invoke(data[adapterPosition])
            }
            binding.info.setImageResource(R.drawable.ic_info_blue)
            if (!client.phone.isNullOrEmpty()){
                binding.phone.visibility = View.VISIBLE
                binding.phone.text = client.phone
            } else binding.phone.visibility = View.GONE
            if (!client.instaLink.isNullOrEmpty()){
                binding.insta.visibility = View.VISIBLE
                // The stored handle has no "@", so it is added for display only.
                binding.insta.text = "@"+client.instaLink
            } else binding.insta.visibility = View.GONE
            changeSelectedView(client)
        }

        private fun changeSelectedView(client: Client) {
            if (mode == 1 || mode == 2){
                binding.selectImage.visibility = View.VISIBLE
                if (client.selected) binding.selectImage.setImageResource(R.drawable.ic_check)
                else binding.selectImage.setImageResource(R.drawable.ic_uncheck)
            } else binding.selectImage.visibility = View.GONE
        }

        private fun notifyPreviousSelectedClient(newSelectedClient: Client) {
            selectedClient?.let {
                data.forEachIndexed { i, client ->
                    if (client.id == it.id) {
                        client.selected = false
                        notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * Only the entry whose id matches the remembered selection is marked; the flags of other
     * entries stay as they arrived.
     */
    fun setNewData(newData: List<Client>) {
        data = newData
        selectedClient?.let {selected ->
            newData.onEach {
                if (it.id == selected.id) it.selected = true
            }
        }
    }
}
