/*
 * Declares the Room database over CheckListModel, CheckListItemModel and NfzPlaceEntity tables at
 * schema version 1, with one DAO accessor each; DB_NAME is the file to open.
 */
package com.talrinex.assist.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

import com.talrinex.assist.model.CheckListItemModel
import com.talrinex.assist.model.CheckListModel

@Database(
    entities = [
        CheckListModel::class,
        CheckListItemModel::class,
        NfzPlaceEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class DroneDatabase : RoomDatabase() {

    abstract fun checklistDao(): ChecklistDao

    abstract fun nfzPlaceDao(): NfzPlaceDao

    companion object {
        const val DB_NAME = "drone_forecast.db"
    }
}
