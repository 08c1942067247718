/*
 * Signs in over the network and turns the response into a Profile, handed back as an observable
 * Result. The blocking call and profile update run on the IO dispatcher inside a coroutine started
 * on Main. Either the profile or the caught exception is then set on the LiveData.
 */
package com.brarelin.beauty.repositories

import androidx.lifecycle.MutableLiveData
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.AppDatabase
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.network.NetworkService
import com.brarelin.beauty.network.requests.SignInRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthRepositoryImpl @Inject constructor(var network: NetworkService, var database: AppDatabase) : AuthRepository {
    override fun signIn(signInRequest: SignInRequest): MutableLiveData<Result<Profile>> {
        val data = MutableLiveData<Result<Profile>> ()
        val result = Result<Profile>()
        // The coroutine starts on Main so that the setValue in finally runs on the main thread,
        // which LiveData requires.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    val response = network.signIn(signInRequest).execute()
                    // Starts from the app's profile, or a new Profile when none is stored, then
                    // applies the response body.
                    result.data = (Profile.getInstance() ?: Profile()).update(response.body())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                result.error = e
            } finally {
                // Runs on success and on failure alike, so observers always get one Result: data
                // set on success, only error set otherwise.
                data.value = result
            }
        }
        return data
    }
}
