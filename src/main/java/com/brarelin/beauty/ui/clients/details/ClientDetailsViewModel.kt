/*
 * Holds the client and its appointments for the details screen and loads both from the
 * repositories. Setting clientWithAppointments notifies data binding, so bound views refresh, and
 * saveClient writes the held client back through ClientRepository.
 */
package com.brarelin.beauty.ui.clients.details

import android.app.Application

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.BR
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.ClientWithAppointments
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.repositories.AppointmentRepository
import com.brarelin.beauty.repositories.ClientRepository

import javax.inject.Inject

class ClientDetailsViewModel(val app: Application,
                             var clientsRepository: ClientRepository,
                             var appointmentsRepository: AppointmentRepository)
    : ObservableAndroidViewModel(app) {
    /**
     * Read from Hawk storage under the "PROFILE" key once, when the view model is built.
     */
    var profile: Profile? = Hawk.get("PROFILE")

    /**
     * The setter raises BR.clientWithAppointments after storing the value, so binding expressions
     * on this property re-read it.
     */
    @Bindable
    var clientWithAppointments: ClientWithAppointments? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.clientWithAppointments)
        }

    /**
     * Builds this view model whatever modelClass is requested, passing the injected application
     * and both repositories.
     */
    class Factory @Inject constructor(var application: Application,
                                      var clientsRepository: ClientRepository,
                                      var appointmentsRepository: AppointmentRepository): ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ClientDetailsViewModel(application, clientsRepository, appointmentsRepository) as T
        }
    }

    fun retrieveClient(id: String): LiveData<Result<ClientWithAppointments?>>?{
        // Forwards the id with a true flag to getClientWithServices; as declared, the returned
        // LiveData may be null.
        return clientsRepository.getClientWithServices(true, id)
    }

    /**
     * idList is passed to the repository unchanged.
     */
    fun retrieveAppointments(idList: List<String>): LiveData<Result<List<FullAppointment>>>{
        return appointmentsRepository.getFullAppointments(idList)
    }

    fun saveClient() {
        // Does nothing when no wrapper is loaded or it holds no client; the LiveData returned by
        // updateClient is not kept or observed here.
        clientWithAppointments?.let {
            it.client?.let { client ->
                clientsRepository.updateClient(client)
            }
        }
    }
}
