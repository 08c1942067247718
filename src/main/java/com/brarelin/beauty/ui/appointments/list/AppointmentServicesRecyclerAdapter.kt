/*
 * Binds NewService rows into a RecyclerView, one row per service showing only its name. The caller
 * passes in the item layout, so the same adapter can serve different row designs.
 */
package com.brarelin.beauty.ui.appointments.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.brarelin.beauty.R
import com.brarelin.beauty.database.tables.NewService

/**
 * Lists service names. The item layout must hold a TextView with the id serviceName.
 */
class AppointmentServicesRecyclerAdapter(
    var services: List<NewService>,
    @LayoutRes var itemLayout: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ServiceHolder(
            LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
        )
    }

    /**
     * services is a public var. Assigning it does not redraw the list, so callers must also notify
     * the adapter.
     */
    override fun getItemCount(): Int = services.size

    /**
     * onCreateViewHolder only ever creates ServiceHolder instances, which is why this cast always
     * holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ServiceHolder).showEntity(services[position])
    }

    inner class ServiceHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val serviceName: TextView = view.findViewById(R.id.serviceName)

        fun showEntity(service: NewService) {
            serviceName.text = service.name
        }
    }
}
