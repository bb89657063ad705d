/*
 * Reads and soft-deletes foods kept in a plain SQLite table, CUSTOM_FOOD_TB, in FOODLENSFOOD.db, a
 * file apart from the Room database, and turns its rows into CustomFood objects. Each public call
 * runs init to open the file and create the table if it is missing, does its work, then closes and
 * clears the shared handle, so the handle lives only for one call. Deleting sets DELETE_FLAG to 1
 * and keeps the row, and getFoodList skips flagged rows. toCustomFood reads columns by position,
 * so it depends on the CREATE TABLE column order.
 */
package com.dalvatra.foodlens.sdk.ui.data.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal object FoodLensDBManager{

    private const val DB_NAME = "FOODLENSFOOD.db"
    private const val DB_VERSION = 1
    private const val TABLE_NAME = "CUSTOM_FOOD_TB"
    /**
     * Null outside getFoodList and deleteNutrition, which set it through init and reset it when
     * they finish.
     */
    private var dbManager: SQLiteDatabase? = null


    //    FOOD_NO(음식번호) / NAME(음식이름) / TOTAL GRAM / CALORIES(칼로리) / CARBON(탄수화물) / PROTEIN / FAT / SUGAR / SODIUM / DELETE_FLAG
    fun init(context: Context) {
        // Mode 0 is Context.MODE_PRIVATE, and a handle that is already open is reused.
        if (dbManager == null) dbManager = context.openOrCreateDatabase(DB_NAME, 0, null)

        dbManager?.apply {
            // The column order here fixes the indexes that toCustomFood reads. Inserting a column
            // before VITAMIN_E shifts every later value.
            execSQL("CREATE TABLE IF NOT EXISTS $TABLE_NAME" +
                    "(FOOD_NO INTEGER PRIMARY KEY," +
                    "FOOD_NM TEXT NOT NULL," +
                    "UNIT TEXT ," +
                    "MANUFACTURER TEXT ," +
                    "TOTAL_GRAM DOUBLE DEFAULT 0," +
                    "CALORIES DOUBLE DEFAULT 0," +
                    "CARBON_HYDRATE DOUBLE DEFAULT 0," +
                    "PROTEIN DOUBLE DEFAULT 0," +
                    "FAT DOUBLE DEFAULT 0," +
                    "SATURATED_FAT DOUBLE DEFAULT 0," +
                    "TRANS_FAT DOUBLE DEFAULT 0," +
                    "CHOLESTEROL DOUBLE DEFAULT 0," +
                    "DIETRAY_FIBER DOUBLE DEFAULT 0," +
                    "CALCIUM DOUBLE DEFAULT 0," +
                    "SODIUM DOUBLE DEFAULT 0," +
                    "SUGAR DOUBLE DEFAULT 0," +
                    "VITAMIN_A DOUBLE DEFAULT 0," +
                    "VITAMIN_B DOUBLE DEFAULT 0," +
                    "VITAMIN_C DOUBLE DEFAULT 0," +
                    "VITAMIN_D DOUBLE DEFAULT 0," +
                    "VITAMIN_E DOUBLE DEFAULT 0," +
                    "DELETE_FLAG TINYINT(1) DEFAULT 0" +
                    ");")
        }

    }

    fun getFoodList(context: Context): List<CustomFood>? {
        init(context)
        // Rows flagged by deleteNutrition stay in the file but are left out here.
        var newList = dbManager?.rawQuery("SELECT * FROM $TABLE_NAME WHERE DELETE_FLAG=0", null)?.run {
            val arrayList = ArrayList<CustomFood>()
            // With no rows, moveToFirst fails and the count check stops a row from being read,
            // then moveToNext returns false, so the result is an empty list.
            moveToFirst()
            do {
                if (count > 0) {
                    arrayList.add(toCustomFood(this))
                }
            } while(moveToNext())

            // Closes the cursor before the database handle is closed below.
            arrayList.toList().also { close() }
        }

        // newList is null only when dbManager was null, and the next call opens the file again.
        dbManager?.close()
        dbManager = null
        return newList
    }

    /**
     * Each id gets its own UPDATE, and ids with no matching FOOD_NO change nothing. Passing no ids
     * just opens and closes the file.
     */
    fun deleteNutrition(context: Context, vararg foodId: Int) {
        init(context)

        foodId.forEach { deleteFoodId ->
            dbManager?.apply {
                val cv = ContentValues().apply {
                    put("DELETE_FLAG", 1)
                }
                // Marking the same id twice leaves DELETE_FLAG at 1.
                update(TABLE_NAME, cv, "FOOD_NO=?", arrayOf(deleteFoodId.toString()))
            }
        }

        dbManager?.close()
        dbManager = null
    }

    private fun toCustomFood(cursor: Cursor): CustomFood {
        // Index 0 to 20 follow the CREATE TABLE order from FOOD_NO to VITAMIN_E, and DELETE_FLAG
        // at index 21 is not read.
        val foodNo = cursor.getInt(0)
        val name = cursor.getString(1)
        // A null UNIT or MANUFACTURER becomes an empty string. The UNIT text is later passed as
        // counts.
        val unit = cursor.getString(2) ?: ""
        val manufacturer = cursor.getString(3) ?: ""
        val totalGram = cursor.getDouble(4)
        val calories = cursor.getDouble(5)
        val carbon = cursor.getDouble(6)
        val protein = cursor.getDouble(7)
        val fat = cursor.getDouble(8)
        val saturatedFat = cursor.getDouble(9)
        val transFat = cursor.getDouble(10)
        val cholesterol = cursor.getDouble(11)
        val dietaryFiber = cursor.getDouble(12)
        val calcium = cursor.getDouble(13)
        val sodium = cursor.getDouble(14)
        val sugar = cursor.getDouble(15)
        val vitaminA = cursor.getDouble(16)
        val vitaminB = cursor.getDouble(17)
        val vitaminC = cursor.getDouble(18)
        val vitaminD = cursor.getDouble(19)
        val vitaminE = cursor.getDouble(20)

        // FOOD_NM is NOT NULL in the table, so a stored row always has a name here. unit is always
        // set to "g" whatever the UNIT column holds.
        return CustomFood(id=foodNo,foodname =name!!, calories = calories,
                          totalGram = totalGram, unit = "g",
                          counts = unit,
                          manufacturer = manufacturer,
                          carbonHydrate = carbon,
                          sugar = sugar,
                          protein = protein,
                          fat = fat,
                          saturatedFat = saturatedFat,
                          transFat = transFat,
                          dietrayfiber = dietaryFiber,
                          sodium = sodium,
                          cholesterol = cholesterol,
                          calcium = calcium,
                          vitaminA = vitaminA,
                          vitaminB = vitaminB,
                          vitaminC = vitaminC,
                          vitaminD = vitaminD,
                          vitaminE = vitaminE)
    }
}
