/*
 * Defines the Room database that holds the four entity tables and hands out one shared instance
 * per process. Callers obtain it through getInstance and then reach each table through its DAO
 * accessor.
 */
package com.brimelin.babyname.Database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.brimelin.babyname.Dao.BabyNameDao
import com.brimelin.babyname.Dao.PopularCategoryDao
import com.brimelin.babyname.Dao.RashiDao
import com.brimelin.babyname.Dao.ReligionDao
import com.brimelin.babyname.Entity.BabyNameEntity
import com.brimelin.babyname.Entity.PopularCategoryEntity
import com.brimelin.babyname.Entity.RashiEntity
import com.brimelin.babyname.Entity.ReligionEntity
import com.brimelin.babyname.utitls.Constance

/**
 * Changing any entity's columns requires a higher version number; with the destructive fallback
 * below, Room then drops and recreates every table, and stored rows such as bookmarks are lost.
 */
@Database(entities = [BabyNameEntity::class,ReligionEntity::class,PopularCategoryEntity::class,RashiEntity::class], version = 21)
abstract class BabyDatabase : RoomDatabase() {

    abstract fun babyName(): BabyNameDao

    abstract fun popCategory(): PopularCategoryDao

    abstract fun rashi(): RashiDao

    abstract fun religion(): ReligionDao

    companion object {
        @Volatile
        private var INSTANCE: BabyDatabase? = null

        fun getInstance(context: Context): BabyDatabase {
            // The lock makes the null check and the assignment one step, so two threads cannot
            // each build a database; @Volatile lets other threads see the stored instance.
            synchronized(this) {
                var instance = INSTANCE

                if (instance == null) {
                    // The application context is used so that the database does not hold an
                    // Activity alive.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        BabyDatabase::class.java,
                        Constance.DATABASE_NAME
                    ).fallbackToDestructiveMigration().
                    build()

                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
