/*
 * Gson model for one page of baby names: the page's entries plus paging counters read from keys
 * such as TotalPage and total_records.
 */
package com.brimelin.babyname.model

import com.google.gson.annotations.SerializedName

data class BabyNameModelEnity(
    @SerializedName("babynamedata")
    val babynamedata: List<Babynamedata>,
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("TotalPage")
    val totalPage: Int,
    @SerializedName("total_records")
    val totalRecords: Int
)
