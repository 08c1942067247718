/*
 * Declares one settings lookup returning a possibly null FullAppointment inside a nullable
 * LiveData.
 */
package com.brarelin.beauty.repositories

import androidx.lifecycle.MutableLiveData

import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment

interface SettingsRepository {
    fun getSettings(): MutableLiveData<Result<FullAppointment?>>?
}
