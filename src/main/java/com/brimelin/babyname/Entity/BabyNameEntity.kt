/*
 * Maps one row of the BabyName table. Every field is nullable with a default, which gives Room a
 * no-argument constructor. babyNameId is the key and must be supplied by the caller, since
 * autoGenerate is off.
 */
package com.brimelin.babyname.Entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BabyName")
data class BabyNameEntity(
    @PrimaryKey()
    var babyNameId: Int? = null,
    var gender: Int? = null,
    var name: String? = null,
    var meaning: String? = null,
    var zodiacId: Int? = null,
    var religionId: Int? = null,
    var popularCategory: Int? = null,
    var createDate: String? = null,
    var status: Int? = null,
    var bType: Int? = null,
    var bookMark: Int? = null
)
