/*
 * Holds the Room database for ApkInfoData and hands out one shared instance, built on first use.
 */
package com.xq.qcsy.dao.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.dao.daointerface.ApkInfoDataDao

@Database(entities = [ApkInfoData::class], version = 1)
abstract class AppDatabase :RoomDatabase(){
    abstract fun apkInfoDao(): ApkInfoDataDao

    companion object {
        private var instance: AppDatabase? = null

        /**
         * Synchronized so two threads cannot both build a database, and the builder gets the
         * application context so the instance never holds an Activity.
         */
        @Synchronized
        fun getDatabase(context: Context): AppDatabase {
            if (instance != null) {
                return instance as AppDatabase
            }
            instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "app_database")
                    .build()
            return instance as AppDatabase
        }
    }
}
