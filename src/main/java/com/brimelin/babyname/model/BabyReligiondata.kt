/*
 * Gson model of one religion record, mapping its id, name, image, status and creation date from
 * r-prefixed JSON keys.
 */
package com.brimelin.babyname.model

import com.google.gson.annotations.SerializedName

data class BabyReligiondata(
    @SerializedName("createdDate")
    val createdDate: String,
    @SerializedName("rId")
    val rId: Int,
    @SerializedName("rImage")
    val rImage: String,
    @SerializedName("rName")
    val rName: String,
    @SerializedName("rStatus")
    val rStatus: Int
)
