/*
 * Shows a mutable list of FullAppointment records as RecyclerView rows, each with the first
 * client's name, a service summary with image, and either a time range or a day.
 * onCreateViewHolder inflates a row binding and keeps the parent context. onBindViewHolder passes
 * each record to ServiceHolder.showEntity, which sets the click handlers, fills the service views
 * through initServices and initImage, and then sets the client and date text. Clicks read the
 * record at the holder's current adapter position, not the record it was bound with. changeEntity
 * swaps in one record by appointment id and refreshes only that row.
 */
package com.brarelin.beauty.ui.appointments.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.brarelin.beauty.R
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.databinding.ItemRecyclerAppointmentBinding
import com.brarelin.beauty.utils.toImageUri
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppointmentsRecyclerAdapter(
    var data: MutableList<FullAppointment>,
    var isClientMode: Boolean,
    var itemLongClick: (FullAppointment) -> Unit,
    var itemClick: (String?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned on every onCreateViewHolder call, so it holds the context of the latest parent.
     */
    lateinit var context: Context
    /**
     * 24-hour clock, so a start of 2:05 pm prints as 14:05.
     */
    var dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    var dateDayFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return ServiceHolder(
            ItemRecyclerAppointmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = data.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ServiceHolder).showEntity(data[position])
    }

    inner class ServiceHolder(var binding: ItemRecyclerAppointmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun showEntity(entity: FullAppointment) {
            binding.root.setOnClickListener {
                itemClick(data[adapterPosition].appointment?.id)
            }
            binding.root.setOnLongClickListener {
                itemLongClick(data[adapterPosition])
                return@setOnLongClickListener true
            }
            initServices(entity)
            // This list is the one whose durations give the end time: the services list when it
            // has entries, otherwise manyServices.
            val services = if (entity.services.isNullOrEmpty()) {
                entity.manyServices
            } else {
                entity.services
            }
            // The service views are set before this check, so they update even when a row has no
            // clients or services and returns here. Such a row shows no client name or time, not
            // those of the row this holder showed before.
            if (entity.clients.isNullOrEmpty() || services.isNullOrEmpty()) {
                binding.clientName.text = ""
                binding.dateView.text = ""
                return
            }
            binding.clientName.text = entity.clients!![0].name
            // For example, a 09:30 start with durations of 1800000 and 2700000 gives 09:30 -
            // 10:45, since durations are added to Date.time in milliseconds. A null duration
            // counts as 0.
            if (!isClientMode) {
                // End time is the start plus the summed durations of all services
                binding.dateView.text =
                    dateFormat.format(entity.appointment?.date!!) + " - " +
                            dateFormat.format(
                                Date(
                                    entity.appointment?.date!!.time +
                                            services.sumOf { it.duration ?: 0L }
                                )
                            )
            } else {
                // Client mode shows only the day in dd.MM.yyyy form, with no time.
                binding.dateView.text = dateDayFormat.format(entity.appointment?.date!!)
            }
        }

        private fun initServices(entity: FullAppointment) {
            // A non-empty services list wins; manyServices is only read when services is null or
            // empty.
            if (!entity.services.isNullOrEmpty()) {
                binding.servicesRecycler.visibility = View.GONE
                binding.serviceCountView.visibility = View.GONE
                binding.serviceName.visibility = View.VISIBLE
                binding.serviceName.text = entity.services!![0].name
                initImage(
                    binding.serviceImage,
                    entity.services!![0].imageUrlSmall ?: entity.services!![0].imageUrl
                )
            } else if (!entity.manyServices.isNullOrEmpty()) {
                // With exactly one entry there is nothing extra to count, so the count badge stays
                // hidden.
                if (entity.manyServices?.size == 1) {
                    binding.servicesRecycler.visibility = View.GONE
                    binding.serviceCountView.visibility = View.GONE
                    binding.serviceName.visibility = View.VISIBLE
                    binding.serviceName.text = entity.manyServices!![0].name
                } else {
                    binding.servicesRecycler.visibility = View.GONE
                    binding.serviceCountView.visibility = View.VISIBLE
                    // The badge counts the services beyond the named first one: three entries show
                    // the first name and +2.
                    binding.serviceCountView.text = "+${entity.manyServices!!.size - 1}"
                    binding.serviceName.visibility = View.VISIBLE
                    binding.serviceName.text = entity.manyServices!![0].name
                }

                initImage(
                    binding.serviceImage,
                    entity.manyServices!![0].imageUrlSmall ?: entity.manyServices!![0].imageUrl
                )
            } else {
                // Neither list has entries, so the name is cleared and initImage gets a null url.
                // Every visibility is set again here, so a reused row does not keep the state from
                // an earlier record.
                binding.serviceName.text = ""
                initImage(binding.serviceImage, null)
                binding.servicesRecycler.visibility = View.GONE
                binding.serviceCountView.visibility = View.GONE
                binding.serviceName.visibility = View.VISIBLE
            }
        }

        private fun initImage(view: ImageView, url: String?) {
            // Cross-fade lets the new image fade in over whatever the view showed before.
            val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
            Glide.with(view)
                .load(url.toImageUri(view.context))
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(view)
            // The view becomes visible when this fade starts, and the fade runs on every bind,
            // alongside the Glide transition.
            val animationFadeIn = AnimationUtils.loadAnimation(view.context, R.anim.fade_in)
            animationFadeIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {

                }

                override fun onAnimationRepeat(animation: Animation) {

                }

            })
            view.startAnimation(animationFadeIn)
        }

    }

    /**
     * Linear search that stops at the first matching id; if nothing matches, nothing changes. Two
     * null ids count as equal, so a record with a null appointment or id replaces the first such
     * record.
     */
    fun changeEntity(fullAppointment: FullAppointment) {
        for (i in data.indices) {
            if (data[i].appointment?.id == fullAppointment.appointment?.id) {
                data[i] = fullAppointment
                notifyItemChanged(i)
                break
            }
        }
    }

}
