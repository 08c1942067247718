/*
 * Supplies the client list screen: getClients republishes the repository's clients through a
 * shared mediator with hidden ones removed, and createClient normalizes a phone number, checks it,
 * then asks the repository to save a new client. A failed check returns a new MutableLiveData that
 * already holds the error; otherwise a mediator follows the save, clearing progress and storing
 * the result in selectedClient.
 */
package com.brarelin.beauty.ui.clients.list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brarelin.beauty.R
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.network.NetworkUtil
import com.brarelin.beauty.repositories.AppointmentRepository
import com.brarelin.beauty.repositories.ClientRepository
import java.util.UUID
import javax.inject.Inject

class ClientsViewModel(
        val app: Application,
        var clientRepository: ClientRepository,
        var appointmentRepository: AppointmentRepository) : ObservableAndroidViewModel(app) {

    /**
     * Snapshot of known clients, read only by the duplicate-phone check in createClient.
     */
    var clients: List<Client>? = null

    var selectedClient: Client? = null

    /**
     * Set true just before the repository create call and false on each result that call emits.
     */
    val progress: MutableLiveData<Boolean> = MutableLiveData()

    val mediator: MediatorLiveData<Result<List<Client>>> = MediatorLiveData()

    /**
     * Passes the connectivity state to the repository and republishes its results without hidden
     * clients. Each call adds one more source to the same mediator, and the new Result carries
     * only the filtered data, not the source's error fields.
     */
    fun getClients(): LiveData<Result<List<Client>>> {
        val result = clientRepository.getClients(NetworkUtil.isConnected(app.baseContext))
        mediator.addSource(result) {
            val clientsResult = Result<List<Client>>()
            clientsResult.data = it.data?.filter { !it.hidden }?.toMutableList()
            mediator.value = clientsResult
        }
        return mediator
    }


    fun createClient(name: String, phoneNo: String, avatarUri: String?): MutableLiveData<Result<Client>> {

        val errorResult = MutableLiveData<Result<Client>>()
        val result = Result<Client>()

        // Strips dashes, parentheses and whitespace, so "+1 (555) 123-45" becomes "+155512345".
        var phone = phoneNo.replace("-", "").replace("(", "").replace(")", "")
        phone = phone.replace("\\s".toRegex(), "")

        // Matching uses contains, so an existing "+155512345" also blocks "55512345". The check is
        // skipped while clients is null or the phone is empty.
        if (phone.isNotEmpty() && clients?.isNullOrEmpty() == false && clients?.any { it.phone?.isNotEmpty() == true && it.phone?.contains(phone) == true } == true) {
            result.error = Exception("Client already exist")
            result.errorMessage = app.baseContext.getString(R.string.client_exist)
            errorResult.value = result
            return errorResult
        }

        val uuid = UUID.randomUUID().toString()
        var client = Client(uuid)
        client.name = name
        client.phone = phone
        client.imageUrl = avatarUri

        client.phone = client.phone?.replace("-", "")?.replace("(", "")?.replace(")", "")
        client.phone = client.phone?.replace("\\s".toRegex(), "")
        // Accepts an optional leading plus followed by digits only. An empty phone skips the
        // duplicate check and is rejected here, and this path sets error but not errorMessage.
        if (client.phone.isNullOrEmpty() || client.phone?.matches("^(?:\\+)?[0-9]+".toRegex()) == false) {
            result.error = Exception(app.getString(R.string.error_phone))
            errorResult.value = result
            return errorResult
        }

        val mediatorSource = MediatorLiveData<Result<Client>>()
        progress.postValue(true)
        val clientLiveData = clientRepository.createClient(client)

        // Every emission from the repository clears progress and stores its data, which may be
        // null, as the selected client.
        mediatorSource.addSource(clientLiveData) {
            progress.postValue(false)
            selectedClient = it.data
            mediatorSource.value = it
        }

        return mediatorSource
    }

    class Factory @Inject constructor(
            var application: Application,
            var clientRepository: ClientRepository,
            var appointmentRepository: AppointmentRepository
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a ClientsViewModel, cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ClientsViewModel(application, clientRepository, appointmentRepository) as T
        }
    }
}
