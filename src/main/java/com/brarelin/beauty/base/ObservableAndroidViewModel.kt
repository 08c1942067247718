/*
 * Lets data binding observe a ViewModel. Bindings register and unregister callbacks through the
 * two overrides, which are kept in one PropertyChangeRegistry. Subclasses call
 * notifyPropertyChanged with a BR id to reach every registered callback.
 */
package com.brarelin.beauty.base

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel

/**
 * An AndroidViewModel that bindings can observe: they register here and hear of each changed
 * property.
 */
open class ObservableAndroidViewModel(app: Application) : AndroidViewModel(app), Observable {

    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        // The third argument, the extra value passed along to each callback, is always null here.
        callbacks.notifyCallbacks(this, fieldId, null)
    }
}
