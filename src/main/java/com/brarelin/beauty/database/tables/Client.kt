/*
 * Observable Room entity for a client, also read and written by Gson under the snake_case keys in
 * its SerializedName annotations. Each setter stores the value and then notifies data-binding
 * observers of that property. Appointments reference a client's id through a cascading foreign
 * key.
 */
package com.brarelin.beauty.database.tables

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
class Client(@PrimaryKey @Expose var id: String) : BaseObservable(), Serializable {
    constructor(): this("") {}

    @get:Bindable
    @Expose
    var name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }

    @get:Bindable
    @Expose @SerializedName("phone_number")
    var phone: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.phone)
        }

    @get:Bindable
    @Expose @SerializedName("instagram_url")
    var instaLink: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.instaLink)
        }

    // The alternate reads backups saved under the earlier, misspelled key.
    @Expose @get:Bindable @SerializedName("created_at", alternate = ["\u0441reated_at"])
    var createdAt = Date()
        set(value) {
            field = value
            notifyPropertyChanged(BR.createdAt)
        }

    /**
     * Like createdAt, this defaults to the moment the object is constructed, not to any stored
     * value.
     */
    @Expose @get:Bindable @SerializedName("updated_at")
    var updatedAt = Date()
        set(value) {
            field = value
            notifyPropertyChanged(BR.updatedAt)
        }

    @get:Bindable
    @Expose
    var description: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.description)
        }

    @get:Bindable
    @Expose @SerializedName("avatar_url")
    var imageUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.imageUrl)
        }

    @get:Bindable
    @Expose @SerializedName("is_hidden")
    var hidden = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hidden)
        }

    @Ignore @get:Bindable var selected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
        }

    @get:Bindable var isSynced: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.synced)
        }
}
