/*
 * Inserts Rashi rows, replacing any with the same key, and returns the whole table in descending
 * RashiId order without paging; it also reports the largest CreateDate string.
 */
package com.brimelin.babyname.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brimelin.babyname.Entity.RashiEntity

@Dao
interface RashiDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRashi(vararg item: RashiEntity)

    @Query("select * from Rashi order by RashiId DESC")
    fun getRashi( ): List<RashiEntity>

    @Query("select max(CreateDate) from Rashi")
    fun getMaxDate(): String?

}
