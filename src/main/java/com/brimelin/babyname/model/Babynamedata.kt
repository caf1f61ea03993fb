/*
 * Gson model of one baby name, with integer gender, type and status fields, its meaning, and a
 * creation date. It also holds poId and rId, the same keys that identify popular category and
 * religion records, plus raId.
 */
package com.brimelin.babyname.model

import com.google.gson.annotations.SerializedName

data class Babynamedata(
    @SerializedName("bGender")
    val bGender: Int,
    @SerializedName("bId")
    val bId: Int,
    @SerializedName("bMeaning")
    val bMeaning: String,
    @SerializedName("bName")
    val bName: String,
    @SerializedName("bStatus")
    val bStatus: Int,
    @SerializedName("bType")
    val bType: Int,
    @SerializedName("createdDate")
    val createdDate: String,
    @SerializedName("poId")
    val poId: Int,
    @SerializedName("rId")
    val rId: Int,
    @SerializedName("raId")
    val raId: Int
)
