/*
 * Room entity for a named category whose name setter notifies data-binding observers.
 */
package com.brarelin.beauty.database.tables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.brarelin.beauty.BR
import java.io.Serializable

@Entity
class Category(@PrimaryKey @Expose var id: String) : BaseObservable(), Serializable {
    constructor(): this("") {}

    @get:Bindable
    @Expose
    var name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }
    /**
     * UI selection flag that Room ignores, so every loaded category starts unselected; it sends no
     * change notification.
     */
    @Ignore
    var selected = false
}
