/*
 * Exposes the repository's services with hidden ones filtered out, delivered through a single
 * MediatorLiveData. Factory builds it from the injected Application and repository for
 * ViewModelProvider.
 */
package com.brarelin.beauty.ui.newservice

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.repositories.NewServiceRepository

import javax.inject.Inject

class NewServicesViewModel(val app: Application,
                           var serviceRepository: NewServiceRepository) : ObservableAndroidViewModel(app) {
    var services: List<NewService>? = null

    var mediator = MediatorLiveData<Result<List<NewService>>>()


    /**
     * Each call adds the repository LiveData for getServices(false) as a source of the same
     * mediator. Every emission is rebuilt into a new Result with only data set, keeping the items
     * whose hidden is false. If the emitted data is null, the filtered data stays null.
     */
    fun getVisibleServices(): LiveData<Result<List<NewService>>> {
        mediator.addSource(serviceRepository.getServices(false)) {
            val visibleList = Result<List<NewService>>()

            visibleList.data = it.data?.filter {
                !it.hidden
            }?.toMutableList()

            mediator.value = visibleList
        }
        return mediator
    }

    class Factory @Inject constructor(
            var application: Application,
            var serviceRepository: NewServiceRepository
    ) : ViewModelProvider.Factory {
        /**
         * Whatever modelClass is asked for, this returns a NewServicesViewModel cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            return NewServicesViewModel(application,
                    serviceRepository) as T
        }
    }
}
