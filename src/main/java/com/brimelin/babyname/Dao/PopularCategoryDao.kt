/*
 * Stores popular categories with inserts that replace on conflict and reads the active ones
 * (Status 1) in pages, highest id first; getMaxDate gives the newest CreateDate text, or null when
 * the table is empty.
 */
package com.brimelin.babyname.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brimelin.babyname.Entity.PopularCategoryEntity

@Dao
interface PopularCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPopularCategory(vararg item: PopularCategoryEntity)

    @Query("select * from PopularCategory where  Status=1 ORDER BY PopularCategoryId DESC limit :limit offset :offset")
    fun getPopCategoryData( limit: Int, offset: Int): List<PopularCategoryEntity>

    @Query("select max(CreateDate) from PopularCategory")
    fun getMaxDate(): String?

}
