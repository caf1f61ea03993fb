/*
 * Gson fills this from JSON with BabyReligiondata entries and a record total, but no paging
 * fields.
 */
package com.brimelin.babyname.model

import com.google.gson.annotations.SerializedName

data class ReligionModel (

    @SerializedName("babynamedata")
    val babynamedata : List<BabyReligiondata>,
    @SerializedName("total_records")
    val totalRecords : Int
)
