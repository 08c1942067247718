/*
 * Bulk access to the appointment-service link rows, plus updates that re-point links when an
 * appointment id or a service id changes.
 */
package com.brarelin.beauty.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarelin.beauty.database.tables.AppointmentServiceManyToMany

@Dao
interface AppointmentServiceDao {

    @Query("SELECT * FROM AppointmentServiceManyToMany")
    fun getAll(): List<AppointmentServiceManyToMany>?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(data: List<AppointmentServiceManyToMany>): List<Long>

    /**
     * REPLACE overwrites a link with the same appointment and service, which updates its order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateAll(data: List<AppointmentServiceManyToMany>): List<Long>

    @Query("DELETE FROM AppointmentServiceManyToMany")
    fun deleteAll()

    /**
     * Moves the single link for serviceId from appointment conditionId to appointmentId. It
     * returns 0 or 1, because the key is the appointment-service pair.
     */
    @Query("UPDATE AppointmentServiceManyToMany SET appointmentId=:appointmentId WHERE appointmentId =:conditionId AND serviceId=:serviceId")
    fun update(serviceId: String, appointmentId: String, conditionId: String): Int

    /**
     * Points every link of the service conditionId at serviceId, e.g. after the service is re-keyed.
     */
    @Query("UPDATE AppointmentServiceManyToMany SET serviceId=:serviceId WHERE serviceId=:conditionId")
    fun updateService(serviceId: String, conditionId: String?): Int
}
