/*
 * Gson builds this from one paged JSON response: the entry list, the current page, the page count
 * and the total record count.
 */
package com.brimelin.babyname.model

import com.google.gson.annotations.SerializedName

data class PopularCategoryModel (


    @SerializedName("babynamedata")
    val babynamedata : List<BabyPopularCategorydata>,
    @SerializedName("currentPage")
    val currentPage : Int,
    @SerializedName("TotalPage")
    val totalPage : Int,
    @SerializedName("total_records")
    val totalRecords : Int
)
