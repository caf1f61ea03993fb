package com.brimelin.babyname.Entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * bookMark is the column that the DAO's BookMark queries read and write.
 */
@Entity(tableName = "BabyName")
data class BabyNameEntity(
    @PrimaryKey()
    var BabyNameId: Int? = null,
    var Gender: Int? = null,
    var Name: String? = null,
    var Meaning: String? = null,
    var ZodiacId: Int? = null,
    var ReligionId: Int? = null,
    var PopularCategory: Int? = null,
    var CreateDate: String? = null,
    var Status: Int? = null,
    var bType: Int? = null,
    var bookMark: Int? = null
)
