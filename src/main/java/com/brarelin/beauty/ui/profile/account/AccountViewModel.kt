/*
 * Handles Google sign-in and a follow-up data sync for the account screen, publishing results as
 * LiveData. Sign-in sends a request built from the Google account and the stored profile's
 * Firebase token, and relays the auth repository's result. progressSignIn turns true when sign-in
 * starts and false when a result arrives. The injected Factory builds the view model with its
 * repositories.
 */
package com.brarelin.beauty.ui.profile.account

import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.network.requests.SignInRequest
import com.brarelin.beauty.repositories.AppointmentRepository
import com.brarelin.beauty.repositories.AuthRepository
import com.brarelin.beauty.repositories.ClientRepository
import com.brarelin.beauty.repositories.NewServiceRepository

import javax.inject.Inject

class AccountViewModel(
    val app: Application,
    var authRepository: AuthRepository,
    var servicesRepository: NewServiceRepository,
    var clientsRepository: ClientRepository,
    var appointmentsRepository: AppointmentRepository
) :
    ObservableAndroidViewModel(app) {

    val progressSignIn = MutableLiveData<Boolean>()
    val syncServicesData = MediatorLiveData<Result<Boolean>>()

    /**
     * Fetched once when the view model is constructed.
     */
    var profile: Profile? = Profile.getInstance()

    //sign in with google
    fun signIn(
        account: GoogleSignInAccount
    ): MutableLiveData<Result<Profile>> {
        val data = MediatorLiveData<Result<Profile>>()
        progressSignIn.postValue(true)
        val serverAuthCode = account.serverAuthCode.toString()
        val idToken = account.idToken.toString()
        // An empty string is sent when there is no profile or no Firebase token.
        val signInRequest =
            SignInRequest(
                "GOOGLE",
                serverAuthCode,
                idToken,
                profile?.firebaseToken ?: ""
            )
        val call = authRepository.signIn(signInRequest)
        // Each result the repository emits clears the progress flag and is copied into data, so
        // callers observe data rather than the repository's LiveData.
        data.addSource(call) {
            progressSignIn.postValue(false)
            data.value = it
        }
        return data

    }

    // Syncs services, then clients, then appointments; the last result is published
    fun syncServices() {
        // Each step starts only after the previous step emits, and the services and clients
        // results are ignored, so syncServicesData carries only the appointments result.
        syncServicesData.addSource(servicesRepository.syncServices()) { services ->
            syncServicesData.addSource(clientsRepository.syncClients()) { clients ->
                syncServicesData.addSource(appointmentsRepository.syncAppointments()) { appointments ->
                    progressSignIn.postValue(false)
                    syncServicesData.value = appointments
                }
            }
        }
    }


    class Factory @Inject constructor(
        var application: Application,
        var authRepository: AuthRepository,
        var servicesRepository: NewServiceRepository,
        var clientsRepository: ClientRepository,
        var appointmentsRepository: AppointmentRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and an AccountViewModel is always built, so the cast holds
            // only when that class is requested.
            return AccountViewModel(
                application,
                authRepository,
                servicesRepository,
                clientsRepository,
                appointmentsRepository
            ) as T
        }
    }


}
