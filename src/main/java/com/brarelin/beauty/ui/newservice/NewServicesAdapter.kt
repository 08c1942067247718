/*
 * Shows NewService rows in a RecyclerView, each with a formatted price and a selection indicator.
 * Tapping a row flips its selected flag, keeps selectedServices in step, then reports the tapped
 * item and mode through itemClick and the whole selection through serviceSelectedListener.
 * selectedServices outlives replacement of data, so setNewData can mark the returning items as
 * selected again. removeEntity and changeEntity find an item by id and notify only that row.
 */
package com.brarelin.beauty.ui.newservice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.R
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.databinding.ItemRecyclerNewServiceBinding
import com.brarelin.beauty.models.Profile

import java.text.DecimalFormat

class NewServicesAdapter(var mode: Int,
                         var data: MutableList<NewService>,
                         var serviceSelectedListener: (List<NewService>) -> Unit = {},
                         var itemClick: (NewService, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Set when the first view holder is created, so reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var context: Context
    var selectedServices = mutableSetOf<NewService>()
    // Read once from Hawk storage when the adapter is constructed, so a later change to the stored
    // profile does not reach the prices shown.
    var profile: Profile? = Hawk.get("PROFILE")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding = DataBindingUtil.inflate<ItemRecyclerNewServiceBinding>(LayoutInflater.from(parent.context), R.layout.item_recycler_new_service, parent, false)
        return EntityHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EntityHolder).showEntity(data[position])
    }

    // Swaps the list without notifying the RecyclerView, and re-flags items already in
    // selectedServices using NewService's own equality.
    fun setNewData(newData: MutableList<NewService>) {
        this.data = newData

        newData.forEach{
            if(selectedServices.contains(it))
                it.selected = true
        }
    }

    inner class EntityHolder(var binding: ItemRecyclerNewServiceBinding) : RecyclerView.ViewHolder(binding.root) {


        fun showEntity(newService: NewService) {
            binding.viewModel = newService
            binding.executePendingBindings()

            binding.price.text = buildPrice(newService.price, profile?.currencySymbol)

            itemView.setOnClickListener {


                // The flag is flipped before changeSelectedView reads it, so the indicator shows
                // the new state.
                newService.selected = !newService.selected

                changeSelectedView(newService)
                if(!newService.selected) {
                    selectedServices.remove(newService)
                }else {
                    selectedServices.add(newService)
                }

                itemClick(data[adapterPosition], mode)
                // Passes a copy, so the listener can keep it without seeing later changes to
                // selectedServices.
                serviceSelectedListener(selectedServices.toMutableList())
            }

            changeSelectedView(newService)
        }


        private fun buildPrice(price: Double?, currencySymbol:String?): String {

            // A null price gives an empty label. Otherwise 30.0 formats as "30" and 12.5 as
            // "12.5", each after the currency symbol and a space.
            if(price != null) {
                // Whole prices without decimals, others with up to two
                val format = if (price % 1.0 == 0.0) DecimalFormat("#") else DecimalFormat("#.##")
                return "$currencySymbol ${format.format(price)}"

            }
            return ""

        }

        private fun notifyPreviousSelectedService(selectedService: NewService?) {
            selectedService?.let {
                data.forEachIndexed { index, newService ->
                    if (newService.id == selectedService.id) {
                        newService.selected = false
                        notifyItemChanged(index)
                    }
                }
            }
        }

        private fun changeSelectedView(newService: NewService) {
            // In modes 1 and 2 the indicator is visible only while the item is unselected. In
            // every other mode it stays hidden.
            if (mode == 1 || mode == 2)
                if (newService.selected)
                    binding.selectedView.visibility = View.GONE
                else
                    binding.selectedView.visibility = View.VISIBLE
            else
                binding.selectedView.visibility = View.GONE
        }
    }


    fun removeEntity(service: NewService) {
        var index=0

        // Returns right after the removal, so iteration never goes on over the shortened list, and
        // only the first id match is removed.
        data.forEach {
            if(it.id == service.id) {
                data.removeAt(index)
                notifyItemRemoved(index)
                return
            }

            index++
        }
    }

    fun changeEntity(service: NewService) {
        var index=0

        data.forEach {
            if(it.id == service.id) {
                // Replaces the item at the first id match and redraws just that row.
                data[index] = service
                notifyItemChanged(index)
                return
            }

            index++
        }
    }
}
