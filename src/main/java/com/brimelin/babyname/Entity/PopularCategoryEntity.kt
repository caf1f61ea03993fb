package com.brimelin.babyname.Entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only rows with Status 1 are returned by getPopCategoryData.
 */
@Entity(tableName = "PopularCategory")
data class PopularCategoryEntity(
    @PrimaryKey()
    var PopularCategoryId: Int? = null,
    var PopularCategoryName: String? = null,
    var PopularCategoryImageUrl: String? = null,
    var CreateDate: String? = null,
    var Status: Int? = null
)
