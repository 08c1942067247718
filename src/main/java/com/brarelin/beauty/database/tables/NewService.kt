/*
 * Describes one offered service as a single object that Room stores as a table row, Gson reads and
 * writes as JSON, data binding observes, and Android passes between components as a Parcel. Each
 * bindable setter stores the new value and then calls notifyPropertyChanged, so bound views
 * refresh on every assignment. Identity rests on id alone, both for equality and for hashing. The
 * parcel constructor must read fields in exactly the order that writeToParcel writes them.
 */
package com.brarelin.beauty.database.tables

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.brarelin.beauty.BR

import java.io.Serializable
import java.util.Date

@Entity
class NewService(id: String) : BaseObservable(), Serializable, Parcelable {

    /**
     * Primary key for Room and the only input to equals and hashCode.
     */
    @PrimaryKey
    @Expose
    var id: String = id

    // The alternate reads backups saved under the earlier, misspelled key.
    @Expose
    @SerializedName("created_at", alternate = ["\u0441reated_at"])
    @Bindable
    var createdAt: Date = Date()
        set(value) {
            field = value
            notifyPropertyChanged(BR.createdAt)
        }

    @Expose
    @SerializedName("updated_at")
    @Bindable
    var updatedAt: Date = Date()
        set(value) {
            field = value
            notifyPropertyChanged(BR.updatedAt)
        }

    @Expose
    @SerializedName("category_id")
    @Bindable
    var categoryId: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.categoryId)
        }

    @Expose
    @Bindable
    var description: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.description)
        }

    @Expose
    @Bindable
    var duration: Long? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.duration)
        }

    @Expose
    @SerializedName("is_hidden")
    @Bindable
    var hidden: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hidden)
        }

    @Expose
    @SerializedName("image_url")
    @Bindable
    var imageUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.imageUrl)
        }

    @Expose
    @SerializedName("image_url_small")
    @Bindable
    var imageUrlSmall: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.imageUrlSmall)
        }

    @Ignore
    @Bindable
    var order: Int = 0

    /**
     * The binding id is synced rather than isSynced because data binding drops the "is" prefix
     * from a Boolean property name.
     */
    @Bindable
    var isSynced: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.synced)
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
    var price: Double? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.price)
        }

    @Expose
    @SerializedName("reference_id")
    @Bindable
    var referenceId: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.referenceId)
        }

    @Ignore
    @Bindable
    var selected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
        }

    /**
     * Creates an instance with an empty id, so every instance built this way is equal to every
     * other one until an id is assigned.
     */
    constructor() : this("")

    /**
     * Reads fields in the same order that writeToParcel writes them. createdAt, updatedAt,
     * isSynced and referenceId are not in the parcel, so here they keep their defaults: the
     * current time, false and null.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "") {
        name = parcel.readString()
        description = parcel.readString()
        // Nullable price and duration come back non-null. For example, a null price is written as
        // 0.0 and reads back as 0.0.
        price = parcel.readDouble()
        duration = parcel.readLong()
        categoryId = parcel.readString()
        imageUrl = parcel.readString()
        imageUrlSmall = parcel.readString()
        selected = parcel.readByte() > 0
        hidden = parcel.readByte() > 0
        order = parcel.readInt()
    }

    override fun toString(): String {
        return "NewService(id='$id',name='$name',description='$description',price='$price'," +
                "duration='$duration',categoryId='$categoryId',imageUrl='$imageUrl'," +
                "imageUrlSmall='$imageUrlSmall',selected='$selected',isHidden='$hidden')"
    }

    /**
     * Hashes id only, which matches equals. A service with id "a" gets the same hash whatever its
     * other fields hold.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is NewService) return false
        return id == other.id
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        // Parcel primitives cannot carry null, so a missing price or duration is written as zero.
        parcel.writeDouble(price ?: 0.0)
        parcel.writeLong(duration ?: 0L)
        parcel.writeString(categoryId)
        parcel.writeString(imageUrl)
        parcel.writeString(imageUrlSmall)
        // Booleans are written as bytes 1 or 0, and the reader treats any value above 0 as true.
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeByte(if (hidden) 1 else 0)
        parcel.writeInt(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the creator through a static field named CREATOR, and naming the companion
     * CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<NewService> {
        override fun createFromParcel(parcel: Parcel): NewService {
            return NewService(parcel)
        }

        override fun newArray(size: Int): Array<NewService?> {
            return arrayOfNulls(size)
        }
    }

}
