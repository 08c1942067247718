/*
 * Observable Room result that gathers an appointment with its client and services for data
 * binding, and the setters Room calls also notify bound views. Services arrive in two forms: as
 * NewService rows reached through the junction table, and as the junction rows themselves, whose
 * order values tell how to arrange that list.
 */
package com.brarelin.beauty.database.relations

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.brarelin.beauty.BR
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.AppointmentServiceManyToMany
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.NewService

class FullAppointment: BaseObservable() {
    @Embedded
    @Bindable
    var appointment: Appointment? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.appointment)
        }

    /**
     * Room ignores this field, so it is never stored or loaded and starts at 0 on every query
     * result.
     */
    @Ignore
    var viewType = 0

    /**
     * Matched on Client's primary key, so the list holds at most one client.
     */
    @Relation(parentColumn = "clientId", entityColumn = "id")
    @Bindable
    var clients: List<Client>? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.clients)
        }

    @Deprecated("Replaced on manyServices field")
    @Relation(parentColumn = "serviceId", entityColumn = "id")
    @Bindable
    var services: List<NewService>? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.services)
        }

    @Relation(
        parentColumn = "id", entityColumn = "id",
        associateBy = Junction(AppointmentServiceManyToMany::class, parentColumn = "appointmentId", entityColumn = "serviceId")
    )
    @Bindable
    var manyServices: List<NewService>? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.manyServices)
        }

    @Relation(parentColumn = "id", entityColumn = "appointmentId")
    @Bindable
    var servicesOrder: List<AppointmentServiceManyToMany>? = null
}
