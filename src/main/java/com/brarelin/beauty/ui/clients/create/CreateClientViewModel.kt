/*
 * Validates a client's fields, then creates, updates or hides that client through
 * ClientRepository, handing each outcome back as LiveData of Result. The screen sets the working
 * client with initClient, or a fresh one with a random UUID id is used, and then calls one of the
 * write methods. When validation fails, the method returns an already-filled error LiveData and
 * does not call the repository. Repository writes are relayed through a MediatorLiveData that also
 * clears a pending flag: progress for create and update, progressDialog for hide.
 */
package com.brarelin.beauty.ui.clients.create

import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brarelin.beauty.R
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.ClientWithAppointments
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.repositories.ClientRepository

import java.util.UUID

import javax.inject.Inject

class CreateClientViewModel(val app: Application,
                            var clientRepository: ClientRepository)
    : ObservableAndroidViewModel(app) {
    /**
     * Pending flag for hideClient only, set true before the repository call and false when the
     * repository emits.
     */
    val progressDialog: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Defaults to a new client keyed by a random UUID string, so saveClient can create a record
     * even if initClient was never called.
     */
    var client: Client = Client(UUID.randomUUID().toString())
    var clientWithAppointments: ClientWithAppointments? = null
    /**
     * Pending flag for saveClient and updateClient, posted with postValue so it can be set from
     * any thread.
     */
    val progress: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Ignores modelClass and builds a CreateClientViewModel for any request, with an unchecked
     * cast to T.
     */
    class Factory @Inject constructor(var application: Application, var clientRepository: ClientRepository): ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CreateClientViewModel(application, clientRepository) as T
        }
    }

    fun initClient(client: Client){
        this.client = client
    }

    fun saveClient(): MutableLiveData<Result<Client>>{
        // A null or empty name returns an error Result set synchronously with value, so an
        // observer receives it as soon as it subscribes.
        if(client.name.isNullOrEmpty()){
            val errorResult = MutableLiveData<Result<Client>>()
            val result = Result<Client>()
            result.error = Exception(app.getString(R.string.empty_client_name))
            errorResult.value = result
            return errorResult
        }else{
            // Strips dashes, parentheses and whitespace, so "+7 (900) 123-45-67" becomes
            // "+79001234567"; unlike updateClient, no format check follows.
            client.phone = client.phone?.replace("-", "")?.replace("(", "")?.replace(")", "")?.replace("\\s".toRegex(), "")
            val mediator = MediatorLiveData<Result<Client>>()
            progress.postValue(true)
            // Each emission from the repository clears progress and is forwarded unchanged to the
            // mediator.
            mediator.addSource(clientRepository.createClient(client)){
                progress.postValue(false)
                mediator.value = it
            }

            return mediator
        }
    }

    fun updateClient(): MutableLiveData<Result<Client>>{
        if(client.name.isNullOrEmpty()){
            val errorResult = MutableLiveData<Result<Client>>()
            val result = Result<Client>()
            result.error = Exception(app.getString(R.string.empty_client_name))
            errorResult.value = result
            return errorResult
        }else{
            client.phone = client.phone?.replace("-", "")?.replace("(", "")?.replace(")", "")?.replace("\\s".toRegex(), "")
            // After stripping, the phone must be non-empty digits with an optional leading plus:
            // "+79001234567" passes, while "8900abc" returns the error_phone Result.
            if(client.phone.isNullOrEmpty() || client.phone?.matches("^(?:\\+)?[0-9]+".toRegex()) != true){
                val errorResult = MutableLiveData<Result<Client>>()
                val result = Result<Client>()
                result.error = Exception(app.getString(R.string.error_phone))
                errorResult.value = result
                return errorResult
            }else {
                val mediator = MediatorLiveData<Result<Client>>()
                progress.postValue(true)
                mediator.addSource(clientRepository.updateClient(client)){
                    progress.postValue(false)
                    mediator.value = it
                }
                return mediator
            }
        }
    }

    fun hideClient(): MutableLiveData<Result<Client>>{
        // The client is marked hidden in memory before the update is sent and keeps that flag
        // whatever the repository returns.
        client.hidden = true
        progressDialog.postValue(true)
        val mediator = MediatorLiveData<Result<Client>>()
        mediator.addSource(clientRepository.updateClient(client)){
            progressDialog.postValue(false)
            mediator.value = it
        }

        return mediator
    }
}
