/*
 * Observable Room entity for one appointment, also serialized with Gson and passed through a
 * Parcel. Each setter stores the value and then notifies data-binding observers of that property.
 * Identity rests on id alone: equals, hashCode, toString and parceling use only the id, so two
 * objects with the same id compare equal whatever their other fields hold.
 */
package com.brarelin.beauty.database.tables

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import androidx.databinding.Bindable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.brarelin.beauty.BR
import java.util.Date

/**
 * Both foreign keys cascade, so deleting a Client or NewService row also deletes every appointment
 * that references it.
 */
@Entity(foreignKeys = [
    ForeignKey(entity = Client::class, parentColumns = ["id"], childColumns = ["clientId"], onDelete = ForeignKey.CASCADE),
    ForeignKey(entity = NewService::class, parentColumns = ["id"], childColumns = ["serviceId"], onDelete = ForeignKey.CASCADE)
])
/**
 * Because only id is in the primary constructor, the data class copy() and componentN work with id
 * alone, and properties declared in the body take their defaults in a copy.
 */
data class Appointment constructor(
    @PrimaryKey @Expose var id: String
): BaseObservable(), Parcelable {
    /**
     * The no-argument form starts with an empty id, so two such objects compare equal until their
     * ids are set.
     */
    constructor(): this("") {}

    @Expose @get:Bindable var clientId: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.clientId)
        }

    @Expose @get:Bindable var serviceId: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.serviceId)
        }

    @Expose @get:Bindable var name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }

    @Expose @get:Bindable var price: Float? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.price)
        }

    @Expose @get:Bindable var comment: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.comment)
        }

    /**
     * Both timestamps default to the moment the object is constructed, not to any stored value.
     * The alternate reads backups saved under the earlier, misspelled key.
     */
    @Expose @SerializedName("created_at", alternate = ["\u0441reated_at"]) @get:Bindable var createdAt = Date()
        set(value) {
            field = value
            notifyPropertyChanged(BR.createdAt)
        }

    @Expose @get:Bindable var date: Date? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.date)
        }

    @Expose @get:Bindable var state: String = "active"
        set(value) {
            field = value
            notifyPropertyChanged(BR.state)
        }

    @Expose @SerializedName("updated_at") @get:Bindable var updatedAt = Date()
        set(value) {
            field = value
            notifyPropertyChanged(BR.updatedAt)
        }

    @get:Bindable var isSynced: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.synced)
        }

    @Expose @get:Bindable var tips: Float? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tips)
        }

    /**
     * Writes only the id, and createFromParcel rebuilds the object from it, so every other field
     * returns to its default; for example, a price of 40 arrives as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Appointment(id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Appointment) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Appointment> {

            override fun createFromParcel(parcel: Parcel): Appointment {
                return Appointment(parcel.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<Appointment>(size)
        }
    }
}
