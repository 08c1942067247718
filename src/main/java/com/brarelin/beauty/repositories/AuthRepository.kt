/*
 * Sign-in contract: takes a request and returns an observable holder for the resulting profile or
 * its error.
 */
package com.brarelin.beauty.repositories

import androidx.lifecycle.MutableLiveData
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.network.requests.SignInRequest

interface AuthRepository {

    fun signIn(signInRequest: SignInRequest): MutableLiveData<Result<Profile>>
}
