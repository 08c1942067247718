/*
 * Room access to the service catalogue. It covers lookups, upserts, a column-by-column update that
 * can change a service's id, marking rows as synced, and existence checks by id or by name and
 * price.
 */
package com.brarelin.beauty.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.brarelin.beauty.database.relations.ServiceWithAppointments
import com.brarelin.beauty.database.tables.NewService

@Dao
interface NewServiceDao {

    @Query("SELECT * FROM NewService")
    fun getAll(): List<NewService>

    @Query("SELECT * FROM NewService WHERE id=:id")
    fun get(id: String): NewService?

    @Delete
    fun delete(newService: NewService): Int

    @Transaction
    @Query("SELECT * FROM NewService WHERE id=:id")
    fun getServiceWithAppointments(id: String): ServiceWithAppointments?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(newService: NewService): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(newService: NewService): Int

    /**
     * Overwrites each listed column of the row whose id is conditionId, while createdAt and
     * updatedAt keep their values. A new id re-keys the service. Its link rows can then be moved
     * with AppointmentServiceDao.updateService.
     */
    @Query("UPDATE NewService SET id=:id, referenceId=:referenceId, name=:name, description=:description, " +
            "price=:price, imageUrl=:imageUrl, imageUrlSmall=:imageUrlSmall, hidden=:hidden, duration = :duration, categoryId = :categoryId, isSynced = :isSynced " +
            "WHERE id=:conditionId")
    fun update(id: String, referenceId: String?, name: String?, description: String?,
               price: Double?, imageUrl: String?, imageUrlSmall: String?, hidden: Boolean,
               duration: Long?, categoryId: String?, isSynced: Boolean?, conditionId: String?): Int

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(services: List<NewService>): List<Long>

    @Upsert
    fun insertOrUpdateAll(services: List<NewService>): List<Long>

    @Query("DELETE FROM NewService")
    fun deleteAll()

    /**
     * Sets only the synced flag, so other columns edited meanwhile are kept.
     */
    @Query("UPDATE NewService SET isSynced = 1 WHERE id = :id")
    fun markSynced(id: String): Int

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT * FROM NewService WHERE id = :id)")
    fun isServiceExist(id: String?): Boolean

    /**
     * The name comparison ignores case because LOWER is applied to both sides, and the price must
     * be equal. For example, "Manicure" at 20.0 matches "manicure" at 20.0 but not at 20.5. A null
     * price never matches, because price = NULL is never true.
     */
    @Query("SELECT EXISTS(SELECT * FROM NewService WHERE LOWER(:name) = LOWER(name) AND price = :price)")
    fun isServiceExist(name: String?, price: Double?): Boolean

}
