/*
 * Reads and writes appointments together with their ordered service links in
 * AppointmentServiceManyToMany. Queries return FullAppointment values, each an Appointment row
 * plus its services. The @Transaction default methods combine the single-row calls below so that
 * an appointment and its links change together. insertFullAppointment and updateFullAppointment
 * both clear the links and rewrite them from manyServices, using each service's list index as its
 * order.
 */
package com.brarelin.beauty.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.AppointmentServiceManyToMany

@Dao
interface AppointmentDao {

    @Query("SELECT * FROM APPOINTMENT")
    fun getAll(): List<FullAppointment>

    /**
     * Returns only appointments strictly before date, newest first; with date set to now this
     * lists the client's past visits.
     */
    @Query("SELECT * FROM APPOINTMENT WHERE clientId = :clientId AND date < :date ORDER BY date DESC")
    fun getAppointmentsByClient(clientId: String, date: Long): List<FullAppointment>

    @Query("SELECT * FROM APPOINTMENT")
    fun getOnlyAppointments(): List<Appointment>

    /**
     * The bound is strict, so an appointment at exactly fromDate is left out.
     */
    @Query("SELECT * FROM APPOINTMENT WHERE date > :fromDate")
    fun getAll(fromDate: Long): List<FullAppointment>

    /**
     * The SQL's :toDate is the lower bound and :fromDate the upper, so callers pass (start, end)
     * into (toDate, fromDate); getAll(100, 200) returns dates 101 to 199.
     */
    @Query("SELECT * FROM APPOINTMENT WHERE date < :fromDate and date > :toDate")
    fun getAll(toDate: Long, fromDate: Long): List<FullAppointment>

    /**
     * REPLACE resolves an id clash by deleting the stored row and inserting this one. The returned
     * Long is the SQLite rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(appointment: Appointment): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateAll(appointments: List<Appointment>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(appointments: List<Appointment>): List<Long>

    @Query("SELECT * FROM APPOINTMENT WHERE id=:id")
    fun get(id: String): FullAppointment?

    @Transaction
    @Query("SELECT * FROM APPOINTMENT")
    fun getAppointmentsWithServices(): List<FullAppointment>?

    @Delete
    fun delete(appointment: Appointment): Int

    /**
     * Has no conflict strategy, so inserting a pair that already exists fails on the composite
     * primary key. The methods below clear an appointment's links before inserting.
     */
    @Insert
    fun insertAppointmentService(service: AppointmentServiceManyToMany): Long

    @Query("DELETE FROM AppointmentServiceManyToMany WHERE appointmentId=:appointmentId")
    fun deleteAppointmentServices(appointmentId: String): Int

    /**
     * Deletes the links before the appointment row, both inside one transaction. A null argument
     * or a null appointment deletes no appointment row.
     */
    @Transaction
    fun deleteFullAppointment(fullAppointment: FullAppointment?) {
        deleteAppointmentServices(fullAppointment?.appointment?.id ?: "")
        fullAppointment?.appointment?.let { delete(it) }
    }

    /**
     * Upserts the appointment, then replaces its links. For example, services [A, B] become (id,
     * A, 0) and (id, B, 1). manyServices may be non-empty only when appointment is non-null,
     * because the loop reads appointment with !!.
     */
    @Transaction
    fun insertFullAppointment(fullAppointment: FullAppointment?) {
        fullAppointment?.appointment?.let { insertOrUpdate(it) }
        deleteAppointmentServices(fullAppointment?.appointment?.id ?: "")
        fullAppointment?.manyServices?.forEachIndexed { index, service ->
            insertAppointmentService(
                AppointmentServiceManyToMany(
                    appointmentId = fullAppointment.appointment!!.id,
                    serviceId = service.id,
                    order = index
                )
            )
        }
    }

    /**
     * Renames the appointment row from oldId to the new id, changing only its id column. It then
     * drops the links still keyed by oldId and rewrites them under the new id.
     */
    @Transaction
    fun updateFullAppointment(fullAppointment: FullAppointment?, oldId: String) {
        updateAppointment(fullAppointment?.appointment?.id, oldId)
        deleteAppointmentServices(oldId)
        fullAppointment?.manyServices?.forEachIndexed { index, service ->
            insertAppointmentService(
                AppointmentServiceManyToMany(
                    appointmentId = fullAppointment.appointment!!.id,
                    serviceId = service.id,
                    order = index
                )
            )
        }
    }

    @Query("UPDATE Appointment SET id=:newId WHERE id =:oldId")
    fun updateAppointment(newId: String?, oldId: String): Int

    /**
     * Removes appointment rows only; the link rows in AppointmentServiceManyToMany are not touched
     * here.
     */
    @Query("DELETE FROM APPOINTMENT")
    fun deleteAll()

    /**
     * Sets only the synced flag, so other columns edited meanwhile are kept.
     */
    @Query("UPDATE Appointment SET isSynced = 1 WHERE id = :id")
    fun markSynced(id: String): Int

    @Transaction
    @Query("SELECT * FROM APPOINTMENT WHERE id IN (:idList)")
    fun selectFullAppointments(idList: List<String>): List<FullAppointment>
}
