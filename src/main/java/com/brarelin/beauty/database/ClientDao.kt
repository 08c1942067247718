/*
 * Room access to clients. It includes loading a client with its appointments and a single
 * statement that rewrites a client's fields, its id included.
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
import com.brarelin.beauty.database.relations.ClientWithAppointments
import com.brarelin.beauty.database.tables.Client

@Dao
interface ClientDao {

    @Query("SELECT * FROM CLIENT")
    fun getAll(): List<Client>

    @Query("SELECT * FROM Client WHERE id=:id")
    fun get(id: String): Client?

    @Delete
    fun delete(client: Client): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(client: Client): Int

    /**
     * Rewrites every listed column of the row whose id is oldId, so a new id re-keys the client.
     * Appointment.clientId is declared ON UPDATE NO ACTION, so the appointments keep the old id
     * unless they are updated too.
     */
    @Query("UPDATE Client SET id=:id, name=:name, description=:description, instaLink=:instaLink," +
            "imageUrl=:imageUrl,createdAt=:createdAt, hidden=:hidden, updatedAt=:updatedAt, isSynced=:isSynced WHERE id=:oldId")
    fun update(
        id: String, name: String, description: String,
        instaLink: String, imageUrl: String, createdAt: Long?,
        hidden: Boolean, updatedAt: Long?, isSynced: Boolean, oldId: String
    ): Int

    @Transaction
    @Query("SELECT * FROM CLIENT WHERE id=:id")
    fun getClientWithServices(id: String): ClientWithAppointments?

    @Transaction
    @Query("SELECT * FROM CLIENT WHERE id IN (:idList)")
    fun getClientsWithServices(idList: List<String>): List<ClientWithAppointments>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(client: Client): Long

    /**
     * IGNORE leaves clients whose id is already stored unchanged and returns -1 for each of them.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(clients: List<Client>): List<Long>

    @Upsert
    fun insertOrUpdateAll(clients: List<Client>): List<Long>

    @Query("DELETE FROM Client")
    fun deleteAll()

    /**
     * Sets only the synced flag, so other columns edited meanwhile are kept.
     */
    @Query("UPDATE Client SET isSynced = 1 WHERE id = :id")
    fun markSynced(id: String): Int
}
