package com.brarelin.beauty.database.tables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.google.gson.annotations.Expose
import com.brarelin.beauty.BR

/**
 * Entity with an id and a name
 *
 * @id - unique id
 * @name - name
 */
data class SubEntity(
    @Expose
    var id: String
) : BaseObservable() {
    /**
     * equals and hashCode use only id, and copy() keeps id but leaves name null.
     */
    constructor() : this("")

    @Expose
    @Bindable
    var name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }
}
