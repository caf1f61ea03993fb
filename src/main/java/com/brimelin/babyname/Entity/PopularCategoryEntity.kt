/*
 * Maps one PopularCategory row; popularCategoryId is the key supplied by the caller, and a status
 * of 1 marks the rows the DAO lists.
 */
package com.brimelin.babyname.Entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PopularCategory")
data class PopularCategoryEntity(
    @PrimaryKey()
    var popularCategoryId: Int? = null,
    var popularCategoryName: String? = null,
    var popularCategoryImageUrl: String? = null,
    var createDate: String? = null,
    var status: Int? = null
)
