/*
 * Holds one paged JSON response of RashiNamedata entries; Gson matches each key exactly as
 * written, so "TotalPage" must keep its capital T.
 */
package com.brimelin.babyname.model

import com.google.gson.annotations.SerializedName

data class RashiModel (

    @SerializedName("babynamedata")
    val babynamedata : List<RashiNamedata>,
    @SerializedName("currentPage")
    val currentPage : Int,
    @SerializedName("TotalPage")
    val totalPage : Int,
    @SerializedName("total_records")
    val totalRecords : Int
)
