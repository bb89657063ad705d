/*
 * Room data-access interface for the customfood table: each call suspends, reads return rows
 * newest update first or a single row, and writes insert, update, delete or clear rows.
 */
package com.dalvatra.foodlens.sdk.ui.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
internal interface CustomFoodDao {

    @Query("SELECT * FROM customfood ORDER BY updated_at DESC")
    suspend fun getAll(): List<CustomFood>

    @Query("DELETE FROM customfood")
    suspend fun deleteAll()

    /**
     * Returns null when no row has exactly this name.
     */
    @Query("SELECT * FROM customfood WHERE foodname=(:foodName)")
    suspend fun findMyFoodToName(foodName: String): CustomFood?

    @Query("SELECT * FROM customfood WHERE id=(:foodId)")
    suspend fun getMyFood(foodId: Int): CustomFood?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(customFood: CustomFood)

    /**
     * Delete and update match the row by primary key, so a row with no matching id changes
     * nothing.
     */
    @Delete
    suspend fun delete(customFood: CustomFood)

    @Update
    suspend fun update(customFood: CustomFood)
}
