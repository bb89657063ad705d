/*
 * Declares the Room database that holds the customfood table at schema version 5, and builds one
 * shared instance on the first request from the application context rather than the caller's
 * context. Two migration objects carry databases stored at version 3 or 4 forward by adding
 * columns with fixed defaults, applied one step at a time.
 */
package com.dalvatra.foodlens.sdk.ui.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [CustomFood::class],
    version = 5,
    exportSchema = false
)

internal abstract class FoodLensAppDataBase : RoomDatabase() {

    abstract fun CustomFoodDao(): CustomFoodDao

    companion object {

        /**
         * Stays null until the first getInstance call sets it, and is never cleared afterwards.
         */
        private var instance: FoodLensAppDataBase? = null

        @Synchronized
        fun getInstance(context: Context): FoodLensAppDataBase? {
            // The method is @Synchronized on the companion, so the null check and the build run
            // under its lock, and the inner block also takes the class lock.
            if (instance == null) {
                synchronized(FoodLensAppDataBase::class) {
                    // Only the 3→4 and 4→5 steps are registered, so a version 3 database runs both
                    // in order to reach 5, and no destructive fallback is set.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        FoodLensAppDataBase::class.java,
                        "foodLensDatabase"
                    ).addMigrations(
                        MIGRATION_3_4
                        ,MIGRATION_4_5
                    ).build()
                }
            }
            return instance
        }
    }
}

val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Rows that existed before version 4 get -1.0, not 0, in each of the six new nutrient
        // columns.
        database.execSQL("ALTER TABLE customfood ADD COLUMN totalFolate REAL NOT NULL DEFAULT -1.0")
        database.execSQL("ALTER TABLE customfood ADD COLUMN phosphorus REAL NOT NULL DEFAULT -1.0")
        database.execSQL("ALTER TABLE customfood ADD COLUMN potassium REAL NOT NULL DEFAULT -1.0")
        database.execSQL("ALTER TABLE customfood ADD COLUMN magnesium REAL NOT NULL DEFAULT -1.0")
        database.execSQL("ALTER TABLE customfood ADD COLUMN iron REAL NOT NULL DEFAULT -1.0")
        database.execSQL("ALTER TABLE customfood ADD COLUMN zinc REAL NOT NULL DEFAULT -1.0")
    }
}
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Rows that existed before version 5 get isAuto 0.
        database.execSQL("ALTER TABLE customfood ADD COLUMN isAuto INTEGER NOT NULL DEFAULT 0")
    }
}
