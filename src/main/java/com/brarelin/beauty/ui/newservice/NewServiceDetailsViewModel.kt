/*
 * Holds one service being created or edited, checks it and saves it through NewServiceRepository.
 * A new model starts with a fresh random id in INSERT mode; initService swaps in an existing
 * service and switches to UPDATE, which decides which repository call saveService makes. Save and
 * hide each return a MediatorLiveData that forwards the repository result and clears its own
 * progress flag: progress for saving, progressDialog for hiding.
 */
package com.brarelin.beauty.ui.newservice

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brarelin.beauty.R
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.models.DefaultServicesSettings
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.repositories.NewServiceRepository
import com.brarelin.beauty.utils.DefaultServicesManager
import java.util.UUID
import javax.inject.Inject

class NewServiceDetailsViewModel
constructor(val app: Application, var serviceRepository: NewServiceRepository) :
    ObservableAndroidViewModel(app) {

    // A random UUID string gives each newly inserted service its own id before it reaches the
    // repository.
    var service = NewService(UUID.randomUUID().toString())
    var savingMode = SavingMode.INSERT
    var defaultServicesSettings: DefaultServicesSettings = DefaultServicesManager().buildDefaultServicesSettings(app)
    val progress: MutableLiveData<Boolean> = MutableLiveData()
    val progressDialog: MutableLiveData<Boolean> = MutableLiveData()
    val profile = Profile.getInstance()

    enum class SavingMode {
        INSERT,
        UPDATE
    }

    // Must be called before saveService for an edit; otherwise the save inserts a new row.
    fun initService(newService: NewService) {
        service = newService
        savingMode = SavingMode.UPDATE
    }

    // Failed checks return LiveData that already holds an error Result, and the repository is not
    // touched.
    fun saveService(): LiveData<Result<NewService>> {
        val result = Result<NewService>()

        // Both a null and an empty name fail this check.
        if (service.name.isNullOrEmpty()) {
            result.error = Exception(app.getString(R.string.empty_new_service_name))
            val data = MutableLiveData<Result<NewService>>()
            data.value = result
            return data
        }
        // Only exactly zero is rejected; the duration is set by changeDuration in milliseconds.
        if (service.duration == 0L) {
            result.error = Exception(app.getString(R.string.empty_duration))
            val data = MutableLiveData<Result<NewService>>()
            data.value = result
            return data
        }
        // Every save overwrites the category, so any category already on the service is replaced.
        service.categoryId = "758dade4-54d6-45a1-b933-d36b0ab07f6b"
        val data: MediatorLiveData<Result<NewService>> = MediatorLiveData()
        // postValue is used so the flag can be set from any thread; it is cleared when the
        // repository result arrives.
        progress.postValue(true)

        val saveResult =
            if (savingMode == SavingMode.INSERT)
                serviceRepository.createService(service)
            else
                serviceRepository.updateService(service)

        // MediatorLiveData only listens to its source while it has an active observer, so the
        // caller must observe the returned data for the result to arrive and progress to drop.
        data.addSource(saveResult) {
            progress.postValue(false)
            data.value = it
        }

        return data
    }

    fun changeDuration(selectedHour: Int, selectedMinute: Int) {
        // Hours and minutes become milliseconds, e.g. 1 h 30 min gives 3600000 + 1800000 =
        // 5400000.
        service.duration = (3600000L * selectedHour) + (60000L * selectedMinute)
        Log.e("changeDuration", "$selectedHour:$selectedMinute ${service.duration}")
    }

    // Hiding always goes through updateService, whatever the saving mode, and uses progressDialog
    // instead of progress.
    fun hideService(): MutableLiveData<Result<NewService>> {
        service.hidden = true
        progressDialog.postValue(true)
        val data: MediatorLiveData<Result<NewService>> = MediatorLiveData()
        data.addSource(serviceRepository.updateService(service)) {
            progressDialog.postValue(false)
            data.value = it
        }
        return data
    }

    class Factory @Inject constructor(
        var application: Application,
        var serviceRepository: NewServiceRepository
    ) :
        ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds a NewServiceDetailsViewModel for any requested class, so the unchecked cast
            // holds only for this model.
            return NewServiceDetailsViewModel(application, serviceRepository) as T
        }
    }
}
