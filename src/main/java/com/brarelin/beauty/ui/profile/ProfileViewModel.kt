/*
 * Gathers clients, appointments and services from three repositories into one ExportModel, saves
 * it as JSON through JsonSaver, and reports the outcome on a MediatorLiveData. The loads are
 * chained: each repository source is added inside the observer of the one before it, so services
 * are only requested after appointments emit, and appointments only after clients emit. The
 * mediator lives on the view model, so every exportData call adds sources to the same instance and
 * returns it.
 */
package com.brarelin.beauty.ui.profile

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.JsonSaver
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.repositories.AppointmentRepository
import com.brarelin.beauty.repositories.AuthRepository
import com.brarelin.beauty.repositories.ClientRepository
import com.brarelin.beauty.repositories.NewServiceRepository
import com.brarelin.beauty.ui.finance.ExportModel
import javax.inject.Inject

class ProfileViewModel(
    val app: Application,
    var clientRepository: ClientRepository,
    var appointmentRepository: AppointmentRepository,
    var newServiceRepository: NewServiceRepository,
    var authRepository: AuthRepository
) : ObservableAndroidViewModel(app) {
    /**
     * Read once from Hawk under the key "PROFILE" when the view model is built; null if nothing is
     * stored.
     */
    var profile : Profile? = Hawk.get("PROFILE")

    class Factory @Inject constructor(
        var application: Application,
        var clientRepository: ClientRepository,
        var appointmentRepository: AppointmentRepository,
        var newServiceRepository: NewServiceRepository,
        var authRepository: AuthRepository
    ) :
        ViewModelProvider.Factory {


        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a ProfileViewModel for any requested modelClass, through an unchecked cast
            // to T.
            return ProfileViewModel(application,clientRepository,appointmentRepository,newServiceRepository,authRepository) as T
        }

    }


    /**
     * Emits the export result; observers receive a value only after the JSON file has been saved.
     */
    val mediator = MediatorLiveData<Result<Boolean>>()

    fun exportData(): LiveData<Result<Boolean>> {

        Log.e("exportData", "exportData")

        var exportModel = ExportModel()
        val gson = Gson()

        mediator.addSource(clientRepository.getClients(true), Observer {
            // A null result or null data leaves this ExportModel field as it was, but the chain
            // still goes on to the next repository.
            it?.data?.let {
                exportModel.clients = it
                Log.e("clients", it.size.toString())
            }

            mediator.addSource(appointmentRepository.getOnlyAppointments(), Observer {
                it?.data?.let {
                    exportModel.appointments = it
                    Log.e("appointments", it.size.toString())
                }

                mediator.addSource(newServiceRepository.getServices(false), Observer {
                    it?.data?.let {
                        exportModel.services = it
                        Log.e("services", it.size.toString())
                    }

                    // Runs on every services emission, even if some lists were never filled, so
                    // the file can hold partial data.
                    JsonSaver().saveJsonFile(app.applicationContext, gson.toJson(exportModel))

                    var result = Result<Boolean>()
                    result.data = true

                    // Setting true here is the only value this method ever puts on the mediator.
                    mediator.value = result
                })
            })

        })
        return mediator
    }



}
