package com.brarelin.beauty.database.relations

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brarelin.beauty.BR
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.AppointmentServiceManyToMany
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.NewService

/**
 * Observable so bound views refresh when any notifying property is replaced.
 */
class FullAppointment: BaseObservable() {
    @Bindable
    var appointment: Appointment? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.appointment)
        }

    /**
     * Plain field with no change notification; views do not react when it is set.
     */
    var viewType = 0

    @Bindable
    var clients: List<Client>? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.clients)
        }

    /**
     * Kept alongside manyServices; each fires its own notification, so bindings must observe the
     * one they read.
     */
    @Deprecated("Replaced on manyServices field")
    @Bindable
    var services: List<NewService>? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.services)
        }

    @Bindable
    var manyServices: List<NewService>? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.manyServices)
        }

    /**
     * Its setter never calls notifyPropertyChanged, so assigning it alone does not refresh bound
     * views.
     */
    @Bindable
    var servicesOrder: List<AppointmentServiceManyToMany>? = null
}
