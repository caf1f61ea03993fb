/*
 * Inserts Religion rows, replacing any with a matching key, and reports the largest CreateDate
 * string, which is null for an empty table.
 */
package com.brimelin.babyname.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brimelin.babyname.Entity.ReligionEntity

@Dao
interface ReligionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReligion(vararg item: ReligionEntity)

    @Query("select max(CreateDate) from Religion")
    fun getMaxDate(): String?

}
