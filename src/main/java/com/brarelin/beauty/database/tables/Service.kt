package com.brarelin.beauty.database.tables

import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.google.gson.annotations.Expose
import com.brarelin.beauty.BR

import kotlinx.parcelize.Parcelize

import java.util.Date

/**
 * Entity, which describes single service for client
 *
 * @id - unique service's id
 * @name - client's name
 * @clientId - client's unique id
 * @date - date of service
 * @comment - optional comment
 * @price - service's price
 * @tips - tips' money
 * @status - service's status
 */

// Only the id is written to a parcel.
@Parcelize
data class Service(
    @Expose
    var id: String
) : BaseObservable(), Parcelable {
    /**
     * Only id is in the primary constructor, so the generated equals, hashCode, toString and copy
     * see only id. copy() returns an object whose other fields are back at their defaults.
     */
    constructor() : this(id = "")

    @Expose
    @Bindable
    var clientId: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.clientId)
        }

    @Expose
    @Bindable
    var name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }

    @Expose
    @Bindable
    var date: Date? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.date)
        }

    @Expose
    @Bindable
    var comment: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.comment)
        }

    @Expose
    @Bindable
    var price: Float? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.price)
        }

    @Expose
    @Bindable
    var tips: Float? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tips)
        }

    @Expose
    @Bindable
    var status: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.status)
        }

    /**
     * status holds an Int, and nothing in this class ties it to this enum.
     */
    enum class Status {
        NEW,
        PROGRESS,
        FINISHED
    }
}
